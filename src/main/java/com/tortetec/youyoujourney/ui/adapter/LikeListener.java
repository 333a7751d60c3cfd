/*
 * Receives taps from the like-avatar row, either with a user's uid or as a request for more.
 */
package com.tortetec.youyoujourney.ui.adapter;

public interface LikeListener {
    void onAvatarClick(String uid);
    void onMoreClick();
}
