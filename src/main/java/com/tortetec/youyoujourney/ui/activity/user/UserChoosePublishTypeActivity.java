/*
 * Screen where the user chooses between publishing a companion (together) journey and a personal
 * journey. onCreate inflates the layout, binds the views and sets the header title. onCall then
 * dispatches the three clickable ids, and onDestroy unbinds.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPublishActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

/**
 * 我要发布的类型选择界面：个人旅行 or 结伴旅行
 */
public class UserChoosePublishTypeActivity extends BaseActivity {

    @Bind(R.id.ac_user_choose_publish_title)
    PublicHeadLayout mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks the views up in it. mTitle
        // is null until ButterKnife.bind returns, so setTitle has to come after it.
        setContentView(R.layout.activity_user_choose_publish_type);
        ButterKnife.bind(this);
        mTitle.setTitle(R.string.public_txt_chosen_by_publish_type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound title reference once the screen is torn down.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back,R.id.ac_user_choose_publish_ly_journey_together,R.id.ac_user_choose_publish_ly_personal_journey})
    public void onCall(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ac_user_choose_publish_ly_journey_together:
                // Both option branches call startClassAndFinish with the same flag and differ only
                // in the target activity class.
                startClassAndFinish(JourneyAccompanyPublishActivity.class,true);
                break;
            case R.id.ac_user_choose_publish_ly_personal_journey:
                startClassAndFinish(JourneyPublishActivity.class,true);
                break;
        }
    }
}
