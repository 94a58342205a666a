/*
 * Shows sponsors in a sectioned list built on BaseSectionedItemAdapter and j_2. One
 * SponsorDelegate, registered and also set as the fallback, creates and binds every row using view
 * type 0, and it also takes the promoted flag, the show-level flag and the click listener. Both
 * constructors end in the full one, which builds the delegate and manager before setting items.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.SponsorDelegate;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import d.g.a.j_2;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SponsorsAdapter extends BaseSectionedItemAdapter<Sponsor> implements j_2 {

    public final AdapterDelegatesManager<List<Object>> delegatesManager;
    public final SponsorDelegate delegate;

    public SponsorsAdapter(Context context, FollowBookmarkController followBookmarkController) {
        // Starts empty with isPromoted true, and goes through the full constructor so setup
        // happens in one place.
        this(context, followBookmarkController, Collections.<Sponsor>emptyList(), true);
    }

    public SponsorsAdapter(Context context, FollowBookmarkController followBookmarkController,
                           List<Sponsor> items, boolean isPromoted) {
        super(context);
        delegate = new SponsorDelegate(context, followBookmarkController, isPromoted);
        delegatesManager = new AdapterDelegatesManager<List<Object>>()
                .addDelegate(delegate)
                .setFallbackDelegate(delegate);
        // Comes last so the delegate and manager are ready before the items arrive.
        setItems(items);
    }

    public void setShowLevel(boolean showLevel) {
        // Passed straight to the delegate without a notify, so the caller chooses when rows
        // rebind.
        delegate.setShowLevel(showLevel);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // View type 0 is fixed because the single delegate handles all rows.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void setOnItemClickListener(Action1<Sponsor> objects) {
        // The listener goes only to the delegate, with no refresh.
        delegate.setClickListener(objects);
    }

    // First letter of the section the position belongs to
    @Override
    public String getSectionTitle(int position) {
        // Indexing happens only if sections exist and the position maps to a section of zero or
        // more.
        if (getSections() != null && getSectionForPosition(position) >= 0) {
            // A section "Gold" yields "G", and an empty or non-String section would throw.
            return ((String) getSections()[getSectionForPosition(position)]).substring(0, 1);
        }
        return null;
    }
}
