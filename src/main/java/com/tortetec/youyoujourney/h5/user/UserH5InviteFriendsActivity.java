/*
 * Lets the user share an invite link to four social platforms when the page script sends schema
 * types 200 to 203. Each share method first makes sure shareParams is built, then copies its
 * values into a fresh per-platform parameter object, registers this activity as the listener and
 * starts the share. The listener callbacks turn the outcome into a message code (0 success, -1
 * error, -2 cancel). They send that code through UIHandler to handleMessage, which shows the
 * matching toast.
 */
package com.tortetec.youyoujourney.h5.user;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONObject;

public class UserH5InviteFriendsActivity extends BaseH5WebActivity implements Handler.Callback, PlatformActionListener {
    /**
     * Built lazily by initShareParams on the first share and reused for every later share in this
     * activity, so the greeting and invite link keep the user values read at that moment.
     */
    private Platform.ShareParams shareParams;

    /**
     * 初始化分享参数
     */
    private void initShareParams() {

        if (shareParams == null) {
            shareParams = new Platform.ShareParams();
            shareParams.setShareType(4);
            shareParams.setImageUrl("https://www.travelapp.example/app_logo.png");
            shareParams.setTitle(Html.fromHtml("乐行-有故事的旅行").toString());
            shareParams.setText("Hi,我是" + getValue("user_username") + "，和我一起体验乐行吧....");
            // The auth query value is the md5 of the same action and uid pair that goes into the
            // link, computed from the stored user id.
            String auth = CommonUtils.md5("action=user_user_invite&uid=" + getValue("userid"));
            String inviteUrl = "http://www.travelapp.example/index.h5.php?action=user_user_invite&uid=" + getValue("userid") + "&auth=" + auth;
            shareParams.setUrl(inviteUrl);
        }
    }

    //QQ分享图文链接
    private void shareWithQQ() {
        initShareParams();
        // A new parameter object per share leaves the cached shareParams untouched; QQ and Weibo
        // also get a site name and site URL, which the two WeChat paths leave unset.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
        sp.setUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        Platform qzone = ShareSDK.getPlatform(this, "QQ");
        qzone.setPlatformActionListener(this); // 设置分享事件回调
        qzone.share(sp);
    }

    //    微信好友分享图文链接
    private void shareWithWeChat() {
        initShareParams();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
        sp.setUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        Platform chat = ShareSDK.getPlatform(this, Wechat.NAME);
        chat.setPlatformActionListener(this); // 设置分享事件回调
        chat.share(sp);
    }

    //   微信朋友圈分享图文链接
    private void shareWithWeFriend() {
        initShareParams();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
        sp.setUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        Platform qzone = ShareSDK.getPlatform(this, WechatMoments.NAME);
        qzone.setPlatformActionListener(this); // 设置分享事件回调
        qzone.share(sp);
    }

    //新浪微博分享图文链接
    private void shareWithWeibo() {
        initShareParams();
        // Weibo uses its own ShareParams subclass, and its text is set from the title rather than
        // the greeting text used on the other platforms.
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setShareType(4);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
        sp.setUrl(shareParams.getUrl());
        sp.setText(shareParams.getTitle());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        weibo.setPlatformActionListener(this); // 设置分享事件回调
        weibo.share(sp);
    }

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) {
        // Schema types outside 200 to 203 fall through and do nothing.
        switch (schemaClassType) {
            case 200:
                shareWithWeChat();
                break;
            case 201:
                shareWithWeFriend();
                break;
            case 202:
                shareWithQQ();
                break;
            case 203:
                shareWithWeibo();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Maps the codes posted by the listener callbacks to toasts; any other what value shows
        // nothing, and the method returns false in every case.
        switch (msg.what) {
            case 0: {
                showToast("分享成功");
            }
            break;
            case -1: {
                showToast("分享失败,请稍候重试");
            }
            break;
            case -2: {
                showToast("分享取消了~~");
            }
            break;
        }
        return false;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        AppLog.debug("---platform---onCancel---" + platform + "----" + action);
        Message msg = Message.obtain();
        msg.what = -2;
        // The toast is raised from handleMessage via UIHandler instead of directly inside the
        // callback.
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        AppLog.debug("----platform--complete-" + platform + "-----" + action + "----" + hashMap);
        // Only actions 8 and 9 post the success code; a completion for any other action shows no
        // toast.
        if (action == 8 || action == 9) {
            Message msg = Message.obtain();
            msg.what = 0;
            UIHandler.sendMessage(msg, this);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        AppLog.debug("----platform--onError ---" + action + "----" + throwable);
        Message msg = Message.obtain();
        msg.what = -1;
        UIHandler.sendMessage(msg, this);
    }
}
