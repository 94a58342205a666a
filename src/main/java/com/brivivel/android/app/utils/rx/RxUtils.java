/*
 * Bridges a reductor Cursor to an RxJava Observable so state changes can be consumed as a stream.
 */
package com.brivivel.android.app.utils.rx;

import com.yheriatovych.reductor.Cancelable;
import com.yheriatovych.reductor.Cursor;
import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class RxUtils {
    // Emits the cursor's current state, then every new state, until unsubscribed.
    public static <S> Observable<S> asObservable(Cursor<S> cursor) {
        return Observable.unsafeCreate(subscriber -> {
            // Listens before reading the current state, so a change made in between is not lost.
            Cancelable cancelable = cursor.subscribe(subscriber::onNext);
            // Unsubscribing cancels the cursor listener.
            subscriber.add(Subscriptions.create(cancelable::cancel));
            subscriber.onNext(cursor.getState());
        });
    }
}
