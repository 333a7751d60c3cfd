/*
 * Maps a tap on the introduction row to openAboutMe() on the adapter's listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：个人介绍
 */
class IntroductionClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    IntroductionClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the tap do nothing.
        if (adapter.listener != null) {
            adapter.listener.openAboutMe();
        }
    }
}
