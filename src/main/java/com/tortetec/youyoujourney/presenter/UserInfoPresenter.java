/*
 * Drives a user profile screen. It loads the user's details and album together, edits single
 * profile fields, location and guide texts on the server, and runs the avatar flow of permission
 * checks, image picking, clipping and upload. Each request goes through ServiceFactory, and its
 * reply lands in a small subscriber class that calls back into the package-private handlers here;
 * these save accepted values in SharedPrefs and report to the host view. Every view call casts the
 * bound view to ActivityHostView. The avatar flow runs in order: storage permission, camera
 * permission, picker, clip, then upload.
 */
package com.tortetec.youyoujourney.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.ClipPictureActivity;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.UserPhotoBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.net.user.AlbumApi;
import com.tortetec.youyoujourney.net.user.UserInfoApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.ui.view.ActivityHostView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter {
  private final Context context;

  public UserInfoPresenter(Context context) {
    this.context = context;
  }

  /**
   * The reply is parsed with Gson into UserPhotoBean, and success is judged from its message
   * field. On success the new photo value is stored before it is read back for the view, and an
   * rx_update_user_photo event is posted to listeners.
   */
  void handleUserPhotoResult(String responseText) {
    String text = responseText.trim();
    Gson gson = new Gson();
    UserPhotoBean response = gson.fromJson(text, UserPhotoBean.class);
    if (CommonUtils.isSuccess(response.message)) {
      ((ActivityHostView) getMvpView()).showFlags(true, true, true);
      SharedPrefs.putStringPref(context, "user_photo", response.datas.photo);
      ((ActivityHostView) getMvpView()).showToast2(SharedPrefs.getStringPref("user_photo",""));
      mRxManager.post("rx_update_user_photo", "");
    } else {
      ((ActivityHostView) getMvpView()).showFlags(true, false, true);
      ((ActivityHostView) getMvpView()).showToast2(SharedPrefs.getStringPref("user_photo",""));
    }
  }

  /**
   * Success here is judged from the whole reply text. Only username, birthday and sex save
   * anything locally; the other listed names just report status. Example: ("sex", "1") stores
   * user_sex "1" and sets the first edit-flag character.
   */
  final void handleUpdateResult(ResponseBody response, String fieldName, String fieldValue) {
    try {
      String responseText = response.string();
      if (CommonUtils.isSuccess(responseText)) {
        if ("username".equals(fieldName)) {
          SharedPrefs.putStringPref(context, "user_username", fieldValue);
          mRxManager.post("rx_update_username", "");
        } else if ("signature".equals(fieldName)) {
        } else if ("birthday".equals(fieldName)) {
          saveBirthday(fieldValue);
        } else if ("province".equals(fieldName)) {
        } else if ("location".equals(fieldName)) {
        } else if ("sex".equals(fieldName)) {
          // A non-numeric value makes Integer.valueOf throw NumberFormatException, which the
          // IOException handler below does not catch.
          updateSex(false, Integer.valueOf(fieldValue));
        }
        ((ActivityHostView) getMvpView()).showStatus(true, fieldName, fieldValue);
      } else {
        showUpdateFailure(fieldName);
      }
    } catch (IOException e) {
      e.printStackTrace();
      showUpdateFailure(fieldName);
    }
  }

  /**
   * Success and failure both pass the same texts to showPermissions; only its first argument
   * differs.
   */
  final void handleGuideEditResult(ResponseBody response, boolean isEdit, String introduction, String brief,
      String career, String label) {
    try {
      String responseText = response.string();
      if (CommonUtils.isSuccess(responseText)) {
        ((ActivityHostView) getMvpView()).showPermissions(true, isEdit, introduction, brief, career, label);
      } else {
        showGuideEditFailure(isEdit, introduction, brief, career, label);
      }
    } catch (IOException e) {
      e.printStackTrace();
      showGuideEditFailure(isEdit, introduction, brief, career, label);
    }
  }

  final void showUpdateFailure(String fieldName) {
    ((ActivityHostView) getMvpView()).showStatus(false, fieldName, "");
  }

  final void showGuideEditFailure(boolean isEdit, String introduction, String brief, String career,
      String label) {
    ((ActivityHostView) getMvpView()).showPermissions(false, isEdit, introduction, brief, career, label);
  }

  /**
   * user_edit_flag is a two-character string: birthday keeps the first character and sets the
   * second to "2", while updateSex sets the first. Example: an empty flag becomes "11", then "12";
   * a later sex edit gives "22".
   */
  private void saveBirthday(String fieldValue) {
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "user_birthday", fieldValue);
    String cache = SharedPrefs.getStringPref("user_edit_flag", "");
    if (cache.length() < 1) {
      cache = "11";
    }
    SharedPrefs.putStringPref("user_edit_flag", cache.substring(0, 1) + "2");
  }

  /**
   * The retry listener calls loadUserInfo again on this presenter.
   */
  final void showLoadError() {
    if (getMvpView() != null) {
      ((ActivityHostView) getMvpView()).showError(AppUtils.getStringRes(R.string.network_error_click_reload),
          new RetryUserInfoClickListener(this));
    }
  }

  private void openImagePicker() {
    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
    intent.putExtra("show_camera", true);
    // Up to 9 images may be picked, but onActivityResult uses only the first path.
    intent.putExtra("max_select_count", 9);
    intent.putExtra("select_count_mode", 0);
    // Request code 2184 must match the onActivityResult case that forwards the picked image to
    // clipping.
    startActivityForResult2(intent, 2184);
  }

  /**
   * Runs when clipping returns with request code 23, and updates the view before the upload
   * starts.
   */
  private void onAvatarReady() {
    ((ActivityHostView) getMvpView()).showToast2("gif");
    ((ActivityHostView) getMvpView()).showFlags(false, false, false);
    uploadAvatar();
  }

  private void uploadAvatar() {
    ((ActivityHostView) getMvpView()).setLoading(true);
    Map<String, String> map = new HashMap<>();
    // Common parameters are copied into this map so uid and action can be added alongside them.
    map.putAll(CommonParams.buildCommonParams());
    map.put("uid", getUserId());
    map.put("action", "user_user_editphoto");
    Map<String, RequestBody> map2 = new HashMap<>();
    // The upload sends the JPEG at the path StorageUtils gives for user_change_icon_path, not the
    // path picked earlier.
    File file = new File(StorageUtils.getJpegPath("user_change_icon_path"));
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // The key closes the part name headico and adds a filename parameter holding the file's name.
    map2.put("headico" + "\"; filename=\"" + file.getName(), requestBody);
    addSubscription(
        ServiceFactory.getApiService(MainApi.class)
            .uploadForm(map, map2) .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        .subscribe(new AvatarUploadSubscriber(this)));
  }

  public void loadUserInfo() {
    checkIsBind();
    ((ActivityHostView) getMvpView()).showLoading(AppUtils.getStringRes(R.string.operation_data_loading));
    // The user id read here defaults to an empty string, while getUserId defaults to null.
    String userId = SharedPrefs.getStringPref("userid", "");
    // The tguid extra of the start intent selects whose details and album are fetched.
    String tguid = ((ActivityHostView) getMvpView()).getStartIntent().getStringExtra("tguid");

    Observable user1 =
        ServiceFactory.getApiService(UserInfoApi.class)
            .getUserInfoDetail(CommonParams.buildCommonParams(),
                "user_user_ucindex", userId, tguid);
    Observable album =
        ServiceFactory.getApiService(AlbumApi.class)
            .fetchAlbum(CommonParams.buildCommonParams(), "user_user_albums", tguid);
    // zip emits once both requests have answered, pairing them through UserInfoZipFunction; if
    // either fails, UserInfoSubscriber.onError shows the retry view.
    Subscription s =
        Observable.zip(user1, album, new UserInfoZipFunction(this))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UserInfoSubscriber(this));
    ((ActivityHostView) getMvpView()).cancelSubscription(s);
  }

  /**
   * reqCode is not consulted; any call opens the picker.
   */
  protected void onCameraPermissionGranted(int reqCode) {
    openImagePicker();
  }

  public void onActivityResult(int requestCode, Intent data) {
    switch (requestCode) {
      // images picked
      case 2184:
        // data must be non-null in this case; a missing or empty selection does nothing.
        ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
        if (mSelectPath != null && mSelectPath.size() > 0) {
          Intent intent = new Intent(context, ClipPictureActivity.class);
          intent.putExtra("imagePath", mSelectPath.get(0));
          // Only the first picked path is clipped; its result, request code 23, comes back here to
          // start the upload.
          startActivityForResult2(intent, 23);
        }
        break;
      // picture clipped
      case 23:
        onAvatarReady();
        break;
      // guide texts edited
      case 26133:
        String brief2 = data.getStringExtra("brief");
        String introduction2 = data.getStringExtra("introduction");
        // Each non-empty text is sent as its own request with the other texts blank, so editing
        // both sends two requests. Nothing is sent unless the screen was started with isFrom true.
        if (!TextUtils.isEmpty(introduction2) && isFromGuide()) {
          updateGuideInfo(false, introduction2, "", "", "");
        }
        if (!TextUtils.isEmpty(brief2) && isFromGuide()) {
          updateGuideInfo(false, "", brief2, "", "");
        }
        break;
      default:
        break;
    }
  }

  public void startActivityForResult2(Intent data, int requestCode) {
    ((ActivityHostView) getMvpView()).getHostActivity().startActivityForResult(data, requestCode);
  }

  public void bindMvpView(ActivityHostView view) {
    super.bindView(view);
  }

  public void updateIntField(String fieldName, int value) {
    String fieldValue = String.valueOf(value);
    updateUserField("", fieldName, fieldValue, true);
  }

  public void updateLocation(String fieldValue, String fieldName) {
    // The request sends the stored province and city codes, not fieldValue; the name and value
    // travel only to LocationUpdateSubscriber.
    Map<String, String> map = new HashMap<>();
    map.put("uid", getUserId());
    map.put("province", getProvinceCode());
    map.put("location", getCityCode());
    map.put("action", "user_user_editdo");
    addSubscription(
        ServiceFactory.getApiService(MainApi.class)
            .fetchRaw(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(new LocationUpdateSubscriber(this, fieldName, fieldValue)));
  }

  /**
   * The field is sent under its own name as the key, so ("username", "abc") adds username=abc.
   * isAction2 picks user_user_editone, otherwise user_user_editdo.
   */
  public void updateUserField(String uid, String fieldName, String fieldValue, boolean isAction2) {
    Map<String, String> map = new HashMap<>();
    map.putAll(CommonParams.buildCommonParams());
    map.put("uid", getUserId());
    map.put(fieldName, fieldValue);
    map.put("action", isAction2 ? "user_user_editone" : "user_user_editdo");
    addSubscription(
        ServiceFactory.getApiService(MainApi.class)
            .fetchRaw(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(new FieldUpdateSubscriber(this, fieldName, fieldValue)));
  }

  /**
   * Stores the sex locally and sets the first edit-flag character; it sends nothing to the server,
   * and handleUpdateResult calls it after a successful sex update.
   */
  public void updateSex(boolean isPickTime, int sex) {
    SharedPrefs.putStringPref(AppUtils.getAppContext(), "user_sex", String.valueOf(sex));
    String cache = SharedPrefs.getStringPref("user_edit_flag", "");
    if (cache.length() < 1) {
      cache = "11";
    }
    // sex
    SharedPrefs.putStringPref("user_edit_flag", "2" + cache.substring(1));
  }

  public void updateGuideInfo(boolean isEdit, String introduction, String brief, String career,
      String label) {
    Map<String, String> map = new HashMap<>();

    map.put("uid", getUserId());

    // Areas go out as desti, desti1, desti2 and so on; with one or two areas, the missing keys up
    // to desti2 are sent blank. Example: areas A and B give desti=A, desti1=B and desti2 empty.
    // With no areas, no desti key is sent.
    if (UserToBeLocalActivity.selectedAreas.size() > 0) {
      int i = 0;
      for (AreaBean areaBean : UserToBeLocalActivity.selectedAreas) {
        map.put("desti" + (i == 0 ? "" : i), areaBean.areaCode);
        i++;
      }
      if (i == 1) {
        map.put("desti1", "");
        map.put("desti2", "");
      } else if (i == 2) {
        map.put("desti2", "");
      }
    }
    map.put("introduction", introduction);
    map.put("biref", brief);
    map.put("career", career);
    map.put("label", label);
    map.put("action", "guide_guide_editone");
    addSubscription(
        ServiceFactory.getApiService(MainApi.class)
            .fetchRaw(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(new GuideEditSubscriber(this, isEdit, introduction, brief, career, label)));
  }

  public void updateStringField(String fieldName, String fieldValue) {
    updateUserField("", fieldName, fieldValue, true);
  }

  /**
   * Reads the isFrom extra of the screen's start intent; it is false when the extra is absent.
   */
  public boolean isFromGuide() {
    return ((ActivityHostView) getMvpView()).getStartIntent().getBooleanExtra("isFrom", false);
  }

  @Override public void bindView(BaseView baseView) {
    bindMvpView((ActivityHostView) baseView);
  }

  public String getUserId() {
    // Returns null when no user id is stored, and that null then goes into request maps as uid.
    return SharedPrefs.getStringPref("userid", null);
  }

  public void onPickPhotoRequested() {
    requestStoragePermission();
  }

  /**
   * Storage permission is checked first, then camera. Requests use code 1 for storage and 2 for
   * camera, and the grant results are delivered to the host activity, not here.
   */
  protected void requestStoragePermission() {
    int res = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    if (res != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(((ActivityHostView) getMvpView()).getHostActivity(),
          new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    } else {
      requestCameraPermission();
    }
  }

  protected void requestCameraPermission() {
    int res = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
    if (res != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(((ActivityHostView) getMvpView()).getHostActivity(),
          new String[] {Manifest.permission.CAMERA}, 2);
    } else {
      onCameraPermissionGranted(2);
    }
  }

  /**
   * These getters read location strings stored in SharedPrefs and return empty when unset.
   */
  public String getProvince() {
    return SharedPrefs.getStringPref("user_location_province_str", "");
  }

  public String getCity() {
    return SharedPrefs.getStringPref("user_location_city_str", "");
  }

  public String getCityCode() {
    return SharedPrefs.getStringPref("user_location_city_str_code", "");
  }

  public String getProvinceCode() {
    return SharedPrefs.getStringPref("user_location_province_str_code", "");
  }
}
