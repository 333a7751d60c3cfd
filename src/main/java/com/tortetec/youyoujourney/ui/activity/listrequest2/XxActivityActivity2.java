/*
 * Notification list: type 6 gives the title 通知 and the msgtype "activity". The clear subtitle
 * stays hidden, and rows use ActivityMessageAdapter with the xx_list_item_activity layout.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;

/**
 * 文 件 名: XxActivityActivity2
 * 文件描述: 通知
 */

public class XxActivityActivity2 extends XXMessageActivity2 {
    @Override
    protected int onRefreshFinish() {
        return 6;
    }

    @Override
    protected boolean getRequestParams() {
        return false;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ActivityMessageAdapter(this, this, R.layout.xx_list_item_activity);
    }

    @Override
    protected String getEmptyText() {
        return "有新活动我们会第一时间通知到您呢";
    }
}
