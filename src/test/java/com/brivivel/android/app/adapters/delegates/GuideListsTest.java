package com.brivivel.android.app.adapters.delegates;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.App;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.*;
import com.brivivel.android.app.model.features.items.*;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideListsTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final FollowBookmarkController follow = App.get(ctx).appStageComponent().followBookmarkController();
    final List<Object> clicked = new ArrayList<>();

    RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(ctx);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.setAdapter(adapter);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    static String text(RecyclerView rv, int row, int id) {
        TextView v = rv.getChildAt(row).findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    static ImageView button(RecyclerView rv, int row) {
        return rv.getChildAt(row).findViewById(R.id.follow_button);
    }

    @Test
    public void exhibitorsAreSortedIntoLetterSectionsAndClickable() {
        ExhibitorsAdapter adapter = new ExhibitorsAdapter(ctx, follow, Arrays.asList(Exhibitor.create("2", "bravo"),
                Exhibitor.create("1", "Alpha"), Exhibitor.create("3", "Beta")), true);
        adapter.setOnItemClickListener(clicked::add);
        RecyclerView rv = show(adapter);
        assertEquals(3, rv.getChildCount());
        assertEquals("Alpha", text(rv, 0, R.id.item_name));
        assertEquals("Beta", text(rv, 1, R.id.item_name));
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(adapter.getSections()));
        assertEquals("A", adapter.getSectionTitle(0));
        assertEquals("B", adapter.getSectionTitle(2));
        assertEquals(1, adapter.getPositionForSection(1));
        rv.getChildAt(2).performClick();
        assertEquals(Arrays.asList(Exhibitor.create("2", "bravo")), clicked);
    }

    @Test
    public void sponsorsShowTheirLevelWhenAsked() {
        SponsorsAdapter sponsors = new SponsorsAdapter(ctx, follow);
        sponsors.setItems(Arrays.asList(Sponsor.create("p1", "Globex", "Gold")));
        assertNull(text(show(sponsors), 0, R.id.sponsor_level));
        sponsors.setShowLevel(true);
        assertEquals("Gold", text(show(sponsors), 0, R.id.sponsor_level));
        assertEquals("G", sponsors.getSectionTitle(0));
    }

    @Test
    public void placesGroupsGiveGroupNameRowsThenPlaceRows() {
        PlacesAdapter adapter = new PlacesAdapter(ctx, follow, true);
        adapter.setOnItemClickListener(clicked::add);
        adapter.setPlacesGroups(Arrays.asList(
                new Pair<>(Group.create("Hall"), Arrays.asList(Place.create("1", "Room 1"), Place.create("2", "Room 2"))),
                new Pair<>(Group.create("Lobby"), Collections.<Place>emptyList())));
        RecyclerView rv = show(adapter);
        assertEquals(4, rv.getChildCount());
        assertEquals("Hall", text(rv, 0, R.id.item_name));
        assertEquals("Room 2", text(rv, 2, R.id.item_name));
        assertEquals("Lobby", text(rv, 3, R.id.item_name));
        assertEquals(View.GONE, button(rv, 0).getVisibility());
        assertEquals(View.VISIBLE, button(rv, 1).getVisibility());
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        assertEquals(Arrays.asList(Place.create("1", "Room 1")), clicked);
    }

    @Test
    public void followClickSavesABriefcaseAndShowsTheState() {
        ImageView button = button(show(new SpeakersAdapter(ctx, follow, Arrays.asList(Speaker.create("s9", "Ann")), true)), 0);
        assertEquals(R.drawable.ic_bookmark, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(R.drawable.ic_bookmark_active, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(savedFollow("s9"));
        button.performClick();
        assertEquals(R.drawable.ic_bookmark, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertFalse(savedFollow("s9"));
    }

    // a new controller reads the follows back from the saved briefcases
    boolean savedFollow(String id) {
        return App.get(ctx).appStageComponent().followBookmarkController().isFollowed(id);
    }
}
