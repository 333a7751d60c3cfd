/*
 * Receives a reply action with ownership and reply flags, a position, a host object and the reply
 * data.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;

public interface ReplyActionListener {
    void onReplyAction(boolean isSelf, boolean isReply, int position, Object host, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity data);
}
