/*
 * Reformats an EditText's digits into groups of 3, 4 and 4 separated by spaces as the user types,
 * and reports every text change to an optional StringCallback. beforeTextChanged clears the buffer
 * and counts the existing spaces. onTextChanged copies the new text into the buffer and flags a
 * reformat when the length changed and exceeds 3. afterTextChanged rebuilds the spaced text,
 * writes it back and moves the cursor. Writing the text back re-enters the watcher, and
 * formatPending keeps that nested pass from reformatting again.
 */
package com.tortetec.youyoujourney.uitls;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tortetec.youyoujourney.net.service.StringCallback;

final class PhoneTextWatcher implements TextWatcher {
    private char[] formattedChars;
    final EditText textInput;
    final StringCallback listener;
    final EditText editText;
    /**
     * Lengths before and after the edit; a reformat needs them to differ and the new length to
     * exceed 3.
     */
    int beforeLength;
    int afterLength;
    boolean formatPending;
    int cursorPosition;
    private StringBuffer digitBuffer;
    /**
     * Number of spaces before the edit, compared with the spaces inserted afterwards to decide
     * whether to shift the cursor.
     */
    int spaceCount;

    PhoneTextWatcher(EditText editText, StringCallback listener) {
        this.textInput = editText;
        this.listener = listener;
        this.editText = editText;
        this.beforeLength = 0;
        this.afterLength = 0;
        this.formatPending = false;
        this.cursorPosition = 0;
        this.digitBuffer = new StringBuffer();
        this.spaceCount = 0;
    }

    public void afterTextChanged(Editable editable) {
        if (this.formatPending) {
            this.cursorPosition = this.editText.getSelectionEnd();
            int i = 0;
            while (i < this.digitBuffer.length()) {
                if (this.digitBuffer.charAt(i) == ' ') {
                    // i is not advanced after a deletion, so adjacent spaces are both removed.
                    this.digitBuffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int j = 0;
            for (int k = 0; k < this.digitBuffer.length(); k++) {
                // The loop re-reads the growing length, so after the space at index 3 the next one
                // at index 8 falls after four more digits: "13812345678" becomes "138 1234 5678".
                if ((k == 3) || (k == 8)) {
                    this.digitBuffer.insert(k, ' ');
                    j++;
                }
            }
            // Moves the cursor past newly added spaces: typing a fourth digit after "138" adds one
            // space where there were none, so cursor 4 becomes 5, after "138 1". Having fewer
            // spaces than before leaves the cursor where it was.
            if (j > this.spaceCount) {
                this.cursorPosition = (j - this.spaceCount + this.cursorPosition);
            }
            this.formattedChars = new char[this.digitBuffer.length()];
            this.digitBuffer.getChars(0, this.digitBuffer.length(), this.formattedChars, 0);
            String formatted = this.digitBuffer.toString();
            // Clamps the cursor to the new text, so setSelection always gets an index from 0 to
            // the length.
            if (this.cursorPosition > formatted.length()) {
                this.cursorPosition = formatted.length();
            } else if (this.cursorPosition < 0) {
                this.cursorPosition = 0;
            }
            // setText re-enters all three callbacks. formatPending is still true, so the nested
            // onTextChanged clears it and the nested afterTextChanged does nothing.
            this.editText.setText(formatted);
            Selection.setSelection(this.editText.getText(), this.cursorPosition);
            this.formatPending = false;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.beforeLength = s.length();
        if (this.digitBuffer.length() > 0) {
            this.digitBuffer.delete(0, this.digitBuffer.length());
        }
        this.spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                this.spaceCount = (1 + this.spaceCount);
            }
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.listener != null) {
            // The listener sees every raw change, including the reformatted text from the nested
            // pass that setText triggers.
            this.listener.onResult(s.toString());
        }
        this.afterLength = s.length();
        this.digitBuffer.append(s.toString());
        // Skipping when a reformat is already pending is what ends the nested pass started by
        // setText.
        if ((this.afterLength != this.beforeLength) && (this.afterLength > 3) && (!this.formatPending)) {
            this.formatPending = true;
            return;
        }
        this.formatPending = false;
    }
}
