/*
 * Mutable notification record; NotificationsPresenter matches its id against cleared-notification
 * briefcases to find unread ones.
 */
package com.brivivel.android.app.model.notifications;

public class Notification {
    public String id;
    public String event;
    public String title;
    public String text;

    public String getId() { return id; }
    public String getEvent() { return event; }
    public String title() { return title; }
    public String text() { return text; }
}
