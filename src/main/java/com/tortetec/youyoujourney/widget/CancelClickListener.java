/*
 * Click listener that dismisses the owning SharePopupWindow; initView attaches it to the popup's
 * cancel button.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SharePopupWindow owner;

    CancelClickListener(SharePopupWindow popup) {
        owner = popup;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
