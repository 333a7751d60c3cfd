/*
 * Shows account history as two tabs, income and withdrawals, in a ViewPager linked to a
 * TabPageIndicator, with a back button on top.
 */
package com.tortetec.youyoujourney.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.TabPageIndicator;

public class UserAccountDetailActivity extends FragmentActivity {
 
    /**
     * Tab order here is the order the indicator shows.
     */
    static final String[] tabTitles = new String[] { "收入", "提现"};
    private ImageView backButton;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.careless_activity);
        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setBackgroundColor(Color.WHITE);
		// The adapter is set before the pager is linked, so the indicator can read the tabs.
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new TabChangeListener(UserAccountDetailActivity.this));
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new BackButtonListener(this));
    }
 
 

}
