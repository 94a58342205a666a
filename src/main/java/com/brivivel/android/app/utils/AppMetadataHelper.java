/*
 * Tells whether social features are on by reading the social flag of the current app config state
 * on each call.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.yheriatovych.reductor.Cursor;

public class AppMetadataHelper {
    public final Cursor<AppConfigs.State> appConfigsCursor;

    public AppMetadataHelper(Cursor<AppConfigs.State> appConfigsCursor) {
        this.appConfigsCursor = appConfigsCursor;
    }

    public boolean isSocial() {
        return appConfigsCursor.getState().social;
    }
}
