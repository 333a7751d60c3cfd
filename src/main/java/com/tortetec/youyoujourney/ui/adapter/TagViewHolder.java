/*
 * Holds the text view and card of one tag row. ColorTagAdapter fills them in bindTagHolder and
 * puts the click listener on the card.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class TagViewHolder extends RecyclerView.ViewHolder {

    TextView tagText;
    CardView tagCard;
    final ColorTagAdapter adapter;

    /**
     * Both views must exist in item_hot_label_view.
     */
    public TagViewHolder(ColorTagAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tagText = (TextView) itemView.findViewById(R.id.tv_tag);
        tagCard = (CardView) itemView.findViewById(R.id.cv_tag);
    }
}
