/*
 * Drives a schedule screen for one feature: attachView pushes the feature to the view, then either
 * restores the saved list position for that feature or, when the event runs today, scrolls to the
 * current session. Saved positions live in two maps keyed by feature id and date tag; they outlive
 * attach and detach and are cleared only by a fresh onCreate. Every date and time check uses the
 * feature's zone, not the device's.
 */
package com.brivivel.android.app.mvp.schedule;

import android.os.Bundle;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.yheriatovych.reductor.Cursor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class SchedulePresenter {

    public interface View {
        void updateSchedule(ScheduleFeature f, ZoneId tz, boolean isSessionsByVisitor);

        void setCurrentDaySession(Day day, Session session, boolean withSmoothScroll, boolean isScrollToSession);

        void restorePosition(Day day, int position, int offset);

        void openTimeline();

        void updateFilterMenuItem(List<Session> sessions, ScheduleFeature feature);

        void updateSearchMenuItem(boolean visible);
    }

    public final Cursor<AppConfigs.State> configCursor;
    // featureId -> date tag of the last saved list; featureId + "/" + tag -> {position, offset}
    public final Map<String, String> lastTags = new HashMap<>();
    public final Map<String, int[]> positions = new HashMap<>();
    public View view;
    public ScheduleFeature feature;

    public SchedulePresenter(Cursor<AppConfigs.State> configCursor) {
        this.configCursor = configCursor;
    }

    /**
     * A null bundle means a fresh start, so stale positions are dropped; on recreation the maps
     * are kept for attachView.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            lastTags.clear();
            positions.clear();
        }
    }

    public void attachView(View view, String featureId) {
        this.view = view;
        feature = configCursor.getState().feature(featureId);
        view.updateSchedule(feature, feature.zoneId(), feature.sessionsByVisitor());
        view.updateFilterMenuItem(feature.sessions(), feature);
        view.updateSearchMenuItem(!feature.sessions().isEmpty());
        // A saved tag takes priority over jumping to today, so the list reopens where the user
        // left it.
        String tag = lastTags.get(featureId);
        if (tag != null) {
            int[] p = positions.get(featureId + "/" + tag);
            for (Day day : feature.days()) {
                // Tags are compared with LocalDate.toString, the ISO yyyy-MM-dd form; a tag that
                // matches no day restores nothing.
                if (day.date().toString().equals(tag)) {
                    view.restorePosition(day, p[0], p[1]);
                }
            }
        } else if (eventIsToday()) {
            // The first jump after attaching is not smooth, unlike onNowClicked.
            view.setCurrentDaySession(today(), currentSession(), false, true);
        }
    }

    public void detachView() {
        view = null;
    }

    public void onSaveSessionListPosition(String tag, String featureId, int position, int offset) {
        lastTags.put(featureId, tag);
        positions.put(featureId + "/" + tag, new int[]{position, offset});
    }

    public boolean eventIsToday() {
        return today() != null;
    }

    /**
     * Returns the day whose date equals the current date in the feature's zone, or null when the
     * event does not run today.
     */
    public Day today() {
        for (Day day : feature.days()) {
            if (day.date().equals(LocalDate.now(feature.zoneId()))) {
                return day;
            }
        }
        return null;
    }

    /**
     * Expects today() to be non-null. Returns the first session, in start order, whose end is
     * still ahead, else today's last session; e.g. ends at 10:00, 11:00 and 12:00 checked at 10:30
     * give the second.
     */
    public Session currentSession() {
        List<Session> sessions = today().sessions();
        for (Session s : sessions) {
            if (s.endTime().isAfter(LocalDateTime.now(feature.zoneId()))) {
                return s;
            }
        }
        return sessions.get(sessions.size() - 1);
    }

    public void onNowClicked() {
        view.setCurrentDaySession(today(), currentSession(), true, true);
    }

    public void onTimelineClicked() {
        view.openTimeline();
    }
}
