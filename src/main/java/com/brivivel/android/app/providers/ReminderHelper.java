/*
 * Brings system alarms in line with bookmarked sessions: it indexes every session by id, then for
 * each schedule bookmark of this event either sets an alarm before the session starts or cancels
 * the earlier one. All fields must be set before updateReminderNotifications runs;
 * ReminderReceiver shows the notification when an alarm fires.
 */
package com.brivivel.android.app.providers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.yheriatovych.reductor.Cursor;
import java.util.HashMap;
import java.util.Map;
import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

// One alarm per enabled reminder (minutes > 0) of a session of this event that has not started.
public class ReminderHelper {
    public Cursor<AppConfigs.State> appConfigCursor;
    public Cursor<Briefcases.State> briefcaseCursor;
    public Context appContext;
    public String mBriefcaseEventId;
    public String mAppId;

    public void updateReminderNotifications() {
        Map<String, Session> sessions = new HashMap<>();
        for (ScheduleFeature feature : appConfigCursor.getState().features()) {
            // A later feature's session replaces an earlier one with the same id.
            for (Session s : feature.sessions()) sessions.put(s.id(), s);
        }
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        for (Briefcase b : briefcaseCursor.getState().briefcases()) {
            Session session = sessions.get(b.id());
            // Non-schedule bookmarks, other events and sessions no longer in the config are
            // skipped, so their alarms are left as they are.
            if (!(b instanceof ScheduleBriefcase) || !mBriefcaseEventId.equals(b.eventId()) || session == null) continue;
            int minutes = ((ScheduleBriefcase) b).attrs().reminder();
            ZonedDateTime start = session.startTime().atZone(session.settings().zoneId());
            Intent intent = new Intent(appContext, ReminderReceiver.class)
                    .putExtra(ReminderReceiver.EXTRA_TITLE, session.title());
            // The request code comes from app id and session id, so setting and cancelling for one
            // session address the same PendingIntent, and FLAG_UPDATE_CURRENT refreshes its title.
            PendingIntent alarm = PendingIntent.getBroadcast(appContext, (mAppId + "/" + session.id()).hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (b.enabled() && minutes > 0 && start.toInstant().isAfter(Instant.now())) {
                // Fires minutes before the start in the session's zone; e.g. a 10:00 start with
                // reminder 15 rings at 09:45.
                alarmManager.set(AlarmManager.RTC_WAKEUP, start.minusMinutes(minutes).toInstant().toEpochMilli(), alarm);
            } else {
                alarmManager.cancel(alarm);
            }
        }
    }
}
