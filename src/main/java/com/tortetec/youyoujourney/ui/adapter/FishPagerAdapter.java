/*
 * Single-page FragmentPagerAdapter whose only page is a FishChildFragment wired to the shared tab
 * indicator TextView. instantiateItem records the ViewPager container id. findFragment rebuilds
 * the tag that FragmentPagerAdapter assigns, so it can fetch the live fragment from the
 * FragmentManager. findFragment can only find a fragment after instantiateItem has run, because
 * until then containerId is 0.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.ui.fragment.FishChildFragment;

public class FishPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private int containerId;
    private TextView tabIndicator;


    /**
     * Reachable only through the public constructor, which also stores the manager and the
     * indicator.
     */
    private FishPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    public FishPagerAdapter(FragmentManager fragmentManager, TextView tabIndicator) {
        this(fragmentManager);
        // The manager is kept here so findFragment can look fragments up by tag.
        this.fragmentManager = fragmentManager;
        this.tabIndicator     = tabIndicator;
    }

    /**
     * Builds the tag FragmentPagerAdapter gives the fragment at a position.
     */
    private String makeFragmentTag(int containerViewId, int position) {
        // For container id 5 and position 0, this returns "android:switcher:5:0".
        return "android:switcher:" + containerViewId + ":" + position;
    }

    public FishChildFragment newFragment(int position) {
        FishChildFragment fragment = new FishChildFragment();
        fragment.setTextView(tabIndicator);
        return fragment;
    }

    public FishChildFragment findFragment(int position) {
        String tag = makeFragmentTag(containerId, position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return (FishChildFragment)fragmentManager.findFragmentByTag(tag);
    }

    @Override
    public int getCount() {
        // There is exactly one page, so position 0 is the only position passed to getItem or used
        // by findFragment.
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return newFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Recorded before delegating, so the tag built in findFragment matches the one the
        // superclass assigns for this container.
        containerId = container.getId();
         return super.instantiateItem(container, position);
    }
}
