/*
 * Holds the views of the travel detail header, which covers author info, text, price, address,
 * time, a row of up to seven avatars with a count, and a comment card. The constructor finds every
 * view in the inflated item and styles the comment card as a fixed "评论 / COMMENTS" section. It
 * also creates the LinearLayoutForListView in which comments are listed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.CustomCardView;
import com.tortetec.youyoujourney.view.ExpandableTextView;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.FollowLayout;
import com.tortetec.youyoujourney.widget.LinearLayoutForListView;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.ninegridview.NineGridlayout;

/**
 * 查看游记详情页header部分View的viewholder
 */

public class TravelDetailHeaderHolder extends RecyclerView.ViewHolder {

    /**
     * The free-style grid and the nine-grid are both looked up here; the item layout must contain
     * both ids.
     */
    final FreeStyleGridlayout freeStyleGridLayout;
    /**
     * user's info
     */
    ImageView avatarView;
    public TextView nameText;

    private NineGridlayout nineGridLayout;
    FollowLayout followLayout;
    public View moreView;

    /**
     * text content
     */
    ExpandableTextView descriptionText;
    /**
     * price
     */
    TextView priceText;

    TextView addressText;
    /**
     * time
     */
    TextView timeText;

    /**
     * callers in this travel
     */
    LinearLayout headerLayout;
    /**
     * call count
     */
    TextView countText;

    /**
     * Seven fixed avatar slots that map one-to-one to the sponsorAvatar1 to sponsorAvatar7 ids in
     * the layout.
     */
    CircleImageView avatar1, avatar2, avatar3, avatar4, avatar5, avatar6, avatar7;

    /**
     * card container for comments
     */
    CustomCardView commentCard;
    /**
     * Built in code rather than inflated, and placed in the card's extra container by the
     * constructor.
     */
    LinearLayoutForListView replyList;
    SexAndAgeLayout sexAgeLayout;

    public TravelDetailHeaderHolder(View itemView) {
        super(itemView);

        sexAgeLayout = (SexAndAgeLayout) itemView.findViewById(R.id.sex_age_layout);
        nineGridLayout = (NineGridlayout) itemView.findViewById(R.id.nine_grid_layout);
        freeStyleGridLayout = (FreeStyleGridlayout) itemView.findViewById(R.id.free_grid_layout);

        avatarView = (ImageView) itemView.findViewById(R.id.avatarView);
        headerLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout);
        avatar1 = (CircleImageView) itemView.findViewById(R.id.sponsorAvatar1);
        avatar2 = (CircleImageView) itemView.findViewById(R.id.sponsorAvatar2);
        avatar3 = (CircleImageView) itemView.findViewById(R.id.sponsorAvatar3);
        avatar4 = (CircleImageView) itemView.findViewById(R.id.sponsorAvatar4);
        avatar5 = (CircleImageView) itemView.findViewById(R.id.sponsorAvatar5);
        avatar6 = (CircleImageView) itemView.findViewById(R.id.sponsorAvatar6);
        avatar7 = (CircleImageView) itemView.findViewById(R.id.sponsorAvatar7);
        countText = (TextView) itemView.findViewById(R.id.countText);

        nameText = (TextView) itemView.findViewById(R.id.nameText);
        moreView = itemView.findViewById(R.id.moreImageView);
        followLayout = (FollowLayout) itemView.findViewById(R.id.follow_layout);
        priceText = (TextView) itemView.findViewById(R.id.priceText);
        addressText = (TextView) itemView.findViewById(R.id.tv_address);
        timeText = (TextView) itemView.findViewById(R.id.timeText);
        descriptionText = (ExpandableTextView) itemView.findViewById(R.id.description_text);

        // The layout must contain mCommentCard, because its sub-views are used immediately
        // afterward.
        commentCard = (CustomCardView) itemView.findViewById(R.id.mCommentCard);
        commentCard.iconView.setVisibility(View.GONE);
        commentCard.titleView.setText("评论 / ");
        commentCard.subtitleView.setText(" COMMENTS");
        commentCard.headerView.setBackgroundResource(R.color.icn_card_blue_section_header_background);
        // Changing the existing LayoutParams height works here because the view has not been laid
        // out yet; 50 dp is converted to pixels for the current density.
        commentCard.headerView.getLayoutParams().height = AppUtils.dpToPx(50);
        commentCard.descView.setVisibility(View.GONE);

        // The list is created with the application context and added to extraContainer. That
        // container is made visible, since the card keeps it hidden unless told otherwise.
        replyList = new LinearLayoutForListView(AppUtils.getAppContext());
        commentCard.extraContainer.addView(replyList);
        commentCard.extraContainer.setVisibility(View.VISIBLE);
    }
}
