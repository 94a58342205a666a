/*
 * Guide entry for a speaker, holding only an id and a name that Jackson fills from JSON;
 * bookmarking goes through GuideEntry.getId.
 */
package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Speaker extends GuideEntry {

    @JsonCreator
    public static Speaker create(@JsonProperty("id") String id, @JsonProperty("name") String name) {
        return new AutoValue_Speaker(id, name);
    }
}
