/*
 * Dialog callback that only dismisses the given LoadingDialog. It behaves like the cancel listener
 * and touches no activity state.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class PriceManageDialogDismissListener implements DialogClickListener {
    final JourneyPriceManageActivity activity;

    PriceManageDialogDismissListener(JourneyPriceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog dialog) {
        dialog.dismiss();
    }
}
