/*
 * A GridLayoutManager with auto-measure turned on. It reports no vertical scrolling for a vertical
 * grid, so the grid sizes to its content and the surrounding scroll view does the scrolling.
 */
package com.bravitia.merchant.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView 里的网格：按内容撑开全部高度，自身不滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // This is true only when both conditions hold, so a vertical grid always answers false
        // here.
        return getOrientation() == HORIZONTAL && super.canScrollVertically();
    }
}
