/*
 * Holds a user's settings as a map from setting names to values.
 */
package com.brivivel.android.app.model.profile;

import java.util.Map;

public class Profile {
    public Map<String, Object> settings;

    public Map<String, Object> settings() { return settings; }
}
