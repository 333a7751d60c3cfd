// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (the SDK is not served by any registry).
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * WechatMoments 的分享参数
     */
    public static class ShareParams extends Platform.ShareParams {
    }
}
