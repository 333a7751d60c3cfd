/*
 * Posts one notification that summarizes a batch of new messages; a null or empty batch posts
 * nothing.
 */
package com.tortetec.youyoujourney.hx.yychatroom.helper;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.tortetec.youyoujourney.R;

import java.util.List;

/**
 * 新消息通知：在通知栏显示收到的消息条数和最后一条的发送者
 */
public class ChatNotifier {
    /**
     * A fixed id, so each new batch replaces the previous notification instead of adding another.
     */
    private static final int NOTIFY_ID = 341;
    private final Context context;

    ChatNotifier(Context context) {
        this.context = context;
    }

    public void onNewMessages(List<EMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Only the last message's sender is shown, along with the batch size, through the
        // chat_new_messages format. For example, three messages ending with one from user A pass A
        // and 3 as its arguments.
        EMMessage last = messages.get(messages.size() - 1);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.chat_new_messages, last.getFrom(), messages.size()))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
