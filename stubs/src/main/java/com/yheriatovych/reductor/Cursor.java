// Stands in for Reductor's Cursor (com.yheriatovych.reductor, not served): a readable, observable state.
package com.yheriatovych.reductor;

public interface Cursor<S> {
    S getState();

    Cancelable subscribe(StateChangeListener<S> listener);
}
