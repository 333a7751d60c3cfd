/*
 * Builds a full-screen share popup and sends the chosen content to a social platform through
 * ShareSDK. Callers first set content with setShareContent, may set a result listener, and then
 * call show or open, which inflates the layout and wires the helper listeners. A grid tap reaches
 * shareTo, which copies the stored shareParams into a fresh per-platform parameter set and calls
 * share on the platform object. The background and cancel listeners only dismiss the popup.
 */
package com.tortetec.youyoujourney.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 该类负责设置和执行分享。
 */
public class SharePopupWindow extends PopupWindow {

    private Context context;

    /**
     * Filled by setShareContent and null until that method receives non-null content. Every share
     * method reads it, so content must be set before a grid item is tapped.
     */
    private Platform.ShareParams shareParams;
    private LoadingDialog dialog;
    /**
     * Receives ShareSDK result callbacks. The named share methods attach it even when it is null,
     * while the fallback branch attaches it only when it is set.
     */
    private PlatformActionListener listener;

    public TextView cancelView;

    public LinearLayout contentLayout;

    public SharePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Positions 0 to 3 come from ShareGridAdapter, though higher positions are accepted here too.
     * Each named case builds its own parameters from shareParams.
     */
    void shareTo(int position) {
        //0-微信 1-朋友圈 2-微博 3-QQ 4-Qzone 5-短信
        switch (position) {
            case 0:
                prepareShare();
                shareToWechat();
                break;
            case 1:
                prepareShare();
                shareToWechatMoments();
                break;
            case 2:
                prepareShare();
                shareToSinaWeibo();
                break;
            case 3:
                prepareShare();
                shareToQQ();
                break;
            case 4:
                prepareShare();
                shareToQZone();
                break;
            // Other positions look up the platform by name (for example, 5 gives ShortMessage) and
            // share shareParams unchanged instead of a per-platform copy.
            default:
                String name = getPlatformName(position);
                Platform platform = ShareSDK.getPlatform(context, name);
                if (listener != null)
                    platform.setPlatformActionListener(listener);
                platform.share(shareParams);
                break;
        }
    }

    /**
     * Maps a position to a ShareSDK platform name; positions outside 0 to 5 keep the initial
     * value.
     */
    private String getPlatformName(int position) {
        String name = "";
        switch (position) {
            case 0:
                name = "Wechat";
                break;
            case 1:
                name = "WechatMoments";
                break;
            case 2:
                name = "SinaWeibo";
                break;
            case 3:
                name = "QQ";
                break;
            case 4:
                name = "QZone";
                break;
            case 5:
                name = "ShortMessage";
                break;
            default:
                break;
        }
        return name;
    }

    private void prepareShare() {
    }

    /**
     * QZone and QQ both get a webpage share in which the title also serves as the site name, and
     * the URL serves as the title link, the link and the site URL.
     */
    private void shareToQZone() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());

        Platform qzone = ShareSDK.getPlatform(context, "QZone");
        qzone.setPlatformActionListener(listener);
        qzone.share(sp);
    }

    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        Platform qq = ShareSDK.getPlatform(context, "QQ");
        qq.setPlatformActionListener(listener);
        qq.share(sp);
    }

    /**
     * WeChat and Moments use the same webpage fields as QQ but without a site name or site URL,
     * and they resolve the platform through the SDK's NAME constant.
     */
    private void shareToWechat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(sp);
    }

    private void shareToWechatMoments() {
        Platform.ShareParams wmp = new Platform.ShareParams();
        wmp.setShareType(Platform.SHARE_WEBPAGE);
        wmp.setTitle(shareParams.getTitle());
        wmp.setTitleUrl(shareParams.getUrl());
        wmp.setUrl(shareParams.getUrl());
        wmp.setText(shareParams.getText());
        wmp.setImageUrl(shareParams.getImageUrl());
        Platform wechatMoments = ShareSDK.getPlatform(context, WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(wmp);
    }

    private void shareToSinaWeibo() {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The body text is one of two fixed sentences that embed the title, chosen by whether the
        // URL contains personalCenter, so the URL must be non-null here.
        if (shareParams.getUrl().contains("personalCenter")) {
            sp.setText("我在@朋游App 发现了一个条不错的“鱼”「" + shareParams.getTitle() + "」，想旅行的朋友快来找他吧");
        } else {
            sp.setText("我在@朋游App 发现了一个不错的产品「" + shareParams.getTitle() + "」，想旅行的朋友快来感受一下吧");
        }
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setUrl(shareParams.getUrl());
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        Platform sinaWeibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(listener);
        sinaWeibo.share(sp);
    }

    /**
     * Delegates to show().
     */
    public void open() {
        show();
    }

    /**
     * Inflates a fresh layout on each call, attaches a new adapter and new listeners, and sizes
     * the window to the whole screen. The public cancelView and contentLayout fields are refreshed
     * from this layout.
     */
    public void show() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.sharedialog, null);
        GridView gridView = (GridView) view.findViewById(R.id.gv_share);
        ShareGridAdapter adapter = new ShareGridAdapter(context);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.shareDialogLayout);
        gridView.setAdapter(adapter);
        cancelView = (TextView) view.findViewById(R.id.shareCancel);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content_sharePop);
        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new CancelClickListener(this));

        // The root layout fills the window, so taps that no child handles land here and close the
        // popup.
        layout.setOnClickListener(new BackgroundClickListener(this));

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.sharePopupwindow);
        // ARGB colour with alpha 0x66, giving a translucent black dim behind the content.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        gridView.setOnItemClickListener(new ShareItemClickListener(this, this));

    }

    /**
     * Only stored here; it is attached to the platform on the next shareTo call.
     */
    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies content into a webpage-type parameter set, taking text, URL and image URL as given.
     * Null content leaves any earlier parameters in place.
     */
    public void setShareContent(ShareContent shareContent) {
        if (shareContent != null) {
            shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            String title = shareContent.getTitle();
            // A null or empty title is replaced by a fixed default, so the share never carries a
            // blank title.
            if (TextUtils.isEmpty(title)) {
                shareParams.setTitle("朋游");
            } else {
                shareParams.setTitle(title);
            }
            shareParams.setText(shareContent.getText());
            shareParams.setUrl(shareContent.getUrl());
            shareParams.setImageUrl(shareContent.getImageUrl());
        }
    }

    /**
     * Null-checked, so the call does nothing when no loading dialog is assigned.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
