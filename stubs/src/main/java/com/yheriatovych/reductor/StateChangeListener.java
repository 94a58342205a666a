// Stands in for Reductor's StateChangeListener (not served).
package com.yheriatovych.reductor;

public interface StateChangeListener<S> {
    void onStateChanged(S state);
}
