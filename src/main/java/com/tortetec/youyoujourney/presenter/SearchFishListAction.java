/*
 * Result callback for SearchFishPresenter.searchFish, receiving the list that LocalFishMapper
 * built.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;

import rx.functions.Action1;

class SearchFishListAction implements Action1{
    final SearchFishPresenter presenter;
    final boolean refresh;
    SearchFishListAction(SearchFishPresenter presenter,boolean refresh){
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public void showFishList(List<SearchFish> list){
        // A non-empty list is shown from position 0 with the refresh flag, which searchFish fills
        // from its isAppend argument. An empty list switches the view to the empty state, the same
        // outcome as a failed request.
        if (CommonUtils.isCollectionNotEmpty(list)) {
            ((AppendableListView) presenter.getMvpView()).showItems(list,
                    0, refresh);
        } else
            presenter.showEmptyState();
    }


    @Override
    public void call(Object searchFish) {
        this.showFishList((List) searchFish);
    }
}
