/*
 * Fragment holding a FollowBookmarkController and a LikesListPresenter in public fields, with no
 * behaviour of its own.
 */
package com.brivivel.android.app.fragments;

import androidx.fragment.app.Fragment;
import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

public class LikesListFragment extends Fragment {
    public FollowBookmarkController mBookmarkController;
    public LikesListPresenter presenter;
}
