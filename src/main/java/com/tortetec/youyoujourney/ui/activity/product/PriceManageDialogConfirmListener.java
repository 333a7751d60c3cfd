/*
 * Confirm-button handler for a number input dialog on the price-manage screen. When pressed, it
 * reads both entered texts and passes them to applyDateSelection, together with the label and item
 * list given at construction.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.DialogInterface;

import com.tortetec.youyoujourney.widget.dialog.input.NumberInputDialog;

import java.util.List;

class PriceManageDialogConfirmListener implements DialogInterface.OnClickListener {
    final JourneyPriceManageActivity activity;
    final NumberInputDialog inputDialog;
    final String label;
    final List items;

    PriceManageDialogConfirmListener(JourneyPriceManageActivity activity, NumberInputDialog dialog, String label, List items) {
        this.activity = activity;
        inputDialog = dialog;
        this.label = label;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The texts are read at click time, so they hold whatever the user typed before pressing.
        String firstText = inputDialog.getFirstText();
        String secondText = inputDialog.getSecondText();

        activity.applyDateSelection(firstText, secondText, label, items);
    }
}
