/*
 * A horizontally scrolling row of text tabs mirrors the pages of a ViewPager. setViewPager
 * registers an adapter observer and a page listener, then builds one TextView per page, titled by
 * the DateTitleAdapter. Tapping a tab moves the pager, while selecting a page dims every other tab
 * and passes the tab view to the PageChangeListener. Adapter data changes rebuild the whole row.
 * The colour, title adapter and listener should be set before setViewPager, because it builds tabs
 * at once and the page callback calls the listener directly.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivivel.android.app.utils.Utils;

public class SchedulePagerTabStripView extends HorizontalScrollView {

    public interface DateTitleAdapter {
        CharSequence getDateTitle(int position);
    }

    public interface PageChangeListener {
        void onPageChanged(View tab, int position);
    }

    /**
     * The scroll view's only child; buildTabs adds tabs in adapter order, so child index i is page
     * i.
     */
    public final LinearLayout tabs;
    public int foregroundColor;
    public DateTitleAdapter dateTitleAdapter;
    public ViewPager viewPager;
    public PageChangeListener pageChangeListener;
    /**
     * Rebuilds every tab whenever the pager's adapter reports a data change, so the number of tabs
     * follows the adapter's count.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    public SchedulePagerTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        // A HorizontalScrollView scrolls a single direct child, so the whole tab row scrolls as
        // one unit.
        addView(tabs);
    }

    public void setForegroundColor(int color) {
        foregroundColor = color;
    }

    public void setDateTitleAdapter(DateTitleAdapter adapter) {
        dateTitleAdapter = adapter;
    }

    public void setPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // The pager must already have its adapter, which is read here without a check.
        pager.getAdapter().registerDataSetObserver(observer);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // getChildAt(position) works because buildTabs keeps child index and page position
                // equal.
                pageChangeListener.onPageChanged(tabs.getChildAt(position), position);
            }
        });
        buildTabs();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the pager's current adapter, so setViewPager must have run before the
        // view is detached.
        viewPager.getAdapter().unregisterDataSetObserver(observer);
    }

    public void buildTabs() {
        // Clears old tabs first, so a rebuild after a data change replaces the row instead of
        // appending to it.
        tabs.removeAllViews();
        int padding = Utils.dipToPixels(getContext(), 16);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            // A per-iteration copy of i, because the click lambda can only capture an effectively
            // final variable.
            int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(dateTitleAdapter.getDateTitle(i));
            tab.setTextColor(foregroundColor);
            // 16dp of padding on the left, top and right, and none at the bottom.
            tab.setPadding(padding, padding, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab);
        }
        // New tabs start fully opaque, so the selection look is applied again after each rebuild.
        selectTab(viewPager.getCurrentItem());
    }

    public void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The selected tab gets alpha 1 and the rest 0.6. A position outside the range dims
            // every tab.
            tabs.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
