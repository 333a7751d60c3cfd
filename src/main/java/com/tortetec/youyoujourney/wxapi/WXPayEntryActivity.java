/*
 * Activity that hands each incoming intent, with itself as callback, to wxApi and finishes when
 * that call returns false. Both callbacks finish it; only the one taking a response whose a() is 5
 * broadcasts first.
 */
package com.tortetec.youyoujourney.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 微信支付完成后微信打开的页面：取出支付结果，以本类全名为 action 的广播（repCode 为结果码）交给支付页，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements com.tencent.mm.sdk.h.b {

    private com.tencent.mm.sdk.h.a wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = com.tencent.mm.sdk.h.e.a(this, null);
        if (!wxApi.a(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent returns this intent, not the one the activity started with.
        setIntent(intent);
        if (!wxApi.a(intent, this)) {
            finish();
        }
    }

    @Override
    public void a(com.tencent.mm.sdk.e.a req) {
        finish();
    }

    @Override
    public void a(com.tencent.mm.sdk.e.b resp) {
        // 5：微信支付的回应
        if (resp.a() == 5) {
            Intent intent = new Intent("com.tortetec.youyoujourney.wxapi.WXPayEntryActivity");
            // Carries the response's a field, not the a() value just compared.
            intent.putExtra("repCode", resp.a);
            sendBroadcast(intent);
        }
        finish();
    }
}
