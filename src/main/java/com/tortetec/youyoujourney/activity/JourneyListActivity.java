/*
 * Shows the journeys listed for a local id in a pull-to-refresh list placed inside a FrameLayout.
 * createRequest reads the "localid" extra and builds the request. loadFirstPage and loadNextPage
 * reuse that id, so they rely on createRequest having run first. parseList accepts a response only
 * when its status is 1 and its message matches. It also stores the parsed datas and product list
 * in fields. Page requests hand their results to JourneyFirstPageCallback or
 * JourneyNextPageCallback, and pull gestures go to JourneyPullListener.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.domain.JourneyListInfoBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.widget.pullrefreshview.PullToRefreshListView;

import java.util.List;

public class JourneyListActivity extends NomalBaseActivity implements View.OnClickListener {
    PullToRefreshListView listView;
    com.tortetec.youyoujourney.adapter.JourneyAdapter listAdapter;
    private String localId;
    private JourneyListInfoBean.DatasEntity datas;
    private List<JourneyListInfoBean.DatasEntity.ProdslistEntity> prodsList;
    /**
     * Page of the last list request. loadFirstPage sets it to 1 and loadNextPage increments it
     * before sending.
     */
    private long page = 1;

    /**
     * 加载第一页的信息
     */
    final void loadFirstPage() {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.addParam("action", "user_guide_prodlist");
        requestBuilder.addParam("localid", localId);
        requestBuilder.addParam("pager", "1");
        // Resets the counter, so the first loadNextPage after a refresh asks for page 2.
        page = 1;
        requestBuilder.execute(new JourneyFirstPageCallback(this));
    }

    /**
     * 加载下一页的内容信息
     */
    final void loadNextPage() {
        // Incremented before the request is built. For example, after page 1 this call sends "2".
        page++;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.addParam("action", "user_guide_prodlist");
        requestBuilder.addParam("localid", localId);
        requestBuilder.addParam("page", String.valueOf(page));
        requestBuilder.execute(new JourneyNextPageCallback(this));
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_journey_list, null);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.journey_list_layout);
        listView = new PullToRefreshListView(AppContext.getContext());
        listView.setPullRefreshEnabled(true);
        listView.setPullLoadEnabled(false);
        // Pull-down refreshes, and scrolling to the end loads more instead of a pull-up gesture.
        listView.setScrollLoadEnabled(true);
        listView.setOnRefreshListener(new JourneyPullListener(this));
        // The adapter gets prodsList as it is when the view is built. parseList later reassigns
        // that field to a new list.
        listAdapter = new com.tortetec.youyoujourney.adapter.JourneyAdapter(prodsList);
        listView.getRefreshableView().setAdapter(listAdapter);
        frameLayout.addView(listView);
        return view;
    }

    @Override
    protected List parseList(String data) {
        // Null or empty text returns null rather than an empty list.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // Text before the first "{" is skipped. A response with no "{" at all returns null.
            int start = data.indexOf("{");
            if (start < 0) {
                return null;
            }
            JourneyListInfoBean journeyListInfoBean = gson.fromJson(data.substring(start), JourneyListInfoBean.class);
            // Only a status that parses to 1 together with a message equal to "成功" counts as
            // success. Anything else, or malformed JSON, falls through to return null.
            if (!TextUtils.isEmpty(journeyListInfoBean.status) && Integer.valueOf(journeyListInfoBean.status) == 1 && "成功".equals(journeyListInfoBean.message)) {
                datas = journeyListInfoBean.datas;
                prodsList = datas.prodslist;
                return prodsList;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected RequestBuilder createRequest() {
        Intent intent = getIntent();
        // The id is kept in a field because both paging methods send it again.
        localId = intent.getStringExtra("localid");
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.addParam("action", "user_guide_prodlist");
        requestBuilder.addParam("localid", localId);
        return requestBuilder;
    }

    @Override
    protected void initViews() {
        headLayout.setTitle("发布的旅程");
        headLayout.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_head_back:
                finish();
                break;
        }
    }
}
