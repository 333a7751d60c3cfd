/*
 * After the expand or collapse animation ends, swaps the arrow drawable on tvControl and then
 * flips the activity's animationEnabled flag. Each finished animation therefore alternates between
 * the up and down icons.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import com.tortetec.youyoujourney.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

class ServiceDetailControlAnimListener extends AnimatorListenerAdapter {
    final ServiceDetailActivity activity;
    ServiceDetailControlAnimListener(ServiceDetailActivity serviceDetailActivity) {
        this.activity = serviceDetailActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Drawable drawable;
        // The flag is read before the toggle below. True shows the up arrow and false shows the
        // down arrow.
        if (this.activity.animationEnabled) {
            drawable = this.activity.getResources().getDrawable(R.drawable.btn_control_up);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so bounds are set to the
                // minimum width and height first. Without them the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            this.activity.tvControl.setCompoundDrawables(null, null, drawable, null);
        } else {
            drawable = this.activity.getResources().getDrawable(R.drawable.btn_control_down);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            this.activity.tvControl.setCompoundDrawables(null, null, drawable, null);
        }
        // Flipped after the icon change, so the next end shows the other arrow. For example, true
        // shows up and becomes false, and the next end then shows down and becomes true.
        this.activity.animationEnabled = !this.activity.animationEnabled;
    }
}
