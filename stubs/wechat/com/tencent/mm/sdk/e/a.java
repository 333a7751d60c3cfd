// Stand-in for com.tencent.mm.sdk.e.a, the ProGuard name of the WeChat SDK's BaseReq (the WeChat SDK is
// not served by any registry).
package com.tencent.mm.sdk.e;

/**
 * 请求的基类（BaseReq）
 */
public abstract class a {
}
