// Stands in for Reductor's Store (not served): middlewares, then the reducer; listeners hear each new state object.
package com.yheriatovych.reductor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store<S> implements Cursor<S>, Dispatcher {
    private final List<StateChangeListener<S>> listeners = new CopyOnWriteArrayList<>();
    private final Reducer<S> reducer;
    private final Dispatcher chain;
    private volatile S state;

    private Store(Reducer<S> reducer, S initial, Middleware<S>[] middlewares) {
        this.reducer = reducer;
        state = initial;
        Dispatcher d = this::reduce;
        for (int i = middlewares.length - 1; i >= 0; i--) d = middlewares[i].create(this, d);
        chain = d;
    }

    @SafeVarargs
    public static <S> Store<S> create(Reducer<S> reducer, S initial, Middleware<S>... middlewares) {
        return new Store<>(reducer, initial, middlewares);
    }

    // Listeners are called outside the lock, so they and middlewares may take their own locks.
    private void reduce(Object action) {
        S old, next;
        synchronized (this) {
            old = state;
            next = state = reducer.reduce(old, (Action) action);
        }
        if (next != old) for (StateChangeListener<S> l : listeners) l.onStateChanged(next);
    }

    @Override
    public void dispatch(Object action) {
        chain.dispatch(action);
    }

    @Override
    public S getState() {
        return state;
    }

    @Override
    public Cancelable subscribe(StateChangeListener<S> listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
