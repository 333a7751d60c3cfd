/*
 * Passes adapter data events to a HorizontalListView. A change flags dataChanged and an
 * invalidation resets the view; both then redraw and request a layout.
 */
package com.tortetec.youyoujourney.widget;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver{

    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView horizontalListView) {
        listView=horizontalListView;
    }

    @Override
    public void onChanged() {
        // Takes the same lock on the list view that the gesture listener's scroll update takes.
        synchronized(listView){
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
