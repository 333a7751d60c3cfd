/*
 * Follow or unfollow control for another user's profile. setFollowState must run first: it records
 * the target user, the callback and whether that user is already followed, and sets the heart icon
 * and label to match. A click reads the logged-in id and either routes to login through the
 * callback or swaps the label for a spinner. It then sends the follow or unfollow request on an IO
 * thread, delivering the result on the main thread to a FollowButtonRequestSubscriber holding this
 * button.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 用户详情页关注按钮
 */
public class UserDetailFollowButton extends FrameLayout implements View.OnClickListener {


    private Context context;

    private ImageView followIcon;
    private ProgressBar loadingBar;
    private String userId;
    private String targetUid;
    FollowActionCallback listener;
    /**
     * Decides which action a click sends; within this class only setFollowState writes it, so it
     * stays false until that runs.
     */
    boolean followed;

    TextView followText;

    public UserDetailFollowButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UserDetailFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public UserDetailFollowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.user_detail_follow_button, this, false);

        followIcon = (ImageView)view.findViewById(R.id.ivFollowIcon);
        followText = (TextView)view.findViewById(R.id.tvFollowText);
        loadingBar = (ProgressBar)view.findViewById(R.id.loadingBar);

        addView(view);

        setOnClickListener(this);
    }

    /**
     * Read on every click rather than once, so a login that happens after the button is built is
     * picked up; the empty default means logged out.
     */
    private void loadUserId() {
        userId = SharedPrefs.getStringPref("userid", "");
    }

    private void showLoading() {

        followText.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showLoading; package-private and final, so other classes in the package can call it
     * but not override it.
     */
    final void hideLoading() {

        loadingBar.setVisibility(View.GONE);
        followText.setVisibility(View.VISIBLE);
    }

    final boolean hasListener() {

        return listener != null;
    }

    public void setFollowState(String followState, String targetUid,
                               FollowActionCallback listener){

        this.targetUid = targetUid;
        this.listener = listener;

        // Only 0 and 1 are handled; any other value leaves the icon, label and followed flag as
        // they were, while the target and callback are still replaced.
        switch (CommonUtils.parseIntSafe(followState)) {

            case 0:

                followed = false;

                // setCompoundDrawables draws using the drawable's own bounds, so these are set to
                // its minimum size first; without this the icon has empty bounds and does not
                // show.
                Drawable left = getResources().getDrawable(R.drawable.icon_heart_line);
                if (left != null) {
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                }
                followText.setCompoundDrawables(left, null, null, null);
                followText.setText("关注");

                break;

            case 1:

                followed = true;

                Drawable left1 = getResources().getDrawable(R.drawable.icon_heart_fill);
                if (left1 != null) {
                    left1.setBounds(0, 0, left1.getMinimumWidth(), left1.getMinimumHeight());
                }
                followText.setCompoundDrawables(left1, null, null, null);
                followText.setText("取消关注");
                
                break;
        }
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(v.getContext(), "ClickFollow");

        loadUserId();

        // When logged out and no callback is set, the click is ignored.
        if (TextUtils.isEmpty(userId)) {
            if (hasListener()){
                listener.enterUserLogin();
            }
        } else {
            // No request is sent until setFollowState has supplied a target id.
            if (!TextUtils.isEmpty(targetUid)) {

                showLoading();

                Map<String, String> map = new HashMap<>();
                // Common parameters go in first, so the action, followid and uid entries below
                // override any keys of the same name.
                map.putAll(CommonParams.buildCommonParams());
                map.put("action",
                        followed ?
                                "user_user_unfollow" :
                                "user_user_follow");
                map.put("followid", targetUid);
                map.put("uid", userId);

                ServiceUtil.ServiceFactory
                        .create(MainApi.class)
                        .fetchRaw(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new FollowButtonRequestSubscriber(this));

            }
        }
    }

    
}
