// Stands in for Reductor's Middleware (not served): wraps the next dispatcher of a store.
package com.yheriatovych.reductor;

public interface Middleware<S> {
    Dispatcher create(Store<S> store, Dispatcher next);
}
