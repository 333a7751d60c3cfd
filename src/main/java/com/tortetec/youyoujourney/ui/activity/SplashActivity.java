/*
 * Holds the launch screen while the presenter loads splash data, then moves to the guide screen or
 * the main screen and finishes itself. initViewsAndEvents records the start time and starts the
 * load. showSplash either navigates at once or posts a delayed navigation on the handler, which
 * onDestroy clears so it cannot fire after the screen is gone. onCreate picks window flags by API
 * level and ensures app directories, and pause and resume are reported to JPush.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.tortetec.youyoujourney.activity.GuideActivity;
import com.tortetec.youyoujourney.domain.SplashBean;
import com.tortetec.youyoujourney.presenter.SplashPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.view.SplashView;
import com.tortetec.youyoujourney.uitls.StorageDirectories;

/**
 * 启动页，加载启动数据后跳转到引导页或主界面
 */
public class SplashActivity extends BaseImplPresenterActivity implements SplashView {

    private long startTime;
    private SplashPresenter presenter;
    private final Handler handler = new Handler();
    @Override
    protected int getContentViewLayoutID() {
        return -1;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // elapsedRealtime is monotonic, so a clock change during loading cannot distort the
        // minimum display time.
        startTime = SystemClock.elapsedRealtime();
        presenter = new SplashPresenter(this);
        presenter.bindView(this);
        presenter.loadSplash();
    }

    @Override
    public void showSplash(final SplashBean.DatasEntity entity) {
        // Integer division truncates to whole seconds: 999 ms gives 0 and takes the delayed
        // branch, while 1000 ms or more gives 1 and navigates immediately.
        long timeDelt = (SystemClock.elapsedRealtime() - startTime)/1000;

        // In the delayed branch the wait is the rest of the first second in milliseconds, so data
        // that arrived after 300 ms is posted 700 ms later.
        if (timeDelt >= 1){
            navigateNext(entity);
        }else {
            // 保证启动页至少停留一秒
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateNext(entity);
                }
            },1000 - (SystemClock.elapsedRealtime() - startTime));
        }
    }

    /**
     * 跳转到引导页或主界面
     */
    final void navigateNext(SplashBean.DatasEntity entity) {
        // A null entity, or one with a null or empty adlist that is not a first entry, goes to
        // MainActivity. is_first_enter tells the guide screen which of its two cases it is in, and
        // finish runs on every path.
        if(entity != null) {
            if(presenter.isFirstEnter()){
                Bundle b = new Bundle();
                b.putSerializable("splash", entity);
                b.putBoolean("is_first_enter", true);
                nextWithBundle(GuideActivity.class, b);
            } else if(entity.adlist != null && entity.adlist.size() > 0) {
                Bundle b = new Bundle();
                b.putSerializable("splash", entity);
                b.putBoolean("is_first_enter", false);
                nextWithBundle(GuideActivity.class, b);
            } else {
                next(MainActivity.class);
            }
        } else {
            next(MainActivity.class);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        StorageDirectories.ensureAppDirectories();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any navigation still pending from showSplash; passing null clears every callback
        // and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



}
