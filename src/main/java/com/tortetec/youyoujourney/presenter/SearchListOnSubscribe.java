/*
 * Builds the local search suggestion list when subscribed. Stored users from
 * SearchHistory.queryFish come first, then stored products from SearchHistory.queryProducts fill
 * the remaining places. The combined list is emitted once through onNext.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList;
import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 将本地查询到的用户和产品合并为搜索结果集发射，合计最多5条
 */
class SearchListOnSubscribe implements Observable.OnSubscribe<List<BaseSearchBeanList.SearchBean>> {
    final SearchPresenter2 presenter;

    SearchListOnSubscribe(SearchPresenter2 searchPresenter2) {
        presenter = searchPresenter2;
    }

    @Override
    public void call(Subscriber<? super List<BaseSearchBeanList.SearchBean>> subscriber) {
        List<BaseSearchBeanList.SearchBean> searchList;
        // Tracks the list size, so both loops share one cap of 5 entries.
        int i = 0;
        searchList = new ArrayList<>();
        List<SearchFish> fishList = SearchHistory.queryFish(2, 2);
        if (fishList != null && !fishList.isEmpty()) {

            for (SearchFish fish : fishList) {
                // Checked before adding, so the list never exceeds 5 entries; for example, 3 users
                // and 4 products give 3 users plus 2 products.
                if (i >= 5) {
                    break;
                }
                // User entries fill only the person fields; the product fields stay unset.
                BaseSearchBeanList.SearchBean searchBean = new BaseSearchBeanList.SearchBean();
                searchBean.birthday = fish.birthday;
                searchBean.photo = fish.photo;
                searchBean.sex = fish.sex;
                searchBean.uid = fish.uid;
                searchBean.username = fish.username;
                searchList.add(searchBean);
                i = searchList.size();

            }
        }

        // Queried even when 5 users are already in the list; in that case the loop stops at its
        // first check.
        List<SearchProductBean> queryProduct =
                SearchHistory.queryProducts(-1, 2);

        if (queryProduct != null && !queryProduct.isEmpty()) {
            for (SearchProductBean productBean : queryProduct) {
                if (i >= 5) {
                    break;
                }
                // Product entries fill only mainphoto, pid and productname.
                BaseSearchBeanList.SearchBean searchBean = new BaseSearchBeanList.SearchBean();
                searchBean.mainphoto = productBean.mainphoto;
                searchBean.pid = productBean.pid;
                searchBean.productname = productBean.productname;

                searchList.add(searchBean);
                i = searchList.size();

            }
        }


        // Emitted on the subscribing thread; this method does not call onCompleted.
        subscriber.onNext(searchList);
    }
}
