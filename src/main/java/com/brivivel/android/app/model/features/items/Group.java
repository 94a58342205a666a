/*
 * Immutable group that holds just a name, created by Jackson from a "name" property; it has no id
 * and is not a guide entry.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Group {

    public abstract String name();

    @JsonCreator
    public static Group create(@JsonProperty("name") String name) {
        return new AutoValue_Group(name);
    }
}
