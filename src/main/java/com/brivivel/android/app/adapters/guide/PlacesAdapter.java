/*
 * Shows places grouped under group headings in one flat list of group-name strings and Place
 * objects, which setPlacesGroups rebuilds from scratch. A single PlaceDelegate is registered and
 * also set as the fallback, so it creates and binds every row with view type 0. Click listeners
 * are forwarded to that delegate, and then every row is rebound.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.PlaceDelegate;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

import rx.functions.Action1;

public class PlacesAdapter extends BaseSectionedItemAdapter<Place> {

    public final AdapterDelegatesManager<List<Object>> delegatesManager;
    public final PlaceDelegate placeDelegate;

    public PlacesAdapter(Context context, FollowBookmarkController followBookmarkController, boolean showFollowers) {
        super(context);
        placeDelegate = new PlaceDelegate(context, followBookmarkController, showFollowers);
        // Being the fallback too, placeDelegate binds the group-name strings whether or not it
        // claims them itself.
        delegatesManager = new AdapterDelegatesManager<List<Object>>()
                .addDelegate(placeDelegate)
                .setFallbackDelegate(placeDelegate);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    /**
     * Groups [(A, [p1, p2]), (B, [])] become [A's name, p1, p2, B's name], so an empty group still
     * gets a heading.
     */
    public void setPlacesGroups(List<Pair<Group, List<Place>>> placesGroups) {
        // Clearing first makes this a replacement, not an append.
        items.clear();
        for (Pair<Group, List<Place>> placesGroup : placesGroups) {
            items.add(placesGroup.first.name());
            for (Place place : placesGroup.second) {
                items.add(place);
            }
        }
        // The entire list changed, so nothing finer than a full refresh applies.
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(Action1<Place> objects) {
        placeDelegate.setClickListener(objects);
        // Rebinding lets the rows already shown pass through the delegate after the listener
        // changes.
        notifyDataSetChanged();
    }
}
