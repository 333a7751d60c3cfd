/*
 * Comment action menu; it adds nothing to the bottom popup it extends except its own type.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;

/**
 * 评论操作菜单（删除 / 回复），即底部弹出的 SharePopupWindow：titleView 为删除，subtitleView 为回复或删除回复。
 */
public class CommentMenuWindow extends SharePopupWindow {

    public CommentMenuWindow(Context context) {
        super(context);
    }
}
