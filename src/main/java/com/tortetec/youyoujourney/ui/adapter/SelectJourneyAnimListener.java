/*
 * Opens HomeSecondActivity on tab 1 with the home data's typelist once the press-scale started by
 * SelectJourneyClickListener ends.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.HomeSecondActivity;

class SelectJourneyAnimListener extends ViewPropertyAnimatorListenerAdapter {

    final SelectJourneyClickListener parent;

    SelectJourneyAnimListener(SelectJourneyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        Intent intent = new Intent(view.getContext(), HomeSecondActivity.class);
        intent.putExtra("fragment_position_tag", 1);
        // The list is read through parent.adapter when the animation ends, not when the tap
        // happens.
        intent.putParcelableArrayListExtra("journey_product_type", parent.adapter.homeBean.datas.typelist);
        view.getContext().startActivity(intent);
    }

}
