/*
 * Guide entry with only an id and a name, filled by Jackson from "id" and "name"; GuideEntry.getId
 * makes it bookmarkable.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Exhibitor extends GuideEntry {

    @JsonCreator
    public static Exhibitor create(@JsonProperty("id") String id, @JsonProperty("name") String name) {
        return new AutoValue_Exhibitor(id, name);
    }
}
