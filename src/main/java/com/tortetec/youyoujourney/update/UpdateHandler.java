/*
 * Applies download events to the update UI on the thread that built it: code 1 shows progress, 2
 * closes the dialog and installs, 3 handles failure and 4 closes the dialog after a cancel.
 */
package com.tortetec.youyoujourney.update;

import android.os.Handler;
import android.os.Message;

import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * 异步更新显示任务
 */
class UpdateHandler extends Handler {
    final AppUpdater updater;
    UpdateHandler(AppUpdater updater){
        super();
        this.updater = updater;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updater.progressBar.setProgress(updater.progress);
                updater.progressText.setText(updater.progress + "%");
                break;
            case 2:
                if (updater.dialog != null) {
                    updater.dialog.dismiss();
                }
                updater.installApk();
                break;
            case 3:
                // An optional update just closes the dialog; a forced one closes the main screen
                // and tells the user to check for the update again.
                if (!updater.forceUpdate) {
                if (updater.dialog != null)
                    updater.dialog.dismiss();
                } else {
                    ((MainActivity) updater.context).finish();
                    ToastUtils.showBottomShortToast(updater.context, "更新失败，请重新检查更新");
                }
               break;
            case 4:
                if (updater.dialog != null) {
                    updater.dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
