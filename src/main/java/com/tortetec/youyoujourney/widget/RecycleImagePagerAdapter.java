/*
 * Feeds a looping image pager. getCount reports Integer.MAX_VALUE, and instantiateItem maps each
 * position onto the URL list by modulo. It reuses a queued RecyclableImageView when one is
 * available, then loads the image and attaches a click listener for that index. destroyItem only
 * detaches the view from its container.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.view.RecyclableImageView;

import java.util.LinkedList;
import java.util.List;

public class RecycleImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;
    private LinkedList<RecyclableImageView> recycledViews = new LinkedList<RecyclableImageView>();

    final RecycleViewPager pager;

    public RecycleImagePagerAdapter(RecycleViewPager recycleViewPager, Context context, List list) {
        pager=recycleViewPager;
        // Only a non-empty list is kept, so imageUrls is either null or had items when it was set.
        if (list != null && list.size() > 0) {
            imageUrls = list;
        }
        if (context != null) {
            this.context = context;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With a list the pager sees an effectively endless page count; without one it has no
        // pages.
        return imageUrls != null && imageUrls.size() >= 0 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, 3 URLs and position 7 give index 1, so page 7 shows the second image.
        final int index = position % imageUrls.size();
        RecyclableImageView imageView = null;
        if (recycledViews.size() > 0) {
            // Takes the oldest queued view. New views fill the width and are cropped to fit.
            imageView = recycledViews.remove(0);
        } else {
            imageView = new RecyclableImageView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }
        imageView.setOnClickListener(new PagerItemClickListener(this,index));

        container.addView(imageView);
        imageView.setPressEffectEnabled(false);
        ImageLoader2.loadAvatarNormal(imageUrls.get(index), imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



}
