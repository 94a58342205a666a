/*
 * Row of dots marking which item of a snapping RecyclerView is in place. attachToSnapHelper must
 * run first: it stores the helper and the list and wires adapter changes and scrolls to
 * updateDots, which resizes the row to the adapter count and marks the snapped item.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

public class RecyclerViewDotsIndicator extends LinearLayout {
    public SnapHelper snapHelper;
    public RecyclerView recyclerView;

    public RecyclerViewDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToSnapHelper(SnapHelper snapHelper, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        this.snapHelper = snapHelper;
        this.recyclerView = recyclerView;
        // Only full data changes and removals trigger a refresh from the adapter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateDots();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateDots();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateDots();
            }
        });
    }

    public void updateDots() {
        // Reads the count from the list's current adapter; each dot is 16dp wide and 8dp tall.
        int count = recyclerView.getAdapter().getItemCount(), size = Utils.dipToPixels(getContext(), 8f);
        while (getChildCount() > count) removeViewAt(0);
        while (getChildCount() < count) addView(new ImageView(getContext()), 2 * size, size);
        View snapped = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // With no snapped view the position is -1, so no dot is active; e.g. 5 items snapped on
        // index 2 light the third dot.
        int position = snapped == null ? -1 : recyclerView.getLayoutManager().getPosition(snapped);
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            dot.setSelected(i == position);
            dot.setImageResource(i == position ? R.drawable.indicator_dot_active : R.drawable.indicator_dot);
        }
    }
}
