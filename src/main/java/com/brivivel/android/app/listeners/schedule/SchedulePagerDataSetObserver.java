/*
 * Shows the pager fragment's no-content view whenever its adapter reports zero pages after a data
 * change, and hides it otherwise.
 */
package com.brivivel.android.app.listeners.schedule;

import android.database.DataSetObserver;
import android.view.View;

import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public class SchedulePagerDataSetObserver extends DataSetObserver {
    public final SchedulePagerFragment fragment;

    public SchedulePagerDataSetObserver(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.mNoContentView.setVisibility(fragment.mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
