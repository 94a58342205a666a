/*
 * Robolectric tests of app data and briefcase persistence. They cover JSON round trips, saving and
 * clearing with their observable emissions, merging two record lists, syncing through a local
 * server in social mode, and reminder alarms. Each instance reads the bundled app data into state.
 * stage builds a new app stage from that state and returns its BriefcaseHelper. bc builds a
 * schedule record for a named session with an explicit timestamp, so the tests control which
 * record is newer.
 */
package com.brivivel.android.app.data;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import com.brivivel.android.app.App;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderReceiver;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.briefcase.BriefcaseServer;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    App app = (App) RuntimeEnvironment.getApplication();
    AppConfigs.State state = app.readAppData();

    BriefcaseHelper stage(boolean social) {
        state.social = social;
        // Each call builds a new app stage, and the sync test treats the stages as separate
        // helpers.
        return app.buildAppStage(state).briefcaseHelper();
    }

    Session session(String id) {
        // get() throws if no session has that id.
        return state.feature("schedule").sessions().stream().filter(s -> s.id().equals(id)).findFirst().get();
    }

    ScheduleBriefcase bc(String sessionId, int minutes, boolean enabled, long timestamp) {
        ScheduleBriefcase b = ScheduleBriefcase.create(state.eventId, session(sessionId), minutes, enabled);
        // The timestamp is overwritten after create, so merge and sync outcomes depend only on
        // these numbers.
        b.timestamp = timestamp;
        return b;
    }

    @Test
    public void jsonDefaultsAndProfileSession() throws Exception {
        var lunch = session("s4");
        assertEquals(Session.builder().id("s4").title("Lunch").startTime(lunch.startTime()).endTime(lunch.endTime())
                .settings(lunch.settings()).build(), lunch);
        var mapper = app.systemComponent.getObjectMapper();
        // Serialising ProfileSession.my() and reading it back keeps the platform "Android".
        assertEquals("Android", mapper.readValue(mapper.writeValueAsString(ProfileSession.my()), ProfileSession.class).platform());
        assertEquals(session("s1"), mapper.readValue(mapper.writeValueAsString(session("s1")), Session.class));
    }

    @Test
    public void saveClearNotificationAndForEach() {
        var helper = stage(false);
        var seen = new ArrayList<List<Briefcase>>();
        helper.getBriefcaseObservable().subscribe(seen::add);
        helper.save(bc("s1", 10, true, 1));
        helper.save(bc("s1", 30, true, 2));
        helper.clearNotification(state.notifications().get(0));
        // Four lists were emitted. The last one holds the s1 record first and the cleared
        // notification's record n1 second.
        assertEquals(asList(4, "s1", "n1"), asList(seen.size(), seen.get(3).get(0).id(), seen.get(3).get(1).id()));
        var minutes = new ArrayList<Integer>();
        helper.forEach(ScheduleBriefcase.class, b -> minutes.add(b.attrs().reminder()));
        // Only one schedule record remains, with reminder 30. The second save for s1 replaced the
        // first rather than adding a record.
        assertEquals(asList(30), minutes);
    }

    @Test
    public void mergeKeepsLeftOnTiesAndAppendsRight() {
        Briefcase a1 = bc("s1", 10, true, 1), b5 = bc("s2", 10, true, 5), a3 = bc("s1", 10, true, 3),
                c2 = bc("s3", 10, true, 2), tie = bc("s2", 10, true, 5);
        // Trace: s1 appears as a1 (timestamp 1) and a3 (timestamp 3), and the later a3 wins. s2
        // has equal timestamps of 5, and the left b5 stays. s3 exists only on the right, and c2 is
        // added. The expected list reads s1, s2, s3.
        assertEquals(asList(a3, b5, c2), BriefcaseHelper.merge(new ArrayList<>(asList(b5, a1)), new ArrayList<>(asList(tie, c2, a3))));
    }

    @Test
    public void socialSavesAndSyncGoThroughTheServer() throws Exception {
        var server = BriefcaseServer.start(0);
        try {
            // The IO scheduler runs work at once on the calling thread, so network calls finish
            // inside each call. The finally block resets it.
            RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
            // Set before any stage is built, so every stage in this test uses the local server.
            state.apiUrl = "http://localhost:" + server.port();
            // This record comes from a non-social stage. The later sync returns only one record,
            // so this save did not reach the shared data.
            stage(false).save(bc("s3", 10, true, 1));
            var other = stage(true);
            other.save(bc("s2", 60, true, 5));
            var helper = stage(true);
            helper.sync();
            ShadowLooper.idleMainLooper();
            assertEquals(asList(1, 60),
                    asList(helper.getBriefcases().size(), ((ScheduleBriefcase) helper.getBriefcases().get(0)).attrs().reminder()));
            helper.save(bc("s2", 10, false, 6));
            helper.save(bc("s1", 30, true, 7));
            other.sync();
            ShadowLooper.idleMainLooper();
            // After other syncs, its s2 record shows helper's disabled update (timestamp 6 beats
            // 5), and helper's new s1 record is second.
            assertEquals(asList(false, "s1"), asList(other.getBriefcases().get(0).enabled(), other.getBriefcases().get(1).id()));
        } finally {
            RxJavaHooks.reset();
            server.stop();
        }
    }

    @Test
    public void alarmsForFutureEnabledRemindersOnly() {
        var helper = stage(false);
        asList(bc("s1", 10, true, 1), bc("s0", 10, true, 1), bc("s2", 0, true, 1),
                ScheduleBriefcase.create("other-event", session("s5"), 10, true)).forEach(helper::save);
        var reminders = app.appStageComponent().sessionReminderController().mReminderHelper;
        reminders.updateReminderNotifications();
        var alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        var alarm = alarms.peekNextScheduledAlarm();
        assertEquals(1904971800000L, alarm.getTriggerAtMs()); // s1 at 9:00 in Berlin, less 10 minutes
        // Firing the alarm's saved intent through the receiver posts a notification titled with
        // s1's title.
        new ReminderReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        assertEquals("Opening keynote",
                shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0)).getContentTitle());
        // A newer, disabled record for s1 (timestamp 2) removes its alarm on the next update.
        helper.save(bc("s1", 10, false, 2));
        reminders.updateReminderNotifications();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
