/*
 * Menu screen for local services: five list items and a back button, each opening another screen
 * or closing this one. onCreate sets the layout, then ViewUtils.inject fills the annotated fields
 * from it, then setListeners attaches this activity as their click handler. That order matters:
 * injection needs the layout in place, and the listeners need the injected fields. onClick routes
 * each click by view id through enterActivity.
 */
package com.tortetec.youyoujourney.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.view.MyRelativeItem;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class LocalServiceActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.rir_publish_journey)
    MyRelativeItem publishJourneyItem;
    @ViewInject(R.id.rir_user_account)
    MyRelativeItem accountItem;
    @ViewInject(R.id.rir_has_published)
    MyRelativeItem publishedItem;
    @ViewInject(R.id.rir_has_sold)
    MyRelativeItem soldItem;
    @ViewInject(R.id.rir_finish_info)
    MyRelativeItem finishInfoItem;
    @ViewInject(R.id.iv_head_back)
    ImageView backButton;

    /**
     * Sets this activity as the click handler of all six injected views; it must run after
     * ViewUtils.inject, or the fields are still null.
     */
    private void setListeners() {
        publishJourneyItem.setOnClickListener(LocalServiceActivity.this);
        accountItem.setOnClickListener(LocalServiceActivity.this);
        backButton.setOnClickListener(LocalServiceActivity.this);
        publishedItem.setOnClickListener(LocalServiceActivity.this);
        soldItem.setOnClickListener(LocalServiceActivity.this);
        finishInfoItem.setOnClickListener(LocalServiceActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Each item id maps to one target screen, and all are started through enterActivity with
        // false; the back button finishes this activity.
        switch (v.getId()) {
        case R.id.rir_publish_journey:
            enterActivity(PublishJourneyActivity.class, false);
            break;
        case R.id.rir_user_account:
            enterActivity(UserAccountActivity.class, false);
            break;
        case R.id.rir_finish_info:
            enterActivity(UserUpdateFinishInfoActivity.class, false);
            break;
        case R.id.iv_head_back:
            finish();
            break;
        case R.id.rir_has_published:
            enterActivity(UserHasPublishActivity.class, false);
            break;
        case R.id.rir_has_sold:
            enterActivity(UserHasSaleActivity.class, false);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_service);
        ViewUtils.inject(this);
        setListeners();
    }
}
