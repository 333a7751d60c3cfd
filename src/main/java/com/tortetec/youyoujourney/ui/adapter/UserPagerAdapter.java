/*
 * Pages user fragments under the titles given. Position 0 is a UserXxFragment and position 1 a
 * UserChattingFragment, each built on first request and cached for reuse.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.tortetec.youyoujourney.ui.fragment.UserChattingFragment;
import com.tortetec.youyoujourney.ui.fragment.UserXxFragment;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

public class UserPagerAdapter
		extends FragmentPagerAdapter {
	String[] titles;

	/**
	 * Cache of built fragments, keyed by page position.
	 */
	SparseArray<BaseImplFragment> fragments = new SparseArray<>();
	public UserPagerAdapter(FragmentManager fragmentManager, String[] strings) {
		super(fragmentManager);
		titles = strings;
	}

	public BaseImplFragment getFragment(int position) {
		// Positions other than 0 and 1 build nothing and return null, so titles should not hold
		// more than two entries.
		BaseImplFragment fragment = fragments.get(position);
		if (fragment == null) {
			switch (position) {
				case 0:
					fragment = new UserXxFragment();
					break;
				case 1:
					fragment = new UserChattingFragment();
					break;
			}
			fragments.put(position, fragment);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside the titles array, e.g. position 3 with 2 titles reads
		// index 1.
		return titles[(position % titles.length)];
	}
}
