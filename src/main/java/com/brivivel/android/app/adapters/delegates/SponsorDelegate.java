/*
 * Guide row delegate for Sponsor items that adds a level label after the parent's name, follow and
 * click binding. The isPromoted flag fills the parent's show-follow setting.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

public class SponsorDelegate extends GuideItemDelegate<Sponsor> {

    /**
     * Read at bind time, so a change reaches only rows bound afterwards.
     */
    public boolean showLevel;

    public SponsorDelegate(Context context, FollowBookmarkController followBookmarkController, boolean isPromoted) {
        super(context, followBookmarkController, isPromoted, Sponsor.class, R.layout.adapter_item_sponsor);
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        super.onBindViewHolder(items, position, holder, payloads);
        TextView level = holder.itemView.findViewById(R.id.sponsor_level);
        level.setText(((Sponsor) items.get(position)).level());
        level.setVisibility(showLevel ? View.VISIBLE : View.GONE);
    }
}
