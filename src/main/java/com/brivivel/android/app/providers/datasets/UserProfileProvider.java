/*
 * Gives the user profile held in the app config state.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.profile.Profile;
import com.yheriatovych.reductor.Cursor;

public class UserProfileProvider {
    public final Cursor<AppConfigs.State> appConfigsCursor;

    public UserProfileProvider(Cursor<AppConfigs.State> appConfigsCursor) {
        this.appConfigsCursor = appConfigsCursor;
    }

    public Profile profile() {
        // Reads the state on each call, so it returns the latest profile rather than one fixed at
        // construction.
        return appConfigsCursor.getState().profile();
    }
}
