/*
 * Routes a tap on a HomeAdapter ad entry to a screen chosen by the entry's numeric type, with
 * msgurl as the payload. Types 3 and 1 both open ProductDetailActivity with msgurl as the pid;
 * they differ only in the type extra, "2" versus "1". Type 2 opens msgurl in BaseH5WebActivity
 * with the loadJS flag set. An empty msgurl, or any other type, starts nothing.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.OnRecycleItemClickListener;

class AdItemClickListener implements OnRecycleItemClickListener {

    final HomeAdapter adapter;

    AdItemClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int i) {

        DdrAdBean.DatasEntity.AdlistEntity adlistEntity = adapter.adList.get(i);

        String msgurl = adlistEntity.msgurl;


        // Every branch needs msgurl, so this one check guards all of them.
        if (!TextUtils.isEmpty(msgurl)) {

            switch (CommonUtils.parseIntSafe(adlistEntity.type)) {


                case 3:
                    // All launches here go through the application context and
                    // AppUtils.startIntentSafely, not the clicked view's context.
                    Intent intent2 = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
                    intent2.putExtra("pid", msgurl);
                    intent2.putExtra("type", "2");
                    AppUtils.startIntentSafely(intent2);
                    break;

                case 1:
                    Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
                    intent.putExtra("pid", msgurl);
                    intent.putExtra("type", "1");
                    AppUtils.startIntentSafely(intent);
                    break;
                case 2://webview
                    Intent intent3 = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
                    intent3.putExtra("msgUrl", msgurl);
                    intent3.putExtra("title", adlistEntity.title);
                    intent3.putExtra("loadJS", true);
                    AppUtils.startIntentSafely(intent3);
                    break;
            }

        }
    }
}
