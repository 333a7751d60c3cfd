/*
 * Plain holder of a user profile page's views, with no methods or initialisers, so whatever fills
 * it must assign each field before any binder reads it. Public fields can be set and read from any
 * package, while package-private ones such as the avatar, rating bar and publish items are
 * reachable only by code in the adapter package, such as ProfileAdapter. An instance is what
 * UserInfoItemClickListener passes to UserInfoActionListener.bindViews.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CustomRatingbar;
import com.tortetec.youyoujourney.widget.FollowLayoutForInfo;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

/**
 * 个人信息详情的ViewHolder
 */
public class UserInfoViewHolder {
    public TextView tvNickname;
    /**
     * The album slots are separate numbered fields rather than an array, so each slot has to be
     * assigned and filled one by one.
     */
    public LinearLayout layoutAlbum1;
    /**
     * Photo slots start at ivPhoto2; ivPhoto6 to ivPhoto8 are declared further down and are
     * package-private.
     */
    public RecyclableImageView ivPhoto2;
    public RecyclableImageView ivPhoto3;
    public RecyclableImageView ivPhoto4;
    public RecyclableImageView ivPhoto5;
    public SexAndAgeLayout sexAgeLayout;
    public TextView tvLocation;
    public Button btnFollow;
    public FollowLayoutForInfo followLayout;
    public View divider;
    public View bottomDivider;
    public RelativeLayout layoutHeader;
    public FrameLayout flAlbum1;
    public LinearLayout layoutAlbum2;
    public LinearLayout layoutAlbum3;
    public TextView tvAge;
    public TextView tvGender;
    public FrameLayout flAlbum2;
    public LinearLayout layoutAlbum4;
    public TextView tvAlbumTitle2;
    public FrameLayout flAlbum3;
    public LinearLayout layoutAlbum5;
    public TextView tvAlbumTitle3;
    public LinearLayout layoutAlbum6;
    public TextView tvAlbumTitle4;
    /**
     * Fields without "public", from here down, are reachable only inside
     * com.tortetec.youyoujourney.adapter.
     */
    RecyclableImageView ivAvatar;
    public FrameLayout flAlbum6;
    public LinearLayout layoutAlbum7;
    public TextView tvAlbumTitle5;
    public FrameLayout flAlbum7;
    public LinearLayout layoutTags;
    public TextView tvAlbumTitle6;
    public FrameLayout flAlbum8;
    public TextView tvAlbumTitle7;
    /**
     * This field and the others without initialisers below stay null until code in this package
     * assigns them.
     */
    CustomRatingbar ratingBar;
    TextView tvLevel;
    TextView tvInfo;
    TextView tvSignature;
    TextView tvAlbumCount1;
    RecyclableImageView ivCover;
    LinearLayout layoutInfo1;
    LinearLayout layoutInfo2;
    LinearLayout layoutInfo3;
    LinearLayout layoutInfo4;
    TextView tvBottom;
    PublishItemLayout itemPublish1;
    PublishItemLayout itemPublish2;
    PublishItemLayout itemPublish3;
    RecyclableImageView ivBadge;
    RecyclableImageView ivPhoto6;
    RecyclableImageView ivPhoto7;
    RecyclableImageView ivPhoto8;
    LinearLayout layoutFooter1;
    TextView tvFooter1;
    LinearLayout layoutFooter2;
    LinearLayout layoutFooter3;
    TextView tvFooter2;
    TextView tvAlbumTitle8;
    /**
     * layoutBottom is public while its neighbour tvBottom is not, so code outside the package can
     * toggle the bottom area but cannot set its text.
     */
    public LinearLayout layoutBottom;
    LinearLayout layoutScore;
    LinearLayout layoutFans;
    View followArea;
    TextView tvAreaNames;
    TextView tvUserSign;
}
