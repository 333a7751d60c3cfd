/*
 * Abstract base for list screens: a header bar above a ListLoadPager, with a pull-to-refresh list
 * that subclasses fill through loadPageData and parseListData. onCreate calls handleIntent first,
 * so intent data is in place before the pager and header are built and before getPageTitle is
 * asked for. Pulls go through onPullRefresh, which starts a request with a GetListRefreshCallback.
 * While the loading flag is set, a further pull is ignored. Subclasses can adjust the header, item
 * decoration, pull mode and divider height through the overridable hooks.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.listview.ListItemDecoration;
import com.tortetec.youyoujourney.widget.pullrefreshview.ILoadingLayout;
import com.tortetec.youyoujourney.widget.pullrefreshview.PullToRefreshBase;
import com.tortetec.youyoujourney.widget.pullrefreshview.PullToRefreshListView;

import java.util.List;

/**
 * 加载列表数据的基类
 *
 * @param <T> 列表条目的数据类型
 */
public abstract class GetListDataActivity<T> extends Activity {

    //定义加载刷新控件
    protected PullToRefreshListView listView;
    //定义展示页面的容器对象
    LoadPager loadPager;
    /**
     * Set in createListView and attached to the list's inner ListView.
     */
    protected GetListAdapter adapter;
    protected List<T> items;
    /**
     * A page shorter than this count is treated as the last one, so the footer shows no more data.
     */
    protected int pageSize = 8;//每页展示的条目数
    /**
     * Set to true before a pull request starts, so a second pull while it is true returns at once.
     */
    boolean loading = false;
    boolean hasMore = true;

    /**
     * Subclasses add their request params here. refresh is true for a pull-down and for the URL
     * built by createParams.
     */
    protected abstract void loadPageData(RequestBuilder request, boolean refresh);

    protected void decorateHeader(PublicHeadLayout head) {
    }

    //设置具体的解析方法
    protected abstract List<T> parseListData(String data);

    //页面标题，由子类提供
    public abstract String getPageTitle();

    public abstract DataAdapter createAdapter();

    protected abstract LoadData parseLoadState(String data);

    /**
     * Always builds the refresh variant, so getRequestUrl and the header's last-updated label both
     * use the first-page request.
     */
    private RequestBuilder createParams() {
        RequestBuilder request = new RequestBuilder();
        //根据是否刷新的boolean值
        loadPageData(request, true);
        return request;
    }

    //判断加载成功之后数据的状态的调用方法，这个只需要子类状态对应类的状态码就可以判断，对于判断规则全体加载子类通用
    protected LoadData resolveLoadState(List<?> data) {
        // Example: null gives error, an empty list gives empty, and a list of 3 items gives
        // success.
        if (data == null) {
            return LoadData.error;
        } else if (data.size() == 0) {
            return LoadData.empty;
        } else {
            return LoadData.success;
        }
    }

    //请求地址
    protected String getRequestUrl() {
        return createParams().build();
    }

    /**
     * 子类重写此方法以读取意图中传递的数据
     */
    protected void handleIntent(Intent intent) {

    }

    /**
     * 创建下拉刷新列表
     **/
    public View createListView() {
        // Pull-down refresh and pull-up load are on and scroll loading is off. Both pull
        // directions go to GetListPullListener.
        listView = new PullToRefreshListView(this);
        // 开启加载
        listView.setPullRefreshEnabled(true);// 封装内开启下拉刷新-boolean类型-true为开启
        listView.setPullLoadEnabled(true);// 封装内是开启上拉加载-boolean类型-ture为开启
        listView.setScrollLoadEnabled(false);// 封装内是开启滑动加载-boolean类型-true为开启
        listView.setOnRefreshListener(new GetListPullListener(this));
        listView.getRefreshableView().setOnItemClickListener(new GetListItemClickListener(this));
        adapter = new GetListAdapter(this);
        listView.getRefreshableView().setAdapter(adapter);
        //得到当前页面列表的长度信息，假如说长度小于每次请求的长度，则说明没有更多数据
        if (adapter.getCount() < getPageSize()) {
            //没有更多数据
            listView.getFooterLoadingLayout().setState(ILoadingLayout.State.NO_MORE_DATA);
        }
        //获取条目之间的额外条目
        ListItemDecoration itemDecoration = createItemDecoration();
        listView.setItemDecoration(itemDecoration);
        // Defaults to false unless a subclass overrides isPullEnabled.
        listView.setPullEnabled(this, isPullEnabled());
        listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.list_divider_line));//divider-设置分割线的drawable
        listView.getRefreshableView().setDividerHeight(getDividerHeight());
        // The refresh request's URL is passed to StringUtils.formatLastUpdate to produce the
        // header's last-updated label.
        listView.getHeaderLoadingLayout().setLastUpdatedLabel(StringUtils.formatLastUpdate(GetListDataActivity.this, createParams().build()));
        return listView;
    }

    /**
     * 设置条目的额外内容,如果不需要默认返回null 就可以了
     */
    protected ListItemDecoration createItemDecoration() {
        return null;
    }

    protected boolean isPullEnabled() {
        return false;
    }

    protected int getDividerHeight() {
        return AppContext.dip2px(10);
    }

    //创建页面标题栏
    public PublicHeadLayout createHeaderLayout() {
        PublicHeadLayout ph = new PublicHeadLayout(this);
        ph.rightView.setVisibility(View.GONE);
        ph.setTitle(getPageTitle());
        ph.backButton.setOnClickListener(new HeaderBackClickListener(this));
        // Runs after the title and back listener are set, so a subclass override can change or
        // replace either of them.
        decorateHeader(ph);
        return ph;
    }

    protected String getLoginUserId() {
        return PrefsUtils.getString("userid", "");
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 上下拉刷新时请求数据，正在加载时不重复请求
     *
     * @param isPullDown 是否为下拉刷新
     */
    protected void onPullRefresh(PullToRefreshBase<ListView> pullToRefreshView, boolean isPullDown) {
        if (loading) {
            return;
        }
        loading = true;
        RequestBuilder request = new RequestBuilder();
        // Unlike createParams, this forwards the real pull direction, so a pull-up lets the
        // subclass add its next-page params.
        loadPageData(request, isPullDown);
        request.execute(new GetListRefreshCallback(this, isPullDown));
    }

    protected void onItemClick(int position, long id) {

    }

    /**
     * 读取意图数据，创建标题栏和加载页面并设置为内容视图
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在oncreate中，把对应的意图信息进行绑定
        handleIntent(getIntent());
        loadPager = new ListLoadPager(this, this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getResources().getColor(R.color.list_background));
        layout.addView(createHeaderLayout(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(loadPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
    }
}
