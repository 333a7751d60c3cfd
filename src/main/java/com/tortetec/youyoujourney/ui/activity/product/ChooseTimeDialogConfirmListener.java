/*
 * Confirm-button handler for a number input dialog on the choose-time screen. When pressed, it
 * reads both entered texts and passes them to the activity's applyDateSelection, together with the
 * label and item list given at construction.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.DialogInterface;

import com.tortetec.youyoujourney.widget.dialog.input.NumberInputDialog;

import java.util.List;

class ChooseTimeDialogConfirmListener implements DialogInterface.OnClickListener {
    final JourneyChooseTimeActivity activity;
    final NumberInputDialog inputDialog;
    final String label;
    final List items;

    ChooseTimeDialogConfirmListener(JourneyChooseTimeActivity activity, NumberInputDialog dialog, String label, List items) {
        this.activity = activity;
        inputDialog = dialog;
        this.label = label;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both texts are read at click time, not at construction, so they hold whatever the user
        // has typed.
        String firstText = inputDialog.getFirstText();
        String secondText = inputDialog.getSecondText();

        activity.applyDateSelection(firstText, secondText, label, items);
    }
}
