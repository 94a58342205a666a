// Stands in for Reductor's Cursors (not served): a cursor over a part of another cursor's state.
package com.yheriatovych.reductor;

import rx.functions.Func1;

public final class Cursors {
    // Subscribers hear only when the mapped object changes.
    public static <S, T> Cursor<T> map(Cursor<S> cursor, Func1<S, T> f) {
        return new Cursor<T>() {
            @Override
            public T getState() {
                return f.call(cursor.getState());
            }

            @Override
            public Cancelable subscribe(StateChangeListener<T> listener) {
                Object[] last = {getState()};
                return cursor.subscribe(s -> {
                    T t = f.call(s);
                    if (t != last[0]) {
                        last[0] = t;
                        listener.onStateChanged(t);
                    }
                });
            }
        };
    }
}
