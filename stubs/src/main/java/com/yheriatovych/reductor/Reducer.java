// Stands in for Reductor's Reducer (not served).
package com.yheriatovych.reductor;

public interface Reducer<S> {
    S reduce(S state, Action action);
}
