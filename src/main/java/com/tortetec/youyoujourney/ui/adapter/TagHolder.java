/*
 * Holds the label text and colored card of one tag cell, found by id when the holder is made.
 * TagAdapter colors the card, sets the text and puts the click handler on the card.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class TagHolder extends RecyclerView.ViewHolder {
    TextView tagText;
    CardView tagCard;
    final TagAdapter adapter;

    public TagHolder(TagAdapter tagAdapter, View itemView) {
        super(itemView);
        adapter = tagAdapter;
        tagText = (TextView) itemView.findViewById(R.id.tag_text);
        tagCard = (CardView) itemView.findViewById(R.id.card_view);
    }
}
