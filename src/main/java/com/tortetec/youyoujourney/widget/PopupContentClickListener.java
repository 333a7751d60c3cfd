/*
 * Click handler for DismissablePopup's outer relative layout; any tap on it dismisses the popup.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class PopupContentClickListener implements View.OnClickListener {
    final DismissablePopup popup;

    PopupContentClickListener(DismissablePopup popup){
    this.popup = popup;
    }


    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
