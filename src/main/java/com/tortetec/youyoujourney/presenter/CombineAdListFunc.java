/*
 * Zips one ad result and one local list result into a two-element list of single-item lists, and
 * ListAdSubscriber unpacks that list by position.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.LocalListBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * 组装广告实体与列表实体
 */
class CombineAdListFunc implements Func2<DdrAdBean, LocalListBean, List<List>> {
    final LocalListPresenter presenter;

    CombineAdListFunc(LocalListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The output order is the reverse of the argument order: index 0 holds [listBean] and index 1
     * holds [adBean]. ListAdSubscriber reads get(0).get(0) and get(1).get(0), so a change here
     * must be matched there.
     */
    public List<List> combine(DdrAdBean adBean, LocalListBean listBean) {
        List<List> destAndAdList = new ArrayList<>();
        List<LocalListBean> listdataList = new ArrayList<>();
        List<DdrAdBean> adBeanList = new ArrayList<>();
        listdataList.add(listBean);
        adBeanList.add(adBean);
        destAndAdList.add(listdataList);
        destAndAdList.add(adBeanList);

        return destAndAdList;
    }

    @Override
    public List<List> call(DdrAdBean ddrAdBean, LocalListBean desclistEntities) {
        return combine(ddrAdBean, desclistEntities);
    }
}
