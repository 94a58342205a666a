/*
 * Fragment with no logic that holds an app-settings provider and a reductor cursor over the
 * access-settings state in public fields.
 */
package com.brivivel.android.app.fragments;

import androidx.fragment.app.Fragment;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.yheriatovych.reductor.Cursor;

public class AccessCodeFragment extends Fragment {
    public AppSettingsProvider appSettingsProvider;
    public Cursor<AccessSettings.State> accessCursor;
}
