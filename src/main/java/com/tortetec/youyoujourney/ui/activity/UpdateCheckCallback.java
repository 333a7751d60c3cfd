/*
 * Receives the update-check result. When an update exists, it shows a dialog titled with the
 * version and formatted size, with the HTML change log as its message; the positive button starts
 * the download.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.baidu.aiupdatesdk.CheckUpdateCallback;
import com.baidu.aiupdatesdk.UpdateInfo;

class UpdateCheckCallback implements CheckUpdateCallback {
   final MainActivity activity;

   UpdateCheckCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckUpdateCallback(UpdateInfo info) {
      if(info != null) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
         String message = info.getVersion() + ", " + this.activity.formatFileSize(info.getSize());
         // A forced update makes the dialog non-cancelable and leaves out the negative button, and
         // the key listener swallows back.
         builder.setTitle(message).setMessage(Html.fromHtml(info.getChangeLog())).setPositiveButton("智能升级", null).setCancelable(!info.isForceUpdate()).setOnKeyListener(new UpdateKeyListener(this));
         if(!info.isForceUpdate()) {
            builder.setNegativeButton("暂不升级", null);
         }

         AlertDialog alertDialog = builder.show();
         // -1 is DialogInterface.BUTTON_POSITIVE. Setting its listener after show replaces the
         // default handling, so that click does not dismiss the dialog.
         alertDialog.getButton(-1).setOnClickListener(new UpdateDownloadClickListener(this));
      }

   }
}
