/*
 * A Runnable that only asks the HorizontalListView for a new layout pass when run.
 */
package com.tortetec.youyoujourney.widget;

class HorizontalListRelayoutTask implements Runnable {

    final HorizontalListView listView;

    HorizontalListRelayoutTask(HorizontalListView horizontalListView) {
        listView=horizontalListView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
