/*
 * Handles a tap on an advertisement row by reading the ad at the tapped position and opening
 * either the product detail screen or a web page, chosen by the ad's type. The position is used
 * directly as an index into adList, so it must follow the order of the list being displayed.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.OnRecycleItemClickListener;

import java.util.List;

/**广告点击事件*/
class AdClickListener implements OnRecycleItemClickListener {
    final UserLocalServiceActivity2 activity;
    final List adList;

    AdClickListener(UserLocalServiceActivity2 activity, List adList) {
        this.activity = activity;
        this.adList = adList;
    }

    @Override
    public void onItemClick(View view, int position) {
        DdrAdBean.DatasEntity.AdlistEntity item = (DdrAdBean.DatasEntity.AdlistEntity) adList.get(position);
        // Ads without msgurl open nothing, since every screen launched below takes msgurl as its
        // main extra.
        if (TextUtils.isEmpty(item.msgurl)) return;
        Intent intent;
        // Types 1 and 3 open product detail with msgurl as the product id, type 2 opens a web page
        // titled with the ad title, and other values do nothing.
        switch (CommonUtils.parseIntSafe(item.type)){
            case 1:
            case 3:
                intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
                intent.putExtra("pid", item.msgurl);
                // The detail screen gets its own code: ad type 1 is sent as "1" and ad type 3 as
                // "2".
                intent.putExtra("type", CommonUtils.parseIntSafe(item.type) == 1 ? "1" : "2");
                AppUtils.startIntentSafely(intent);
                break;
            case 2:
                intent = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
                intent.putExtra("msgUrl", item.msgurl);
                intent.putExtra("title", item.title);
                AppUtils.startIntentSafely(intent);
                break;
            default:
                break;
        }
    }
}
