/*
 * Robolectric tests of the schedule screen. They cover day pages with time headers, the sessions
 * adapter's sections and stable ids, the filter round trip through the modal activity, search,
 * favourites, restoring the last page, and the "now" button. Each instance starts MainActivity
 * through a controller whose lifecycle the tests drive, and pager is the container's fragment
 * after the main looper idles. ids writes adapter items as one string: sessions as their id, any
 * other item as "@" plus its toString from index 11. The expected strings show those items as
 * header times.
 */
package com.brivivel.android.app.fragments.schedule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.brivivel.android.app.*;
import com.brivivel.android.app.activities.*;
import com.brivivel.android.app.adapters.schedule.SessionsAdapter;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.guide.filter.*;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.threeten.bp.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ScheduleScreenTest {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    SchedulePagerFragment pager = (SchedulePagerFragment) current();

    Fragment current() {
        // Runs tasks that are due now, so pending fragment changes finish before the lookup.
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void idle(long millis) {
        // idleFor moves the looper clock forward by millis and runs delayed tasks that fall due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String ids(SessionsAdapter adapter) {
        var ids = new StringBuilder();
        for (Object item : adapter.mItems) {
            // substring(11) requires each non-session item's toString to be at least 11 characters
            // long.
            ids.append(item instanceof Session ? ((Session) item).id() : "@" + item.toString().substring(11)).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void launcherShowsOnePagePerDayWithTimeHeadersAndTimeZone() {
        // Three day pages.
        assertEquals(3, pager.mAdapter.getCount());
        assertEquals(0xFF1565C0, ((android.graphics.drawable.ColorDrawable) pager.mToolbar.getBackground()).getColor());
        pager.mViewPager.setCurrentItem(1, false);
        var day = pager.mAdapter.getCurrentItem();
        // The second day's items: a 09:00 header with s1, a 10:30 header with s2 and s3, and a
        // 12:00 header with s4.
        assertEquals("@09:00 s1 @10:30 s2 s3 @12:00 s4", ids(day.adapter));
        // The pattern accepts both +01:00 and +02:00, Berlin's two offsets.
        assertTrue(pager.mToolbar.getSubtitle().toString().matches("Time zone: Europe/Berlin \\+0[12]:00"));
        TextView bar = pager.getView().findViewById(R.id.notification_bar);
        assertEquals("Welcome: Badges are at the main entrance.", bar.getText().toString());
        bar.performClick();
        // Tapping the bar moves on to the next notification text.
        assertTrue(bar.getText().toString().startsWith("Room change"));
    }

    @Test
    public void adapterSectionsHeaderPositionsAndStableIds() {
        var sessions = pager.presenter.feature.days().get(1).sessions();
        var adapter = new SessionsAdapter(activity, false);
        adapter.setItems(sessions, false);
        // The layout is header 0, s1, header 1, and so on, so section 1 starts at position 2.
        // Position 99 is past the end and maps to the last section, 2.
        assertEquals(2, adapter.getPositionForSection(1));
        assertEquals(2, adapter.getSectionForPosition(99));
        // sessions.get(2) is s3, which sits under the 10:30 header at position 2.
        assertEquals(2, adapter.getHeaderPositionFor(sessions.get(2)));
        long header = adapter.getItemId(2), session = adapter.getItemId(3);
        // Sessions 1 to 3 give the 10:30 header at 0 and s2 at 1. They keep the ids they had at
        // positions 2 and 3.
        adapter.setItems(sessions.subList(1, 4), false);
        assertEquals(header, adapter.getItemId(0));
        assertEquals(session, adapter.getItemId(1));
        assertNotEquals(header, session);
    }

    @Test
    public void filterRoundTripListsTheChosenTrack() {
        // The filter action starts ModalActivity for a result. The test builds that activity from
        // the captured intent.
        pager.mToolbar.getMenu().performIdentifierAction(R.id.menu_filter_item, 0);
        var request = shadowOf(activity).getNextStartedActivityForResult().intent;
        var modal = Robolectric.buildActivity(ModalActivity.class, request).setup().get();
        var filters = (ScheduleFiltersFragment) modal.getSupportFragmentManager().findFragmentById(R.id.container);
        // Child 1 of the filters list is the Design track row.
        var design = (TextView) filters.mFiltersList.getChildAt(1);
        assertEquals("Design", design.getText().toString());
        design.performClick();
        modal.findViewById(R.id.apply_button).performClick();
        // Passes the modal's result code and intent back to the main activity, as the framework
        // would.
        shadowOf(activity).receiveResult(request, shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());
        // The container now shows the filtered list with only Design sessions, under their
        // start-time headers.
        assertEquals("@09:00 s1 @10:30 s3 @16:00 s6", ids(((ScheduleFilteredListFragment) current()).adapter));
    }

    @Test
    public void searchMatchesTitleDescriptionAndLocation() {
        pager.mToolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        var list = (ScheduleFilteredListFragment) current();
        list.mSearchEdit.setText("JVM");
        assertEquals("@09:30 s5", ids(list.adapter));
        list.mSearchEdit.setText("hall a");
        // "hall a" gives four rows.
        assertEquals(4, list.adapter.getItemCount());
        list.mSearchEdit.setText("zzz");
        assertEquals("No results found for \"zzz\"", list.mEmptyText.getText().toString());
    }

    @Test
    public void favoritesShowEmptyStatesAndBookmarks() {
        // The floating button opens the favourites screen.
        pager.getView().findViewById(R.id.fab).performClick();
        var favorites = (FavoritesFragment) current().getChildFragmentManager().findFragmentById(R.id.favorites_container);
        assertEquals(activity.getString(R.string.no_favorites), favorites.mEmptyText.getText().toString());
        var s2 = pager.presenter.feature.days().get(1).sessions().get(1);
        // Saves a record for s2 directly through the stage's helper, with the event id the test
        // expects the app data to use.
        App.get(activity).appStageComponent().briefcaseHelper().save(ScheduleBriefcase.create("ev-brivivel-2030", s2, 10, true));
        // A stop and restart cycle, after which the favourites list shows the new bookmark.
        controller.pause().stop().restart().start().resume();
        assertEquals(2, favorites.favoritesAdapter.getItemCount());
        favorites.mSearchEdit.setText("keynote");
        // The saved s2 is not the keynote, so the search empties the list and shows the no-results
        // text.
        assertEquals("No results found for \"keynote\"", favorites.mEmptyText.getText().toString());
    }

    @Test
    public void savedPositionIsRestoredOnReturn() {
        pager.mViewPager.setCurrentItem(2, false);
        // The page held for 600 ms is restored. The switch to page 0 just before the restart is
        // not.
        idle(600);
        pager.mViewPager.setCurrentItem(0, false);
        controller.pause().stop().restart().start().resume();
        idle(200);
        assertEquals(2, pager.mViewPager.getCurrentItem());
        pager.mViewPager.setCurrentItem(1, false);
        // Destroys after one more page change, then advances 700 ms so delayed tasks run after
        // destroy.
        controller.pause().stop().destroy();
        idle(700);
    }

    @Test
    public void nowButtonShowsTodaysSessionOutOfViewAndScrollsToIt() {
        var app = App.get(activity);
        var state = app.readAppData();
        var f = state.features.get(0);
        var midnight = LocalDate.now(f.zoneId).atStartOfDay();
        var sessions = new ArrayList<Session>();
        // Forty 30-minute sessions, starting 36 minutes apart from today's midnight. Session k
        // runs from k·36 to k·36+30 minutes, so k=20 is 12:00–12:30 and k=39 starts at 23:24,
        // spreading sessions across the whole day.
        for (int k = 0; k < 40; k++) {
            sessions.add(f.sessions.get(1).toBuilder().id("x" + k).startTime(midnight.plusMinutes(k * 36))
                    .endTime(midnight.plusMinutes(k * 36 + 30)).build());
        }
        state.features = List.of(new ScheduleFeature(f.id, f.name, "Europe/Berlin", f.tracks, false, false, sessions));
        // Rebuilds the app stage from the changed state, so the second activity shows the
        // generated sessions.
        app.buildAppStage(state);
        var second = Robolectric.buildActivity(MainActivity.class).setup();
        var today = (SchedulePagerFragment) second.get().getSupportFragmentManager().findFragmentById(R.id.container);
        idle(1000);
        var day = today.mAdapter.getCurrentItem();
        var now = today.getView().findViewById(R.id.now_button);
        // Scrolling far upward pushes the current session out of view, which shows the now button.
        day.mRecyclerView.scrollBy(0, -100000);
        idle(100);
        assertEquals(android.view.View.VISIBLE, now.getVisibility());
        now.performClick();
        idle(2000);
        // After the click and two seconds of scrolling, the current session is on screen and the
        // button is gone again.
        assertTrue(day.shows(today.presenter.currentSession()));
        assertEquals(android.view.View.GONE, now.getVisibility());
        now.performClick();
        second.pause().stop().destroy();
        idle(700);
    }
}
