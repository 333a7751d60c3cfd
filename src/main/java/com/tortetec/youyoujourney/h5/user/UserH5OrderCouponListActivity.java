/*
 * Coupon list page that, on schema type 120 or 121, posts the journey or accompany coupon-choose
 * event heard by UserH5OrderConfirmActivity and closes itself.
 */
package com.tortetec.youyoujourney.h5.user;

import org.json.JSONObject;

/**
 * 我的优惠券列表页
 */
public class UserH5OrderCouponListActivity extends BaseH5WebActivity {

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) {
        switch (schemaClassType) {
            case 120:
                mRxManager.post("h5_journey_coupon_choose", "");
                finish();
                break;
            case 121:
                mRxManager.post("h5_accompany_coupon_choose", "");
                finish();
                break;
        }
    }
}
