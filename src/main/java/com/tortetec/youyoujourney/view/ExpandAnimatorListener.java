/*
 * Listens for the end of an ExpandableTextView height animation to unlock touch and report the new
 * expand state.
 */
package com.tortetec.youyoujourney.view;

import android.animation.Animator;

class ExpandAnimatorListener implements Animator.AnimatorListener {

    final ExpandableTextView owner;

    ExpandAnimatorListener(ExpandableTextView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // Touch handling is blocked while the animation runs and is released here.
        owner.interceptTouch = false;
        if (owner.listener != null) {
            // Passes the inverse of owner.expanded as it stands when the animation ends.
            owner.listener.onExpandChanged(owner.contentText, !owner.expanded);
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

}
