/*
 * Ends playback for an AudioPlayer: it releases and clears the player's MediaPlayer, clears the
 * paused flag, then notifies the PlaybackListener if one is set.
 */
package com.tortetec.youyoujourney.uitls;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer player;

    AudioCompletionListener(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.mediaPlayer.release();
        // With the field cleared, the next play() builds a fresh MediaPlayer and attaches new
        // listeners.
        this.player.mediaPlayer = null;
        this.player.paused = false;
        if (this.player.listener != null) {
            this.player.listener.onPlaybackCompleted();
        }
    }
}
