/*
 * Dagger component interface for one app stage. The inject methods fill fragment fields, and the
 * accessors expose state cursors, the briefcase and reminder helpers, and the follow and reminder
 * controllers.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.yheriatovych.reductor.Cursor;

public interface AppStageComponent {
    void inject(SchedulePagerFragment fragment);
    void inject(SessionFragment fragment);
    /**
     * Cursor over the config part of the store's state; colorsCursor is derived from it.
     */
    Cursor<AppConfigs.State> appConfigsCursor();
    Cursor<AppearanceSettings.Colors> colorsCursor();
    BriefcaseHelper briefcaseHelper();
    ReminderHelper reminderHelper();
    SessionReminderController sessionReminderController();
    FollowBookmarkController followBookmarkController();
}
