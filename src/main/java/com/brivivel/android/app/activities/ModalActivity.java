/*
 * GuideActivity variant that rebuilds its content fragment from a class name and an arguments
 * bundle carried in the intent. It keeps the parent's toolbar and first-start check.
 */
package com.brivivel.android.app.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Hosts a fragment given by class and arguments; the fragment sets the result and finishes. */
public class ModalActivity extends GuideActivity {

    public static Intent intent(Activity activity, Fragment fragment) {
        return new Intent(activity, ModalActivity.class)
                .putExtra("fragment", fragment.getClass().getName()).putExtra("args", fragment.getArguments());
    }

    @Override
    public Fragment createFragment() {
        // The named class needs a public no-argument constructor so the fragment factory can
        // create it.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
        fragment.setArguments(getIntent().getBundleExtra("args"));
        return fragment;
    }
}
