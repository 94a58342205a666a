/*
 * Immutable track with an id and a name, read and written by Jackson and passable as a Parcelable.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcelable;
import com.brivivel.android.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonIgnoreProperties("stability") // Parcelable.getStability()
public abstract class Track implements Parcelable {
    @JsonProperty
    public abstract String id();

    @JsonProperty
    public abstract String name();

    @JsonCreator
    public static Track create(@JsonProperty("id") String id, @JsonProperty("name") String name) {
        return new AutoValue_Track(id, name);
    }

    /**
     * Builds a Track named by the localized track_none string; the Context is needed only for that
     * lookup, so the name follows the device language.
     */
    public static Track none(Context context) {
        return create("", context.getString(R.string.track_none));
    }
}
