/*
 * Reminder screen: type 2 gives the title 提醒 and the msgtype "remind", with no row divider. It
 * uses a MessageAdapter that has this screen registered as its MessageActionListener.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.adapter.MessageAdapter;
import com.tortetec.youyoujourney.ui.adapter.MessageActionListener;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;

/**
 * 文 件 名: XxRemindActivity2
 * 文件描述：<提醒>
 */

public class XxRemindActivity2 extends XXMessageActivity2 implements MessageActionListener {
    private MessageAdapter messageAdapter;

    @Override
    protected int onRefreshFinish() {
        return 2;
    }

    @Override
    protected boolean onMoreClicked() {
        return false;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        messageAdapter = new MessageAdapter(this, mRecyView);
        // The listener is set before the adapter is returned to the base class.
        messageAdapter.setListener(this);
        return messageAdapter;
    }

    @Override
    protected String getEmptyText() {
        return "如果有新消息我们会及时通知您";
    }

    @Override
    public void onItemClick() {
        // An item click only shows a coming-soon toast.
        showToast(R.string.comping_soon);
    }

    @Override
    public void onNoOrderUrl() {
        // The no-order-URL callback only shows a toast.
        showToast(R.string.no_order_url);
    }
}
