/*
 * Order list screen with five status tabs on AbstractFragmentActivity. getIntentForExtras reads
 * the starting tab from the "index" extra and whether the screen was opened from a message;
 * setupViewPager opens on that tab, and both the back key and onBack share the same exit logic.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.content.Intent;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.widget.NotScrollViewPager;

public class UserHasSaleActivity extends AbstractFragmentActivity {

    private int index;

    private boolean fromMessage;

    @Override
    protected String[] getPageTitles() {
        return new String[]{"全部", "待确认", "待执行", "待评价", "已完成"};
    }

    @Override
    protected F_TYPE getFragmentType() {
        return F_TYPE.F_SALE;
    }

    @Override
    protected void setupHeadTexts(TextView mTvHeadTitle, TextView mTvHeadAction) {
        mTvHeadTitle.setText("订单");
    }

    @Override
    protected void setupViewPager(NotScrollViewPager mViewPager) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onBack() {
        // Opened from a message, back closes this screen and opens UserLocalServiceActivity2 with
        // the left_in/right_out slide instead of returning to the previous screen.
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
        // A null intent leaves index at 0, the first tab, and fromMessage false.
        if (intent != null) {
            index = intent.getIntExtra("index", 0);
            fromMessage = intent.getBooleanExtra("mFromMessage", false);
        }
    }
}
