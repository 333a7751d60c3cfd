/*
 * Reports a click on one pager image to the pager's page-click listener, if one is set, with the
 * image's index into the URL list captured at creation.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class PagerItemClickListener implements View.OnClickListener {

    final RecycleImagePagerAdapter adapter;
    final int position;

    PagerItemClickListener(RecycleImagePagerAdapter recycleImagePagerAdapter, int index) {
        adapter=recycleImagePagerAdapter;
        position=index;
    }

    @Override
    public void onClick(View v) {
        if(adapter.pager.onPageClickListener!=null){
            adapter.pager.onPageClickListener.onItemClick(v, position);
        }
    }
}
