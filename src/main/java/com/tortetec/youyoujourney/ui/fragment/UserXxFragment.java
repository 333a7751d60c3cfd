/*
 * Shows four system-message entries and opens the matching list activity when one is tapped.
 * initViewsAndEvents makes this fragment the click listener for all four views. onClick checks
 * login first and then dispatches on the view id.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxActivityActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxAdmireMeActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxAttentionActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxRemindActivity2;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

/**
 * 消息页的系统消息：通知、提醒、关注、旅图动态四类，点击进入各自的消息列表（需登录）
 */
public class UserXxFragment extends BaseImplFragment implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_xx;
    }

    @Override
    protected void initViewsAndEvents() {
        mRootView.findViewById(R.id.frg_activity).setOnClickListener(this);
        mRootView.findViewById(R.id.frg_remind).setOnClickListener(this);
        mRootView.findViewById(R.id.frg_attention).setOnClickListener(this);
        mRootView.findViewById(R.id.frg_admire).setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Login is checked before the id switch, so no entry opens while the user is logged out.
        if (userHasNotLogin(true)) {
            return;
        }
        // Each of the four ids maps to one activity. Any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.frg_activity:
                readyGo(XxActivityActivity2.class);
                break;
            case R.id.frg_remind:
                readyGo(XxRemindActivity2.class);
                break;
            case R.id.frg_attention:
                readyGo(XxAttentionActivity2.class);
                break;
            case R.id.frg_admire:
                readyGo(XxAdmireMeActivity2.class);
                break;
            default:
                break;
        }
    }
}
