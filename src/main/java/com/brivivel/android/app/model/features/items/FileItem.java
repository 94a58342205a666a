package com.brivivel.android.app.model.features.items;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FileItem implements Parcelable {
    public abstract String id();

    public abstract String name();

    public abstract String url();

    @JsonCreator
    public static FileItem create(@JsonProperty("id") String id, @JsonProperty("name") String name,
                                  @JsonProperty("url") String url) {
        return new AutoValue_FileItem(id, name, url);
    }
}
