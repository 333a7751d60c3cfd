/*
 * Delete-confirm callback. It closes the dialog first, then asks the activity to remove the
 * AddTimeItemView captured at construction through removeExistingItem.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.view.AddTimeItemView;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class PriceManageDialogDeleteListener implements DialogClickListener {
    final JourneyPriceManageActivity activity;
    final AddTimeItemView itemView;

    PriceManageDialogDeleteListener(JourneyPriceManageActivity activity, AddTimeItemView itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void onClick(LoadingDialog dialog) {
        dialog.dismiss();
        activity.removeExistingItem(itemView);
    }
}
