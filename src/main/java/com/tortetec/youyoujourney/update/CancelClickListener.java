/*
 * Cancel button handler: it sets the flag that the download loop checks after each chunk and
 * closes the dialog at once.
 */
package com.tortetec.youyoujourney.update;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AppUpdater updater;
    CancelClickListener(AppUpdater updater){
        this.updater = updater;
    }
    @Override
    public void onClick(View v) {
        updater.cancelled = true;
        if (updater.dialog != null) {
            updater.dialog.dismiss();
        }
    }
}
