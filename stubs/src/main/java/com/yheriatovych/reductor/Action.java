// Stands in for Reductor's Action (not served): a type plus the action creator's arguments.
package com.yheriatovych.reductor;

public final class Action {
    public final String type;
    public final Object[] values;

    public Action(String type, Object... values) {
        this.type = type;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(int i) {
        return (T) values[i];
    }
}
