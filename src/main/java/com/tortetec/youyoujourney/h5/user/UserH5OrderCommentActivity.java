/*
 * On schema type 110, posts the order-list refresh event that UserH5OrderListActivity reloads on,
 * then closes; other types are ignored.
 */
package com.tortetec.youyoujourney.h5.user;

import org.json.JSONObject;

public class UserH5OrderCommentActivity extends BaseH5WebActivity {

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) {
        switch (schemaClassType) {
            case 110:
                mRxManager.post("h5_order_list_refresh", "");
                finish();
                break;
        }
    }
}
