/*
 * Collects a text, up to MAX_IMAGE_COUNT local images, a tag, a place and a visibility choice,
 * then hands the upload to a background service and returns at once. Image picking runs from
 * afterAllRightGranted to the selector activity, then through onActivityResult into refreshImages,
 * which queues messages on TodayImageHandler to rebuild the thumbnail row. Click handling and the
 * helper tasks share this activity's fields: imagePaths, whoCanSee, locationCode and locationName
 * are what publish and buildTempEntity read. The published flag makes the publish work run at most
 * once per page.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.PublishDataBean;
import com.tortetec.youyoujourney.service.PublishTodayService;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.ActionPopup;
import com.tortetec.youyoujourney.widget.dialog.input.TagDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布今日旅图：文字、最多 9 张图片、标签、地点、谁可以看。
 * 点「发布」后由 PublishTodayService 在后台压缩上传，结果以 "com.tortetec.youyoujourney.publishtoday" 广播；
 * 本页立即带回一条临时旅图（travelentity）与发布数据（databean_list）给调用方。
 * 从产品页进入时带 isProduct / prodinfo，发布时附上产品 pid。
 */
public class JourneyTodayActivity extends BasePresenterActivity implements View.OnClickListener {

    /** 图片选择请求码 */
    private static final int REQUEST_PICK_IMAGE = 1;
    /** 最多图片数 */
    private static final int MAX_IMAGE_COUNT = 9;

    /**
     * Indexed by whoCanSee; onActivityResult resets any out-of-range value to 0, and publish
     * reports index 0 as is_public.
     */
    private String[] whoCanSeeOptions = {"公开", "私密", "朋友可见", "粉丝可见"};

    /**
     * These package-private fields, together with imagePaths, progressDialog and whoCanSee, can be
     * read by the helper classes that are constructed with this activity.
     */
    View rootView;
    LinearLayout imageContainer;
    TextView tagText;
    private TextView locationText;
    private TextView whoCanSeeText;
    private EditText contentEdit;
    private PublicHeadLayout headLayout;

    /** 已选图片的本地路径，与 imageContainer 中的缩略图一一对应 */
    List<String> imagePaths = new ArrayList<String>();
    Dialog progressDialog;
    int whoCanSee = 0;

    private boolean isProduct;
    private JourneyDetailBean.DatasEntity.ProdinfoEntity prodInfo;
    /**
     * locationCode and locationName stay empty until a place is picked, and publish sends them as
     * they are.
     */
    private String locationCode = "";
    private String locationName = "";
    private TodayImageHandler imageHandler;
    private ActionPopup exitPopup;
    private TagDialog tagDialog;
    /**
     * Guards against a second tap on the publish button starting a second upload.
     */
    private boolean published = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_journey_today;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so this page supplies no view for the inherited loading, empty and error
        // states.
        return null;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        isProduct = intent.getBooleanExtra("isProduct", false);
        // This is null when the extra is missing; every later use checks isProduct && prodInfo !=
        // null first.
        prodInfo = (JourneyDetailBean.DatasEntity.ProdinfoEntity) intent.getSerializableExtra("prodinfo");
    }

    @Override
    protected void initViewsAndEvents() {
        rootView = findViewById(R.id.today_root);
        headLayout = (PublicHeadLayout) findViewById(R.id.today_head);
        contentEdit = (EditText) findViewById(R.id.today_content_edit);
        imageContainer = (LinearLayout) findViewById(R.id.today_image_container);
        tagText = (TextView) findViewById(R.id.today_tag_text);
        locationText = (TextView) findViewById(R.id.today_location_text);
        whoCanSeeText = (TextView) findViewById(R.id.today_who_can_see_text);

        headLayout.setTitle("发布旅图");
        headLayout.leftIcon.setVisibility(View.VISIBLE);
        headLayout.leftIcon.setOnClickListener(this);
        headLayout.rightButton.setVisibility(View.VISIBLE);
        headLayout.rightButton.setText("发布");
        headLayout.rightButton.setOnClickListener(this);

        findViewById(R.id.today_tag_layout).setOnClickListener(this);
        findViewById(R.id.today_location_layout).setOnClickListener(this);
        findViewById(R.id.today_who_can_see_layout).setOnClickListener(this);
        // The root also gets this listener, so a tap outside the fields hides the keyboard.
        rootView.setOnClickListener(this);

        // 每次进入都清空上次选择的地点
        SharedPrefs.putStringPref("user_publish_to_day_location_num", "");
        whoCanSeeText.setText(whoCanSeeOptions[whoCanSee]);
        if (isProduct && prodInfo != null) {
            tagText.setText(prodInfo.productname);
        }
        imageHandler = new TodayImageHandler(this);
        addAddImageButton();
    }

    /**
     * 追加「添加图片」按钮（普通 ImageView，带 tag "item_add"，遍历 MyImageView 的循环会跳过它）
     */
    final void addAddImageButton() {
        ImageView button = new ImageView(this);
        button.setTag("item_add");
        button.setScaleType(ImageView.ScaleType.FIT_XY);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.photo01));
        drawable.addState(new int[]{}, getResources().getDrawable(R.drawable.photo));
        button.setImageDrawable(drawable);
        // The size is 78 dp converted to pixels, but the margins on the next line are raw pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(78), AppUtils.dpToPx(78));
        params.setMargins(9, 5, 9, 15);
        imageContainer.addView(button, params);
        button.setOnClickListener(new TodayHideKeyboardClickListener(this));
    }

    /**
     * 选图前检查存储与相机权限，授予后回调 afterAllRightGranted
     */
    final void checkStoragePermission() {
        checkReadExternalAndCameraPermission();
    }

    @Override
    protected void afterAllRightGranted(int requestCode) {
        // Only request code 152 opens the selector; other granted requests do nothing here.
        if (requestCode == 152) {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            // 多选模式，带上已选图片，返回完整的选择结果
            intent.putExtra("select_count_mode", 1);
            // Passes a copy, so the selector works on its own list; its result later replaces
            // imagePaths wholesale.
            intent.putStringArrayListExtra("default_list", new ArrayList<String>(imagePaths));
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    final void startActivityForResultAndFinish(Intent intent, boolean finishSelf, int requestCode) {
        enterActivityForResult(intent, finishSelf, requestCode);
    }

    /**
     * 按 imagePaths 重建缩略图：0 清空，1 逐张添加，2 结束并补上添加按钮
     */
    private void refreshImages() {
        progressDialog = DialogUtils.createMessageProgressDialog(this, "图片加载中，请稍后...");
        progressDialog.show();
        // Messages to one handler are delivered in send order, so the clear runs first. For
        // example, three paths queue 0, then 1 with arg1 0, 1 and 2 and the path as obj, then 2.
        imageHandler.sendEmptyMessage(0);
        for (int i = 0; i < imagePaths.size(); i++) {
            Message msg = imageHandler.obtainMessage(1, i, 0, imagePaths.get(i));
            imageHandler.sendMessage(msg);
        }
        imageHandler.sendEmptyMessage(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    // A null list leaves both imagePaths and the thumbnails untouched.
                    if (result != null) {
                        // Clearing first drops deselected images; extra entries are cut, so 11
                        // results keep only the first 9.
                        imagePaths.clear();
                        for (int i = 0; i < result.size() && i < MAX_IMAGE_COUNT; i++) {
                            imagePaths.add(result.get(i));
                        }
                        refreshImages();
                    }
                }
                break;
            // 选择地点
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    locationCode = data.getStringExtra("ans_code");
                    locationName = data.getStringExtra("ans_name");
                    // A null code is stored in the preference as empty, while locationCode itself
                    // stays null and publish sends it that way.
                    SharedPrefs.putStringPref("user_publish_to_day_location_num", locationCode == null ? "" : locationCode);
                    locationText.setText(locationName);
                }
                break;
            // 谁可以看：UserWhoCanSeeActivity 以 RESULT_CANCELED 返回，只看 data
            case 4:
                // With no data, whoCanSee keeps its previous value; 0 is used only when the extra
                // is absent.
                if (data != null) {
                    whoCanSee = data.getIntExtra("who_can_see", 0);
                }
                // For example, a returned 7 with four options falls back to option 0 instead of
                // causing an index error.
                if (whoCanSee < 0 || whoCanSee >= whoCanSeeOptions.length) {
                    whoCanSee = 0;
                }
                whoCanSeeText.setText(whoCanSeeOptions[whoCanSee]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The header icon and button are matched by reference, before the switch on view ids.
        if (v == headLayout.leftIcon) {
            confirmExit();
        } else if (v == headLayout.rightButton) {
            publish();
        } else {
            switch (v.getId()) {
                case R.id.today_tag_layout:
                    CommonUtils.hideSoftKeyboard(this, rootView);
                    // The tag case posts its task and opens the dialog at once; location and
                    // visibility wait 200 ms after hiding the keyboard before their tasks run.
                    AppUtils.getMainHandler().post(new TodayTagEmptyTask(this));
                    showTagDialog();
                    break;
                case R.id.today_location_layout:
                    CommonUtils.hideSoftKeyboard(this, rootView);
                    AppUtils.getMainHandler().postDelayed(new TodayOpenChooseProvinceTask(this), 200);
                    break;
                case R.id.today_who_can_see_layout:
                    CommonUtils.hideSoftKeyboard(this, rootView);
                    AppUtils.getMainHandler().postDelayed(new TodayOpenWhoCanSeeTask(this), 200);
                    break;
                case R.id.today_root:
                    CommonUtils.hideSoftKeyboard(this, rootView);
                    AppUtils.getMainHandler().post(new TodayRootEmptyTask(this));
                    break;
                default:
                    break;
            }
        }
    }

    private void showTagDialog() {
        // The dialog and its listener are built once and reused; each showing first loads the
        // current tag text.
        if (tagDialog == null) {
            tagDialog = new TagDialog(this);
            tagDialog.setListener(new TodayTextResultListener(this));
        }
        tagDialog.setTagNames(tagText.getText().toString());
        tagDialog.show();
    }

    /**
     * 至少一张图片才能发布；上传交给 PublishTodayService，本页带回临时数据后关闭
     */
    private void publish() {
        if (published) {
            return;
        }
        if (imagePaths.size() == 0) {
            showToast("亲，总得上传点照片吧");
            return;
        }
        CommonUtils.hideSoftKeyboard(this, rootView);
        // Set only after the image check, so an attempt rejected for having no images can be
        // retried.
        published = true;
        String content = contentEdit.getText().toString();
        String label = tagText.getText().toString();

        PublishDataBean dataBean = new PublishDataBean();
        // Marks the bean with this page's simple class name.
        dataBean.mTag = JourneyTodayActivity.class.getSimpleName();
        dataBean.content = content;
        // A copy, so later changes to imagePaths do not reach the bean given to the service and to
        // the caller.
        dataBean.imageList = new ArrayList<String>(imagePaths);
        dataBean.label = label;
        dataBean.descName = locationName;
        dataBean.descCode = locationCode;
        dataBean.whoCanSee = whoCanSee;

        Intent service = new Intent(this, PublishTodayService.class);
        service.putExtra("databean_list", dataBean);
        service.putExtra("databean_content", content);
        // Visibility goes to the service as a string here but as an int inside dataBean.
        service.putExtra("databean_whocansee", String.valueOf(whoCanSee));
        service.putExtra("databean_tag", label);
        service.putExtra("pid", isProduct && prodInfo != null ? prodInfo.pid : "");
        startService(service);

        Intent data = new Intent();
        data.putExtra("databean_list", dataBean);
        // is_public is true only for option index 0.
        data.putExtra("is_public", whoCanSee == 0);
        data.putExtra("travelentity", buildTempEntity(content, label));
        // The result is set before finish so the caller receives it; the started service keeps
        // uploading after this page closes.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 上传完成前在列表顶部展示的临时旅图，图片为本地路径
     */
    private JourneyPhotoBean.DatasEntity.TravellistEntity buildTempEntity(String content, String label) {
        JourneyPhotoBean.DatasEntity.TravellistEntity entity = new JourneyPhotoBean.DatasEntity.TravellistEntity();
        // User fields come from saved preferences and default to empty strings when a preference
        // is missing.
        entity.uid = SharedPrefs.getStringPref("userid", "");
        entity.pid = isProduct && prodInfo != null ? prodInfo.pid : "";
        // The entry has no server id yet, and its counters and follow or like flags start at "0".
        entity.travelid = "";
        entity.label = label;
        entity.position = locationName;
        entity.postcontent = content;
        // Passes seconds, not milliseconds, to formatTimestamp.
        entity.creationdate = CommonUtils.formatTimestamp(System.currentTimeMillis() / 1000L);
        entity.commentnum = "0";
        entity.zannum = "0";
        // Matches the loop below; for example, three paths give "3" and three PhotosEntity items.
        entity.photocount = String.valueOf(imagePaths.size());
        entity.cur_user_follow = "0";
        entity.cur_user_zan = "0";
        JourneyPhotoBean.DatasEntity.TravellistEntity.UserinfoEntity userinfo = new JourneyPhotoBean.DatasEntity.TravellistEntity.UserinfoEntity();
        userinfo.uid = entity.uid;
        userinfo.username = SharedPrefs.getStringPref("user_username", "");
        userinfo.photo = SharedPrefs.getStringPref("user_photo", "");
        entity.userinfo = userinfo;
        entity.photos = new ArrayList<JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity>();
        for (String path : imagePaths) {
            JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity photo = new JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity();
            photo.photo = path;
            entity.photos.add(photo);
        }
        return entity;
    }

    /**
     * 已填写内容时先确认，否则直接退出
     */
    private void confirmExit() {
        // Any image or any non-empty text triggers the prompt; a tag or place alone does not.
        if (imagePaths.size() > 0 || !TextUtils.isEmpty(contentEdit.getText().toString())) {
            if (exitPopup == null) {
                exitPopup = new ActionPopup(this);
            }
            // initView and setListener run on every showing, including when the popup is reused;
            // the listener also receives the popup.
            exitPopup.initView();
            exitPopup.setListener(new TodayExitDialogListener(this, exitPopup));
            exitPopup.setTitle(Html.fromHtml("您的旅图未发布完成，您要退出么？"));
            exitPopup.getConfirmView().setText("退出");
            exitPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the header back icon, so it also asks before leaving
        // when there is work on the page.
        confirmExit();
    }
}
