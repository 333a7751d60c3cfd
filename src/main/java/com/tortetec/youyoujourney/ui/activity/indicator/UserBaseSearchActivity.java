/*
 * Search screen on AbstractFragmentActivity: a hot-keyword list shows while the field is empty,
 * and typing or the keyboard search action switches to paged results. The EditText listeners in
 * this package call back into updateClearIcon and searchKeyword; search then either reloads hot
 * keywords or runs a query that first hands the keyword to each UserBaseSearchFragment and then
 * asks SearchPresenter2. The presenter answers through the SearchView methods, where
 * showSearchItems fills the list adapter and showSearchResult feeds the result fragments and picks
 * the page. The adapter and presenter come from setupRecyclerView and onPrepare and are used by
 * the search steps.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.domain.BaseSearchBeanList;
import com.tortetec.youyoujourney.presenter.SearchPresenter2;
import com.tortetec.youyoujourney.ui.adapter.SearchResultAdapter;
import com.tortetec.youyoujourney.ui.view.SearchView;
import com.tortetec.youyoujourney.ui.fragment.UserBaseSearchFragment;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;

import java.util.List;

public class UserBaseSearchActivity extends AbstractFragmentActivity implements SearchView {

    /**
     * List adapter for the hot keywords; search empties it whenever it returns to the list view.
     */
    private SearchResultAdapter adapter;
    private SearchPresenter2 presenter;
    /**
     * Last trimmed query; it is set back to null after each search, so entering the same text
     * again runs a new search rather than matching the first branch of search.
     */
    private String keyword;

    @Override
    protected void setupTabLayout(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
        // search() and showSearchItems both use this adapter, so they depend on this setup having
        // run.
        adapter = new SearchResultAdapter(this, 0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setupHeadTexts(TextView mTvHeadTitle, TextView mTvHeadAction) {

    }

    @Override
    protected void setupHead(PublicHeadLayout mActionBar, LinearLayout mHeadLayout) {
        // Hides the shared action bar in favour of the head layout.
        mActionBar.setVisibility(View.GONE);
        mHeadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPrepare() {
        // Starts on the hot-keyword list; setValue links this view so the presenter's results come
        // back through the SearchView methods here.
        showRecyclerView();
        initListeners();
        presenter = new SearchPresenter2();
        presenter.setValue(this);
        presenter.loadHotKeywords();
    }

    /**
     * Tracks which drawables the field shows, so they are rebuilt only when the state flips and
     * not on every keystroke.
     */
    boolean clearIconShown = false;
    void updateClearIcon(boolean show) {
        if (clearIconShown != show) {
            clearIconShown = show;
            // The shown state puts the remove icon on the left and the search icon on the right;
            // the right slot is the one ClearTextTouchListener tests and reacts to.
            if (clearIconShown) {
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.ic_search_remove_text);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                Drawable search_drawable = getResources().getDrawable(
                        R.mipmap.ic_search);
                search_drawable.setBounds(0, 0, search_drawable.getMinimumWidth(),
                        search_drawable.getMinimumHeight());
                search_edit_text.setCompoundDrawables(drawable, null, search_drawable, null);
            } else {
                resetClearIcon();
            }
        }
    }

    /**
     * Entry point for the listeners in this package; it passes the text straight to search.
     */
    void searchKeyword(String keyword) {
        search(keyword);
    }

    private void initListeners() {
        tv_cancel.setOnClickListener(new BackClickListener(this));
        search_edit_text.setCursorVisible(true);
        search_edit_text.setHint(R.string.search_hint);
        // Touch, editor action and text changes all route back into this activity; resetClearIcon
        // then sets the starting drawables with the right slot empty.
        search_edit_text.setOnTouchListener(new ClearTextTouchListener(this));
        search_edit_text.setOnEditorActionListener(new SearchEditorActionListener(this));
        search_edit_text.addTextChangedListener(new SearchTextWatcher(this));
        resetClearIcon();
    }

    private void resetClearIcon() {
        Drawable drawable = getResources().getDrawable(
                R.mipmap.ic_search_remove_text);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        search_edit_text.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Empty text, or text equal to a non-null saved keyword, goes back to the list: the adapter is
     * emptied and hot keywords reloaded. Otherwise the text is trimmed, and whitespace only, such
     * as "  ", trims to "" and returns without changing the view. A real term like " sea " becomes
     * "sea", switches to the pager and runs doSearch.
     */
    private void search(CharSequence text) {
        if (TextUtils.isEmpty(text) || (text.equals(keyword) && keyword != null)) {
            showRecyclerView();
            adapter.clearData();
            presenter.loadHotKeywords();
            return;
        }
        keyword = text.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        showViewPager();
        doSearch(keyword);
        keyword = null;

    }

    /**
     * Fragments receive the keyword before the presenter request starts.
     */
    private void doSearch(String keyword) {
        notifyFragments(keyword);
        presenter.search(keyword);
    }

    private void notifyFragments(String keyword) {
        // The null and empty checks cover the case where no fragment is attached yet, leaving
        // nothing to notify.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Only UserBaseSearchFragment pages take a keyword; other fragments in the manager are
            // skipped.
            if (!(fragment instanceof UserBaseSearchFragment)) {
                continue;
            }
            UserBaseSearchFragment userBaseSearchFragment = (UserBaseSearchFragment) fragment;
            userBaseSearchFragment.initDataSetting(keyword);
        }
    }

    @Override
    public void showSearchItems(List<BaseSearchBeanList.SearchBean> datas) {
        adapter.setEditMode(true);
        adapter.setData(datas);
    }

    /**
     * A fragment with index tag 0 gets result.datas.locallist, every other search fragment gets
     * guidelist, and one whose list is missing or empty gets an empty view. index picks the page:
     * 0 when the local list has items, else 1 when the guide list does, else 0. Local 3 items with
     * guide 5 gives page 0 in either fragment order; local empty with guide 2 gives page 1.
     */
    @Override
    public void showSearchResult(BaseSearchBeanList result) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        int index = -1;
        if (fragments != null && !fragments.isEmpty()) {
            index = -1;
            for (Fragment fragment : fragments) {
                if (!(fragment instanceof UserBaseSearchFragment)) {
                    continue;
                }
                UserBaseSearchFragment userBaseSearchFragment = (UserBaseSearchFragment) fragment;
                if (userBaseSearchFragment.getIndexTag() == 0) {
                    if (result != null && result.datas != null && !CommonUtils.isCollectionEmpty(result.datas.locallist)) {
                        userBaseSearchFragment.showSearchResult(result.datas.locallist, 0);
                        index = 0;
                    } else {
                        // A null result, null datas or an empty list all land here.
                        userBaseSearchFragment.showEmpty(new View(YyApplication.getContext()), null);
                    }
                } else {
                    if (result != null && result.datas != null && !CommonUtils.isCollectionEmpty(result.datas.guidelist)) {
                        userBaseSearchFragment.showSearchResult(result.datas.guidelist, 0);
                        // Keeps 0 if the local fragment already claimed the first page.
                        index = index == -1 ? 1 : index;
                    } else {
                        userBaseSearchFragment.showEmpty(new View(YyApplication.getContext()), null);
                    }
                }
            }
        }
        // With no data at all the first page is shown.
        setPageIndex(index == -1 ? 0 : index);
    }

    @Override
    protected String[] getPageTitles() {
        return new String[]{"鱼", "当地体验"};
    }

    @Override
    protected F_TYPE getFragmentType() {
        return F_TYPE.F_SEARCH;
    }

    /**
     * Puts every UserBaseSearchFragment into its empty view; nothing here changes the keyboard.
     */
    @Override
    public void hideSearchKeyboard() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof UserBaseSearchFragment)) {
                continue;
            }
            UserBaseSearchFragment userBaseSearchFragment = (UserBaseSearchFragment) fragment;
            userBaseSearchFragment.showEmpty(new View(YyApplication.getContext()), null);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter created in onPrepare once the base teardown has run.
        super.onDestroy();
        presenter.clear();
    }

}
