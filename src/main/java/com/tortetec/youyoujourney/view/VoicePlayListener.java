/*
 * Callback for the outcome of voice playback: an error or a normal finish.
 */
package com.tortetec.youyoujourney.view;

public interface VoicePlayListener {
    abstract void onError();
    abstract void onFinish();
}
