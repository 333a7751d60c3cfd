/*
 * Routes a tap on an official message by its numeric acttype. Types 1 and 3 open product details
 * with msgurl as the product id. Type 2 opens msgurl in the H5 web page, titled with the
 * official-message string. An empty acttype, or any other number, does nothing.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class MessageActionClickListener implements View.OnClickListener {

    final ActivityMessageAdapter owner;
    final MyMessageBean.MsglistEntity entity;

    MessageActionClickListener(ActivityMessageAdapter owner, MyMessageBean.MsglistEntity entity){
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(entity.acttype)) {
            switch (CommonUtils.parseIntSafe(entity.acttype)) {
                case 1: //商品详情
                case 3: {
                    Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
                    intent.putExtra("pid", entity.msgurl);
                    // Example: acttype 1 sends type "1", and acttype 3 sends type "2".
                    intent.putExtra("type", CommonUtils.parseIntSafe(entity.acttype) == 1 ? "1" : "2");
                    AppUtils.startIntentSafely(intent);
                    break;
                }
                case 2: { //H5
                    Intent intent = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
                    intent.putExtra("msgUrl", entity.msgurl);
                    // The title string is read through the adapter's activity, so owner.activity
                    // must be set before any tap.
                    intent.putExtra("title", owner.activity.getString(R.string.message_official_title));
                    AppUtils.startIntentSafely(intent);
                    break;
                }
            }
        }
    }

}
