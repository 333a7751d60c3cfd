/*
 * Combines the three responses of a journey-list refresh into one emission. Each response is
 * wrapped in its own one-element list, and the lists go in a fixed order: journeys at index 0, ads
 * at 1 and hot labels at 2. JourneyZipSubscriber reads them back in that order.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func3;

class JourneyZipFunc implements Func3<DdrAdBean, SearchRecommendBean, JourneyPhotoBean, List<List>> {
    final JourneyListPresenter2 presenter;

    JourneyZipFunc(JourneyListPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * The arguments follow the zip source order (ads, labels, journeys), but the result uses a
     * different order.
     */
    public List<List> zipResults(DdrAdBean ddr, SearchRecommendBean labelBean, JourneyPhotoBean journeyPhotoBean) {
        List<List> result = new ArrayList<>();
        List<JourneyPhotoBean> journeyList = new ArrayList<>();
        List<SearchRecommendBean> hotLabelList = new ArrayList<>();
        List<DdrAdBean> adList = new ArrayList<>();
        journeyList.add(journeyPhotoBean);
        adList.add(ddr);
        hotLabelList.add(labelBean);
        result.add(journeyList);
        result.add(adList);
        result.add(hotLabelList);
        return result;
    }

    @Override
    public List<List> call(DdrAdBean ddr, SearchRecommendBean labelBean, JourneyPhotoBean journeyPhotoBean) {
        return zipResults(ddr, labelBean, journeyPhotoBean);
    }
}
