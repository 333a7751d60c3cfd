package com.tortetec.youyoujourney.widget.dialog;

/**
 * 对话框的取消按钮被点下时回调（如停止倒计时）。
 */
public interface DialogCancelListener {
    void cancel();
}
