// Stand-in for com.tencent.mm.sdk.e.b, the ProGuard name of the WeChat SDK's BaseResp (the WeChat SDK is
// not served by any registry).
package com.tencent.mm.sdk.e;

/**
 * 回应的基类（BaseResp）：a 为 errCode（0 成功，-1 错误，-2 用户取消），b 为 errStr；a() 即 getType。
 */
public abstract class b {

    /** errCode */
    public int a;
    /** errStr */
    public String b;

    /**
     * getType：回应的命令类型
     */
    public abstract int a();
}
