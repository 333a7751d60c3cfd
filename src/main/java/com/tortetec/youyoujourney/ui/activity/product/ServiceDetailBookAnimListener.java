/*
 * Decides what booking does once the book button's animation finishes. A user with no id goes to
 * the login screen, the product's owner gets a toast, and anyone else opens the fill-order screen
 * carrying the product info.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.order.ServiceFillOrderActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;

class ServiceDetailBookAnimListener extends ViewPropertyAnimatorListenerAdapter {
    final ServiceDetailActivity activity;

    ServiceDetailBookAnimListener(ServiceDetailActivity serviceDetailActivity) {
        this.activity = serviceDetailActivity;
    }

    @Override
    public void onAnimationEnd(View view) {
        // TextUtils.isEmpty treats both a null and an empty id from the presenter as not logged
        // in.
        if (TextUtils.isEmpty(this.activity.presenter.getUserId())) {
            this.activity.startActivity(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
        } else if (this.activity.datas.prodinfo.uid.equals(this.activity.presenter.getUserId())) {
            this.activity.showToast("本人不可预订");
        } else {
            Intent intent = new Intent(this.activity, ServiceFillOrderActivity.class);
            // The activity's prodinfo travels to ServiceFillOrderActivity under the key
            // fill_order_data.
            intent.putExtra("fill_order_data", this.activity.prodinfo);
            this.activity.nextWithIntent(intent);
        }
    }
}
