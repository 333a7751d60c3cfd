/*
 * Shows the "activity" message list on top of the paged list behaviour of GetListDataActivity,
 * supplying request parameters, JSON parsing, the header button and the adapter. Both
 * parseLoadState and parseListData cut the reply at its first "{" and read datas.msglist with
 * Gson. parseLoadState also stores that list in the shared items field, which paging, the clear
 * button and clearAll all read. Each onResume zeroes the stored "activity_count" value and sends
 * user_msg_readall. The header's clear button, after a confirm dialog, empties items locally and
 * then sends user_msg_delall.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.listview.ListItemDecoration;

import java.util.List;

//活动
public class XxActivityActivity extends GetListDataActivity<MyMessageBean.MsglistEntity>
        implements View.OnClickListener {
    @Override
    protected LoadData parseLoadState(String json) {
        // An empty or null reply maps straight to the empty state. Any failure while parsing
        // yields the error state, for example a reply with no "{" (indexOf gives -1, so substring
        // throws) or a reply with no datas object.
        if (TextUtils.isEmpty(json))
            return LoadData.empty;
        else {
            try {
                json = json.substring(json.indexOf("{"));
                MyMessageBean bean = new Gson().fromJson(json, MyMessageBean.class);
                items = bean.datas.msglist;
            } catch (Exception e) {
                e.printStackTrace();
                return LoadData.error;
            }
            return resolveLoadState(items);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Triples the page size held by the base class, so 10 becomes 30. loadPageData divides by
        // this enlarged size.
        setPageSize(pageSize * 3);
    }

    @Override
    protected void loadPageData(RequestBuilder rb, boolean isLoadMore) {
        rb.put("action", "user_msg_msglist");
        rb.put("msgtype", "activity");
        // When isLoadMore is true the page is fixed at "1". Otherwise the page comes from the
        // count held: 30 items with a page size of 30 gives 30 / 30 + 1 = page 2. While items is
        // null no page is sent, and unlike the other message screens no uid is added here.
        if (isLoadMore) {
            rb.put("page", "1");
        } else {
            if (items != null)
                rb.put("page", items.size() / pageSize + 1 + "");
        }
    }

    @Override
    protected void decorateHeader(PublicHeadLayout headerLayout) {
        headerLayout.rightText.setVisibility(View.VISIBLE);
        headerLayout.rightText.setText("清空");
        headerLayout.rightText.setOnClickListener(this);
    }

    @Override
    public String getPageTitle() {
        return "通知";
    }

    @Override
    protected boolean isPullEnabled() {
        return true;
    }

    @Override
    protected List<MyMessageBean.MsglistEntity> parseListData(String json) {
        try {
            MyMessageBean bean = new Gson().fromJson(json.substring(json.indexOf("{")), MyMessageBean.class);
            return bean.datas.msglist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception is only printed, so a reply that cannot be cut or parsed gives null.
        return null;
    }

    @Override
    protected ListItemDecoration createItemDecoration() {
        return new MessageAdapterFactory(this);
    }

    @Override
    protected int getDividerHeight() {
        return AppContext.dip2px(1);
    }

    @Override
    public DataAdapter createAdapter() {
        return new MessageLoaderFactory(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_textview:
                // The confirm dialog appears only when there is something to clear.
                if (items != null && items.size() != 0) {
                    showClearConfirm();
                }
                break;
            default:
                break;
        }
    }

    private void showClearConfirm() {
        new AlertDialog.Builder(this).setTitle("提示")
                .setIcon(R.drawable.ic_dialog_alert)
                .setMessage("您确定要清空信息吗?")
                .setPositiveButton("确定", new ClearConfirmListener(this)).show();
    }

    final void clearAll() {
        // The list is emptied and the adapter notified before the request is sent, so the screen
        // clears however the delete request ends. Load-more is switched off because no items
        // remain to page from.
        items.clear();
        adapter.notifyDataSetChanged();
        listView.setLoadMoreEnabled(false);
        RequestBuilder requestBulider = new RequestBuilder<>();
        {
            requestBulider.put("uid", getLoginUserId())
                    .put("action", "user_msg_delall")
                    .put("msgtype", "activity")
                    .execute(new ClearAllCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets this type's stored unread count every time the screen returns to the front, then
        // marks all activity messages read on the server.
        PrefsUtils.putInt(AppContext.getContext(), "activity_count", 0);
        RequestBuilder requestBulider = new RequestBuilder<>();
        {
            requestBulider.put("uid", getLoginUserId());
            requestBulider.put("action", "user_msg_readall");
            requestBulider.put("msgtype", "activity");
            requestReadAll(requestBulider);
        }
    }

    private void requestReadAll(RequestBuilder requestBulider) {
        requestBulider.execute(new ReadAllCallback(this));
    }
}
