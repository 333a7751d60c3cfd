/*
 * Keeps a floating header TextView in step with a RecyclerView that uses a LinearLayoutManager. On
 * each scroll it shows the tag of the first visible row. As the next row nears the top, it slides
 * the header up by the overlap, so the next row appears to push it out.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class StickyHeaderScrollListener extends RecyclerView.OnScrollListener
{
    private int headerHeight;
    private TextView headerView;

    public StickyHeaderScrollListener(TextView headerView)
    {
        super();
        this.headerView = headerView;
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the header's natural size,
        // taken once at construction.
        headerView.measure(0, 0);
        this.headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if ((layoutManager instanceof LinearLayoutManager)) {
            int position = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            View currentView = ((LinearLayoutManager)layoutManager).findViewByPosition(position);
            View nextView = ((LinearLayoutManager)layoutManager).findViewByPosition((position + 1));
            if (nextView != null) {
                int nextTop = nextView.getTop();
                String tag = ((String)currentView.getTag());
                this.headerView.setText(tag);
                // The next item pushes the header up once it reaches the header's height
                if (nextTop > this.headerHeight) {
                    ViewCompat.setTranslationY(this.headerView, 0);
                } else {
                    // Example: with a header height of 40 and the next row's top at 25, the header
                    // moves up by 15 pixels.
                    ViewCompat.setTranslationY(this.headerView, ((float)(nextTop - this.headerHeight)));
                }
            }
        }
        return;
    }
}
