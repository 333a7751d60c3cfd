/*
 * When the journey list's expand or collapse animation ends, sets the arrow icon and flips the
 * adapter's journeyExpanded flag.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;

class ExpandToggleAnimListener extends AnimatorListenerAdapter {
    final UserDetailInfoAdapter adapter;
    final ImageView view;

    ExpandToggleAnimListener(UserDetailInfoAdapter userDetailInfoAdapter, ImageView imageView) {
        adapter = userDetailInfoAdapter;
        view = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The icon is chosen from the value before the flip: true gives the down arrow and then
        // becomes false.
        if (adapter.journeyExpanded) {
            view.setImageResource(R.drawable.down_arrow);
        } else {
            view.setImageResource(R.drawable.up_arrow);
        }
        adapter.journeyExpanded = !adapter.journeyExpanded;
    }
}
