/*
 * Opens the tapped user avatar in a full-screen image viewer. It records the avatar view's size
 * and window position in an ImagePathBean together with the image URL, then starts
 * ShowBigImageActivity with a one-item list at position 0.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;

class UserAvatarClickListener implements View.OnClickListener
{
    final String imageSuffix;
    final UserDetailInfoActivity activity;

    UserAvatarClickListener(UserDetailInfoActivity activity, String imageSuffix)
    {
        super();
        this.activity = activity;
        this.imageSuffix = imageSuffix;
    }

    @Override
    public void onClick(View view)
    {
        ArrayList list = new ArrayList<>();
        ImagePathBean bean = new ImagePathBean();
        bean.imageViewWidth = this.activity.cvIcon.getWidth();
        bean.imageViewHeight = this.activity.cvIcon.getHeight();
        int[] location = new int[2];
        this.activity.cvIcon.getLocationInWindow(location);
        bean.imageViewX = location[0];
        // The y value is measured from below the status bar. For example, a window y of 300 with a
        // 60-pixel status bar gives 240.
        bean.imageViewY = (location[1] - CommonUtils.getStatusBarHeight(this.activity));
        // The path joins the server's user attachment base with the presenter's result for
        // imageSuffix.
        bean.imagePath = ("https://www.appserver.example/Data/attachment/user" + this.activity.presenter.buildImagePath(this.imageSuffix));
        list.add(bean);
        Intent intent = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);
        intent.putExtra("imgurls", list);
        intent.putExtra("position", 0);
        AppUtils.startIntentSafely(intent);
    }
}
