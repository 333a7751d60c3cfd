/*
 * Listener attached to each AudioPlayer that playFile creates; on completion or error it releases
 * the player, restores the static icon and reports finish or error to resultListener if one is
 * set.
 */
package com.tortetec.youyoujourney.ui.voice;

import com.tortetec.youyoujourney.uitls.PlaybackListener;

class PlayerCallback implements PlaybackListener {

    final VoiceMessageView owner;

    PlayerCallback(VoiceMessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackCompleted() {
        owner.player.release();
        owner.stopAnimation();
        if (null != owner.resultListener)
            owner.resultListener.onFinish();
    }

    @Override
    public void onPlaybackError() {
        owner.player.release();
        owner.stopAnimation();
        if (null != owner.resultListener)
            owner.resultListener.onError();
    }
}
