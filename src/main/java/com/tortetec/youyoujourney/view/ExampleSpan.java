/*
 * Clickable "view example" link inside TitleExampleView's text that opens the example dialog.
 */
package com.tortetec.youyoujourney.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ExampleSpan extends ClickableSpan {

    final TitleExampleView owner;

    ExampleSpan(TitleExampleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        // 弹出对话框显示示例
        owner.showExampleDialog();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Turns off the link underline. The link colour comes from a separate ForegroundColorSpan.
        ds.setUnderlineText(false);
    }

}
