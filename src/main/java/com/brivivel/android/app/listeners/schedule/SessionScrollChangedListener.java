/*
 * Mirrors the session title into the action bar subtitle once the detail scroll view has scrolled
 * past the bottom of the title, and clears the subtitle when it scrolls back.
 */
package com.brivivel.android.app.listeners.schedule;

import android.view.ViewTreeObserver;
import androidx.appcompat.app.ActionBar;
import com.brivivel.android.app.fragments.schedule.SessionFragment;

public class SessionScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SessionFragment fragment;

    public SessionScrollChangedListener(SessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        // The observer outlives the fragment's (unbound) view.
        ActionBar actionBar = fragment.vScrollView == null ? null : fragment.getBaseActivity().getSupportActionBar();
        // Null when the view is unbound or the activity has no action bar; then nothing changes.
        if (actionBar != null) {
            // For example, with the title's bottom at 300 px, a scrollY of 350 shows the title as
            // the subtitle, and a scrollY of 200 clears it.
            actionBar.setSubtitle(fragment.vScrollView.getScrollY() > fragment.vTitle.getBottom()
                    ? fragment.vTitle.getText() : null);
        }
    }
}
