/*
 * Dismisses the share popup when the cancel text view inside the popup is tapped.
 */
package com.tortetec.youyoujourney.share;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final SharePopupWindow popup;

    CancelClickListener(SharePopupWindow p) {
        popup = p;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
