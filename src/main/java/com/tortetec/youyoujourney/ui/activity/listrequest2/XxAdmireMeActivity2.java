/*
 * Travel-update message screen: type 4 gives the title 旅图动态 and the msgtype "travle". It has no
 * row divider and uses its own confirm and empty texts.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.adapter.AdmireMeAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;

/**
 * 文 件 名: XxAdmireMeActivity2
 * 文件描述: 旅图动态
 */
public class XxAdmireMeActivity2 extends XXMessageActivity2 {
    /**
     * Kept in a field so onActivityResult can remove rows after a result comes back.
     */
    private AdmireMeAdapter admireMeAdapter;


    @Override
    protected BaseRecyclerAdapter createAdapter() {
        admireMeAdapter = new AdmireMeAdapter(this, mRecyView);
        return admireMeAdapter;
    }

    @Override
    protected int onRefreshFinish() {
        return 4;
    }

    @Override
    protected boolean onMoreClicked() {
        return false;
    }

    @Override
    protected String getClearConfirmText() {
        return "您确定要删除吗？";
    }

    @Override
    protected String getEmptyText() {
        return "暂时还没有旅图动态哦！";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and non-null data is handled; the "travelId" extra
        // names the messages the adapter removes.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String travelId = data.getStringExtra("travelId");
            admireMeAdapter.removeTravelMessages(travelId);
        }
    }

}
