/*
 * Single-method callback that the confirm listeners invoke after dismissing their dialog.
 */
package com.tortetec.youyoujourney.uitls;

public interface OkButtonCallback {
    void onOkBtnClick();
}
