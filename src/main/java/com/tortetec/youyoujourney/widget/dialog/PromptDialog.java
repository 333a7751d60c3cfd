package com.tortetec.youyoujourney.widget.dialog;

import android.content.Context;

/**
 * 询问对话框（如是否接受定位服务），外观与行为同 LoadingDialog，链式调用返回 PromptDialog。
 */
public class PromptDialog extends LoadingDialog {

    public PromptDialog(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    public PromptDialog setTitleText(int resId) {
        super.setTitleText(resId);
        return this;
    }

    @Override
    public PromptDialog setContentText(String text) {
        super.setContentText(text);
        return this;
    }

    @Override
    public PromptDialog setCancelText(int resId) {
        super.setCancelText(resId);
        return this;
    }

    @Override
    public PromptDialog setCancelClickListener(DialogClickListener listener) {
        super.setCancelClickListener(listener);
        return this;
    }

    @Override
    public PromptDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    @Override
    public PromptDialog setConfirmClickListener(DialogClickListener listener) {
        super.setConfirmClickListener(listener);
        return this;
    }
}
