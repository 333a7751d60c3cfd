package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelperFactory;
import com.tortetec.youyoujourney.hx.yychatroom.manager.ChatRoomManager;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;
import com.tortetec.youyoujourney.presenter.ConversationPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.EditableListView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Lists chat conversations. Each row shows a name, avatar, last message, time, unread count and a
 * failed-send marker.
 */
public class ChattingHistoryAdapter extends BaseListAdapter<EMConversation, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private ConversationPresenter presenter;

    private Context context;

    /**
     * The adapter starts with an empty list.
     */
    public ChattingHistoryAdapter(ConversationPresenter presenter, RecyclerView recyclerView) {
        super(recyclerView.getContext(), new ArrayList<>());
        context = recyclerView.getContext();
        inflater = LayoutInflater.from(this.context);
        this.presenter = presenter;

    }

    private String getResString(Context context, int resId) {

        return context.getResources().getString(resId);

    }

    /**
     * 获取消息详情
     */
    private String describeMessage(EMMessage message, Context context) {

        // Builds the preview text for a message. Types not listed below give an empty string.
        String ret = "";

        switch (message.getType()) {

            case IMAGE:
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                ret = getResString(context,R.string.picture) + imageBody.getFileName();
                break;

            case LOCATION:
                ret = message.direct == EMMessage.Direct.RECEIVE ? String.format(getResString(context,R.string.location_recv), message.getFrom()) : getResString(context,R.string.location_prefix);
                break;

            case VOICE:
                ret = getResString(context,R.string.voice_prefix);
                break;

            case VIDEO:
                ret =getResString(context, R.string.video_prefix);
                break;

            case TXT:
                // Assumes the chat helper instance is a ChatRoomManager. A text message with
                // custom display text shows that text instead of its body.
                if(((ChatRoomManager) ChatHelperFactory.getInstance()).hasDisplayText(message)){
                    ret = ((ChatRoomManager) ChatHelperFactory.getInstance()).getDisplayText(message);
                }else{
                    // Voice call records are text messages flagged with is_voice_call; they get
                    // the voice call label in front.
                    if(!message.getBooleanAttribute("is_voice_call",false)){
                        TextMessageBody txtBody = (TextMessageBody) message.getBody();
                        ret = txtBody.getMessage();
                    }else{
                        TextMessageBody txtBody = (TextMessageBody) message.getBody();
                        ret = getResString(context,R.string.voice_call) + txtBody.getMessage();
                    }
                }
                break;

            case FILE:
                ret = getResString(context,R.string.file_prefix);
                break;

            default:
                return "";

        }
        return ret;
    }
    /**
     * Opens the chat screen for a conversation. The peer's name comes from the third segment of
     * the ext field, or otherwise from the last message's username attribute.
     */
    void openConversation(EMConversation conversation, Context context){


        String value = conversation.getUserName();
        String extField = conversation.getExtField();
        String userName = "";
        if (!TextUtils.isEmpty(extField) && extField.contains("###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER")){
            userName = extField.split("###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER")[2];
        }else{
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                userName = lastMessage.getStringAttribute("username","");
            }
        }

        // The unread count is cleared even when the conversation is with oneself and no screen
        // opens.
        conversation.resetUnreadMsgCount();


        // A conversation with one's own chat id only shows a toast.
        if(value.equals(YyApplication.getInstance().getChatId())){
            ToastUtils.showBottomShortToast(context,AppUtils.getStringRes(R.string.conversation_self));
            return;
        }

        // 点击跳转到chat页面
        Intent intent = new Intent(context, ChatActivity.class);
        if (conversation.isGroup()) {
            // chatType 3 marks a chat room and 2 a group; both pass the id as groupId.
            if (conversation.getType() == EMConversationType.ChatRoom) {
                intent.putExtra("chatType", 3);
                intent.putExtra("groupId", value);
            } else {
                intent.putExtra("chatType", 2);
                intent.putExtra("groupId", value);
            }

        } else {

            // it is single chat
            intent.putExtra("userId", value);

            intent.putExtra("username", userName);
        }
        context.startActivity(intent);
    }

    private void resetHolder(ChattingHistoryAdapter$MyChattingHolder holder){
        holder.avatar.setImageResource(R.drawable.df_head);
        holder.name.setText("");

    }
    private void bindListeners(ChattingHistoryAdapter$MyChattingHolder holder,EMConversation conversation,int position){
        holder.itemView.setOnClickListener(new ChattingHistoryClickListener(this,conversation,holder));
        holder.itemView.setOnLongClickListener(new ConversationLongClickListener(this,conversation));

    }

    /**
     * The presenter's view must be an EditableListView, which shows the delete dialog.
     */
    final void requestDelete(EMConversation conversation){
        ((EditableListView)presenter.getMvpView()).showDeleteDialog(conversation);
    }
    private void bindConversation(ChattingHistoryAdapter$MyChattingHolder holder,EMConversation conversation,int position){

        // Groups and chat rooms fall back to the id when no name is known. Single chats start
        // blank and are filled from the ext field below.
        String groupId = conversation.getUserName();
        if(conversation.getType() == EMConversationType.GroupChat){
            holder.avatar.setImageResource(R.drawable.group_chat_icon);

            EMGroup group = EMGroupManager.getInstance().getGroup(groupId);
            holder.name.setText(group != null ? group.getGroupName() : groupId);
        }else if(conversation.getType() == EMConversationType.ChatRoom){
            holder.avatar.setImageResource(R.drawable.group_chat_icon);

            EMChatRoom room = EMChatManager.getInstance().getChatRoom(groupId);
            String name = room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : groupId;
            holder.name.setText(name);
        }else{
            holder.name.setText("");
        }

        if(conversation.getUnreadMsgCount() > 0){
            // show unread message count
            holder.unreadLabel.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadLabel.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the label's space, so the row layout does not shift.
            holder.unreadLabel.setVisibility(View.INVISIBLE);

        }
        // A nonzero message count is relied on to mean getLastMessage returns a message.
        if(conversation.getMsgCount() != 0){
            // show the content of latest message
            EMMessage msg = conversation.getLastMessage();
            msg.getFrom();
            switch (msg.getType()){

                // Images show only the picture label here, without the file name.
                case IMAGE:
                    holder.message.setText(R.string.picture);
                    break;
                default:{
                    String messageBody = describeMessage(msg,context);
                    holder.message.setText(SmileUtils.getSmiledText(context,messageBody), TextView.BufferType.SPANNABLE);
                }
                break;
            }
            holder.time.setText(DateUtils.getTimestampString(new Date(msg.getMsgTime())));

            // Only a failed message sent from this side shows the state marker.
            if (msg.direct == EMMessage.Direct.SEND && msg.status == EMMessage.Status.FAIL) {
                holder.msgState.setVisibility(View.VISIBLE);
            } else {
                holder.msgState.setVisibility(View.GONE);
            }
        }

        EMMessage msg = conversation.getLastMessage();
        String to = null;
        String username = null;
        if(msg != null){
           to = msg.getTo();
            username = msg.getFrom();

        }

        String value = conversation.getExtField();
        String userImgUrl = "";
        String userName = "";
        String userVip = "";
        // The ext field holds avatar path, vip flag and name, in that order, joined by the
        // separator.
        if (!TextUtils.isEmpty(value) && value.contains("###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER")){
            String[] tmp = value.split("###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER");
            userImgUrl = tmp[0];
            userVip = tmp[1];
            userName = tmp[2];
            if (tmp.length == 0){
                userImgUrl = "";
                userName = "";
            }

            // Without a name, the conversation id is masked: "12345678901" becomes "123****8901".
            if (TextUtils.isEmpty(userName)){
                String phone = conversation.getUserName();
                String ph = phone.substring(0,3) + "****" + phone.substring(7);
                holder.name.setText(String.valueOf(ph));
            }else {
                holder.name.setText(userName);
            }

            if (TextUtils.isEmpty(userImgUrl)){
                holder.avatar.setImageResource(R.drawable.df_head);
            }else {
                // The stored avatar path is appended to the user attachment base address.
                ImageLoader2.displayImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + userImgUrl,holder.avatar);
            }

        }else if(TextUtils.isEmpty(username) ||TextUtils.isEmpty(to)){
                // With no ext field and no sender or recipient, the row shows the default avatar
                // and an empty name.
                resetHolder(holder);

        }else {
            // Picks the other party. If the sender is the saved user_mobile, the recipient's head
            // is loaded instead.
            String name = !username.equals(nullToEmpty("user_mobile")) ? username : to;
            presenter.loadUserHeads(name);
        }

    }

    public ChattingHistoryAdapter$MyChattingHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_chatting_history,parent,false);
        return new ChattingHistoryAdapter$MyChattingHolder(this, view);
    }

    /**
     * Deletes the conversation from the chat store as well as from this list. Removing the last
     * one switches to the empty state.
     */
    public void removeConversation(EMConversation conversation){
        EMChatManager.getInstance().deleteConversation(conversation.getUserName());
        items.remove(conversation);
        notifyDataSetChanged();
        if(items.isEmpty()){
            presenter.showEmptyState();

        }
    }

    public void bindHolder(ChattingHistoryAdapter$MyChattingHolder holder, int position) {
        // Nothing is bound while the list is empty.
        if(!CommonUtils.isCollectionEmpty(items)){
            EMConversation conversation = items.get(position);
            bindConversation(holder,conversation,position);
            bindListeners(holder,conversation,position);
        }

    }

    /**
     * Stores the new ext field on the first conversation whose last message was sent to or from
     * username, then stops. Conversations without a last message, or with an empty sender or
     * recipient, are skipped.
     */
    public void updateExtField(String username, String extid) {
        int len = items.size();
        for (int i = 0;i < len;i++){
            EMConversation conversation = items.get(i);
            EMMessage msg = conversation.getLastMessage();

            if (msg == null){
                continue;
            }

            String userFrom = msg.getFrom();
            String userTo = msg.getTo();

            if (TextUtils.isEmpty(userFrom) || TextUtils.isEmpty(userTo)){
                continue;
            }

            if (!userFrom.equals(username) && !userTo.equals(username)){
                continue;
            }

            conversation.setExtField(extid);
            notifyItemChanged(i);
            break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so this cast holds.
        bindHolder((ChattingHistoryAdapter$MyChattingHolder) holder,position);
    }

}
