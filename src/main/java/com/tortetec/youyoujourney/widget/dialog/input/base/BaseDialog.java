package com.tortetec.youyoujourney.widget.dialog.input.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

/**
 * 输入类对话框的基类：子类在 createView() 中给出内容视图，构造时即创建，show() 之前子类就能填内容。
 */
public abstract class BaseDialog {

    protected Context context;
    protected Dialog dialog;
    private View contentView;
    private String confirmText;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;

    public BaseDialog(Context context) {
        this.context = context;
        getContentView();
    }

    public abstract View createView();

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public BaseDialog show() {
        build();
        dialog.show();
        return this;
    }

    /**
     * 内容视图只创建一次；子类可在显示前取得它以便先设置内容
     */
    protected View getContentView() {
        if (contentView == null) {
            contentView = createView();
        }
        return contentView;
    }

    public BaseDialog setConfirmListener(DialogInterface.OnClickListener listener) {
        return setConfirmButton(null, listener);
    }

    /**
     * 确定按钮（text 为空时显示“确定”）
     */
    public BaseDialog setConfirmButton(String text, DialogInterface.OnClickListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public BaseDialog setCancelListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * 取消按钮的处理（通常关闭对话框）
     */
    public BaseDialog setDismissListener(DialogInterface.OnClickListener listener) {
        return setCancelListener(listener);
    }

    /**
     * 创建对话框：设置了确定/取消处理时带这两个按钮
     */
    public BaseDialog build() {
        if (dialog == null) {
            if (confirmListener != null || cancelListener != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(getContentView());
                if (confirmListener != null) {
                    builder.setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, confirmListener);
                }
                builder.setNegativeButton("取消", cancelListener);
                dialog = builder.create();
            } else {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(getContentView());
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
        return this;
    }

    public BaseDialog showDialog() {
        return show();
    }

    public BaseDialog close() {
        return dismiss();
    }

    public BaseDialog dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return this;
    }
}
