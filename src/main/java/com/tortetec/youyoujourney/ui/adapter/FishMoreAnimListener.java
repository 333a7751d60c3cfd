/*
 * Runs when the press-scale animation started by MoreFishClickListener ends, then opens
 * HomeSecondActivity on tab 0 with the home data's type2list.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.HomeSecondActivity;

class FishMoreAnimListener extends ViewPropertyAnimatorListenerAdapter {

    final MoreFishClickListener parent;

    FishMoreAnimListener(MoreFishClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        Intent intent = new Intent(view.getContext(), HomeSecondActivity.class);
        intent.putExtra("fragment_position_tag", 0);
        // The list is read through parent.adapter when the animation ends, so it reflects the home
        // data current at that moment.
        intent.putParcelableArrayListExtra("journey_product_type", parent.adapter.homeBean.datas.type2list);
        view.getContext().startActivity(intent);
    }
}
