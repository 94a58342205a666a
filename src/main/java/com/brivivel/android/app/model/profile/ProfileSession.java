package com.brivivel.android.app.model.profile;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class ProfileSession implements Parcelable {

    public abstract String name();

    public abstract String token();

    public abstract String platform();

    public abstract boolean current();

    public abstract Date latestActivity();

    /**
     * Entry for this device, stamped with the current time. Arguments follow the generated
     * constructor's order, which is the accessor order above.
     */
    public static ProfileSession my() {
        return new AutoValue_ProfileSession("", "", "Android", true, new Date());
    }

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_ProfileSession.JacksonModule();
    }
}
