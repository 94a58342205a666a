/*
 * Shows a searchable list of one schedule feature's sessions, optionally narrowed by a track
 * filter carried in the fragment arguments. create stores the feature id and filter there.
 * onViewCreated binds the views, sets up the adapter and a text watcher, then calls showSessions
 * with an empty query so the first list appears at once. Each edit reruns showSessions, which
 * re-reads the feature through feature() and allSessions(), keeps the sessions that pass both the
 * track filter and matches, and hands them to the adapter. createFiltersFragment builds the
 * companion ScheduleFiltersFragment from the tracks those sessions actually use.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.App;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.schedule.SessionsAdapter;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFilteredListFragment extends BaseAppFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.search_edit)
    public EditText mSearchEdit;
    @BindView(R.id.empty_text)
    public TextView mEmptyText;
    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    public SessionsAdapter adapter;

    /**
     * Delegates with a null filter, which showSessions treats as no track restriction.
     */
    public static ScheduleFilteredListFragment create(String featureId) {
        return create(featureId, null);
    }

    /**
     * The "featureId" and "filter" keys are read back by feature() and showSessions, so the names
     * here and there must stay in step; filter may be null.
     */
    public static ScheduleFilteredListFragment create(String featureId, ScheduleFiltersFragment.ScheduleFilterData filter) {
        ScheduleFilteredListFragment f = new ScheduleFilteredListFragment();
        Bundle args = new Bundle();
        args.putString("featureId", featureId);
        args.putParcelable("filter", filter);
        f.setArguments(args);
        return f;
    }

    /**
     * Only tracks that at least one of the given sessions refers to are offered. The list is
     * wrapped in an ArrayList because putParcelableArrayList takes that type.
     */
    public static ScheduleFiltersFragment createFiltersFragment(List<Session> sessions, ScheduleFeature feature, Context context) {
        ScheduleFiltersFragment f = new ScheduleFiltersFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("tracks", new ArrayList<>(ScheduleFiltersHelper.tracks(sessions, feature)));
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sessions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views must be bound before any of the view fields below are touched.
        removeOnDestroyView = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SessionsAdapter(getContext(), true);
        // Tapping a row opens that session's detail content through the content switcher.
        adapter.setSessionClickListener(s -> contentSwitcher().switchContent(ContentTypes.SESSION, SessionParams.create(s)));
        mRecyclerView.setAdapter(adapter);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed so surrounding spaces do not block a match; " keynote "
                // searches the same as "keynote".
                showSessions(s.toString().trim());
            }
        });
        mToolbar.setTitle(feature().name());
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.setNavigationOnClickListener(v -> closeFragment());
        // First fill: an empty query matches every session (see matches), so only the track filter
        // narrows this list.
        showSessions("");
    }

    public void showSessions(String query) {
        // The filter is read from the arguments on each call; it is null when the fragment was
        // made with the one-argument create, and then every track passes.
        ScheduleFiltersFragment.ScheduleFilterData filter = requireArguments().getParcelable("filter");
        List<Session> found = new ArrayList<>();
        for (Session s : allSessions()) {
            if ((filter == null || filter.matches(s.track())) && matches(s, query)) {
                found.add(s);
            }
        }
        adapter.setItems(found, true);
        // The message text is set on every call, but it is only shown when nothing was found.
        mEmptyText.setText(getString(R.string.no_results_found_for_s, query));
        mEmptyText.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks the feature up by the stored id in the current config state on every call, so each
     * search uses whatever state is current at that moment.
     */
    public ScheduleFeature feature() {
        return App.get(getContext()).appStageComponent().appConfigsCursor().getState()
                .feature(requireArguments().getString("featureId"));
    }

    /**
     * Concatenates each day's sessions in the order that feature().days() returns the days.
     */
    public List<Session> allSessions() {
        List<Session> sessions = new ArrayList<>();
        for (Day day : feature().days()) {
            sessions.addAll(day.sessions());
        }
        return sessions;
    }

    /**
     * Case-insensitive substring test over the non-null entries of searchBy. For example, "AI"
     * matches the title "Fair play", because "fair play" contains "ai". An empty query is
     * contained in any string, so it matches on the first non-null entry. The final return also
     * makes an empty query match sessions that have no non-null text.
     */
    public static boolean matches(Session session, String query) {
        for (String text : session.searchBy()) {
            if (text != null && text.toLowerCase().contains(query.toLowerCase())) {
                return true;
            }
        }
        return query.isEmpty();
    }
}
