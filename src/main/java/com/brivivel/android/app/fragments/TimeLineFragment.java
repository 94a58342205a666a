/*
 * Opens the schedule list on the first schedule feature of the app config, reusing the arguments
 * that ScheduleFilteredListFragment.create builds for that feature's id.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;

import com.brivivel.android.app.App;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;

public class TimeLineFragment extends ScheduleFilteredListFragment {

    /**
     * Reads the config from the store at call time; get(0) throws when the config lists no
     * features.
     */
    public static TimeLineFragment newInstance(Context context) {
        TimeLineFragment f = new TimeLineFragment();
        f.setArguments(create(App.get(context).appStageComponent().appConfigsCursor().getState()
                .features().get(0).id()).getArguments());
        return f;
    }
}
