/*
 * Dismisses the share popup when the popup's full-screen background layout is tapped.
 */
package com.tortetec.youyoujourney.share;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {

    final SharePopupWindow popup;

    BackgroundClickListener(SharePopupWindow p) {
        popup = p;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
