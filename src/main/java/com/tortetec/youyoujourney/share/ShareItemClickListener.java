/*
 * Turns a grid tap into a share: the grid position picks the platform, and then the popup closes.
 */
package com.tortetec.youyoujourney.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final SharePopupWindow popup;
    private PopupWindow popupWindow;

    public ShareItemClickListener(SharePopupWindow p, PopupWindow pop) {
        popup = p;
        popupWindow = pop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // show() passes the same popup as both arguments, so this shares and then dismisses that
        // one window.
        popup.shareTo(position);
        popupWindow.dismiss();
    }
}
