/*
 * Updates a follow button on the handler's thread from a FollowMessage. It always hides the
 * progress bar and shows the icon. State 0 then shows the not-following text, icon and flag, and
 * state 1 shows the following ones.
 */
package com.tortetec.youyoujourney.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tortetec.youyoujourney.R;

class FollowHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must hold a FollowMessage, or this cast throws.
        FollowMessage message= (FollowMessage) msg.obj;
        int state = message.state;
        FollowLayout layout=message.layout;

        layout.progressBar.setVisibility(View.GONE);
        layout.iconView.setVisibility(View.VISIBLE);
        switch (state){
            case 0:
                layout.followText.setText("关注");
                layout.iconView.setImageResource(R.drawable.ic_follow);
                layout.followText.setTextColor(Color.parseColor("#A2A2A2"));
                layout.following=false;
                break;
            case 1:
                layout.followText.setText("已关注");
                layout.iconView.setImageResource(R.drawable.ic_following);
                layout.followText.setTextColor(Color.parseColor("#A2A2A2"));
                layout.followText.setTextColor(Color.parseColor("#A2A2A2"));
                layout.following=true;
                break;
            // Any other state changes only the visibility of the progress bar and icon, and leaves
            // the text and the following flag as they were.
            default:
                break;
        }
    }
}
