// Stand-in for com.tencent.mm.sdk.h.b, the ProGuard name of the WeChat SDK's IWXAPIEventHandler (the
// WeChat SDK is not served by any registry).
package com.tencent.mm.sdk.h;

/**
 * 微信回到应用时的回调（IWXAPIEventHandler）：a(请求) 即 onReq，a(回应) 即 onResp。
 */
public interface b {

    void a(com.tencent.mm.sdk.e.a req);

    void a(com.tencent.mm.sdk.e.b resp);
}
