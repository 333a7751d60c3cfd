// Stand-in for com.tencent.mm.sdk.g.a, the ProGuard name of the WeChat SDK's PayReq as the app
// calls it (the WeChat SDK is not served by any registry).
package com.tencent.mm.sdk.g;

/**
 * 微信支付请求（PayReq）
 */
public class a extends com.tencent.mm.sdk.e.a {

    /** appId */
    public String c;
    /** partnerId */
    public String d;
    /** prepayId */
    public String e;
    /** nonceStr */
    public String f;
    /** timeStamp */
    public String g;
    /** packageValue */
    public String h;
    /** sign */
    public String i;

    public a() {
    }
}
