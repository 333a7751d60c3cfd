/*
 * Shows a calendar as swipeable month pages above a paged product list, and reloads that list when
 * a date or keyword is chosen. Startup runs initViewsAndEvents, which creates the presenter and
 * asks it for the month range; showDayCount then builds the pager, the toolbar menus and the list.
 * Product requests go through reloadData for a fresh first page or through loadMore for the next
 * one. showProducts uses the shared pageIndex and lastListSize to decide whether to replace or
 * append, and when to stop paging.
 */
package com.tortetec.youyoujourney.calendar;

import android.animation.ArgbEvaluator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CalendarProductBean;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.widget.recyleview.OnLoadMoreListener;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JourneyCalendarActivity extends BaseImplPresenterActivity implements ProductClickCallback, ProductCalendarView, OnLoadMoreListener {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.Toolbar)
    Toolbar mToolBar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.target_view)
    CoordinatorLayout mTargetView;
    @Bind(R.id.recycler_view)
    PullToRecyclerView mRecyclerView;
    @Bind(R.id.iv_arrow_left)
    ImageView mIvArrowLeft;
    @Bind(R.id.iv_arrow_right)
    ImageView mIvArrowRight;
    Integer[] themeColors =
            {0xff0ac3bc, 0xff0ac3bc, 0xff0ac3bc, 0xff0ac3bc, 0xff0ac3bc};
    ArgbEvaluator colorEvaluator;
    /**
     * Index of the shown month page; this class reads it but never writes it after the initial 0.
     */
    int currentPage = 0;
    /**
     * A 1-based page of the product list. A value of 1 makes the next result replace the list, and
     * higher values append to it.
     */
    private int pageIndex = 1;
    private View emptyView;
    private CalendarPresenter presenter;
    private Calendar calendar;
    JourneyCalendarPagerAdapter calendarAdapter;
    private ProductAdapter productAdapter;
    private int initialPage;
    String destination;
    ArrayList<HomeBean.DatasBean.TypelistBean> typeList;
    PopupMenu popupMenu;
    private ProgressDialog loadingDialog;
    String searchKeyword = "";
    /**
     * Size of the previous product page, compared with the next page to detect the end of the
     * list.
     */
    private int lastListSize;
    int offset = 0;

    @OnClick(R.id.iv_arrow_left)
    public void clickLeftArrow() {
        // Stays on the first page rather than asking for index -1.
        if (currentPage != 0) {
            mViewPager.setCurrentItem(currentPage - 1, true);
        }
    }

    @OnClick(R.id.iv_arrow_right)
    public void clickRightArrow() {
        // The last valid index is getCount() - 1, so on a pager of 6 months this arrow does
        // nothing at index 5.
        if (currentPage != calendarAdapter.getCount() - 1) {
            mViewPager.setCurrentItem(currentPage + 1, true);
        }
    }

    /**
     * Hides the dialog whatever the flag says; showLoading2 creates it on demand and reuses it.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        loadingDialog.hide();
    }

    @Override
    public void showLoading2() {
        // The dialog is created once, on first use, and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(this, R.string.toast_loading_data);
        }
        loadingDialog.show();
    }

    @Override
    public void showDayCount(int initialPage) {
        // Stored before initPagerAndMenu runs, because that method hands it to the pager adapter
        // as the starting page.
        this.initialPage = initialPage;
        mIvArrowLeft.setVisibility(View.VISIBLE);
        mIvArrowRight.setVisibility(View.VISIBLE);
        initPagerAndMenu();
        initRecyclerView();
    }

    public void searchByKeyword(String keyword) {
        // The keyword goes into the destination slot. The current searchKeyword is read before
        // reloadData clears it, since Java evaluates arguments before the call.
        reloadData(true, keyword, searchKeyword);
    }

    /**
     * Starts a fresh first-page request. isCity clears the keyword and the offset. Load-more is
     * switched back on because showProducts may have turned it off at the end of an earlier list.
     */
    final void reloadData(boolean isCity, String destination, String keyword) {
        if (isCity) {
            this.searchKeyword = "";
            offset = 0;
        }
        mRecyclerView.setLoadMoreEnabled(true);
        // An empty destination keeps the stored one for the title, though the presenter still
        // receives the argument as passed.
        if (!TextUtils.isEmpty(destination)) {
            this.destination = destination;
        }
        // Resetting to 1 makes showProducts replace the list instead of appending to it.
        pageIndex = 1;
        presenter.loadDayProducts(destination, keyword, pageIndex);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        //设置loadingView
        TextView loadingView = new TextView(this);
        loadingView.setText(R.string.loading_products);
        mRecyclerView.setLoadingView(loadingView);

        TextView view = new TextView(this);
        view.setText(R.string.no_more_products);
        mRecyclerView.addEndView(view);

        productAdapter = new ProductAdapter(this);
        mRecyclerView.setAdapter(productAdapter);
        productAdapter.setClickListener(this);
        mRecyclerView.setLoadMoreListener(this);
    }

    private void initPagerAndMenu() {
        // Needs calendar, presenter and initialPage to be set already; initViewsAndEvents and
        // showDayCount set them before this runs.
        calendarAdapter =
                new JourneyCalendarPagerAdapter(getSupportFragmentManager(), calendar, presenter.getAreaCode(), initialPage);
        mViewPager.setAdapter(calendarAdapter);
        mToolBar.setNavigationOnClickListener(new BackButtonClickListener(this));
        mToolBar.inflateMenu(R.menu.toolbar_menu);
        popupMenu = new PopupMenu(this, mToolBar.findViewById(R.id.menu_items));
        popupMenu.inflate(R.menu.menu_product_type);
        // Each type becomes an entry whose id and order equal its index in typeList, so an item id
        // maps straight back to its type.
        for (int i = 0; i < typeList.size(); i++) {
            HomeBean.DatasBean.TypelistBean item = typeList.get(i);
            popupMenu.getMenu().addSubMenu(R.id.popup_group_types, i, i, item.typename);
        }
        // Makes the type entries a single-choice group: checking one entry unchecks the others.
        popupMenu.getMenu().setGroupCheckable(R.id.popup_group_types, true, true);
        popupMenu.setOnMenuItemClickListener(new ProductTypeMenuListener(this));
        mToolBar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        // Turned half a turn so the right arrow faces the opposite way from the left one.
        mIvArrowRight.setRotation(180F);
        mViewPager.addOnPageChangeListener(new ColorPageChangeListener(this));
    }

    private void initPresenter() {
        presenter = new CalendarPresenter(this);
        presenter.bindView(this);
        presenter.loadMaxMonth();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_calendar;
    }

    @Override
    protected void getIntentForExtras(Intent data) {
        // This list is the source of the product-type menu built in initPagerAndMenu.
        typeList = data.getParcelableArrayListExtra("typelist");
    }

    @Override
    protected View getLoadingTargetView() {
        return mTargetView;
    }

    @Override
    protected void initViewsAndEvents() {
        colorEvaluator = new ArgbEvaluator();
        // Created before the presenter, so the month pager built later starts from the current
        // date.
        calendar = Calendar.getInstance();
        initPresenter();
    }

    @Override
    public void onProductSelected(String pid) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("type", "1");
        nextWithIntent(intent);
    }

    public void refreshIfFirstPage(String date) {
        // Only the first month page's selected date triggers a reload; on other pages the call is
        // ignored.
        if (currentPage == 0) {
            reloadData(true, date, searchKeyword);
        }
    }

    @Override
    public void showProducts(List<CalendarProductBean.DatasBean.ProdlistBean> prodlist) {
        mRecyclerView.resetLoadMore();
        // On the first page, fewer than 8 items means there are no further pages. Without a
        // keyword, 5 items add the end marker and stop paging. With a keyword this happens only
        // for 0 items, where the no-results text is shown, so 5 search results leave paging on.
        if (pageIndex == 1) {
            if (prodlist.size() < 8) {
                if (!TextUtils.isEmpty(searchKeyword)) {
                    if (prodlist.isEmpty()) {
                        emptyView = View.inflate(this, R.layout.line, null);
                        TextView text = (TextView) emptyView.findViewById(R.id.text);
                        text.setText(R.string.no_searched_product);
                        mRecyclerView.addEndView(emptyView);
                        mRecyclerView.onNoMoreData();
                        mRecyclerView.setLoadMoreEnabled(false);
                    }
                } else {
                    emptyView = View.inflate(this, R.layout.line, null);
                    mRecyclerView.addEndView(emptyView);
                    mRecyclerView.onNoMoreData();
                    mRecyclerView.setLoadMoreEnabled(false);
                }
            }
            mCollapsingToolbar.setTitle(destination);
            productAdapter.setProducts(prodlist);
        } else {
            // A page shorter than the last one ends paging: 8 items then 3 stops the list, while 8
            // then 8 keeps it going. The new items are appended either way.
            if (lastListSize > prodlist.size()) {
                mRecyclerView.setLoadMoreEnabled(false);
                mRecyclerView.onNoMoreData();
            }
            productAdapter.addProducts(prodlist);
        }
        lastListSize = prodlist.size();
    }

    @Override
    public void loadMore() {
        // Advanced before the request, so the result arrives with pageIndex above 1 and gets
        // appended. The stored destination and keyword keep the query the same as on the first
        // page.
        pageIndex++;
        presenter.loadDayProducts(destination, searchKeyword, pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showLoading2 has run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Paired with bindView in initPresenter.
        presenter.unBindView();
    }
}
