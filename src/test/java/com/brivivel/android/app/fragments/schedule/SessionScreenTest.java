/*
 * Robolectric tests that open one session's detail screen inside GuideActivity and check its
 * views, its file download and permission toast, its bookmark and reminder flow, and its
 * recommendation cards. Each test first edits the shared state read from the app, then calls open,
 * which builds the app stage from that state and starts the activity through show. The state edits
 * must come before open, because buildAppStage reads them at that point. The guide field always
 * holds the controller from the latest show call, so a test that opens a second screen must save
 * the first controller itself.
 */
package com.brivivel.android.app.fragments.schedule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.listeners.guide.FileDownloadPermissionListener;
import com.brivivel.android.app.*;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SessionScreenTest {
    App app = (App) RuntimeEnvironment.getApplication();
    AppConfigs.State state = app.readAppData();
    /**
     * Overwritten by every show call; the recommendation test keeps the first controller in a
     * local before opening the second screen.
     */
    ActivityController<GuideActivity> guide;

    { state.social = false; }

    SessionFragment show(Intent intent) {
        guide = Robolectric.buildActivity(GuideActivity.class, intent).setup();
        // Runs posted main-thread work so the fragment in R.id.container is attached and its views
        // are filled before any assertion.
        idleMainLooper();
        return (SessionFragment) guide.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    SessionFragment open(String id) {
        app.buildAppStage(state);
        // get() throws NoSuchElementException if the schedule feature has no session with this id.
        var s = state.feature("schedule").sessions().stream().filter(x -> x.id().equals(id)).findFirst().get();
        return show(GuideActivity.intent(app, ContentTypes.SESSION, SessionParams.create(s)));
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static String cards(SessionFragment f) {
        // Gives the recommended session ids as a list string, for example "[s2, s3, s5, s6]", so a
        // whole list can be compared in one assertion.
        return f.sessionRecommendationsAdapter.sessions.stream().map(s -> s.id()).toList().toString();
    }

    @Test
    public void sessionScreenShowsDetailsAndFilesWithRecommendationsOffByProfile() {
        // This profile setting hides the recommendations container, as checked below.
        state.profile.settings = Map.of("disable_schedule_session_recommendations", "true");
        var f = open("s1");
        assertEquals("Opening keynote", text(f.vTitle));
        // Accepts both 24-hour and 12-hour output, for example "May 14, 09:00 - 10:00" or "May 14,
        // 9:00 AM - 10:00 AM", so the test does not depend on the locale's time format.
        assertTrue(text(f.vTime).matches("May 14, 0?9:00( AM)? - 10:00( AM)?"));
        assertEquals("Hall A", text(f.vLocation));
        assertTrue(text(f.vDescription).contains("Welcome and the year ahead."));
        assertEquals("Add to favorites", text(f.vBookmarkText));
        assertEquals(View.GONE, f.vDiscard.getVisibility());
        assertEquals(View.GONE, f.vSessionRecommendationsContainer.getVisibility());
        var row = (TextView) f.vFiles.getChildAt(0);
        assertEquals("keynote.pdf", text(row));
        row.performClick();
        var downloads = shadowOf(app.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        // The click also records an analytics event carrying the file's id; the Keen stub keeps
        // events in memory so the test can read it back.
        assertEquals("f1", f.reminderController.mKeenHelper.client.getEvents().get(0).get("file_id"));
        // A rejected permission must only show the toast, so the download count stays at 1.
        new FileDownloadPermissionListener(f, f.session.files().get(0)).onPermissionsRejected();
        assertEquals(app.getString(R.string.application_needs_this_permission_to_save_a_file), ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void personalizedFutureSessionIsBookmarkedWithTheChosenReminderAndRemovedAfterConfirmation() {
        var s = state.features.get(0);
        // Replaces the first feature with a copy that differs in time zone and flag values; with
        // this copy, the bookmark button reads "Remind me" and asks for a reminder time.
        state.features = List.of(new ScheduleFeature(s.id, s.name, "Europe/Berlin", s.tracks, true, false, s.sessions));
        var f = open("s2");
        assertEquals("Remind me", text(f.vBookmarkText));
        var button = f.getView().findViewById(R.id.session_bookmark);
        button.performClick();
        var dialog = ShadowDialog.getLatestDialog();
        // Picking btn_30 stores a reminder of 30 and schedules exactly one alarm.
        dialog.findViewById(R.id.btn_30).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(30, app.appStageComponent().sessionReminderController().bookmarks.get("s2").attrs().reminder());
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertEquals("Reminder set", text(f.vBookmarkText));
        // A second click on a bookmarked session only opens a confirmation dialog, so the bookmark
        // stays until the positive button is pressed.
        button.performClick();
        assertTrue(f.reminderController.isBookmarked("s2"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertFalse(app.appStageComponent().sessionReminderController().isBookmarked("s2"));
        assertEquals("Remind me", text(f.vBookmarkText));
    }

    @Test
    public void pastSessionIsBookmarkedAtOnce() {
        var f = open("s0");
        f.getView().findViewById(R.id.session_bookmark).performClick();
        // A past session is bookmarked without asking for a reminder time.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("In your favorites", text(f.vBookmarkText));
        var window = guide.get().getWindow().getDecorView().getViewTreeObserver();
        guide.get().getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        // Reads the observer's internal listener array by reflection to check that removing the
        // fragment also removed its scroll listener.
        assertFalse(getField(getField(window, "mOnScrollChangedListeners"), "mData").toString().contains("SessionScroll"));
        guide.pause().stop().destroy(); // left at once: the 650 ms task must not run on the unbound views
        // Idling past the 650 ms delay runs the pending task; the test fails only if that task
        // throws.
        idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    @Test
    public void recommendationsShowSameTrackSessionsAndDropADiscardedOne() {
        var f = open("s1");
        assertEquals(View.VISIBLE, f.vSessionRecommendationsContainer.getVisibility());
        // Cards list the other sessions on s1's track, and the indicator shows one dot per card.
        assertEquals("[s2, s3, s5, s6]", cards(f));
        assertEquals(4, f.vIndicator.getChildCount());
        assertTrue(f.vIndicator.getChildAt(0).isSelected());
        f.vSessionRecommendationsPager.getChildAt(0).performClick();
        // Robolectric does not start the requested activity, so the test builds it from the
        // captured intent, which also overwrites guide.
        var request = shadowOf(guide.get()).getNextStartedActivityForResult().intent;
        var first = guide;
        var recommended = show(request);
        assertEquals("Reactive Android", text(recommended.vTitle));
        recommended.vDiscard.performClick();
        assertTrue(guide.get().isFinishing());
        var result = shadowOf(guide.get());
        // The discarded screen's result is handed back to the first activity by hand, and the
        // lifecycle is then cycled and the looper idled so the list is updated; s2 disappears.
        shadowOf(first.get()).receiveResult(request, result.getResultCode(), result.getResultIntent());
        first.pause().stop().restart().start().resume();
        idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals("[s3, s5, s6]", cards(f));
        assertEquals(3, f.vIndicator.getChildCount());
    }
}
