/*
 * Dismisses the owning SharePopupWindow when its full-screen layout is tapped; initView attaches
 * it.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class LayoutClickListener implements View.OnClickListener {
    final SharePopupWindow owner;

    LayoutClickListener(SharePopupWindow popup) {
        owner = popup;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
