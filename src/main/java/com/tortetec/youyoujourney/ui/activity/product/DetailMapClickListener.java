/*
 * Opens DetailMapActivity with the product's destination name and meeting location. Coordinates
 * are added only when both are present.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.DetailMapActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class DetailMapClickListener implements View.OnClickListener {
    final JourneyDetatilActivity activity;

    DetailMapClickListener(JourneyDetatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(AppUtils.getAppContext(), DetailMapActivity.class);
        i.putExtra("destiname", activity.productInfo.destiname);
        i.putExtra("meetlocation", activity.productInfo.meetlocation);

        // Both strings must be non-empty, or no coordinates are sent at all. meetlocalx becomes
        // latitude and meetlocaly becomes longitude. Double.valueOf throws NumberFormatException
        // on non-numeric text.
        if (!TextUtils.isEmpty(activity.productInfo.meetlocalx) && !TextUtils.isEmpty(activity.productInfo.meetlocaly)) {
            i.putExtra("latitude", Double.valueOf(activity.productInfo.meetlocalx));
            i.putExtra("longitude", Double.valueOf(activity.productInfo.meetlocaly));
        }
        AppUtils.startIntentSafely(i);
    }
}
