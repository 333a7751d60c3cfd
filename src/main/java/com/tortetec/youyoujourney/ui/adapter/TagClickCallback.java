/*
 * Receives the label of a tapped tag, without the "#" shown on its card.
 */
package com.tortetec.youyoujourney.ui.adapter;

public interface TagClickCallback {
    void onTagClick(String label);
}
