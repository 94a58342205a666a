/*
 * Works out which of a schedule feature's tracks are actually used by a given set of sessions,
 * which decides whether a track filter is worth offering.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleFiltersHelper {

    /**
     * True when at least one of the feature's tracks appears in some session.
     */
    public static boolean hasFilters(List<Session> sessions, ScheduleFeature feature, Context context) {
        return !tracks(sessions, feature).isEmpty();
    }

    /**
     * Keeps the feature's track order, and the break adds each track at most once. With tracks [A,
     * B, C] and sessions that use B and A, the result is [A, B]. The work grows as tracks times
     * sessions.
     */
    public static List<Track> tracks(List<Session> sessions, ScheduleFeature feature) {
        List<Track> tracks = new ArrayList<>();
        for (Track track : feature.tracks()) {
            for (Session s : sessions) {
                if (s.track().contains(track.id())) {
                    tracks.add(track);
                    break;
                }
            }
        }
        return tracks;
    }
}
