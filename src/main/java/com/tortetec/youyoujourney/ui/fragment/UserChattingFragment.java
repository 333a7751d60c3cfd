/*
 * Shows the signed-in user's chat conversations as a pull-to-refresh list. A ConversationPresenter
 * and a ChattingHistoryAdapter share one presenter instance, which is created in setAdapter. The
 * list is cleared and reloaded when the fragment becomes visible, when the chat SDK reports a new,
 * offline or list-changed event, or when rx_user_message_chatting fires. Setup switches off the
 * SDK's sound, vibration, speaker and background notifications. A conversation is deleted through
 * a bottom popup, and the empty state differs by login status.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMConversation;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.ConversationPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.ChattingHistoryAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.EditableListView;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.SharePopupWindow;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import rx.functions.Action1;

/**
 * 消息会话Fragment
 */
public class UserChattingFragment extends BaseRefreshFragment<EMConversation> implements EMEventListener,
        EditableListView<EMConversation> {

    /**
     * Created in setAdapter; refreshUI, setUpdateData and the delete popup all expect it to exist
     * by the time they run.
     */
    ChattingHistoryAdapter mChattingHistoryAdapter;
    private ConversationPresenter mUserChattingPresenter;
    private EMChatOptions chatOptions;


    /**
     * 初始化Rx事件
     */
    private void initRxEvent() {
        // Any value posted on this event triggers a reload; the payload itself is ignored.
        mRxManager.register("rx_user_message_chatting", new Action1<Object>() {
            @Override
            public void call(Object value) {
                //刷新
                onRefresh();
            }
        });
    }


    /**
     * 清空会话列表并重新刷新
     */
    private void refreshUI() {

        // Clearing first means the rows are rebuilt only from what the following reload returns.
        mChattingHistoryAdapter.clearItems();
        onRefresh();
    }

    @Override
    protected String getRxRegisterEvent() {

        // Two event names joined by a comma, handed to the base class, which registers them for
        // this fragment.
        return "rx_user_message_chatting" + "," + "rx_user_message_fragment";
    }

    /**
     * 获取全部未读消息数（不含聊天室）
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        // The SDK total includes chat rooms, so their unread counts are summed and subtracted;
        // e.g. a total of 10 with chat rooms holding 3 and 2 gives 10 - 5 = 5.
        unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
        for(EMConversation conversation:EMChatManager.getInstance().getAllConversations().values()){
            if(conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount=chatroomUnreadMsgCount+conversation.getUnreadMsgCount();
        }
        return unreadMsgCountTotal-chatroomUnreadMsgCount;
    }

    @Override
    protected void initViewsAndEvents() {
        // Base setup runs first, then the shared chat options are changed.
        super.initViewsAndEvents();

        chatOptions = EMChatManager.getInstance().getChatOptions();
        // 设置收到消息是否有新消息通知
        chatOptions.setNotifyBySoundAndVibrate(false);
        // 设置收到消息是否有声音提示
        chatOptions.setNoticeBySound(false);
        // 设置收到消息是否震动
        chatOptions.setNoticedByVibrate(false);
        // 设置语音消息播放是否设置为扬声器播放
        chatOptions.setUseSpeaker(false);

        // Together with the lines above, incoming messages raise no sound, no vibration and no
        // background notification.
        chatOptions.setShowNotificationInBackgroud(false);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {

        // Only these three event kinds cause a clear-and-reload; every other event is ignored.
        switch (event.getEvent()) {
            case EventNewMessage:
            case EventOfflineMessage:
            case EventConversationListChanged:
                refreshUI();
                break;
        }
    }

    @Override
    protected void onFirstUserVisible() {
        if (userHasNotLogin(false)) {
            initRxEvent();
        }
    }

    /**
     * On each visit, hides the main tab bar, which casts the host to MainActivity, then clears and
     * reloads the list.
     */
    @Override
    protected void onUserVisible() {
        ((MainActivity) getActivity()).setTabBarVisible(false);
        refreshUI();
        AppLog.debug("onUserVisible to refresh");
    }

    @Override
    protected BaseListAdapter setAdapter() {

        // The presenter is created here and not in setPresenter, so setPresenter must run after
        // this method; otherwise mUserChattingPresenter is still null there.
        mUserChattingPresenter = new ConversationPresenter();
        mChattingHistoryAdapter = new ChattingHistoryAdapter(mUserChattingPresenter, mRecyView);
        return mChattingHistoryAdapter;
    }

    @Override
    protected Bundle setBundleToRequest() {

        // An empty bundle: this list passes no request parameters.
        return new Bundle();
    }

    @Override
    protected void setCustomRecyclerView(PullToRecyclerView view) {

        view.addItemDecoration(new ColorDividerItemDecoration(AppUtils.getAppContext(), 1));
    }

    @Override
    protected BaseListPresenter setPresenter() {
        // Links the presenter back to this fragment as its EditableListView, which is how it
        // reaches setUpdateData and showDeleteDialog.
        mUserChattingPresenter.setView(this);
        return mUserChattingPresenter;
    }

    @Override
    public void setUpdateData(String item, String lastMsgContent) {

        // Forwards a conversation key and its latest message text to the adapter, which updates
        // that row's extra field.
        mChattingHistoryAdapter.updateExtField(item, lastMsgContent);
    }

    @Override
    public void showDeleteDialog(final EMConversation conversation) {

        final SharePopupWindow popup = new SharePopupWindow(getActivity());
        popup.initView();
        popup.hideSubtitle();
        //设置点击事件
        popup.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the popup's title closes it and removes the captured conversation from
                // the adapter.
                popup.dismiss();
                mChattingHistoryAdapter.removeConversation(conversation);
            }
        });

        // Anchored at the bottom centre of the content view with no offset.
        popup.showAtLocation(mChildContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    @Override
    public void showEmpty(View v, View.OnClickListener targetListener) {

        //如果没有登录
        if (userHasNotLogin(false)) {
            // Not signed in: the empty area becomes a prompt whose login button opens
            // UserLoginActivity2.
            final View goLoginView = View.inflate(getContext(), R.layout.item_uneed_login, null);
            goLoginView.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(UserLoginActivity2.class);
                }
            });
            super.showEmpty(goLoginView, null);
        } else {

            // Signed in but with no conversations: the search-error layout is reused with the
            // no-chatting text and no retry listener.
            final View noLoginView = LayoutInflater.from(AppUtils.getAppContext()).inflate(R.layout.item_search_error, null);
            TextView tv = (TextView) noLoginView.findViewById(R.id.title);
            tv.setText(R.string.no_chatting);
            super.toggleShowEmpty(true, noLoginView, null);
        }
    }

    @Override
    public void toReLoadData() {

        // A reload request is simply another onRefresh.
        onRefresh();
    }
}
