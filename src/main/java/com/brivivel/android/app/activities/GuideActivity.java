/*
 * Single-fragment screen with a back-arrow toolbar. The static intent() packs the content type and
 * parameters. On a first start only, onCreate puts createFragment()'s result in the container, and
 * subclasses override createFragment to host other fragments.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;

/** Shows the content of the intent's "content_type" and "params" under a toolbar whose back arrow closes it. */
public class GuideActivity extends BaseActivity {

    public static Intent intent(Context context, ContentTypes type, Parcelable params) {
        // The enum travels as its name string.
        return new Intent(context, GuideActivity.class).putExtra("content_type", type.name()).putExtra("params", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        Toolbar toolbar = findViewById(R.id.guide_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        // On recreation the fragment manager restores the old fragment, and a new one here would
        // replace it and lose its state.
        if (savedInstanceState == null) {
            // Kept off the back stack, so Back finishes the activity instead of emptying the
            // container.
            switchContent(createFragment(), false);
        }
    }

    // SESSION and RECOMMENDED_SESSION
    public Fragment createFragment() {
        Fragment fragment = new SessionFragment();
        // content_type is not checked here, so every type gets a SessionFragment whose arguments
        // are the whole extras bundle.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
