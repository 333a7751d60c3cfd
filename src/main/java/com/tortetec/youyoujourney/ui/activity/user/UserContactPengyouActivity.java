/*
 * Contact screen that offers five ways to reach the service: WeChat and Weibo QR codes, a phone
 * call, an email and the website. onCreate binds the rows and recolours them. Each row's click is
 * routed by id through onClick to a helper that builds and starts an intent. The phone path is
 * split in two: the click only runs the call permission check, and the dial intent is started from
 * onPermissionGranted.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.view.MyRelativeItem;

/**
 * 联系我们
 */
public class UserContactPengyouActivity extends BaseActivity {

    @Bind(R.id.item_wechat)
    MyRelativeItem item_wechat;// 官方微信

    @Bind(R.id.item_weibo)
    MyRelativeItem item_weibo;// 官方微博

    @Bind(R.id.item_phone)
    MyRelativeItem item_phone;// 官方电话

    @Bind(R.id.item_email)
    MyRelativeItem item_email;// 官方邮箱

    @Bind(R.id.item_web)
    MyRelativeItem item_web;// 官方网站


    /**
     * Must run after ButterKnife.bind, because all five rows are null before that. The grey
     * #505050 is parsed once and applied to every row's content text.
     */
    private void setItemColors() {
        int color = Color.parseColor("#505050");

        item_email.setContentColor(color);
        item_wechat.setContentColor(color);
        item_web.setContentColor(color);
        item_phone.setContentColor(color);
        item_weibo.setContentColor(color);
    }

    /**
     * 显示二维码
     *
     * @param codeType 区分一微信二维码和微博二维码
     */
    private void showQrCode(int codeType) {
        Intent intent = new Intent(this, UserZCodingActivity.class);
        // Only -1 selects Weibo and adds the code_type extra. Any other value, such as the 1 used
        // for WeChat, takes the else branch and sends no code_type at all, only the title.
        if (-1 == codeType) {
            intent.putExtra("code_type", -1);
            intent.putExtra("titleName", "微博二维码");
        } else {
            intent.putExtra("titleName", "微信二维码");
        }

        startActivity(intent);
    }

    /**
     * 跳转到浏览器，打开官方网页
     */
    private void openWebsite() {
        // startActivity throws when no app can handle the view intent. Catching the error keeps
        // the screen open and shows a toast asking the user to check for a browser.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("http://www.service.example");
            intent.setData(content_url);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            showToast("打开网页失败，请检查您的手机上是否安装了浏览器！");
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // No dial happens here; the dial intent is started from onPermissionGranted.
        checkCallPermission();
    }

    /**
     * 发送邮件
     */
    private void sendEmail() {
        Uri uri = Uri.parse("mailto:kf@service.example");
        String[] email = {"kf@service.example"};
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the chooser lets
        // the user pick among them each time.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, email); // 抄送人
        intent.putExtra(Intent.EXTRA_SUBJECT, "这是邮件的主题部分"); // 主题
        intent.putExtra(Intent.EXTRA_TEXT, "这是邮件的正文部分"); // 正文
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. requestCode is not checked, so every call to this method opens the dialer.
        Uri uri = Uri.parse("tel:000-00000000");
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }

    @OnClick({R.id.back, R.id.item_wechat, R.id.item_weibo, R.id.item_phone, R.id.item_email, R.id.item_web})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_wechat:
                showQrCode(1);
                break;
            case R.id.item_weibo:
                showQrCode(-1);
                break;
            case R.id.item_phone:
                callPhone();
                break;
            case R.id.item_email:
                sendEmail();
                break;
            case R.id.item_web:
                openWebsite();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before setItemColors, which dereferences the bound rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contact_pengyou);
        ButterKnife.bind(this);
        setItemColors();
    }
}
