/*
 * Holds the views of one travel list card, looked up by id once in the constructor so the list
 * adapter can bind without searching again. Most fields are package-private for the adapter
 * classes in this package; topAvatar, imageGrid and progressBar are public.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.ExpandableTextView;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.FollowLayout;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.ninegridview.NineGridlayout;

public class TravelListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides RecyclerView.ViewHolder's own itemView field but holds the same view passed to super.
     */
    final View itemView;
    final FreeStyleGridlayout photoGrid;
    final LinearLayout footerLayout;
    final RecyclerView commentList;
    /**
     * The non-final fields are assigned here only in the constructor.
     */
    TextView locationText, usernameText, dateText, ageText;
    ExpandableTextView contentText;
    CircleImageView avatar;
    public CircleImageView topAvatar;
    SexAndAgeLayout sexAgeLayout;
    public NineGridlayout imageGrid;
    RelativeLayout zanLayout;
    RecyclableImageView zanIcon;
    TextView zanCountText, shareText;
    FollowLayout followLayout;
    public ProgressBar progressBar;

    TextView likeText, likeCountText;

    TextView commentCountText;

    public TravelListViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // findViewById returns null for an id the layout lacks, leaving that field null; a view of
        // another type under the id fails the cast with ClassCastException.
        avatar = (CircleImageView)itemView.findViewById(R.id.ima_level_in_list);
        topAvatar = (CircleImageView)itemView.findViewById(R.id.iv_avatar);
        locationText = (TextView)itemView.findViewById(R.id.tv_home_header_location);
        sexAgeLayout = (SexAndAgeLayout)itemView.findViewById(R.id.img_sex_in_list);
        usernameText = (TextView)itemView.findViewById(R.id.tv_username);
        progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        dateText = (TextView)itemView.findViewById(R.id.tv_date);
        contentText = (ExpandableTextView)itemView.findViewById(R.id.tv_content);
        imageGrid = (NineGridlayout)itemView.findViewById(R.id.px_card_nine_grid_view);
        // The card holds both a NineGridlayout and a FreeStyleGridlayout for photos.
        photoGrid = (FreeStyleGridlayout)itemView.findViewById(R.id.photo_grid);
        footerLayout = (LinearLayout)itemView.findViewById(R.id.layout_footer);
        commentList = (RecyclerView)itemView.findViewById(R.id.mListView_comment);
        zanLayout = (RelativeLayout)itemView.findViewById(R.id.zan_layout);
        zanIcon = (RecyclableImageView)itemView.findViewById(R.id.img_zan_icon);
        zanCountText = (TextView)itemView.findViewById(R.id.tv_zan_count);
        shareText = (TextView)itemView.findViewById(R.id.tv_share);
        ageText = (TextView)itemView.findViewById(R.id.img_age_in_list);
        followLayout = (FollowLayout)itemView.findViewById(R.id.layout_follow);
        likeText = (TextView)itemView.findViewById(R.id.tv_card_like);
        likeCountText = (TextView)itemView.findViewById(R.id.tv_card_like_count);
        commentCountText = (TextView)itemView.findViewById(R.id.tv_card_comment);
    }
}
