/*
 * Callbacks AudioPlayer uses to report that playback finished, or that MediaPlayer reported an
 * error.
 */
package com.tortetec.youyoujourney.uitls;

public interface PlaybackListener {
    void onPlaybackCompleted();

    void onPlaybackError();
}
