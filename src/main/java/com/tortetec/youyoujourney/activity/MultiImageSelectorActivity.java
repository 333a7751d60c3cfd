/*
 * Hosts MultiImageSelectorFragment for picking photos and returns the chosen paths as the
 * "select_result" extra with RESULT_OK. onCreate copies its intent options into the fragment's
 * argument bundle and, in mode 1, starts from the "default_list" paths. The fragment reports
 * through the Callback methods: select and unselect edit the list and refresh the Done button,
 * while camera and single-select add one path and finish at once.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.fragment.MultiImageSelectorFragment;
import com.tortetec.youyoujourney.uitls.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择
 */
public class MultiImageSelectorActivity extends FragmentActivity implements MultiImageSelectorFragment.Callback {
    /**
     * In mode 1 this may be replaced in onCreate by the caller's "default_list".
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    private Button confirmButton;
    private int remoteCount; // 云端图片数量
    private boolean chooseAlbum = false;
    private int presentCount = 0;

    /**
     * 更新完成按钮
     */
    private void updateConfirmButton() {
        String buttonText = this.getString(R.string.action_done);
        // The count covers local picks plus remote images, against a fixed 9, e.g. 2 selected with
        // remoteCount 1 gives "(3/9)" after the done text.
        buttonText = String.format("%s(%d/%d)", new Object[] {buttonText, selectedImages.size() + remoteCount, 9});
        confirmButton.setText(buttonText);
    }

    /**
     * 拍照成功回调
     */
    @Override
    public void onCameraShot(File imageFile) {
        // A null file leaves the activity open with the selection unchanged.
        if (imageFile != null) {
            // notify system the image has change
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));

            Intent data = new Intent();
            // The new photo is appended to the selection already held, and the whole list is
            // returned.
            selectedImages.add(imageFile.getAbsolutePath());
            data.putStringArrayListExtra("select_result", selectedImages);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.multi_image_selector_default);
        Intent intent = getIntent();
        remoteCount = intent.getIntExtra("extra_remote_count", 0);
        // Mode defaults to 1, and only mode 1 loads the caller's earlier selection.
        int mode = intent.getIntExtra("select_count_mode", 1);
        boolean isShow = intent.getBooleanExtra("show_camera", true);
        if (mode == 1 && intent.hasExtra("default_list")) {
            //返回已选中的图片列表
            selectedImages = intent.getStringArrayListExtra("default_list");
        }
        chooseAlbum = intent.getBooleanExtra("choose_album", false);
        presentCount = intent.getIntExtra("present_count", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("extra_remote_count", remoteCount);
        bundle.putInt("select_count_mode", mode);
        bundle.putBoolean("show_camera", isShow);
        bundle.putStringArrayList("default_result", selectedImages);
        bundle.putBoolean("choose_album", chooseAlbum);
        bundle.putInt("present_count", presentCount);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();

        // 返回按钮
        findViewById(R.id.btn_back).setOnClickListener(new MultiImageCancelListener(this));
        // 完成按钮
        confirmButton = (Button)findViewById(R.id.commit);
        // The null check covers a "default_list" extra that holds no list.
        if (null != selectedImages && selectedImages.size() > 0) {
            updateConfirmButton();
            confirmButton.setEnabled(true);
        }
        else {
            confirmButton.setText(R.string.action_done);
            confirmButton.setEnabled(false);
        }
        confirmButton.setOnClickListener(new MultiImageConfirmListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        ImageLoader.getInstance().release();
    }

    /**
     * 图片选择回调
     */
    @Override
    public void onImageSelected(String path) {
        // A path already in the list is not added again.
        if (!selectedImages.contains(path)) {
            selectedImages.add(path);
        }
        if (selectedImages.size() > 0) {
            updateConfirmButton();
            if (!confirmButton.isEnabled()) {
                confirmButton.setEnabled(true);
            }
        }
    }

    /**
     * 图片反选回调
     */
    @Override
    public void onImageUnselected(String path) {
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
        }
        // The count label is refreshed first, then replaced with the plain done text and disabled
        // once nothing is left.
        updateConfirmButton();
        if (selectedImages.size() == 0) {
            confirmButton.setText(R.string.action_done);
            confirmButton.setEnabled(false);
        }
    }

    /**
     * 单选回调
     */
    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        // Appends to any existing selection and returns at once without waiting for the Done
        // button.
        selectedImages.add(path);
        data.putStringArrayListExtra("select_result", selectedImages);
        setResult(RESULT_OK, data);
        finish();
    }
}
