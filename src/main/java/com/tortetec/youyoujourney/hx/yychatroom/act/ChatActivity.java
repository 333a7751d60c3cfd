/*
 * Chat screen for one conversation. Intent extras pick the chat type and the peer or group id.
 * initViewsAndEvents opens the SDK conversation for that id, clears its unread count, records peer
 * details in the conversation's ext field for single chats, and fills the list through
 * ChatMessageAdapter. refreshMessages rebuilds the list from conversation.getAllMessages() on
 * resume, after each send, when a send result comes back, and on SDK message events. Those events
 * arrive only while the activity is registered as a listener, between onResume and onPause. SDK
 * callbacks are posted to the UI thread with runOnUiThread before they touch views.
 */
package com.tortetec.youyoujourney.hx.yychatroom.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelperFactory;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

/**
 * 聊天页：与一个用户（或群组、聊天室）的消息列表和发送框。
 * 参数：userId（对方聊天账号，即手机号）、username（对方昵称）、uid、ph（对方头像）；
 * 群聊时 chatType（2 群组，3 聊天室）与 groupId。
 */
public class ChatActivity extends BaseAppCompatActivity implements EMEventListener, View.OnClickListener {
    /**
     * Values of the chatType extra; only SINGLE is compared in getExtrasFromIntent, and any other
     * value is treated as a group-style id.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /**
     * 会话扩展字段（头像、vip、昵称）的分隔符，与会话列表一致
     */
    static final String EXT_SEPARATOR = "###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER";

    private int chatType = CHATTYPE_SINGLE;
    /**
     * Conversation key and message recipient: the peer's id for single chats, the group or room id
     * otherwise.
     */
    private String toChatUsername;
    private String username;
    private String photo;

    private EMConversation conversation;
    private ChatMessageAdapter adapter;

    private ListView listView;
    private EditText inputView;

    @Override
    protected void getExtrasFromIntent(Bundle extras) {
        // Any value other than 1 takes the else branch, so both 2 and 3 read groupId; a missing
        // chatType defaults to single.
        chatType = extras.getInt("chatType", CHATTYPE_SINGLE);
        if (chatType == CHATTYPE_SINGLE) {
            toChatUsername = extras.getString("userId");
        } else {
            toChatUsername = extras.getString("groupId");
        }
        username = extras.getString("username");
        photo = extras.getString("ph");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without a target id there is no conversation to open. The activity finishes and leaves
        // conversation and adapter null, which onResume and onEvent check before use.
        if (TextUtils.isEmpty(toChatUsername)) {
            finish();
            return;
        }
        TextView titleView = (TextView) findViewById(R.id.chat_title);
        // The title prefers the nickname extra and otherwise shows toChatUsername through maskId.
        titleView.setText(!TextUtils.isEmpty(username) ? username : maskId(toChatUsername));
        findViewById(R.id.chat_back).setOnClickListener(this);
        findViewById(R.id.chat_send).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.chat_list);
        inputView = (EditText) findViewById(R.id.chat_input);

        // The conversation is keyed by the peer or group id; its unread count is cleared as soon
        // as the screen opens.
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        conversation.resetUnreadMsgCount();
        // Only single chats write the ext field.
        if (chatType == CHATTYPE_SINGLE) {
            saveExtField();
        }
        adapter = new ChatMessageAdapter(this);
        listView.setAdapter(adapter);
        refreshMessages();

        // 已登录应用但聊天服务未连接时重新登录聊天
        if (!TextUtils.isEmpty(SharedPrefs.getStringPref("userid", ""))
                && !EMChatManager.getInstance().isConnected()
                && ChatHelperFactory.getInstance().getRegisterState()) {
            // Reconnects only when all three hold: a logged-in app user id is stored, the SDK
            // reports no connection, and a chat account exists. The login then uses that account.
            ChatHelperFactory.getInstance().login();
        }
    }

    /**
     * 把对方的头像与昵称记在会话扩展字段中，会话列表据此显示
     */
    private void saveExtField() {
        // Without a nickname the existing ext field is left untouched.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        // Defaults used when there is no ext field yet, or it splits into fewer than two parts: an
        // empty avatar and vip "0".
        String oldPhoto = "";
        String vip = "0";
        String ext = conversation.getExtField();
        // The ext layout is avatar, separator, vip, separator, nickname; parts 0 and 1 carry over
        // the old avatar and vip. For example, "a.png" + SEP + "1" + SEP + "Tom" splits into three
        // parts and keeps a.png and 1.
        if (!TextUtils.isEmpty(ext) && ext.contains(EXT_SEPARATOR)) {
            String[] parts = ext.split(EXT_SEPARATOR);
            if (parts.length > 1) {
                oldPhoto = parts[0];
                vip = parts[1];
            }
        }
        // A non-empty ph extra replaces the stored avatar, otherwise the old one is kept; the
        // nickname is always rewritten here.
        String avatar = !TextUtils.isEmpty(photo) ? photo : oldPhoto;
        conversation.setExtField(avatar + EXT_SEPARATOR + vip + EXT_SEPARATOR + username);
    }

    /**
     * 手机号中间四位隐藏：12345678901 显示为 123****8901
     */
    static String maskId(String id) {
        // Ids of 11 or more characters keep the first three characters and everything from index
        // 7, so "abcdefghijkl" becomes "abc****hijkl". Null and shorter ids are returned
        // unchanged.
        if (id != null && id.length() >= 11) {
            return id.substring(0, 3) + "****" + id.substring(7);
        }
        return id;
    }

    void refreshMessages() {
        // Replaces the adapter's copy with conversation.getAllMessages(), then scrolls to the last
        // row.
        adapter.setMessages(conversation.getAllMessages());
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is in the foreground; paired with the unregister in
        // onPause, so a paused activity gets no events.
        EMChatManager.getInstance().registerEventListener(this);
        // conversation is null when initViewsAndEvents finished early. Re-reading on resume picks
        // up messages that arrived while paused.
        if (conversation != null) {
            conversation.resetUnreadMsgCount();
            refreshMessages();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_back) {
            finish();
        } else if (id == R.id.chat_send) {
            String text = inputView.getText().toString();
            // Whitespace-only input is ignored, but the text is sent untrimmed.
            if (!TextUtils.isEmpty(text.trim())) {
                sendText(text);
            }
        }
    }

    private void sendText(String text) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // Single chat keeps the message's default chat type; groups and chat rooms set theirs
        // explicitly.
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.addBody(new TextMessageBody(text));
        // The recipient is toChatUsername, either the peer id or the group or room id.
        message.setReceipt(toChatUsername);
        // 发送人的昵称，对方的会话列表以此显示
        message.setAttribute("username", SharedPrefs.getStringPref("user_username", ""));
        // The callback refreshes again once the SDK reports the outcome; the refresh below shows
        // the new message before that outcome is known.
        EMChatManager.getInstance().sendMessage(message, new ChatSendCallback(this));
        inputView.setText("");
        refreshMessages();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // New, offline and conversation-list events all lead to the same refresh; other events are
        // ignored.
        switch (event.getEvent()) {
            case EventNewMessage:
            case EventOfflineMessage:
            case EventConversationListChanged:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips work when no conversation was opened or the activity is already
                        // finishing by the time the runnable runs.
                        if (conversation != null && !isFinishing()) {
                            conversation.resetUnreadMsgCount();
                            refreshMessages();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 发送结果：失败时提示，并刷新列表显示消息状态
     */
    static class ChatSendCallback implements EMCallBack {
        /**
         * Used to reach the activity's UI thread, its toast and its list refresh when the SDK
         * reports back.
         */
        final ChatActivity activity;

        ChatSendCallback(ChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess() {
            update(false);
        }

        @Override
        public void onError(int code, String message) {
            // The error code and message are not shown; the user sees the generic chat_send_failed
            // string.
            update(true);
        }

        @Override
        public void onProgress(int progress, String status) {
        }

        /**
         * Both outcomes refresh the list, so the adapter can redraw the message's status,
         * including the "! " marker for a failed send.
         */
        private void update(final boolean failed) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (failed) {
                        activity.showToast(activity.getString(R.string.chat_send_failed));
                    }
                    activity.refreshMessages();
                }
            });
        }
    }
}
