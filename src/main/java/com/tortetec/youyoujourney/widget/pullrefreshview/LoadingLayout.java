/*
 * A vertical header or footer row that maps each State to a hint in its first TextView and shows a
 * smaller second line only when a non-empty label is set. The footer flag picks pull-up or
 * pull-down wording. The state is stored on every setState call so PullToRefreshBase can read it
 * back.
 */
package com.tortetec.youyoujourney.widget.pullrefreshview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 头部（下拉刷新）或尾部（上拉加载）布局：一行提示文字，头部另有一行最后更新时间
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {

    /**
     * Fixed at construction; it switches the wording of PULL_TO_REFRESH, RELEASE_TO_REFRESH and
     * the default case to the pull-up texts.
     */
    private final boolean footer;
    private final TextView hintView;
    private final TextView timeView;
    private State state = State.NONE;

    public LoadingLayout(Context context, boolean footer) {
        super(context);
        this.footer = footer;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 10dp to pixels for top and bottom padding; at density 1.5 this truncates 15.0
        // to 15px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        hintView = new TextView(context);
        hintView.setTextColor(Color.GRAY);
        hintView.setGravity(Gravity.CENTER);
        addView(hintView);
        timeView = new TextView(context);
        timeView.setTextColor(Color.GRAY);
        timeView.setTextSize(12);
        timeView.setGravity(Gravity.CENTER);
        timeView.setVisibility(View.GONE);
        addView(timeView);
        // Starting in RESET rather than NONE fills the hint text through the default branch before
        // any gesture.
        setState(State.RESET);
    }

    @Override
    public void setState(State state) {
        this.state = state;
        switch (state) {
            case PULL_TO_REFRESH:
                hintView.setText(footer ? "上拉可以加载更多" : "下拉可以刷新");
                break;
            case RELEASE_TO_REFRESH:
                hintView.setText(footer ? "松开后加载" : "松开后刷新");
                break;
            case REFRESHING:
                hintView.setText("正在加载...");
                break;
            case NO_MORE_DATA:
                hintView.setText("没有更多数据了");
                break;
            // Reached by NONE and RESET, which show the same text as PULL_TO_REFRESH.
            default:
                hintView.setText(footer ? "上拉可以加载更多" : "下拉可以刷新");
                break;
        }
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        timeView.setText(label);
        // TextUtils.isEmpty treats null and a zero-length label alike, and GONE makes the line
        // take no space.
        timeView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
