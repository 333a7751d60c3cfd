/*
 * Order detail page that acts on three schema types from the page script: 105 opens a chat screen,
 * 106 opens the phone dialer, and 122 posts the order-list refresh event and closes the page. The
 * contact fields come from the JSON and are checked for empty before use. When they are empty, a
 * toast is shown instead of navigating.
 */
package com.tortetec.youyoujourney.h5.user;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description ：订单详情页
 */
public class UserH5OrderDetailActivity extends BaseH5WebActivity {

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) throws JSONException {
        switch (schemaClassType) {
            case 105:
                // Both fields are read with getString, so a missing key throws JSONException out
                // of this method before any empty check runs.
                contactFishAndroid(jsonObject.getString("mobile"), jsonObject.getString("userName"));
                break;
            case 106:
                callFishAndroid(jsonObject.getString("mobile"));
                break;
            case 122:
                mRxManager.post("h5_order_list_refresh", "");
                finish();
                break;
        }
    }

    /**
     * 电话联系鱼
     */
    private void callFishAndroid(String mobile) {
        AppLog.debug("--mobile-->>" + mobile);
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "鱼号码异常,请稍候再试!");
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user places the call.
            Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            startActivity(intentCall);
        }
    }

    /**
     * 即时通讯联系鱼
     */
    private void contactFishAndroid(String userId, String userName) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(AppUtils.getAppContext(), "鱼信息异常，请稍后再试！");
        } else {
            Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
            intent.putExtra("username", userName);
            intent.putExtra("userId", userId);
            AppUtils.startIntentSafely(intent);
        }
    }
}
