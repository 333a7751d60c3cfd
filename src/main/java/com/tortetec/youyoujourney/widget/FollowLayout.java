/*
 * A follow/unfollow button: it inflates layout_follow, shows an icon and a label for the current
 * state, and on toggle swaps the icon for a progress indicator and sends a follow or unfollow
 * request. setFollowInfo must run first, since it supplies both ids and the state the request is
 * chosen from. The request is the common parameters plus action, followid and uid, runs on the io
 * scheduler and is observed on the main thread. Its result goes to a subscriber given this view
 * and a message from the shared static handler.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowLayout extends FrameLayout {

    private Context context;
    private String followId, userId;
    private View rootView;

    /**
     * Public views, looked up once in initView right after inflation.
     */
    public ImageView iconView;
    public ProgressBar progressBar;
    public TextView followText;

    /**
     * Static, so every instance shares one handler; each toggle takes a fresh Message from it.
     */
    static FollowHandler handler = new FollowHandler();

    /**
     * Chooses which request the next toggle sends; set by setFollowInfo.
     */
    public boolean following = false;

    public FollowLayout(Context context) {
        this(context, null);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.layout_follow, null);
        addView(rootView);
        iconView = (ImageView) rootView.findViewById(R.id.follow_icon);
        progressBar = (ProgressBar) rootView.findViewById(R.id.follow_progress);
        followText = (TextView) rootView.findViewById(R.id.follow_text);
    }

    /**
     * 设置关注状态和双方 id，并刷新显示
     */
    public void setFollowInfo(boolean following, String followId, String userId) {
        this.following = following;
        this.followId = followId;
        this.userId = userId;
        // Restores the idle look: hides the progress bar and shows the icon again.
        progressBar.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        followText.setText(following ? "已关注" : "关注");
        iconView.setImageResource(following ? R.drawable.ic_following : R.drawable.ic_follow);
    }

    /**
     * 更新登录用户 id：列表在点击时重新读取，登录后不必重新绑定
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * follow, toggle and handleClick all call toggleFollow. So each of them sends an unfollow when
     * following is already true.
     */
    public void follow() {
        toggleFollow();
    }

    public void toggle() {
        toggleFollow();
    }

    public void handleClick() {
        toggleFollow();
    }

    public void toggleFollow() {
        progressBar.setVisibility(VISIBLE);
        // The progress drawable is chosen from the state before the request.
        progressBar.setIndeterminate(false);
        if (following) {
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.following));
        } else {
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.uncheck));
        }

        iconView.setVisibility(GONE);

        final Message msg = handler.obtainMessage();

        Map<String, String> map = new HashMap<>();
        // Common parameters go in first, so the action, followid and uid put afterwards replace
        // any entries with the same names.
        map.putAll(CommonParams.buildCommonParams());
        if (following) {
            map.put("action", "user_user_unfollow");
            map.put("followid", followId);
            map.put("uid", userId);
            ApiServiceFactory.create(MainApi.class)
                    .fetchRaw(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FollowRequestSubscriber(this, msg));
        } else {
            map.put("action", "user_user_follow");
            map.put("followid", followId);
            map.put("uid", userId);
            ApiServiceFactory.create(MainApi.class)
                    .fetchRaw(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FollowStatusSubscriber(this, msg));
        }
    }
}
