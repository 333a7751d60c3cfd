package com.tortetec.youyoujourney.widget.dialog;

/**
 * LoadingDialog 按钮点击回调（确定 / 取消）。
 */
public interface DialogClickListener {
    void onClick(LoadingDialog dialog);
}
