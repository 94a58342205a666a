/*
 * Guide row delegate for Exhibitor items using the exhibitor layout; the flag decides whether the
 * follow button is shown and bound.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

public class ExhibitorDelegate extends GuideItemDelegate<Exhibitor> {

    public ExhibitorDelegate(Context context, boolean showFollowers, FollowBookmarkController followBookmarkController) {
        super(context, followBookmarkController, showFollowers, Exhibitor.class, R.layout.adapter_item_exhibitor);
    }
}
