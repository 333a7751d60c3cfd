// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (the SDK is not served by any registry).
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * 第三方平台。分享与获取用户资料都在主线程把结果交给 PlatformActionListener：
 * 分享报告完成（ACTION_SHARE），showUser 报告平台用户（ACTION_USER_INFOR），用户信息写入 getDb()。
 */
public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public Context getContext() {
        return context;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        this.listener = l;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * The flag is stored but never read, so disabling SSO changes nothing here, unlike ShareSDK,
     * where it stops authorization going through the platform's client.
     */
    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    /**
     * removeCookie is ignored in this stub; ShareSDK also clears cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * 分享：内容交给平台后报告完成
     */
    public void share(ShareParams params) {
        final HashMap<String, Object> res = new HashMap<String, Object>();
        if (params != null) {
            res.put("title", params.getTitle());
            res.put("url", params.getUrl());
        }
        // Nothing is sent to a platform and completion is always reported, carrying only title and
        // url, while ShareSDK can also report errors or cancellation.
        postComplete(ACTION_SHARE, res);
    }

    /**
     * 获取用户资料：account 为 null 时取当前授权用户
     */
    public void showUser(String account) {
        // account is ignored and a fixed user is built from getName(), e.g. "QQ" gives id
        // "qq_openid_0001", whereas ShareSDK requests the user's data from the platform.
        String name = getName();
        String id = name.toLowerCase() + "_openid_0001";
        String nickname = name + "用户";
        String icon = "/Data/attachment/user/sharesdk_" + name.toLowerCase() + ".png";
        db.putUser(id, nickname, icon);
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", id);
        res.put("nickname", nickname);
        res.put("name", nickname);
        res.put("figureurl_qq_2", icon);
        res.put("headimgurl", icon);
        res.put("gender", "男");
        res.put("sex", "1");
        postComplete(ACTION_USER_INFOR, res);
    }

    private void postComplete(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l != null) {
                    l.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /**
     * 分享参数
     */
    public static class ShareParams {
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private String site;
        private String siteUrl;
        private int shareType;

        public ShareParams() {
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getSite() {
            return site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
