/*
 * A FrameLayout laid over a RecyclerView acts as a floating section header. Each scroll finds the
 * section of the first visible row, asks the indexer to fill this layout for it, and slides the
 * layout up as the next section's header reaches it.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;

public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The header is refreshed only from scroll callbacks; update can also be called directly.
     */
    public void attach(RecyclerView list, StickyHeaderSectionIndexer indexer) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                update(recyclerView, indexer);
            }
        });
    }

    public void update(RecyclerView list, StickyHeaderSectionIndexer indexer) {
        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        int section = indexer.getSectionForPosition(lm.findFirstVisibleItemPosition());
        // INVISIBLE rather than GONE, so the header keeps its layout space while no section
        // applies.
        setVisibility(section < 0 ? INVISIBLE : VISIBLE);
        if (section >= 0) {
            indexer.updateHeaderView(this, section);
            View nextHeader = lm.findViewByPosition(indexer.getPositionForSection(section + 1));
            // Example: with a header height of 48 and the next header's top at 30, the translation
            // is min(0, -18) = -18, pushing this header up. A top of 48 or more, or a next header
            // that is not laid out, gives 0.
            setTranslationY(nextHeader == null ? 0 : Math.min(0, nextHeader.getTop() - getHeight()));
        }
    }
}
