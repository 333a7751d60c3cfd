// Stand-in for Easemob chat SDK 2.x com.easemob.util.VoiceRecorder (the SDK is not served by any registry).
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * 录音（AMR）。录音期间每 100 毫秒把音量等级 0-13 作为 Message.what 发给 handler。
 */
public class VoiceRecorder {

    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * 开始录音，文件名为 用户名+时间.amr，存放在 PathUtil 的语音目录（未初始化时为应用缓存目录）
     */
    public String startRecording(String appKey, String username, Context context) {
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            File dir = PathUtil.getInstance().getVoicePath();
            if (dir == null) {
                dir = context.getCacheDir();
            }
            dir.mkdirs();
            file = new File(dir, username + System.currentTimeMillis() + ".amr");
            file.createNewFile();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recording = true;
            recorder.start();
        } catch (IOException e) {
            throw new IllegalStateException("prepare() failed", e);
        }
        startTime = SystemClock.elapsedRealtime();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    try {
                        MediaRecorder r = recorder;
                        if (r != null) {
                            Message msg = Message.obtain();
                            msg.what = r.getMaxAmplitude() * 13 / 0x7FFF;
                            handler.sendMessage(msg);
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        }, "VoiceRecorder-level").start();
        return file.getAbsolutePath();
    }

    /**
     * 放弃录音并删除文件
     */
    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 录音未真正开始时 stop 会失败
            }
            recorder.release();
            recorder = null;
        }
        recording = false;
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 停止录音，返回录音时长（秒）；文件不存在时返回 -1011
     */
    public int stopRecoding() {
        if (recorder != null) {
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 录音过短时 stop 会失败，文件仍保留
            }
            recorder.release();
            recorder = null;
            if (file == null || !file.exists() || !file.isFile()) {
                return -1011;
            }
            return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        }
        return 0;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
}
