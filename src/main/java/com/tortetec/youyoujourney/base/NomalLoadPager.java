/*
 * Adapts LoadPager to the hosting NomalBaseActivity, taking the request from createRequest and the
 * view from getContentView. parseList's result is reduced to one of three load states.
 */
package com.tortetec.youyoujourney.base;

import android.view.View;

import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager;

import java.util.List;

/**
 * NomalBaseActivity 的加载页：请求、解析和内容视图都交给所在的页面
 */
class NomalLoadPager extends LoadPager {

    NomalLoadPager(NomalBaseActivity activity) {
        super(activity);
    }

    // LoadPager 在构造时就开始加载，此时本类字段尚未赋值，所以页面从 getContext() 取得
    private NomalBaseActivity getActivity() {
        return (NomalBaseActivity) getContext();
    }

    @Override
    protected RequestBuilder getDataSource() {
        return getActivity().createRequest();
    }

    @Override
    protected LoadData loadData(String result) {
        // E.g. three rows give success; the rows themselves are not kept here, only their count is
        // checked.
        List list = getActivity().parseList(result);
        if (list == null) {
            return LoadData.error;
        } else if (list.size() == 0) {
            return LoadData.empty;
        }
        return LoadData.success;
    }

    @Override
    protected View createSuccessView() {
        return getActivity().getContentView();
    }
}
