/*
 * Builds each plain page as a vertical LinearLayout with a PublicHeadLayout title bar on top and a
 * NomalLoadPager filling the rest. The steps run in a fixed order: initViews, then creating the
 * load pager, then setContentView, then initData. Subclasses supply the request, the parser and
 * the content view through the three abstract methods, which the load pager calls back.
 */
package com.tortetec.youyoujourney.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.List;

/**
 * 普通页面的基类：上面是标题栏 headLayout，下面是加载页 loadPager。
 * 加载页用 createRequest() 请求数据，parseList() 解析结果：null 为加载失败，空列表为无数据，
 * 否则显示 getContentView() 返回的内容视图。
 */
public abstract class NomalBaseActivity extends Activity {

    // 标题栏
    protected PublicHeadLayout headLayout;
    // 加载页（加载中、失败、空、内容四种视图）
    protected LoadPager loadPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        headLayout = new PublicHeadLayout(this);
        headLayout.setId(R.id.headLayout);
        root.addView(headLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after the title bar is attached but before loadPager is assigned, so overrides may
        // set up headLayout but see loadPager as null.
        initViews();
        loadPager = new NomalLoadPager(this);
        root.addView(loadPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Called last, once the view is set, so headLayout and loadPager are both non-null here.
        initData();
    }

    /**
     * 数据加载成功后显示的内容视图
     */
    protected abstract View getContentView();

    /**
     * 解析请求结果，返回 null 表示加载失败
     */
    protected abstract List parseList(String result);

    /**
     * 页面数据的请求，返回 null 时不请求
     */
    protected abstract RequestBuilder createRequest();

    /**
     * 初始化标题栏等视图
     */
    protected void initViews() {
    }

    /**
     * 页面创建后加载其它数据
     */
    protected void initData() {
    }

    /**
     * 重新加载页面数据
     */
    public void reload() {
        // Only valid after onCreate has assigned loadPager.
        loadPager.load();
    }
}
