/*
 * Works like FollowHandler but for a FollowLayoutForInfo, and no icon is touched. It hides the
 * progress bar, then state 0 sets "关注" and not-following, while state 1 sets "已关注" and following.
 */
package com.tortetec.youyoujourney.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FollowInfoHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        FollowInfoMessage message= (FollowInfoMessage) msg.obj;
        int state = message.state;
        FollowLayoutForInfo info=message.info;
        info.progressBar.setVisibility(View.GONE);

        switch (state){
            case 0:
                info.followText.setText("关注");
                info.following=false;
                break;
            case 1:
                info.followText.setText("已关注");
                info.following=true;
                break;
            // Other states only hide the progress bar.
            default:
                break;
        }
    }
}
