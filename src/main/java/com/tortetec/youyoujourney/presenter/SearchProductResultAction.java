/*
 * Result callback for SearchProductPresenter.loadData. call casts the merged list, and
 * appendProducts hands it to appendItems with the append flag taken from loadData's isAppend
 * argument. Unlike SearchProductListAction, it passes empty lists through instead of switching to
 * the empty state.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.ui.view.AppendableListView;

import java.util.List;

import rx.functions.Action1;

class SearchProductResultAction implements Action1 {
    final SearchProductPresenter presenter;
    final boolean append;

    SearchProductResultAction(SearchProductPresenter presenter,boolean append){
        this.presenter = presenter;
        this.append = append;
    }

    public void appendProducts(List<SearchProductBean> list){
        ((AppendableListView) presenter.getMvpView()).appendItems(list, append);
    }

    @Override
    public void call(Object list) {
        this.appendProducts((List) list);
    }
}
