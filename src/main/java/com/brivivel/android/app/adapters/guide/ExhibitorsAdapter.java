/*
 * Shows exhibitors in a sectioned list built on BaseSectionedItemAdapter and the j_2 interface. A
 * single ExhibitorDelegate is both the only registered delegate and the fallback, so it creates
 * and binds every row, with or without payloads, using view type 0. Item clicks are handed to that
 * delegate, and then the whole list is rebound. Section titles are cut down to their first
 * character.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import d.g.a.j_2;

import java.util.List;

import rx.functions.Action1;

public class ExhibitorsAdapter extends BaseSectionedItemAdapter<Exhibitor> implements j_2 {

    /**
     * Holds only the exhibitor delegate, and every bind is routed through it with the inherited
     * items list.
     */
    public final AdapterDelegatesManager<List<Object>> delegatesManager;
    public final ExhibitorDelegate delegate;

    public ExhibitorsAdapter(Context context, FollowBookmarkController followBookmarkController) {
        // Followers are shown by default.
        this(context, followBookmarkController, true);
    }

    public ExhibitorsAdapter(Context context, FollowBookmarkController followBookmarkController,
                             boolean showFollowers) {
        super(context);
        // The delegate must exist before the manager below, which registers it.
        delegate = new ExhibitorDelegate(context, showFollowers,
                followBookmarkController);
        delegatesManager = new AdapterDelegatesManager<List<Object>>()
                .addDelegate(delegate)
                .setFallbackDelegate(delegate);
    }

    public ExhibitorsAdapter(Context context, FollowBookmarkController followBookmarkController,
                             List<Exhibitor> items, boolean showFollowers) {
        this(context, followBookmarkController, showFollowers);
        // Items are set only after the chained constructor has built the delegate and manager that
        // will bind them.
        setItems(items);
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
        // View type 0 is fixed because the one delegate handles every row.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void setOnItemClickListener(Action1<Exhibitor> onItemClickListener) {
        delegate.setClickListener(onItemClickListener);
        // A full rebind makes rows already on screen go back through the delegate after the new
        // listener is set.
        notifyDataSetChanged();
    }

    // First letter of the section the position belongs to
    @Override
    public String getSectionTitle(int position) {
        // getSectionForPosition is negative when the position has no section, and the array is
        // indexed only when both checks pass.
        if (getSections() != null && getSectionForPosition(position) >= 0) {
            // Each section must be a non-empty String, or the cast or substring throws; a section
            // "Booths" yields "B".
            return ((String) getSections()[getSectionForPosition(position)]).substring(0, 1);
        }
        // Null when there are no sections or the position falls in none.
        return null;
    }
}
