/*
 * Product search for the current home city, listing local experiences when searchType is 1 and
 * guide services otherwise. With no keyword it reloads the default list through the base
 * presenter. With a keyword it calls searchProduct from firstPage and moves one page forward on
 * each load more. The city code read from shared preferences goes with every request.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.presenter.SearchProductPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.SearchProductAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.List;

public class UserSearchLcActivity extends AbstractSearchActivity<SearchProductBean> {
    private SearchProductAdapter searchAdapter;
    private SearchProductPresenter searchPresenter;

    /**
     * Reads the area code saved under "areacode_home", falling back to an empty string when none
     * is stored.
     */
    private String onRefreshFinish() {
        return SharedPrefs.getStringPref("areacode_home", ""); //根据当前城市code去取数据
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        searchAdapter = new SearchProductAdapter(this, searchType);
        return searchAdapter;
    }

    @Override
    protected void setEmptyMessage(TextView message) {
        // The keyword is HTML-escaped before it goes into the markup, so characters such as < or &
        // typed by the user appear as text instead of changing the formatting.
        String keyword0 = searchedKeyword == null ? null : TextUtils.htmlEncode(searchedKeyword);
        String typeText = searchType == 1 ? "当地体验" : "向导服务";
        String messageText = "暂时没有名称含<font color='red'> " + keyword0 + " </font>的" + typeText;
        message.setText(Html.fromHtml(messageText));

    }

    @Override
    public void showItems(List<SearchProductBean> items, int pageSize, boolean loadMore) {
        super.showItems(items, pageSize, loadMore);
        searchAdapter.appendData(items, loadMore);
    }

    @Override
    public void appendItems(List<SearchProductBean> items, boolean loadMore) {
        super.appendItems(items, loadMore);
        searchAdapter.setData(items, loadMore);
        // After the items go to the adapter, the list jumps back to the first row.
        mRecyView.scrollToPosition(0);
    }

    @Override
    protected BaseListPresenter createPresenter() {
        searchPresenter = new SearchProductPresenter();
        return searchPresenter;
    }

    /**
     * 创建一个请求参数
     */
    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        // The default list always starts at firstPage; keyword paging is tracked separately in
        // pageNo.
        bundle.putInt("page", firstPage);
        bundle.putString("citycode", onRefreshFinish());
        bundle.putInt("searchType", searchType);
        return bundle;
    }

    @Override
    protected void onKeywordCleared() {
        // Clearing the keyword brings back pull to refresh, turns off load more and shows the
        // loading state while the default list's first page is requested again.
        setSwipeEnabled(true);
        setLoadMoreEnabled(false);
        searchAdapter.showLoading();
        searchPresenter.requestLoad(true, createRequestBundle());
    }

    @Override
    protected void onMoreClicked() {
        // The keyword is copied before the request, so the empty message names the keyword that
        // was actually searched.
        searchedKeyword = keyword;
        setSwipeEnabled(false);
        searchAdapter.setKeyword(keyword);
        searchAdapter.showError();
        // Each new search restarts at firstPage, and loadMore then adds one each time; with
        // firstPage 1 the requests are pages 1, 2, 3.
        pageNo = firstPage;
        searchPresenter.searchProduct(keyword, true, pageNo, searchType, onRefreshFinish());

    }

    @Override
    public void loadMore() {
        pageNo++;
        // This differs from the first search call only in passing false instead of true and the
        // incremented page.
        searchPresenter.searchProduct(keyword, false, pageNo, searchType, onRefreshFinish());

    }
}
