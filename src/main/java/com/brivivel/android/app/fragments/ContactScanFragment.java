/*
 * Fragment whose only member is a public UserAttendeeProvider field.
 */
package com.brivivel.android.app.fragments;

import androidx.fragment.app.Fragment;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;

public class ContactScanFragment extends Fragment {
    public UserAttendeeProvider userAttendeeProvider;
}
