/*
 * Shows the presenter's current notification in the schedule pager's notification bar. A null
 * notification hides the bar; otherwise the bar reads "title: text", and tapping it clears that
 * notification through the fragment's notificationsPresenter.
 */
package com.brivivel.android.app.listeners.schedule;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;

public class ScheduleNotificationsView implements NotificationsPresenter.View {
    public final SchedulePagerFragment fragment;

    public ScheduleNotificationsView(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showNotification(Notification notification) {
        // Looked up in the fragment's view on each call, so calls must come while that view
        // exists; getView() would otherwise return null.
        TextView bar = fragment.getView().findViewById(R.id.notification_bar);
        bar.setVisibility(notification == null ? View.GONE : View.VISIBLE);
        if (notification != null) {
            bar.setText(notification.title() + ": " + notification.text());
            // The handler captures this notification, so a tap clears the one that was shown when
            // the handler was set.
            bar.setOnClickListener(v -> fragment.notificationsPresenter.clearNotification(notification));
        }
    }
}
