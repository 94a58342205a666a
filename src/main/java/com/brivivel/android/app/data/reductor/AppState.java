/*
 * Immutable root state of the store: the loaded config plus the briefcases slice. Only the
 * briefcases slice is ever reduced.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.yheriatovych.reductor.Action;
import java.util.Collections;

public final class AppState {
    public final AppConfigs.State config;
    public final Briefcases.State briefcases;

    public AppState(AppConfigs.State config, Briefcases.State briefcases) {
        this.config = config;
        this.briefcases = briefcases;
    }

    /**
     * Starts with an empty briefcase list; briefcases arrive later through add, addLocal or merged
     * actions.
     */
    public static AppState initial(AppConfigs.State config) {
        return new AppState(config, new Briefcases.State(Collections.emptyList()));
    }

    /**
     * When Briefcases.reduce returns the same instance, meaning any action other than add,
     * addLocal or merged, the very same AppState comes back, so an unchanged state keeps its
     * identity.
     */
    public static AppState reduce(AppState state, Action action) {
        Briefcases.State b = Briefcases.reduce(state.briefcases, action);
        return b == state.briefcases ? state : new AppState(state.config, b);
    }
}
