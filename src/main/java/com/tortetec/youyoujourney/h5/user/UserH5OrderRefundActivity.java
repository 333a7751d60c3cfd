/*
 * On schema type 111, shows the refund toast, posts the order-list refresh event so
 * UserH5OrderListActivity reloads, and closes; other types are ignored.
 */
package com.tortetec.youyoujourney.h5.user;

import com.tortetec.youyoujourney.R;

import org.json.JSONObject;

public class UserH5OrderRefundActivity extends BaseH5WebActivity {

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) {
        switch (schemaClassType) {
            case 111:
                showToast(R.string.refund_ok_info);
                mRxManager.post("h5_order_list_refresh", "");
                finish();
                break;
        }
    }
}
