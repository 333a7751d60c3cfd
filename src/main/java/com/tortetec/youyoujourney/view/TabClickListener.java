/*
 * Click listener bound to one tab index. A click selects that index on the indicator, which also
 * moves the bound ViewPager.
 */
package com.tortetec.youyoujourney.view;

import android.view.View;

/**
 * TabPageIndicator 的标签点击：切换到该标签的页面
 */
class TabClickListener implements View.OnClickListener {

    final TabPageIndicator indicator;
    final int index;

    TabClickListener(TabPageIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        indicator.setCurrentItem(index);
    }
}
