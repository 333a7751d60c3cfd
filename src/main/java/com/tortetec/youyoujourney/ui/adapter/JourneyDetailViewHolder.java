/*
 * Holds the views of one journey detail item, each found by id in the inflated layout, and
 * prepares the embedded comment card. The constructor hides the card's icon and description, sets
 * a fixed comments title and a 50 dp header, and adds a new LinearLayoutForListView to the card's
 * extra container. JourneyDetailLoginGuardClickListener reaches followLayout through this holder.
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
 * RecyclerView部分的ViewHolder
 */
public class JourneyDetailViewHolder extends RecyclerView.ViewHolder {

    final FreeStyleGridlayout freeStyleGridLayout;
    public TextView nameText;
    /**
     * JourneyDetailLoginGuardClickListener toggles this view when a logged-in user taps it.
     */
    FollowLayout followLayout;
    SexAndAgeLayout sexAndAgeLayout;
    /**
     * This list is created in code, not inflated, and lives inside cardView's extra container
     * instead of the item layout.
     */
    LinearLayoutForListView commentList;
    /**
     * The child with id id_relativelayout1; it is kept apart from the base itemView, which is the
     * whole item.
     */
    public View itemView2;

    TextView titleText;
    TextView dateText;
    TextView locationText;

    ImageView avatarImage;
    ExpandableTextView contentText;
    private NineGridlayout nineGridLayout;

    LinearLayout avatarContainer;
    TextView countText;
    CircleImageView avatar1;
    CircleImageView avatar2;
    CircleImageView avatar3;
    CircleImageView avatar4;
    CircleImageView avatar5;
    CircleImageView avatar6;
    CircleImageView avatar7;
    CustomCardView cardView;

    public JourneyDetailViewHolder(View view) {
        // findViewById returns null for an id the layout lacks, and cardView is dereferenced right
        // away below, so the layout must contain custom_card_view.
        super(view);
        sexAndAgeLayout = (SexAndAgeLayout) view.findViewById(R.id.layout_sex_age);
        nineGridLayout = (NineGridlayout) view.findViewById(R.id.nineGridlayout);
        freeStyleGridLayout = (FreeStyleGridlayout) view.findViewById(R.id.freeStyleGridlayout);
        avatarImage = (ImageView) view.findViewById(R.id.image_avatar);
        avatarContainer = (LinearLayout) view.findViewById(R.id.avatar_container);
        avatar1 = (CircleImageView) view.findViewById(R.id.avatar1);
        avatar2 = (CircleImageView) view.findViewById(R.id.avatar2);
        avatar3 = (CircleImageView) view.findViewById(R.id.avatar3);
        avatar4 = (CircleImageView) view.findViewById(R.id.avatar4);
        avatar5 = (CircleImageView) view.findViewById(R.id.avatar5);
        avatar6 = (CircleImageView) view.findViewById(R.id.avatar6);
        avatar7 = (CircleImageView) view.findViewById(R.id.avatar7);
        countText = (TextView) view.findViewById(R.id.text_count);
        nameText = (TextView) view.findViewById(R.id.text_name);
        itemView2 = view.findViewById(R.id.id_relativelayout1);
        followLayout = (FollowLayout) view.findViewById(R.id.followLayout);
        titleText = (TextView) view.findViewById(R.id.cardLayoutTitle);
        dateText = (TextView) view.findViewById(R.id.text_date);
        locationText = (TextView) view.findViewById(R.id.text_location);
        contentText = (ExpandableTextView) view.findViewById(R.id.text_content);
        cardView = (CustomCardView) view.findViewById(R.id.custom_card_view);

        // 评论卡片的标题栏
        cardView.iconView.setVisibility(View.GONE);
        cardView.titleView.setText("评论 / ");
        cardView.subtitleView.setText(" COMMENTS");
        cardView.headerView.setBackgroundResource(R.color.activity_backgroud_color);
        // Changes the height on the header's existing LayoutParams in place; the new value takes
        // effect at the next layout pass.
        cardView.headerView.getLayoutParams().height = AppUtils.dpToPx(50);
        cardView.descView.setVisibility(View.GONE);
        // The list is built with the application context, not the item's context, so it does not
        // pick up the activity theme.
        commentList = new LinearLayoutForListView(AppUtils.getAppContext());
        cardView.extraContainer.addView(commentList);
        // The container holds the comment list, so it is made visible here explicitly.
        cardView.extraContainer.setVisibility(View.VISIBLE);
    }
}
