/*
 * Guide row delegate for Speaker items with the speaker layout; the isPromoted flag serves as the
 * show-follow setting.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

public class SpeakerDelegate extends GuideItemDelegate<Speaker> {

    public SpeakerDelegate(Context context, FollowBookmarkController followBookmarkController, boolean isPromoted) {
        super(context, followBookmarkController, isPromoted, Speaker.class, R.layout.adapter_item_speaker);
    }
}
