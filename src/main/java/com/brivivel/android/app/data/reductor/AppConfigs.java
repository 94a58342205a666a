/*
 * Holds the app configuration as Jackson reads it: event and app ids, API and web URLs, colours,
 * profile, notifications, schedule features and the guide's exhibitors, speakers, sponsors, places
 * and booths. Jackson fills the fields directly whatever their visibility, and a few accessors
 * return them unchanged. AppState keeps one instance as its config, which its reducer passes along
 * without change. BriefcaseSyncMiddleware builds its endpoint from apiUrl and eventId.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.*;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Profile;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppConfigs {
    // res/raw/app_data.json
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static final class State {
        public String eventId;
        public String appId;
        public boolean social;
        public String apiUrl;
        public AppearanceSettings.Colors colors;
        public Profile profile;
        public List<Notification> notifications;
        public List<ScheduleFeature> features;
        // the guide; places by group name
        public List<Exhibitor> exhibitors;
        public List<Speaker> speakers;
        public List<Sponsor> sponsors;
        public Map<String, List<Place>> places;
        public String webUrl;
        public String mapKey;
        /**
         * Declared as an ArrayList because InteractiveMapFragment.newInstance stores it with
         * Bundle.putParcelableArrayList.
         */
        public ArrayList<Booth> booths;

        public String eventId() { return eventId; }
        public Profile profile() { return profile; }
        public List<Notification> notifications() { return notifications; }
        public List<ScheduleFeature> features() { return features; }

        /**
         * Scans the features in order and returns the first one whose id equals the argument, or
         * null when none match; the feature's id is the receiver of equals, so a null argument
         * simply matches nothing.
         */
        public ScheduleFeature feature(String id) {
            return features.stream().filter(f -> f.id().equals(id)).findFirst().orElse(null);
        }
    }
}
