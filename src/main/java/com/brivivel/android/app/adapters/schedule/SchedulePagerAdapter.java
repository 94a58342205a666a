/*
 * Pager adapter with one DayFragment per day of a schedule feature, which also gives the tab strip
 * a date title for each page. Pages are built from the feature id and the day's date, and
 * setPrimaryItem records the visible page for callers.
 */
package com.brivivel.android.app.adapters.schedule;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.widget.SchedulePagerTabStripView;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

public class SchedulePagerAdapter extends FragmentStatePagerAdapter implements SchedulePagerTabStripView.DateTitleAdapter {

    public final String featureId;
    public List<Day> days;
    public DayFragment currentItem;

    public SchedulePagerAdapter(FragmentManager fm, String featureId, List<Day> days) {
        // Only the current page is resumed; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.featureId = featureId;
        this.days = days;
    }

    public void setData(List<Day> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    public int getPosition(Day day) {
        // Uses Day equality and returns -1 for a day not in the list.
        return days.indexOf(day);
    }

    public DayFragment getCurrentItem() {
        return currentItem;
    }

    @Override
    public Fragment getItem(int position) {
        return DayFragment.newInstance(featureId, days.get(position).date());
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Pages come from getItem, so the cast holds. The field stays null until the pager first
        // sets a primary item.
        currentItem = (DayFragment) object;
    }

    @Override
    public CharSequence getDateTitle(int position) {
        // Abbreviated weekday, a comma, then abbreviated month and day of month, in the default
        // locale.
        return days.get(position).date().format(DateTimeFormatter.ofPattern("EEE, MMM d"));
    }
}
