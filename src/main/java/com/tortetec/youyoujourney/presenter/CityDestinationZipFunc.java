/*
 * Pairs one destination-list result with one hot-destination result in a single List<List>, so
 * both reach one consumer together. The presenter field is stored but call never uses it.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DestinationHotBean;
import com.tortetec.youyoujourney.domain.DestinationListBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class CityDestinationZipFunc implements Func2<DestinationListBean, DestinationHotBean, List<List>> {
    final CityPresenter presenter;

    CityDestinationZipFunc(CityPresenter cityPresenter) {
        presenter = cityPresenter;
    }

    /**
     * Index 0 wraps the DestinationHotBean and index 1 the DestinationListBean, each alone in its
     * own list. Readers depend on that order.
     */
    @Override
    public List<List> call(DestinationListBean list, DestinationHotBean hot) {
        // Despite its name, hotList holds the DestinationListBean and listBeens holds the
        // DestinationHotBean. The add order below sets the indices, not the names.
        List<List> listList = new ArrayList<>();
        List<DestinationListBean> hotList = new ArrayList<>();
        hotList.add(list);
        List<DestinationHotBean> listBeens = new ArrayList<>();
        listBeens.add(hot);
        listList.add(listBeens);
        listList.add(hotList);
        return listList;
    }
}
