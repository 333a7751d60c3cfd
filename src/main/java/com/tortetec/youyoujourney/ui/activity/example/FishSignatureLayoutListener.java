/*
 * Waits for the signature field's first global layout, then, only when the activity's inputType is
 * 2, sets the parent LinearLayout's height to the nine_hundred dimension in pixels.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

class FishSignatureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UserFishExampleActivity activity;

    FishSignatureLayoutListener(UserFishExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first, because setting new layout params starts another layout pass that
        // would otherwise call this listener again.
        activity.et_signture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (activity.inputType == 2) {
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) activity.ll_parent_layout.getLayoutParams();
            llParams.height = AppUtils.getDimenPixels(R.dimen.nine_hundred);
            activity.ll_parent_layout.setLayoutParams(llParams);
        }
    }
}
