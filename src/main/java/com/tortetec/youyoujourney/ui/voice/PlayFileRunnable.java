/*
 * Posted to the main thread by VoiceMessageView.onResponse once the download is cached, to play
 * that file there.
 */
package com.tortetec.youyoujourney.ui.voice;

import java.io.File;

class PlayFileRunnable implements Runnable {

    final VoiceMessageView owner;
    final File file;


    PlayFileRunnable(VoiceMessageView owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        owner.playFile(file.getAbsolutePath());
    }
}
