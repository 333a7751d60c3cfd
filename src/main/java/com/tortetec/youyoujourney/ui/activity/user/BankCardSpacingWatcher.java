/*
 * Reformats the bank card number field into groups of four characters separated by spaces while
 * the user types. beforeTextChanged records the old length and space count, onTextChanged copies
 * the new text and decides whether a reformat is pending, and afterTextChanged rebuilds the spaced
 * string, rewrites the field and moves the cursor. The callbacks share the digits buffer and
 * counters, so they rely on the TextWatcher call order.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class BankCardSpacingWatcher implements TextWatcher {

    final EditText editText;

    final UserBindingBankCardActivity activity;

    int prevLength, newLength;
    boolean formatPending;
    int cursorPos;
    private StringBuffer digits;
    int spaceCount;

    BankCardSpacingWatcher(UserBindingBankCardActivity activity) {
        this.activity = activity;
        this.editText = this.activity.account_id.inputView;
        prevLength = 0;
        newLength = 0;
        formatPending = false;
        cursorPos = 0;
        digits = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (formatPending) {

            cursorPos = editText.getSelectionEnd();

            // remove every space; after a deletion the same index is checked again
            int i = 0;
            while (i < digits.length()) {

                if (digits.charAt(i) == ' ') {

                    digits.deleteCharAt(i);

                    continue;

                }

                i++;

            }

            int length = 0;

            for (int j = 0; j < digits.length(); j++) {

                // Indices are checked against the growing buffer: with "12345678" a space goes in
                // at 4, giving "1234 5678", so later separators land at 9, 14 and 19.
                if (j == 4 || j == 9 || j == 14 || j == 19) {

                    digits.insert(j, ' ');

                    length += 1;

                }

            }

            // Only gained spaces move the cursor. Typing 5 after "1234" yields "1234 5" with one
            // new space, so the cursor goes from 5 to 6. Deleting the 5 from "1234 5" leaves
            // "1234" with no spaces, and the cursor at 5 is then clamped to 4 below.
            if (length > this.spaceCount) {

                cursorPos = cursorPos + (length - this.spaceCount);

            }

            String res = digits.toString();

            if (cursorPos > res.length()) {

                cursorPos = res.length();

            } else if (cursorPos < 0) {

                cursorPos = 0;

            }

            // setText re-enters this watcher. formatPending is still true at that point, so the
            // nested onTextChanged clears it and the nested afterTextChanged does nothing.
            editText.setText(res);

            Selection.setSelection(editText.getText(), cursorPos);

            formatPending = false;

        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        prevLength = charSequence.length();

        if (digits.length() > 0) digits.delete(0, digits.length());

        spaceCount = 0;

        for (int j = 0; j < charSequence.length(); j++) {

            if (charSequence.charAt(j) == ' ') {

                spaceCount += 1;

            }

        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        activity.updateCommitButton();

        newLength = charSequence.length();

        digits.append(charSequence.toString());

        if (newLength != prevLength && newLength > 3 && !formatPending) {

            formatPending = true;

        } else {

            formatPending = false;

        }

    }

}
