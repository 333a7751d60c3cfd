// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (not served by any registry).
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 微信回调的入口页面。微信客户端把请求放在 Intent 里：_wxapi_command_type 为 3（微信向应用要消息）时
 * 调 onGetMessageFromWXReq，为 4（微信把消息交给应用展示）时调 onShowMessageFromWXReq，应用自定义信息在
 * _wxappextendobject_extInfo。处理完或没有请求时关闭。
 */
public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_EXT_INFO = "_wxappextendobject_extInfo";
    public static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int command = intent != null ? intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) : 0;
        if (command == COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(new WXMediaMessage());
        } else if (command == COMMAND_SHOWMESSAGE_FROM_WX) {
            WXMediaMessage msg = new WXMediaMessage();
            // Only extInfo is carried over here; a real WeChat request can carry a full
            // WXMediaMessage with title, description and thumbnail, which this stub drops.
            if (intent.hasExtra(EXTRA_EXT_INFO)) {
                WXAppExtendObject obj = new WXAppExtendObject();
                obj.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
                msg.mediaObject = obj;
            }
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
