/*
 * Stores and reads briefcase records through a reductor store: writes are dispatched as actions,
 * and reads come back through the briefcase cursor. Whether a write uses the add or the addLocal
 * action depends on AppMetadataHelper.isSocial(), and sync() dispatches only in that social mode.
 * The static merge combines two briefcase lists by id, keeping the entry with the later timestamp.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import d.s.a.ActionCreators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

@AppStageScope
public class BriefcaseHelper {
    public final Briefcases.BriefcasesActions actionCreator;
    public final Cursor<Briefcases.State> briefcaseCursor;
    public final Dispatcher dispatcher;
    public final AppMetadataHelper appMetadataHelper;

    public BriefcaseHelper(final Cursor<Briefcases.State> briefcaseCursor,
                           final Dispatcher dispatcher,
                           final AppMetadataHelper appMetadataHelper) {
        this.actionCreator = ActionCreators.create(Briefcases.BriefcasesActions.class);
        this.briefcaseCursor = briefcaseCursor;
        this.dispatcher = dispatcher;
        this.appMetadataHelper = appMetadataHelper;
    }

    /**
     * In social mode the record is dispatched with the add action; otherwise it is dispatched with
     * addLocal.
     */
    public synchronized void save(final Briefcase briefcase) {
        if (appMetadataHelper.isSocial()) {
            dispatcher.dispatch(actionCreator.add(briefcase));
        } else {
            dispatcher.dispatch(actionCreator.addLocal(briefcase));
        }
    }

    /**
     * Goes through save, so the cleared-notification record follows the same social or local
     * routing, keyed by the notification's event and id.
     */
    public void clearNotification(final Notification notification) {
        save(NotificationClearBriefcase.create(notification.getEvent(), notification.getId()));
    }

    /**
     * Does nothing when the app is not social.
     */
    public void sync() {
        if (appMetadataHelper.isSocial()) {
            dispatcher.dispatch(actionCreator.sync());
        }
    }

    /**
     * Emits the briefcase list of each state the cursor reports.
     */
    public Observable<List<Briefcase>> getBriefcaseObservable() {
        return RxUtils.asObservable(briefcaseCursor).map(Briefcases.State::briefcases);
    }

    public synchronized List<Briefcase> getBriefcases() {
        return briefcaseCursor.getState().briefcases();
    }

    /**
     * Walks a single state snapshot and passes on only the entries whose runtime type is clazz,
     * already cast to it.
     */
    public synchronized <T extends Briefcase> void forEach(Class<T> clazz, Action1<T> f) {
        for (Briefcase briefcase : getBriefcases()) {
            if (clazz.isInstance(briefcase)) {
                f.call(clazz.cast(briefcase));
            }
        }
    }

    /**
     * Sorts both argument lists in place by timestamp, so the caller's lists are reordered.
     * Example: left [a@5, b@1] and right [a@7, c@3] are sorted to [b@1, a@5] and [c@3, a@7]. b has
     * no match and stays; a@7 beats a@5; c@3 is appended, giving [b@1, a@7, c@3]. On equal
     * timestamps the left entry wins.
     */
    public static List<Briefcase> merge(List<Briefcase> left, List<Briefcase> right) {
        final Comparator<Briefcase> comparator = Utils.compareBy(Briefcase::timestamp);

        Collections.sort(left, comparator);
        Collections.sort(right, comparator);

        final List<Briefcase> newList = new ArrayList<>();
        final List<Briefcase> remoteCurr = new ArrayList<>(right);
        for (Briefcase leftBriefcase : left) {
            String id = leftBriefcase.id();
            Briefcase selectedBriefcase = leftBriefcase;

            for (Briefcase remoteCase : remoteCurr) {
                if (!remoteCase.id().equals(id)) {
                    continue;
                }

                if (leftBriefcase.timestamp() < remoteCase.timestamp()) {
                    selectedBriefcase = remoteCase;
                }

                // Removing while iterating is allowed only because the loop breaks at once. Only
                // the first id match is consumed, so a repeated id in right is appended later as
                // well.
                remoteCurr.remove(remoteCase);
                break;
            }

            newList.add(selectedBriefcase);
        }

        // The right-only entries go after all left-derived entries, so the result is not sorted
        // overall.
        newList.addAll(remoteCurr);

        return newList;
    }
}
