/*
 * Fish search screen built on AbstractSearchActivity. Clearing the keyword reloads the default
 * list through requestLoad with the first-page bundle. A new keyword is recorded in
 * searchedKeyword and in the adapter, and page firstPage is requested from SearchFishPresenter.
 * loadMore then advances pageNo. The list callbacks let the base stop refreshing before handing
 * items to SearchFishAdapter. The empty view quotes the last searched keyword.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.presenter.SearchFishPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.SearchFishAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class UserSearchFishActivity extends AbstractSearchActivity<SearchFish> {
    SearchFishAdapter fishAdapter;
    SearchFishPresenter fishPresenter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        fishAdapter = new SearchFishAdapter(this);
        return fishAdapter;
    }

    @Override
    protected void setEmptyMessage(TextView emptyMessageTv) {
        // The keyword is HTML-escaped before going into the markup, so "a<b" becomes "a&lt;b" and
        // shows as typed.
        String shownKeyword = searchedKeyword == null ? null : TextUtils.htmlEncode(searchedKeyword);
        emptyMessageTv.setText(Html.fromHtml("暂时没有昵称或标签含<font color='red'> " + shownKeyword + " </font>的鱼"));
    }

    @Override
    public void showItems(List<SearchFish> items, int pageNumber, boolean reset) {
        super.showItems(items, pageNumber, reset);
        // The base stops refreshing and disables load-more before the adapter receives the items.
        fishAdapter.appendData(items, reset);
    }

    @Override
    public void appendItems(List<SearchFish> items, boolean hasMore) {
        super.appendItems(items, hasMore);
        fishAdapter.setData(items, hasMore);
        // After the adapter's data is set, the list jumps back to the top.
        mRecyView.scrollToPosition(0);
    }

    @Override
    protected BaseListPresenter createPresenter() {
        fishPresenter = new SearchFishPresenter();
        return fishPresenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        final Bundle bundle = new Bundle();
        // Carries only the page, so the default list has no keyword.
        bundle.putInt("page", firstPage);
        return bundle;
    }

    @Override
    protected void onKeywordCleared() {
        // Swipe is back on for the default list, load-more is off, and the adapter shows its
        // loading state until requestLoad answers.
        setSwipeEnabled(true);
        setLoadMoreEnabled(false);
        fishAdapter.showLoading();
        fishPresenter.requestLoad(true, createRequestBundle());
    }

    @Override
    protected void onMoreClicked() {
        setSwipeEnabled(false);
        // keyword still holds the new text here, because the base clears it only after this hook
        // returns.
        searchedKeyword = keyword;
        fishAdapter.setKeyword(keyword);
        fishAdapter.showError();
        // Each new search starts again from the first page.
        pageNo = firstPage;
        fishPresenter.searchFish(keyword, true, pageNo);
    }

    @Override
    public void loadMore() {
        // Example: after a search at firstPage, the first call asks for firstPage + 1, and each
        // later call asks for one page more.
        pageNo += 1;
        fishPresenter.searchFish(keyword, false, pageNo);
    }
}
