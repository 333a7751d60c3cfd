// Stand-in for com.alipay.e.a.a.b.a.a, the ProGuard name of the Alipay SDK's internal Base64 as
// uitls/SharedPrefs calls it; hands on to the app's own uitls/crypto/Base64.
package com.alipay.e.a.a.b.a;

import com.tortetec.youyoujourney.uitls.crypto.Base64;

/**
 * Base64：a(byte[]) 编码，a(String) 解码
 */
public final class a {

    public static String a(byte[] data) {
        return Base64.encode(data);
    }

    public static byte[] a(String data) {
        return Base64.decode(data);
    }
}
