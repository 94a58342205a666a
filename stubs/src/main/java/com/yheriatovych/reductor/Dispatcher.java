// Stands in for Reductor's Dispatcher (not served).
package com.yheriatovych.reductor;

public interface Dispatcher {
    void dispatch(Object action);
}
