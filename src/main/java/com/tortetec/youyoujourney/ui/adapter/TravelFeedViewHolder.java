/*
 * Holds the views of the travel feed list and looks them up by the view type given to the
 * constructor. Type 0 is a header with a hot product title and list. Type 1 is a feed item with
 * author, content, photo grid, tags and like and comment controls. Any other type looks up no
 * views, so every field stays null. Most fields are package-private, so the feed adapter and its
 * helpers, such as the like subscribers, use them directly.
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

public class TravelFeedViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout headerLayout;
    TextView titleText;
    RecyclerView photoList;
    View rootView;
    public CircleImageView productImage;
    CircleImageView avatarImage;
    TextView nameText;
    SexAndAgeLayout sexAgeLayout;
    TextView interestText;
    TextView productView;
    ExpandableTextView contentText;
    FreeStyleGridlayout photoGrid;
    LinearLayout photoContainer;
    RelativeLayout userInfoLayout;
    RecyclableImageView sexIcon;
    TextView timeText,shareCountText,positionText;
    public ProgressBar loadingBar;
    RecyclerView tagList;
    FollowLayout followLayout;
    //点赞数
    TextView zanCountText;
    //点赞
    TextView likeLabel;
    //评论
    TextView commentLabel;
    /**
     * Only the fields of the given type are filled and the others stay null, so callers must touch
     * only the fields that match the type they created.
     */
    public TravelFeedViewHolder(int type, View itemView) {
        super(itemView);
        switch (type){
            case 0:
                headerLayout=(LinearLayout)itemView.findViewById(R.id.header_layout);
                titleText=(TextView)itemView.findViewById(R.id.txt_hot_product);
                photoList=(RecyclerView)itemView.findViewById(R.id.hot_product_list);
                break;
            case 1:
                // rootView is the item view itself and is set only for type 1.
                rootView=itemView;
                avatarImage=(CircleImageView)itemView.findViewById(R.id.image_head_photo);
                // productImage and loadingBar are public, unlike most fields here.
                productImage=(CircleImageView)itemView.findViewById(R.id.image_product_follow);
                nameText=(TextView)itemView.findViewById(R.id.txt_user_name);
                sexAgeLayout=(SexAndAgeLayout)itemView.findViewById(R.id.image_sex_age);
                interestText=(TextView)itemView.findViewById(R.id.txt_interest_tag);
                loadingBar=(ProgressBar)itemView.findViewById(R.id.photo_progress);
                productView=(TextView)itemView.findViewById(R.id.txt_product_item);
                contentText=(ExpandableTextView)itemView.findViewById(R.id.expand_content);
                photoGrid=(FreeStyleGridlayout)itemView.findViewById(R.id.travel_photo_grid);
                photoContainer=(LinearLayout)itemView.findViewById(R.id.layout_content);
                tagList=(RecyclerView)itemView.findViewById(R.id.tag_list);
                userInfoLayout=(RelativeLayout)itemView.findViewById(R.id.userinfo_layout);
                sexIcon=(RecyclableImageView)itemView.findViewById(R.id.image_sex);
                timeText=(TextView)itemView.findViewById(R.id.txt_user_time);
                shareCountText=(TextView)itemView.findViewById(R.id.txt_share);
                positionText=(TextView)itemView.findViewById(R.id.txt_user_position);
                followLayout=(FollowLayout)itemView.findViewById(R.id.follow_layout);
                //点赞数
                likeLabel=(TextView)itemView.findViewById(R.id.txt_like);
                // Besides the number, this view carries the like icon and color that the like
                // subscribers swap.
                zanCountText=(TextView)itemView.findViewById(R.id.txt_zan);
                commentLabel=(TextView)itemView.findViewById(R.id.txt_comment);
                break;

            // Unknown types leave the holder with no views looked up.
            default:break;
        }

    }
}
