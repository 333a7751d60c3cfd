/*
 * Handles the refund dialog's confirm button by copying the typed number into a display TextView,
 * clamped to a range picked by that view's id.
 */
package com.tortetec.youyoujourney.view;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class RefundDialogListener implements DialogInterface.OnClickListener {

    final RefundItemView owner;
    final EditText input;
    final TextView display;

    RefundDialogListener(RefundItemView owner, EditText input, TextView display) {
        this.owner = owner;
        this.input = input;
        this.display = display;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog is dismissed before validation, so it closes whatever was entered.
        dialog.dismiss();
        String text = input.getText().toString().trim();
        // For the view with id percent, any value of 1 or more is kept and anything else becomes
        // "1"; there is no upper limit.
        if (display.getId() == R.id.percent) {
            if (CommonUtils.parseIntSafe(text) <= 0) {
                display.setText("1");
            } else {
                display.setText(text);
            }
        } else {
            // For every other view, the value is clamped to 0..100. For example, 150 becomes
            // "100", -5 becomes "0" and 42 stays "42".
            if (CommonUtils.parseIntSafe(text) <= 0) {
                display.setText("0");
            } else if (CommonUtils.parseIntSafe(text) > 100) {
                display.setText("100");
            } else {
                display.setText(text);
            }
        }

    }

}
