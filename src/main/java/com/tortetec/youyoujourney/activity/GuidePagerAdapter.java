/*
 * Pager adapter with one page per guideImages entry. Each page is inflated fresh, loaded by
 * Picasso without a fade, and made clickable through GuidePageClickListener; the page view itself
 * serves as the item key.
 */
package com.tortetec.youyoujourney.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.squareup.picasso.Picasso;

/**
 * 首次进入时的广告页
 */
class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.guideImages.length;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem handed out as the key.
		container.removeView((View) object);
	}

	/**
	 * Holds only the most recently created page, because each instantiateItem call overwrites it.
	 */
	private View pageView;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		pageView = View.inflate(activity, R.layout.item_guide_page_one, null);
		ImageView imageView = (ImageView) pageView.findViewById(R.id.iv_guide_page_image);
		Picasso.with(AppUtils.getAppContext()).load(activity.guideImages[position]).noFade().into(imageView);
		pageView.setOnClickListener(new GuidePageClickListener(this));
		container.addView(pageView);
		return pageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the very view it added.
		return view == object;
	}
}
