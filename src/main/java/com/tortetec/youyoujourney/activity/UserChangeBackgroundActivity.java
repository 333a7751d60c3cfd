package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.images.AlbumActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Lets the user pick a new background picture from the album or take one with the camera. The
 * camera path saves the photo to a timestamped file under ServerConfig.imageDir, passes its path
 * to ClipPictureActivity, and closes once that returns RESULT_OK. The album path sets preference
 * flags and opens AlbumActivity. onResume then closes this screen when "picture_has_choose" is
 * set.
 */
public class UserChangeBackgroundActivity extends BaseActivity implements OnClickListener {
    @ViewInject(R.id.guide_tv_true_name)
    TextView nameView;
    @ViewInject(R.id.guide_tv_identify)
    TextView cameraButton;
    @ViewInject(R.id.head_layout)
    PublicHeadLayout headLayout;
    private DisplayMetrics metrics;
    /**
     * Saved and restored across recreation. Without it, a camera result arriving after the
     * activity was rebuilt would find it null, and request 5 would do nothing.
     */
    private Uri imageUri; //相机拍照文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_change_backgournd);
        ViewUtils.inject(this);
        initView();
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }


    private void initView() {
        metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        headLayout.backButton.setOnClickListener(this);
        nameView.setOnClickListener(this);

        cameraButton.setOnClickListener(this);
    }

    /*** 打开相机 */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The millisecond timestamp gives each photo its own file name.
        imageUri = Uri.parse("file://" + ServerConfig.imageDir + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                // save_user_icon is set to false before cropping, the same as on the album path.
                if (resultCode == RESULT_OK && imageUri != null) {//返回数据可能是null，照片保存在imageUri中。
                    PrefsUtils.putBoolean(AppContext.getContext(), "save_user_icon", false);
                    String path = imageUri.getPath();
                    Log.d("--UserChangeBackground", path);
                    Intent intent = new Intent(this, ClipPictureActivity.class);
                    intent.putExtra("imagePath", path);
                    // Request 7 is the crop step; its success also closes this screen.
                    startActivityForResult(intent, 7);
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_tv_true_name: //相册
                // Both flags are written before AlbumActivity opens.
                PrefsUtils.putBoolean(AppContext.getContext(), "save_picture", true);
                PrefsUtils.putBoolean(AppContext.getContext(), "save_user_icon", false);
                enterActivity(AlbumActivity.class, false);
                break;
            case R.id.guide_tv_identify: //相机
                openCamera();
                break;
            case R.id.head_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes this screen on return from the album once the flag is set. The flag is not
        // cleared here.
        if (PrefsUtils.getBoolean(AppContext.getContext(), "picture_has_choose", Boolean.valueOf(false))) {
            finish();
        }
    }
}
