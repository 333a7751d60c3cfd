/*
 * Pages a single ServiceChildFragment that shares the given TextView, and lets callers look up the
 * fragment already added to the fragment manager. instantiateItem records the container id before
 * the base class adds the fragment, and findFragment rebuilds the tag from that id and the
 * position. Until the first instantiateItem call, findFragment searches with container id 0.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.ui.fragment.ServiceChildFragment;

public class ServiceChildPagerAdapter
		extends FragmentPagerAdapter {
	/**
	 * Set in instantiateItem; findFragment needs it to build the same tag the base class used.
	 */
	private int containerId;
	private FragmentManager fragmentManager;
	private TextView textView;

	private ServiceChildPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	public ServiceChildPagerAdapter(FragmentManager fragmentManager, TextView textView) {
		this(fragmentManager);
		this.fragmentManager = fragmentManager;
		this.textView = textView;
	}

	// Tag under which FragmentPagerAdapter adds its fragments
	private String makeTag(int viewId, int position) {
		return "android:switcher:" + viewId + ":" + position;
	}

	public ServiceChildFragment createFragment(int position) {
		// Each call builds a new fragment wired to the same TextView, whatever the position.
		ServiceChildFragment fragment = new ServiceChildFragment();
		fragment.setTextView(textView);
		return fragment;
	}

	public ServiceChildFragment findFragment(int position) {
		Fragment fragment = fragmentManager.findFragmentByTag(makeTag(containerId, position));
		// Returns null when no fragment has that tag or the one found is of another type.
		if (!(fragment instanceof ServiceChildFragment)) {
			return null;
		}
		return (ServiceChildFragment) fragment;
	}

	@Override
	public int getCount() {
		// One page only, so position is always 0 and the tag ends in ":0".
		return 1;
	}

	@Override
	public Fragment getItem(int position) {
		return createFragment(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		containerId = container.getId();
		return super.instantiateItem(container, position);
	}
}
