/*
 * Builds the screen for one guide entry of the drawer, where an entry is a string resource id from
 * ENTRIES. create sends the web and map entries to their own fragments and otherwise stores the
 * entry in the arguments. onViewCreated reads the config from the store cursor and picks the
 * adapter for exhibitors, speakers, sponsors or places. A click on a place looks for a booth with
 * the same name and switches the activity to a map focused on that booth.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.App;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.*;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.WebViewFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.*;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.ArrayList;
import java.util.List;

/** A guide list of the app data, by its drawer entry. */
public class GuideListFragment extends BaseAppFragment {

    // the drawer's entries after the schedule features
    public static final int[] ENTRIES = {R.string.guide_exhibitors, R.string.guide_speakers, R.string.guide_sponsors,
            R.string.guide_places, R.string.guide_web, R.string.guide_map};

    /**
     * Entries are compared by resource id, so only the ids in ENTRIES lead to a known screen.
     */
    public static Fragment create(AppConfigs.State state, int entry) {
        if (entry == R.string.guide_web) {
            return WebViewFragment.newInstance(state.webUrl);
        }
        // A null fixed booth opens the map with no booth preselected.
        if (entry == R.string.guide_map) {
            return InteractiveMapFragment.newInstance(state.mapKey, state.booths, null);
        }
        // Only list entries reach here; their resource id is stored under "entry" for
        // onViewCreated.
        Bundle args = new Bundle();
        args.putInt("entry", entry);
        Fragment fragment = new GuideListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        // Config is read when the view is created, not when create was called.
        AppConfigs.State state = App.get(context).appStageComponent().appConfigsCursor().getState();
        FollowBookmarkController follow = App.get(context).appStageComponent().followBookmarkController();
        int entry = getArguments().getInt("entry");
        RecyclerView.Adapter<?> adapter;
        if (entry == R.string.guide_exhibitors) {
            adapter = new ExhibitorsAdapter(context, follow, state.exhibitors, true);
        } else if (entry == R.string.guide_speakers) {
            adapter = new SpeakersAdapter(context, follow, state.speakers, true);
        } else if (entry == R.string.guide_sponsors) {
            SponsorsAdapter sponsors = new SponsorsAdapter(context, follow, state.sponsors, true);
            sponsors.setShowLevel(true);
            adapter = sponsors;
        } else {
            PlacesAdapter places = new PlacesAdapter(context, follow, true);
            List<Pair<Group, List<Place>>> groups = new ArrayList<>();
            // Each map key becomes a group header followed by its places, in the map's iteration
            // order.
            state.places.forEach((name, list) -> groups.add(new Pair<>(Group.create(name), list)));
            places.setPlacesGroups(groups);
            // a place that is a booth opens the map centred on it
            places.setOnItemClickListener(place -> state.booths.stream().filter(b -> b.name().equals(place.name()))
                    .findFirst().ifPresent(b -> getBaseActivity().switchContent(
                            InteractiveMapFragment.newInstance(state.mapKey, state.booths, b))));
            // A place whose name matches no booth does nothing on click; with several matches the
            // first booth in the list is used.
            adapter = places;
        }
        ((RecyclerView) view).setAdapter(adapter);
    }
}
