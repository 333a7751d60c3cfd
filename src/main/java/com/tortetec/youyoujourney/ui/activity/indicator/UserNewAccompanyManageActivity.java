/*
 * Two-tab management screen on AbstractFragmentActivity whose header action text opens the
 * accompany publish screen through AccompanyPublishClickListener. The "mFromMessage" extra decides
 * where back goes: onBackPressed calls onBack, which either returns to UserLocalServiceActivity2
 * or leaves the exit to the base class.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;

public class UserNewAccompanyManageActivity extends AbstractFragmentActivity {

    private boolean fromMessage;

    @Override
    protected String[] getPageTitles() {
        return new String[]{"我的向导服务", "草稿"};
    }

    @Override
    protected F_TYPE getFragmentType() {
        return F_TYPE.F_NEW_ACCOMPANY;
    }

    @Override
    protected void setupHeadTexts(TextView mTvHeadTitle, TextView mTvHeadAction) {
        mTvHeadTitle.setText(AppUtils.getStringRes(R.string.title_activity_user_new_accompany_manager));
        mTvHeadAction.setVisibility(View.VISIBLE);
        mTvHeadAction.setText(AppUtils.getStringRes(R.string.title_user_new_accompany_publish));
        mTvHeadAction.setOnClickListener(new AccompanyPublishClickListener(this));
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onBack() {
        // Finishing first and then starting UserLocalServiceActivity2 replaces this screen, and
        // the override applies the left_in/right_out slide to that switch.
        if (fromMessage) {
            finish();
            next(UserLocalServiceActivity2.class);
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else {
            super.onBack();
        }
    }


    @Override
    protected void getIntentForExtras(Intent intent) {
        // A missing extra gives false, so back keeps the base behaviour.
        fromMessage = intent.getBooleanExtra("mFromMessage", false);
    }
}
