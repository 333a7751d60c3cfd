/*
 * Reports a tap on a tag card with the label captured at bind time, and does nothing while the
 * adapter has no callback set.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final TagAdapter adapter;
    final String tag;

    TagClickListener(TagAdapter tagAdapter, String tag) {
        adapter = tagAdapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTagClick(tag);
        }
    }
}
