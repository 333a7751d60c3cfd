/*
 * Timer task that calls VoiceRecordDialog.tick on the Timer's background thread each time it is
 * scheduled to run.
 */
package com.tortetec.youyoujourney.widget;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask {
    final VoiceRecordDialog owner;

    ElapsedTimerTask(VoiceRecordDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void run() {
        owner.tick();
    }
}
