/*
 * Shows speakers in a sectioned list built on BaseSectionedItemAdapter and j_2. A single
 * SpeakerDelegate, registered and also set as the fallback, creates and binds every row, with or
 * without payloads, using view type 0. The isPromoted flag goes to that delegate and defaults to
 * true. Section titles are cut down to their first character.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import d.g.a.j_2;

import java.util.List;

import rx.functions.Action1;

public class SpeakersAdapter extends BaseSectionedItemAdapter<Speaker> implements j_2 {

    public final AdapterDelegatesManager<List<Object>> delegatesManager;
    public final SpeakerDelegate delegate;

    public SpeakersAdapter(Context context, FollowBookmarkController followBookmarkController) {
        // isPromoted defaults to true.
        this(context, followBookmarkController, true);
    }

    public SpeakersAdapter(Context context, FollowBookmarkController followBookmarkController,
                           boolean isPromoted) {
        super(context);
        // Built before the manager that registers it.
        delegate = new SpeakerDelegate(context, followBookmarkController, isPromoted);
        delegatesManager = new AdapterDelegatesManager<List<Object>>()
                .addDelegate(delegate)
                .setFallbackDelegate(delegate);
    }

    public SpeakersAdapter(Context context, FollowBookmarkController followBookmarkController,
                           List<Speaker> items, boolean isPromoted) {
        this(context, followBookmarkController, isPromoted);
        // Called after the chained constructor so the delegate already exists when the items
        // arrive.
        setItems(items);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // A fixed view type 0 fits the one delegate.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void setOnItemClickListener(Action1<Speaker> objects) {
        // Unlike the exhibitor and place adapters, no refresh follows, so rows are not rebound
        // here.
        delegate.setClickListener(objects);
    }

    // First letter of the section the position belongs to
    @Override
    public String getSectionTitle(int position) {
        // Guards against having no sections and against a position outside every section.
        if (getSections() != null && getSectionForPosition(position) >= 0) {
            // The section must be a non-empty String; a section "Keynote" gives "K".
            return ((String) getSections()[getSectionForPosition(position)]).substring(0, 1);
        }
        // Null means no title for this position.
        return null;
    }
}
