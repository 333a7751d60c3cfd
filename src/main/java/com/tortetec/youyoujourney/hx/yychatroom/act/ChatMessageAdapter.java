/*
 * Adapter that shows each chat message as one TextView. Each row has a timestamp line, then the
 * message text or a type label, with emoticon codes turned into images by SmileUtils. It keeps its
 * own list, which setMessages replaces wholesale. The rows only change when the owner calls
 * setMessages.
 */
package com.tortetec.youyoujourney.hx.yychatroom.act;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天页的消息列表：自己发的靠右，收到的靠左；发送失败的标“!”
 */
class ChatMessageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter's own copy of the messages. The caller's list is not kept, so later changes to
     * it do not show until setMessages runs again.
     */
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    ChatMessageAdapter(Context context) {
        this.context = context;
    }

    void setMessages(List<EMMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled row is reused only if it is a TextView; every new row is built below as one.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 10 dp converted to pixels: at density 2.0 this gives 20 px left and right and 10 px
            // top and bottom.
            int padding = (int) (context.getResources().getDisplayMetrics().density * 10);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.BLACK);
        }
        EMMessage message = getItem(position);
        // Outgoing messages align right and incoming ones left. Gravity is set on every bind
        // because rows are recycled.
        boolean send = message.direct == EMMessage.Direct.SEND;
        textView.setGravity(send ? Gravity.RIGHT : Gravity.LEFT);
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The first line is the message time formatted by the SDK's DateUtils, followed by a
        // newline before the content.
        text.append(DateUtils.getTimestampString(new Date(message.getMsgTime()))).append('\n');
        // Only outgoing messages with FAIL status get the marker; received messages never show it.
        if (send && message.status == EMMessage.Status.FAIL) {
            text.append("! ");
        }
        text.append(SmileUtils.getSmiledText(context, describe(message)));
        textView.setText(text);
        return textView;
    }

    /**
     * Maps each message type to display text. TXT gives the body text and IMAGE gives the picture
     * label plus the file name. VOICE, VIDEO, LOCATION and FILE give a fixed label each, and any
     * other type gives an empty string.
     */
    private String describe(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((TextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return context.getString(R.string.picture) + ((ImageMessageBody) message.getBody()).getFileName();
            case VOICE:
                return context.getString(R.string.voice_prefix);
            case VIDEO:
                return context.getString(R.string.video_prefix);
            case LOCATION:
                return context.getString(R.string.location_prefix);
            case FILE:
                return context.getString(R.string.file_prefix);
            default:
                return "";
        }
    }
}
