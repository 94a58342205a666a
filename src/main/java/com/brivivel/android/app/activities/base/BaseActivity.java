/*
 * Base activity that swaps fragments into the container view and forwards permission results to
 * the shared helper.
 */
package com.brivivel.android.app.activities.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.PermissionsHelper;

public class BaseActivity extends AppCompatActivity {

    public void switchContent(Fragment fragment) {
        // Defaults to adding the swap to the back stack, so Back restores the previous fragment.
        switchContent(fragment, true);
    }

    public void switchContent(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            t.addToBackStack(null);
        }
        // commit() runs asynchronously and throws if it is called after the activity has saved its
        // state.
        t.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
