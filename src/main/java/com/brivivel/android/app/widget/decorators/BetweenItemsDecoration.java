/*
 * Adds a fixed gap on the left of every item except the first one in a RecyclerView. Neighbouring
 * items get equal spacing, and the list gets no leading gap.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BetweenItemsDecoration extends RecyclerView.ItemDecoration {
    public final int margin;

    public BetweenItemsDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap. getChildAdapterPosition returns NO_POSITION (-1) for a view no
        // longer bound to the adapter, so such a view gets none either. Only the left edge is set.
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? margin : 0;
    }
}
