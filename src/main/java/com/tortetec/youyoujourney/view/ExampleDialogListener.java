/*
 * Confirm-button handler for the example dialog; it only closes the dialog.
 */
package com.tortetec.youyoujourney.view;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

class ExampleDialogListener implements DialogClickListener {

    final TitleExampleView owner;

    ExampleDialogListener(TitleExampleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(LoadingDialog dialog) {
        dialog.dismiss();
    }

}
