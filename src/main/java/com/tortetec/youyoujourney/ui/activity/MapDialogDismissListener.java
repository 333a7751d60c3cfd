/*
 * Button action for a LoadingDialog on the detail map screen that only dismisses the dialog.
 * Unlike MapDialogConfirmListener, it does not start locating.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class MapDialogDismissListener implements DialogClickListener
{
    final DetailMapActivity activity;

    MapDialogDismissListener(DetailMapActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog dialog)
    {
        dialog.dismiss();
    }
}
