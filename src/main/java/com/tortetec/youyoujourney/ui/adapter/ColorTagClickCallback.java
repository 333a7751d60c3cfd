/*
 * Callback that receives the text of a tapped tag.
 */
package com.tortetec.youyoujourney.ui.adapter;

/**
 * 文本点击回调
 */
public interface ColorTagClickCallback {
    void onTagClick(String text);
}
