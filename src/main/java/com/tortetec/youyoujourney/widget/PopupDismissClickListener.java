/*
 * Click handler for DismissablePopup's cancel text; a tap dismisses the popup.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final DismissablePopup popup;

    PopupDismissClickListener(DismissablePopup popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
