/*
 * Order list page that reloads its current page either when another screen posts the order-list
 * refresh event or when its own script sends schema type 122.
 */
package com.tortetec.youyoujourney.h5.user;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 我的订单列表页面
 */
public class UserH5OrderListActivity extends BaseH5WebActivity {

    @Override
    protected void initRegisterEvent() {
        mRxManager.on("h5_order_list_refresh", new Action1<Object>() {
            @Override
            public void call(Object o) {
                reloadCurrentPage();
            }
        });
    }

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) {
        switch (schemaClassType) {
            case 122:
                reloadCurrentPage();
                break;
        }
    }
}
