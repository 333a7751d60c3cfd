// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the SDK is not served by any registry).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享SDK入口：初始化、停止、按名称取平台
 */
public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        if (context != null) {
            // This stub only keeps the application context, while ShareSDK's own initSDK also
            // loads the app's ShareSDK configuration.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void stopSDK(Context context) {
        stopSDK();
    }

    public static void stopSDK() {
        // 平台对象由调用者持有，这里没有需要释放的连接
    }

    /**
     * 按平台名称（Wechat、WechatMoments、SinaWeibo、QQ、QZone）取平台，未知名称返回null
     */
    public static Platform getPlatform(Context context, String name) {
        if (context != null && appContext == null) {
            initSDK(context);
        }
        Context ctx = context != null ? context : appContext;
        if (Wechat.NAME.equals(name)) {
            return new Wechat(ctx);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(ctx);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(ctx);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(ctx);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(ctx);
        }
        return null;
    }
}
