/*
 * Drives a profile form that serves a first application, a re-application and an edit of an
 * existing profile, then sends the form as a multipart upload. initViewsAndEvents resets the form,
 * shows any stored avatar, picks edit or apply mode from stored user values and asks the presenter
 * for the saved profile; populateForm, reached through setDataFromRemoteSource, fills the fields
 * from it. A photo slot runs the picker (request 100), then the crop (104), then handleCropResult,
 * while pickTarget remembers which slot started the chain. Service areas live in the static
 * selectedAreas set. trySubmit validates, builds text and file parts and calls the presenter,
 * whose callbacks clear the isSubmitting guard.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.LocalPersonClass;
import com.tortetec.youyoujourney.presenter.user.LocalPersonPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.ui.activity.example.UserFishExampleActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.PublishItemLayoutForTextView;
import com.tortetec.youyoujourney.widget.AreaSelectListener;
import com.tortetec.youyoujourney.widget.OnIndexChangeListener;
import com.tortetec.youyoujourney.widget.PhotoChooseItemView;
import com.tortetec.youyoujourney.widget.RecordResultListener;
import com.tortetec.youyoujourney.widget.VoiceRecordDialog;
import com.tortetec.youyoujourney.widget.ViewContainerLayout;
import com.tortetec.youyoujourney.widget.dialog.input.TagDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改我的资料页面 兼容成为鱼，重新注册，正常编辑3种场景
 */
public class UserToBeLocalActivity extends BasePresenterActivity
        implements OnIndexChangeListener, AreaSelectListener, RecordResultListener {

    @Bind(R.id.title)
    public PublicHeadLayout title;
    @Bind(R.id.pub_real_name)
    public PublishItemLayout pub_real_name;
    @Bind(R.id.pub_sex)
    public CustomTextItemView pub_sex;
    @Bind(R.id.pub_phone)
    public PublishItemLayout pub_phone;
    @Bind(R.id.ll_choose_location)
    public LinearLayout ll_choose_location;
    @Bind(R.id.pub_career)
    public PublishItemLayout pub_career;
    @Bind(R.id.pub_weixin_id)
    public PublishItemLayout pub_weixin_id;
    @Bind(R.id.pub_person_introduce)
    public PublishItemLayoutForTextView pub_person_introduce;
    @Bind(R.id.llTag)
    public LinearLayout llTag;
    @Bind(R.id.tvTag)
    public TextView tvTag;
    @Bind(R.id.mLocationContainer)
    public ViewContainerLayout mLocationContainer;

    @Bind(R.id.btn_commit)
    public Button btn_commit;
    @Bind(R.id.btn_commit_publish)
    public Button btn_commit_publish;
    @Bind(R.id.mChooseItemView)
    PhotoChooseItemView mChooseItemView;// 身份证或者学生证
    @Bind(R.id.mChooseUserHeadIcon)
    PhotoChooseItemView mChooseUserHeadIcon;
    /**
     * Despite the name this is the ScrollView: it is the loading target, the anchor for hiding the
     * keyboard and the parent that error jumps scroll within.
     */
    @Bind(R.id.parent_linear_layout)
    public ScrollView parent_linear_layout;
    /**
     * 是否选择了新的身份证照片
     */
    private boolean hasIdentityImage = false;

    /**
     * 是否有设置头像
     */
    private boolean hasHeadIcon = false;
    /**
     * 是否是新成为鱼 或者 待成为鱼用户
     */
    private boolean isNewApplicant = true;

    // 是否是修改资料模式
    private boolean isEditMode = false;

    /**
     * Used only in edit mode to grey out the name and sex, which cannot be changed there.
     */
    private static final int grayColor = Color.parseColor("#a6a6a6");
    @Bind(R.id.mAddRecordItem)
    PublishItemLayoutForTextView mAddRecordItem;

    /**
     * Set as soon as a picked image is sent to crop, so hasAnyInput treats the form as touched
     * even if the crop is later cancelled or fails.
     */
    private String cropFileName;
    // 头像和正面照
    private String identityImagePath;
    /**
     * May hold the stored user_photo value from loadUserPhoto rather than a local file; only
     * hasHeadIcon marks it as a new local crop to upload.
     */
    private String headIconPath;
    /**
     * Holds either a local file from onRecordSaved or a server URL built in populateForm;
     * buildUploadParts attaches it only when StorageUtils.isFilePathExists accepts it.
     */
    private String recordPath;

    private LocalPersonPresenter presenter;
    // 记录选择的头像和身份证
    private int pickTarget;

    /**
     * Set only when a loaded profile has a non-zero status; hasChangesSinceLoad compares the
     * current fields against it and treats null as changed.
     */
    private LocalPersonClass personInfo;

    /**
     * Static, so it outlives the activity and is shared between instances; resetForm clears it on
     * start. Insertion order decides which area becomes desti, desti1 or desti2 in submitProfile,
     * although onAreasSelected can replace it with a set of any kind.
     */
    public static HashSet<AreaBean> selectedAreas = new LinkedHashSet<>();
    /**
     * Indexes line up with selectedSexIndex; submitProfile maps the shown text back to "1" for the
     * first option and "0" for anything else.
     */
    public static String[] sexOptions = new String[]{"男", "女"};
    // 录音时长
    private long recordDuration;

    @Bind(R.id.mIconBottomLine)
    View mIconBottomLine;

    /**
     * Chosen by which button started the submit, and read in handleSubmitResult to decide between
     * a confirmation dialog and moving on to publishing.
     */
    private boolean publishAfterSave;

    private VoiceRecordDialog audioRecorder;

    private TagDialog tagDialog;
    /**
     * Blocks a second request while one is in flight; the presenter's success and error callbacks
     * both reset it.
     */
    private boolean isSubmitting = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_to_be_local;
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_linear_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // resetForm runs first because it sets placeholders on both photo slots, which
        // loadUserPhoto may then replace with the stored avatar; setupViewState must run before
        // any code reads isEditMode or the presenter.
        resetForm();
        loadUserPhoto();
        setupViewState();
        registerRxEvents();
    }

    /**
     * The editor opened here gets the input type and the current text; its answer returns to
     * onActivityResult under the given request code with a "result" extra.
     */
    private void startExampleForResult(int type, int result, String oldData) {
        Intent addIntent = new Intent(this, UserFishExampleActivity.class);
        addIntent.putExtra("input_type", type);
        addIntent.putExtra("old_signature", oldData);
        startActivityForResult(addIntent, result);

    }

    private void handleCropResult(Intent data) {
        // Turns the crop output into a file path; pickTarget 2 means the head icon slot, and any
        // other value is treated as the identity slot.
        final Uri resultUri = UCrop.getOutput(data);
        String newPath = StorageUtils.getPathFromUri(UserToBeLocalActivity.this, resultUri);
        AppLog.debug("---------the cropImagePath----------------->>" + newPath);
        // On a missing crop file only a toast is shown; neither image path nor any flag changes.
        if (!StorageUtils.fileExists(newPath)) {
            showToast(R.string.crop_image_error);
        } else {
            if (pickTarget == 2) {
                headIconPath = newPath;
                File file = new File(headIconPath);
                // The flag is set only when the file exists; a failed check clears the path and
                // the check mark but does not reset hasHeadIcon.
                if (file.exists()) {
                    hasHeadIcon = true;
                    ImageLoader2.loadImageWithPlaceholder(UserToBeLocalActivity.this, headIconPath, mChooseUserHeadIcon.getImageView(), R.drawable.ic_image_loading_placeholder);
                    mChooseUserHeadIcon.showCheck();
                } else {
                    headIconPath = null;
                    mChooseUserHeadIcon.hideCheck();
                }
            } else {
                identityImagePath = newPath;
                File file = new File(identityImagePath);
                if (file.exists()) {
                    hasIdentityImage = true;
                    ImageLoader2.loadImageWithPlaceholder(UserToBeLocalActivity.this, identityImagePath, mChooseItemView.getImageView(), R.drawable.ic_image_loading_placeholder);
                    mChooseItemView.showCheck();
                } else {
                    identityImagePath = null;
                    mChooseItemView.hideCheck();
                }
            }
        }
    }

    private void scrollToView(View v) {
        parent_linear_layout.post(new ScrollToViewRunnable(this, v));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are 5 for sex (extra "user_name"), 100 for the picker, 104 for the crop
        // and 300 for the introduction editor; cancelled results and other codes are ignored.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String sex = data.getStringExtra("user_name");
                pub_sex.valueText.setText(sex);
            }

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 选择完图片 ,开始裁剪
                ArrayList<String> cachePaths = data.getStringArrayListExtra("select_result");
                if (cachePaths != null && cachePaths.size() > 0) {
                    // The timestamp makes each crop output name unique, so a second crop for the
                    // same slot does not overwrite the first file; the prefix shows which slot it
                    // belongs to.
                    if (pickTarget == 1) {
                        //身份证或者学生证
                        cropFileName = "identity_" + System.currentTimeMillis() + "_user_change_fish_path.jpeg";
                    } else {
                        //头像
                        cropFileName = "icon_" + System.currentTimeMillis() + "_user_change_fish_path.jpeg";
                    }
                    // Only the first path is used because openImagePicker limits the selection to
                    // one image.
                    File f = new File(cachePaths.get(0));
                    if (f.exists()) {
                        cropImage(cachePaths.get(0), cropFileName);
                    } else {
                        showToast(R.string.cant_find_pictures);
                    }


                }
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                handleCropResult(data);
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("result");
                pub_person_introduce.setContent(content);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A first-time applicant may leave only with an empty form; anyone with a loaded profile
        // may leave only with no changes. Otherwise a confirm dialog decides, and its listener is
        // handed this activity.
        if (canExit())
            super.onBackPressed();
        else
            DialogUtils.showConfirmDialog(this, "您的信息未提交，确定要退出吗？", new UserToBeLocalSaveListener(this));
    }

    final void deleteIdentityFile() {
        StorageUtils.deleteFilePath(identityImagePath);
    }

    private boolean canExit() {
        if (isNewApplicant) {
            return !hasAnyInput();
        } else {
            return !hasChangesSinceLoad();
        }
    }

    private boolean hasAnyInput() {
        // cropFileName counts as input because picking an image sets it before the crop has
        // finished.
        return pub_real_name.hasText() || pub_phone.hasText() || pub_career.hasText() ||
                pub_weixin_id.hasText() || pub_person_introduce.hasText() || !TextUtils.isEmpty(cropFileName) ||
                selectedAreas.size() > 0;
    }

    private boolean hasChangesSinceLoad() {
        // With no loaded profile the form always counts as changed, so going back always asks for
        // confirmation.
        if (personInfo == null || personInfo.datas == null) return true;
        // Phone is compared in its formatted form while the other text fields use raw text; sex,
        // tag, recording and head icon are not compared, so changing only these does not block
        // leaving.
        return !pub_real_name.getText().equals(personInfo.datas.turename)
                || !pub_phone.getFormattedText().equals(personInfo.datas.mobile)
                || !pub_career.getText().equals(personInfo.datas.career)
                || !pub_weixin_id.getText().equals(personInfo.datas.weixin)
                || !pub_person_introduce.getText().equals(personInfo.datas.introduction)
                || hasIdentityImage || !allDestinationsMatch(personInfo.datas.destiname, personInfo.datas.destiname1, personInfo.datas.destiname2);
    }

    @OnClick({R.id.btn_back, R.id.btn_commit, R.id.btn_commit_publish, R.id.pub_sex,
            R.id.pub_person_introduce, R.id.ll_choose_location, R.id.llTag, R.id.mAddRecordItem})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.llTag:
                // A fresh dialog is built on each tap, prefilled with the current tag text, in a
                // single column and without an add button; the listener is attached after show.
                tagDialog = new TagDialog(this);
                tagDialog.setTagNames(tvTag.getText().toString().trim());
                tagDialog.setShowAddButton(false);
                tagDialog.setSpanCount(1);
                tagDialog.show();
                tagDialog.setListener(new TagSelectCallback(this));
                break;
            case R.id.ll_choose_location:
                // The cap of three matches the three destination keys that submitProfile can send.
                if (selectedAreas.size() >= 3) {
                    showToast("服务地最多为3个！");
                    return;
                }
                CommonUtils.hideSoftKeyboard(this, parent_linear_layout);
                Intent amendIntent = new Intent(UserToBeLocalActivity.this,
                        UserChooseProvinceActivity.class);
                amendIntent.putExtra("choose_type", 4);
                startActivity(amendIntent);
                break;
            case R.id.btn_commit:
                // Both buttons submit the same way; only btn_commit_publish sets publishAfterSave,
                // so success moves on to choosing a publish type.
                publishAfterSave = false;
                trySubmit();
                break;
            case R.id.btn_commit_publish:
                publishAfterSave = true;
                CommonUtils.hideSoftKeyboard(this, parent_linear_layout);
                trySubmit();
                break;
            case R.id.pub_person_introduce:
                CommonUtils.hideSoftKeyboard(this, parent_linear_layout);
                startExampleForResult(2, 300,
                        pub_person_introduce.getText());

                break;
            case R.id.pub_sex:
                // Sex can be chosen only outside edit mode, matching populateForm, which makes
                // name and sex read-only when editing.
                if (!isEditMode) {
                    CommonUtils.hideSoftKeyboard(this, parent_linear_layout);
                    new AlertDialog.Builder(this)
                            .setTitle("性别选择")
                            .setSingleChoiceItems(sexOptions, selectedSexIndex, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectedSexIndex = which;
                                    pub_sex.valueText.setText(sexOptions[which]);
                                    dialog.dismiss();
                                }
                            }).show();

                }
                break;
            case R.id.mAddRecordItem:
                CommonUtils.hideSoftKeyboard(this, parent_linear_layout);
                toggleRecording();
                break;


        }
    }

    /**
     * With a known duration the existing path and length go to loadVoice; with no duration,
     * setVoiceSource is called instead. Both run after ensureRecorder has shown the dialog.
     */
    private void toggleRecording() {
        ensureRecorder();
        if (recordDuration > 0L) {
            audioRecorder.loadVoice(recordPath, recordDuration);
        } else {
            audioRecorder.setVoiceSource(recordPath, recordDuration);
        }
    }

    /**
     * One dialog instance is reused; every call shows it again and re-sets this activity as its
     * result listener.
     */
    private void ensureRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new VoiceRecordDialog();
        }
        audioRecorder.show(this);
        audioRecorder.setResultListener(this);
    }

    @Override
    public void onRecordSaved(String recordPath, long duration) {
        audioRecorder.dismiss();
        this.recordPath = recordPath;
        this.recordDuration = duration;
        // When the file is missing the label is cleared, but recordDuration keeps the new value
        // and is still sent as musiclen.
        if (StorageUtils.isFilePathExists(this.recordPath)) {
            mAddRecordItem.setContent("录音时间:" + CommonUtils.formatHms(recordDuration));
        } else {
            mAddRecordItem.setContent("");
        }
    }

    /**
     * An enter_type of -1 posts a close event before the area subscription is made.
     */
    private void registerRxEvents() {
        // 入口类型为-1时通知关闭H5页面
        if (getIntent().getIntExtra("enter_type", 0) == -1) {
            mRxManager.post("rx_manager_to_finish_h5_page", "");
        }

        // Area choices posted under this event key are handled by AreaSelectCallback, which is
        // handed this activity.
        mRxManager.on("rx_local_to_choose_service", new AreaSelectCallback(this));
    }

    final void saveLocalState() {
        // Deletes the file at identityImagePath, stores a new head icon as user_photo and notifies
        // listeners of that change. Outside edit mode it stores user_state "0", which
        // setupViewState later reads as apply mode.
        deleteIdentityFile();
        if (hasHeadIcon && !TextUtils.isEmpty(headIconPath)) {
            SharedPrefs.putStringPref("user_photo", headIconPath);
            mRxManager.post("rx_user_person_fragment", "");
        }
        if (!isEditMode) {
            SharedPrefs.putStringPref("user_state", "0");
        }
    }

    /**
     * 检查表单
     */
    public boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure, which shows a toast and
        // scrolls to the field; only the branches that reach a return true pass.
        if (TextUtils.isEmpty(pub_real_name.getText())) {
            showErrorResource(pub_real_name, R.string.error_fish_real_name);

        } else if (TextUtils.isEmpty(CommonUtils.removeSpaces(pub_phone.getText())) || !CommonUtils.removeSpaces(pub_phone.getText()).matches("1\\d{10}")) {
            // Reached when the phone, with spaces removed, is empty or is not 1 followed by ten
            // digits; for example, "132 1234 5678" becomes "13212345678" and passes.
            showErrorResource(pub_phone, R.string.error_fish_user_phone);

        } else if (TextUtils.isEmpty(pub_career.getText())) {
            showErrorResource(pub_career, R.string.error_fish_career);
        } else if (selectedAreas == null || selectedAreas.isEmpty()) {
            showErrorResource(ll_choose_location, R.string.error_fish_server_place);
        } else if (isNewApplicant) {
            // Only first-time applicants must have a head icon; the file-existence check applies
            // only when hasHeadIcon marks it as a local crop.
            if (TextUtils.isEmpty(headIconPath)) {
                showErrorResource(mChooseUserHeadIcon, R.string.error_fish_headicon_error);
            } else if (hasHeadIcon && !StorageUtils.isFilePathExists(headIconPath)) {
                showErrorResource(mChooseUserHeadIcon, R.string.error_fish_headicon_error);
            } else if (TextUtils.isEmpty(pub_person_introduce.getText())) {
                showErrorResource(pub_person_introduce, R.string.error_fish_person_introduce);
            } else if (TextUtils.isEmpty(identityImagePath) && isEditMode) {
                // The identity photo is required only in edit mode, the only mode in which
                // setupViewState shows its slot.
                showToast(R.string.error_fish_user_photo);

            } else if ((hasIdentityImage || isNewApplicant) && isEditMode) {
                // Inside this branch isNewApplicant is true, so the condition comes down to
                // isEditMode.
                File idImage = new File(identityImagePath);
                if (idImage == null || !idImage.exists()) {
                    showToast(R.string.error_fish_user_photo_exception);

                } else {
                    return true;
                }

            } else {
                return true;
            }
        } else {
            // Returning applicants skip the head icon checks but keep the same introduction and
            // identity photo rules.
            if (TextUtils.isEmpty(pub_person_introduce.getText())) {
                showErrorResource(pub_person_introduce, R.string.error_fish_person_introduce);
            } else if (TextUtils.isEmpty(identityImagePath) && isEditMode) {
                showToast(R.string.error_fish_user_photo);

            } else if ((hasIdentityImage || isNewApplicant) && isEditMode) {
                File idImage = new File(identityImagePath);
                if (idImage == null || !idImage.exists()) {
                    showToast(R.string.error_fish_user_photo_exception);

                } else {
                    return true;
                }

            } else {
                return true;
            }
        }
        // Every failing branch ends here, after its message has been shown.
        return false;
    }

    private void handleSubmitResult() {
        // The publish path saves local state at once and moves on; the plain submit shows a dialog
        // whose wording depends on the mode and whose listener is handed this activity.
        if (publishAfterSave) {
            saveLocalState();
            enterActivity(UserChoosePublishTypeActivity.class, true);
        } else {
            DialogUtils.showCallbackDialog(UserToBeLocalActivity.this, isEditMode ?
                            "您的资料已修改！" : "您的申请已经提交，我们将在一个工作日内审核您的资料！",
                    2, new UserToBeLocalOkListener(this));
        }
    }

    /**
     * True when the selection holds as many areas as were loaded and every selected area name
     * equals one of the three loaded names.
     */
    private boolean allDestinationsMatch(String n1, String n2, String n3) {
        // Counts loaded areas by id but matches selected areas by name; for example, desti and
        // desti1 set gives 2, so two selected areas named like the first two loaded names match,
        // while three selected areas do not.
        int loaded = (TextUtils.isEmpty(personInfo.datas.desti) ? 0 : 1)
                + (TextUtils.isEmpty(personInfo.datas.desti1) ? 0 : 1)
                + (TextUtils.isEmpty(personInfo.datas.desti2) ? 0 : 1);
        if (selectedAreas.size() != loaded) {
            return false;
        }
        for (AreaBean area : selectedAreas) {
            if (!area.areaName.equals(n1) && !area.areaName.equals(n2) && !area.areaName.equals(n3)) {
                return false;
            }
        }
        return true;
    }

    public void setupViewState() {
        // The presenter is created before the mode check so onDestroy can always clear it, even
        // when the check fails.
        presenter = new LocalPersonPresenter(this);
        // A userid with user_state 2 or 0 means apply mode; a userid with user_type 1 or
        // user_state 1 means edit mode. Anything else shows an error and returns before the
        // profile is requested.
        if (!TextUtils.isEmpty(getValue("userid"))
                && (CommonUtils.parseIntSafe(getValue("user_state")) == 2
                || CommonUtils.parseIntSafe(getValue("user_state")) == 0)) {
            isEditMode = false;

        } else if (!TextUtils.isEmpty(getValue("userid"))
                && (CommonUtils.parseIntSafe(getValue("user_type")) == 1
                || CommonUtils.parseIntSafe(getValue("user_state")) == 1)) {
            isEditMode = true;
        } else {
            showError(AppUtils.getStringRes(R.string.load_data_error), null);
            return;
        }
        title.setTitle(isEditMode ? "修改我的资料" : "成为鱼");
        btn_commit.setText(isEditMode ? "修改" : "提交审核");
        btn_commit_publish.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mChooseItemView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        pub_phone.input.setInputType(InputType.TYPE_CLASS_PHONE);
        // Thirteen characters leave room for the eleven digits that validateForm requires plus two
        // spaces, which removeSpaces strips before validation and submission.
        pub_phone.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        CommonUtils.bindTextWatcher(pub_phone.input, null);

        // Asks for the saved profile of the stored userid.
        presenter.bindAccount("guide_guide_getinfo", getValue("userid"));
    }

    public void resetForm() {
        pub_sex.titleText.setText("性别　　");
        pub_sex.valueText.setText("男");
        // Clears areas left in the static set by an earlier instance so they do not appear in this
        // form.
        selectedAreas.clear();
        mChooseUserHeadIcon.setImageResource2(R.drawable.ic_add_photo_placeholder);
        mChooseItemView.setImageResource2(R.drawable.ic_add_photo_placeholder);
        // These positions come back through onIndexSelected and onIndexDeselected, and become
        // pickTarget: 1 is the identity slot, 2 the head icon.
        mChooseItemView.setPosition(1);
        mChooseUserHeadIcon.setPosition(2);
    }

    private void showErrorResource(View v, int msgRes) {
        showErrorOnView(v, AppUtils.getStringRes(msgRes));
    }

    public void showErrorOnView(View v, String errorMsg) {
        showToast(errorMsg);
        // The toast is shown at once and the scroll is posted, so the jump happens after the toast
        // call returns.
        scrollToView(v);
    }

    private void cropImage(String sourcePath, String fileName) {

        // Crops the source into a cache file with the given name, with a square aspect ratio and
        // JPEG quality 60; the result returns under request 104 to handleCropResult.
        UCrop ucrop = UCrop.of(
                Uri.fromFile(new File(sourcePath)),
                Uri.fromFile(new File(StorageUtils.getCachePath(), fileName)));
        ucrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(60);
        ucrop.withOptions(options);
        ucrop.start(this, 104);
    }

    private void openImagePicker() {
        //打开相册
        Intent intent = new Intent(UserToBeLocalActivity.this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 1);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // The picker allows one image, with the camera offered; its answer returns under request
        // 100.
        startActivityForResult(intent, 100);

    }

    @Override
    public void onIndexSelected(int position) {
        // Position 1 is the identity slot and any other position is the head icon slot. An empty
        // path opens the picker; an existing path opens a full-size preview instead.
        pickTarget = position;
        CommonUtils.hideSoftKeyboard(this, parent_linear_layout);
        String target;
        if (position == 1) {
            target = identityImagePath;
        } else {
            target = headIconPath;
        }
        if (TextUtils.isEmpty(target)) {
            checkReadExternalAndCameraPermission();
        } else {
            ImagePathBean path = new ImagePathBean();
            path.imagePath = target;
            path.isLocalFile = false;
            ArrayList<ImagePathBean> paths = new ArrayList<>();
            paths.add(path);
            Intent toBigIntent = new Intent(UserToBeLocalActivity.this,
                    ShowBigImageActivity.class);
            toBigIntent.putExtra("imgurls", paths);
            startActivity(toBigIntent);
        }
    }

    @Override
    public void onIndexDeselected(int newPosition) {
        // Only the path and check mark are cleared; hasIdentityImage and hasHeadIcon keep their
        // values.
        if (newPosition == 1) {
            identityImagePath = null;
            mChooseItemView.hideCheck();
        } else {
            headIconPath = null;
            mChooseUserHeadIcon.hideCheck();
        }
    }

    public void loadUserPhoto() {
        // Registers this activity as listener for both photo slots and the area container before
        // any image is shown.
        mChooseItemView.setListener(this);
        mChooseUserHeadIcon.setListener(this);
        mLocationContainer.setListener(this);
        // The stored avatar is shown as a URL, and hasHeadIcon stays false, so it is not uploaded
        // again unless a new crop replaces it.
        headIconPath = getValue("user_photo");
        if (!TextUtils.isEmpty(headIconPath)) {
            ImageLoader2.loadUserAvatarUrl(headIconPath, mChooseUserHeadIcon.getImageView());
            mChooseUserHeadIcon.showCheck();
        }
    }

    @Override
    public void checkReadExternalAndCameraPermission() {
        // Permission handling opens the picker directly.
        openImagePicker();
    }

    @Override
    public void setDataFromRemoteSource(Object serverDate) {
        // The cast assumes the presenter delivers a LocalPersonClass here.
        LocalPersonClass info = (LocalPersonClass) serverDate;
        populateForm(info);
    }

    public void populateForm(LocalPersonClass info) {
        // Only a profile with data and a non-zero status fills the form; otherwise the user stays
        // a new applicant and keeps the empty form.
        if (info != null && info.datas != null
                && CommonUtils.parseIntSafe(info.status) != 0) {
            isNewApplicant = false;
            personInfo = info;

            pub_real_name.setInputText(info.datas.turename);
            // Sex "1" shows the first option and any other value the second, matching the reverse
            // mapping in submitProfile.
            pub_sex.valueText.setText("1".equals(info.datas.sex) ? "男" : "女");

            pub_phone.setInputText(info.datas.mobile);
            pub_weixin_id.setInputText(info.datas.weixin);
            pub_career.setInputText(info.datas.career);

            if (!TextUtils.isEmpty(info.datas.photo)) {
                String bigPhoto = ServerConfig.getBaseUrl() + "Data/attachment/user" + info.datas.photo;
                ImageLoader2.loadImageCrossFade(bigPhoto, mChooseItemView.getImageView());
                // identityImagePath becomes a server URL here while hasIdentityImage stays false,
                // so buildUploadParts does not resend this photo.
                identityImagePath = ServerConfig.getBaseUrl() + "Data/attachment/user" + info.datas.photo;
                mChooseItemView.showCheck();
            }

            pub_person_introduce.setContent(info.datas.introduction);
            tvTag.setText(info.datas.label);

            fillDestinations(info.datas);

            // The URL is built even when musicurl is empty; only the parsed duration decides
            // whether the label shows a length.
            recordPath = ServerConfig.getBaseUrl() + "Data/attachment/user" + info.datas.musicurl;
            recordDuration = CommonUtils.parseIntSafe(info.datas.voicelength);
            if (recordDuration > 0) {
                mAddRecordItem.setContent("录音时长:" + CommonUtils.formatHms(recordDuration));
            } else {
                mAddRecordItem.setContent("");
            }
            // 修改资料时姓名和性别不可修改
            if (isEditMode) {

                pub_real_name.setInputEnabled(false);
                pub_sex.hideArrow();
                pub_real_name.getInput().setTextColor(grayColor);
                pub_sex.valueText.setTextColor(grayColor);
                mChooseUserHeadIcon.setVisibility(View.GONE);
                mIconBottomLine.setVisibility(View.GONE);
            }
        }
    }

    private void fillDestinations(LocalPersonClass.DatasEntity datas) {
        // Slots are added in the fixed order desti, desti1, desti2, each skipped when its id is
        // empty, and the container then shows the whole set.
        addDestination(datas.destiname, datas.desti);
        addDestination(datas.destiname1, datas.desti1);
        addDestination(datas.destiname2, datas.desti2);
        mLocationContainer.setAreas(selectedAreas);

    }

    private void addDestination(String name, String id) {
        if (!TextUtils.isEmpty(id)) {
            AreaBean area = new AreaBean();
            area.areaName = name;
            area.areaCode = id;
            selectedAreas.add(area);
        }
    }

    public int selectedSexIndex = 0;

    public void trySubmit() {
        // Validation runs, and may show a message, even while a request is in flight; the flag is
        // set before the request so a second tap cannot send again.
        if (validateForm() && !isSubmitting) {
            isSubmitting = true;
            submitProfile();
        }
    }


    private void submitProfile() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getValue("userid"));
        params.put("turename", pub_real_name.getText());
        // Maps the shown sex text back to "1" or "0", the reverse of populateForm.
        params.put("sex", "男".equals(pub_sex.valueText.getText().toString()) ? "1" : "0");
        params.put("mobile", CommonUtils.removeSpaces(pub_phone.getText()));
        params.put("weixin", pub_weixin_id.getText());
        // Career is passed through CommonUtils.ellipsize with a limit of 15 before sending.
        params.put("career", CommonUtils.ellipsize(pub_career.getText(), 15));
        params.put("introduction", pub_person_introduce.getText());
        params.put("label", tvTag.getText().toString());
        params.put("brief", "");
        // Sent even when zero, for example when no recording exists.
        params.put("musiclen", String.valueOf(recordDuration));
        if (selectedAreas.size() > 0) {
            int dd = 0;
            for (AreaBean areaBean : selectedAreas) {
                // The first area goes under "desti", later ones under "desti1" and "desti2". For
                // example, two areas fill desti and desti1, and desti2 is sent empty so no older
                // third value remains.
                params.put("desti" + (dd == 0 ? "" : dd), areaBean.areaCode);
                dd++;
            }
            if (dd == 1) {
                params.put("desti1", "");
                params.put("desti2", "");
            } else if (dd == 2) {
                params.put("desti2", "");
            }
        }
        // Edit mode takes precedence; otherwise a first application registers and a returning
        // applicant re-registers.
        if (isEditMode) {
            params.put("action", "guide_guide_edit");
        } else if (isNewApplicant) {
            params.put("action", "guide_guide_regGuide");
        } else {
            params.put("action", "guide_guide_reReg");
        }
        // Text fields and files go to the presenter separately; its callbacks arrive in
        // showLoadingSuccess and showLoadingError.
        presenter.uploadFiles(CommonUtils.buildTextParts(params), buildUploadParts());
    }

    private Map<String, RequestBody> buildUploadParts() {
        Map<String, RequestBody> parts = new HashMap<>();
        if (StorageUtils.isFilePathExists(recordPath)) {
            File musicFile = new File(recordPath);
            final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), musicFile);
            // The key closes the part name and appends a filename attribute, so a header that
            // quotes the key as the name also carries the file name.
            parts.put("userrecord\"; filename=\"" + musicFile.getName(), requestFile);
        }

        // The identity photo is attached only when this session produced a new crop, never for the
        // URL loaded from the server.
        if (hasIdentityImage) {
            if (StorageUtils.isFilePathExists(identityImagePath)) {
                File identityFile = new File(identityImagePath);
                final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), identityFile);
                parts.put("lphoto\"; filename=\"" + identityFile.getName(), requestFile);
            }
        }

        // The head icon is attached only when a crop set hasHeadIcon and the path exists as a
        // file.
        if (hasHeadIcon) {
            if (StorageUtils.isFilePathExists(headIconPath)) {
                File iconFile = new File(headIconPath);
                final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), iconFile);
                parts.put("headico\"; filename=\"" + iconFile.getName(), requestFile);
            }
        }
        return parts;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the tag dialog and drops the presenter's pending work so callbacks do not reach a
        // destroyed activity.
        if (tagDialog != null) {
            tagDialog.close();
        }
        if (presenter != null) {
            presenter.clearSubscription();
        }
    }

    @Override
    public void showLoadingError(String msg, int requestCode) {
        // The guard is cleared on every error so the user can retry; request 1 shows a toast and
        // request 7 shows a dialog.
        isSubmitting = false;
        if (requestCode == 1) {
            showToast(R.string.str_uploading_data_error);
        } else if (requestCode == 7) {
            DialogUtils.showConfirmDialogDefault(this, AppUtils.getStringRes(R.string.user_identity_error), null);
        }
    }

    @Override
    public void showLoadingSuccess(String result, int requestCode) {
        // Success for request 1 finishes the submit; success for request 7 sends the profile again
        // through submitProfile without re-validating.
        isSubmitting = false;
        if (requestCode == 1) {
            handleSubmitResult();
        } else if (requestCode == 7) {
            submitProfile();
        }
    }

    @Override
    public void onAreasSelected(HashSet<AreaBean> areas, int from) {
        // Replaces the static set with the given one rather than copying it, so later changes to
        // that set show up here.
        selectedAreas = areas;
    }
}
