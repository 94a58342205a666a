/*
 * Schedule list limited to bookmarked sessions, under a favourites title. Each showSessions call
 * re-attaches an empty-state observer for the current query to the inherited adapter and refreshes
 * the reminder controller. It then lists the sessions that are both bookmarked and match the
 * query. onStart runs it again with the trimmed search text.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.App;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.schedule.SessionsAdapter;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import app.listeners.bookmarks.FavoritesEmptyStateObserver;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends ScheduleFilteredListFragment {

    public SessionsAdapter favoritesAdapter;
    public FavoritesEmptyStateObserver emptyStateObserver;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle(R.string.schedule_favorites);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bookmarks may have changed on another screen.
        showSessions(mSearchEdit.getText().toString().trim());
    }

    @Override
    public void showSessions(String query) {
        // The old observer is removed first, so only one observer stays attached, bound to the
        // newest query.
        if (emptyStateObserver != null) {
            favoritesAdapter.unregisterAdapterDataObserver(emptyStateObserver);
        }
        // Reuses the adapter from the superclass; favoritesAdapter is an alias, not a second
        // adapter.
        favoritesAdapter = adapter;
        emptyStateObserver = new FavoritesEmptyStateObserver(this, query);
        favoritesAdapter.registerAdapterDataObserver(emptyStateObserver);
        SessionReminderController bookmarks = App.get(getContext()).appStageComponent().sessionReminderController();
        // Refreshed before the loop reads isBookmarked.
        bookmarks.update();
        List<Session> found = new ArrayList<>();
        for (Session s : allSessions()) {
            // With query "ai", a bookmarked session that matches is kept, while a bookmarked one
            // that does not match and a matching one that is not bookmarked are both dropped.
            if (bookmarks.isBookmarked(s.id()) && matches(s, query)) {
                found.add(s);
            }
        }
        favoritesAdapter.setItems(found, true);
    }
}
