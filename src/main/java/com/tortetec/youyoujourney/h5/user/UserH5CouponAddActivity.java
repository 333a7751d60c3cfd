/*
 * Shows the coupon-add page. When its script sends type 109, the activity shows a success toast,
 * posts h5_coupon_add_event so UserH5CouponActivity reloads, and closes.
 */
package com.tortetec.youyoujourney.h5.user;

import com.tortetec.youyoujourney.R;

import org.json.JSONObject;

public class UserH5CouponAddActivity extends BaseH5WebActivity {
    @Override
    protected void gotoSubSwitchTypes(int type, JSONObject data) {
        switch (type) {
            case 109: {
                showToast(R.string.coupon_add_success);
                mRxManager.post("h5_coupon_add_event", "");
                finish();
                break;
            }
        }
    }
}
