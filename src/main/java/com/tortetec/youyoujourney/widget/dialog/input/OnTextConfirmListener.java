/*
 * Receives confirmed text, such as TagDialog's comma-joined tags.
 */
package com.tortetec.youyoujourney.widget.dialog.input;

public interface OnTextConfirmListener {
    void onTextConfirmed(String text);
}
