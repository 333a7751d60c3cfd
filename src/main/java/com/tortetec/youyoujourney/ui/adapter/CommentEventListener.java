/*
 * Callbacks a travel-detail screen implements to react to reply actions, user, comment and label
 * taps, comment long presses and reply-to requests.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;

public interface CommentEventListener {

    /**
     * Passes the row position, whether it is first or last, a type code, a payload and the reply
     * entity.
     */
    void onReplyAction(int position, boolean isFirst, boolean isLast, int type, Object data,
                       TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replyEntity);

    void onUserClick(String userId);

    void onCommentClick(TravelCommentListBean.DatasEntity.CmtlistEntity commentEntity, int position);

    void onLabelClick(String label);

    void onCommentLongClick(TravelCommentListBean.DatasEntity.CmtlistEntity commentEntity, int position);

    void onReplyTo(String userName, String content);

}
