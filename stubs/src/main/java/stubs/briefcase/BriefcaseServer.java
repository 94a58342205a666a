// Stands in for the briefcase sync backend: POST/GET /events/{eventId}/briefcases on the loopback address.
package stubs.briefcase;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BriefcaseServer {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    // event id -> "type\nid" -> newest briefcase, fields kept verbatim
    private final Map<String, Map<String, JsonNode>> events = new HashMap<>();
    private final HttpServer http;

    private BriefcaseServer(HttpServer http) {
        this.http = http;
        http.createContext("/events/", this::handle);
        http.start();
    }

    // Port 0 takes any free port.
    public static BriefcaseServer start(int port) throws IOException {
        return new BriefcaseServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // Answers the event's briefcases after keeping the posted ones that are newer; bad JSON gets 400.
    private void handle(HttpExchange x) throws IOException {
        byte[] body;
        try {
            JsonNode in = x.getRequestMethod().equals("POST") ? MAPPER.readTree(x.getRequestBody()) : MAPPER.createArrayNode();
            synchronized (events) {
                Map<String, JsonNode> kept = events.computeIfAbsent(x.getRequestURI().getPath().split("/")[2],
                        k -> new LinkedHashMap<>());
                for (JsonNode b : in) {
                    String key = b.path("type").asText() + "\n" + b.path("id").asText();
                    JsonNode old = kept.get(key);
                    if (old == null || b.path("timestamp").asLong() >= old.path("timestamp").asLong()) kept.put(key, b);
                }
                body = MAPPER.writeValueAsBytes(kept.values());
            }
        } catch (JsonProcessingException e) {
            x.sendResponseHeaders(400, -1);
            x.close();
            return;
        }
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
