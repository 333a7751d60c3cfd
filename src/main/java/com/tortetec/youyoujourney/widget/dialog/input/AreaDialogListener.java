/*
 * Callbacks for AreaDialog's add, next and cancel buttons.
 */
package com.tortetec.youyoujourney.widget.dialog.input;

public interface AreaDialogListener {
    void onAddClicked();

    void onNextClicked();

    void onCancelClicked();
}
