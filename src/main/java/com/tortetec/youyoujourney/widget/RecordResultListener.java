/*
 * Receives VoiceRecordDialog's result: the voice path and its duration, or null and 0 when the
 * user cancels.
 */
package com.tortetec.youyoujourney.widget;

public interface RecordResultListener {
    
    void onRecordSaved(String voicePath, long mSeconds);
}
