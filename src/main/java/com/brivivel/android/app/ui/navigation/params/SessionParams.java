/*
 * Wraps a Session as a Parcelable so it can be handed to ContentSwitcher as screen parameters.
 */
package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcelable;

import com.brivivel.android.app.model.features.items.Session;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SessionParams implements Parcelable {

    public static SessionParams create(Session session) {
        return new AutoValue_SessionParams(session);
    }

    public abstract Session session();
}
