/*
 * Shows a user's profile page as a ListView filled by ProfileAdapter, with a title bar that fades
 * in while the list scrolls. initViewsAndEvents starts a UserInfoPresenter load. The presenter
 * calls back into showAlbum, which builds the adapter and registers this activity as its action
 * listener. Adapter clicks then open other screens, edit dialogs or pickers. Edits go through the
 * presenter, and their outcome returns through showStatus, showPermissions and showFlags, which
 * update the adapter or show a toast. The isReady flag follows an avatar upload and holds back
 * leaving until it ends. navigatedAway, awaitingChoice and pendingAction carry work from a click
 * over to onRestart.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.ProfileAdapter;
import com.tortetec.youyoujourney.adapter.UserInfoActionListener;
import com.tortetec.youyoujourney.adapter.UserInfoViewHolder;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.h5.AboutMeActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.presenter.BlacklistPresenter;
import com.tortetec.youyoujourney.presenter.UserInfoPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.example.UserFishExampleActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFansActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFollowActivity2;
import com.tortetec.youyoujourney.ui.activity.product.JourneyOtherPublishActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserAlbumActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserChooseProvinceActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.ui.view.ActivityHostView;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.widget.ActionPopup;
import com.tortetec.youyoujourney.widget.DatePickerDialog;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.dialog.input.AreaDialog;
import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class OthersInfoActivity extends BaseImplPresenterActivity implements AbsListView.OnScrollListener, UserInfoActionListener, ActivityHostView{
    @Bind(R.id.fl_activity_others_info)
    FrameLayout mActiviyOthersInfoView;
    @Bind(R.id.iv_bdchatroom_back)
    ImageView mBtnBack;
    @Bind(R.id.tv_ac_title_content)
    TextView mTvTitle;
    @Bind(R.id.btn_conversation_person_setting)
    ImageButton mBtnMsg;
    @Bind(R.id.ll_ac_title)
    LinearLayout mLlTitle;
    @Bind(R.id.list)
    ListView mListView;
    /**
     * Starts true. showFlags sets it from its first argument, and while it is false, back presses
     * and the back button show an exit warning and onLoadStart refuses new photo picks.
     */
    private boolean isReady = true;
    /**
     * Set by onMoreClick's location branch; onRestart reads it once and clears it before acting on
     * pendingAction.
     */
    boolean awaitingChoice = false;
    /**
     * onScroll changes this drawable's alpha. It only fades the title bar on API 16 and up, where
     * it is installed as the background.
     */
    private ColorDrawable titleBackground;
    private Intent intent;
    /**
     * Null until showAlbum runs; showPop checks for this, but most other handlers read it
     * directly.
     */
    private UserInfoDetatilBean.DatasEntity userInfo;
    private ProfileAdapter adapter;
    private List<MyAlbumBean.AlbumlistEntity> albums;

    private ProgressDialog uploadDialog;
    /**
     * The three subscriptions each keep only the last one handed in, and onDestroy unsubscribes
     * whichever are still active.
     */
    private Subscription hostSubscription;
    private Subscription removedSubscription;
    private Subscription cancelledSubscription;
    /**
     * Set whenever another screen is opened from here, and never cleared in this class, so every
     * later restart refreshes the adapter.
     */
    private boolean navigatedAway;
    UserInfoPresenter presenter;
    AreaDialog areaDialog;
    private int originalSex;
    /**
     * Kept by saveSex so that a successful "sex" update in showStatus can show the chosen value.
     */
    private int selectedSex;
    /**
     * Snapshot of the presenter's codes taken before the province chooser opens; onRestart
     * compares against it to decide whether to save.
     */
    private String cityCode;
    private String provinceCode;
    /**
     * 2 means the location chooser is pending and 4 means the destination area dialog is pending;
     * onRestart switches on it.
     */
    private int pendingAction;
    ActionPopup actionPopup;
    /**
     * The chooser is not started for a result. The new selection is read back from the presenter
     * in onRestart.
     */
    private void openChooseProvince(int chooseType) {
        Intent intent = new Intent(this, UserChooseProvinceActivity.class);
        intent.putExtra("choose_type", chooseType);
        nextWithIntent(intent);
    }
    /**
     * Started for a result, so any request code other than 37 comes back through onActivityResult
     * to the presenter.
     */
    private void openExample(int examType, int requestCode, String text) {
        Intent intent = new Intent(this, UserFishExampleActivity.class);
        intent.putExtra("input_type", examType);
        intent.putExtra("old_signature", text);
        startActivityForResult(intent, requestCode);
    }
    /**
     * Type picks the hint, length limit and confirm handler: 1 nickname, 2 signature, 3 career, 4
     * label. Any other type gets only the title, text and cancel button. currentValue must be
     * non-null because it is trimmed.
     */
    private void showEditDialog(final int type, String title, String currentValue) {
        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.setTitleText(title);
        inputDialog.setInputText(currentValue.trim());
        switch (type) {
            case 1:
                inputDialog.setHint("请输入昵称");
                inputDialog.setOnConfirmListener(new OthersInfoNicknameListener(this, inputDialog, currentValue));
                break;
            case 2:
                inputDialog.setHint("写点什么吧，让更多的人记住你");
                inputDialog.setMaxLength(40);
                inputDialog.setInputOptions(131072, 4);
                // Unlike the other cases, the signature confirm goes through setConfirmButton with
                // an explicit label rather than setOnConfirmListener.
                inputDialog.setConfirmButton("确定", new OthersInfoSignatureListener(this, inputDialog, currentValue));
                break;
            case 3:
                inputDialog.setHint("填写真实职业，不仅可以增加你的可信度，而且成单的几率会更高");
                inputDialog.setMaxLength(0);
                inputDialog.setInputOptions(131072, 4);
                inputDialog.setOnConfirmListener(new OthersInfoCareerListener(this, inputDialog, currentValue));
                break;
            case 4:
                inputDialog.setHint("最多3个标签，以（空格符）分割，定义你的特长和优势");
                inputDialog.setMaxLength(20);
                inputDialog.setInputOptions(131072, 4);
                inputDialog.setOnConfirmListener(new OthersInfoLabelListener(this,inputDialog,currentValue));
                break;
        }
        inputDialog.setOnCancelClickListener(new OthersInfoInputCancelListener(this));
        inputDialog.showDialog();
    }
    /**
     * Choosing a different item than the stored sex first asks for confirmation, because the
     * change is allowed only once. Re-choosing the current item just closes the picker.
     */
    void confirmSexChange(DialogInterface dialogInterface, final int which, int originalSex) {
        if (which != originalSex) {
            new LoadingDialog(this, 3).setTitleRes(R.string.dl_reminder).setContentText("您的性别只能修改一次，是否继续?")
                    .setConfirmClickListener(new OthersInfoSexConfirmListener(this, dialogInterface, which)).setCancelText("再考虑一下").setConfirmText("想好了").setCancelClickListener(new OthersInfoSexCancelListener(this)).show();
        } else {
            dialogInterface.dismiss();
        }
    }
    /**
     * Passes the viewed user's uid, the logged-in uid and whether the profile is the viewer's own.
     */
    private void openUserList(UserInfoDetatilBean.DatasEntity.UserinfoEntity user, Class<? extends Activity> targetActivity) {
        Intent launch = new Intent(this, targetActivity);
        launch.putExtra("tgId", user.uid);
        launch.putExtra("mUid", presenter.getLoginUid());
        launch.putExtra("isUser", adapter.isMine());
        nextWithIntent(launch);
        navigatedAway = true;
    }
    /**
     * Areas with an empty code are skipped. Others are appended to UserToBeLocalActivity's static
     * selectedAreas list, which that screen shares.
     */
    private void addArea(String name, String code) {
        if (!TextUtils.isEmpty(code)) {
            AreaBean area = new AreaBean();
            area.areaName = name;
            area.areaCode = code;
            UserToBeLocalActivity.selectedAreas.add(area);
        }
    }
    void saveSex(int sex) {
        selectedSex = sex;
        presenter.updateIntField("sex", sex);
    }
    /**
     * Warns that the birthday can change only once; the chosen date is handed on to the confirm
     * listener.
     */
    private void confirmBirthdayChange(final String date) {
        new LoadingDialog(this, 3).setTitleRes(R.string.dl_reminder).setContentText("您的生日只能修改一次，确认是否继续?").setConfirmClickListener(new OthersInfoBirthdayConfirmListener(this, date))
                .setCancelText("我考虑一下").setConfirmText("我选好了").setCancelClickListener(new OthersInfoBirthdayCancelListener(this)).show();
    }
    /**
     * On KitKat and above the status bar becomes translucent, so the title bar grows to 80dp with
     * 20dp top padding to keep its contents below the status bar. mLlTitle must already be bound.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        titleBackground = new ColorDrawable(getResources().getColor(R.color.app_theme_color));
        if(Build.VERSION.SDK_INT >= 16) {
           mLlTitle.setBackground(titleBackground);
        }else {
            mLlTitle.setBackgroundResource(R.color.app_theme_color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = mLlTitle.getLayoutParams();
            layoutParams.height = AppUtils.dpToPx(80);
            mLlTitle.setPadding(0, AppUtils.dpToPx(20), 0, 0);
            mLlTitle.setLayoutParams(layoutParams);
        }
    }
    /**
     * The view is bound before loading so that the presenter's callbacks, such as showAlbum, have
     * a target.
     */
    private void initPresenter() {
        presenter = new UserInfoPresenter(this);
        presenter.bindMvpView(this);
        presenter.loadUserInfo();
    }
    /**
     * Needs userInfo already set, since both the message button check and the adapter read it.
     */
    private void bindAdapter() {
        updateMessageButton();
        adapter = new ProfileAdapter(this, userInfo, albums, mScreenWidth, presenter.isMine());
        mListView.setAdapter(adapter);
    }
    /**
     * Hides the message button on one's own profile. When no one is logged in, its visibility is
     * left as it was.
     */
    private void updateMessageButton() {
        String uid = presenter.getLoginUid();
        if (!TextUtils.isEmpty(uid)) {
            mBtnMsg.setVisibility(uid.equals(userInfo.userinfo.uid) ? View.INVISIBLE : View.VISIBLE);
        }
    }
    /**
     * An empty stored userid, or one that parses to 0, sends the user to login. Otherwise,
     * cur_user_black decides between blocking and unblocking: empty or 0 blocks, anything else
     * unblocks. showRange rewrites that flag on success, so the next call takes the other branch.
     */
    final void toggleBlacklist() {
        BlacklistPresenter blacklistPresenter = new BlacklistPresenter(this);
        blacklistPresenter.bindBlackView(this);
        String uid = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(uid) || CommonUtils.parseIntSafe(uid) == 0) {
            next(UserLoginActivity2.class);
            navigatedAway = true;
        } else if (TextUtils.isEmpty(userInfo.cur_user_black) || CommonUtils.parseIntSafe(userInfo.cur_user_black) == 0) {
            blacklistPresenter.blackUser(uid, userInfo.userinfo.uid);
        } else {
            blacklistPresenter.unblackUser(uid, userInfo.userinfo.uid);
        }
    }
    private void bindAdapterListener() {
        adapter.setListener(this);
    }
    /**
     * Not cancelable, so the user has to choose between waiting and leaving during an avatar
     * upload.
     */
    private void showUploadExitDialog() {
        LoadingDialog exitDialog = new LoadingDialog(this, 0).setTitleRes(R.string.dl_reminder)
                .setContentText("头像还在修改中，现在退出将可能导致本次头像修改失败").setCancelText("再等等").setCancelClickListener(new OthersInfoExitCancelListener(this))
                .setConfirmText("退出").setConfirmClickListener(new OthersInfoExitConfirmListener(this));
        exitDialog.setCancelable(false);
        exitDialog.show();
    }

    private void bindScrollListener() {
        mListView.setOnScrollListener(this);
    }
    private void showAreaDialog() {
        areaDialog = new AreaDialog(this);
        areaDialog.setListener(new OthersInfoAreaListener(this)).showDialog();
    }
    /**
     * The current sex, parsed to an int, preselects the item, and the negative button just closes
     * the dialog.
     */
    private void showGenderPicker(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        new AlertDialog.Builder(this).setSingleChoiceItems(getResources().getStringArray(R.array.sex_choice), CommonUtils.parseIntSafe(userinfoEntity.sex), new OthersInfoSexChoiceListener(this, userinfoEntity)).setNegativeButton(getResources().getString(R.string.dl_cancel), null).show();
    }
    /**
     * Clears the shared static list first, so it holds at most the user's three destinations,
     * minus any with empty codes.
     */
    private void populateDestinations(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        UserToBeLocalActivity.selectedAreas.clear();
        addArea(userinfoEntity.destiname, userinfoEntity.desti);
        addArea(userinfoEntity.destiname1, userinfoEntity.desti1);
        addArea(userinfoEntity.destiname2, userinfoEntity.desti2);
    }
    @Override
    protected void getIntentForExtras(Intent intent) {
        this.intent = intent;
    }

    @Override
    protected View getLoadingTargetView() {
        return mActiviyOthersInfoView;
    }
    /**
     * Order matters: the title bar is set up before the load starts, and the scroll listener is
     * attached last.
     */
    @Override
    protected void initViewsAndEvents() {
        setupStatusBar();
        initPresenter();
        bindScrollListener();
    }
    /**
     * New photo picks are passed to the presenter only when no avatar upload is in progress.
     */
    @Override
    public void onLoadStart() {
        if (isReady) {
            presenter.onPickPhotoRequested();
        } else {
            showToast("请耐心等待...");
        }
    }
    public OthersInfoActivity getSelf() {
        return OthersInfoActivity.this;
    }
    /**
     * Operation 0 is block and 1 is unblock. Status 1 is success and stores "1" or "0" in
     * cur_user_black; any other status only shows a failure toast.
     */
    @Override
    public void showRange(int operationType, int status) {
        switch (operationType) {
            case 0:
                if (status == 1) {
                    showToast(R.string.add_into_blacklist_success);
                    userInfo.cur_user_black = "1";
                } else {
                    showToast(R.string.add_into_blacklist_failure);
                }
                break;
            case 1:
                if (status == 1) {
                    showToast(R.string.delete_blacklist_success);
                    userInfo.cur_user_black = "0";
                } else {
                    showToast(R.string.delete_blacklist_failure);
                }
                break;
        }
    }
    /**
     * Not logged in sends the user to login, and one's own profile gets a toast. Otherwise the
     * follow view toggles, and its new checked flag is written back into cur_user_follow.
     */
    @Override
    public void onFollowToggle(UserInfoViewHolder holder, UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        if (TextUtils.isEmpty(presenter.getLoginUid())) {
            next(UserLoginActivity2.class);
            navigatedAway = true;
        } else if (!presenter.getLoginUid().equals(userinfoEntity.uid)) {
            holder.followView.toggleFollow();
            userinfoEntity.cur_user_follow = holder.followView.checked ? "0" : "1";
        } else {
            showToast("本人不可关注");
        }
    }
    /**
     * The profile is passed whole as a Serializable, together with the adapter's ownership and
     * revise flags.
     */
    @Override
    public void onAvatarClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        Intent launch = new Intent(this, TravelListPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFrom", adapter.isMine());
        bundle.putBoolean("isCanBeRevise", adapter.canRevise());
        bundle.putSerializable("userinfo", userinfoEntity);
        launch.putExtras(bundle);
        nextWithIntent(launch);
        navigatedAway = true;
    }
    @Override
    public void onFollowClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity user) {
        openUserList(user, UserListFollowActivity2.class);
    }
    @Override
    public void onChatClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity user) {
        openUserList(user, UserListFansActivity2.class);
    }
    @Override
    public void onAddFriendClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id",userinfoEntity.uid);
        bundle.putBoolean("isFrom",adapter.isMine());
        nextWithBundle(OthersEvaluateActivity.class,bundle);
        navigatedAway = true;
    }
    @Override
    public void onRemoveFriendClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        showEditDialog(2, "个性签名", userinfoEntity.signature);
    }
    /**
     * Despite the callback's name, this opens chat. The mobile number is sent as "userId", and one
     * cannot chat with oneself.
     */
    @Override
    public void onBlockClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        String ownerId = presenter.getLoginUid();
        if (TextUtils.isEmpty(ownerId)) {
            next(UserLoginActivity2.class);
            navigatedAway = true;
        }else if (ownerId.equals(userinfoEntity.uid)){
            showToast("本人不能聊天");
        } else {
            Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
            intent.putExtra("username", userinfoEntity.username);
            intent.putExtra("userId", userinfoEntity.mobile);
            intent.putExtra("uid", userinfoEntity.uid);
            nextWithIntent(intent);
        }
    }
    @Override
    public void onCallClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        showEditDialog(3, "职业", userinfoEntity.career);
    }
    @Override
    public void onMessageClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        showEditDialog(4, "标签", userinfoEntity.label);
    }
    /**
     * Started with request code 26133. The result is not 37, so onActivityResult forwards it to
     * the presenter.
     */
    @Override
    public void onShareClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        Intent intent = new Intent(this, AboutMeActivity.class);
        intent.putExtra("load",userinfoEntity.videolink);
        intent.putExtra("uid",userinfoEntity.uid);
        intent.putExtra("title",userinfoEntity.username);
        intent.putExtra("birthday",userinfoEntity.birthday);
        intent.putExtra("brief",userinfoEntity.brief);
        intent.putExtra("introduction",userinfoEntity.introduction);
        intent.putExtra("isFrom",adapter.canRevise());
        startActivityForResult(intent,26133);
    }
    @Override
    public void onReportClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        openExample(1, 200, userinfoEntity.brief);
    }
    @Override
    public void onEditClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        Intent intent = new Intent(AppUtils.getAppContext(), JourneyOtherPublishActivity.class);
        intent.putExtra("localid",userinfoEntity.uid);
        intent.putExtra("isFrom",adapter.isMine());
        nextWithIntent(intent);
        navigatedAway = true;
    }
    /**
     * Does nothing unless the adapter allows a sex change. The current value is recorded so
     * confirmSexChange can tell a real change apart.
     */
    @Override
    public void onLikeClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        if (adapter.canEditSex()) {
            originalSex = CommonUtils.parseIntSafe(userinfoEntity.sex);
            showGenderPicker(userinfoEntity);
        }
    }
    /**
     * In location mode the current codes are snapshotted and the province chooser opens, and
     * onRestart later saves only if they changed. Otherwise the shared destination list is filled
     * and the area dialog opens with pendingAction 4.
     */
    @Override
    public void onMoreClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        if (adapter.isLocationMode()) {
            awaitingChoice = true;
            pendingAction = 2;
            provinceCode = presenter.getProvinceCode();
            cityCode = presenter.getCityCode();
            openChooseProvince(2);
        } else {
            populateDestinations(userinfoEntity);
            pendingAction = 4;
            showAreaDialog();
        }
    }
    /**
     * The picker starts from the user's current birthday string, and the chosen date goes to the
     * pick listener.
     */
    @Override
    public void onSettingsClick(final UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.showPicker(this, userinfoEntity.birthday, new OthersInfoDatePickListener(this, userinfoEntity));
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_others_info_page;
    }
    /**
     * Behaves the same as the hardware back key in onKeyDown.
     */
    @OnClick(R.id.iv_bdchatroom_back)
    public void closeActicity(){
        if (isReady) {
            finish();
        } else {
            showUploadExitDialog();
        }
    }
    /**
     * Ignored until the profile has loaded. The single action reads tips1 when the user is not
     * blacklisted (empty or 0 flag) and tips2 otherwise.
     */
    @OnClick(R.id.btn_conversation_person_setting)
    public void showPop(){
        if (userInfo != null) {
            actionPopup = new ActionPopup(this);
            actionPopup.initView();
            actionPopup.showAtLocation(findViewById(R.id.fl_activity_others_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            actionPopup.titleView.setVisibility(View.GONE);
            actionPopup.dividerView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(userInfo.cur_user_black) || CommonUtils.parseIntSafe(userInfo.cur_user_black) == 0) {
                actionPopup.confirmView.setText(R.string.tips1);
            }else {
                actionPopup.confirmView.setText(R.string.tips2);
            }
            actionPopup.confirmView.setOnClickListener(new OthersInfoBlacklistClickListener(this));
        }
    }
    /**
     * Presenter callback after loading. It replaces the profile and album list and builds a fresh
     * adapter each time it is called.
     */
    @Override
    public void showAlbum(UserInfoDetatilBean userInfoDetatilBean, MyAlbumBean myAlbumBean) {
        userInfo = userInfoDetatilBean.datas;
        albums = null;
        albums = myAlbumBean.datas.albumlist;
        bindAdapter();
        bindAdapterListener();
    }
    /**
     * Hands the new avatar value to the adapter, then deletes the local avatar file under
     * AppPaths.USER_ICON_PATH.
     */
    @Override
    public void showToast2(String uid) {
        adapter.setAvatar(uid);
        StorageUtils.deleteFilePath(AppPaths.USER_ICON_PATH);
    }
    @Override
    public void addSubscriptionForHost(Subscription subscription) {
        hostSubscription = subscription;
    }
    /**
     * Ignores its argument and creates a new progress dialog on every call; showFlags dismisses
     * the most recent one.
     */
    @Override
    public void setLoading(boolean isEquality) {

        uploadDialog = new ProgressDialog(this);
        uploadDialog.setMessage("正在帮您修改头像...");
        uploadDialog.show();
    }

    @Override
    public void onUserLoaded(UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfoEntity) {
        showEditDialog(1, "昵称", userinfoEntity.username);
    }
    /**
     * isFrome is the inverse of isHead. The result comes back under request code 37 with the
     * updated photo list.
     */
    @Override
    public void onUserLoadedWithFlag(UserInfoDetatilBean.DatasEntity.UserinfoEntity datasEntity, boolean isHead) {
        Intent intent = new Intent(this, UserAlbumActivity2.class);
        intent.putExtra("isFrome", !isHead);
        intent.putExtra("isMine", adapter.isMine());
        intent.putExtra("uid", datasEntity.uid);
        startActivityForResult(intent, 37);
    }
    /**
     * The update key picks which adapter field to set on success, or which toast to show on
     * failure. A successful "province" changes nothing, and "location" reads the names from the
     * presenter. Unknown keys do nothing.
     */
    @Override
    public void showStatus(boolean b, String update, String mNickname) {
        if(b){
            if("username".equals(update)){
                adapter.setUsername(mNickname);
            }else if("signature".equals(update)){
                adapter.setSignature(mNickname);
            }else if("birthday".equals(update)){
                adapter.setBirthday(mNickname);
            }else if("province".equals(update)){
                // nothing to update for the province alone
            }else if("location".equals(update)){
                adapter.setLocation(presenter.getProvinceName(), presenter.getCityName());
            }else if("sex".equals(update)){
                adapter.setSex(selectedSex);
            }
        }else {
            if("username".equals(update)){
                showToast("昵称修改失败");
            }else if("signature".equals(update)){
                showToast("签名修改失败");
            }else if("birthday".equals(update)){
                showToast("生日修改失败");
            }else if("province".equals(update)){
                showToast("所在地修改失败");
            }else if("location".equals(update)){
                showToast("所在地修改失败");
            }else  if("sex".equals(update)){
                showToast("性别修改失败");
            }
        }
    }
    /**
     * Only the first matching field is handled. On success the order is destinations,
     * introduction, brief, label, career, so a call with both label and career set updates only
     * the label. On failure career is checked before label.
     */
    @Override
    public void showPermissions(boolean isState, boolean des, String mIntroduction, String mBrief, String mCareer, String mLabel) {
        if(isState){
            if(des){
                adapter.updateDestinations();
            }else if(!TextUtils.isEmpty(mIntroduction)){
                adapter.setIntroduction(mIntroduction);
            }else if(!TextUtils.isEmpty(mBrief)){
                adapter.setBrief(mBrief);
            }else if(!TextUtils.isEmpty(mLabel)){
                adapter.setLabel(mLabel);
            }else if(!TextUtils.isEmpty(mCareer)){
                adapter.setCareer(mCareer);
            }
        }else {
            if(des){
                showToast("服务地修改失败");
            }else if(!TextUtils.isEmpty(mIntroduction)){
                showToast("有趣经历修改失败");
            }else if(!TextUtils.isEmpty(mBrief)){
                showToast("简介修改失败");
            }else if(!TextUtils.isEmpty(mCareer)){
                showToast("职业修改失败");
            }else if(!TextUtils.isEmpty(mLabel)){
                showToast("标签修改失败");
            }
        }
    }
    /**
     * A true canLeave ends the upload state and closes the progress dialog. The failure toast
     * needs both isFailedChange and a false result. The local avatar file is deleted in every
     * case.
     */
    @Override
    public void showFlags(boolean canLeave, boolean result, boolean isFailedChange) {
        isReady = canLeave;
        if (isReady) {
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
        }
        if(isFailedChange && !result){
            showToast(R.string.user_info_update_failed);
        }
        StorageUtils.deleteFilePath(AppPaths.USER_ICON_PATH);
    }
    /**
     * Approximates the scroll distance in pixels as first visible position times the first child's
     * height, plus how far that child has scrolled above the top. For example, position 2 with
     * 300px rows and top -50 gives 650. Returns 0 with no child and 1 when the list is null.
     */
    public int getListScrollOffset() {
        int offset = 0;
        View itemView = null;
        // 首先判断ListView不为空
        if (mListView != null) {
            itemView = mListView.getChildAt(0); // 获取第一个View
            if (itemView != null) {
                offset = mListView.getFirstVisiblePosition() * itemView.getHeight() + (-itemView.getTop());
            }
        } else {
            offset = 1;
        }
        return offset;
    }
    @Override
    public void removeSubscription(Subscription subscription) {
        removedSubscription = subscription;
    }
    @Override
    public void cancelSubscription(Subscription subscription) {
        cancelledSubscription = subscription;
    }
    @Override
    public Activity getHostActivity() {
        return getSelf();
    }
    @Override
    public Intent getStartIntent() {
        return intent;
    }
    /**
     * Request 37 rebuilds the album list from the "photo_list" strings; a missing or empty list
     * sets an empty album list. Other codes go to the presenter. Both paths need RESULT_OK and
     * non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 37){
            if (data != null && resultCode == Activity.RESULT_OK) {
                List<MyAlbumBean.AlbumlistEntity> albumlistEntities = new ArrayList<MyAlbumBean.AlbumlistEntity>();
                ArrayList<String> add = (ArrayList<String>) data.getSerializableExtra("photo_list");
                if (add != null && !add.isEmpty()) {
                    for (String s : add) {
                        MyAlbumBean.AlbumlistEntity albumlistEntity = new MyAlbumBean.AlbumlistEntity();
                        albumlistEntity.photo = s;
                        albumlistEntities.add(albumlistEntity);
                    }
                }
                adapter.setAlbums(albumlistEntities);
            }
        }else {
            if (data != null && resultCode == Activity.RESULT_OK) {
                presenter.onActivityResult(requestCode, data);
            }
        }
    }
    /**
     * Detaches the presenter first, then unsubscribes each stored subscription that is still
     * active.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unBindView();
        if (removedSubscription != null && !removedSubscription.isUnsubscribed()) {
            removedSubscription.unsubscribe();
        }
        if (hostSubscription != null && !hostSubscription.isUnsubscribed()) {
            hostSubscription.unsubscribe();
        }
        if (cancelledSubscription != null && !cancelledSubscription.isUnsubscribed()) {
            cancelledSubscription.unsubscribe();
        }
    }

    /**
     * Back is always consumed. It finishes only when no upload is running and shows the exit
     * warning otherwise. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isReady) {
                finish();
            } else {
                showUploadExitDialog();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    /**
     * Runs when returning from a launched screen. The adapter and message button refresh if any
     * screen was opened. Then a pending choice is handled once: case 2 saves the location only
     * when the city or province code differs from the snapshot, and case 4 reloads the area dialog
     * from the shared list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (navigatedAway && adapter != null) {
            adapter.refresh();
            updateMessageButton();
        }
        if (awaitingChoice) {
            awaitingChoice = false;
            switch (pendingAction) {
                case 2:
                    String tempCity = presenter.getCityCode();
                    String tempProvince = presenter.getProvinceCode();
                    if(tempCity.equals(cityCode) && tempProvince.equals(provinceCode)){
                    }else{
                        presenter.updateField("location", "province");
                    }
                    break;
                case 4:
                    areaDialog.refreshAreas();
                    areaDialog.updateAreaViews();
                    break;
            }
        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
    /**
     * The title fades in over the first row's height. For a 400px header, an offset of 100 gives
     * alpha 63 with no title. An offset of 200 gives alpha 127, and the username appears once the
     * offset passes 133, since 400/3 is integer division. An offset of 400 or more is fully
     * opaque.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(titleBackground != null) {
            View firstView = view.getChildAt(0);
            float offset = getListScrollOffset();
            if (firstView != null) {
                int height = firstView.getHeight();
                if (offset < height) {
                    // The offset is a float, so the division keeps its fraction before scaling to
                    // 0–255.
                    titleBackground.setAlpha((int) ((offset / height) * 255));
                    mTvTitle.setText("");
                } else {
                    titleBackground.setAlpha(255);
                }
                if (offset > height / 3) {
                    mTvTitle.setText(userInfo.userinfo.username);
                }
            }
        }
    }

}
