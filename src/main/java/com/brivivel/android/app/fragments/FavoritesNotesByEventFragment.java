/*
 * Fragment with public fields and no logic: an app id, a single-mode flag, briefcase and
 * app-metadata helpers, a user-profile provider, and reductor cursors over the briefcases state
 * and the appearance colours.
 */
package com.brivivel.android.app.fragments;

import androidx.fragment.app.Fragment;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

public class FavoritesNotesByEventFragment extends Fragment {
    public String mAppId;
    public boolean isSingle;
    public BriefcaseHelper mBriefcaseHelper;
    public AppMetadataHelper mAppMetadataHelper;
    public UserProfileProvider userProfileProvider;
    public Cursor<Briefcases.State> briefcasesStateCursor;
    public Cursor<AppearanceSettings.Colors> colorsCursor;
}
