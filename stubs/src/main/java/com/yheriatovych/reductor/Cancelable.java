// Stands in for Reductor's Cancelable (not served): ends a Cursor subscription.
package com.yheriatovych.reductor;

public interface Cancelable {
    void cancel();
}
