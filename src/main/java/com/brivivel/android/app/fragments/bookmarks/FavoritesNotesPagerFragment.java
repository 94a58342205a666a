/*
 * Container that hosts one FavoritesFragment in favorites_container and hands it its own
 * arguments, including the featureId that newInstance puts there.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

public class FavoritesNotesPagerFragment extends BaseAppFragment {

    public static FavoritesNotesPagerFragment newInstance(Context context, String featureId) {
        FavoritesNotesPagerFragment f = new FavoritesNotesPagerFragment();
        Bundle args = new Bundle();
        args.putString("featureId", featureId);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorites_pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only on first creation: after a restore the child fragment manager re-creates the child,
        // and replacing again would build a fresh copy and lose its state.
        if (savedInstanceState == null) {
            FavoritesFragment favorites = new FavoritesFragment();
            // Passes on the same arguments Bundle, so the child sees featureId under the same key.
            favorites.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.favorites_container, favorites).commit();
        }
    }
}
