/*
 * Drives the user profile edit screen: it loads the profile, sends single-field, location and
 * guide edits, uploads a recording and a cropped avatar, and stores several edited values in
 * SharedPrefs. Each request combines CommonParams with the stored user id, runs on an IO thread,
 * and is delivered on the main thread to a small subscriber. That subscriber calls back into the
 * package-private handle and notify methods here, which update preferences and the view. Picking
 * an avatar is a chain of storage permission, camera permission, the picker, UCrop and then the
 * upload, linked by request codes in handleActivityResult.
 */
package com.tortetec.youyoujourney.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.domain.UserPhotoBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.net.user.UserInfoApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.ui.view.UserProfileView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserEditPresenter extends BasePresenter<UserProfileView> {

    /**
     * Filled from the select_result extra when a result arrives with request code 3.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Loading placeholder created by loadUserInfo; UserInfoSubscriber3 changes it on failure, so
     * it must be set before the request is subscribed.
     */
    UserInfoDetatilBean userInfo;
    private List<MyAlbumBean.AlbumlistEntity> albums = new ArrayList<>();

    /**
     * Parses the trimmed reply as JSON and judges the upload by its message field, passing the
     * length and path back unchanged.
     */
    void handleMusicResponse(String string, long musicLength, String filePath) {
        String response = string.trim();
        StateBean stateBean = new Gson().fromJson(response, StateBean.class);

        if (CommonUtils.isSuccess(stateBean.message)) {
            getMvpView().showAvatarUpdate(true, musicLength, filePath);
        } else {
            getMvpView().showAvatarUpdate(false, musicLength, filePath);
        }
    }

    /**
     * Unlike handleMusicResponse, this tests success on the raw body text. Only some keys update
     * local state: username is stored and posted as rx_update_username, birthday goes to
     * saveBirthday and sex goes to saveSex. Any other key changes nothing locally, and every
     * successful key is then reported with its value.
     */
    void handleFieldResponse(ResponseBody responseBody, String key, String value) {
        try {
            String result = responseBody.string();
            if (CommonUtils.isSuccess(result)) {
                if ("username".equals(key)) {
                    SharedPrefs.putStringPref(getMvpView().getContext(), "user_username", value);
                    mRxManager.post("rx_update_username", "");
                } else if (!"signature".equals(key)) {
                    if ("birthday".equals(key)) {
                        saveBirthday(value);
                    } else if (!"province".equals(key) && !"location".equals(key) && "sex".equals(key)) {
                        int sex = Integer.valueOf(value);
                        saveSex(false, sex);
                    }
                }
                getMvpView().showSaveResult(true, key, value);
            } else {
                notifyEditFailed(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
            notifyEditFailed(key);
        }
    }

    /**
     * Success is tested on the raw body text, and an unreadable body counts as failure; either way
     * the view receives every submitted value.
     */
    final void handleGuideResponse(ResponseBody responseBody, final boolean isAddressChanged,
                                   final String intro, final String brief, final String career, final String label) {
        try {
            String result = responseBody.string();
            if (CommonUtils.isSuccess(result)) {
                getMvpView().showAddressInfo(true, isAddressChanged, intro, brief, career, label);
            } else {
                notifyGuideFailed(isAddressChanged, intro, brief, career, label);
            }
        } catch (IOException e) {
            e.printStackTrace();
            notifyGuideFailed(isAddressChanged, intro, brief, career, label);
        }
    }

    /**
     * Shared failure path for guide edits, used both for unsuccessful replies and by
     * GuideUpdateSubscriber on request errors.
     */
    final void notifyGuideFailed(final boolean isAddressChanged, final String intro, final String brief,
                                 final String career, final String label) {
        getMvpView().showAddressInfo(false, isAddressChanged,
                intro, brief, career, label);
    }

    /**
     * Crops to a square JPEG at quality 40, written to the cache directory under the current time
     * in milliseconds followed by _.jpg. Request code 23 brings the result back to case 23 of
     * handleActivityResult.
     */
    private void cropPhoto(final String path) {
        String savePath = StorageUtils.getCachePath();
        String imageName = System.currentTimeMillis() + "_.jpg";

        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(40);


        UCrop.of(Uri.fromFile(new File(path)),
                Uri.fromFile(new File(savePath, imageName)))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start((Activity) getMvpView().getContext(), 23);
    }

    /**
     * Puts the view in its uploading state before the upload starts: "gif" is passed to
     * showNickname and all three toggles are off. handlePhotoResponse or
     * PhotoUploadSubscriber.onError turn the first and third toggles back on.
     */
    private void showCroppedImage(String path) {
        getMvpView().showNickname("gif");
        getMvpView().showToggleStates(false, false, false);
        uploadHeadIcon(path);
    }

    /**
     * Sends the cropped file as multipart with action user_user_editphoto; PhotoUploadSubscriber
     * handles the reply and deletes the file.
     */
    private void uploadHeadIcon(String cropPath) {

        getMvpView().setEditable(true);

        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());
        params.put("action", "user_user_editphoto");
        Map<String, RequestBody> partMap = new HashMap<>();
        File file = new File(cropPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The key closes the name quote and adds a filename attribute, relying on the multipart
        // layer to wrap it as name="…". For example, 123_.jpg gives headico"; filename="123_.jpg.
        String headIcon = "headico" + "\"; filename=" + "\"" + file.getName();
        partMap.put(headIcon, requestFile);

        MainApi service = ApiServiceFactory.createService(MainApi.class);
        Observable<ResponseBody> call = service.uploadForm(params, partMap);
        addSubscription(call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PhotoUploadSubscriber(this, cropPath)));
    }

    /**
     * On success the returned photo is stored under user_photo, then shown and posted as
     * rx_update_user_photo. On failure the view falls back to the photo already stored. The second
     * toggle flag is the only one that differs between the two outcomes.
     */
    final void handlePhotoResponse(String result) {
        UserPhotoBean photoBean = new Gson().fromJson(result.trim(), UserPhotoBean.class);

        if (CommonUtils.isSuccess(photoBean.message)) {
            getMvpView().showToggleStates(true, true, true);
            SharedPrefs.putStringPref(getMvpView().getContext(), "user_photo", photoBean.datas.photo);
            getMvpView().showNickname(SharedPrefs.getStringPref("user_photo", ""));

            mRxManager.post("rx_update_user_photo", "");
        } else {
            getMvpView().showToggleStates(true, false, true);
            getMvpView().showNickname(SharedPrefs.getStringPref("user_photo", ""));
        }
    }

    /**
     * Reports a failed edit for key with an empty value, both for unsuccessful replies and for
     * request errors.
     */
    final void notifyEditFailed(String key) {
        getMvpView().showSaveResult(false, key, "");
    }

    /**
     * Sets the second character of user_edit_flag to 1 and keeps the first, treating an empty flag
     * as 11. For example, 21 stays 21 and 2 becomes 21.
     */
    private void saveBirthday(String birthday) {
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "user_birthday", birthday);

        String editFlag = SharedPrefs.getStringPref("user_edit_flag", "11");
        if (editFlag.length() < 1) {
            editFlag = "11";
        }
        String firstFlag = editFlag.substring(0, 1);

        SharedPrefs.putStringPref("user_edit_flag", firstFlag + "1");
    }

    /**
     * Allows up to 9 selections, but case 2184 of handleActivityResult uses only the first path.
     */
    private void openImagePicker() {
        final int REQUEST_IMAGE = 2184;
        Intent intent = new Intent(getMvpView().getContext(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 9);
        // 设置选择模式
        intent.putExtra("select_count_mode", 0);
        startForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Shows the placeholder first, then requests the stored user's profile together with the tguid
     * extra of the start intent. The order of subscribeOn and observeOn differs from the other
     * requests, but the call still runs on IO and UserInfoSubscriber3 is still called on the main
     * thread.
     */
    public void loadUserInfo() {
        checkIsBind();
        userInfo = new UserInfoDetatilBean();
        userInfo.isLoading = true;
        getMvpView().showUserProfile(userInfo);

        String userId = SharedPrefs.getStringPref("userid", "");
        String guide = getMvpView().getStartIntent().getStringExtra("tguid");
        Observable<UserInfoDetatilBean> call;
        call = ApiServiceFactory.createService(UserInfoApi.class).getUserInfoDetail(
                CommonParams.buildCommonParams(),
                "user_user_ucindex", userId, guide);

        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSubscriber3(this)));
    }

    /**
     * Opens the picker whatever requestCode is.
     */
    protected void onCameraPermissionGranted(int requestCode) {
        openImagePicker();
    }

    /**
     * Routes results by request code: 3 keeps the selected paths, 2184 crops the first picked
     * image, 23 uploads the crop after RESULT_OK, and 26133 sends the brief and introduction
     * extras as guide edits.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                boolean isDeleted = data.getBooleanExtra("is_public", true);
                if (isDeleted) {
                    JourneyPhotoBean.DatasEntity.TravellistEntity travellistEntity
                            = (JourneyPhotoBean.DatasEntity.TravellistEntity) data.getSerializableExtra("travelentity");
                    if (travellistEntity != null) {
                        UserInfoDetatilBean.DatasEntity.TravelppsEntity travelppsEntity = new UserInfoDetatilBean.DatasEntity.TravelppsEntity();
                        travelppsEntity.showPb = true;
                        travelppsEntity.photo = travellistEntity.photos.get(0).photo;
                        travelppsEntity.postcontent = travellistEntity.postcontent;
                        travelppsEntity.travelid = travellistEntity.travelid;
                        return;
                    }
                }
                break;
            case 3:
                selectedPaths = data.getStringArrayListExtra("select_result");
                break;

            case 23:
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    String path = StorageUtils.getPathFromUri(AppUtils.getAppContext(), resultUri);
                    // If the path resolved from the crop URI does not exist, a toast is shown and
                    // nothing is uploaded.
                    if (new File(path).exists()) {
                        showCroppedImage(path);
                    } else {
                        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "图片裁剪错误，请重试");
                    }
                }
                break;
            case 2184:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths != null && paths.size() > 0) {
                        String path = paths.get(0);
                        // A missing file shows a toast and stops before cropping.
                        if (!new File(path).exists()) {
                            ToastUtils.showToastRes(AppUtils.getAppContext(), R.string.file_not_found);
                            return;
                        }
                        cropPhoto(path);
                    }
                }
                break;
            case 26133:
                if (data == null) {
                    break;
                }
                String desc = data.getStringExtra("brief");
                String intro = data.getStringExtra("introduction");
                // Brief and introduction are sent in separate requests, each with the other values
                // empty, which updateGuideInfo leaves out; when both extras are set, two requests
                // are sent.
                if (!TextUtils.isEmpty(desc)) {
                    updateGuideInfo(false, "", desc, "", "");
                }
                if (!TextUtils.isEmpty(intro)) {
                    updateGuideInfo(false, intro, "", "", "");
                }
                break;
            default:
                break;

        }
    }

    /**
     * The view's context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public void startForResult(Intent intent, int requestCode) {
        ((Activity) getMvpView().getContext()).startActivityForResult(intent, requestCode);
    }

    /**
     * Uses action user_user_editone; for example, key sex with 2 sends sex=2.
     */
    public void updateIntField(String key, int params) {
        updateUserField("", key, String.valueOf(params), true);
    }

    /**
     * The common parameters, user id, length and action become text parts. The file part is added
     * only when the path exists, so a missing file still sends the text parts alone.
     */
    public void uploadMusic(String filePath, long musicLength) {
        Map<String, RequestBody> partMap = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());
        params.put("musiclen", String.valueOf(musicLength));
        params.put("action", "guide_guide_editone");
        partMap.putAll(CommonUtils.buildTextParts(params));

        if (StorageUtils.isFilePathExists(filePath)) {
            File file = new File(filePath);
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Same filename-in-key form as uploadHeadIcon, here under the part name userrecord.
            String musicFile = "userrecord" + "\"; filename=" + "\"" + file.getName();
            partMap.put(musicFile, requestBody);
        }

        MainApi service = ApiServiceFactory.createService(MainApi.class);
        Observable<ResponseBody> call = service.uploadImages(partMap);
        addSubscription(call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MusicUploadSubscriber(this, musicLength, filePath)));
    }

    /**
     * The request sends the province and city codes already stored in preferences, not the
     * arguments; code and name reach only LocationUpdateSubscriber3 for reporting.
     */
    public void updateLocation(final String code, final String name) {

        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());
        params.put("province", getProvinceCode());
        params.put("location", getCityCode());
        params.put("action", "user_user_editdo");

        MainApi service = ApiServiceFactory.createService(MainApi.class);
        Observable<ResponseBody> call = service.fetchRaw(params);
        addSubscription(call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LocationUpdateSubscriber3(this, name, code)));
    }

    /**
     * Sends one key=value pair; isIntField selects user_user_editone over user_user_editdo.
     * FieldUpdateSubscriber2 passes the same key and value to handleFieldResponse.
     */
    public void updateUserField(String extra, String key, final String value, boolean isIntField) {

        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());
        params.put(key, value);
        params.put("action", isIntField ? "user_user_editone" : "user_user_editdo");

        MainApi service = ApiServiceFactory.createService(MainApi.class);
        Observable<ResponseBody> call = service.fetchRaw(params);
        addSubscription(call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FieldUpdateSubscriber2(this, key, value)));
    }


    /**
     * Sets the first character of user_edit_flag to 2 and keeps the rest, treating an empty flag
     * as 11. For example, 11 becomes 21 and 1 becomes 2.
     */
    public void saveSex(boolean invokeSelect, int sex) {
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "user_sex", String.valueOf(sex));
        String editFlag = SharedPrefs.getStringPref("user_edit_flag", "11");
        if (editFlag.length() < 1) {
            editFlag = "11";
        }

        SharedPrefs.putStringPref("user_edit_flag", "2" + editFlag.substring(1));
    }

    /**
     * Only non-empty intro, brief, career and label values are added to the request.
     */
    public void updateGuideInfo(boolean isAddressChanged, final String intro, final String brief,
                                final String career, final String label) {

        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());

        // Destinations are sent only when the address changed and at least one area is selected.
        if (isAddressChanged && UserToBeLocalActivity.selectedAreas.size() > 0) {
            int index = 0;
            // 目的地依次为 desti、desti1、desti2
            for (AreaBean area : UserToBeLocalActivity.selectedAreas) {
                params.put("desti"
                        + (index == 0 ? "" : index), area.areaCode);
                index++;
            }
            // Empty values fill the slots up to desti2: one area pads desti1 and desti2, two areas
            // pad desti2, and three pad nothing. A fourth area would go out as desti3.
            if (index == 1) {
                params.put("desti1", "");
                params.put("desti2", "");
            } else if (index == 2) {
                params.put("desti2", "");
            }
        }
        if (!TextUtils.isEmpty(intro)) {
            params.put("introduction", intro);
        }
        if (!TextUtils.isEmpty(brief)) {
            params.put("brief", brief);
        }
        if (!TextUtils.isEmpty(career)) {
            params.put("career", career);
        }
        if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }

        params.put("action", "guide_guide_editone");

        MainApi service = ApiServiceFactory.createService(MainApi.class);
        Observable<ResponseBody> call = service.fetchRaw(params);
        addSubscription(call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new
                        GuideUpdateSubscriber(this, isAddressChanged, intro, brief, career, label)));
    }

    /**
     * An empty or null argument never matches, and a non-empty id does not match when no id is
     * stored.
     */
    public boolean isCurrentUser(String userId) {
        return !TextUtils.isEmpty(userId) && userId.equals(getUserId());
    }

    /**
     * Defaults to null rather than an empty string.
     */
    public String getUserId() {
        return SharedPrefs.getStringPref("userid", null);
    }

    public void updateStringField(String key, final String value) {
        updateUserField("", key, value, false);
    }

    /**
     * Entry point of the avatar flow, which continues through handleActivityResult with codes 2184
     * and then 23.
     */
    public void onPhotoPickClick() {
        checkStoragePermission();
    }

    // 先检查存储权限，再检查相机权限
    protected void checkStoragePermission() {
        // When storage access is missing, it is requested with code 1 and the chain stops; the
        // camera check runs only when storage is already granted.
        if (ContextCompat.checkSelfPermission(getMvpView().getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) getMvpView().getContext(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
            return;
        }
        checkCameraPermission();
    }

    // 动态申请相机权限
    protected void checkCameraPermission() {
        // Same pattern with code 2: the picker opens only when the camera permission is already
        // granted.
        if (ContextCompat.checkSelfPermission(getMvpView().getContext(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) getMvpView().getContext(),
                    new String[]{Manifest.permission.CAMERA},
                    2);
            return;
        }
        onCameraPermissionGranted(2);
    }

    /**
     * Each stored location getter defaults to an empty string; updateLocation sends the two codes.
     */
    public String getProvinceName() {
        return SharedPrefs.getStringPref("user_location_province_str", "");
    }

    public String getCityName() {
        return SharedPrefs.getStringPref("user_location_city_str", "");
    }

    public String getCityCode() {
        return SharedPrefs.getStringPref("user_location_city_str_code", "");
    }

    public String getProvinceCode() {
        return SharedPrefs.getStringPref("user_location_province_str_code", "");
    }
}
