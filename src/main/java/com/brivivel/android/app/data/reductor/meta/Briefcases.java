/*
 * Reducer and actions for the briefcase list. add and addLocal insert or replace one briefcase,
 * and merged swaps in a whole list. State wraps the list as unmodifiable, and reduce never changes
 * it in place: each change copies the list into a new State.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.yheriatovych.reductor.Action;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Briefcases {
    /**
     * Action creators whose action type strings are matched by name in reduce and in
     * BriefcaseSyncMiddleware.
     */
    public interface BriefcasesActions {
        Action add(Briefcase briefcase); // kept and sent to the server
        Action addLocal(Briefcase briefcase);
        Action sync();
        Action merged(List<Briefcase> briefcases);
    }

    public static final class State {
        public final List<Briefcase> briefcases;

        public State(List<Briefcase> briefcases) {
            // Read-only view of the given list; reduce always hands in a fresh list, so no other
            // holder can change it afterwards.
            this.briefcases = Collections.unmodifiableList(briefcases);
        }

        public List<Briefcase> briefcases() { return briefcases; }
    }

    // add/addLocal put the briefcase in place of one with the same id and type, else append it.
    public static State reduce(State state, Action action) {
        // merged replaces the whole list with the action's payload, whatever was held before.
        if (action.type.equals("merged")) return new State(action.getValue(0));
        // Other actions return the same State instance, which AppState.reduce relies on to keep
        // its own identity.
        if (!action.type.equals("add") && !action.type.equals("addLocal")) return state;
        Briefcase b = action.getValue(0);
        List<Briefcase> list = new ArrayList<>(state.briefcases);
        for (int i = 0; i < list.size(); i++) {
            // A match needs both id and type. With [(1,note),(2,note)], adding (1,file) appends
            // and gives three entries, while adding (1,note) replaces the first one.
            if (list.get(i).id().equals(b.id()) && list.get(i).type().equals(b.type())) {
                list.set(i, b);
                return new State(list);
            }
        }
        list.add(b);
        return new State(list);
    }
}
