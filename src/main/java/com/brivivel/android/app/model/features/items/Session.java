/*
 * An immutable session entry in a schedule, built through its Builder or read from JSON through
 * jacksonModule(). Both paths fill the same defaults: empty strings, empty lists and maps, a
 * "schedule-session" type and Settings.empty(). Only id, title, startTime and endTime are left for
 * the caller or the JSON to supply. The nested Settings value holds feature-wide context: time
 * zone, feature id and name, the track list and two flags. The interface getters delegate to the
 * accessors, and getTrackList reads its tracks from Settings.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcelable;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.auto.value.AutoValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

/**
 * Jackson uses this name as the type id when a Session is read or written polymorphically; it is
 * the same string that builder() and jacksonModule() set as the default type.
 */
@JsonTypeName("schedule-session")
@AutoValue
public abstract class Session implements HasPriority, Parcelable, GuideItem, Bookmarkable {

    @AutoValue
    public static abstract class Settings implements Parcelable {
        /**
         * AutoValue's constructor takes the properties in the order the accessors are declared
         * below, so reordering those accessors means reordering these arguments too.
         */
        public static Settings create(ZoneId zoneId,
                                      String featureId,
                                      String featureName,
                                      List<Track> trackList,
                                      boolean multiTracks,
                                      boolean personalized) {
            return new AutoValue_Session_Settings(zoneId,
                    featureId,
                    featureName,
                    trackList,
                    multiTracks,
                    personalized);
        }

        /**
         * Fallback used by both builder() and jacksonModule(). The zone is the device's system
         * default at the moment of the call, the flags are false and the feature id and name are
         * empty.
         */
        public static Settings empty() {
            return create(ZoneId.systemDefault(),
                    "",
                    "",
                    Collections.emptyList(),
                    false,
                    false);
        }

        public static com.fasterxml.jackson.databind.Module jacksonModule() {
            return new $AutoValue_Session_Settings.JacksonModule();
        }

        public abstract ZoneId zoneId();

        public abstract String featureId();

        public abstract String featureName();

        public abstract List<Track> trackList();

        public abstract boolean multiTracks();

        public abstract boolean personalized();
    }

    public abstract String type();

    public abstract String id();

    public abstract String title();

    public abstract String description();

    public abstract String location();

    public abstract LocalDateTime startTime();

    public abstract LocalDateTime endTime();

    public abstract List<String> track();

    public abstract List<String> speakers();

    public abstract List<FileItem> files();

    public abstract Settings settings();

    public abstract Map<String, Double> priority();

    /**
     * Matches against the title, the description with its HTML converted to plain text, and the
     * location, in that order; Arrays.asList gives a fixed-size list, so callers cannot add to it.
     */
    @Override
    public List<String> searchBy() {
        return Arrays.asList(
                title(),
                Utils.htmlToText(description()),
                location()
        );
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getFeatureId() {
        // Checks for a null settings value even though builder() defaults it, and returns null
        // rather than throwing in that case.
        return settings() == null ? null : settings().featureId();
    }

    @Override
    public String getTitle() {
        return title();
    }

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getType() {
        return type();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    /**
     * Callers always get at least one track: if none are configured, the result is a single
     * Track.none(context) placeholder.
     */
    public List<Track> getTrackList(Context context) {
        if (settings().trackList().isEmpty()) {
            return Collections.singletonList(Track.none(context));
        } else {
            return settings().trackList();
        }
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder type(String type);

        public abstract Builder id(String id);

        public abstract Builder title(String title);

        public abstract Builder description(String description);

        public abstract Builder location(String location);

        public abstract Builder startTime(LocalDateTime startTime);

        public abstract Builder endTime(LocalDateTime endTime);

        public abstract Builder track(List<String> track);

        public abstract Builder speakers(List<String> speakers);

        public abstract Builder files(List<FileItem> files);

        public abstract Builder settings(Settings settings);

        public abstract Builder priority(Map<String, Double> priority);

        public abstract Session build();
    }

    public abstract Builder toBuilder();

    /**
     * Presets eight of the twelve properties. build() still needs id, title, startTime and endTime
     * set; AutoValue's builder fails on a missing required property.
     */
    public static Session.Builder builder() {
        return new $$AutoValue_Session.Builder()
                .type("schedule-session")
                .description("")
                .location("")
                .priority(Collections.emptyMap())
                .files(Collections.emptyList())
                .track(Collections.emptyList())
                .speakers(Collections.emptyList())
                .settings(Settings.empty());
    }

    /**
     * Uses the same defaults as builder(), so JSON that leaves out these fields yields the same
     * values as a builder that never sets them. When a defaulted property is added, keep both
     * lists in step.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {

        return new $AutoValue_Session.JacksonModule()
                .setDefaultType("schedule-session")
                .setDefaultDescription("")
                .setDefaultLocation("")
                .setDefaultPriority(Collections.emptyMap())
                .setDefaultFiles(Collections.emptyList())
                .setDefaultTrack(Collections.emptyList())
                .setDefaultSpeakers(Collections.emptyList())
                .setDefaultSettings(Settings.empty());
    }

}
