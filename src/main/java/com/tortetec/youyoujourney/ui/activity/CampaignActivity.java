/*
 * Supplies the base activity with the campaign layout and no loading target view, and sets up no
 * views or events after inflation.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;

public class CampaignActivity extends BaseImplPresenterActivity {
    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_campaign;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
    }
}
