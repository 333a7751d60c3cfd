/*
 * Supplies the travel tab pages: one TravelChildFragment per title, each told its index through
 * the "which" argument and given the shared floating button. It records the pager's container id
 * as pages are instantiated. findFragment then rebuilds the tag that FragmentPagerAdapter gives
 * each added fragment and fetches that page from the FragmentManager.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.ui.fragment.TravelChildFragment;

public class TravelPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private FragmentManager fragmentManager;
    private int containerId;

    private FloatingActionButton floatButton;

    private TravelPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TravelPagerAdapter(FragmentManager fm, String[] titles, FloatingActionButton travelFloatingButton) {
        this(fm);
        this.fragmentManager = fm;
        this.titles = titles;
        this.floatButton = travelFloatingButton;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // The number of pages equals the number of titles.
        return titles.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Stored before delegating so findFragment has the container id; it stays 0 until the
        // first page is instantiated.
        containerId = container.getId();
        return super.instantiateItem(container, position);
    }

    private String makeTag(int viewId, int index) {
        // Matches the tag format FragmentPagerAdapter uses, where index is the item id, which by
        // default is the position.
        return "android:switcher:" + viewId + ":" + index;
    }

    public TravelChildFragment createFragment(int position) {
        TravelChildFragment fragment = new TravelChildFragment();
        fragment.setFloatButton(floatButton);
        Bundle args = new Bundle();
        args.putInt("which", position);
        fragment.setArguments(args);
        return fragment;
    }

    public TravelChildFragment findFragment(int position) {
        String tag = makeTag(containerId, position);
        // Returns null when no fragment with that tag has been added.
        return (TravelChildFragment)fragmentManager.findFragmentByTag(tag);
    }
}
