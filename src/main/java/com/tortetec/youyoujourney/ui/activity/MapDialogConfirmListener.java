/*
 * Confirm action for a LoadingDialog on the detail map screen. It dismisses the dialog and only
 * then calls the activity's startLocating.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class MapDialogConfirmListener implements DialogClickListener
{
    final DetailMapActivity activity;

    MapDialogConfirmListener(DetailMapActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog dialog)
    {
        dialog.dismiss();
        this.activity.startLocating();
    }
}
