/*
 * Provides a base search screen on top of the refreshable list activity. It replaces the header
 * with a search bar and manages that bar's edit box, hint and icons. It also turns changes to the
 * typed keyword into calls to two subclass hooks. initHeadLayout inflates the bar and wires the
 * edit box listeners. onKeywordChanged compares the trimmed input with the stored keyword, then
 * calls onKeywordCleared for empty input or onMoreClicked otherwise. Subclasses supply the
 * adapter, presenter and request bundle, read the shared keyword, searchedKeyword and pageNo
 * fields, and call super in showItems and appendItems before updating their adapter.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.List;

abstract public class AbstractSearchActivity<T> extends BaseRefreshDataActivity2<T> implements View.OnClickListener, AppendableListView<T> {

    /**
     * Assigned in initHeadLayout and used by every icon and listener method, so those methods need
     * the header to be built first.
     */
    EditText searchEdit;
    private TextView backButton;
    /**
     * Chooses the hint text: 3 and 1 each have their own hint, and any other value falls through
     * to the fish hint.
     */
    protected int searchType;

    /**
     * Last trimmed input accepted by onKeywordChanged. It starts as "" so an empty box at start
     * counts as no change.
     */
    protected String keyword = "";

    /**
     * Filled by subclasses; the fish screen stores the keyword of its latest search here so the
     * empty view can show it.
     */
    protected String searchedKeyword;

    /**
     * Page counter for search paging, starting at the base class's firstPage and advanced by
     * subclasses.
     */
    protected int pageNo = firstPage;

    /**
     * Tracks which icon set is on the edit box, so setClearIconVisible only swaps drawables when
     * the requested state differs.
     */
    boolean clearShown = false;

    /**
     * Visible puts the search icon on the left and the clear icon on the right; hidden leaves only
     * the search icon. Bounds are set by hand because setCompoundDrawables draws each drawable
     * with the bounds it already has. A repeated call with the same value is a no-op.
     */
    final void setClearIconVisible(boolean visible) {
        if (clearShown != visible) {
            clearShown = visible;
            if (clearShown) {
                Drawable searchDrawable = getResources().getDrawable(R.drawable.ic_action_search);
                searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());

                Drawable drawable = getResources().getDrawable(R.drawable.clear_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                searchEdit.setCompoundDrawables(searchDrawable, null, drawable, null);
            } else {
                hideClearIcon();
            }
        }
    }

    /**
     * Prepares the edit box once the header exists: cursor, hint, then touch, editor-action and
     * text-change listeners that each hold this activity. addTextChangedListener adds rather than
     * replaces, so each further call would add another watcher. It ends with only the search icon,
     * which matches clearShown starting false.
     */
    private void onRefreshFinish() {
        searchEdit.setCursorVisible(true);
        searchEdit.setHint(getSearchHint());
        searchEdit.setOnTouchListener(new SearchClearTouchListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        hideClearIcon();
    }

    /**
     * Example: searchType 3 gives the user hint, 1 gives titlebar_search, and 0 or 2 give the fish
     * hint.
     */
    private String getSearchHint() {
        String hint = searchType == 3 ? AppUtils.getStringRes(R.string.titlebar_search_user_hint)
                : searchType == 1 ? AppUtils.getStringRes(R.string.titlebar_search)
                : AppUtils.getStringRes(R.string.titlebar_search_fish);
        return hint;
    }

    /**
     * Shows only the search icon. It leaves clearShown unchanged, so setClearIconVisible is the
     * path that keeps the flag in step.
     */
    private void hideClearIcon() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_action_search);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        searchEdit.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected abstract BaseRecyclerAdapter createAdapter();

    @Override
    protected abstract BaseListPresenter createPresenter();

    @Override
    protected abstract Bundle createRequestBundle();

    /**
     * Hook called from showEmpty with the empty layout's text view; the default leaves the text as
     * inflated.
     */
    protected void setEmptyMessage(TextView emptyMessageTv) {

    }

    @Override
    public void initHeadLayout(PublicHeadLayout objHodler) {
        // Inflated with no parent, so the layout params are supplied later in addView.
        View viewTitleBar = LayoutInflater.from(this).inflate(R.layout.titlebar_search, null);
        searchEdit = (EditText) viewTitleBar.findViewById(R.id.titlebar_search_editText);
        backButton = (TextView) viewTitleBar.findViewById(R.id.back);
        // searchEdit and backButton must be found before this call, because it configures
        // searchEdit.
        onRefreshFinish();
        backButton.setOnClickListener(this);
        // Clears whatever the header held so the search bar fills it alone.
        objHodler.removeAllViews();
        objHodler.addView(viewTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
        // Adds the divider to the inherited mRecyView field; the parameter is not used.
        mRecyView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    // An empty keyword restores the default list, any other keyword starts a search.
    protected void onKeywordChanged(CharSequence s) {
        hideLoading();

        // Null becomes "" and whitespace is trimmed, so " cat " and "cat" are the same keyword,
        // and repeating it returns early.
        final String input = s == null ? "" : s.toString().trim();
        if (input.equals(keyword)) {
            return;
        }
        keyword = input;
        AppLog.debug("the keywords is |" + keyword + "|");
        if (TextUtils.isEmpty(keyword)) {
            onKeywordCleared();
        } else {
            // Swipe refresh is turned off while a keyword search is active.
            setSwipeEnabled(false);
            onMoreClicked();
            // Cleared after the hook runs, so subclasses read the new text inside onMoreClicked.
            // Typing the same keyword again then no longer matches, and it searches again.
            keyword = null;
        }
    }

    @Override
    protected void getIntentForExtras(Intent extras) {
        // Defaults to 1 when the launching intent has no "search_type".
        searchType = extras.getIntExtra("search_type", 1);
    }

    /**
     * Called when the trimmed input becomes empty, after keyword has been set to "".
     */
    abstract protected void onKeywordCleared();

    /**
     * Called when a new non-empty keyword arrives, while keyword still holds it.
     */
    abstract protected void onMoreClicked();

    @Override
    public void showSuccessMsg(boolean isRefresh, int which) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // A failed request shows its message and ends the refresh spinner.
        ToastUtils.showBottomShortToast(this, msg);
        stopRefreshing();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onClick(View v) {
        // Only the back view's id closes the screen; other ids fall through and are ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both arguments are ignored. It inflates load_error_layout with the application context and
     * lets setEmptyMessage fill the btn_title_right text view. The view is then passed to
     * toggleShowEmpty with no click listener.
     */
    @Override
    public void showEmpty(View v, View.OnClickListener listener) {
        View emptyView = LayoutInflater.from(AppUtils.getAppContext()).inflate(R.layout.load_error_layout, null);
        TextView emptyMessage = (TextView) emptyView.findViewById(R.id.btn_title_right);
        setEmptyMessage(emptyMessage);
        super.toggleShowEmpty(true, emptyView, null);
    }

    @Override
    public void showItems(List<T> items, int pageNumber, boolean reset) {
        // The base handling only stops refreshing and turns load-more off; subclasses call super
        // and then hand the items to their adapter.
        setLoadMoreEnabled(false);
        stopRefreshing();
    }

    @Override
    public void appendItems(List<T> items, boolean hasMore) {
        stopRefreshing();
        setLoadMoreEnabled(false);
    }

}
