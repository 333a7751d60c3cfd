/*
 * Dialog button handler that calls applyDateSelection with null for both texts. The confirm
 * listener passes the entered values instead. The label and items are forwarded unchanged.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.DialogInterface;

import java.util.List;

class PriceManageDialogDefaultListener implements DialogInterface.OnClickListener {
    final JourneyPriceManageActivity activity;
    final String label;
    final List items;

    PriceManageDialogDefaultListener(JourneyPriceManageActivity activity, String label, List items) {
        this.activity = activity;
        this.label = label;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyDateSelection(null, null, label, items);
    }
}
