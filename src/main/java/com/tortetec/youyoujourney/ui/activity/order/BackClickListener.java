/*
 * Lets a subclass supply only onBackPress; the clicked view is not passed on.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

/**
 * 标题栏返回按钮：点击时交给 onBackPress 处理
 */
abstract class BackClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        onBackPress();
    }

    public abstract void onBackPress();
}
