/*
 * Result callback for SearchFishPresenter.loadData. call casts the merged list, and appendFish
 * passes it to the view's appendItems with the append flag captured at construction, which
 * loadData takes from its isAppend argument. Unlike SearchFishListAction, it also passes empty
 * lists on.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.ui.view.AppendableListView;

import java.util.List;

import rx.functions.Action1;

class SearchFishResultAction implements Action1 {
    final SearchFishPresenter presenter;
    final boolean append;
    SearchFishResultAction(SearchFishPresenter presenter,boolean append){
        this.presenter = presenter;
        this.append = append;
    }

    public void appendFish(List<SearchFish> list){
        ((AppendableListView) presenter.getMvpView()).appendItems(list, append);
    }


    @Override
    public void call(Object list) {
        this.appendFish((List) list);
    }
}
