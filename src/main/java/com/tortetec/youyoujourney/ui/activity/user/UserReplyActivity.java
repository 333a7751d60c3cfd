/*
 * Lists the evaluations of the current user in a refreshable list, with BaseRefreshDataActivity2
 * driving the list through AppraiseListPresenter and UserEvalAdapter. createRequestBundle supplies
 * the first-page request with the guide_product_evalist action and the stored uid.
 * onActivityResult updates the reply text of a single item after a reply screen returns.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.presenter.AppraiseListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.UserEvalAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.view.ResultView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

/**
 * 描述: 用户评价界面
 */
public class UserReplyActivity extends BaseRefreshDataActivity2<UserAppraiseBean.Eval> implements ResultView<UserAppraiseBean
        .Eval> {

    private UserEvalAdapter adapter12;

    /**
     * The adapter is kept in adapter12 so onActivityResult can update it after the base class has
     * received it.
     */
    @Override
    protected BaseRecyclerAdapter<UserAppraiseBean.Eval> createAdapter() {
        adapter12 = new UserEvalAdapter(this);
        return adapter12;
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {
        headLayout.setTitle("用户评价");
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return new AppraiseListPresenter();
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("page", firstPage);
        bundle.putString("action", "guide_product_evalist");
        bundle.putString("uid", getValue("userid"));
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 with RESULT_OK and non-null data reaches the adapter, which is
        // given the reply_id and reply_content extras.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                String reply_id = data.getStringExtra("reply_id");
                String replyContent = data.getStringExtra("reply_content");
                adapter12.updateReply(reply_id, replyContent);
            }

        }

    }

    @Override
    public void showEmpty(String msg, View.OnClickListener listener) {
        // The incoming msg is discarded in favour of a fixed prompt, while the listener is passed
        // through unchanged.
        super.showEmpty("好的服务态度才会有更高的评价哦~", listener);
    }
}
