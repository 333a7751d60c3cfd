/*
 * Opens the share popup for one feed entry. It builds share content from the entry and stores the
 * new popup in the adapter's progressDialog field. Then it calls show() and also shows the popup
 * at the bottom center of the adapter's header view.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;

class TravelFeedShareClickListener implements View.OnClickListener {
    final TravelAdapter adapter;
    final JourneyPhotoBean.DatasEntity.TravellistEntity entity;
    TravelFeedShareClickListener(TravelAdapter adapter,JourneyPhotoBean.DatasEntity.TravellistEntity entity){
        this.adapter=adapter;
        this.entity=entity;
    }
    @Override
    public void onClick(View v) {
        //分享
        if(!TextUtils.isEmpty(entity.travelid)){
            adapter.progressDialog=new SharePopupWindow(adapter.context);
            ShareContent shareContent=new ShareContent();
            // Needs at least one photo; the first photo's path gets the server prefix.
            shareContent.setImageUrl(ServerConfig.getBaseUrl() + "Data/attachment/user"+entity.photos.get(0).photo);
            // The adapter's shareTitle becomes the text and the post content becomes the title.
            shareContent.setText(adapter.shareTitle);
            shareContent.setTitle(entity.postcontent);
            // travelid is appended as the last query parameter of a fixed page address.
            shareContent.setUrl("https://www.travel-host.example/index.h5.php?Platformtype=H5&action=user_travel_view&travelid="+entity.travelid);
            adapter.progressDialog.setShareContent(shareContent);
            adapter.progressDialog.show();
            adapter.progressDialog.showAtLocation(adapter.headerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
