/*
 * Reports which recommendation card the list settled on: once scrolling stops, it asks the
 * SnapHelper for the snapped view and passes that view's position to the fragment's presenter.
 */
package com.brivivel.android.app.listeners.schedule;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.brivivel.android.app.fragments.schedule.SessionFragment;

public class RecommendationsScrollListener extends RecyclerView.OnScrollListener {
    public final SessionFragment fragment;
    public final SnapHelper snapHelper;
    public final RecyclerView.LayoutManager layoutManager;

    public RecommendationsScrollListener(SessionFragment fragment, SnapHelper snapHelper,
            RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The snapped view is looked up on every state change but used only when idle; a null
        // result, such as with no cards, reports nothing.
        View snapped = snapHelper.findSnapView(layoutManager);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapped != null) {
            fragment.presenter.onRecommendationsScrolled(layoutManager.getPosition(snapped));
        }
    }
}
