/*
 * Callback that hands back an edited title string.
 */
package com.tortetec.youyoujourney.view;

public interface TitleCallback {
    abstract void onTitleChanged(String newTitle);
}
