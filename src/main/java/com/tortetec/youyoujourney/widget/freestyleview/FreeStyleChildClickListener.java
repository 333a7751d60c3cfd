/*
 * Forwards a click on one child of FreeStyleGridlayout to the layout's clickListener. It passes
 * the child view and the index that were captured when this listener was built, and does nothing
 * while no listener is set.
 */
package com.tortetec.youyoujourney.widget.freestyleview;

import android.view.View;

/**
 * 子view单击
 */
class FreeStyleChildClickListener implements View.OnClickListener {
    final FreeStyleGridlayout layout;
    final View view;
    final int position;

    FreeStyleChildClickListener(FreeStyleGridlayout layout, View view, int position) {
        this.layout = layout;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (layout.clickListener != null) {
            layout.clickListener.onChildClick(view, position);
        }
    }
}
