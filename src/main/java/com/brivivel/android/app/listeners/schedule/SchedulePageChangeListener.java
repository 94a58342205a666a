/*
 * On each page switch in the schedule pager, saves the session list position through
 * SchedulePagerFragment, then recomputes the now button's visibility for the newly selected day.
 */
package com.brivivel.android.app.listeners.schedule;

import androidx.viewpager.widget.ViewPager;

import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public class SchedulePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final SchedulePagerFragment fragment;

    public SchedulePageChangeListener(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        SchedulePagerFragment.saveSessionListPositionOf(fragment);
        fragment.nowButtonViewController.updateVisibility();
    }
}
