/*
 * Lets the user put together a travel post from photos, a description, a location and a visibility
 * choice, then upload it and optionally share it. Selected photos live in the static
 * ImageSelection.selectedImages list, which the camera result, the share methods and the exit
 * checks all read, and finishPublish clears it. Tapping the right header button starts
 * UploadThread2 behind a non-cancelable dialog. handlePublishResult turns a server reply into
 * shareUrl and then shares to each checked platform. ShareSDK callbacks come back through this
 * class as PlatformActionListener and hand their work to the UI thread.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.images.ImageItem;
import com.tortetec.youyoujourney.images.ImageSelection;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.share.ContextHolder;
import com.tortetec.youyoujourney.view.MyImageView;
import com.tortetec.youyoujourney.view.MyRelativeItem;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishTodayActivity extends BaseActivity implements
        OnClickListener, PlatformActionListener {

    LinearLayout popupLayout;
    PopupWindow popupWindow = null;
    EditText descriptionEdit;
    private PublicHeadLayout headLayout;
    private MyRelativeItem locationItem;
    private MyRelativeItem whoCanSeeItem;
    int whoCanSeeIndex = 0;
    private String[] whoCanSeeOptions = {"公开", "私密", "朋友可见", "粉丝可见"};
    private CheckBox qzoneCheck;
    private CheckBox weiboCheck;
    private CheckBox wechatCheck;

    LinearLayout imageContainer;

    private ContextHolder shareHelper;
    private Platform.ShareParams shareParams;

    boolean published = false;

    private int screenWidth;
    private int screenHeight;

    HashMap<String, Boolean> flags = new HashMap<String, Boolean>();
    boolean busy = false;
    Dialog progressDialog = null;

    Handler handler = new PublishHandler(this);

    boolean requestSent = false;

    /**
     * Only the first call sends; requestSent is never cleared in this class, so later calls do
     * nothing for the life of the activity.
     */
    private void sendPublishRequest(RequestBuilder request) {
        if (!requestSent) {
            requestSent = true;
            request.send(new PublishRequestCallback(this));
        }
    }

    /**
     * A missing "datas" or "travelid" makes org.json throw JSONException, which is caught and
     * printed, so nothing is shared. On success the checked platforms are shared in the order
     * QZone, Weibo, WeChat.
     */
    private void handlePublishResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject datas = json.getJSONObject("datas");
            if (datas != null) {
                // shareUrl has to be set here before any share call, because every share method
                // passes it as both title URL and URL.
                shareUrl = "http://www.travelapp.example/action.do.php?Platformtype=H5&action=user_travel_view&travelid="
                        + datas.getString("travelid");
                if (qzoneCheck.isChecked()) {
                    shareToQzone();
                }
                if (weiboCheck.isChecked()) {
                    shareToWeibo();
                }
                if (wechatCheck.isChecked()) {
                    shareToWechat();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * whoCanSeeIndex must lie in 0..3 to index the four options; onActivityResult resets any other
     * value to 0.
     */
    private void updateWhoCanSeeText() {
        whoCanSeeItem.setValueText(whoCanSeeOptions[whoCanSeeIndex]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is started before any share call can happen and is stopped again in onDestroy.
        ShareSDK.initSDK(this);
        shareHelper = new ContextHolder(this);
        rootView = getLayoutInflater().inflate(R.layout.activity_issue_today,
                null);
        setContentView(rootView);
        // initViews has to run first: addImageButton needs imageContainer and updateWhoCanSeeText
        // needs whoCanSeeItem.
        initViews();
        addImageButton();
        updateWhoCanSeeText();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this activity, for example from the camera, opens a loading dialog and
        // starts an ImageLoadThread.
        showLoadingDialog();
    }

    View rootView;

    /**
     * Builds the photo-method popup and wires its buttons, binds the page views and header
     * buttons, records the screen size, and stores an empty location number.
     */
    private void initViews() {
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(
                R.layout.choose_photo_method_popup_window, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.popup_layout);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        // In Android's PopupWindow, an outside touch only dismisses the popup when a background
        // drawable is set, even an empty one. Together with focusable and outside-touchable, this
        // lets a tap outside close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view
                .findViewById(R.id.popup_parent);
        Button btn_take_photo = (Button) view
                .findViewById(R.id.btn_take_photo);
        Button btn_pick_photo = (Button) view
                .findViewById(R.id.btn_pick_photo);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        qzoneCheck = (CheckBox) findViewById(R.id.share_qzone);
        weiboCheck = (CheckBox) findViewById(R.id.share_weibo);
        wechatCheck = (CheckBox) findViewById(R.id.share_wechat);

        parent.setOnClickListener(new PopupOutsideClickListener(this));
        btn_take_photo.setOnClickListener(new TakePhotoClickListener(this));
        btn_pick_photo.setOnClickListener(new PickPhotoClickListener(this));
        btn_cancel.setOnClickListener(new CancelPopupClickListener(this));
        descriptionEdit = (EditText) findViewById(R.id.today_des_edit);
        descriptionEdit.setCursorVisible(true);
        headLayout = (PublicHeadLayout) findViewById(R.id.issue_head_layout);
        headLayout.backButton.setVisibility(View.VISIBLE);
        headLayout.leftButton.setVisibility(View.GONE);
        headLayout.rightButton.setVisibility(View.VISIBLE);
        headLayout.rightButton.setText("发布");
        headLayout.rightButton.setOnClickListener(this);
        headLayout.backButton.setOnClickListener(this);

        locationItem = (MyRelativeItem) findViewById(R.id.add_location);
        locationItem.setOnClickListener(this);
        whoCanSeeItem = (MyRelativeItem) findViewById(R.id.issue_who_can_see);
        whoCanSeeItem.setOnClickListener(this);

        imageContainer = (LinearLayout) findViewById(R.id.today_image_buttons);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Runs on every creation, so a location number stored earlier is overwritten with an empty
        // string.
        PrefsUtils.putString(AppContext.getContext(), "user_des_location_num", "");
    }

    /**
     * Appends an 80dp square add-photo button whose image switches to photo01 while pressed or
     * checked.
     */
    final void addImageButton() {
        ImageView button = new ImageView(this);
        button.setScaleType(ScaleType.FIT_XY);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.photo01));
        drawable.addState(new int[]{android.R.attr.state_checked},
                getResources().getDrawable(R.drawable.photo01));
        // StateListDrawable takes the first state that matches. The empty state set matches
        // everything, so it must be added last or the pressed image would never show.
        drawable.addState(new int[]{},
                getResources().getDrawable(R.drawable.photo));
        button.setBackgroundDrawable(drawable);
        LayoutParams params = new LayoutParams(AppContext.dpToPx(80),
                AppContext.dpToPx(80));
        // These margins are raw pixels, unlike the dp-converted size above.
        params.setMargins(9, 0, 9, 15);
        imageContainer.addView(button, params);
        button.setOnClickListener(new AddImageClickListener(this));
    }

    /**
     * Each call creates a fresh dialog and overwrites progressDialog, so any earlier dialog is no
     * longer referenced here.
     */
    final void showLoadingDialog() {
        progressDialog = DialogUtils.createLoadingBuilder(this, "图片加载中，请稍后...")
                .create();
        progressDialog.show();
        new ImageLoadThread(this).start();
    }

    final void clearImageAnimations() {
        // Only MyImageView children are touched; the add button is a plain ImageView and is
        // skipped.
        for (int i = 0; i < imageContainer.getChildCount(); i++) {
            View v = imageContainer.getChildAt(i);
            if (v != null && v instanceof MyImageView) {
                ((MyImageView) v).clearAnimation();
            }
        }
    }

    final void finishPublish() {
        ImageSelection.clear();
        // Returns RESULT_OK only when published is true; otherwise -200 is returned.
        setResult(published ? RESULT_OK : -200);
        finish();
    }

    private void confirmExit() {
        // Asks for confirmation only when at least one photo is selected; with none the screen
        // closes at once.
        if (ImageSelection.selectedImages.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示").setMessage("您的旅图未发布完成，您要退出么？")
                    .setPositiveButton("是", new ExitConfirmListener(this))
                    .setNegativeButton("否", null).show();
        } else {
            finishPublish();
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        for (int i = 0; i < imageContainer.getChildCount(); i++) {
            View v = imageContainer.getChildAt(i);
            if (v != null && v instanceof MyImageView) {
                MyImageView imageView = (MyImageView) v;
                if (imageView.isShaking()) {
                    imageView.setShaking(false);
                    imageView.getDeleteView().setVisibility(View.GONE);
                    imageView.clearAnimation();
                    handled = true;
                }
            }
        }
        if (!handled) {
            confirmExit();
        }
    }

    boolean uploadStarted = false;

    private void startUpload() {
        // The guard and the non-cancelable dialog keep repeated taps or Back from starting a
        // second upload.
        if (!uploadStarted) {
            uploadStarted = true;
            progressDialog = DialogUtils.createLoadingBuilder(this, "上传操作中，请稍后...").create();
            progressDialog.setCancelable(false);
            progressDialog.show();
            new UploadThread2(this).start();
        }
    }

    final void showPublishFailed() {
        ToastUtils.showToast(this, "抱歉，旅图发布失败，请稍后重试");
    }

    private String shareUrl;

    /**
     * The request codes 2 and 4 used here match the cases handled in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131624177:
                finishPublish();
                break;
            case R.id.add_location:
                enterActivityForResult(UserChooseDestProvinceActivity.class, false, 2);
                break;
            case R.id.issue_who_can_see:
                Intent intent = new Intent(this, UserWhoCanSeeActivity.class);
                intent.putExtra("who_can_see", whoCanSeeIndex);
                enterActivityForResult(intent, false, 4);
                break;
            case R.id.header_right_button2:
                // Publishing needs at least one photo, so an empty selection shows a toast and
                // stops before the keyboard is hidden or the upload starts.
                if (ImageSelection.selectedImages.size() == 0) {
                    ToastUtils.showToast(this, "亲，总得上传点照片吧");
                    return;
                }
                DateUtil.hideSoftInput(this, rootView);
                startUpload();
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new file name from the current milliseconds and stores it in cameraUri,
     * so onActivityResult can read the photo path for request code 1.
     */
    public void openCamera() {
        cameraUri = Uri.parse("file://" + StorageUtils.getImageDir() + "/"
                + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * The initializer gives cameraUri a value even before openCamera runs.
     */
    private Uri cameraUri = Uri.parse("file://" + StorageUtils.getImageDir() + "/"
            + System.currentTimeMillis() + ".jpg");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: // 相机
                // A photo is added only while fewer than 9 are selected. For example, 8 selected
                // becomes 9, and with 9 already selected the new photo is dropped.
                if (ImageSelection.selectedImages.size() < 9 && resultCode == RESULT_OK
                        && cameraUri != null) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImagePath(cameraUri.getPath());
                    ImageSelection.selectedImages.add(imageItem);
                }
                break;
            case 2: // 选择地点
                // -1 equals RESULT_OK. The chosen place is read from preferences, not from the
                // result intent.
                if (resultCode == -1) {
                    String deslocation = PrefsUtils.getString(this, "user_des_location_str", "");
                    locationItem.setValueText(deslocation);
                }
                break;
            case 4: // 谁可以看
                // A null intent resets the choice to index 0, and an out-of-range value such as 7
                // is also forced to 0.
                if (data == null) {
                    whoCanSeeIndex = 0;
                } else {
                    whoCanSeeIndex = data.getIntExtra("who_can_see", 0);
                }
                if (whoCanSeeIndex < 0 || whoCanSeeIndex >= whoCanSeeOptions.length) {
                    whoCanSeeIndex = 0;
                }
                whoCanSeeItem.setValueText(whoCanSeeOptions[whoCanSeeIndex]);
                break;
            default:
                break;
        }
    }

    /**
     * ShareSDK may call back on another thread, so UI work is posted with runOnUiThread.
     */
    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        runOnUiThread(new ShareCompleteRunnable(this));
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        runOnUiThread(new ShareErrorRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    /**
     * Uses the first selected photo, or the app icon bitmap when none is selected. Unlike WeChat
     * and Weibo, QZone gets the fixed text as its text and the user's description as its title.
     */
    public void shareToQzone() {
        shareParams = new QZone.ShareParams();
        if (ImageSelection.selectedImages.size() > 0) {
            String imageFile = ImageSelection.selectedImages.get(0).getImagePath();
            shareParams.setImagePath(imageFile);
        } else {
            Bitmap bm = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.icon);
            shareParams.setImageData(bm);
        }
        shareParams.setText("朋游-有故事的旅行");
        shareParams.setTitle(descriptionEdit.getText().toString());
        shareParams.setTitleUrl(shareUrl);
        shareParams.setUrl(shareUrl);
        shareParams.setSite("朋游");
        shareParams.setSiteUrl("www.maker.example");

        Platform qzone = ShareSDK.getPlatform(this, "QZone");
        qzone.setPlatformActionListener(this);
        qzone.share(shareParams);
    }

    /**
     * Same image fallback as QZone, but the description becomes the text and the fixed string
     * becomes the title.
     */
    public void shareToWechat() {
        shareParams = new WechatMoments.ShareParams();
        shareParams.setShareType(4);
        if (ImageSelection.selectedImages.size() > 0) {
            String imageFile = ImageSelection.selectedImages.get(0).getImagePath();
            shareParams.setImagePath(imageFile);
        } else {
            Bitmap bm = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.icon);
            shareParams.setImageData(bm);
        }
        shareParams.setText(descriptionEdit.getText().toString());
        shareParams.setTitle("朋游-有故事的旅行");
        shareParams.setTitleUrl(shareUrl);
        shareParams.setUrl(shareUrl);
        shareParams.setSite("朋游");
        shareParams.setSiteUrl("www.maker.example");

        Platform wechat = ShareSDK.getPlatform(this, WechatMoments.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(shareParams);
    }

    /**
     * Builds the same fields as the WeChat share but sends them to the Weibo platform, with this
     * activity as listener.
     */
    public void shareToWeibo() {
        shareParams = new SinaWeibo.ShareParams();
        if (ImageSelection.selectedImages.size() > 0) {
            String imageFile = ImageSelection.selectedImages.get(0).getImagePath();
            shareParams.setImagePath(imageFile);
        } else {
            Bitmap bm = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.icon);
            shareParams.setImageData(bm);
        }
        shareParams.setText(descriptionEdit.getText().toString());
        shareParams.setTitle("朋游-有故事的旅行");
        shareParams.setTitleUrl(shareUrl);
        shareParams.setUrl(shareUrl);
        shareParams.setSite("朋游");
        shareParams.setSiteUrl("www.maker.example");

        Platform wechat = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(shareParams);
    }
}
