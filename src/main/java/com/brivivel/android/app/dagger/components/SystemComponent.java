/*
 * Exposes the app context, the handler that store dispatches are posted on, the JSON mapper and
 * the HTTP client.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.os.Handler;
import com.fasterxml.jackson.databind.ObjectMapper;
import okhttp3.OkHttpClient;

public interface SystemComponent {
    Context getAppContext();
    Handler getCommitHandler();
    ObjectMapper getObjectMapper();
    OkHttpClient getOkHttpClient();
}
