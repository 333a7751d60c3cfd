/*
 * Result callback for SearchProductPresenter.searchProduct, receiving the list that
 * JourneyToProductMapper built.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;

import rx.functions.Action1;

class SearchProductListAction implements Action1 {
    final SearchProductPresenter presenter;
    final boolean refresh;

    SearchProductListAction(SearchProductPresenter presenter, boolean refresh){
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public void showProductList(List<SearchProductBean> list){
        // A non-empty list is shown from position 0 with the refresh flag, which searchProduct
        // fills from isAppend. An empty list goes to the empty state instead, including a list
        // emptied because the mapper dropped every unnamed product.
        if (CommonUtils.isCollectionNotEmpty(list)) {
            ((AppendableListView) presenter.getMvpView())
                    .showItems(list, 0, refresh);
        } else
            presenter.showEmptyState();
    }

    @Override
    public void call(Object products) {
        this.showProductList((List) products);
    }
}
