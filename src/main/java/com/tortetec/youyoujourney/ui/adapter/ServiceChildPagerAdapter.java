package com.tortetec.youyoujourney.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.ui.fragment.ServiceChildFragment;

/**
 * Pager with a single page. Each created fragment receives the shared TextView given to the
 * constructor.
 */
public class ServiceChildPagerAdapter
		extends FragmentPagerAdapter {
	private int containerId;
	private FragmentManager fragmentManager;
	private TextView textView;

	private ServiceChildPagerAdapter(FragmentManager paramFragmentManager) {
		super(paramFragmentManager);
	}

	public ServiceChildPagerAdapter(FragmentManager paramFragmentManager, TextView paramTextView) {
		this(paramFragmentManager);
		fragmentManager = paramFragmentManager;
		textView = paramTextView;
	}

	// Tag under which FragmentPagerAdapter adds its fragments
	private String makeTag(int paramInt1, int paramInt2) {
		return "android:switcher:" + paramInt1 + ":" + paramInt2;
	}

	/**
	 * The position is ignored. FragmentPagerAdapter calls getItem only when no fragment is found
	 * under its tag.
	 */
	public ServiceChildFragment createFragment(int paramInt) {
		ServiceChildFragment localServiceChildFragment = new ServiceChildFragment();
		localServiceChildFragment.setTextView(textView);
		return localServiceChildFragment;
	}

	public ServiceChildFragment findFragment(int paramInt) {
		// containerId is set only in instantiateItem, so before that the tag is built with 0.
		// Container 2131, position 0 gives "android:switcher:2131:0".
		String tag = makeTag(containerId, paramInt);
		Fragment localFragment = fragmentManager.findFragmentByTag(tag);
		// Returns null when no fragment has that tag or it is not a ServiceChildFragment.
		if (!(localFragment instanceof ServiceChildFragment)) {
			return null;
		}
		return (ServiceChildFragment) localFragment;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Fragment getItem(int paramInt) {
		return createFragment(paramInt);
	}

	@Override
	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		// Records the container id before delegating, so findFragment can rebuild the same tag.
		containerId = paramViewGroup.getId();
		return super.instantiateItem(paramViewGroup, paramInt);
	}
}
