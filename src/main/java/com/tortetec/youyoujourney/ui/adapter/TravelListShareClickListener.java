/*
 * Opens the share popup for one travel entry, filled with the entry's first photo, a fixed share
 * text, the post content as title and a page link built from the travel id.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;

class TravelListShareClickListener implements View.OnClickListener {
    final TravelListAdapter adapter;
    final TraverListInfoBean.DatasEntity.TravlelistEntity entity;

    TravelListShareClickListener(TravelListAdapter adapter, TraverListInfoBean.DatasEntity.TravlelistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Tapping an entry that has no travel id does nothing.
        if (!TextUtils.isEmpty(entity.travelid)) {
            // The popup is kept on the adapter, and the adapter itself receives the platform share
            // callbacks.
            adapter.loadingDialog = new SharePopupWindow(adapter.context);
            adapter.loadingDialog.setPlatformActionListener(adapter);
            ShareContent shareContent = new ShareContent();
            // entity.photos must hold at least one photo, since the first one is used as the share
            // image.
            shareContent.setImageUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + entity.photos.get(0).photo);
            shareContent.setText(adapter.context.getString(R.string.prefect_journey_share_content));
            shareContent.setTitle(entity.postcontent);
            shareContent.setUrl("https://www.travelsite.example/index.h5.php?Platformtype=H5&action=user_travel_view&travelid=" + entity.travelid);
            adapter.loadingDialog.setShareContent(shareContent);
            adapter.loadingDialog.show();
            // Anchored to the adapter's root view, at the bottom centre.
            adapter.loadingDialog.showAtLocation(adapter.rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
