/*
 * Splits the grid spacing across each column's left and right offsets and adds a top gap from the
 * second row on.
 */
package com.tortetec.youyoujourney.widget.recyleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等间距：列间与行间都留 spacing，两侧不留。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item without an adapter position keeps its offsets unchanged.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Integer division shares each gap between neighbours and leaves outer edges at 0: spacing
        // 10 with spanCount 3 gives left/right of 0/7, 3/4 and 6/0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
