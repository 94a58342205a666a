/*
 * Records that one notification was cleared for an event, storing the notification's id as id and
 * stamping the current time.
 */
package com.brivivel.android.app.model.briefcase;

public class NotificationClearBriefcase extends Briefcase {
    public static final String TYPE = "notification-clear";

    public static NotificationClearBriefcase create(String eventId, String notificationId) {
        NotificationClearBriefcase b = new NotificationClearBriefcase();
        b.id = notificationId;
        b.eventId = eventId;
        b.timestamp = System.currentTimeMillis();
        return b;
    }

    @Override
    public String type() { return TYPE; }
}
