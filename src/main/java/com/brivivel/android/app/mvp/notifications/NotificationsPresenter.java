/*
 * Shows the view the first config notification the user has not cleared, and shows it again
 * whenever the briefcase list changes. attachView subscribes to the briefcase stream and
 * detachView unsubscribes; clearing is handed to BriefcaseHelper.
 */
package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.yheriatovych.reductor.Cursor;

import java.util.List;

import rx.Subscription;

public class NotificationsPresenter {

    public interface View {
        void showNotification(Notification notificationOrNull);
    }

    public final Cursor<AppConfigs.State> configCursor;
    public final BriefcaseHelper briefcaseHelper;
    /**
     * Set by attachView; detachView unsubscribes it, so the view is not called after detaching.
     */
    public Subscription subscription;

    public NotificationsPresenter(Cursor<AppConfigs.State> configCursor, BriefcaseHelper briefcaseHelper) {
        this.configCursor = configCursor;
        this.briefcaseHelper = briefcaseHelper;
    }

    public void attachView(View view) {
        subscription = briefcaseHelper.getBriefcaseObservable().subscribe(briefcases -> view.showNotification(firstUnread(briefcases)));
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void clearNotification(Notification notification) {
        briefcaseHelper.clearNotification(notification);
    }

    /**
     * Walks notifications in config order and skips any whose id matches a
     * NotificationClearBriefcase; e.g. notifications [a, b] with a cleared returns b, and the
     * result is null when all are cleared or there are none.
     */
    public Notification firstUnread(List<Briefcase> briefcases) {
        next:
        for (Notification n : configCursor.getState().notifications()) {
            for (Briefcase b : briefcases) {
                if (b instanceof NotificationClearBriefcase && b.id().equals(n.getId())) {
                    // The labelled continue moves to the next notification, not the next
                    // briefcase.
                    continue next;
                }
            }
            return n;
        }
        return null;
    }
}
