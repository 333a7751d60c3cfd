/*
 * Receives requests that the WeChat client forwards to this app through the ShareSDK handler base
 * class. A get-message request just starts the app, and a show-message request displays the extra
 * info of an app-extend payload as a toast.
 */
package com.tortetec.youyoujourney.sharesdk.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    /**
     * 处理微信发出的向第三方应用请求app message
     * <p>
     * 在微信客户端中的聊天页面有“添加工具”，可以将本应用的图标添加到其中
     * 此后点击图标，下面会提示该应用的名称，即微信的第三方应用列表。
     * 这里直接启动本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // The launch intent belongs to this app's own package, so the app opens at its normal
        // entry activity.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    /**
     * 处理微信向第三方应用发起的消息
     * <p>
     * 此处用来接收从微信发送过来的消息，分享应用时可以不分享应用文件，
     * 而分享一段应用的自定义信息。接受方的微信客户端会通过这个方法，
     * 将这个信息发送回接收方手机上的本应用中，当作回调。
     * <p>
     * 这里只是将信息以Toast展示出来
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {

        // A null message, a null payload or any other payload type is ignored without feedback.
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
