/*
 * Final step of a tag search: hands the result list, its size and an append flag to the bound
 * AppendableListView. loadType is stored but not read here.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.ui.view.AppendableListView;

import java.util.List;

import rx.functions.Action1;

/**
 * 显示按标签搜索的结果；第一页之后的页追加在后面。
 */
class ShowTagListAction implements Action1<List<SearchRecommendBean.TaglistEntity>> {
    final SearchTagPresenter presenter;
    final int loadType;
    final int pageIndex;

    ShowTagListAction(SearchTagPresenter presenter, int loadType, int pageIndex) {
        this.presenter = presenter;
        this.loadType = loadType;
        this.pageIndex = pageIndex;
    }

    @Override
    public void call(List<SearchRecommendBean.TaglistEntity> list) {
        // The view may have been detached by the time the result arrives, and then the result is
        // dropped.
        if (presenter.getMvpView() == null) {
            return;
        }
        // 第 1 页替换列表，之后的页追加
        ((AppendableListView) presenter.getMvpView()).showItems(list, list.size(), pageIndex > 1);
    }
}
