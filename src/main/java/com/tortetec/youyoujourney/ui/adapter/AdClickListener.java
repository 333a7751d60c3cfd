/*
 * Handles taps on a banner ad in LocalListAdapter's list. It looks up the tapped entry in
 * adapter.adList by position and branches on the entry's numeric type. Type 2 opens the entry's
 * msgurl in BaseH5WebActivity, and type 1 opens UserDetailActivity for adapter.currentItem. Any
 * other type does nothing.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.OnRecycleItemClickListener;

class AdClickListener implements OnRecycleItemClickListener {

    final LocalListAdapter adapter;

    AdClickListener(LocalListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int i) {

        // The position must be a valid index into adapter.adList, and the list is read at click
        // time, so the lookup sees whatever the adapter holds at that moment.
        DdrAdBean.DatasEntity.AdlistEntity adlistEntity = adapter.adList.get(i);

        String msgurl = adlistEntity.msgurl;

        switch (CommonUtils.parseIntSafe(adlistEntity.type)) {

            case 2:

                // A null or empty msgurl skips the launch, because the web page needs a URL to
                // load.
                if (!TextUtils.isEmpty(msgurl)) {
                    Intent intent3 = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
                    intent3.putExtra("msgUrl", msgurl);
                    intent3.putExtra("title", adlistEntity.title);
                    AppUtils.startIntentSafely(intent3);
                }

                break;
            case 1:
                // This branch uses the adapter's currentItem user, not any field of the ad entry,
                // and starts the activity from the clicked view's context.
                Intent intent2 = new Intent(view.getContext(), UserDetailActivity.class);
                intent2.putExtra("uid", adapter.currentItem.uid);
                intent2.putExtra("username", adapter.currentItem.username);
                view.getContext().startActivity(intent2);
                break;
        }
    }
}
