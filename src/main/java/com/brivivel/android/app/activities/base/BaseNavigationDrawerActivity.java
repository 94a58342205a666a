/*
 * Drawer activity whose menu lists the configured schedule features and then fixed guide entries.
 * onCreate reads the features from the stage component's config state, fills the list, and opens
 * the first feature on a fresh start. Picking a row replaces the content without a back-stack
 * entry and closes the drawer. Feature screens get their id and title as arguments, which a
 * fragment lifecycle callback copies into fields.
 */
package com.brivivel.android.app.activities.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivivel.android.app.App;
import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.guide.GuideListFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.ArrayList;
import java.util.List;

public class BaseNavigationDrawerActivity extends BaseActivity {

    public DrawerLayout drawerLayout;
    public List<ScheduleFeature> features;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The schedule fragment's public fields come from its arguments, also when it is recreated.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof SchedulePagerFragment) {
                    ((SchedulePagerFragment) f).featureId = f.requireArguments().getString("featureId");
                    ((SchedulePagerFragment) f).title = f.requireArguments().getString("title");
                }
            }
        }, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerLayout = findViewById(R.id.drawer_layout);
        AppConfigs.State state = App.get(this).appStageComponent().appConfigsCursor().getState();
        features = state.features();
        List<String> names = new ArrayList<>();
        for (ScheduleFeature f : features) {
            names.add(f.name());
        }
        for (int entry : GuideListFragment.ENTRIES) {
            names.add(getString(entry));
        }
        ListView list = findViewById(R.id.drawer_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Features come first and entries after them: with 3 features and 2 entries, position
            // 4 opens ENTRIES[4 - 3] = ENTRIES[1].
            if (position < features.size()) {
                openFeature(features.get(position));
            } else {
                switchContent(GuideListFragment.create(state, GuideListFragment.ENTRIES[position - features.size()]), false);
            }
            drawerLayout.closeDrawers();
        });
        if (savedInstanceState == null) {
            // Requires at least one feature. After recreation the restored fragment is kept
            // instead.
            openFeature(features.get(0));
        }
    }

    public void openFeature(ScheduleFeature feature) {
        Bundle args = new Bundle();
        args.putString("featureId", feature.id());
        args.putString("title", feature.name());
        SchedulePagerFragment f = new SchedulePagerFragment();
        f.setArguments(args);
        // No back-stack entry, so Back leaves the activity rather than returning to the previous
        // feature.
        switchContent(f, false);
    }

    public void openLeftMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
