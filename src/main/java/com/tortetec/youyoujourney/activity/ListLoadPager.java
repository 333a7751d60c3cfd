/*
 * Plugs GetListDataActivity into LoadPager. For the first load it has loadPageData fill a new
 * RequestBuilder, with true as the flag, and lets parseLoadState turn the body into a load state.
 * On success it shows the view from createListView.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Context;
import android.view.View;

import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager;

/**
 * GetListDataActivity 的加载页：第一页的请求、解析和列表视图都交给页面
 */
class ListLoadPager extends LoadPager {

    final GetListDataActivity<?> activity;

    ListLoadPager(Context context, GetListDataActivity<?> activity) {
        super(context);
        this.activity = activity;
    }

    // LoadPager 在构造时就开始加载，此时 activity 字段尚未赋值，所以页面从 getContext() 取得
    private GetListDataActivity<?> getActivity() {
        return (GetListDataActivity<?>) getContext();
    }

    @Override
    protected RequestBuilder getDataSource() {
        RequestBuilder request = new RequestBuilder();
        // The activity fills this empty builder in place; the same object is then returned to
        // LoadPager.
        getActivity().loadPageData(request, true);
        return request;
    }

    @Override
    protected LoadData loadData(String result) {
        return getActivity().parseLoadState(result);
    }

    @Override
    protected View createSuccessView() {
        return getActivity().createListView();
    }
}
