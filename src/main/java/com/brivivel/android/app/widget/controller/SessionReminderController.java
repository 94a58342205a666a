/*
 * Tracks which sessions are bookmarked in the inherited bookmarks map, keyed by session id, along
 * with each bookmark's reminder minutes. onBookmarkClicked is the entry point. Removing may first
 * ask for confirmation, adding a session that has not started asks for a reminder interval, and
 * adding a past session uses zero minutes. Every change goes through setReminder, which updates
 * the map, saves a ScheduleBriefcase, reports additions and refreshes reminder notifications,
 * while bindBookmarkButton, isBookmarked and getReminderMinutes read the same map.
 */
package com.brivivel.android.app.widget.controller;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.utils.Utils;

import app.widget.dialogs.ConfirmRemoveClickListener;

import java.util.List;

import org.threeten.bp.LocalDateTime;

import rx.functions.Action0;
import rx.functions.Action1;

public class SessionReminderController extends BaseBookmarkController<Session, ScheduleBriefcase> {

    public final KeenHelper mKeenHelper;
    public final ReminderHelper mReminderHelper;

    public SessionReminderController(BriefcaseHelper briefcaseHelper,
                                     @BriefcaseEventId String briefcaseEventId,
                                     KeenHelper keenHelper,
                                     ReminderHelper reminderHelper) {
        
        super(briefcaseHelper, briefcaseEventId);
        mKeenHelper = keenHelper;
        mReminderHelper = reminderHelper;
        update();
    }

    @Override
    public Class<ScheduleBriefcase> getBriefcaseClass() {
        return ScheduleBriefcase.class;
    }

    /**
     * Clearing the tint in the else branch keeps a view that earlier showed a bookmarked session
     * from keeping the blue filter.
     */
    public void bindBookmarkButton(Session item, ImageView view) {
        ScheduleBriefcase briefcase = this.bookmarks.get(item.getId());
        if (briefcase != null) {
            view.setImageResource(R.drawable.ic_bookmark_active);
            view.setColorFilter(view.getContext().getResources().getColor(R.color.ocean_blue));
        } else {
            view.setImageResource(R.drawable.ic_bookmark);
            view.clearColorFilter();
        }
    }

    public boolean isBookmarked(String itemId) {
        return bookmarks.get(itemId) != null;
    }

    public void onBookmarkClicked(final Session session, final Context context, final Action1<Boolean> callback,
                                  final boolean removeWithoutConfirmation) {

        // An existing entry means the click removes the bookmark, always with zero minutes and
        // enabled false, and then reports false to the callback.
        ScheduleBriefcase briefcase = bookmarks.get(session.getId());
        if (briefcase != null) {
            if (removeWithoutConfirmation) {
                setReminder(session, 0, false);
                callback.call(false);
            } else {
                showConfirmRemoveReminderDialog(session, context, new Action0() {
                    @Override
                    public void call() {
                        setReminder(session, 0, false);
                        callback.call(false);
                    }
                });
            }
        } else {
            // allowRemove is the inverse of personalized. For personalized sessions the last
            // button becomes Cancel and bookmarks nothing, so the callback is never called.
            if (isFutureSession(session)) {
                showReminderDialog(context, new Action1<Integer>() {
                    @Override
                    public void call(Integer minutes) {
                        setReminder(session, minutes, true);
                        callback.call(true);
                    }
                }, !session.settings().personalized());
            } else {
                // A session that has already started is bookmarked at once with zero minutes and
                // no dialog.
                setReminder(session, 0, true);
                callback.call(true);
            }
        }
    }

    /**
     * The briefcase is built and saved for removals too, carrying enabled false, while the
     * in-memory map drops the id. Only additions are reported, and notifications are refreshed
     * after the map and the save have changed.
     */
    private void setReminder(final Session session, int minutes, boolean enabled) {
        String id = session.getId();
        ScheduleBriefcase briefcase = ScheduleBriefcase
                .create(briefcaseEventId, session, minutes, enabled);
        if (enabled) {
            bookmarks.put(id, briefcase);
        } else {
            bookmarks.remove(id);
        }
        briefcaseHelper.save(briefcase);
        if (enabled) {
            mKeenHelper.reportFavorite(id, minutes);
        }
        mReminderHelper.updateReminderNotifications();
    }

    /**
     * A return of -1 means not bookmarked, which callers can tell apart from a bookmark with zero
     * minutes, such as a past session added through onBookmarkClicked.
     */
    public int getReminderMinutes(Session session) {
        ScheduleBriefcase briefcase = bookmarks.get(session.getId());
        if (briefcase == null) {
            return -1;
        } else {
            return briefcase.attrs().reminder();
        }
    }

    /**
     * Each view in holder.buttons gets a minutes value by position from minuteChoices: 10, 30, 60,
     * then 0.
     */
    private void showReminderDialog(Context context, final Action1<Integer> minutesCallback,
                                    final boolean allowRemove) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_session_reminder, null);
        DialogViewHolder holder = new DialogViewHolder(view);
        // The drawable reset runs only on API 17 and up, where setCompoundDrawablesRelative
        // exists.
        if (!allowRemove) {
            holder.neutralBtn.setText(android.R.string.cancel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.neutralBtn.setCompoundDrawablesRelative(null, null, null, null);
            }
        }

        builder.setView(view);
        final Dialog dialog = builder.create();

        // the last button only closes the dialog when allowRemove is false
        final int[] minuteChoices = new int[]{
                10, 30, 60, 0
        };

        ViewCollections.run(
                holder.buttons,
                (button, i) -> {
                    // holder.buttons must hold at most four views, or minuteChoices[i]
                    // throws ArrayIndexOutOfBoundsException.
                    int minutes = minuteChoices[i];
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With four choices the test is i < 3, so buttons 0 to 2 report 10, 30
                            // or 60. Index 3 reports 0 only when allowRemove is true.
                            if (allowRemove || i < (minuteChoices.length - 1)) {
                                minutesCallback.call(minutes);
                            }
                            dialog.dismiss();
                        }
                    });
                });

        dialog.show();

        Window window = dialog.getWindow();
        // The width is set after show(), fixed at 300 dp converted to pixels, and the window's
        // current height is kept.
        window.setLayout(Utils.dipToPixels(context, 300f), window.getAttributes().height);

    }

    private boolean isFutureSession(Session session) {
        // isAfter is strict, so a session starting exactly now counts as already started and gets
        // no interval dialog.
        return session.startTime().isAfter(LocalDateTime.now(session.settings().zoneId()));
    }

    private void showConfirmRemoveReminderDialog(final Session session, Context context, final Action0 callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Personalized sessions get reminder wording and others get favorites wording. Only the
        // positive button runs the callback, through ConfirmRemoveClickListener.
        builder.setTitle(session.settings().personalized()? R.string.remove_from_reminders_session_dialog_title : R.string.remove_from_favorites_session_dialog_title);
        builder.setMessage(session.settings().personalized()? R.string.remove_from_reminders_session_dialog_message : R.string.remove_from_favorites_session_dialog_message);
        builder.setPositiveButton(R.string.remove, new ConfirmRemoveClickListener(callback));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }

    /**
     * The neutral button is bound twice, alone as neutralBtn and as the fourth entry of buttons,
     * so one view gets both the Cancel text and the zero-minute choice.
     */
    static class DialogViewHolder {
        @BindView(R.id.neutral_btn)
        public TextView neutralBtn;
        @BindViews({R.id.btn_10, R.id.btn_30, R.id.btn_60, R.id.neutral_btn})
        public List<View> buttons;

        public DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
