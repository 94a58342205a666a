/*
 * Fragment whose sole member is a public MentionAttendeesPresenter field, without logic.
 */
package com.brivivel.android.app.fragments;

import androidx.fragment.app.Fragment;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

public class MentionsFragment extends Fragment {
    public MentionAttendeesPresenter presenter;
}
