/*
 * Single text-field dialog with an optional title, a hint, a clear button and a
 * remaining-character tip bounded by maxLength. The constructor builds the view at once, so the
 * chaining setters can reach the fields before the dialog shows. Text changes then flow through
 * onTextChanged, which keeps the tip and clear button current and cuts any text longer than
 * maxLength. A maxLength of 0, as set by hideTip, turns off the tip, the count and any length
 * filter added later by setInputConfig.
 */
package com.tortetec.youyoujourney.widget.dialog.input;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.dialog.input.base.BaseDialog;

public class InputDialog extends BaseDialog implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    AppCompatEditText editText;
    private TextView titleView;
    ImageView clearButton;
    /**
     * Limit used by the tip and by the LengthFilter; 0 means no limit.
     */
    private int maxLength = 16;
    public TextView tipView;
    private String initialText;
    /**
     * Cleared only by hideTip; onTextChanged checks it together with maxLength.
     */
    private boolean tipEnabled = true;

    public InputDialog(Context context) {
        super(context);
        // 先创建视图，显示前即可设置标题、提示和内容
        getContentView();
    }

    private View buildView() {
        View root = View.inflate(context, R.layout.dialog_input, null);
        titleView = (TextView) root.findViewById(R.id.id_list_title);
        tipView = (TextView) root.findViewById(R.id.tip);
        editText = (AppCompatEditText) root.findViewById(R.id.content);
        clearButton = (ImageView) root.findViewById(R.id.btn_clear);
        // The initial text and tip are set before the listeners are attached, so this setText does
        // not reach onTextChanged, and refreshTip sets the tip directly instead.
        resetText();
        refreshTip();
        bindListeners();
        return root;
    }

    private void bindListeners() {
        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
    }

    private void refreshTip() {
        clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        // A zero limit hides the tip; otherwise a limit of 16 with 5 characters entered shows 11.
        if (maxLength == 0)
            tipView.setVisibility(View.GONE);
        else {
            tipView.setVisibility(View.VISIBLE);
            // Shows what is left of maxLength; onTextChanged keeps it current while
            // typing.
            tipView.setText("Tip：您还能输入" + (maxLength - editText.length()) + "个字");
        }
    }

    private void resetText() {
        applyInitialText();
    }

    private void applyInitialText() {
        editText.setText(initialText);
        // Moves the cursor to the end of whatever text was set.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public View createView() {
        return buildView();
    }

    public InputDialog setInputConfig(int inputType, int lineCount) {
        editText.setInputType(inputType);
        // The filter uses the maxLength in effect at this call, so setMaxLength must come first
        // for a new limit to be enforced by the filter.
        if (maxLength > 0)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setSingleLine(false);
        ViewGroup.LayoutParams p = editText.getLayoutParams();
        // Field height is the line height times lineCount; three lines of 40 px give 120 px.
        p.height = editText.getLineHeight() * lineCount;
        editText.setLayoutParams(p);
        editText.setHorizontallyScrolling(false);
        editText.setSelection(editText.getText().toString().length());

        return this;
    }

    public InputDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    public InputDialog setTitleRes(int stringRes) {
        return setTitle(AppUtils.getStringRes(stringRes));
    }

    public InputDialog setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public InputDialog setHintRes(int stringRes) {
        return setHint(AppUtils.getStringRes(stringRes));
    }

    public InputDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        refreshTip();
        return this;
    }

    public InputDialog setInitialText(String initialText) {
        // Newlines become tabs, while null or empty text is stored as given. Applying it now goes
        // through onTextChanged, so the tip and clear button follow.
        this.initialText = TextUtils.isEmpty(initialText) ? initialText : initialText.replaceAll("\n", "\t");
        applyInitialText();
        return this;
    }

    public String getText() {
        // Trimmed, so leading and trailing spaces the user typed are not returned.
        return editText.getText().toString().trim();
    }

    public InputDialog hideTip() {
        // Zeroing maxLength also stops refreshTip, onTextChanged and any later setInputConfig from
        // using a limit.
        maxLength = 0;
        tipView.setVisibility(View.GONE);
        tipEnabled = false;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Clearing fires onTextChanged, which hides this button and resets the tip to the
                // full count.
                editText.setText("");
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With no initial text, an empty field is reset on focus; typed text is kept.
        if (hasFocus && TextUtils.isEmpty(initialText) && editText.length() == 0)
            editText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (maxLength > 0 && tipEnabled) {

            // At exactly the limit the tip is hidden, even though its text is changed to the
            // limit-reached message.
            if ((maxLength - s.toString().length()) == 0) {
                tipView.setVisibility(View.GONE);
                tipView.setText("Tip：您当前输入的内容，已经达到最大字数限定");
            } else {
                tipView.setVisibility(View.VISIBLE);
                // Remaining count: a limit of 16 with 10 characters gives 6.
                tipView.setText("Tip：您还能输入" + (TextUtils.isEmpty(s) ? maxLength : (maxLength - s.toString().length())) + "个字");
            }

            // Text longer than the limit is cut back and the cursor is put at the end. The setText
            // re-enters this method with a length equal to maxLength, which then takes the
            // at-limit branch. A 20-character paste with a limit of 16 keeps the first 16.
            if (!TextUtils.isEmpty(s) && s.toString().length() > maxLength) {
                editText.setText(s.toString().substring(0, maxLength));
                editText.setSelection(maxLength);
            }


        }
        if (s != null)
            clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        else clearButton.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
