/*
 * Opens HomeSecondActivity on tab 0 with the home data's type2list once the press-scale started by
 * SelectServiceClickListener ends.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.HomeSecondActivity;

class SelectServiceAnimListener extends ViewPropertyAnimatorListenerAdapter {

    final SelectServiceClickListener parent;

    SelectServiceAnimListener(SelectServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        Intent intent = new Intent(view.getContext(), HomeSecondActivity.class);
        intent.putExtra("fragment_position_tag", 0);
        // Uses the same tab and list as the fish "more" path, so both lead to the same screen
        // state.
        intent.putParcelableArrayListExtra("journey_product_type", parent.adapter.homeBean.datas.type2list);
        view.getContext().startActivity(intent);

    }
}
