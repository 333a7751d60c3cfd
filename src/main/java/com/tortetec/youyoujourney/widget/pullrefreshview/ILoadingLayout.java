/*
 * Contract for the pull-down header and pull-up footer: PullToRefreshBase pushes State values in
 * as a gesture or a request progresses and reads them back to decide what a release does.
 */
package com.tortetec.youyoujourney.widget.pullrefreshview;

/**
 * 下拉刷新的头部和上拉加载的尾部共同的接口
 */
public interface ILoadingLayout {

    /**
     * 头尾布局的状态
     */
    enum State {
        /** 初始状态 */
        NONE,
        /** 刷新完成后复位 */
        RESET,
        /** 拉动中，未到可刷新的距离 */
        PULL_TO_REFRESH,
        /** 拉动超过可刷新的距离，松开即刷新 */
        RELEASE_TO_REFRESH,
        /** 正在刷新或加载 */
        REFRESHING,
        /** 没有更多数据 */
        NO_MORE_DATA
    }

    void setState(State state);

    State getState();

    /**
     * 最后更新时间的文字
     */
    void setLastUpdatedLabel(CharSequence label);
}
