/*
 * Closes the tag search screen by finishing the activity when its close button is clicked.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

/**
 * 关闭搜索栏
 */
class SearchCloseClickListener implements View.OnClickListener {
    final UserSearchLtActivity activity;

    SearchCloseClickListener(UserSearchLtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
