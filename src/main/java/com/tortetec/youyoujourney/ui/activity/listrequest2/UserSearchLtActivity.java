/*
 * Tag search screen whose header is replaced by a search field. The tab index from the intent
 * picks the hint and goes into every request. All keyword changes go through onKeywordChanged,
 * which trims the text and ignores repeats. An empty keyword reloads the default tag list, and any
 * other keyword starts a tag search from the first page. The field always has the close icon on
 * its left, and setClearIconVisible adds or removes the clear icon on its right.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.presenter.SearchTagPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.SearchRecommendAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;

import java.util.List;

/**
 * 根据标签搜索
 */
public class UserSearchLtActivity extends BaseRefreshDataActivity2<SearchRecommendBean.TaglistEntity> implements
        AppendableListView<SearchRecommendBean.TaglistEntity> {
    private SearchTagPresenter tagPresenter;
    private SearchRecommendAdapter tagAdapter;
    /**
     * Read from the "mIndex" extra, defaulting to 0. A value of 0 selects the first hint, and any
     * other value selects the second.
     */
    private int tabIndex;
    /**
     * Starts as null, so the first empty text still differs from it and triggers a default reload.
     */
    private String keyword;
    private int pageIndex;

    /**
     * Tracks whether the clear icon is shown, so drawables are rebuilt only when the state flips.
     */
    boolean hasText = false;
    EditText searchEdit;

    private TextView clearButton;

    /**
     * Bounds are set to each drawable's minimum size because setCompoundDrawables draws nothing
     * for a drawable without bounds. Turning the icon off reuses onMoreClicked to leave only the
     * left icon.
     */
    final void setClearIconVisible(boolean visible) {
        if (hasText != visible) {
            hasText = visible;
            if (hasText) {
                Resources res = getResources();
                Drawable search_tab_close = res.getDrawable(R.drawable.search_tab_close);
                search_tab_close.setBounds(0, 0, search_tab_close.getMinimumWidth(), search_tab_close.getMinimumHeight());
                Drawable search_clean = res.getDrawable(R.drawable.search_clean);
                search_clean.setBounds(0, 0, search_clean.getMinimumWidth(), search_clean.getMinimumHeight());
                searchEdit.setCompoundDrawables(search_tab_close, null, search_clean, null);
            } else {
                onMoreClicked();
            }
        }
    }

    private void setLoadMoreEnabled2(boolean enabled) {
        mRecyView.setLoadMoreEnabled(enabled);
    }

    /**
     * Must run after searchEdit is looked up in initHeadLayout. It ends by setting the initial
     * left-only drawable, so the right slot starts empty.
     */
    private void getRequestParams() {
        searchEdit.setCursorVisible(true);
        searchEdit.setHint(tabIndex == 0 ? R.string.search_activity_tag_hint : R.string.search_activity_tag_hint0);
        searchEdit.setOnTouchListener(new SearchLtClearTouchListener(this));
        searchEdit.setOnEditorActionListener(new SearchLtEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchLtTextWatcher(this));

        onMoreClicked();
    }

    private void onMoreClicked() {
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.search_tab_close);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        searchEdit.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Default-list path: it re-enables pull to refresh, disables load more, shows the loading
     * state and requests the first load with the tab-index bundle.
     */
    private void onRefreshFinish() {
        setSwipeEnabled(true);
        setLoadMoreEnabled(false);
        tagAdapter.showLoading();
        tagPresenter.requestLoad(true, createRequestBundle());
    }

    /**
     * Keyword path: it turns off pull to refresh, gives the keyword to the adapter, resets
     * pageIndex to firstPage and searches by tag within the current tab.
     */
    private void searchKeyword() {
        setSwipeEnabled(false);
        tagAdapter.setKeyword(keyword);
        tagAdapter.showError();
        pageIndex = firstPage;
        tagPresenter.searchByTag(keyword, tabIndex, pageIndex);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The presenter is built here and createPresenter returns this field, so the base class
        // has to call createAdapter first or it receives null.
        tagPresenter = new SearchTagPresenter();
        tagAdapter = new SearchRecommendAdapter(this, tabIndex);
        return tagAdapter;
    }

    @Override
    public void showSuccessMsg(boolean refresh, int flag) {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headerLayout) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's layout params are dropped; explicit MATCH_PARENT
        // params are supplied when it is added below.
        View view = inflater.inflate(R.layout.activity_search, null);
        searchEdit = (EditText) view.findViewById(R.id.searchEdit);
        clearButton = (TextView) view.findViewById(R.id.clearButton);
        getRequestParams();
        clearButton.setOnClickListener(new SearchCloseClickListener(this));
        // The existing header content is removed so the search layout replaces it completely.
        headerLayout.removeAllViews();
        headerLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        mRecyView.addItemDecoration(new ColorDividerItemDecoration(getContext(), 1));
    }

    /**
     * 这里唯一出口，关键词改变时只许通过这里通知
     */
    protected void onKeywordChanged(CharSequence charSequence) {
        // Null becomes empty and surrounding spaces are trimmed. Typing "ab " after "ab" therefore
        // leaves the keyword "ab" and sends no new request.
        String keyword0 = charSequence == null ? "" : charSequence.toString().trim();
        if (!keyword0.equals(keyword)) {
            keyword = keyword0;
            AppLog.debug("the keywords is |" + keyword + "|");
            if (TextUtils.isEmpty(keyword)) {
                onRefreshFinish();
            } else {
                setSwipeEnabled(false);
                searchKeyword();
            }
        }
    }

    @Override
    public void showItems(List<SearchRecommendBean.TaglistEntity> items, int pageSize, boolean loadMore) {
        // Both result paths stop the refresh indicator and keep load more off.
        setLoadMoreEnabled2(false);
        stopRefreshing();
        tagAdapter.appendData(items, loadMore);
    }

    @Override
    public void appendItems(List<SearchRecommendBean.TaglistEntity> items, boolean loadMore) {
        stopRefreshing();
        setLoadMoreEnabled2(false);
        tagAdapter.setData(items, loadMore);
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("mIndex", tabIndex);
        return bundle;
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return tagPresenter;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        tabIndex = intent.getIntExtra("mIndex", 0);
    }

}
