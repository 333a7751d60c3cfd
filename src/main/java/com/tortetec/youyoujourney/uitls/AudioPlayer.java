/*
 * Plays one audio file by path through a MediaPlayer on the music stream, created only when first
 * needed, and supports pause and resume by saved position. AudioCompletionListener and
 * AudioErrorListener share this class's package-private mediaPlayer, paused and listener fields.
 * The completion listener and release() null the MediaPlayer, so the next play() rebuilds it,
 * while stop() only resets it for reuse. A missing file or a failed prepare is reported to the
 * listener as completion, not as an error.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;

public class AudioPlayer {

    private Context context;
    private String path;
    MediaPlayer mediaPlayer = null;
    private AudioManager audioManager;
    /**
     * 播放结束或遇到错误时回调
     */
    PlaybackListener listener;
    /**
     * 当前语音是否暂停
     */
    boolean paused;
    /**
     * 播放暂停所在的位置
     */
    private int pausePosition;

    public AudioPlayer(Context context, String path) {
        this.context = context;
        this.path = path;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void play() {
        File file = new File(this.path);
        if (!file.exists()) {
            AppLog.debug("file does not exist");
            if (this.listener != null) {
                this.listener.onPlaybackCompleted();
            }
            return;
        }
        // A non-null player here was left idle by stop() or by the error listener's reset(). If
        // play() is called while a file is still loaded, setDataSource throws, and the catch below
        // turns that into a release and a completion callback.
        if (null == this.mediaPlayer) {
            this.mediaPlayer = new MediaPlayer();
            // If the music stream is muted it is raised to 4 with the system volume UI shown.
            int i = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (i < 1) {
                this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, AudioManager.FLAG_SHOW_UI);
                this.mediaPlayer.setVolume(4.0f, 4.0f);
            }
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
            this.mediaPlayer.setOnErrorListener(new AudioErrorListener(this));
        }
        try {
            this.mediaPlayer.setDataSource(this.path);
            // prepare() is synchronous, so play() blocks the calling thread until the file is
            // ready.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (Exception exception) {
            exception.printStackTrace();
            // The failed player is discarded so the next play() starts from a new instance.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.paused = false;
            }
            if (this.listener != null) {
                this.listener.onPlaybackCompleted();
            }
        }
    }

    public void setListener(PlaybackListener playbackListener) {
        this.listener = playbackListener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPlaying() {
        return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void pause() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
            // The position is saved so that resume() can seek back to it before restarting.
            this.pausePosition = this.mediaPlayer.getCurrentPosition();
            this.paused = true;
        }
    }

    public void resume() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.seekTo(this.pausePosition);
            this.mediaPlayer.start();
            this.paused = false;
        }
    }

    public int getDuration() {
        // Returns 0 unless audio is playing at this moment, so a paused player also reports 0.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            return (int) Math.ceil(this.mediaPlayer.getDuration());
        }
        return 0;
    }

    public void stop() {
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.stop();
                // reset() leaves the instance idle so play() can reuse it; paused is not cleared
                // here.
                this.mediaPlayer.reset();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void release() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.paused = false;
        }
    }

}
