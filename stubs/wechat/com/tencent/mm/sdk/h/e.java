// Stand-in for com.tencent.mm.sdk.h.e, the ProGuard name of the WeChat SDK's WXAPIFactory as the
// app calls it (the WeChat SDK is not served by any registry).
package com.tencent.mm.sdk.h;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * WXAPIFactory：e.a(context, appId) 即 createWXAPI。
 * 没有微信客户端：支付请求的结果如同微信回到本应用的 wxapi.WXPayEntryActivity，
 * 以广播 "<包名>.wxapi.WXPayEntryActivity" 送回，repCode 默认为 -2（用户取消，未支付）；
 * 只有测试自己调用 setPaidForTest(true) 后才为 0（支付成功）。
 */
public final class e {

    /** PayResp.errCode：成功 */
    private static final int ERR_OK = 0;
    /** PayResp.errCode：用户取消 */
    private static final int ERR_USER_CANCEL = -2;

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
        public boolean a(com.tencent.mm.sdk.g.a req) {
            if (context == null || req == null) {
                return false;
            }
            final int code = paidForTest ? ERR_OK : ERR_USER_CANCEL;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("repCode", code);
                    context.sendBroadcast(intent);
                }
            });
            return true;
        }
    }
}
