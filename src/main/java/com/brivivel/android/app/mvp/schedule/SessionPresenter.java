/*
 * Finds a session by id across every schedule feature and streams recommendations for it: other
 * sessions of its feature that have not ended and share a track. Each new config state rebuilds
 * the list and hands it to the view with the last scrolled index, so the carousel keeps its place.
 */
package com.brivivel.android.app.mvp.schedule;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.threeten.bp.LocalDateTime;
import rx.Subscription;

public class SessionPresenter {

    public interface View {
        void onRecommendationsUpdated(List<Session> sessions, int index);

        void showRecommendedSession(Session session);
    }

    public final Cursor<AppConfigs.State> configCursor;
    public View view;
    public int recommendationIndex;

    public SessionPresenter(Cursor<AppConfigs.State> configCursor) {
        this.configCursor = configCursor;
    }

    /**
     * Must come before subscribeToRecommendations, because that subscription calls the view as
     * soon as it is made.
     */
    public void attachView(View view) {
        this.view = view;
    }

    /**
     * Linear search over all features; the first id match wins, and null means no feature has it.
     */
    public Session getSession(String sessionId) {
        for (ScheduleFeature feature : configCursor.getState().features()) {
            for (Session session : feature.sessions()) {
                if (session.id().equals(sessionId)) return session;
            }
        }
        return null;
    }

    // Same track, not ended; days() give start-time order.
    public Subscription subscribeToRecommendations(String sessionId) {
        // The caller owns the returned Subscription and unsubscribes it; the current state arrives
        // at once, then every change.
        return RxUtils.asObservable(configCursor).subscribe(state -> {
            Session session = getSession(sessionId);
            // Uses the session's own zone, so whether a session has ended is judged in event-local
            // time.
            LocalDateTime now = LocalDateTime.now(session.settings().zoneId());
            List<Session> result = new ArrayList<>();
            for (Day day : state.feature(session.getFeatureId()).days()) {
                for (Session other : day.sessions()) {
                    if (!other.id().equals(sessionId) && other.endTime().isAfter(now)
                            && !Collections.disjoint(other.track(), session.track())) {
                        result.add(other);
                    }
                }
            }
            view.onRecommendationsUpdated(result, recommendationIndex);
        });
    }

    public void onRecommendationsScrolled(int index) {
        recommendationIndex = index;
    }

    public void onRecommendedSessionClicked(Session session) {
        view.showRecommendedSession(session);
    }
}
