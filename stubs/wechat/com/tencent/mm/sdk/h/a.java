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
}
