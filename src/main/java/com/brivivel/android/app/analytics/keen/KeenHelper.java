/*
 * Builds event maps and hands them to the client. Each event carries the app id and the event id,
 * plus one id under a key the caller chooses. Favorites also carry the reminder minutes.
 */
package com.brivivel.android.app.analytics.keen;

import java.util.HashMap;
import java.util.Map;
import stubs.keen.KeenClient;

public class KeenHelper {
    public final KeenClient client;
    public final String appId;
    public final String eventId;

    public KeenHelper(KeenClient client, String appId, String eventId) {
        this.client = client;
        this.appId = appId;
        this.eventId = eventId;
    }

    public void reportFavorite(String id, int minutes) {
        Map<String, Object> event = event("item_id", id);
        event.put("reminder_minutes", minutes);
        client.addEvent("favorite", event);
    }

    public void reportFileView(String id) {
        client.addEvent("file_view", event("file_id", id));
    }

    Map<String, Object> event(String idKey, String id) {
        // A new map on each call, so callers may add keys before sending.
        Map<String, Object> event = new HashMap<>();
        event.put("app_id", appId);
        event.put("event_id", eventId);
        event.put(idKey, id);
        return event;
    }
}
