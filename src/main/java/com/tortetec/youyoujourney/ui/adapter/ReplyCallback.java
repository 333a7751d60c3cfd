/*
 * Passes a reply-list action from one comment row on to the adapter's comment listener, after
 * turning the stored comment index into an adapter position.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;

class ReplyCallback implements ReplyActionListener {
    final TravelDetailAdapter adapter;
    final int position;
    ReplyCallback(TravelDetailAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onReplyAction(boolean isPraise, boolean isApprove, int type, Object item, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity mEntity) {
        if(adapter.commentListener!=null){
            // Adds 3 because comment rows come after the header, likes and title rows, so comment
            // index 0 is position 3. The item argument is not passed on; null goes in its place.
            adapter.commentListener.onReplyAction(position+3,isPraise,isApprove,type,null,mEntity);
        }
    }
}
