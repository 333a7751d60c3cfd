/*
 * Opens HomeSecondActivity from a HomeTypeAdapter category item. The adapter's typeIndex chooses
 * the outer tab, and the item's position chooses the inner tab.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.HomeSecondActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class TypeItemClickListener implements View.OnClickListener {

    final HomeTypeAdapter adapter;
    final int position;

    TypeItemClickListener(HomeTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(AppUtils.getAppContext(), HomeSecondActivity.class);
        // typeIndex 2 selects tab 2; every other value, including 0 and 1, selects tab 1.
        switch (adapter.typeIndex) {
            case 2:

                intent.putExtra("fragment_position_tag", 2);
                break;
            default:
                intent.putExtra("fragment_position_tag", 1);

                break;
        }
         // Shifted by one, so the item at position 0 is sent as inner_position 1.
         intent.putExtra("inner_position", position + 1);
        // The adapter's full types list goes along with it, read at click time.
        intent.putParcelableArrayListExtra("journey_product_type", adapter.types);
        AppUtils.startIntentSafely(intent);

    }
}
