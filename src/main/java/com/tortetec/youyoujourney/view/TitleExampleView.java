/*
 * Titled field with an inline "view example" link. The link opens a dialog that lists numbered
 * examples under the title. setExampleText builds the link text, and ExampleSpan calls
 * showExampleDialog when the link is tapped. The dialog reads the title view and the buffer filled
 * by setExamples, so examples set after the link is shown still appear.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.List;

public class TitleExampleView extends LinearLayout {

    private TextView titleView;
    private TextView exampleView;

    /**
     * Reused buffer of numbered example lines; it is cleared and rebuilt on each setExamples call.
     */
    private StringBuffer content;
    private Context context;

    public TitleExampleView(Context context) {
        this(context, null);
    }

    public TitleExampleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleExampleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        content = new StringBuffer();
        initViews(context);
    }

    final void showExampleDialog() {
        // Each tap builds a new dialog from the current title and buffer contents. If setExamples
        // was never called, the body is empty.
        LoadingDialog dialog = new LoadingDialog(context, 0);
        dialog.setTitleText(titleView.getText().toString());
        dialog.setContentText(content.toString());
        // The confirm button only dismisses the dialog.
        dialog.setConfirmText(R.string.shanchu);
        dialog.setConfirmListener(new ExampleDialogListener(this));
        dialog.show();
    }

    private void initViews(Context context) {
        inflate(context, R.layout.title_example_view, this);
        titleView = (TextView) findViewById(R.id.txtTitle);
        exampleView = (TextView) findViewById(R.id.txtExample);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    // 一次性添加，先清空原有示例
    public void setExamples(List<String> examples) {
        // examples must be non-null. An empty list leaves the buffer empty.
        content.delete(0, content.length());
        int index = 1;
        for (String example : examples) {
            // Example: ["a", "b"] gives "示例1、a\r\n示例2、b\r\n", numbered from 1.
            content.append("示例" + index + "、" +  example + "\r\n");
            index ++;
        }
    }

    public void setExampleText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Empty text is ignored above, so the link is never shown alone.
        String targetString = text + " " + "查看示例" + " ";
        SpannableString ss = new SpannableString(targetString);
        // The span runs from text.length() to one before the end, covering the leading space and
        // label but not the trailing space. For "abc", the target has 9 characters and the span
        // covers [3, 8).
        ss.setSpan(new ExampleSpan(this), text.length(), targetString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0AC3BC")), text.length(), targetString.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        exampleView.setText(ss);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        exampleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
