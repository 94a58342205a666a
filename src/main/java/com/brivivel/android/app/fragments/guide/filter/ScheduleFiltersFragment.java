/*
 * Lets the user pick tracks to filter the schedule by and hands the choice back to the calling
 * activity. onViewCreated turns the "tracks" argument into one checkbox per track, tagged with
 * that track's id. onApplyClick gathers the tags of the checked boxes into a ScheduleFilterData,
 * sets it as the activity result under "filter" and finishes the activity.
 * ScheduleFilteredListFragment applies that value to each session's track list.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.Track;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleFiltersFragment extends BaseAppFragment {

    @AutoValue
    public abstract static class ScheduleFilterData implements Parcelable {
        public static ScheduleFilterData create(List<String> trackIds) {
            return new AutoValue_ScheduleFiltersFragment_ScheduleFilterData(trackIds);
        }

        public abstract List<String> trackIds();

        /**
         * An empty selection means no restriction. Otherwise a session passes if it shares at
         * least one track id with the filter: with filter [a, b], tracks [b, c] pass and [c] does
         * not.
         */
        public boolean matches(List<String> sessionTracks) {
            return trackIds().isEmpty() || !Collections.disjoint(trackIds(), sessionTracks);
        }
    }

    @BindView(R.id.filters_list)
    public LinearLayout mFiltersList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_filters;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        removeOnDestroyView = ButterKnife.bind(this, view);
        // The track id goes in the tag so onApplyClick can recover it from the checkbox alone.
        for (Track track : requireArguments().<Track>getParcelableArrayList("tracks")) {
            CheckBox box = new CheckBox(getContext());
            box.setText(track.name());
            box.setTag(track.id());
            mFiltersList.addView(box);
        }
    }

    @OnClick(R.id.apply_button)
    public void onApplyClick() {
        List<String> ids = new ArrayList<>();
        // Every child is cast to CheckBox, so the container must hold nothing else.
        for (int i = 0; i < mFiltersList.getChildCount(); i++) {
            CheckBox box = (CheckBox) mFiltersList.getChildAt(i);
            if (box.isChecked()) {
                ids.add((String) box.getTag());
            }
        }
        // An empty selection is still returned; matches treats it as showing every track.
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("filter", ScheduleFilterData.create(ids)));
        requireActivity().finish();
    }
}
