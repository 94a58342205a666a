/*
 * Guide entry for a sponsor with an id, a name and an optional level, all filled by Jackson from
 * JSON.
 */
package com.brivivel.android.app.model.features.items;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Sponsor extends GuideEntry {

    /**
     * Null when the JSON carries no "level" property.
     */
    @Nullable
    public abstract String level();

    @JsonCreator
    public static Sponsor create(@JsonProperty("id") String id, @JsonProperty("name") String name, @JsonProperty("level") String level) {
        return new AutoValue_Sponsor(id, name, level);
    }
}
