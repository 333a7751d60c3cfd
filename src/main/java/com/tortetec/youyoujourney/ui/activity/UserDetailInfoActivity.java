/*
 * Shows a user's profile page: a header with photo, voice clip, an age/career/score line, labels
 * and follow/fan counts; a list of details or trips; and, for other users, a follow and chat bar.
 * initViewsAndEvents creates the presenter, which loads data and calls back. showUserInfo handles
 * the loading and error states, and showUserInfoAndAlbum delivers the data that fills the header,
 * bottom bar and adapter. Edits made from dialogs or other screens come back through
 * showFollowState, showPrivacySettings, showAlbumList and showEditFlags, which patch both the
 * cached detailBean and the adapter. Most handlers dereference detailBean, userInfo or adapter, so
 * they assume showUserInfoAndAlbum has already run. onRestart resumes pending work after login or
 * other screens, using waitingLogin, needRefresh and pendingAction.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.presenter.UserInfoPresenter2;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewAccompanyManageActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewJourneyManageActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFansActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFollowActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserAlbumActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter;
import com.tortetec.youyoujourney.ui.adapter.UserDetailListener;
import com.tortetec.youyoujourney.ui.adapter.UserTravelListAdapter;
import com.tortetec.youyoujourney.ui.view.UserDetailView;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.view.VoiceBoxLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.CustomRatingbar;
import com.tortetec.youyoujourney.widget.FollowActionCallback;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;
import com.tortetec.youyoujourney.widget.UserDetailFollowButton;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.dialog.input.AreaDialog;
import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The class plays three roles at once: the view driven by the presenter, the callback for the
 * follow button's failures, and the listener for adapter events.
 */
public class UserDetailInfoActivity extends BaseImplPresenterActivity implements UserDetailView,
    FollowActionCallback, UserDetailListener {

  @Bind(R.id.tvTitle) TextView tvTitle;
  @Bind(R.id.tv_edit) TextView tvEdit;
  @Bind(R.id.root_view) CoordinatorLayout rootView;
  @Bind(R.id.iv_big_photo) RecyclableImageView mIvBigPhoto;
  @Bind(R.id.collapsingToolbar) CollapsingToolbarLayout collapsingToolbar;
  @Bind(R.id.tv_user_name) TextView mTvUserName;
  @Bind(R.id.ic_user_sex) SexAndAgeLayout mSexLayout;
  @Bind(R.id.iv_is_fish) RecyclableImageView mIvIsFish;
  @Bind(R.id.ll_score_list) CustomRatingbar mLlScoreList;
  @Bind(R.id.tv_score) TextView mTvScore;
  @Bind(R.id.ll_rating) LinearLayout mLlRating;
  @Bind(R.id.tv_attention_num) TextView mTvAttentionNum;
  @Bind(R.id.ll_attention) LinearLayout mLlAttention;
  @Bind(R.id.tv_fans_num) TextView mTvFansNum;
  @Bind(R.id.ll_fans) LinearLayout mLlFans;
  @Bind(R.id.mRecyclerView) RecyclerView mRecyclerView;
  @Bind(R.id.btn_follow) UserDetailFollowButton btnFollow;
  @Bind(R.id.btn_chat) TextView btnChat;
  @Bind(R.id.cv_icon) CircleImageView cvIcon;
  @Bind(R.id.nav_back) ImageView navBack;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.appbar) AppBarLayout mAppbar;
  @Bind(R.id.tv_change_tip) TextView tvChangeTip;
  @Bind(R.id.voiceBox) VoiceBoxLayout voiceBox;
  @Bind(R.id.destination_container) LinearLayout llLabel;
  @Bind(R.id.tv_destination1) TextView tvTag1;
  @Bind(R.id.tv_destination2) TextView tvTag2;
  @Bind(R.id.tv_destination3) TextView tvTag3;
  @Bind(R.id.tv_local_confirmed) TextView tvAgeCareerScore;
  @Bind(R.id.ll_bottom) LinearLayout llBottom;
  @Bind(R.id.iv_authenticated_local) ImageView ivLocalConfirm;

  /**
   * Set in onPageSelected before it navigates to a management screen.
   */
  private boolean productChanged;
  /**
   * Mirrors the isFinished flag last passed to showEditFlags. It starts true, meaning no upload is
   * in progress.
   */
  private boolean uploadFinished = true;
  private ArgbEvaluator argbEvaluator;

  UserInfoPresenter2 presenter;
  /**
   * needRefresh is read and cleared in onRestart, which then acts on pendingAction.
   */
  private boolean needRefresh;
  /**
   * userInfo is the same object as detailBean.datas.userinfo. Both are set by
   * showUserInfoAndAlbum, through bindUserInfo.
   */
  UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;
  UserInfoDetatilBean detailBean;
  private MyAlbumBean albumBean;
  UserDetailInfoAdapter adapter;
  /**
   * Set by enterUserLogin and cleared in onRestart once the presenter reports a login.
   */
  boolean waitingLogin = false;
  private ProgressDialog avatarDialog;
  /**
   * Size of the last album list that arrived successfully. After a failed upload, that many items
   * are removed from the adapter.
   */
  private int albumCount;
  /**
   * In onRestart, 4 reopens editDialog and 2 saves the location. Other values do nothing.
   */
  private int pendingAction;
  /**
   * oldProvince and oldLocation hold the codes that onRestart compares with the presenter's
   * current codes before saving a location.
   */
  private String oldProvince;
  private String oldLocation;
  private int oldSex;
  private int newSex;
  /**
   * Created anew on each loading callback. Only the most recent instance is dismissed.
   */
  private ProgressDialog loadingDialog;
  private AreaDialog editDialog;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_user_detail_info;
  }

  @Override
  protected View getLoadingTargetView() {
    return mRecyclerView;
  }

  /**
   * initPresenter starts loading immediately, so presenter callbacks can arrive after this method
   * returns. argbEvaluator is created first so it exists before then.
   */
  @Override
  protected void initViewsAndEvents() {
    argbEvaluator = new ArgbEvaluator();
    initPresenter();
    setupNavBack();
  }

  @OnClick(R.id.tv_user_name)
  public void onClickUserName() {
    // Editing is offered only on the viewer's own profile. Before data arrives detailBean is null,
    // so taps are ignored.
    if (detailBean != null && presenter.isCurrentUser(detailBean.datas.userinfo.uid)) {
      showEditDialog(1, "昵称", userInfo.username);
    }
  }

  @OnClick(R.id.btn_chat)
  public void onClickChat() {
    // Starting the chat is handed to the press-scale helper as an action rather than run directly.
    ViewAnimUtils.pressScale(btnChat, new StartChatAction(this));
  }

  @OnClick(R.id.ll_attention)
  public void onClickFollow() {
    if (userInfo != null) {
      navigateToUserList(userInfo, UserListFollowActivity2.class);
    }
  }

  @OnClick(R.id.ll_fans)
  public void onClickFans() {
    if (userInfo != null) {
      navigateToUserList(userInfo, UserListFansActivity2.class);
    }
  }

  /**
   * The extras carry the profile owner's uid as tgId, the viewer's id as mUid, and whether the two
   * are the same user.
   */
  private void navigateToUserList(UserInfoDetatilBean.DatasEntity.UserinfoEntity user,
      Class<? extends Activity> target) {
    if (user != null) {
      Intent intent = new Intent(this, target);
      intent.putExtra("tgId", user.uid);
      intent.putExtra("mUid", presenter.getUserId());
      intent.putExtra("isUser", presenter.isCurrentUser(userInfo.uid));
      nextWithIntent(intent);
    }
  }

  /**
   * which selects the field being edited: 1 nickname, 2 signature (max 40 characters), 3 career, 4
   * labels (max 20). Any other value shows a dialog with no hint and no confirm action. data must
   * be non-null because it is trimmed.
   */
  private void showEditDialog(int which, String tag, String data) {

    InputDialog dialog = new InputDialog(this);
    dialog.setTitle(tag);

    dialog.setInitialText(data.trim());

    switch (which) {
      case 1:
        dialog.setHint("请输入昵称");
        dialog.setOnConfirmListener(new EditNicknameListener(this, dialog, data));
        break;
      case 2:
        dialog.setHint("写点什么吧，让更多的人记住你");
        dialog.setMaxLength(40);
        dialog.setInputConfig(InputType.TYPE_TEXT_FLAG_MULTI_LINE, 4);
        // The signature case sets an explicit confirm button text. The other cases use
        // setOnConfirmListener.
        dialog.setConfirmButton("确定", new EditSignatureListener(this, dialog, data));
        break;
      case 3:
        dialog.setHint("填写真实职业，不仅可以增加你的可信度，而且成单的几率会更高");
        dialog.setMaxLength(0);
        dialog.setInputConfig(InputType.TYPE_TEXT_FLAG_MULTI_LINE, 4);
        dialog.setOnConfirmListener(new EditCareerListener(this, dialog, data));
        break;
      case 4:
        dialog.setHint("最多3个标签，以（空格符）分割，定义你的特长和优势");
        dialog.setMaxLength(20);
        dialog.setInputConfig(InputType.TYPE_TEXT_FLAG_MULTI_LINE, 4);
        dialog.setOnConfirmListener(new EditLabelListener(this, dialog, data));
        break;
      default:
        break;
    }
    // The cancel listener is attached for every value of which, including the default case.
    dialog.setOnCancelListener(new UserDetailDismissListener(this));
    dialog.showDialog();
  }

  /**
   * The edit button is shown and wired only when the profile belongs to the viewer. Nothing in
   * this method hides it again.
   */
  private void bindUserInfo(UserInfoDetatilBean bean) {
    userInfo = bean.datas.userinfo;
    if (presenter.isCurrentUser(userInfo.uid)) {
      tvEdit.setVisibility(View.VISIBLE);
      tvEdit.setOnClickListener(new UserDetailEditClickListener(this));
    }
    refreshUserView();
  }

  /**
   * The same photo path fills both the header background, with a placeholder and a translucent
   * black filter over it, and the circular avatar. The avatar click handler receives the path.
   */
  private void loadPhotos(String photoPath) {
    ImageLoader2.displayWithPlaceholder("https://www.travel-app.example/Data/attachment/user" + photoPath,
        mIvBigPhoto, R.mipmap.bg_personal_girl);
    mIvBigPhoto.setColorFilter(Color.parseColor("#66000000"));
    ImageLoader2.displayImage("https://www.travel-app.example/Data/attachment/user" + photoPath, cvIcon);
    cvIcon.setOnClickListener(new UserAvatarClickListener(this, photoPath));
  }

  private void setupNavBack() {
    navBack.setOnClickListener(new NavBackListener(this));
  }

  private void initPresenter() {
    presenter = new UserInfoPresenter2();
    presenter.bindView(this);
    presenter.loadUserInfo();
  }

  /**
   * Handles only the loading and error flags, and a data callback comes later through
   * showUserInfoAndAlbum. The error toast appears only if a loading dialog was created first; an
   * error with no earlier loading callback shows nothing.
   */
  @Override
  public void showUserInfo(UserInfoDetatilBean bean) {
    if (bean.isLoading) {
      loadingDialog = DialogUtils.createProgressDialog(this, R.string.loading);
      loadingDialog.show();
    }
    if (bean.error && loadingDialog != null) {
      loadingDialog.dismiss();
      showToast(R.string.connect_failed);
    }
  }

  @Override
  public void showUserInfoAndAlbum(UserInfoDetatilBean detail, MyAlbumBean album) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    this.detailBean = detail;
    this.albumBean = album;
    bindUserInfo(detail);
    updateBottomBar();
    initRecycler();
  }

  /**
   * On the viewer's own profile the follow and chat bar is hidden and the list's padding is reset
   * to zero. Otherwise the follow button gets the current follow state, the target uid and this
   * activity as its failure callback.
   */
  private void updateBottomBar() {
    if (presenter.isCurrentUser(userInfo.uid)) {
      llBottom.setVisibility(View.GONE);
      mRecyclerView.setPadding(0, 0, 0, 0);
    } else {
      btnFollow.setFollowInfo(detailBean.datas.cur_user_follow, detailBean.datas.userinfo.uid, this);
    }
  }

  private void initRecycler() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // UserTravelListAdapter is stored in a UserDetailInfoAdapter field, so it is a subclass. The
    // choice depends only on the user's type.
    adapter =
        presenter.isFemale(userInfo.type) ? new UserTravelListAdapter(getContext())
            : new UserDetailInfoAdapter(getContext());
    // The presenter is set before setData so the adapter has it when it binds the data.
    adapter.setPresenter(presenter);
    mRecyclerView.setAdapter(adapter);
    adapter.setData(detailBean, albumBean);
    adapter.setListener(this);
  }

  @Override
  public void followFailed() {
    showToast(R.string.connect_failed);
  }

  @Override
  public void unFollowFailed() {
    showToast(R.string.connect_failed);
  }

  /**
   * Rebuilds the header from userInfo. It is called on first bind and is package-visible so other
   * classes in this package can refresh after edits.
   */
  final void refreshUserView() {
    tvTitle.setText(userInfo.username);
    loadPhotos(userInfo.photo);
    if (presenter.isFemale(userInfo.type)) {
      ivLocalConfirm.setVisibility(View.GONE);
    } else {
      ivLocalConfirm.setVisibility(View.VISIBLE);
    }
    if (!TextUtils.isEmpty(userInfo.musicurl)) {
      voiceBox.setVisibility(View.VISIBLE);
      // A URL containing the marker string is used as is. Any other value is treated as a path
      // under the attachment base address.
      String uri =
          userInfo.musicurl.contains("pengyou#pengyou") ? userInfo.musicurl
              : "https://www.travel-app.example/Data/attachment/user" + userInfo.musicurl;
      voiceBox.setVoiceUrl(uri);
      voiceBox.setVoiceLength(CommonUtils.toInt(userInfo.voicelength));
    } else {
      voiceBox.setVisibility(View.GONE);
    }
    // Builds age, career and score joined by "/". For example, with no age and career teacher it
    // gives "教师/4.5分". With neither age nor career it gives "/4.5分". The age is computed up to
    // three times, each time from the current clock.
    StringBuffer buffer = new StringBuffer();
    if (!TextUtils.isEmpty(CommonUtils.getAge(userInfo.birthday, System.currentTimeMillis()))) {
      buffer.append(CommonUtils.getAge(userInfo.birthday, System.currentTimeMillis())).append("岁");
    }
    if (!TextUtils.isEmpty(userInfo.career)) {
      if (TextUtils.isEmpty(CommonUtils.getAge(userInfo.birthday, System.currentTimeMillis()))) {
        buffer.append(userInfo.career);
      } else {
        buffer.append("/").append(userInfo.career);
      }
    }
    // totalscore must parse as a float, or Float.valueOf throws. Values such as "0" or "0.0" omit
    // the score part.
    if (Float.valueOf(userInfo.totalscore) != 0) {
      buffer.append("/").append(userInfo.totalscore).append("分");
    }
    SpannableString spannableString = new SpannableString(buffer.toString());
    if (Float.valueOf(userInfo.totalscore) != 0) {
      // Colours the score digits. In "25岁/教师/4.5分", the span runs from after the last "/" to
      // just before the final "分", which covers "4.5".
      spannableString.setSpan(
          new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_text_yellow)),
          buffer.toString().lastIndexOf("/") + 1, buffer.length() - 1,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    tvAgeCareerScore.setText(spannableString);
    // The trimmed check treats a label of only spaces as empty.
    if (!TextUtils.isEmpty(userInfo.label) && !TextUtils.isEmpty(userInfo.label.trim())) {
      llLabel.setVisibility(View.VISIBLE);
      String[] tags = CommonUtils.splitLabel(userInfo.label);
      // One to three tags fill that many slots and hide the rest. Zero or more than three tags
      // make the whole container INVISIBLE, so it keeps its space in the layout.
      switch (tags.length) {
        case 1:
          tvTag1.setText(tags[0]);
          tvTag1.setVisibility(View.VISIBLE);
          tvTag2.setVisibility(View.GONE);
          tvTag3.setVisibility(View.GONE);
          break;
        case 2:
          tvTag1.setText(tags[0]);
          tvTag2.setText(tags[1]);
          tvTag1.setVisibility(View.VISIBLE);
          tvTag2.setVisibility(View.VISIBLE);
          tvTag3.setVisibility(View.GONE);
          break;
        case 3:
          tvTag1.setText(tags[0]);
          tvTag2.setText(tags[1]);
          tvTag3.setText(tags[2]);
          tvTag1.setVisibility(View.VISIBLE);
          tvTag2.setVisibility(View.VISIBLE);
          tvTag3.setVisibility(View.VISIBLE);
          break;
        default:
          llLabel.setVisibility(View.INVISIBLE);
          break;
      }
    } else {
      llLabel.setVisibility(View.INVISIBLE);
    }
    mTvAttentionNum.setText(userInfo.followsnum);
    mTvFansNum.setText(userInfo.fansnum);
  }

  /**
   * The limit is 30 photos. Below it, the permission check runs, and afterAllRightGranted then
   * opens the picker. At or above it, a notice dialog is shown instead.
   */
  private void checkUploadAlbum() {
    if (canUploadMore()) {
      checkReadExternalAndCameraPermission();
    } else {
      new LoadingDialog(this, 3)
          .setTitleText("")
          .setContentText("每条鱼暂时只能上传照片30张，谢谢谅解！")
          .setConfirmClickListener(new UserDetailDialogClickListener(this))
          .setConfirmText(R.string.cancel)
          .show();
    }
  }

  /**
   * Example: 29 photos gives true and 30 gives false. albumBean must already be loaded.
   */
  private boolean canUploadMore() {
    return 30 > albumBean.datas.albumlist.size();
  }

  /**
   * Request code 3 routes the picked images back through onActivityResult to the presenter.
   * present_count lets the picker know how many photos already exist.
   */
  private void openAlbumPicker() {
    Intent intent2 = new Intent(this, MultiImageSelectorActivity.class);
    intent2.putExtra("show_camera", true);
    intent2.putExtra("select_count_mode", 1);
    intent2.putExtra("choose_album", true); // 是否为上传相册
    intent2.putExtra("present_count", albumBean.datas.albumlist.size());
    startActivityForResult(intent2, 3);
  }

  /**
   * Only successful results that carry data are forwarded. The presenter tells the picker result
   * (code 3) apart from the album screen result (code 0) by request code.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null && resultCode == RESULT_OK) {
      presenter.onActivityResult(requestCode, data);
    }
  }

  /**
   * For female profiles only UserTravelListAdapter has setTravelpps2. initRecycler picks that
   * adapter for the same type, so the instanceof check passes unless the type changed after
   * binding.
   */
  private void refreshTravelList() {
    if (presenter.isFemale(userInfo.type)) {
      if (adapter instanceof UserTravelListAdapter) {
        ((UserTravelListAdapter) adapter).setTravelpps2(detailBean.datas.travelpps);
      }
    } else {
      adapter.setTravelpps(detailBean.datas.travelpps);
    }
  }

  @Override
  public Intent getLaunchIntent() {
    return this.getIntent();
  }

  /**
   * Subscribes to the product-manager event before leaving, so the page can refresh when the
   * management screen reports changes. Index 1 opens journeys and 2 opens accompany. Other indexes
   * only subscribe.
   */
  @Override
  public void onPageSelected(int index) {
    productChanged = true;
    mRxManager.subscribe("event_manager_product",
        new UserDetailRefreshAction(this));
    switch (index) {
      case 1:
        next(UserNewJourneyManageActivity.class);
        break;
      case 2:
        next(UserNewAccompanyManageActivity.class);
        break;
    }
  }

  @Override
  public void onIntentReady(Intent intent) {
    nextWithIntent(intent);
  }

  /**
   * A new trip is inserted at position 0 so it shows first. The list is created on first use if
   * the server sent none.
   */
  @Override
  public void showTravelItem(UserInfoDetatilBean.DatasEntity.TravelppsEntity travelpp) {
    if (detailBean.datas.travelpps == null) {
      detailBean.datas.travelpps =
          new ArrayList<>();
    }
    detailBean.datas.travelpps.add(0, travelpp);
    refreshTravelList();
  }

  /**
   * msg is treated as the result of an avatar change. A value containing "gif" shows a bundled
   * animated image, and anything else is converted by the presenter and loaded. The local
   * temporary icon file is deleted in both cases.
   */
  @Override
  public void showMessage(String msg) {
    if (msg.contains("gif")) {
      Glide.with(this).load(R.mipmap.bg_photo_girl).asGif()
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .into(mIvBigPhoto);
    } else {
      ImageLoader2.displayWithPlaceholder(
          "https://www.travel-app.example/Data/attachment/user" + presenter.toOriginalUrl(msg),
          mIvBigPhoto, R.mipmap.bg_personal_girl);
    }
    StorageUtils.deleteFilePath(AppPaths.userIconPath);
  }

  @Override
  public void onItemPicked(String item, String category) {
    AppUtils.openProductDetail(category, item);
  }

  /**
   * Each call creates and shows a new avatar progress dialog. showEditFlags dismisses the latest
   * one when the presenter reports the upload finished.
   */
  @Override
  public void setLoading(boolean isLoading) {
    avatarDialog = new ProgressDialog(this);
    avatarDialog.setMessage("正在帮您修改头像...");
    avatarDialog.show();
  }

  /**
   * mode names the edited field. On success the value is written into the cached bean and pushed
   * to the header or adapter. On failure a toast names the field.
   */
  @Override
  public void showFollowState(boolean success, String mode, String info) {
    if (success) {
      if ("username".equals(mode)) {
        detailBean.datas.userinfo.username = info;
        mTvUserName.setText(info);
      } else if ("signature".equals(mode)) {
        detailBean.datas.userinfo.signature = info;
        adapter.updateSignature(info);
      } else if ("birthday".equals(mode)) {
        detailBean.datas.userinfo.birthday = info;
        adapter.updateBirthday(info);
      } else if ("province".equals(mode)) {

      } else if ("location".equals(mode)) {
        detailBean.datas.userinfo.provincename = presenter.getProvince();
        detailBean.datas.userinfo.locationname = presenter.getCity();
        adapter.updateLocation(presenter.getProvince(), presenter.getCity());
      } else if ("sex".equals(mode)) {
        // info is the sex value that was sent.
        newSex = CommonUtils.parseIntSafe(info);
        detailBean.datas.userinfo.sex = String.valueOf(newSex);
        adapter.updateSex(String.valueOf(newSex));
      }
    } else {
      if ("username".equals(mode)) {
        showToast("昵称修改失败");
      } else if ("signature".equals(mode)) {
        showToast("签名修改失败");
      } else if ("birthday".equals(mode)) {
        showToast("生日修改失败");
      } else if ("province".equals(mode)) {
        showToast("所在地修改失败");
      } else if ("location".equals(mode)) {
        showToast("所在地修改失败");
      } else if ("sex".equals(mode)) {
        showToast("性别修改失败");
        // The cached bean still holds the sex from before the failed change.
        oldSex = CommonUtils.parseIntSafe(detailBean.datas.userinfo.sex);
        presenter.saveSex(true, oldSex);
        adapter.updateSex(String.valueOf(oldSex));
      }
    }
  }

  /**
   * On success albumCount and the adapter are updated from the new list. A failed upload removes
   * albumCount items. A failed deletion instead redraws the adapter from the list passed in.
   */
  @Override
  public void showAlbumList(boolean success, List<MyAlbumBean.AlbumlistEntity> albumlist,
      boolean isDeleted) {
    if (success) {
      this.albumCount = albumlist.size();
      adapter.addAlbumPhotos(albumlist);
    } else {
      if (!isDeleted) {
        showToast("上传失败，请稍候再试！");
        adapter.removeAlbumItems(albumCount);
      } else {
        adapter.refreshAlbumItems(albumlist);
      }
    }
  }

  /**
   * On success a service-location change wins. Any non-empty experience skips the other updates.
   * After that brief, then label, then career is applied, and only the first non-empty one. The
   * failure toasts check career before label.
   */
  @Override
  public void showPrivacySettings(boolean success, boolean isServiceLocation, String experience,
      String brief, String career, String label) {
    if (success) {
      if (isServiceLocation) {
        adapter.updateDestinations();
      } else if (TextUtils.isEmpty(experience)) {
        if (!TextUtils.isEmpty(brief)) {
          adapter.updateBrief(brief);
        } else if (!TextUtils.isEmpty(label)) {
          detailBean.datas.userinfo.label = label;
          adapter.updateLabel(label);
        } else if (!TextUtils.isEmpty(career)) {
          detailBean.datas.userinfo.career = career;
          adapter.updateCareer(career);
        }
      }
    } else {
      if (isServiceLocation) {
        showToast("服务地修改失败");
      } else if (!TextUtils.isEmpty(experience)) {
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

  /**
   * The temporary icon file is deleted on every call, whatever the outcome. The toast appears only
   * for a failed deletion.
   */
  @Override
  public void showEditFlags(boolean isFinished, boolean isSuccess, boolean isDeleted) {
    this.uploadFinished = isFinished;
    if (isFinished && avatarDialog != null) {
      avatarDialog.dismiss();
    }
    if (isDeleted && !isSuccess) {
      showToast(R.string.error_upload_present_photo);
    }
    StorageUtils.deleteFilePath(AppPaths.userIconPath);
  }

  /**
   * Every granted request code opens the picker, since checkUploadAlbum is the only caller shown
   * that asks for permissions.
   */
  @Override
  protected void afterAllRightGranted(int requestCode) {
    openAlbumPicker();
  }

  /**
   * Opens the evaluations screen for the profile owner, flagging whether that owner is the viewer.
   */
  @Override
  public void onRefresh() {
    Bundle extras = new Bundle();
    extras.putString("user_id", userInfo.uid);
    extras.putBoolean("isFrom", presenter.isCurrentUser(userInfo.uid));
    nextWithBundle(OthersEvaluateActivity.class, extras);
  }

  @Override
  public void onTagSelected(String tag) {

  }

  /**
   * Guests are sent to login, with waitingLogin set so onRestart refreshes afterwards. Logged-in
   * users go on to the upload limit check.
   */
  @Override
  public void onLoadMore() {
    if (!presenter.isLoggedIn()) {
      enterUserLogin();
    } else {
      checkUploadAlbum();
    }
  }

  /**
   * Request code 0 returns through onActivityResult. isFrome is the inverse of isMine.
   */
  @Override
  public void onEditClicked() {
    Intent intent = new Intent(this, UserAlbumActivity2.class);
    intent.putExtra("isFrome", !presenter.isCurrentUser(userInfo.uid));
    intent.putExtra("isMine", presenter.isCurrentUser(userInfo.uid));
    intent.putExtra("uid", userInfo.uid);
    startActivityForResult(intent, 0);
  }

  @Override
  public void onRetry() {
    // The guard covers a retry arriving before initPresenter has run.
    if (presenter != null) {
      presenter.loadUserInfo();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // voiceBox is checked for null because views can be unbound by the time onDestroy runs.
    if (voiceBox != null && voiceBox.isPlaying()) {
      voiceBox.stop();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Playback is paused, not stopped, so it can continue from the same point.
    if (voiceBox != null && voiceBox.isPlaying()) {
      voiceBox.pause();
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // The info refresh runs only once the adapter exists, but waitingLogin is cleared either way,
    // so a login that completes before data loads is not revisited.
    if (waitingLogin && presenter.isLoggedIn()) {
      if (adapter != null) {
        adapter.refreshBasicInfo();
        updateBottomBar();
      }
      waitingLogin = false;
    }
    if (needRefresh) {
      // needRefresh is cleared before acting, so each pending action runs once per restart.
      needRefresh = false;
      switch (pendingAction) {
        case 4:

          // This case requires editDialog to have been created already. Its area list is refreshed
          // before it is shown again.
          editDialog.refreshAreas();

          editDialog.showDialog();
          break;
        case 2:
          String city = presenter.getCityCode();
          String province = presenter.getProvinceCode();
          if (city.equals(oldProvince) && province.equals(oldLocation)) {

          } else {
            presenter.saveLocation("location", "province");
          }
          break;
      }
    }
  }

  @Override
  public void enterUserLogin() {
    // The flag is set before navigating so onRestart can tell it is returning from the login
    // screen.
    waitingLogin = true;
    next(UserLoginActivity2.class);
  }
}
