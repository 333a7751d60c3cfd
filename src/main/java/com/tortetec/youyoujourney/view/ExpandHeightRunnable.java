/*
 * Records how much of the owner's height is not taken up by its content text.
 */
package com.tortetec.youyoujourney.view;

class ExpandHeightRunnable implements Runnable {

    final ExpandableTextView owner;

    ExpandHeightRunnable(ExpandableTextView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Both heights are zero before layout, so this gives a real value only after the views are
        // measured. For example, 300 minus 260 gives 40.
        owner.lineOffset = owner.getHeight() - owner.contentText.getHeight();
    }

}
