/*
 * Receives the grouped destination map on the main thread. It builds the ordered header list, with
 * the three fixed headers first and then the letters sorted by first character, and hands headers
 * and map to the view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DestinationListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

class DestinationMapSubscriber extends Subscriber {
    final DestinationPresenter presenter;

    DestinationMapSubscriber(DestinationPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleDestinationMap(Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>> map) {
        presenter.getMvpView().hideLoading();
        Set<String> letterSet = map.keySet();
        ArrayList<String> letterList = new ArrayList<>(letterSet);
        //除去特殊headers
        final int headerCount = 3;
        // This relies on groupDestinations inserting the three fixed headers first into a
        // LinkedHashMap, so the key set starts with them. For example, keys [location, home, hot,
        // C, A] become [C, A]. With fewer than three keys, remove(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < headerCount; i++) {
            letterList.remove(0);
        }
        //进行首字母排序
        Collections.sort(letterList, new InitialComparator());
        //添加特殊headers
        List<String> headerList = new ArrayList<>();
        headerList.add(presenter.getString(R.string.current_location));
        headerList.add(presenter.getString(R.string.home_area));
        headerList.add(presenter.getString(R.string.hot_destination));
        // After sorting, [A, C] becomes [location, home, hot, A, C]. The header strings come from
        // the same resources groupDestinations used as keys, so each header matches a key of the
        // map.
        letterList.addAll(0, headerList);

        List<List<DestinationListBean.DatasEntity.DestlistEntity>> groups = new ArrayList<>();
        presenter.getMvpView().showDestinationGroups(letterList, map);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the network error with a retry that restarts loadData from both requests.
        presenter.showLoadError();
    }

    @Override
    public void onNext(Object map) {
        handleDestinationMap((Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>>) map);
    }
}
