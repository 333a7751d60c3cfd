/*
 * Shows a follow or already-followed toggle for another user, or a spinner while a follow request
 * runs, and hides everything when the shown user is the signed-in one. An int state picks the look
 * (1 follow, 2 followed, 3 loading), and refreshState redraws from it and from the id stored under
 * "userid" in shared preferences. follow switches to the loading state and sends the request off
 * the main thread. It then hands the response, on the main thread, to AttentionFollowSubscriber
 * together with this layer and the caller's callback. setUserId only stores the id, so the look
 * changes at the next refreshState.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.ui.adapter.ActionCallback;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttentionLayer extends FrameLayout {
    public AttentionLayer(Context context) {
        this(context, null);
    }

    public AttentionLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        refreshState();
    }

    final void refreshState() {
        // Example: in state 1, a userId equal to the stored id hides both the spinner and the
        // button; a null or empty userId shows the button, since TextUtils.isEmpty treats null as
        // empty. A state other than 1, 2 or 3 leaves the views as they are.
        String id = SharedPrefs.getStringPref("userid", "");
        switch (state) {
            case 1:
                // show follow button
                if (!TextUtils.isEmpty(userId)) {
                    if (userId.equals(id)) {
                        progressBar.setVisibility(GONE);
                        actionLayout.setVisibility(GONE);
                    } else {
                        progressBar.setVisibility(GONE);
                        actionLayout.setVisibility(VISIBLE);
                        iconView.setImageResource(R.drawable.varied_follow_img);
                        labelView.setText(R.string.follow);
                    }
                } else {
                    progressBar.setVisibility(GONE);
                    actionLayout.setVisibility(VISIBLE);
                    iconView.setImageResource(R.drawable.varied_follow_img);
                    labelView.setText(R.string.follow);
                }
                break;
            case 2:
                // show followed button
                if (!TextUtils.isEmpty(userId)) {
                    if (userId.equals(id)) {
                        progressBar.setVisibility(GONE);
                        actionLayout.setVisibility(GONE);
                    } else {
                        progressBar.setVisibility(GONE);
                        actionLayout.setVisibility(VISIBLE);
                        iconView.setImageResource(R.drawable.varied_followed_img);
                        labelView.setText(R.string.follow_already);
                    }
                } else {
                    progressBar.setVisibility(GONE);
                    actionLayout.setVisibility(VISIBLE);
                    iconView.setImageResource(R.drawable.varied_followed_img);
                    labelView.setText(R.string.follow_already);
                }
                break;
            case 3:
                // show loading view
                progressBar.setVisibility(VISIBLE);
                actionLayout.setVisibility(GONE);
                break;
        }
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.home_attention, this);
        progressBar = (ProgressBar) view.findViewById(R.id.iv_loading);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        labelView = (TextView) view.findViewById(R.id.tv_toggle);
        actionLayout = (LinearLayout) view.findViewById(R.id.lay_action);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void follow(String followId, String followMethod, boolean isMine, String action,
            String token, String followIdToken, ActionCallback callback) {
        // isMine picks which indeterminate drawable the spinner shows while the request runs.
        if (isMine) {
            progressBar.setIndeterminateDrawable(AppUtils.getAppContext().getResources()
                .getDrawable(R.drawable.home_progress_followed));
        } else {
            progressBar.setIndeterminateDrawable(AppUtils.getAppContext().getResources()
                .getDrawable(R.drawable.home_progress));
        }
        state = 3;
        refreshState();
        Map<String, String> params = new HashMap<String, String>();
        // The common parameters go in first, so the three keys put below replace any common entry
        // that has the same name.
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", isMine ? action : token);
        params.put("followid", followMethod);
        params.put("uid", followId);
        // fetchRaw is subscribed on the io scheduler and observed on the main thread, so the
        // subscriber can touch these views when the result arrives.
        ServiceUtil.INSTANCE.create(MainApi.class).fetchRaw(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AttentionFollowSubscriber(this, isMine, callback));
    }

    public void setAttentionState(boolean isFollow) {
        // true maps to state 1 (follow icon and label) and false maps to state 2 (followed icon
        // and label).
        state = isFollow ? 1 : 2;
        refreshState();
    }

    private LinearLayout actionLayout;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView labelView;

    private String userId;
    /**
     * Package-private, so other classes in this package can change it; it starts at 1, so the
     * constructor's refreshState draws the follow button.
     */
    int state = 1;

}
