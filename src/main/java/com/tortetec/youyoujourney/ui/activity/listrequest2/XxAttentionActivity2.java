/*
 * Follow-message screen: type 1 gives the title 关注 and the msgtype "follow". Rows come from
 * AttentionListAdapter, which receives this screen twice plus the list view.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;

/**
 * 文 件 名: XxAttentionActivity2
 * 文件描述：<关注>
 */
public class XxAttentionActivity2 extends XXMessageActivity2 {
    @Override
    protected int onRefreshFinish() {
        return 1;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new AttentionListAdapter(this, this, mRecyView);
    }

    @Override
    protected String getEmptyText() {
        return "还没有人关注您哦~";
    }

}
