/*
 * A SectionIndexer that can also fill a StickyHeaderLayout with the header for a section index.
 */
package com.brivivel.android.app.utils;

import android.widget.SectionIndexer;

import com.brivivel.android.app.widget.StickyHeaderLayout;

public interface StickyHeaderSectionIndexer extends SectionIndexer {
    void updateHeaderView(StickyHeaderLayout headerView, int sectionIndex);
}
