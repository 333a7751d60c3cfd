/*
 * Ignores the clicked view and delegates entirely to CityPresenter.initList, so every click reruns
 * the list load.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

/**
 * 目的地列表加载失败后点击重试：重新加载列表
 */
class PresenterClickListener implements View.OnClickListener {
    final CityPresenter presenter;

    PresenterClickListener(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.initList();
    }
}
