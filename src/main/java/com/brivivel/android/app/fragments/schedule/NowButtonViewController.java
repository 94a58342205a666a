/*
 * Controls the schedule's "now" button. It sends clicks to the SchedulePresenter and shows the
 * button only when the event is today and the current session is not already on screen. bindView
 * must run first, because every other method uses the button and pager it looks up. refresh,
 * onScheduleUpdated and onListScrolled all recompute visibility the same way.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.schedule.SchedulePagerAdapter;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;

public class NowButtonViewController {

    public final SchedulePresenter presenter;
    public Button button;
    public ViewPager pager;

    public NowButtonViewController(Context context, SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    public void bindView(View root) {
        button = root.findViewById(R.id.now_button);
        pager = root.findViewById(R.id.view_pager);
        button.setOnClickListener(v -> presenter.onNowClicked());
        // A long press opens the timeline; returning true consumes it, so no plain click follows.
        button.setOnLongClickListener(v -> {
            presenter.onTimelineClicked();
            return true;
        });
    }

    public void applyColors(AppearanceSettings.Colors colors) {
        button.setBackgroundTintList(ColorStateList.valueOf(colors.background()));
        button.setTextColor(colors.text());
    }

    public void refresh() {
        updateVisibility();
    }

    public void onScheduleUpdated() {
        updateVisibility();
    }

    public void onListScrolled() {
        updateVisibility();
    }

    public void updateVisibility() {
        DayFragment day = ((SchedulePagerAdapter) pager.getAdapter()).getCurrentItem();
        // Visible when the event is today and either no day page is current, its view is not
        // created yet, or it does not show the current session. For example, the button stays
        // hidden while today's page shows the running session, and it appears once the list is
        // scrolled past that session. The pager's adapter must be a SchedulePagerAdapter.
        boolean show = presenter.eventIsToday() && (day == null || day.getView() == null || !day.shows(presenter.currentSession()));
        button.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
