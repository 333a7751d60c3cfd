/*
 * Passes a tapped tag label on to the adapter's comment listener as a label click, or drops it
 * when none is set.
 */
package com.tortetec.youyoujourney.ui.adapter;

/**
 * 文本点击回调 (标签)
 */
class ReplyCallbackListener implements ColorTagClickCallback {

    final TravelDetailAdapter adapter;

    ReplyCallbackListener(TravelDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagClick(String label) {
        if (adapter.commentListener != null) {
            adapter.commentListener.onLabelClick(label);
        }
    }
}
