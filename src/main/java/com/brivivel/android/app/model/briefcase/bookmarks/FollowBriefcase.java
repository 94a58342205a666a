/*
 * Records following or unfollowing a Bookmarkable item for an event. The item's getId() becomes
 * id, enabled holds whether it is followed, and the current time is stamped.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.Briefcase;

public class FollowBriefcase extends Briefcase {
    public static final String TYPE = "follow";

    public static FollowBriefcase create(String eventId, Bookmarkable item, boolean enabled) {
        FollowBriefcase b = new FollowBriefcase();
        b.id = item.getId();
        b.eventId = eventId;
        b.timestamp = System.currentTimeMillis();
        b.enabled = enabled;
        return b;
    }

    @Override
    public String type() { return TYPE; }
}
