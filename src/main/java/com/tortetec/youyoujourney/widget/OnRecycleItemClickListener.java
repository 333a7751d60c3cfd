/*
 * Callback for a click on a view, given the view and its position.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

public interface OnRecycleItemClickListener {
    void onItemClick(View view, int position);
}
