// Stand-in for com.tencent.mm.sdk.h.a, the ProGuard name of the WeChat SDK's IWXAPI as the app
// calls it (the WeChat SDK is not served by any registry).
package com.tencent.mm.sdk.h;

/**
 * 微信接口（IWXAPI）
 */
public interface a {

    /**
     * registerApp：注册应用的 appId
     */
    boolean a(String appId);

    /**
     * sendReq：发送支付请求
     */
    boolean a(com.tencent.mm.sdk.g.a req);

    /**
     * handleIntent：把微信回到应用时带来的 Intent 解成回应，交给 handler；不是微信的 Intent 时返回 false
     */
    boolean a(android.content.Intent intent, b handler);
}
