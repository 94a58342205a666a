/*
 * Shows the favorites list or an empty-state text, whichever fits, each time the adapter reports a
 * change. With no items, the message and its top icon depend on the search query captured at
 * construction. An empty query shows the plain "no favorites" text, and any other query shows a
 * "no results" text built from that query.
 */
package app.listeners.bookmarks;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.confsbya4w.R;

public class FavoritesEmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final FavoritesFragment fragment;
    public final String query;

    public FavoritesEmptyStateObserver(FavoritesFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onChanged() {
        if (fragment.favoritesAdapter.getItemCount() == 0) {
            // TextUtils.isEmpty treats both null and "" as no query, so a null query also gets the
            // plain no-favorites message and bookmark icon.
            if (TextUtils.isEmpty(query)) {
                fragment.mEmptyText.setText(R.string.no_favorites);
                fragment.mEmptyText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_no_bookmarks, 0, 0);

            } else {
                fragment.mEmptyText.setText(fragment.getString(R.string.no_results_found_for_s, query));
                fragment.mEmptyText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_search_empty, 0, 0);
            }
            fragment.mEmptyText.setVisibility(View.VISIBLE);
            fragment.mRecyclerView.setVisibility(View.GONE);
        } else {
            fragment.mEmptyText.setVisibility(View.GONE);
            fragment.mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
