package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;

/** Launcher: the drawer activity, opened at the app data's first feature. */
public class MainActivity extends BaseNavigationDrawerActivity {
}
