/*
 * Shows the reviews of one product in a pull-to-refresh list. createRequest takes the product id
 * from the intent extra "pid" and builds the first-page request. parseList turns the reply into
 * review entries and keeps them in evalList. getContentView then builds the list and its adapter
 * from evalList, so parseList must have run before it for the list to start with data. Later pulls
 * and scroll loads go through loadData and addParams, with the requesting flag blocking a second
 * request while one is already pending.
 */
package com.tortetec.youyoujourney.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.CommentAdapter;
import com.tortetec.youyoujourney.base.BaseListAdapter;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.domain.JourneyCommentBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.widget.pullrefreshview.PullToRefreshBase;
import com.tortetec.youyoujourney.widget.pullrefreshview.PullToRefreshListView;

import java.util.List;

/**
 * 评价(评论)
 */
public class CommendActivity extends NomalBaseActivity implements View.OnClickListener {

    PullToRefreshListView listView;

    /**
     * Set to true by loadData before a request is sent; while it is true, further loadData calls
     * are ignored.
     */
    boolean requesting = false; // 标记是否请求中

    private String pid; // 产品的ID
    private List<JourneyCommentBean.DatasEntity.EvallistEntity>  evalList;

    /**
     * Starts at 1 and is raised only by a load-more in addParams, so the first load-more asks for
     * page 2.
     */
    private int page = 1; // 第几页

    boolean isFirstPage = true;

    // 参数拼接
    private void addParams(RequestBuilder builder, boolean isRefresh) {
        // A refresh sends the same action and pid as createRequest with no page parameter, so it
        // asks for the same data as the first load.
        if (isRefresh) {
            builder.addParam("action", "user_product_prodevals")
                    .addParam("pid", pid);
        } else {
            // The page is raised before the request is built, so the value sent is the next page,
            // e.g. 1 becomes 2.
            page++;
            builder.addParam("action", "user_product_prodevals")
                    .addParam("pid", pid)
                    .addParam("page", page + "");
        }
    }

    // 加载数据
    private void loadData(PullToRefreshBase<ListView> refreshView,
                          boolean isRefresh) {
        // A call made while an earlier request is still marked as running is dropped rather than
        // queued.
        if (!requesting) {
            requesting = true;
            RequestBuilder builder = new RequestBuilder();

            addParams(builder, isRefresh);
            builder.send(new CommendRequestCallback(this, isRefresh));
        }
    }

    @Override
    protected View getContentView() {
        listView= new PullToRefreshListView(AppContext.getContext());
        listView.setPullRefreshEnabled(true);
        // The list loads more when scrolled to the end instead of when pulled up.
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);
        listView.setOnRefreshListener(new CommendPullListener(this));
        // Built from evalList, which parseList has filled by this point; if parseList returned
        // null, the adapter is handed null.
        adapter=new CommentAdapter(evalList);
        listView.getRefreshableView().setAdapter(adapter);
        // 初始化刷新时间
        listView.getHeaderLoadingLayout().setLastUpdatedLabel(
                "更新于："
                        + StringUtils.formatUpdateTime(AppContext.getContext(),
                        CommendRequestCallback.getLastUpdateTime()));
        return listView;
    }

    @Override
    protected List parseList(String result) {
        List list = null;
        // Returns null when the reply is empty or has no '{'. Any text before the first '{' is cut
        // off, so "ok{...}" is parsed from "{...}".
        if(TextUtils.isEmpty(result) || result.indexOf("{") < 0){
            return null;
        }
        JourneyCommentBean journeyCommentBean = null;
        try {
            journeyCommentBean = new Gson().fromJson(result.substring(result.indexOf("{")), JourneyCommentBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A JSON error leaves the bean null and returns null here. A status other than 1 also
        // returns null, and a status that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        if(journeyCommentBean == null || TextUtils.isEmpty(journeyCommentBean.status) || Integer.valueOf(journeyCommentBean.status)!= 1){
            return null;
        }
        JourneyCommentBean.DatasEntity datas = journeyCommentBean.datas;
        String evalcount = datas.evalcount;
        // Kept in the field so that getContentView can build the adapter from it.
        evalList = datas.evallist;
        list = evalList;
        return list;
    }

    @Override
    protected RequestBuilder createRequest() {
        pid = getIntent().getStringExtra("pid");

        // With no "pid" extra, no request is built and null is returned.
        if(TextUtils.isEmpty(pid)){
            return null;
        }

        RequestBuilder request = new RequestBuilder();
        request.addParam("action", "user_product_prodevals")
              .addParam("pid", pid);

        return request;
    }

    @Override
    protected void initViews() {

        headLayout.setOnClickListener(this);
        headLayout.setTitleText("评价");
        headLayout.backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Only a click on the view whose id is headLayout closes the screen.
            case R.id.headLayout:
                finish();
                break;
        }
    }

    BaseListAdapter adapter;

}
