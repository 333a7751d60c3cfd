/*
 * Pages through the activity's picture list, one inflated image view per entry. It reads the list
 * live, so deletions in the activity show up after notifyDataSetChanged.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

class PhotoPagerAdapter extends PagerAdapter{
    final UserChooseAndDeleteActivity activity;


    PhotoPagerAdapter(UserChooseAndDeleteActivity activity){
        this.activity=activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.picList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so a deleted picture does not stay on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=View.inflate(activity, R.layout.pager_item_view, null);
        ImageView imageView= (ImageView) view.findViewById(R.id.image);
        container.addView(view);
        // The page view itself is returned as the key, which isViewFromObject compares by
        // identity.
        ImageLoader2.loadImageWithPlaceholder(activity,activity.picList.get(position),imageView,R.drawable.ic_default_image);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }


}
