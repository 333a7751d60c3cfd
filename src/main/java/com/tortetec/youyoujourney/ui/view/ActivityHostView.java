package com.tortetec.youyoujourney.ui.view;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.ui.base.DataSourceView;

import rx.Subscription;

/**
 * Extends DataSourceView rather than BaseView. Exposes the host Activity and start Intent, and
 * takes RxJava subscriptions to add, remove or cancel.
 */
public interface ActivityHostView extends DataSourceView {
    /**
     * show load view
     * @param loading loading state
     */
    void setLoading(boolean loading);

    /**
     * show message
     * @param message message
     */
    void showToast2(String message);

    /**
     * show status
     */
    void showStatus(boolean users, String manager, String type);

    /**
     * show StartIntent
     * @return StartIntent
     */
    Intent getStartIntent();

    /**
     * @param mTvShowRange  show album range
     * @param showRange   show range
     */
    void showFlags(boolean mTvShowRange, boolean showRange, boolean areaAuthor);

    /**
     * Two flags followed by four strings of one type, so argument order must match this
     * declaration.
     */
    void showPermissions(boolean join, boolean mTvBrowseCount, String browser, String positionauth,
                         String favcount, String starauth);

    /**
     * 订阅取消
     * @param subscription subscription
     */
    void cancelSubscription(Subscription subscription);

    /**
     * 获取宿主Activity
     * @return host Activity
     */
    Activity getHostActivity();

    /**
     * @param showRange   cutStart
     * @param hideDelays  hideDelays
     */
    void showRange(int showRange, int hideDelays);

    /**
     * Receives user info and album data together in one call.
     */
    void showAlbum(UserInfoDetatilBean userInfoDetatilBean, MyAlbumBean myAlbumBean);

    void addSubscriptionForHost(Subscription subscription);

    void removeSubscription(Subscription subscription);
}
