/*
 * Shows one session's details together with a paged row of recommended sessions.
 * setupSessionRecommendations builds the recommendations strip: snap paging, a dot indicator, an
 * adapter whose clicks go to the presenter, and a scroll listener on the outer scroll view. If the
 * user profile allows it, onViewCreated then subscribes to the presenter, which delivers lists
 * through onRecommendationsUpdated. Sessions the user discards on a recommended-session screen
 * return through onActivityResult into discardedSessions. A task posted in onStart then removes
 * them from the adapter, or reloads the adapter when there are none. onStop cancels that task and
 * onDestroyView removes the scroll listener.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.widget.DefaultItemAnimator;
import com.brivivel.android.app.widget.RecyclerViewDotsIndicator;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;

import com.brivivel.android.app.listeners.schedule.RecommendationsScrollListener;
import com.brivivel.android.app.listeners.schedule.SessionScrollChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

public class SessionFragment extends BaseSessionFragment {
    /**
     * Marks results from the recommended-session screen that showRecommendedSession opens.
     */
    public static final int RECOMMENDED_SESSION_REQUEST_CODE = 101;

    @BindView(R.id.scroll_view)
    public NestedScrollView vScrollView;
    @BindView(R.id.session_recommendations_pager)
    public RecyclerView vSessionRecommendationsPager;
    @BindView(R.id.indicator)
    public RecyclerViewDotsIndicator vIndicator;
    @BindView(R.id.session_recommendations_container)
    public LinearLayout vSessionRecommendationsContainer;
    public SessionReminderController reminderController;
    public UserProfileProvider userProfileProvider;

    public SessionRecommendationsAdapter sessionRecommendationsAdapter;
    public int dBetweenRecommendationsMargin;
    public int recommendationsPagerLeftRightPadding;
    /**
     * Ids of discarded recommendations. Nothing here clears it, so once it holds an id, each later
     * onStart removes sessions instead of reloading.
     */
    public List<String> discardedSessions = new ArrayList<>();
    /**
     * Kept so onStop can remove the pending task from the pager.
     */
    public Runnable recommendationsTask;
    /**
     * Kept so onDestroyView can remove the same listener instance.
     */
    public SessionScrollChangedListener scrollChangedListener;

    /**
     * Must run before any recommendations arrive, because onRecommendationsUpdated and the onStart
     * task both use the adapter created here.
     */
    private void setupSessionRecommendations() {
        // set margin

        vSessionRecommendationsPager.addItemDecoration(new BetweenItemsDecoration(dBetweenRecommendationsMargin));

        // add snap
        final SnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles the horizontal list on one card at a time, and both the scroll
        // listener and the indicator read their position from it.
        snapHelper.attachToRecyclerView(vSessionRecommendationsPager);
        // The layout manager is read at this moment, so the list must already have one; the
        // listener keeps that instance.
        vSessionRecommendationsPager.addOnScrollListener(
                new RecommendationsScrollListener(this, snapHelper,
                        vSessionRecommendationsPager.getLayoutManager()));
        // set adapter

        sessionRecommendationsAdapter = new SessionRecommendationsAdapter(
                getContext(),
                reminderController,
                session -> {
                    // A click only informs the presenter; opening the session happens wherever the
                    // presenter calls showRecommendedSession.
                    presenter.onRecommendedSessionClicked(session);
                },
                recommendationsPagerLeftRightPadding);

        vSessionRecommendationsPager.setAdapter(sessionRecommendationsAdapter);

        // Attached after setAdapter, with the same adapter the pager uses for its item count.
        vIndicator.attachToSnapHelper(
                snapHelper,
                vSessionRecommendationsPager,
                sessionRecommendationsAdapter);

        vSessionRecommendationsPager.setItemAnimator(new DefaultItemAnimator());

        vScrollView.getViewTreeObserver().addOnScrollChangedListener(
                scrollChangedListener = new SessionScrollChangedListener(this));
    }

    /**
     * Zero recommendations hide the whole container. Exactly one hides only the dots, since there
     * is nothing to page through. Two or more show both.
     */
    private void updateRecommendationWidgetsVisibility() {
        vSessionRecommendationsContainer.setVisibility(
                sessionRecommendationsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE
        );
        vIndicator.setVisibility(sessionRecommendationsAdapter.getItemCount() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handler sees every result before the discard check.
        activityResultHandler.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECOMMENDED_SESSION_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            // The id is appended without checks, so the same id can appear twice, and a missing
            // extra adds null.
            String discardedSessionId = data.getExtras().getString("discarded_session");
            discardedSessions.add(discardedSessionId);
        }
    }

    @Override
    public void onRecommendationsUpdated(List<Session> sessions, int index) {
        sessionRecommendationsAdapter.setSessions(sessions, index);

        updateRecommendationWidgetsVisibility();

        // Lets the base class lay the page out again now that the recommendations container may
        // have changed visibility.
        refreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshes the reminder controller, which the recommendations adapter also holds.
        reminderController.update();

        // The discard check happens when the task runs, 650 ms after onStart, not at onStart
        // itself. Ids that a result adds in that window are therefore still seen.
        vSessionRecommendationsPager.postDelayed(recommendationsTask = () -> {
            if (!discardedSessions.isEmpty()) {
                sessionRecommendationsAdapter.removeSessions(discardedSessions);
            } else {
                sessionRecommendationsAdapter.reload();
            }
            updateRecommendationWidgetsVisibility();
        }, 650);
    }

    @Override
    public void onStop() {
        // the task must not run once the views are unbound
        vSessionRecommendationsPager.removeCallbacks(recommendationsTask);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // the view has left the window by now, whose observer still holds the listener
        requireActivity().getWindow().getDecorView().getViewTreeObserver()
                .removeOnScrollChangedListener(scrollChangedListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Profile profile = userProfileProvider.profile();
        // Pixel size of normal_margin, used both as the gap between cards and as the pager's side
        // padding.
        dBetweenRecommendationsMargin = getResources().getDimensionPixelSize(R.dimen.normal_margin);
        recommendationsPagerLeftRightPadding = dBetweenRecommendationsMargin;
        // Set up before subscribing, so the adapter exists when the first update arrives.
        setupSessionRecommendations();
        // subscribe unless the profile settings disable session recommendations
        if (profile != null
                && !Boolean.parseBoolean((String) profile.settings().get("disable_schedule_session_recommendations"))) {
            // addSubscription ties the subscription to the base class, which owns its release.
            addSubscription(presenter.subscribeToRecommendations(sessionId));
        }
    }

    @Override
    public void showRecommendedSession(Session session) {
        // Opens the session for a result under RECOMMENDED_SESSION_REQUEST_CODE, so a discard
        // comes back through onActivityResult.
        contentSwitcher().switchContentForResult(ContentTypes.RECOMMENDED_SESSION,
                SessionParams.create(session), RECOMMENDED_SESSION_REQUEST_CODE);
    }

    @Override
    public String formatSessionTimeRange(Session session) {
        // Start and end times are formatted separately as local times.
        final String dateStart = TimeUtils.formatLocalTime(getActivity(), session.startTime());
        final String dateEnd = TimeUtils.formatLocalTime(getActivity(), session.endTime());

        final DateTimeFormatter dfDate = TimeUtils.monthDayFormatter(getContext());
        // Only the start date is shown, followed by the two times, so a session that runs past
        // midnight shows just its start date.
        return String.format("%s, %s - %s", session.startTime().format(dfDate), dateStart, dateEnd);
    }

    @Override
    public String getSessionTitle(Session session) {
        return session.title();
    }
}
