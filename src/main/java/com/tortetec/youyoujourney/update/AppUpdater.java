/*
 * Drives an in-app update. When the server version is newer, checkVersion subscribes to
 * "rx_manage_to_update" and opens the UpdateDialog screen. A true answer on that event reaches
 * showUpdateDialog on the main thread through UpdateResultCallback and DismissTask.
 * showUpdateDialog shows a progress dialog and starts DownloadTask on a new thread. That thread
 * writes the APK and reports through UpdateHandler with codes 1 progress, 2 done, 3 error and 4
 * cancelled. The progress, cancelled, dialog and view fields are shared with that thread, and
 * context must be a MainActivity because the install and failure paths cast it.
 */
package com.tortetec.youyoujourney.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.widget.dialog.UpdateDialog;

import java.io.File;

/**
 * App更新器
 */
public class AppUpdater {
    static final String apkDir = AppPaths.apkDir;

    private static final String apkPath = AppPaths.apkFilePath;
    // 软件下载地址
    String downloadUrl = "https://download.example/download/app/update.apk";
    // 进度条显示
    ProgressBar progressBar;
    // 当前下载进度
    int progress;
    // 主线程处理更新UI
    Handler handler;
    // 上下文
    Context context;
    // 是否取消了对话框
    boolean cancelled = false;
    // 自定义AlertDialog
    AlertDialog dialog;
    // 进度上显示内容
    TextView progressText;

    private double updateThresholdHigh = 2.0;
    private double updateThresholdLow = 1.0;

    private String defaultDescription = "更新描述";

    // 是否强制更新
    boolean forceUpdate = true;

    public AppUpdater(Context context) {
        // A Handler made this way binds to the Looper of the calling thread, so AppUpdater must be
        // built on the main thread for the UI updates to work.
        handler = new UpdateHandler(this);
        this.context = context;
    }

    public void showUpdateDialog() {
        // Reset here so an earlier cancel does not stop a new download at once.
        cancelled = false;
        dialog = new AlertDialog.Builder(context).create();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.dUpgrade_progress);
        progressText = (TextView) v.findViewById(R.id.dUpgrade_progress_text);
        TextView cancle = (TextView) v.findViewById(R.id.dUpgrade_cancle);
        // On a forced update the cancel control is hidden and the dialog is not cancelable, so it
        // stays open until the download ends or fails.
        if (forceUpdate) {
            cancle.setVisibility(View.INVISIBLE);
        }
        cancle.setOnClickListener(new CancelClickListener(this));
        dialog.setView(v, 0, 0, 0, 0);
        dialog.setCancelable(false);
        dialog.show();
        startDownload();
    }

    /**
     * 服务端版本高于本地版本时弹出更新提示
     */
    public void checkVersion(double serverVersion, double clientVersion, String updateDescription, boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        AppLog.info("==serverVersion===========" + serverVersion);
        AppLog.info("==clientVersion===========" + clientVersion);
        // Equal versions, for example 1.0 and 1.0, do not prompt.
        if (serverVersion <= clientVersion) {
            return;
        }
        // Each call registers its own RxManager, and UpdateResultCallback unsubscribes it after
        // the first answer.
        RxManager rxManager = new RxManager();
        rxManager.register("rx_manage_to_update", new UpdateResultCallback(this, rxManager));
        Intent intent = new Intent(context, UpdateDialog.class);
        intent.putExtra("forceUpdate", forceUpdate);
        intent.putExtra("updateDescription", updateDescription);
        context.startActivity(intent);
    }

    public void startDownload() {
        new Thread(new DownloadTask(this)).start();
    }

    public void installApk() {
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        ((MainActivity) context).startInstallIntent(intent);
        // A forced update closes the main screen after handing the APK to the installer.
        if (forceUpdate) {
            ((MainActivity) context).finish();
        }
    }
}
