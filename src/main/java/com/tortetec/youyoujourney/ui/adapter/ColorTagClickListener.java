/*
 * Click listener bound to one tag string; on click it passes that string to the adapter's current
 * callback.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 标签点击项
 */
class ColorTagClickListener implements View.OnClickListener {

    final ColorTagAdapter adapter;
    final String tag;

    ColorTagClickListener(ColorTagAdapter adapter, String tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // The callback is read when the tap happens, so a callback set after binding is still
        // used.
        if (adapter.callback != null) {
            adapter.callback.onTagClick(tag);
        }
    }
}
