// Stands in for Keen IO's analytics client (a service): keeps and logs events instead of sending them.
package stubs.keen;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

public class KeenClient {
    private final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();

    // Keeps the event with its collection under the key "collection".
    public void addEvent(String collection, Map<String, Object> event) {
        event.put("collection", collection);
        events.add(event);
        Logger.getLogger("Keen").info(collection + " " + event);
    }

    public List<Map<String, Object>> getEvents() {
        return events;
    }
}
