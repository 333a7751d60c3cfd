package com.tortetec.youyoujourney.uitls;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecordUtils {

    /** The audio source. */
    public static int audioSource = MediaRecorder.AudioSource.MIC;

    /** The sample rate. */
    public static int sampleRate = 44100;

    /** The channel config. */
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    /** The audio format. */
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /** The buffer size. */
    public static int bufferSize = 0;

    /**
     * Checks if this device has a recorder.
     * 
     * @return true, if recording is supported
     */
    public static boolean isRecordingSupported() {
        AudioRecord recorder;
        boolean isRecordingSupported = false;

        bufferSize = 0;

        // Probes by actually starting a recorder. The result is true only if it reaches
        // RECORDSTATE_RECORDING, and the recorder is released either way. bufferSize keeps the
        // minimum size afterwards.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        recorder = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);

        // If the recorder did not initialize, startRecording throws here, and the state check
        // below then returns false.
        try {
            recorder.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            recorder.stop();
            recorder.release();
            isRecordingSupported = true;
        } else {
            recorder.release();
        }

        return isRecordingSupported;
    }

}
