/*
 * Confirmation screen shown after a payment, with one of two messages chosen by the "isService"
 * extra. Every exit it handles (header back view, confirm button, hardware Back) starts
 * MainActivity and finishes this screen. onCreate must run initHeader before bindListeners, since
 * bindListeners uses headLayout.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

/**
 * 支付成功页面
 */
public class PaySuccessfulActivity extends Activity implements View.OnClickListener {

    private TextView tipText;
    private TextView messageText;
    private Button confirmButton;
    private PublicHeadLayout headLayout;
    /**
     * Read from the "isService" extra, false when missing; it selects the message text.
     */
    private boolean isService; //是否为服务订单

    private void bindViews() {
        tipText = (TextView)findViewById(R.id.tip_tv);
        messageText = (TextView)findViewById(R.id.message_tv);
        confirmButton = (Button)findViewById(R.id.confirm_btn);
    }

    private void showMessage() {
        String message;
        if (isService) {
            message = "\u3000\u3000您的订单已经支付成功啦！待鱼确认订单后，会及时在消息中心通知您。";
        }
        else {
            message = "\u3000\u3000您的订单已经支付成功啦！出行前一天小朋会在消息中心通知您，带着愉快的心情出去浪吧！";
            // Only the non-service message view gets LinkMovementMethod, which lets tapped link
            // spans in its text respond.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        messageText.setText(message);
    }

    private void bindListeners() {
        headLayout.backView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initHeader() {
        headLayout = (PublicHeadLayout)findViewById(R.id.rl_private_title);
        headLayout.setTitle("");
        // INVISIBLE keeps the back view's space in the header while hiding it.
        headLayout.backView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.confirm_btn:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_successful);
        isService = getIntent().getBooleanExtra("isService", false);
        // Assigns headLayout, which bindListeners dereferences, so this call must come first.
        initHeader();
        bindViews();
        bindListeners();
        showMessage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity instead of returning to the payment screen, and returning true
        // stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
