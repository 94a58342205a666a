/*
 * Base AdapterDelegate for guide rows of one item class, picked by an instance check on the shared
 * list. Each row shows the item's name, an optional follow button driven by the shared controller,
 * and a click callback. Subclasses supply the class and layout and may extend the binding.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.GuideEntry;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import rx.functions.Action1;

public abstract class GuideItemDelegate<T extends GuideEntry> extends AdapterDelegate<List<Object>> {

    public final FollowBookmarkController followController;
    public final boolean showFollow;
    /**
     * Decides which list items this delegate claims, and casts them when binding.
     */
    public final Class<T> itemClass;
    public final int layoutId;
    public Action1<T> clickListener;

    public GuideItemDelegate(Context context, FollowBookmarkController followController, boolean showFollow,
                             Class<T> itemClass, int layoutId) {
        this.followController = followController;
        this.showFollow = showFollow;
        this.itemClass = itemClass;
        this.layoutId = layoutId;
    }

    public void setClickListener(Action1<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        // Instances of subclasses of itemClass match too.
        return itemClass.isInstance(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) { };
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        // Throws ClassCastException unless a subclass handles other types first, as PlaceDelegate
        // does for String rows.
        T item = itemClass.cast(items.get(position));
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(item.name());
        ImageView follow = holder.itemView.findViewById(R.id.follow_button);
        follow.setVisibility(showFollow ? View.VISIBLE : View.GONE);
        if (showFollow) {
            followController.bindFollowButton(item, follow);
            follow.setOnClickListener(v -> followController.onFollowClicked(item, follow));
        }
        // The listener reads clickListener only when the row is tapped, so one set after binding
        // still applies; with none set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.call(item);
            }
        });
    }
}
