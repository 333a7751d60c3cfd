// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (bundled WeChat message; not served by any registry).
package cn.sharesdk.wechat.utils;

/**
 * 微信消息，mediaObject 为具体内容
 */
public class WXMediaMessage {

    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * 消息内容对象
     */
    public interface IMediaObject {
    }
}
