// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform (the SDK is not served by any registry).
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * SinaWeibo 的分享参数
     */
    public static class ShareParams extends Platform.ShareParams {
    }
}
