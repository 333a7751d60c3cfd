/*
 * Positive-button handler for the update dialog; it asks the update SDK to download the new
 * version, using the owner's activity.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import com.baidu.aiupdatesdk.AIUpdateSDK;

class UpdateDownloadClickListener implements View.OnClickListener {
   final UpdateCheckCallback owner;

   UpdateDownloadClickListener(UpdateCheckCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      AIUpdateSDK.updateDownload(this.owner.activity);
   }
}
