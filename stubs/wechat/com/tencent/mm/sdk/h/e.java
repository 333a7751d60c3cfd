// Stand-in for com.tencent.mm.sdk.h.e, the ProGuard name of the WeChat SDK's WXAPIFactory as the
// app calls it (the WeChat SDK is not served by any registry).
package com.tencent.mm.sdk.h;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * WXAPIFactory：e.a(context, appId) 即 createWXAPI。
 * 没有微信客户端：支付请求的结果如同微信回到本应用那样送回，即启动应用的 "<包名>.wxapi.WXPayEntryActivity"，
 * Intent 里带着支付回应（类型 5，errCode）；那个页面用 handleIntent 取出回应。errCode 默认为 -2（用户取消，未支付）；
 * 只有测试自己调用 setPaidForTest(true) 后才为 0（支付成功）。
 */
public final class e {

    /** PayResp.errCode：成功 */
    private static final int ERR_OK = 0;
    /** PayResp.errCode：用户取消 */
    private static final int ERR_USER_CANCEL = -2;

    /** 回应放进 Intent 时的键 */
    static final String KEY_TYPE = "_wxapi_command_type";
    static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";
    static final String KEY_PREPAY_ID = "_wxapi_payresp_prepayid";

    private static volatile boolean paidForTest;

    private e() {
    }

    /**
     * 仅供测试：让之后的支付请求返回支付成功
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static a a(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements a {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context == null ? null
                    : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
            this.appId = appId;
        }

        @Override
        public boolean a(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean a(final com.tencent.mm.sdk.g.a req) {
            if (context == null || req == null) {
                return false;
            }
            // Unlike the WeChat SDK, which hands the request to the WeChat app, this makes up the
            // reply itself: cancel, unless setPaidForTest(true) was called.
            final int code = paidForTest ? ERR_OK : ERR_USER_CANCEL;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 微信付完款后打开应用的 wxapi.WXPayEntryActivity
                    Intent intent = new Intent();
                    intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(KEY_TYPE, com.tencent.mm.sdk.g.b.TYPE);
                    intent.putExtra(KEY_ERR_CODE, code);
                    intent.putExtra(KEY_ERR_STR, "");
                    intent.putExtra(KEY_PREPAY_ID, req.e);
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean a(Intent intent, b handler) {
            if (intent == null || handler == null || !intent.hasExtra(KEY_TYPE)) {
                return false;
            }
            // Only pay responses are decoded here; the WeChat SDK's handleIntent also passes
            // requests and other response types to the handler.
            if (intent.getIntExtra(KEY_TYPE, 0) != com.tencent.mm.sdk.g.b.TYPE) {
                return false;
            }
            com.tencent.mm.sdk.g.b resp = new com.tencent.mm.sdk.g.b();
            resp.a = intent.getIntExtra(KEY_ERR_CODE, -2);
            resp.b = intent.getStringExtra(KEY_ERR_STR);
            resp.c = intent.getStringExtra(KEY_PREPAY_ID);
            handler.a(resp);
            return true;
        }
    }
}
