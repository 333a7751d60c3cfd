/*
 * Shows search results of one kind, picked by the "state" argument as index 0, 1 or 2, through a
 * SearchPresenter and a UserSearchAdapter. initDataSetting stores the keyword and clears the list
 * before a search, showSearchResult replaces the adapter's data, and showSearchHasFinish ends the
 * refresh. When there are no results, the empty view builds a message from the index and the
 * stored keyword. mIndex is only set in setCustomRecyclerView, and setAdapter and
 * setBundleToRequest read it, so each of them sees 0 if it runs earlier.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;
import com.tortetec.youyoujourney.presenter.SearchPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.adapter.UserSearchAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment2;
import com.tortetec.youyoujourney.ui.view.SearchFinishView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.List;

public class UserBaseSearchFragment  extends BaseRefreshFragment2<SearchBean> implements SearchFinishView<SearchBean> {

    private UserSearchAdapter mUserBaseSearchAdapter;
    private SearchPresenter mUserBaseSearchPresenter;

    /**
     * Empty until initDataSetting stores the keyword of the current search.
     */
    private String mLastKeyWords = "";

    /**
     * Picks the result kind and the empty message: 0, 1 or 2.
     */
    private int mIndex;


    @Override
    protected Bundle setBundleToRequest() {
        final Bundle resultBundle = new Bundle();
        // The request carries only the index, under the key "mIndex".
        resultBundle.putInt("mIndex",this.mIndex);
        return resultBundle;
    }

    @Override
    protected BaseRecyclerAdapter setAdapter() {
        // The adapter gets the index as it is when this runs.
        mUserBaseSearchAdapter = new UserSearchAdapter(getContext(), this.mIndex);
        return mUserBaseSearchAdapter;
    }

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView recyView) {
        recyView.addItemDecoration(new ColorDividerItemDecoration(AppUtils.getAppContext(),
                LinearLayoutManager.VERTICAL));
        this.mIndex = getArguments().getInt("state");
    }

    @Override
    protected BaseListPresenter setPresenter() {
        mUserBaseSearchPresenter = new SearchPresenter();
        mUserBaseSearchPresenter.setView(this);
        return this.mUserBaseSearchPresenter;
    }

    public int getIndexTag() {
        return mIndex;
    }

    /**
     * Storing the keyword here lets a later empty view name it; clearing the adapter and hiding
     * loading reset the page before new results come.
     */
    public void initDataSetting(String mLastKeyWords) {
        // 第一步的时候将数据给设置为空
        this.mLastKeyWords = mLastKeyWords;
        mUserBaseSearchAdapter.clearData();
        hideLoading();
    }

    @Override
    public void showEmpty(View contentView, View.OnClickListener clickListener) {
        // contentView and clickListener are ignored, and null is passed as the empty view's click
        // listener.
        View mEmpty = LayoutInflater.from(AppUtils.getAppContext()).inflate(R.layout.view_empty, null);
        TextView mEmptyTv2 = (TextView) mEmpty.findViewById(R.id.tv_empty_title);
        setTextMessage(mEmptyTv2);
        super.toggleShowEmpty(true, mEmpty, null);
    }

    private void setTextMessage(TextView mEmptyTv2) {
        // An index other than 0, 1 or 2 leaves the text empty.
        String tempString = "";
        // the keyword is user input, so escape it before it goes into the HTML text
        String keyWords = TextUtils.htmlEncode(String.valueOf(mLastKeyWords));
        switch (this.mIndex) {
            case 0:
                tempString = "暂时没有昵称或标签含<font color='red'> " + keyWords + " </font>的鱼";
                break;
            case 1:
                tempString = "暂时没有名称含<font color='red'> " + keyWords + " </font>的体验";
                break;

            case 2:
                tempString = "暂时没有名称含<font color='red'> " + keyWords + " </font>的服务";
                break;

        }
        // Html.fromHtml turns the font tag into red styling around the keyword.
        mEmptyTv2.setText(Html.fromHtml(tempString));
    }

    /**
     * 搜索完毕了
     */
    @Override
    public void showSearchHasFinish() {
        // complete() ends the base class's refresh state.
        complete();
    }

    /**
     * 显示搜索的内容页面
     */
    public void showSearchResult(List<SearchBean> resultList, int index) {
        // The result list replaces the adapter's data, and the index parameter is not read.
        this.mUserBaseSearchAdapter.setData(resultList);
    }
}
