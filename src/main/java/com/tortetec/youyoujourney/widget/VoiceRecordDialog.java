/*
 * Bottom dialog that records a voice clip, plays it back and hands the path and duration to a
 * RecordResultListener. resetState shows the idle view, showRecorded shows the finished view with
 * controls, and showSavingState covers a remote clip while it downloads. A Timer calls tick once a
 * second on a background thread. tick touches only counters and posts text to RecordHandler, which
 * updates the views on the handler's thread. beforeShow creates wakeLock and recorder, and
 * startRecording, stopRecording and onDismiss all rely on them.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.hx.yychatroom.voice.ChatRoomVoiceManager;
import com.tortetec.youyoujourney.hx.yychatroom.download.ChatHelper;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.VoiceChatChecker;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.AudioPlayer;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.PlaybackListener;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.CircleView;

import java.util.Timer;

public class VoiceRecordDialog extends BaseBottomDialog implements View.OnClickListener, PlaybackListener {

    /**
     * Filled with 14 frames in beforeShow; RecordHandler indexes it directly by message.what.
     */
    Drawable[] waveDrawables;
    private VoiceRecorder recorder;
    private Timer timer;
    private AudioPlayer player;
    private RecordResultListener callback;

    /**
     * tick increments recordSeconds while recording and playSeconds during playback; playbackMode
     * decides which.
     */
    private int recordSeconds;
    private int playSeconds;
    private boolean playbackMode;
    /**
     * Becomes true only after startRecording gets past the recorder start without an exception.
     * The idle-layout toggle and onDismiss both read it.
     */
    private boolean recording = false;

    LinearLayout idleLayout;
    View recordingView;
    TextView actionText;
    ImageView waveImage;
    TextView statusText;

    CircleView progressCircle;
    TextView timeText;
    TextView elapsedText;

    TextView cancelButton;
    TextView sendButton;
    TextView rerecordButton;
    TextView playButton;
    LinearLayout controlsLayout;

    private PowerManager.WakeLock wakeLock;
    /**
     * Null when nothing is recorded. After a failed download it can hold the marker string.
     */
    String voiceFilePath;
    /**
     * Set from the recorder, from setVoiceSource or from loadVoice. showRecorded raises it to at
     * least recordSeconds.
     */
    long duration;

    View finishedView;
    RelativeLayout playbackLayout;

    /**
     * Handler() binds to the looper of the thread that constructs the dialog, so messages from the
     * timer and download threads are handled there.
     */
    Handler handler = new RecordHandler(this);

    @Override
    protected void bindView(View rootView) {
        playbackLayout = (RelativeLayout) rootView.findViewById(R.id.playback_layout);
        idleLayout = (LinearLayout) rootView.findViewById(R.id.idle_layout);
        finishedView = rootView.findViewById(R.id.finished_view);
        actionText = (TextView) rootView.findViewById(R.id.action);
        recordingView = rootView.findViewById(R.id.recording_view);
        waveImage = (ImageView) rootView.findViewById(R.id.wave);
        statusText = (TextView) rootView.findViewById(R.id.status);

        progressCircle = (CircleView) rootView.findViewById(R.id.progress_circle);
        timeText = (TextView) rootView.findViewById(R.id.time);
        controlsLayout = (LinearLayout) rootView.findViewById(R.id.controls);
        cancelButton = (TextView) rootView.findViewById(R.id.cancel);
        rerecordButton = (TextView) rootView.findViewById(R.id.rerecord);
        sendButton = (TextView) rootView.findViewById(R.id.send);
        playButton = (TextView) rootView.findViewById(R.id.play);

        // The send, rerecord and play controls stay hidden until a recording exists.
        controlsLayout.setVisibility(View.GONE);
        elapsedText = (TextView) rootView.findViewById(R.id.elapsed_text);

        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        idleLayout.setOnClickListener(this);
        rerecordButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        resetState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_voice_record;
    }

    @Override
    protected void beforeShow() {

        PathUtil.getInstance().initDirs(null, "your_org#your_app", context);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Held only while recording; stopRecording, onDismiss and a failed start release it.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

        waveDrawables = new Drawable[14];
        waveDrawables[0] = AppUtils.getDrawableRes(R.drawable.record_amp_01_important);
        waveDrawables[1] = AppUtils.getDrawableRes(R.drawable.record_amp_2_important);
        waveDrawables[2] = AppUtils.getDrawableRes(R.drawable.record_amp_3_important);
        waveDrawables[3] = AppUtils.getDrawableRes(R.drawable.record_amp_4_important);
        waveDrawables[4] = AppUtils.getDrawableRes(R.drawable.record_amp_5_important);
        waveDrawables[5] = AppUtils.getDrawableRes(R.drawable.record_amp_6_important);
        waveDrawables[6] = AppUtils.getDrawableRes(R.drawable.record_amp_7_important);
        waveDrawables[7] = AppUtils.getDrawableRes(R.drawable.record_amp_8_important);
        waveDrawables[8] = AppUtils.getDrawableRes(R.drawable.record_amp_9_important);
        waveDrawables[9] = AppUtils.getDrawableRes(R.drawable.record_amp_10_important);
        waveDrawables[10] = AppUtils.getDrawableRes(R.drawable.record_amp_11_important);
        waveDrawables[11] = AppUtils.getDrawableRes(R.drawable.record_amp_12_important);
        waveDrawables[12] = AppUtils.getDrawableRes(R.drawable.record_amp_13_important);
        waveDrawables[13] = AppUtils.getDrawableRes(R.drawable.record_amp_14_important);

        // Counters are zeroed so that showRecorded's max starts from a clean value.
        recorder = new VoiceRecorder(handler);
        duration = 0;
        recordSeconds = 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Cancelling reports a null path and 0 to the listener after dismissing.
                sendResult(null, 0);
                break;
            case R.id.idle_layout:// toggle
                // The label follows the recording flag after startRecording, because the
                // availability check or an exception can leave recording false.
                if (recording) {
                    stopRecording();
                    actionText.setText("开始录音");
                } else {
                    startRecording();
                    actionText.setText(recording ? "暂停录音" : "开始录音");
                }
                break;
            case R.id.rerecord:
                // Rerecord stops playback and the timer, re-enables play and clears the path and
                // duration through resetState.
                stopPlayer();
                stopTimer();
                playButton.setEnabled(true);
                resetState();
                break;
            case R.id.play:
                // Any current playback stops first, so a second tap restarts from zero instead of
                // overlapping.
                stopPlayer();
                if (!TextUtils.isEmpty(voiceFilePath)) {
                    playbackMode = true;
                    playSeconds = 0;
                    startPlayback();
                }
                break;
            case R.id.send:
                sendResult(voiceFilePath, duration);
                break;
        }
    }

    private void sendResult(String path, long mSeconds) {
        // Playback stops before the dialog closes, and the listener is called only after dismiss.
        stopPlayer();
        dialog.dismiss();
        if (callback != null) {
            callback.onRecordSaved(path, mSeconds);
        }
    }

    private void stopPlayer() {
        // stop is called only while playing, so an idle or missing player is left alone.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    private void startPlayback() {
        // Play stays disabled until onPlaybackCompleted or onPlaybackError turns it back on.
        playButton.setEnabled(false);
        stopTimer();
        // The player is created once and reused; setPath points it at the current file on every
        // play.
        if (player == null) {
            player = new AudioPlayer(context, voiceFilePath);
            player.setListener(this);
        }
        player.setPath(voiceFilePath);
        player.play();

        // The circle shows the player's own duration, and the timer then counts playSeconds up
        // from the 0 set in onClick.
        progressCircle.showCustomText(player.getDuration());
        startTimer();
    }

    public void setResultListener(RecordResultListener listener) {
        this.callback = listener;
    }

    public void setVoiceSource(String voicePath, long mSeconds) {
        // Ignored unless the file exists locally and mSeconds is positive; otherwise the dialog
        // stays as it was.
        if (StorageUtils.isFilePathExists(voicePath) && mSeconds > 0) {
            voiceFilePath = voicePath;
            duration = mSeconds;
            showRecorded();
        }
    }

    // start record
    private void startRecording() {
        // When VoiceChatChecker reports the voice feature unavailable, the method shows a toast
        // and returns with recording still false.
        if (!VoiceChatChecker.isAvailable()) {
            ToastUtils.showBottomShortToast(context, AppUtils.getStringRes(R.string.send_message_voice_fail));
            return;
        }
        recordSeconds = 0;
        playbackMode = false;
        boolean hasInit = true;
        try {
            wakeLock.acquire();
            // Stops any chat-room voice playback so that it does not overlap the new recording.
            if (ChatRoomVoiceManager.playing) {
                ChatRoomVoiceManager.player.stop();
            }
            this.recordingView.setVisibility(View.VISIBLE);
            statusText.setText(AppUtils.getStringRes(R.string.move_up_to_cancel));
            statusText.setBackgroundColor(Color.TRANSPARENT);
            // start do record
            recorder.startRecording(null, "temp", context);
        } catch (Exception e) {
            e.printStackTrace();
            // The start is rolled back: the wake lock is released, the partial recording discarded
            // and the recording view hidden. recording stays false and no timer starts.
            hasInit = false;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (recorder != null) {
                recorder.discardRecording();
            }
            recordingView.setVisibility(View.INVISIBLE);
            ToastUtils.showBottomLongToast(context, AppUtils.getStringRes(R.string.recoding_fail));
        }
        AppLog.debug("---------------the hasInit--------------->>" + hasInit);
        if (hasInit) {
            recording = true;
            // The timer's first run has zero delay, so recordSeconds becomes 1 at once; after
            // three seconds there have been four runs and it reads 4.
            startTimer();
        }
    }

    private void startTimer() {
        // Cancelling any existing timer first keeps at most one timer running.
        stopTimer();
        this.timer = new Timer();
        this.timer.scheduleAtFixedRate(new ElapsedTimerTask(this), 0, 1000L);
    }

    private void stopTimer() {
        if (this.timer != null) {
            // purge drops the cancelled tasks, and nulling the field makes a repeated stopTimer a
            // no-op.
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
    }

    /**
     * Runs on the timer thread, so it only updates counters and posts. With playSeconds at 4, it
     * sends "what" -2 with the formatted value of 5 for elapsedText; the recording path sends -1
     * for timeText.
     */
    final void tick() {
        String text;
        if (playbackMode) {
            playSeconds++;
            text = CommonUtils.formatHms(playSeconds);
        } else {
            recordSeconds++;
            text = CommonUtils.formatHms(recordSeconds);
        }
        Message result = Message.obtain();
        result.obj = text;
        result.what = playbackMode ? -2 : -1;
        this.handler.sendMessage(result);
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        // The timer and wake lock stop before the recorder is read. If stopRecoding throws,
        // duration and voiceFilePath keep their earlier values.
        playbackMode = false;
        recording = false;
        stopTimer();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            duration = recorder.stopRecoding();
            voiceFilePath = recorder.getVoiceFilePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A duration under 1 counts as too short: the idle view stays, with its label and time
        // text reset.
        if (this.duration < 1) {
            ToastUtils.showBottomLongToast(context, "录音时间过短，请重新开始");
            actionText.setText("开始录音");
            timeText.setText("00:00:00");
        } else {
            showRecorded();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The timer, playback, any running recording and the wake lock are all stopped here.
        stopTimer();
        stopPlayer();
        // A recording still in progress when the dialog closes is discarded, not kept.
        if (recording) {
            recording = false;
            recorder.discardRecording();
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * 录音播放结束
     */
    @Override
    public void onPlaybackCompleted() {
        // Re-enables play, stops the elapsed timer and stops the player.
        playButton.setEnabled(true);
        stopTimer();
        player.stop();
    }

    /**
     * 录音播放失败
     */
    @Override
    public void onPlaybackError() {
        ToastUtils.showBottomLongToast(context, "录音播放失败");
        // Play is re-enabled and the timer stopped, as on normal completion.
        playButton.setEnabled(true);
        stopTimer();
        player.stop();
    }

    // 保存后
    final void showRecorded() {
        // Shows the controls and the finished view and hides the idle, recording and playback
        // views.
        controlsLayout.setVisibility(View.VISIBLE);
        idleLayout.setVisibility(View.GONE);
        recordingView.setVisibility(View.GONE);
        playbackLayout.setVisibility(View.GONE);
        finishedView.setVisibility(View.VISIBLE);
        // For example, a recorder duration of 3 with recordSeconds at 4 displays 4. After
        // resetState, recordSeconds is 0, so a value from loadVoice or setVoiceSource is shown
        // unchanged.
        duration = Math.max(duration, recordSeconds);
        progressCircle.showCustomText(duration);
        // Clears the playback counter text ahead of the next play.
        elapsedText.setText("00:00:00");
    }

    /**
     * 重置录音
     */
    final void resetState() {
        // recordSeconds is cleared here as well as in startRecording.
        recording = false;
        // Clears the path and duration, so send reports null and 0 until a new recording or load.
        recordSeconds = 0;
        voiceFilePath = null;
        duration = 0L;
        controlsLayout.setVisibility(View.GONE);
        playbackLayout.setVisibility(View.GONE);
        idleLayout.setVisibility(View.VISIBLE);
        // The recording view is shown so that statusText's touch-to-record prompt is visible.
        recordingView.setVisibility(View.VISIBLE);
        finishedView.setVisibility(View.GONE);
        timeText.setText("00:00:00");
        statusText.setText(R.string.touch_to_record);
    }

    /**
     * Shown while a remote clip downloads; the recording and finished views are made invisible and
     * keep their space.
     */
    private void showSavingState() {
        playbackLayout.setVisibility(View.VISIBLE);
        recordingView.setVisibility(View.INVISIBLE);
        finishedView.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads a clip in one of three ways: an empty or marker path resets the dialog; an existing
     * local file goes straight to showRecorded; any other path is downloaded, and DownloadCallback
     * finishes the transition.
     */
    public void loadVoice(String path, long duration) {
        voiceFilePath = path;
        this.duration = duration;

        // the marker string is set after a failed download
        if (!TextUtils.isEmpty(voiceFilePath)
                && !"###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER".equals(voiceFilePath)) {
            if (!StorageUtils.isFilePathExists(voiceFilePath)) {
                showSavingState();
                // The download target is the cache path followed by the current millisecond count
                // and ".amr", so each download gets a new file name.
                String savePath = StorageUtils.getCachePath() + System.currentTimeMillis() + ".amr";
                // Paths lacking the attachment prefix are treated as relative and given the server
                // address.
                if (!voiceFilePath.startsWith(ServerConfig.getBaseUrl() + "Data/attachment/user")) {
                    // For example, "voice/a.amr" becomes the base URL followed by "voice/a.amr".
                    voiceFilePath = ServerConfig.getBaseUrl() + voiceFilePath;
                }
                ChatHelper.downloadFile(voiceFilePath, new DownloadCallback(this, savePath), savePath);
            } else {
                showRecorded();
            }
        } else {
            voiceFilePath = null;
            this.duration = 0;
            resetState();
        }
    }
}
