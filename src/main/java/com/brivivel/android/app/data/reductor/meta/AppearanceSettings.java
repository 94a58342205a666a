/*
 * Converts the config's three colour strings into Android colour ints once, when Jackson builds
 * the object.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.graphics.Color;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class AppearanceSettings {
    public static final class Colors {
        public final int background;
        public final int text;
        public final int foreground;

        /**
         * Jackson passes the JSON string values here. Color.parseColor turns "#FF0000" into
         * 0xFFFF0000 and throws IllegalArgumentException for an unknown colour, which makes the
         * whole config fail to deserialize.
         */
        @JsonCreator
        public Colors(@JsonProperty("background") String background, @JsonProperty("text") String text,
                      @JsonProperty("foreground") String foreground) {
            this.background = Color.parseColor(background);
            this.text = Color.parseColor(text);
            this.foreground = Color.parseColor(foreground);
        }

        public int background() { return background; }
        public int text() { return text; }
        public int foreground() { return foreground; }
    }
}
