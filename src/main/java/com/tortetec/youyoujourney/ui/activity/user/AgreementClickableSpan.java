/*
 * Makes part of the registration text clickable. A tap opens BaseH5WebActivity with a fixed title
 * and page address, and the span is drawn without an underline.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;

class AgreementClickableSpan extends ClickableSpan {

    final UserRegisterActivity activity;

    AgreementClickableSpan(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The register activity is both the intent's context and the caller of startActivity, and
        // the extras are keyed "title" and "msgUrl".
        Intent intent = new Intent(activity, BaseH5WebActivity.class);
        intent.putExtra("title", "朋游用户协议");
        intent.putExtra("msgUrl", "https://www.travelapp.example/join/agreement.html");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // super is not called, so ClickableSpan's default link colour is skipped along with its
        // underline.
        paint.setUnderlineText(false);
    }
}
