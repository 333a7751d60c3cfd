/*
 * Launch screen that shows either a two-page guide or an ad splash with a countdown. The choice
 * rests on the "is_first_enter" shared preference, which defaults to true and is set to false by
 * onClick. On later launches the first ad from the "splash" extra is loaded and a delayed message
 * 0 is posted to GuideCountdownHandler. tickCountdown counts down and opens MainActivity when it
 * reaches its last step; onDestroy removes pending message 0.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.SplashBean;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private List<View> guideViews = new ArrayList<View>();
    /**
     * The guide page drawables; here they are only checked for being non-empty before the page
     * listener is attached.
     */
    int[] guideImages = new int[] {R.drawable.guide_page_first, R.drawable.guide_page_second};
    private GuidePagerAdapter guideAdapter;
    private ViewPager viewPager;
    private RelativeLayout guideLayout;
    private FrameLayout splashLayout;
    private ImageView adImageView;
    private int screenHeight;
    private int screenWidth;
    /**
     * tickCountdown steps through 4→3→2→1, and the call made with the value at 1 opens
     * MainActivity and returns 0.
     */
    private int countdown = 4;
    Handler handler = new GuideCountdownHandler(this);
    TextView skipText;
    LinearLayout skipLayout;
    private int currentPage = 0;
    private int lastPage = 0;

    private void showGuideOrAd() {
        // Expects the launching intent to have an extras bundle; the "splash" entry inside it may
        // be absent, which leaves adlist null.
        SplashBean.DatasEntity entity = (SplashBean.DatasEntity)(getIntent().getExtras().getSerializable("splash"));
        // Defaults to true, so a launch with no stored preference shows the guide.
        boolean isFirstEnter = SharedPrefs.getBooleanPref(AppUtils.getAppContext(), "is_first_enter", true);
        if (!isFirstEnter) {
            List<SplashBean.DatasEntity.AdlistEntity> adlist = null;
            if (null != entity) {
                adlist = entity.adlist;
            }
            guideLayout.setVisibility(View.GONE);
            splashLayout.setVisibility(View.VISIBLE);
            // Only when at least one ad exists does the first one load and the one-second delayed
            // message get posted.
            if (null != adlist && adlist.size() > 0) {
                handler.sendEmptyMessageDelayed(0, 1000);
                SplashBean.DatasEntity.AdlistEntity adEntity = adlist.get(0);
                // The ad photo is a path joined to the server base URL.
                String path = ServerConfig.getBaseUrl() + adEntity.photo;
                ImageLoader2.loadImage(path, adImageView);
                // Clicking the ad goes to GuideAdClickListener together with the chosen ad entry.
                adImageView.setOnClickListener(new GuideAdClickListener(this, adEntity));
            }
        }
        else {
            guideLayout.setVisibility(View.VISIBLE);
            splashLayout.setVisibility(View.GONE);
            if (null != guideImages && guideImages.length > 0) {
                viewPager.setOnPageChangeListener(this);
            }
            guideAdapter = new GuidePagerAdapter(this);
            viewPager.setAdapter(guideAdapter);
        }
    }

    private void initViews() {
        guideLayout = (RelativeLayout)findViewById(R.id.guide_layout);
        viewPager = (ViewPager)findViewById(R.id.vp);
        splashLayout = (FrameLayout)findViewById(R.id.splash_layout);
        adImageView = (ImageView)findViewById(R.id.ad_iv);
        skipText = (TextView)findViewById(R.id.time_tv);
        skipLayout = (LinearLayout)findViewById(R.id.skip_ad_layout);
        skipLayout.setOnClickListener(new GuideEnterClickListener(this));
    }

    /**
     * Package-visible for the countdown handler; it returns the decremented value, which the
     * handler can show or use to decide whether to post again.
     */
    final int tickCountdown() {
        if (countdown == 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return --countdown;
    }

    @Override
    public void onClick(View v) {
        // Setting the flag to false makes later launches take the splash/ad branch.
        SharedPrefs.putBooleanPref(AppUtils.getAppContext(), "is_first_enter", false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView; Android refuses it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guide_or_ad);
        WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        initViews();
        showGuideOrAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, so a screen left with Back does not open the main screen later.
        handler.removeMessages(0);
    }
}
