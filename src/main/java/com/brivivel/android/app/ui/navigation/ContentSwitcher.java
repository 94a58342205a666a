/*
 * Opens content screens from a fragment by building a GuideActivity intent from a content type and
 * its parameters.
 */
package com.brivivel.android.app.ui.navigation;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.brivivel.android.app.activities.GuideActivity;

public class ContentSwitcher {
    public final Fragment fragment;

    public ContentSwitcher(Fragment fragment) {
        this.fragment = fragment;
    }

    public void switchContent(ContentTypes type, Parcelable params) {
        fragment.startActivity(GuideActivity.intent(fragment.getActivity(), type, params));
    }

    public void switchContentForResult(ContentTypes type, Parcelable params, int requestCode) {
        // The result comes back to the fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(GuideActivity.intent(fragment.getActivity(), type, params), requestCode);
    }
}
