/*
 * Drives playback of one voice message shown in an ImageView. A tap runs a press-scale animation,
 * after which VoicePlayAnimationListener pauses, resumes or starts playback. Starting goes through
 * prepareAndPlay, which plays the cached file if it exists, or creates an empty one and downloads
 * into it. onResponse writes the cache and posts PlayFileRunnable to play it, and PlayerCallback
 * releases the player when playback ends. The package-private fields player, context, audioUrl and
 * resultListener are read and set directly by these helper classes.
 */
package com.tortetec.youyoujourney.ui.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.progress.ProgressClientFactory;
import com.tortetec.youyoujourney.progress.ProgressHolder;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.AudioPlayer;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.VoicePlayListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays one voice message. The download is cached under AppPaths.voiceDir as md5(audioUrl) +
 * ".amr". This class is also the OkHttp callback for that download.
 */
public class VoiceMessageView implements View.OnClickListener, Callback {

    private ProgressHolder requestConfig;
    /**
     * A remote URL to download, or a local path played directly when it contains the marker
     * checked in VoicePlayAnimationListener.
     */
    String audioUrl;
    private ImageView imageView;

    VoicePlayListener resultListener;
    /**
     * Replaced on each playFile call; null until the first one.
     */
    AudioPlayer player;
    /**
     * Set by the tap handler before playback; playFile needs it to build the AudioPlayer.
     */
    Context context;

    /**
     * Last AnimationDrawable started; stays null if the icon resource never yielded one.
     */
    private AnimationDrawable animation;

    public VoiceMessageView(String voiceData, ImageView imageView) {
        audioUrl = voiceData;
        this.imageView = imageView;

        requestConfig = new ProgressHolder(0);
    }

    /**
     * An existing cache file means play and a missing one means download, so the empty file
     * created here counts as cached until onFailure deletes it.
     */
    void prepareAndPlay(Context ctx) {
        startAnimation();
        this.context = ctx;
        File voiceDir = new File(AppPaths.voiceDir);
        // In the branch that just created the directory, the cache file cannot exist yet; if
        // mkdirs returns false, nothing starts and the playing animation stays on.
        if (!voiceDir.exists()) {
            boolean flag = voiceDir.mkdirs();
            if (flag) {
                File cachePath = new File(AppPaths.voiceDir, CommonUtils
                        .md5(audioUrl) + ".amr");
                if (!cachePath.exists()) {
                    try {
                        // The empty file is created before downloading; if createNewFile returns
                        // false, no download starts.
                        boolean createFlag = cachePath.createNewFile();
                        if (createFlag)
                            downloadAudio();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppLog.logError("------异常-");
                }
            }
        } else {
            File cachePath = new File(AppPaths.voiceDir, CommonUtils
                    .md5(audioUrl) + ".amr");
            if (!cachePath.exists()) {
                try {
                    boolean createFlag = cachePath.createNewFile();
                    if (createFlag)
                        downloadAudio();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Cache hit: plays at once with no network request.
                playFile(cachePath.getAbsolutePath());
            }
        }
    }

    /**
     * path is either the cached download or, for marked URLs, audioUrl itself.
     */
    void playFile(final String path) {

        // Each call creates a new player; the listener is attached before play(), which may report at once.
        player = new AudioPlayer(context, path);
        player.setListener(new PlayerCallback(this));
        player.play();
    }

    /**
     * Resets the icon even when no animation was started, so the view always returns to the static
     * voice_play image.
     */
    final void stopAnimation() {
        if (animation != null)
            animation.stop();

        imageView.setImageResource(R.drawable.voice_play);
    }

    final void startAnimation() {
        imageView.setImageResource(R.drawable.playing_animation);
        Drawable drawable = imageView.getDrawable();
        // If the resource is not an animation list, the icon is only swapped and animation keeps
        // its earlier value.
        if (drawable instanceof AnimationDrawable) {
            animation = (AnimationDrawable) drawable;
            animation.start();
        }
    }

    /**
     * Asynchronous: it returns at once, and this object's onFailure or onResponse later runs on an
     * OkHttp worker thread.
     */
    private void downloadAudio() {
        //begin download

        new ProgressClientFactory().createClient(new DownloadProgressListener(this))
                .newCall(new Request.Builder().url(audioUrl).build())
                .enqueue(this);
    }


    public void setPlayResultListener(VoicePlayListener resultListener) {
        this.resultListener = resultListener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stopPlaying() {
        // Pauses rather than releases, so the tap handler can resume this player later.
        if (player != null) {
            animation.stop();
            player.pause();
        }
    }

    public void pausePlaying() {
        // Releases the player instead of pausing it.
        if (player != null) {
            animation.stop();
            player.release();
        }
    }

    @Override
    public void onClick(final View view) {
        ViewAnimUtils.pressScale(view, new VoicePlayAnimationListener(this));
    }

    /**
     * Runs on an OkHttp worker thread. Deletes the cache file (empty, or partly written when
     * onResponse failed) so the next tap downloads again, then restores the icon and reports the
     * error on the main thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        new File(AppPaths.voiceDir, CommonUtils.md5(audioUrl) + ".amr").delete();
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                stopAnimation();
                if (null != resultListener)
                    resultListener.onError();
            }
        });
    }

    /**
     * Runs on an OkHttp worker thread. It writes the body to the cache file, then posts playback
     * to the main thread. An error status, or a body cut off while writing, goes to onFailure
     * instead, so no error page or partial clip stays in the cache.
     */
    @Override
    public void onResponse(Call call, Response response) {
        AppLog.logError("-----onResponse-非UI主线程-" + Thread.currentThread());
        if (!response.isSuccessful()) {
            // Closes the response before reporting, so its connection is released.
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }

        File cacheFile = new File(AppPaths.voiceDir, CommonUtils
                .md5(audioUrl) + ".amr");
        // The file normally exists from prepareAndPlay; it is created again if it was removed
        // meanwhile, and a failure here surfaces in the write below.
        if (!cacheFile.exists()) {
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.logError("-----异常--文件创建异常");
            }
        }

        InputStream is = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        IOException failure = null;
        try {
            is = response.body().byteStream();
            FileOutputStream fos = new FileOutputStream(cacheFile);
            // Byte-at-a-time reads and writes pass through 8 KB buffers, so most single-byte calls
            // are served from memory.
            bis = new BufferedInputStream(is, 8192);
            bos = new BufferedOutputStream(fos, 8192);
            int i = 0;
            while ((i = bis.read()) != -1) {
                bos.write(i);
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.debug("----缓存异常-写入--[" + e.getMessage() + "]");
            failure = e;
        } finally {
            try {
                // Closing bos flushes its buffer into the file, which must finish before playback
                // is posted below; closing bis also closes the response stream.
                if (bis != null)
                    bis.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.debug("----缓存异常-提交-关流--[" + e.getMessage() + "]");
            }
            // Chosen only after the streams are closed, so playback never starts on a file that is
            // still being written.
            if (failure != null)
                onFailure(call, failure);
            else
                //播放已下载的文件
                AppUtils.runOnMainThread(new PlayFileRunnable(this, cacheFile));
        }

    }
}
