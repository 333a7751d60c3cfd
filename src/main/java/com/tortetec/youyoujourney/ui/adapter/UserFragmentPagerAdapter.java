/*
 * Supplies the pages of a fragment pager. The page count equals the number of titles, and each
 * page's fragment comes from UserFragmentFactory by screen type and position, with the position
 * stored under the "state" argument.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortetec.youyoujourney.ui.activity.indicator.AbstractFragmentActivity;
import com.tortetec.youyoujourney.ui.fragment.UserFragmentFactory;

public class UserFragmentPagerAdapter extends FragmentPagerAdapter {

    private AbstractFragmentActivity.F_TYPE type;

    public UserFragmentPagerAdapter(FragmentManager fm, String[] titles, AbstractFragmentActivity.F_TYPE type) {
        super(fm);
        this.titles = titles;
        this.type = type;
    }

    private String[] titles;

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = UserFragmentFactory.getFragmentByPositionAndType(type,position);
        Bundle bundle =new Bundle();
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a page, so this
        // runs once per page.
        bundle.putInt("state",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside titles; for example, position 2 of 3 stays 2.
        return titles[position % titles.length];
    }
}
