/*
 * Robolectric tests of the guide lists opened through the navigation drawer: exhibitor letter
 * sections, sponsor level, places groups and the follow button. The static helpers open a drawer
 * entry by its label, give the list a size so rows get laid out, and read a text field or the
 * follow button of a laid-out row. Other test classes reuse openFromDrawer and list to reach their
 * screens. Each test gets a fresh activity from the field initialiser.
 */
package com.brivivel.android.app.adapters.delegates;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.brivivel.android.app.*;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.guide.*;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GuideListsTest {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    // chooses the drawer entry of that name, as a user does
    public static Fragment openFromDrawer(MainActivity activity, int entry) {
        ListView drawer = activity.findViewById(R.id.drawer_list);
        // Finds the entry by its label string rather than a fixed index. The cast assumes the
        // drawer holds an ArrayAdapter of strings. getPosition gives -1 for a label that is not
        // there.
        int position = ((ArrayAdapter<String>) drawer.getAdapter()).getPosition(activity.getString(entry));
        drawer.performItemClick(null, position, position);
        // The fragment change runs on the main looper, so it is drained before the container is
        // looked up.
        idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static RecyclerView list(MainActivity activity, int entry) {
        RecyclerView rv = (RecyclerView) openFromDrawer(activity, entry).getView();
        // Gives the list a 480×2000 pixel frame so it lays out its rows. Row numbers in the tests
        // are children of this layout, counted from the top.
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    static String text(RecyclerView rv, int row, int id) {
        TextView v = rv.getChildAt(row).findViewById(id);
        // Returns null for a hidden field, so a test can tell a hidden field from an empty one.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    static ImageView button(RecyclerView rv, int row) {
        return rv.getChildAt(row).findViewById(R.id.follow_button);
    }

    @Test
    public void exhibitorsAreSortedIntoLetterSections() {
        RecyclerView rv = list(activity, R.string.guide_exhibitors);
        ExhibitorsAdapter adapter = (ExhibitorsAdapter) rv.getAdapter();
        assertEquals("bitrise", text(rv, 1, R.id.item_name));
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(adapter.getSections()));
        assertEquals("B", adapter.getSectionTitle(2));
        // Section B starts at position 1, so A holds one exhibitor, and position 2 still belongs
        // to B.
        assertEquals(1, adapter.getPositionForSection(1));
    }

    @Test
    public void sponsorsShowTheirLevel() {
        assertEquals("Gold", text(list(activity, R.string.guide_sponsors), 0, R.id.sponsor_level));
    }

    @Test
    public void placesGroupsGiveGroupNameRowsThenPlaceRows() {
        RecyclerView rv = list(activity, R.string.guide_places);
        // Five rows: group name rows at 0 and 3, with the place rows under each group.
        assertEquals(5, rv.getChildCount());
        assertEquals("Ground floor", text(rv, 0, R.id.item_name));
        assertEquals("First floor", text(rv, 3, R.id.item_name));
        // A group name row hides its follow button.
        assertEquals(View.GONE, button(rv, 0).getVisibility());
        rv.getChildAt(0).performClick();
        rv.getChildAt(2).performClick(); // not a booth
        idleMainLooper();
        // Neither the group row click nor the non-booth place click adds anything to the back
        // stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void followClickSavesABriefcaseAndShowsTheState() {
        ImageView button = button(list(activity, R.string.guide_speakers), 0);
        // getCreatedFromResId shows which drawable resource the button currently displays.
        assertEquals(R.drawable.ic_bookmark, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(R.drawable.ic_bookmark_active, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(savedFollow("p1"));
        button.performClick();
        assertEquals(R.drawable.ic_bookmark, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The second click saves a disabled record, which the newly read controller skips.
        assertFalse(savedFollow("p1"));
    }

    // read back by a new controller
    boolean savedFollow(String id) {
        return App.get(activity).appStageComponent().followBookmarkController().isFollowed(id);
    }
}
