/*
 * Holds the views of one user row for CollectAdapter, looking each one up by id once in the
 * constructor so binding code can reach them straight through the fields; infoText and
 * attentionLayer are public, the rest package-visible. A cast fails here with ClassCastException
 * if an id in the inflated layout belongs to a different view type.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.AttentionLayer;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

public class UserViewHolder extends RecyclerView.ViewHolder {

    CircleImageView avatar;
    TextView nameText;
    public TextView infoText;
    public AttentionLayer attentionLayer;
    SexAndAgeLayout sexAndAgeLayout;
    final CollectAdapter collectAdapter;

    public UserViewHolder(CollectAdapter adapter, View itemView) {
        super(itemView);
        this.collectAdapter = adapter;
        sexAndAgeLayout = (SexAndAgeLayout) itemView.findViewById(R.id.sex_age);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        nameText = (TextView) itemView.findViewById(R.id.name);
        infoText = (TextView) itemView.findViewById(R.id.info);
        attentionLayer = (AttentionLayer) itemView.findViewById(R.id.attention_product);
    }
}
