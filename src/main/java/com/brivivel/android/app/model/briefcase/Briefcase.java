/*
 * Base record for per-user items kept per event: scheduled sessions, cleared notifications and
 * followed items. Jackson writes and reads a "type" property holding each subclass's TYPE name,
 * and uses it to pick the concrete class. Subclasses fill the public fields in their create
 * factories.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.briefcase.bookmarks.FollowBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = ScheduleBriefcase.class, name = ScheduleBriefcase.TYPE),
        @JsonSubTypes.Type(value = NotificationClearBriefcase.class, name = NotificationClearBriefcase.TYPE),
        @JsonSubTypes.Type(value = FollowBriefcase.class, name = FollowBriefcase.TYPE)})
public abstract class Briefcase {
    public String id; // the item's id
    public String eventId;
    // Each factory shown here sets this to the creation time, in milliseconds.
    public long timestamp;
    // Stays true unless a factory sets it; NotificationClearBriefcase's factory leaves it as is.
    public boolean enabled = true;

    public String id() { return id; }
    public abstract String type();
    public String eventId() { return eventId; }
    public long timestamp() { return timestamp; }
    public boolean enabled() { return enabled; }
}
