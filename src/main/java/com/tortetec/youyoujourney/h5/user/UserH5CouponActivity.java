/*
 * Shows the coupon list page and adds a header icon that opens a help page in
 * UserH5CouponAddActivity. Route 108 from page script opens the coupon-add page with the user id
 * injected. A subscription to h5_coupon_add_event reloads this page when the add screen reports a
 * new coupon.
 */
package com.tortetec.youyoujourney.h5.user;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.H5Api;

import org.json.JSONObject;

import rx.functions.Action1;

public class UserH5CouponActivity extends BaseH5WebActivity {

    @Override
    protected void initViewsAndEvents() {
        // super runs first so the header and WebView are set up before the icon is changed.
        super.initViewsAndEvents();
        title.rightIcon.setVisibility(View.VISIBLE);
        title.rightIcon.setImageResource(R.drawable.icon_product_service);
        title.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterTargetH5Activity(R.string.coupon_help, "https://www.travelapp.example/help/coupon.html", UserH5CouponAddActivity.class);
            }
        });
    }

    @Override
    protected void gotoSubSwitchTypes(int type, JSONObject data) {
        // Only 108 is handled here; any other unknown type is ignored.
        switch (type) {
            case 108: {
                enterTargetH5Activity(R.string.coupon_add, H5Api.injectIsParams("https://m.travelapp.example/ListPages/User/sub_CouponInfo", getValue("userid")), UserH5CouponAddActivity.class);
                break;
            }
        }
    }

    @Override
    protected void initRegisterEvent() {
        // Subscribed from initRegisterEvent after loading starts; reloadCurrentPage refreshes the
        // page currently shown, so the list picks up the added coupon.
        mRxManager.on("h5_coupon_add_event", new Action1<String>() {
            @Override
            public void call(String s) {
                reloadCurrentPage();
            }
        });
    }

}
