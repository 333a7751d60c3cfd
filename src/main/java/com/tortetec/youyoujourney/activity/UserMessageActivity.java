/*
 * Shows the logged-in user's comment messages through the list hooks of GetListDataActivity.
 * loadPageData adds the action, uid and page number. parseLoadState parses the reply into the
 * inherited items and picks the load state. parseListData extracts the same list again. The
 * header's right button is relabelled for clearing, and two request paths exist: clearing chosen
 * ids or clearing everything.
 */
package com.tortetec.youyoujourney.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.domain.UserMessageBean.UserInfoList;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.listview.ListItemDecoration;

import java.util.List;

/**
 * 消息列表
 */
public class UserMessageActivity extends GetListDataActivity<UserInfoList> implements View.OnClickListener {

    @Override
    protected void decorateHeader(PublicHeadLayout headLayout) {
        headLayout.rightButton.setText("清空");
        headLayout.rightButton.setOnClickListener(new ClearButtonListener(this));
    }

    /**
     * 清除指定的评论
     */
    private void clearComments(String... ids) {
        RequestBuilder builder = new RequestBuilder<>();
        builder.addParam("uid", getLoginUserId());
        builder.addParam("action", "user_travel_clearcmt");
        // Ids are sent as indexed keys; for example two ids give ids[0] and ids[1]. With no ids,
        // only uid and action are sent.
        for (int i = 0; i < ids.length; i++) {
            builder.addParam("ids[" + i + "]", ids[i]);
        }
        builder.send(new ClearCommentsCallback(this));
    }

    @Override
    protected List<UserInfoList> parseListData(String json) {
        List<UserInfoList> data = null;
        try {
            // Parsing starts at the first "{", skipping any text before the JSON. With no "{",
            // substring(-1) throws, the exception is caught and null is returned.
            UserMessageBean messageBean = new Gson().fromJson(json.substring(json.indexOf("{")), UserMessageBean.class);
            data = messageBean.datas.mycmtlist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected LoadData parseLoadState(String json) {
        LoadData state = null;
        // A null or empty reply gives the empty state without attempting to parse.
        if (TextUtils.isEmpty(json)) {
            state = LoadData.empty;
        } else {
            try {
                // The parsed list is kept in the inherited items, which loadPageData uses to
                // compute the next page.
                items = new Gson().fromJson(json.substring(json.indexOf("{")), UserMessageBean.class).datas.mycmtlist;
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure, including a reply with no "{", becomes the error state.
                return LoadData.error;
            }
            state = resolveLoadState(items);
        }
        return state;
    }

    @Override
    protected void onItemClick(int position, long id) {
    }

    @Override
    protected boolean isPullEnabled() {
        return true;
    }

    @Override
    public DataAdapter createAdapter() {
        return new CommentLoaderFactory(this);
    }

    @Override
    protected ListItemDecoration createItemDecoration() {
        return new CommentAdapterFactory(this);
    }

    @Override
    protected void loadPageData(RequestBuilder builder, boolean refresh) {
        builder.addParam("action", "user_travel_mycmtlist");
        // Reads the uid copy saved at login; it defaults to an empty string if none was stored.
        builder.addParam("uid", PrefsUtils.getString(this, "userid", ""));
        if (refresh) {
            builder.addParam("page", "1");
        } else if (items != null) {
            // Next page = loaded count / pageSize + 1; for example 25 items with pageSize 10 gives
            // 25/10+1 = 3. If items is null on a non-refresh load, no page parameter is added.
            builder.addParam("page", "" + (items.size() / pageSize + 1));
        }
    }

    @Override
    public String getPageTitle() {
        return "消息";
    }

    /**
     * 清空所有消息
     */
    final void createParams() {
        // Uses a different action from clearComments and sends no ids, only the uid.
        new RequestBuilder<>().addParam("action", "user_travel_mycmtclear").
                addParam("uid", getLoginUserId()).send(new ClearAllCommentsCallback(this));
    }

    @Override
    public void onClick(View v) {

    }

}
