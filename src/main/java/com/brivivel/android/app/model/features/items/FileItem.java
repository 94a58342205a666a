/*
 * Immutable downloadable file with an id, a display name and a URL, read and written by Jackson
 * and passable as a Parcelable; Utils.downloadFileItem downloads it by url and name.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonIgnoreProperties("stability") // Parcelable.getStability()
public abstract class FileItem implements Parcelable {
    /**
     * Annotating the accessors makes Jackson write these three properties under their plain names.
     */
    @JsonProperty
    public abstract String id();

    @JsonProperty
    public abstract String name();

    @JsonProperty
    public abstract String url();

    @JsonCreator
    public static FileItem create(@JsonProperty("id") String id, @JsonProperty("name") String name,
                                  @JsonProperty("url") String url) {
        return new AutoValue_FileItem(id, name, url);
    }
}
