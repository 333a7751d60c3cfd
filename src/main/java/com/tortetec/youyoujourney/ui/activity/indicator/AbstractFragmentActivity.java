/*
 * Base screen for tabbed fragment pages. initViewsAndEvents runs subclass hooks in a fixed order,
 * then builds a UserFragmentPagerAdapter from the subclass's page titles and fragment type. It
 * links that adapter to a TabLayout and a view pager whose scrolling is set from isScrollable,
 * which is false by default. Subclasses must supply the titles, the type and the head texts; the
 * other setup hooks do nothing unless overridden. A recycler view shares the content area, and
 * showRecyclerView and showViewPager swap between it and the pager, using bottom_layout's
 * visibility to record which one is showing.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.WithHeadBaseActivity;
import com.tortetec.youyoujourney.ui.adapter.UserFragmentPagerAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.NotScrollViewPager;

public abstract class AbstractFragmentActivity extends WithHeadBaseActivity {

    protected String[] pageTitles;
    /**
     * Read once from getFragmentType during initViewsAndEvents and passed to the pager adapter.
     */
    F_TYPE fragmentType;

    /**所有的fragment类型*/
    public enum F_TYPE {
        F_ORDER,F_SALE,F_PUBLISH,F_ACCOUNT,F_DISCOUNT,F_SEARCH,F_NEW_ACCOMPANY,F_NEW_JOURNEY,F_COLLECTION
    }
    /**
     * Called last in initViewsAndEvents, after the pager and tabs are linked, so overrides can
     * rely on both.
     */
    protected void onPrepare(){

    }
    /**
     * 获取页面的title集合
     */
    protected abstract String[] getPageTitles();

    /**
     * 获取页面类型
     */
    protected abstract F_TYPE getFragmentType();
    /** head布局的返回事件*/
    protected void onBack() {
        finish();
    }

    /**
     * Negative indices are ignored, as is a call made while view_pager is null; asking for the
     * current page does nothing.
     */
    protected void setPageIndex(int index) {
            //设置到指定页面
        if(view_pager!=null) {
            if (view_pager.getCurrentItem() != index) {
                if (index >= 0) {
                    view_pager.setCurrentItem(index);
                }
            }
        }
    }
    /** 设置title布局操作*/
    @Bind(R.id.head_layout) PublicHeadLayout title;
    /** 设置要检索布局*/
    @Bind(R.id.layout_search) LinearLayout layout_search;
    /** 要检索的EditText设置*/
    @Bind(R.id.search_edit_text) public EditText search_edit_text;
    /** tab布局切换*/
    @Bind(R.id.bottom_layout) LinearLayout bottom_layout;
    /** 设置取消文本*/
    @Bind(R.id.tv_cancel) TextView tv_cancel;
    /** tablayout设置*/
    @Bind(R.id.pager_tab) TabLayout pager_tab;
    /** 设置ViewPager*/
    @Bind(R.id.view_pager) NotScrollViewPager view_pager;
    /** 操作列表数据*/
    @Bind(R.id.base_recycler_view) RecyclerView base_recycler_view;

    UserFragmentPagerAdapter pagerAdapter;

    protected abstract void setupHeadTexts(TextView title,TextView subtitle);

    protected void setupImageView(ImageView img){

    }

    protected void setupHead(PublicHeadLayout head,LinearLayout bottom){

    }


    protected void setupTabLayout(TabLayout tablayout){

    }
    protected void setupViewPager(NotScrollViewPager viewPager){

    }
    protected void setupRecyclerView(RecyclerView recyclerView){

    }

    /** 切换recyclerView界面*/
    public void showRecyclerView(){
        // Because bottom_layout's visibility acts as the flag, a repeated call changes nothing.
        // The pager becomes INVISIBLE rather than GONE, so it keeps its layout.
        if (bottom_layout.getVisibility() != View.GONE) {
            bottom_layout.setVisibility(View.GONE);
            view_pager.setVisibility(View.INVISIBLE);
            base_recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /** 切换viewPager界面*/
    public void showViewPager(){
        if (bottom_layout.getVisibility() != View.VISIBLE) {
            bottom_layout.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.VISIBLE);
            base_recycler_view.setVisibility(View.INVISIBLE);
        }
    }

    protected boolean isScrollable(){
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_activity_order_fragment;
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Head setup runs before getPageTitles, so these hooks cannot depend on pageTitles or the
        // pager adapter.
        setupHeadTexts(title.title,title.subtitle);
        setupImageView(title.rightIcon);
        setupHead(title,layout_search);
        setupRecyclerView(base_recycler_view);


        pageTitles = getPageTitles();
        fragmentType = getFragmentType();

        // The off-screen limit equals the number of titles, so every page's fragment is kept once
        // it has been created.
        view_pager.setOffscreenPageLimit(pageTitles.length);

        pagerAdapter = new UserFragmentPagerAdapter(getSupportFragmentManager(), pageTitles, fragmentType);
        view_pager.setAdapter(pagerAdapter);//给ViewPager设置适配器
        view_pager.setScrollable(isScrollable());
        //将TabLayout和ViewPager关联起来。
        pager_tab.setTabsFromPagerAdapter(pagerAdapter);
        AppUtils.adjustTabLayoutMode(pager_tab);
        setupTabLayout(pager_tab);
        // These two listeners keep tab selection and pager position in step in both directions.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(pager_tab));//给ViewPager添加页面动态监听器
        pager_tab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_pager));//给TabLayout添加tab的选择监听器

        setupViewPager(view_pager);
        onPrepare();
    }

    @OnClick(R.id.imageView_back)
    public void onCall(View v) {
        // The id check means onBack runs only when the click comes from the back image.
        if (v.getId() == R.id.imageView_back) {
            onBack();
        }
    }

    @Override
    protected void getIntentForExtras(Intent intent) {

    }

    @Override
    protected void getExtrasFromIntent(Bundle bundle) {

    }
}
