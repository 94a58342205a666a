/*
 * Shows one day's sessions of a schedule feature in a list with a sticky header, keyed by the date
 * string dateTag. newInstance stores the feature id and date in the arguments, and onCreate
 * restores dateTag from them. onViewCreated loads the day's sessions through sessions(), attaches
 * the sticky header and forwards every scroll event, tagged with dateTag, to the parent fragment,
 * which must implement DayHost. The host can then read or restore the scroll position and ask
 * shows() whether a session is visible.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.App;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.schedule.SessionsAdapter;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.RVUtils;
import com.brivivel.android.app.widget.StickyHeaderLayout;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

import rx.functions.Action0;

public class DayFragment extends BaseAppFragment {

    /**
     * Implemented by the parent fragment; the tag is the page's date string, so the host can tell
     * the day lists apart.
     */
    public interface DayHost {
        void onSessionListScrollStateChanged(String tag, RecyclerView recyclerView, int newState);

        void onSessionListScrolled(String tag, RecyclerView recyclerView, int dx, int dy);
    }

    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.sticky_header)
    public StickyHeaderLayout mStickyHeader;

    /**
     * The LocalDate.toString text of the day, in ISO-8601 year-month-day form.
     */
    public String dateTag;
    public SessionsAdapter adapter;
    public LinearLayoutManager layoutManager;

    public static DayFragment newInstance(String featureId, LocalDate date) {
        DayFragment f = new DayFragment();
        // Set here so the field is usable at once. onCreate reads it again from the arguments
        // because a recreated fragment keeps its arguments but loses fields set on the old
        // instance.
        f.dateTag = date.toString();
        Bundle args = new Bundle();
        args.putString("featureId", featureId);
        args.putString("date", f.dateTag);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateTag = requireArguments().getString("date");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        removeOnDestroyView = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SessionsAdapter(getContext(), false);
        adapter.setSessionClickListener(s -> contentSwitcher().switchContent(ContentTypes.SESSION, SessionParams.create(s)));
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(sessions(), true);
        mStickyHeader.attach(mRecyclerView, adapter);
        // Posted so the header is updated after the list has laid out its first rows.
        mRecyclerView.post(() -> mStickyHeader.update(mRecyclerView, adapter));
        // The cast throws ClassCastException if the parent fragment does not implement DayHost.
        DayHost host = (DayHost) getParentFragment();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                host.onSessionListScrollStateChanged(dateTag, recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                host.onSessionListScrolled(dateTag, recyclerView, dx, dy);
            }
        });
    }

    /**
     * Finds the day by comparing its date text with dateTag, and returns an empty list when the
     * feature has no day with that date.
     */
    public List<Session> sessions() {
        for (Day day : App.get(getContext()).appStageComponent().appConfigsCursor().getState()
                .feature(requireArguments().getString("featureId")).days()) {
            if (day.date().toString().equals(dateTag)) {
                return day.sessions();
            }
        }
        return Collections.emptyList();
    }

    public Pair<Integer, Integer> getPositionOffset() {
        return RVUtils.getPositionOffset(mRecyclerView, layoutManager);
    }

    public void scrollToSession(Session session, Action0 done, boolean smooth) {
        // Targets the header row for the session rather than the session row itself.
        int position = adapter.getHeaderPositionFor(session);
        if (smooth) {
            // Stops with the session's header at the top, so the session itself is in view.
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        } else {
            // An instant jump puts the header exactly at the top, with no offset.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        // done is posted rather than called directly, so it runs once the current scroll request
        // has been handed to the list; it is not tied to the end of a smooth scroll animation.
        mRecyclerView.post(done::call);
    }

    /**
     * Restores a position and pixel offset, for example a pair read earlier with
     * getPositionOffset.
     */
    public void scrollToPosition(int position, int offset) {
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * A session counts as shown if its row falls between the first and last visible positions,
     * including partly visible rows. A session that is not in this day gives -1 from indexOf and
     * so returns false.
     */
    public boolean shows(Session session) {
        int position = adapter.mItems.indexOf(session);
        return position >= 0 && position >= layoutManager.findFirstVisibleItemPosition()
                && position <= layoutManager.findLastVisibleItemPosition();
    }
}
