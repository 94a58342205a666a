/*
 * Records a bookmarked session for an event, with a reminder lead time in attrs. create stores the
 * session id, the enabled flag and the minutes, and stamps the current time.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.features.items.Session;

public class ScheduleBriefcase extends Briefcase {
    public static final String TYPE = "schedule";

    /**
     * A nested object, so the reminder is written as its own attrs object in the record's JSON.
     */
    public static class Attrs {
        public int reminder; // minutes before the start, 0 = none

        public int reminder() { return reminder; }
    }

    /**
     * Initialised here so attrs() never returns null for an instance made by create.
     */
    public Attrs attrs = new Attrs();

    public static ScheduleBriefcase create(String eventId, Session session, int minutes, boolean enabled) {
        ScheduleBriefcase b = new ScheduleBriefcase();
        b.id = session.id();
        b.eventId = eventId;
        b.timestamp = System.currentTimeMillis();
        b.enabled = enabled;
        b.attrs.reminder = minutes;
        return b;
    }

    public Attrs attrs() { return attrs; }

    @Override
    public String type() { return TYPE; }
}
