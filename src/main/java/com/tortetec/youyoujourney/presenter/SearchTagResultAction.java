/*
 * Result callback for SearchTagPresenter.loadData. call casts the merged tag list, and
 * showTagResult passes it to the bound view's appendItems with the flag fixed to true, whatever
 * isAppend value loadData received.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.ui.view.AppendableListView;

import java.util.List;

import rx.functions.Action1;

class SearchTagResultAction implements Action1 {
    final SearchTagPresenter presenter;
    SearchTagResultAction(SearchTagPresenter presenter){
        this.presenter = presenter;
    }

    public void showTagResult(List<SearchRecommendBean.TaglistEntity> list){
        ((AppendableListView)presenter.getMvpView()).appendItems(list,true);
    }

    @Override
    public void call(Object o) {
        this.showTagResult((List) o);
    }
}
