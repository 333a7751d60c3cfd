// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (the SDK is not served by any registry).
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * QZone 的分享参数
     */
    public static class ShareParams extends Platform.ShareParams {
    }
}
