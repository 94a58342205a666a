/*
 * Immutable map booth that Jackson builds from JSON and that can be passed on as a Parcelable;
 * contains tests a point against its area.
 */
package com.brivivel.android.app.model.features.items;

import android.graphics.PointF;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Booth implements Parcelable {

    @JsonCreator
    public static Booth create(@JsonProperty("name") String name, @JsonProperty("x") int x, @JsonProperty("y") int y,
                               @JsonProperty("size") int size) {
        return new AutoValue_Booth(name, x, y, size);
    }

    public abstract String name();

    public abstract int x();

    public abstract int y();

    public abstract int size();

    public boolean contains(PointF p) {
        // Treats the booth as a square of side size centred on (x, y), edges included; e.g. x=100,
        // size=20 accepts p.x=110 (10*2=20) but not 111.
        return Math.abs(p.x - x()) * 2 <= size() && Math.abs(p.y - y()) * 2 <= size();
    }
}
