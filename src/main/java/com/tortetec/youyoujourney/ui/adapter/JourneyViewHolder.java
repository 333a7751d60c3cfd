/*
 * Holds the views of one journey list row, looked up once from the inflated layout so that each
 * bind can set them without searching again. JourneyListAdapter fills them, and its follow click
 * listener reaches followView through the holder.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.FollowLayout;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

public class JourneyViewHolder extends RecyclerView.ViewHolder
{
    CircleImageView avatar;
    TextView nameView;
    SexAndAgeLayout sexAge;
    TextView labelView;
    FollowLayout followView;
    TextView titleView;
    TextView priceView;
    TextView destinationView;
    RecyclableImageView coverImage;
    RelativeLayout container;
    final JourneyListAdapter adapter;

    public JourneyViewHolder(JourneyListAdapter adapter,int viewType, View view){
        super(view);
        this.adapter = adapter;
        // Views are found only for view type 1, the one type the adapter creates, and for any
        // other type every view field stays null.
        switch (viewType)
        {
            case 1:
                container = (RelativeLayout) view.findViewById(R.id.container);
                nameView = (TextView) view.findViewById(R.id.nameView);
                avatar = (CircleImageView) view.findViewById(R.id.avatar);//头像
                sexAge = (SexAndAgeLayout) view.findViewById(R.id.sexAge);
                labelView = (TextView) view.findViewById(R.id.labelView);
                // Each id must exist in journey_list_item with a matching view class. Otherwise
                // the cast fails or the field is left null.
                followView = (FollowLayout) view.findViewById(R.id.groupFollow);//关注与否
                titleView = (TextView) view.findViewById(R.id.titleView);
                priceView = (TextView) view.findViewById(R.id.priceView);
                destinationView = (TextView) view.findViewById(R.id.destinationView);
                coverImage = (RecyclableImageView) view.findViewById(R.id.coverImage);
                break;
            default:
                break;
        }
    }
}
