/*
 * Shared base for the message list screens. Each subclass returns a type code from
 * onRefreshFinish, and that code picks the header title and the msgtype sent with every request.
 * Each resume sends a read-all request for that type. The header subtitle, when enabled, leads
 * through a confirmation dialog to a delete-all request. Progress arrives through
 * showResultMessage, which shows a wait dialog, and results through showResultCode, which hides it
 * and empties the list on code 0.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.presenter.MessagePresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.view.ResultCodeView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件名: XXMessageActivity2
 */
public abstract class XXMessageActivity2 extends BaseRefreshDataActivity2<MyMessageBean.MsglistEntity> implements
        ResultCodeView<MyMessageBean.MsglistEntity> {
    protected MessagePresenter messagePresenter;

    /**
     * Codes 1, 2, 4 and 6 have titles, and any other code leaves the title empty.
     */
    private String getTitleText() {
        String title = "";
        switch (onRefreshFinish()) {
            case 1:
                title = "关注";
                break;
            case 2:
                title = "提醒";
                break;
            case 4:
                title = "旅图动态";
                break;
            case 6:
                title = "通知";
                break;
        }
        return title;
    }

    /**
     * Code 6 and any unlisted code fall back to "activity"; XxActivityActivity2 returns 6, so it
     * sends "activity".
     */
    private String getMsgType() {
        String msgType = "activity";
        switch (onRefreshFinish()) {
            case 1:
                msgType = "follow";
                break;
            case 2:
                msgType = "remind";
                break;
            case 4:
                msgType = "travle";
                break;
        }
        return msgType;
    }

    /**
     * 清除所有消息
     */
    @OnClick(R.id.value)
    public void clearMessage() {
        // The dialog opens only when the list reports more than one item, so 0 or 1 items ignore
        // the click.
        if (mRecyView.getAdapter() != null && mRecyView.getAdapter().getItemCount() > 1) {
            DialogUtils.showConfirmDialog(this, getClearConfirmText(), new ClearAllConfirmListener(this));
        }
    }

    /**
     * The list itself is emptied only when showResultCode later receives 0.
     */
    final void clearAllMessages() {
        Map<String, String> params = new HashMap<>();
        // Common parameters go in first, so the uid, action and msgtype added after them overwrite
        // any common entry with the same key.
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getValue("userid"));
        params.put("action", "user_msg_delall");
        params.put("msgtype", getMsgType());
        messagePresenter.dealMessages(params);
    }

    private void markAllRead() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getValue("userid"));
        params.put("action", "user_msg_readall");
        params.put("msgtype", getMsgType());
        messagePresenter.readMessage(params);
    }

    /**
     * 子类实现的对应类型值
     */
    protected abstract int onRefreshFinish();

    /**
     * Subclasses return false to skip the row divider in onRecyclerViewReady.
     */
    protected boolean onMoreClicked() {
        return true;
    }

    /**
     * Subclasses return false to keep the header subtitle hidden.
     */
    protected boolean getRequestParams() {
        return true;
    }

    /**
     * Shows the base empty state only when the adapter holds no rows.
     */
    public void showEmptyIfNeeded() {
        if (adapter.getItemCount() == 0) {
            showEmpty(new View(this), null);
        }
    }


    protected String getClearConfirmText() {
        return "您确定要清空信息吗?";
    }

    protected String getClearDoneText() {
        return "清空完成";
    }

    protected String getEmptyText() {
        return "";
    }

    /**
     * 页面显示时全部标为已读
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, not only the first, sends another read-all request for this screen's type.
        markAllRead();
    }

    public void deleteMessage(MyMessageBean.MsglistEntity msgEntity) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getValue("userid"));
        params.put("action", "user_msg_msgdel");
        params.put("ids", msgEntity.id);
        messagePresenter.readMessage(params);
    }

    @Override
    public void showResultCode(int resultCode) {
        hideWaitDialog();
        // A code of -1 shows a load-failure toast, and 0 clears the rows, shows the empty view and
        // a done toast. Any other code only hides the wait dialog.
        if (resultCode == -1) {
            showToast(AppUtils.getStringRes(R.string.load_failed));
        } else if (resultCode == 0) {
            adapter.clearData();
            showEmptyIfNeeded();
            showToast(getClearDoneText());
        }
    }

    @Override
    public void showResultMessage(String resultMessage) {
        // The message becomes the wait dialog's text, and showResultCode hides the dialog again.
        showWaitDialog(resultMessage);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headerLayout) {
        headerLayout.setTitle(getTitleText());
        if (getRequestParams()) {
            headerLayout.subtitle.setVisibility(View.VISIBLE);
            headerLayout.subtitle.setText("清空");
        }
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclebView) {
        // onMoreClicked decides whether the divider is added, and the item animator is set in
        // either case.
        if (onMoreClicked()) {
            recyclebView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
        }
        recyclebView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showEmpty(String message, View.OnClickListener listener) {
        // Whatever message is passed in is replaced by getEmptyText, so each subclass sets its own
        // empty text.
        super.showEmpty(getEmptyText(), listener);
    }

    @Override
    protected BaseListPresenter createPresenter() {
        messagePresenter = new MessagePresenter();
        return messagePresenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        // List requests always ask for firstPage, using the same msgtype and uid as the clear and
        // read-all requests.
        bundle.putInt("page", firstPage);
        bundle.putString("action", "user_msg_msglist");
        bundle.putString("msgtype", getMsgType());
        bundle.putString("uid", getValue("userid"));
        return bundle;
    }
}
