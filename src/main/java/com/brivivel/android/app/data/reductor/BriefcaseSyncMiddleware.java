/*
 * Store middleware that lets every action pass through the rest of the chain first and then, for
 * sync or add, pushes the briefcase list to the event's server endpoint. The HTTP call runs on an
 * Rx io thread. The server's list is merged with the store's current list and dispatched as a
 * merged action on the commit handler. That merge reads the store again at that moment, so
 * briefcases added while the request was in flight are included. A merged action matches neither
 * sync nor add, so it does not start another round.
 */
package com.brivivel.android.app.data.reductor;

import android.os.Handler;
import android.util.Log;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Middleware;
import com.yheriatovych.reductor.Store;
import d.s.a.ActionCreators;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

// On sync or add: sends the local briefcases to the server, merges its answer on the commit handler.
public class BriefcaseSyncMiddleware implements Middleware<AppState> {
    /**
     * One type token serves both for writing the request body and for reading the response.
     */
    static final TypeReference<List<Briefcase>> LIST = new TypeReference<List<Briefcase>>() {};
    public final OkHttpClient client;
    public final ObjectMapper mapper;
    public final Handler commitHandler;
    /**
     * Used only to build the merged action that carries the combined list back into the store.
     */
    public final Briefcases.BriefcasesActions actions = ActionCreators.create(Briefcases.BriefcasesActions.class);

    public BriefcaseSyncMiddleware(OkHttpClient client, ObjectMapper mapper, Handler commitHandler) {
        this.client = client;
        this.mapper = mapper;
        this.commitHandler = commitHandler;
    }

    @Override
    public Dispatcher create(Store<AppState> store, Dispatcher next) {
        return action -> {
            // Forwarded first so the reducer has already applied an add before the state is read
            // for the upload.
            next.dispatch(action);
            String type = ((Action) action).type;
            if (type.equals("sync") || type.equals("add")) sync(store);
        };
    }

    /**
     * Config and local list are captured on the dispatching thread before the request starts, so
     * the upload sends the list as it was right after the triggering action.
     */
    void sync(Store<AppState> store) {
        AppConfigs.State config = store.getState().config;
        // With apiUrl A and eventId 7 this gives A/events/7/briefcases.
        String url = config.apiUrl + "/events/" + config.eventId + "/briefcases";
        List<Briefcase> local = store.getState().briefcases.briefcases;
        // Failures in the request or the parse are logged under the BriefcaseSync tag and dropped;
        // no retry is scheduled and the store is left unchanged.
        Observable.fromCallable(() -> post(url, local)).subscribeOn(Schedulers.io())
                .subscribe(remote -> commitHandler.post(() -> store.dispatch(actions.merged(BriefcaseHelper.merge(
                                new ArrayList<>(store.getState().briefcases.briefcases), new ArrayList<>(remote))))),
                        e -> Log.w("BriefcaseSync", e));
    }

    /**
     * Posts the list as a JSON body and blocks until the response arrives, which is why sync only
     * calls it inside fromCallable on the io scheduler. The status code is not checked; whatever
     * body comes back is parsed as a briefcase list. A parse failure reaches the error callback in
     * sync. The try-with-resources closes the response.
     */
    List<Briefcase> post(String url, List<Briefcase> local) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mapper.writerFor(LIST).writeValueAsBytes(local));
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return mapper.readValue(response.body().byteStream(), LIST);
        }
    }
}
