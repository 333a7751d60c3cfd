/*
 * Lets the signed-in user edit their profile: every field is a row in an EditAdapter list, and
 * each edit opens a dialog or another screen and goes to UserEditPresenter. The presenter loads
 * the profile and then reports back through the UserProfileView callbacks, which write confirmed
 * values into userInfo and the adapter, or show a failure toast. Some state is shared across
 * calls: userInfo mirrors what the list shows, isReady stops new avatar uploads while one is
 * running, originalSex and selectedSex carry a sex change through confirmation and save, and the
 * location fields let onRestart notice a changed province or city. Leaving the screen posts the
 * final userInfo to other listeners.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.h5.AboutMeActivity;
import com.tortetec.youyoujourney.presenter.UserEditPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserAlbumActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserChooseProvinceActivity;
import com.tortetec.youyoujourney.ui.adapter.EditAdapter;
import com.tortetec.youyoujourney.ui.adapter.EditCallback;
import com.tortetec.youyoujourney.ui.view.UserProfileView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.DatePickerDialog;
import com.tortetec.youyoujourney.widget.RecordResultListener;
import com.tortetec.youyoujourney.widget.VoiceRecordDialog;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;
import com.tortetec.youyoujourney.widget.dialog.input.TagDialog;

public class EditUserInfoActivity extends BaseImplPresenterActivity implements EditCallback, UserProfileView, RecordResultListener {

    @Bind(R.id.head_layout)
    PublicHeadLayout headLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Local copy of the profile; it starts as the intent extra, is replaced by the loaded data,
     * and is patched after each successful save.
     */
    UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;

    UserEditPresenter presenter;
    private EditAdapter adapter;
    private VoiceRecordDialog voicePlayer;
    /**
     * Sex code read just before the picker opens; a change is only confirmed when the pick differs
     * from it, and a failed save goes back to it.
     */
    private int originalSex;
    /**
     * Sex code sent in the last save request; showSaveResult echoes it on success because the
     * callback's data argument is not used for sex.
     */
    private int selectedSex;
    /**
     * Photo path handed over by showNickname, copied into userInfo.photo only when a later
     * authenticated upload succeeds.
     */
    private String photoPath;
    /**
     * Progress dialog created by setEditable and dismissed once showToggleStates reports ready.
     */
    private ProgressDialog avatarDialog;
    private TagDialog labelDialog;
    private ProgressDialog loadingDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        // The extra must be a serialized UserinfoEntity under "userinfo"; it is overwritten as
        // soon as updateUserInfo runs.
        userInfo = (UserInfoDetatilBean.DatasEntity.UserinfoEntity) intent.getSerializableExtra("userinfo");
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter starts loading before the adapter exists, which is why updateUserInfo
        // checks adapter for null.
        initPresenter();
        headLayout.leftIcon.setOnClickListener(v -> {
            onBackPressed();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new EditAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initPresenter() {
        presenter = new UserEditPresenter();
        presenter.bindView(this);
        presenter.loadUserInfo();
    }

    @Override
    public void showUserProfile(UserInfoDetatilBean bean) {
        // A new dialog is created each time a loading state is reported, and only the latest one
        // is kept for later dismissal.
        if (bean.isLoading) {
            loadingDialog = DialogUtils.createProgressDialog(this, R.string.loading);
            loadingDialog.show();
        }

        // An error only dismisses and toasts when a loading dialog was shown earlier; with no
        // dialog the error passes silently.
        if (bean.error && loadingDialog != null) {
            loadingDialog.dismiss();
            showToast(R.string.server_no_responce);
        }
    }

    @Override
    public void updateUserInfo(UserInfoDetatilBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (adapter != null) {
            // The loaded entity replaces the intent copy, so later edits and the back-press post
            // use the server data.
            userInfo = bean.datas.userinfo;
            adapter.setUserInfo(userInfo);
        }
    }

    @Override
    public void showSaveResult(boolean success, String tag, String data) {
        // The tag names the saved field; on success the value goes into both userInfo and the
        // adapter so the two stay in step.
        if (success) {
            if ("username".equals(tag)) {
                userInfo.username = data;
                adapter.setUsername(data);
            } else if ("signature".equals(tag)) {
                userInfo.signature = data;
                adapter.setSignature(data);
            } else if ("birthday".equals(tag)) {
                userInfo.birthday = data;
                adapter.setBirthday(data);
            } else if ("province".equals(tag)) {
            } else if ("location".equals(tag)) {
                // For location, the names come from the presenter rather than from data, since two
                // values change together.
                userInfo.provincename = presenter.getProvinceName();
                userInfo.locationname = presenter.getCityName();
                adapter.setLocation(presenter.getProvinceName(), presenter.getCityName());
            } else if ("sex".equals(tag)) {
                // For example, if the user picked 1 then saveSex stored 1, and here userInfo.sex
                // becomes "1".
                userInfo.sex = String.valueOf(selectedSex);
                adapter.setSex(String.valueOf(selectedSex));
            }
        } else {
            if ("username".equals(tag)) {
                showToast("昵称修改失败");
            } else if ("signature".equals(tag)) {
                showToast("签名修改失败");
            } else if ("birthday".equals(tag)) {
                showToast("生日修改失败");
            } else if ("province".equals(tag)) {
                showToast("所在地修改失败");
            } else if ("location".equals(tag)) {
                showToast("所在地修改失败");
            } else if ("sex".equals(tag)) {
                // 刷新性别还原
                showToast("性别修改失败");
                presenter.saveSex(true, originalSex);
                adapter.setSex(String.valueOf(originalSex));
            }
        }
    }

    @Override
    public void showAddressInfo(boolean success, boolean isService, String introduction, String brief, String career, String label) {
        // When isService is true, a success empties the adapter and leaves userInfo unchanged.
        if (success) {
            if (isService) {
                adapter.empty();
            } else {
                // Only the first non-empty argument, in the order introduction, brief, label,
                // career, is applied. For example, introduction "" with brief "hi" updates brief
                // alone.
                if (!TextUtils.isEmpty(introduction)) {
                    userInfo.introduction = introduction;
                    adapter.setIntroduction(introduction);
                } else if (!TextUtils.isEmpty(brief)) {
                    userInfo.brief = brief;
                    adapter.setBrief(brief);
                } else if (!TextUtils.isEmpty(label)) {
                    userInfo.label = label;
                    adapter.setLabel(label);
                } else if (!TextUtils.isEmpty(career)) {
                    userInfo.career = career;
                    adapter.setCareer(career);
                }
            }

        } else {
            if (isService) {
                showToast("服务地修改失败");
            } else {
                // On failure career is checked before label, so when both are given the career
                // message wins.
                if (!TextUtils.isEmpty(introduction)) {
                    showToast("有趣经历修改失败");
                } else if (!TextUtils.isEmpty(brief)) {
                    showToast("简介修改失败");
                } else if (!TextUtils.isEmpty(career)) {
                    showToast("职业修改失败");
                } else if (!TextUtils.isEmpty(label)) {
                    showToast("标签修改失败");
                }
            }
        }

    }

    @Override
    public void showToggleStates(boolean ready, boolean success, boolean authen) {
        // isReady is shared with onUploadRequested; while it is false, new photo picks are refused
        // with a toast.
        isReady = ready;

        if (isReady) {
            if (avatarDialog != null) {
                avatarDialog.dismiss();
            }
        }

        // Photo results only count when authen is true; otherwise this call just updates
        // readiness.
        if (authen) {
            if (success) {
                // An empty photoPath leaves the previous photo in userInfo even after a successful
                // upload.
                if (!TextUtils.isEmpty(photoPath)) {
                    userInfo.photo = photoPath;
                }
            } else {
                showToast(R.string.update_avatar_faild);
            }
        }
    }

    @Override
    public void showAvatarUpdate(boolean success, long seconds, String voiceUrl) {
        if (success) {
            // Length is kept as a string, for example 12 seconds becomes "12", and
            // showVoiceRecorder parses it back.
            userInfo.musicurl = voiceUrl;
            userInfo.voicelength = String.valueOf(seconds);
            // 先更新界面
            adapter.updateVoice(seconds, voiceUrl);

        } else {
            showToast(R.string.server_no_responce);
        }
    }

    @Override
    public void onUploadRequested() {
        // isReady starts as true, so the first request goes straight to the presenter's photo
        // picker.
        if (isReady) {
            presenter.onPhotoPickClick();
        } else {
            showToast("请耐心等待...");
        }
    }

    @Override
    public void showNickname(String path) {
        // The path is shown in the list right away, while userInfo.photo waits for the upload
        // result.
        photoPath = path;
        adapter.setPhoto(path);
    }

    @Override
    public void onVoiceClicked() {
        showVoiceRecorder();
    }

    private void showVoiceRecorder() {
        // The recorder dialog is created on first use and reused for later clicks.
        if (voicePlayer == null) {
            voicePlayer = new VoiceRecordDialog();
        }
        voicePlayer.show(this);
        // The dialog is preloaded with the stored voice URL and the voice length parsed back to an
        // int.
        voicePlayer.loadVoice(userInfo.musicurl, CommonUtils.parseIntSafe(userInfo.voicelength));
        voicePlayer.setResultListener(this);
    }

    @Override
    public void onRecordSaved(String voiceURL, long duration) {
        // The recorded file is uploaded; showAvatarUpdate is the callback that then writes
        // musicurl and voicelength.
        presenter.uploadMusic(voiceURL, duration);
    }

    @Override
    public void setEditable(boolean enabled) {
        // Each call builds a fresh progress dialog and replaces the reference, so showToggleStates
        // dismisses the latest one.
        avatarDialog = new ProgressDialog(this);
        avatarDialog.setMessage("正在帮您修改头像...");
        avatarDialog.show();
    }

    @Override
    public void openAboutMe() {
        Intent intent = new Intent(this, AboutMeActivity.class);
        intent.putExtra("load", userInfo.videolink);
        intent.putExtra("uid", userInfo.uid);
        intent.putExtra("title", userInfo.username);
        intent.putExtra("birthday", userInfo.birthday);
        intent.putExtra("brief", userInfo.brief);
        intent.putExtra("introduction", userInfo.introduction);

        // isFrom is true when the shown uid is the current user's.
        intent.putExtra("isFrom", presenter.isCurrentUser(userInfo.uid));
        // The result of this request, like every result, is handed to the presenter in
        // onActivityResult.
        startActivityForResult(intent, 0x6615);
    }

    @Override
    public void editLabels() {
        labelDialog = new TagDialog(this);
        // The label must be non-null, because trim is called on it directly.
        labelDialog.setTagNames(userInfo.label.trim());
        labelDialog.setShowAddButton(false);
        labelDialog.setSpanCount(1);
        labelDialog.show();
        labelDialog.setListener(new EditUserInfoLabelListener(this));
    }

    @Override
    public void openAlbum() {
        Intent intent = new Intent(this, UserAlbumActivity2.class);
        // isFrome is always the opposite of isMine for the same uid.
        intent.putExtra("isFrome", !presenter.isCurrentUser(userInfo.uid));
        intent.putExtra("isMine", presenter.isCurrentUser(userInfo.uid));
        intent.putExtra("uid", userInfo.uid);
        startActivityForResult(intent, 0x0000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so the presenter tells the album
        // and about-me results apart.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * which is the chosen index in the gender list. For example, with originalSex 1, picking 0
     * asks for confirmation and picking 1 just closes the picker.
     */
    void confirmSexChange(DialogInterface dialog, int which, int originalSex) {
        if (which != originalSex) {
            LoadingDialog confirmDialog = new LoadingDialog(this, 3);
            confirmDialog.setTitleText(R.string.dl_reminder).setContentText("您的性别只能修改一次，是否继续?").setConfirmClickListener(v -> {
                dialog.dismiss();
                // The picker closes only when the user confirms; the cancel path is left to
                // EditUserInfoCancelListener.
                saveSex(which);
            }).setCancelText("再考虑一下").setConfirmText("想好了").setCancelClickListener(new EditUserInfoCancelListener(this)).show();
        } else {
            dialog.dismiss();
        }
    }

    void saveSex(int which) {
        // The choice is stored before the request so the success callback can apply it.
        selectedSex = which;
        presenter.updateIntField("sex", selectedSex);
    }

    @Override
    public void editCareer() {
        showEditDialog(3, "职业", userInfo.career);
    }

    @Override
    public void editSignature() {
        showEditDialog(2, "个性签名", userInfo.signature);
    }

    private void showEditDialog(int tag, String title, String data) {
        InputDialog dialog = new InputDialog(this);
        dialog.setTitle(title);
        // data must be non-null for trim; the untrimmed original is what the confirm listeners
        // receive.
        dialog.setInitialText(data.trim());
        // The tag picks the hint, length limit and confirm listener: 1 nickname, 2 signature, 3
        // career, 4 labels. Any other tag shows a dialog with none of these set.
        switch (tag) {
            case 1:
                dialog.setHint("请输入昵称");
                dialog.setConfirmListener(new EditUserInfoNicknameListener(this, dialog, data));
                break;
            case 2:
                dialog.setHint("写点什么吧，让更多的人记住你");
                // The signature is limited to 40 characters in a multi-line field.
                dialog.setMaxLength(40);
                dialog.setInputConfig(InputType.TYPE_TEXT_FLAG_MULTI_LINE, 4);
                dialog.setConfirmButton("确定", new EditUserInfoSignatureListener(this, dialog, data));
                break;
            case 3:
                dialog.setHint("填写真实职业，不仅可以增加你的可信度，而且成单的几率会更高");
                dialog.setMaxLength(0);
                dialog.setInputConfig(InputType.TYPE_TEXT_FLAG_MULTI_LINE, 4);
                dialog.setConfirmListener(new EditUserInfoCareerListener(this, dialog, data));
                break;
            case 4:
                dialog.setHint("最多3个标签，以（空格符）分割，定义你的特长和优势");
                dialog.setMaxLength(20);
                dialog.setInputConfig(InputType.TYPE_TEXT_FLAG_MULTI_LINE, 4);
                dialog.setConfirmListener(new EditUserInfoTextConfirmListener(this, dialog, data));
                break;
        }
        // The dismiss listener is set for every tag, after the switch.
        dialog.setDismissListener(new EditUserInfoDismissListener(this));
        dialog.show();
    }

    @Override
    public void editSex() {
        // Captured before the picker opens so confirmSexChange and the failure revert both compare
        // against it.
        originalSex = CommonUtils.parseIntSafe(userInfo.sex);
        showSexPicker();
    }

    private void showSexPicker() {
        // The stored sex code is used directly as the index of the checked item in the gender
        // array.
        int checkedItem = CommonUtils.parseIntSafe(userInfo.sex);
        new AlertDialog.Builder(this).setSingleChoiceItems(getResources().getStringArray(R.array.gender), checkedItem, new EditUserInfoSexClickListener(this)).setNegativeButton(getResources().getString(R.string.cancel_text),
                null).show();
    }

    @Override
    public void editBirthday() {
        DatePickerDialog pickerDialog = new DatePickerDialog();
        pickerDialog.show(this, userInfo.birthday, new EditUserInfoBirthdayListener(this));
    }

    @Override
    public void editLocation() {
        // These fields are read in onRestart when the province chooser closes, since that chooser
        // returns no result.
        waitingForLocation = true;
        locationRequestType = 2;
        // savedCity holds the province code and savedProvince the city code; onRestart compares
        // them crosswise, so each code is checked against its own earlier value.
        savedCity = presenter.getProvinceCode();
        savedProvince = presenter.getCityCode();
        openProvinceChooser(2);
    }

    @Override
    public void onEditNickname() {
        showEditDialog(1, "昵称", userInfo.username);
    }

    private void openProvinceChooser(int type) {
        Intent intent = new Intent(this, UserChooseProvinceActivity.class);
        intent.putExtra("choose_type", type);
        // The chooser is started without a request code; any change is picked up through the
        // presenter's codes on restart.
        nextWithIntent(intent);
    }

    @Override
    public Intent getStartIntent() {
        // Gives the presenter the intent that launched this screen.
        return getIntent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super, so listeners of this tag get userInfo with every edit confirmed so
        // far.
        mRxManager.post("EDIT_USER_INFO_POST_TAG", userInfo);
    }

    /**
     * Which kind of location request is pending; only 2 is handled in onRestart.
     */
    private int locationRequestType;
    private boolean waitingForLocation;

    private String savedCity;
    private String savedProvince;

    /**
     * True while no avatar upload is running; showToggleStates sets it.
     */
    private boolean isReady = true;

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared first so later restarts, such as returning from the album, do not
        // repeat the check.
        if (waitingForLocation) {
            waitingForLocation = false;
            switch (locationRequestType) {
                case 2:
                    final String currentCity = presenter.getCityCode();
                    final String currentProvince = presenter.getProvinceCode();
                    // An update is sent only if either code changed. For example, the same
                    // province with a new city still triggers updateLocation. Both current codes
                    // must be non-null.
                    if (!currentCity.equals(savedProvince) || !currentProvince.equals(savedCity)) {
                        presenter.updateLocation("location", "province");
                    }
                    break;
            }
        }
    }
}
