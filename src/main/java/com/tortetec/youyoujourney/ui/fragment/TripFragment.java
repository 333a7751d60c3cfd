/*
 * Inflates fragment_trip, sets up no views or events, and returns null as its loading target view.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

public class TripFragment extends BaseImplFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_trip;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

}
