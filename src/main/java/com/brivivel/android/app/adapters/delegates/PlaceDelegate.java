/*
 * Extends the guide row binding with a branch for String items, which skips the parent entirely.
 * Place items go through the parent's name, follow and click binding.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

/** Binds Place rows and, as the fallback, the group-name String rows (bold, no button, no click). */
public class PlaceDelegate extends GuideItemDelegate<Place> {

    public PlaceDelegate(Context context, FollowBookmarkController followBookmarkController, boolean showFollowers) {
        super(context, followBookmarkController, showFollowers, Place.class, R.layout.adapter_item_place);
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        Object item = items.get(position);
        TextView name = holder.itemView.findViewById(R.id.item_name);
        // Set on every bind because a recycled view may still be bold from a String row.
        name.setTypeface(null, item instanceof String ? Typeface.BOLD : Typeface.NORMAL);
        if (item instanceof String) {
            name.setText((String) item);
            holder.itemView.findViewById(R.id.follow_button).setVisibility(View.GONE);
            // Clears any click listener left by an earlier Place binding of this view.
            holder.itemView.setOnClickListener(null);
        } else {
            // Anything that is not a String must be a Place, or the parent's cast fails.
            super.onBindViewHolder(items, position, holder, payloads);
        }
    }
}
