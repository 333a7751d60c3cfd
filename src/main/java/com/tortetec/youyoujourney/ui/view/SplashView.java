/*
 * A BaseView that is given the splash data entity through one call.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.SplashBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

public interface SplashView extends BaseView {
    void showSplash(SplashBean.DatasEntity splash);
}
