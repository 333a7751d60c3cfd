/*
 * Clears a photo slot when its remove button is tapped. It shows the pictures_no drawable, hides
 * the remove button and reports the slot's position as deselected to the item's listener, if one
 * is set.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

import com.tortetec.youyoujourney.R;

class PhotoChooseRemoveListener implements View.OnClickListener {

    final PhotoChooseItemView itemView;

    PhotoChooseRemoveListener(PhotoChooseItemView photoChooseItemView) {
        itemView=photoChooseItemView;
    }

    @Override
    public void onClick(View v) {
        itemView.imageView.getImageView().setImageResource(R.drawable.pictures_no);
        itemView.imageView.getRemoveView().setVisibility(View.GONE);
        if (itemView.listener != null) {
            itemView.listener.onIndexDeselected(itemView.position);
        }
    }
}
