/*
 * A text-only variant of the follow button: it inflates layout_follow_info and, once bind has run,
 * shows a followed or unfollowed label and sends the matching request while a progress bar is
 * shown. The view lookups happen in bind, not in initView, so bind must run before toggleFollow,
 * which uses progressBar directly. Requests use the same common-parameter map and schedulers as
 * the icon version. They report to subscribers given this view and a message from a static handler
 * shared by all instances.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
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

public class FollowLayoutForInfo extends FrameLayout {

    private Context context;
    private String followId, userId;
    private View rootView;

    /**
     * Null until bind looks them up.
     */
    public ProgressBar progressBar;
    public TextView followText;

    static FollowInfoHandler handler = new FollowInfoHandler();

    /**
     * Set by bind and read by toggleFollow to pick unfollow or follow.
     */
    public boolean following = false;

    public FollowLayoutForInfo(Context context) {
        this(context, null);
    }

    public FollowLayoutForInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLayoutForInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.layout_follow_info, null);
        addView(rootView);
    }

    /**
     * Unlike the icon version, no other view is hidden while the request runs; only the progress
     * bar is shown.
     */
    public void toggleFollow() {
        progressBar.setVisibility(VISIBLE);
        progressBar.setIndeterminate(false);
        if (following) {
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.following));
        } else {
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.uncheck));
        }
        final Message msg = handler.obtainMessage();

        Map<String, String> map = new HashMap<>();
        // Common parameters first, so the keys put afterwards replace any with the same names.
        map.putAll(CommonParams.buildCommonParams());
        if (following) {
            map.put("action", "user_user_unfollow");
            map.put("followid", followId);
            map.put("uid", userId);
            ApiServiceFactory.create(MainApi.class)
                    .fetchRaw(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FollowInfoRequestSubscriber(this, msg));
        } else {
            map.put("action", "user_user_follow");
            map.put("followid", followId);
            map.put("uid", userId);
            ApiServiceFactory.create(MainApi.class)
                    .fetchRaw(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FollowInfoStatusSubscriber(this, msg));
        }
    }

    /**
     * Stores both ids, looks up the views (again on every call) and sets the label and the state
     * from follow. The progress bar's visibility is left as it is.
     */
    public void bind(boolean follow, String followId, String userId) {
        this.followId = followId;
        this.userId = userId;

        progressBar = (ProgressBar) rootView.findViewById(R.id.id_progressbar);
        followText = (TextView) rootView.findViewById(R.id.id_tv1);
        if (follow) {
            followText.setText("已关注");
            following = true;
        } else {
            followText.setText("关注");
            following = false;
        }
    }
}
