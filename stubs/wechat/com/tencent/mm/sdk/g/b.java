// Stand-in for com.tencent.mm.sdk.g.b, the ProGuard name of the WeChat SDK's PayResp (the WeChat SDK is
// not served by any registry).
package com.tencent.mm.sdk.g;

/**
 * 微信支付的回应（PayResp）：c 为 prepayId；类型为 5（COMMAND_PAY_BY_WX）。
 */
public class b extends com.tencent.mm.sdk.e.b {

    /** COMMAND_PAY_BY_WX */
    public static final int TYPE = 5;

    /** prepayId */
    public String c;

    @Override
    public int a() {
        return TYPE;
    }
}
