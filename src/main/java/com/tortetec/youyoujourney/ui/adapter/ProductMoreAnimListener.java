/*
 * Opens HomeSecondActivity on tab 1 with the home data's typelist once the press-scale started by
 * MoreProductClickListener ends.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.HomeSecondActivity;

class ProductMoreAnimListener extends ViewPropertyAnimatorListenerAdapter {

    final MoreProductClickListener  parent;

    ProductMoreAnimListener(MoreProductClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        Intent intent = new Intent(view.getContext(), HomeSecondActivity.class);
        intent.putExtra("fragment_position_tag", 1);
        // Pairs tab 1 with typelist, the same pair SelectJourneyAnimListener sends; the fish and
        // service paths pair tab 0 with type2list.
        intent.putParcelableArrayListExtra("journey_product_type", parent.adapter.homeBean.datas.typelist);
        view.getContext().startActivity(intent);
    }
}
