/*
 * Acts on a tap once the press-scale animation ends: it pauses a playing message, resumes a paused
 * one and otherwise starts playback.
 */
package com.tortetec.youyoujourney.ui.voice;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class VoicePlayAnimationListener extends ViewPropertyAnimatorListenerAdapter {

    final VoiceMessageView owner;

    VoicePlayAnimationListener(VoiceMessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {

        // Stored before any branch, so playFile has a context even when prepareAndPlay is not
        // called.
        owner.context = view.getContext();
        if (owner.player != null) {
            if (owner.player.isPlaying()) {
                owner.stopAnimation();
                owner.player.pause();
            } else if (owner.player.isPaused()) {
                owner.startAnimation();
                owner.player.resume();
            } else {
                // An audioUrl containing this marker is treated as a local path and played
                // directly, with no cache or download.
                if (owner.audioUrl.contains("pengyou#pengyou")) {
                    owner.startAnimation();
                    owner.playFile(owner.audioUrl);
                } else {
                    owner.prepareAndPlay(view.getContext());
                }
            }
        } else {
            // The same choice applies when no player has been created yet.
            if (owner.audioUrl.contains("pengyou#pengyou")) {
                owner.startAnimation();
                owner.playFile(owner.audioUrl);
            } else {
                owner.prepareAndPlay(view.getContext());
            }
        }
    }
}
