/*
 * Builds a schedule from JSON: Jackson passes the raw fields to the constructor, which resolves
 * the time zone, gives every session a shared Settings object and groups the sessions into days.
 * sessions keeps the input order. days is in ascending date order, with each day's sessions sorted
 * by start time. Both lists are built once, in the constructor.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class ScheduleFeature {
    public final String id;
    public final String name;
    public final ZoneId zoneId;
    public final List<Track> tracks;
    public final boolean personalized;
    public final boolean sessionsByVisitor;
    public final List<Session> sessions = new ArrayList<>();
    public final List<Day> days = new ArrayList<>();

    @JsonCreator
    public ScheduleFeature(@JsonProperty("id") String id, @JsonProperty("name") String name,
                           @JsonProperty("timeZone") String timeZone, @JsonProperty("tracks") List<Track> tracks,
                           @JsonProperty("personalized") boolean personalized,
                           @JsonProperty("sessionsByVisitor") boolean sessionsByVisitor,
                           @JsonProperty("sessions") List<Session> sessions) {
        this.id = id;
        this.name = name;
        // ZoneId.of throws for a null or unknown zone id, so a bad timeZone makes building the
        // feature fail.
        this.zoneId = ZoneId.of(timeZone);
        this.tracks = tracks;
        this.personalized = personalized;
        this.sessionsByVisitor = sessionsByVisitor;
        // One Settings object is shared by every session. The boolean is true only when there is
        // more than one track, so a single track gives false. A null tracks list throws here.
        Session.Settings settings = Session.Settings.create(zoneId, id, name, tracks, tracks.size() > 1, personalized);
        // A TreeMap, so the days below come out in ascending date order.
        Map<LocalDate, List<Session>> byDate = new TreeMap<>();
        for (Session s : sessions) {
            // Each stored session is a rebuilt copy that carries the shared settings.
            Session filled = s.toBuilder().settings(settings).build();
            this.sessions.add(filled);
            // Sessions are grouped by the local date of their start time, so a session that runs
            // past midnight stays under its start date.
            byDate.computeIfAbsent(filled.startTime().toLocalDate(), d -> new ArrayList<>()).add(filled);
        }
        for (Map.Entry<LocalDate, List<Session>> e : byDate.entrySet()) {
            // List.sort is stable, so sessions with equal start times keep their input order;
            // sessions at 10:00 and 09:00 end up as 09:00 first.
            e.getValue().sort(Comparator.comparing(Session::startTime));
            days.add(Day.create(e.getKey(), e.getValue()));
        }
    }

    public String id() { return id; }
    public String name() { return name; }
    public ZoneId zoneId() { return zoneId; }
    public List<Track> tracks() { return tracks; }
    public boolean isPersonalized() { return personalized; }
    public boolean sessionsByVisitor() { return sessionsByVisitor; }
    public List<Session> sessions() { return sessions; }
    public List<Day> days() { return days; }
}
