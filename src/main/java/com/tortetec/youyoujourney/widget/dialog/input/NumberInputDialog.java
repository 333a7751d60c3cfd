/*
 * Two-field numeric dialog whose values are read back as trimmed strings through getFirstText and
 * getSecondText once createView has built the fields; its default button is routed through the
 * cancel listener.
 */
package com.tortetec.youyoujourney.widget.dialog.input;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.input.base.BaseDialog;

public class NumberInputDialog extends BaseDialog {

    EditText firstEditText, secondEditText;

    public NumberInputDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_number_input, null);

        firstEditText = (EditText) view.findViewById(R.id.number_first);
        secondEditText = (EditText) view.findViewById(R.id.number_second);
        firstEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // DigitsKeyListener(false, false) accepts only digits, with no sign and no decimal point.
        firstEditText.setKeyListener(new DigitsKeyListener(false, false));
        secondEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        secondEditText.setKeyListener(new DigitsKeyListener(false, false));
        // The second field starts at 0, so getSecondText returns "0" unless the user edits it.
        secondEditText.setText(String.valueOf(0));
        return view;
    }

    public String getFirstText() {
        // Works only after createView, which assigns both fields.
        return firstEditText.getText().toString().trim();
    }

    public String getSecondText() {
        return secondEditText.getText().toString().trim();
    }

    /**
     * “默认”处理：不使用输入的值（对话框的第二个按钮）
     */
    public BaseDialog setDefaultListener(DialogInterface.OnClickListener listener) {
        return setCancelListener(listener);
    }

    public BaseDialog create() {
        return build();
    }
}
