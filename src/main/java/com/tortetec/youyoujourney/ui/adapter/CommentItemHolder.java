/*
 * Holds the views of one row in the travel-detail list. Which views it looks up depends on the
 * view type given to the constructor. A field that belongs to a different view type stays null, so
 * binding code must only touch the fields for the type it built. The adapter passes the same
 * viewType it used to inflate the layout, since each case expects its own ids to be present in the
 * view.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.ExpandableTextView;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.FollowLayout;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;

/**
 * 游记评论视图持有者
 */
public class CommentItemHolder extends RecyclerView.ViewHolder {

    RelativeLayout root;
    LinearLayout itemLayout;
    LinearLayout container;
    CircleImageView userAvatar;
    TextView userName;
    TextView subtitle;
    TextView desc;
    LinearLayout bar;
    RelativeLayout headerLayout;
    CircleImageView avatar;
    CircleImageView avatarBadge;
    FrameLayout mediaFrame;
    TextView nickname;
    SexAndAgeLayout sexAge;
    TextView time;
    TextView location;
    FollowLayout followButton;
    FreeStyleGridlayout imageGrid;
    ExpandableTextView content;
    LinearLayout likeContainer;
    RecyclerView likeList;
    RecyclableImageView replyIcon;
    TextView likeCount;
    TextView replyCount;
    TextView shareCount;
    RelativeLayout footer;
    TextView title;
    RecyclerView subList;
    LinearLayout subContainer;
    LinearLayout emptyLayout;

    /**
     * viewType picks the set of ids to look up; the view must come from the layout that matches
     * it, or findViewById returns null and the casts give null fields.
     */
    public CommentItemHolder(View view, int viewType) {
        super(view);

        switch (viewType) {

            // Type 0: the main entry, with the author header, follow button, image grid,
            // expandable text, like list and action bar counts.
            case 0:
                itemLayout = (LinearLayout) view.findViewById(R.id.travel_detail_root);

                headerLayout = (RelativeLayout) view.findViewById(R.id.travel_comment_header);
                avatar = (CircleImageView) view.findViewById(R.id.dynamic_icon);
                avatarBadge = (CircleImageView) view.findViewById(R.id.avatar_badge);
                mediaFrame = (FrameLayout) view.findViewById(R.id.media_frame);
                nickname = (TextView) view.findViewById(R.id.text_nickname);
                sexAge = (SexAndAgeLayout) view.findViewById(R.id.chat_tv_sexage);
                time = (TextView) view.findViewById(R.id.show_time);
                location = (TextView) view.findViewById(R.id.dynamic_city);
                followButton = (FollowLayout) view.findViewById(R.id.travel_detail_follow);

                imageGrid = (FreeStyleGridlayout) view.findViewById(R.id.free_grid);
                content = (ExpandableTextView) view.findViewById(R.id.chat_details);
                likeContainer = (LinearLayout) view.findViewById(R.id.like_ll);
                likeList = (RecyclerView) view.findViewById(R.id.like_list);
                replyIcon = (RecyclableImageView) view.findViewById(R.id.reply_iv);
                likeCount = (TextView) view.findViewById(R.id.like_count);
                replyCount = (TextView) view.findViewById(R.id.reply_count);
                shareCount = (TextView) view.findViewById(R.id.share_count);
                footer = (RelativeLayout) view.findViewById(R.id.travel_bottom_action_bar);
                break;

            // Type 1: a section with a title, a nested RecyclerView and a container looked up by
            // the id fit_empty_view.
            case 1:
                title = (TextView) view.findViewById(R.id.title);
                subList = (RecyclerView) view.findViewById(R.id.sub_list);
                subContainer = (LinearLayout) view.findViewById(R.id.fit_empty_view);
                break;

            // Type 2: only the empty-state layout.
            case 2:
                emptyLayout = (LinearLayout) view.findViewById(R.id.empty_view);
                break;

            // Any other type, including negative values, is treated as a user card with avatar,
            // name, subtitle, description, bar and container.
            default:
                userAvatar = (CircleImageView) view.findViewById(R.id.user_avatar);
                userName = (TextView) view.findViewById(R.id.user_name);
                subtitle = (TextView) view.findViewById(R.id.subtitle);
                desc = (TextView) view.findViewById(R.id.description);
                bar = (LinearLayout) view.findViewById(R.id.bar);
                container = (LinearLayout) view.findViewById(R.id.container);
                root = (RelativeLayout) view.findViewById(R.id.travel_detail_user);
                break;
        }

    }
}
