/*
 * Dagger module that holds the application context and builds system-wide objects. Every provide
 * method except the context one makes a new object on each call. The object mapper handles the
 * session, session settings and profile session types, plus the ThreeTen date and time types.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule;
import okhttp3.OkHttpClient;

public class SystemModule {
    public final Context context;

    public SystemModule(Context context) {
        this.context = context;
    }

    public Context provideAppContext() {
        return context;
    }

    public Handler provideCommitHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public ObjectMapper provideJacksonObjectMapper() {
        return new ObjectMapper().registerModule(Session.jacksonModule()).registerModule(Session.Settings.jacksonModule())
                .registerModule(ProfileSession.jacksonModule()).registerModule(new ThreeTenModule());
    }

    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }
}
