package com.brivivel.android.app.utils;

import android.view.View;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RVUtils {
    // First visible position and its top offset from the list's top padding.
    public static Pair<Integer, Integer> getPositionOffset(RecyclerView recyclerView, LinearLayoutManager lm) {
        int position = lm.findFirstVisibleItemPosition();
        View view = lm.findViewByPosition(position);
        return Pair.create(position, view == null ? 0 : view.getTop() - recyclerView.getPaddingTop());
    }
}
