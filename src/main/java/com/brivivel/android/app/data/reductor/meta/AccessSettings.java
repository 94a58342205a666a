/*
 * Container for the access-settings state type, which has no fields.
 */
package com.brivivel.android.app.data.reductor.meta;

public final class AccessSettings {
    public static final class State {
    }
}
