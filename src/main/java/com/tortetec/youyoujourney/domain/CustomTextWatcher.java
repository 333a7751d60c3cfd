/*
 * Limits an EditText to at most two digits after the decimal point. After each edit it scans for a
 * dot, truncates anything past two decimals and moves the cursor to the end.
 */
package com.tortetec.youyoujourney.domain;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CustomTextWatcher implements TextWatcher {

    /**
     * Re-entry guard: setText inside afterTextChanged triggers afterTextChanged again, and this
     * flag makes that nested call do nothing.
     */
    private boolean isChanged = false;

    /**
     * 要操作的输入框变量
     */
    EditText edt;

    public CustomTextWatcher(EditText edt) {
        this.edt = edt;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 只保留两位小数(也可以自己设置保留的位数)
        if (!isChanged) {
            String text = s.toString();
            boolean toast = false;
            isChanged = true;

            int digist = 2;
            // Scans from the end and stops at the first dot with at least two characters after it.
            // For example, in "1.234" the dot is at index 1, and since 1 <= 5 - 3 the text becomes
            // "1.23"; "1.2" fails the test and is left as is.
            for (int i = (text.length() - 1); i >= 0; i--) {
                if ('.' == text.charAt(i)) {
                    if (i <= text.length() - (digist + 1)) {
                        // The cut keeps i + 3 characters, so it is fixed at two decimals whatever
                        // digist holds; only the check above reads digist. Text with exactly two
                        // decimals, such as "1.23", is cut to itself and still rewritten.
                        text = text.substring(0, i + 3);
                        // Reached only when another dot falls inside the kept part: "1..." keeps
                        // "1..." and is then cut to "1.".
                        if (text.endsWith(".")) {
                            text = text.substring(0, i + 1);
                        }
                        toast = true;
                        break;
                    }
                }
            }

            if (toast) {
                edt.setText(text);
            }

            // Runs on every edit, even without truncation, so the cursor always jumps to the end.
            edt.setSelection(edt.length());

            isChanged = false;
        }
    }
}
