/*
 * Click handler for the post header's product footer: if a comment listener is set, it asks it to
 * reply to the shown post's type and pid.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final TravelDetailAdapter adapter;
    FooterClickListener(TravelDetailAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {
        if(adapter.commentListener!=null){
            adapter.commentListener.onReplyTo(adapter.travelDetail.type,adapter.travelDetail.pid);
        }
    }
}
