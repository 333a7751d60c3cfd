/*
 * When a view animation ends on the detail screen, opens the calendar activity with the order data
 * and product fields. It does so only if order data exists and its price list is non-empty.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.os.Bundle;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.tortetec.youyoujourney.calendar.JourneyDetailCalendarActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class DetailCalendarAnimListener extends ViewPropertyAnimatorListenerAdapter {
    final JourneyDetatilActivity activity;

    DetailCalendarAnimListener(JourneyDetatilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(View view) {
        // If the price list is empty, nothing opens. productInfo is not checked, so it must
        // already be set whenever orderData has prices.
        if (activity.orderData != null && activity.orderData.pricelist.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromOrder", false);
            bundle.putSerializable("orderdatas", activity.orderData);
            bundle.putString("pid", activity.productInfo.pid);
            bundle.putString("sellerid", activity.productInfo.uid);
            bundle.putString("flag", activity.productInfo.flag);
            bundle.putString("state", activity.productInfo.state);
            bundle.putString("isend", activity.productInfo.isend);
            // advanceday is stored as a string in productInfo and is converted with parseIntSafe
            // before being put in as an int.
            bundle.putInt("advanceday", CommonUtils.parseIntSafe(activity.productInfo.advanceday));
            activity.nextWithBundle(JourneyDetailCalendarActivity.class, bundle);
        }
    }
}
