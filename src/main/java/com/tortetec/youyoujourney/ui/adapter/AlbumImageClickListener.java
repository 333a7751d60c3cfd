/*
 * Opens the full-size image viewer from an album thumbnail. On click, every album entry in the
 * adapter becomes an ImagePathBean that holds the tapped thumbnail's on-screen bounds and the full
 * image URL. The whole list and the tapped index then go to the viewer activity.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;

class AlbumImageClickListener implements View.OnClickListener {

    final UserAlbumAdapter adapter;
    final UserAlbumAdapter$AlbumViewHolder holder;
    final int position;

    AlbumImageClickListener(UserAlbumAdapter adapter, UserAlbumAdapter$AlbumViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ImagePathBean> list = new ArrayList<>();
        // One bean is built per adapter item, in adapter order, so the position extra indexes
        // straight into this list.
        for (MyAlbumBean.AlbumlistEntity bean : adapter.items) {
            ImagePathBean path = new ImagePathBean();
            // Every bean gets the bounds of the tapped holder's image, not the bounds of its own
            // cell, so all entries share one start rectangle.
            path.imageViewWidth = holder.iv_image.getWidth();
            path.imageViewHeight = holder.iv_image.getHeight();
            int[] location = new int[2];
            holder.iv_image.getLocationInWindow(location);
            path.imageViewX = location[0];
            //  放大动画的y轴坐标
            path.imageViewY = location[1] - CommonUtils.getStatusBarHeight(adapter.activity);
            // The URL is the server base plus the attachment path plus the photo path, with every
            // '_m.' replaced by '.'; for example, 'a_m.jpg' becomes 'a.jpg'.
            path.imagePath = ServerConfig.getBaseUrl() + "Data/attachment/user" + bean.photo.replace("_m.", ".");
            path.desc = bean.photoname;
            list.add(path);
        }

        Intent intent = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);
        intent.putExtra("imgurls", list);
        intent.putExtra("position", position);
        AppUtils.startIntentSafely(intent);

    }
}
