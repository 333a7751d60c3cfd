// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (not served by any registry).
package cn.sharesdk.wechat.utils;

/**
 * 应用自定义信息
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;

    public WXAppExtendObject() {
    }
}
