package com.tortetec.youyoujourney.ui.adapter;

/**
 * 文本点击回调
 */
public interface TagClickCallback2 {
    /**
     * Receives the tag string exactly as it was bound on the card.
     */
    void onTagClick(String text);
}
