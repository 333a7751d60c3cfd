/*
 * Dialog button callback on the price-manage screen. It only dismisses the LoadingDialog it is
 * given and leaves the activity's state untouched.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class PriceManageDialogCancelListener implements DialogClickListener {
    final JourneyPriceManageActivity activity;

    PriceManageDialogCancelListener(JourneyPriceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog dialog) {
        dialog.dismiss();
    }
}
