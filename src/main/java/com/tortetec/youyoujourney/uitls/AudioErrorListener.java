/*
 * Handles MediaPlayer errors for an AudioPlayer by resetting the failing player and reporting
 * onPlaybackError to the player's listener.
 */
package com.tortetec.youyoujourney.uitls;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer player;

    AudioErrorListener(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mediaPlayer.reset();
        if (this.player.listener != null) {
            this.player.listener.onPlaybackError();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
