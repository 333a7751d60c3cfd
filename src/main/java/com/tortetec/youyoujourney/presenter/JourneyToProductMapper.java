/*
 * Maps a journey search response to the product list that SearchProductPresenter shows, keeping
 * products in server order.
 */
package com.tortetec.youyoujourney.presenter;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.SearchJourneyBean;
import com.tortetec.youyoujourney.domain.SearchProductBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class JourneyToProductMapper implements Func1{
    final SearchProductPresenter presenter;
    final int searchType;
    JourneyToProductMapper(SearchProductPresenter presenter,int searchType){
        this.presenter =  presenter;
        this.searchType =searchType;
    }

    public List<SearchProductBean> mapToProducts(SearchJourneyBean searchJourneyBean){
        List<SearchProductBean> result = new ArrayList<>();
        // Products whose productname is null or empty are dropped. Each kept bean is changed in
        // place to searchType 2, and its type is set to "1" when the requested searchType is 1,
        // else "2". For example, searchType 3 with names ["Tour", ""] yields one product with type
        // "2".
        for (SearchProductBean searchProduct : searchJourneyBean.datas.prodlist) {
            if (TextUtils.isEmpty(searchProduct.productname))
                continue;
            searchProduct.searchType = 2;
            searchProduct.type = searchType == 1 ? "1" : "2";
            result.add(searchProduct);
        }

        return result;
    }

    @Override
    public Object call(Object searchJourneyBean) {
        return this.mapToProducts((SearchJourneyBean) searchJourneyBean);
    }
}
