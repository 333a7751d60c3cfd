/*
 * Drives a user profile screen. It loads a user's profile and album together, edits profile fields
 * and location, uploads an avatar and album photos, saves guide information and mirrors accepted
 * edits into SharedPrefs. Calls made through ServiceFactory run on the io scheduler and deliver on
 * the main thread. Each is registered with addSubscription and hands its result to a helper
 * subscriber constructed with this presenter. The handle and show methods map reply bodies to view
 * updates, preference writes and Rx events. userInfo and album hold the last profile load, which
 * UserInfoSubscriber2 stores.
 */
package com.tortetec.youyoujourney.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.activity.ClipPictureActivity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean.DatasEntity.TravelppsEntity;
import com.tortetec.youyoujourney.domain.UserPhotoBean;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.net.user.AlbumApi;
import com.tortetec.youyoujourney.net.user.UserInfoApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.ui.view.UserAlbumView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter2 extends BasePresenter<UserAlbumView> {
    /**
     * Last loaded profile, set by UserInfoSubscriber2. The 26133 branch of onActivityResult reads
     * its uid, so that branch needs a completed load.
     */
    UserInfoDetatilBean userInfo;
    MyAlbumBean album;
    ArrayList<String> selectedPhotos;
    /**
     * Placeholder shown while loadUserInfo runs. It is created before the zip starts because
     * UserInfoSubscriber2.onError marks it failed and shows it again.
     */
    UserInfoDetatilBean pendingInfo;
    int photoCount;
    List<AlbumlistEntity> albumList = new ArrayList<>();
    /**
     * Only the keys are read here: uploadAlbumPhotos sends one file part per key.
     */
    Map<String, Boolean> photoPaths = new ConcurrentHashMap<>();
    Handler handler = new AlbumHandler(this);

    /**
     * The parameter shadows the photoPaths field. AlbumItemsOnSubscribe receives the paths and
     * PhotoCacheSubscriber receives its items. No scheduler is given, so the source runs on the
     * caller's thread.
     */
    private void uploadPhotos( ArrayList<String> photoPaths) {
        Observable.create(new AlbumItemsOnSubscribe(this,photoPaths)).
                subscribe(new PhotoCacheSubscriber(this));
    }

    /**
     * On success, applies any local side effect for the field and reports success with the value.
     * A failed reply or a read error reports failure with an empty value through showEditResult.
     */
    final void handleEditResponse(ResponseBody response, String field, String value) {
        try {
            String result = response.string();
            if (CommonUtils.isSuccess(result)) {
                // Only username, birthday and sex are cached locally. Signature, province and
                // location need nothing beyond the success report below.
                if ("username".equals(field)) {
                    SharedPrefs.putStringPref(getMvpView().getContext(), "user_username", value);
                    mRxManager.post("rx_update_username", "");
                } else if ("signature".equals(field)) {

                } else if ("birthday".equals(field)) {
                    saveBirthday(value);
                } else if ("province".equals(field)) {

                } else if ("location".equals(field)) {

                } else if ("sex".equals(field)) {
                    // value must parse as an int here, because the catch only covers IOException.
                    saveSex(false, Integer.valueOf(value));
                }

                getMvpView().showFollowState(true, field, value);
            } else {
                showEditResult(field);
            }

        } catch (IOException e) {
            e.printStackTrace();
            showEditResult(field);
        }
    }

    /**
     * Both outcomes echo the guide arguments to showPrivacySettings, so only the first flag tells
     * success from failure.
     */
    final void handleGuideResponse(ResponseBody response,boolean isFirstGo, String brief, String intro, String destis, String types) {
        try {
            String result = response.string();
            if (CommonUtils.isSuccess(result)) {
                getMvpView().showPrivacySettings(true,isFirstGo,brief,  intro,  destis,  types);
            } else {
                showGuideResult( isFirstGo,  brief,  intro,  destis,  types);
            }

        } catch (IOException e) {
            e.printStackTrace();
            showGuideResult( isFirstGo,  brief,  intro,  destis,  types);
        }
    }

    private void loadAlbum(boolean needNet) {
        // true fetches through CachedAlbumOnSubscribe into AlbumRefreshSubscriber. false shows an
        // empty album. uploadAvatarCallBack passes its success flag straight through.
        if (needNet) {
            Observable.create(new CachedAlbumOnSubscribe(this)).subscribe(new AlbumRefreshSubscriber(this));
        } else {
            albumList.size();
            albumList.clear();
            getMvpView(). showAlbumList(false, albumList, false);
        }
    }

    /**
     * 相册照片上传完成：成功时刷新缓存的相册（关闭进度条），失败时清空显示
     */
    final void uploadAvatarCallBack(boolean success) {
        loadAlbum(success);
    }

    final void showGuideResult( boolean isFirstGo, String brief, String intro, String destis, String types) {
        getMvpView().showPrivacySettings(false,isFirstGo,brief,  intro,  destis,  types);
    }


    /**
     * Success turns all three edit flags on, stores the new photo URL under user_photo, shows it
     * and posts rx_update_user_photo. Failure clears only the middle flag and shows the URL
     * already stored, leaving the preference unchanged.
     */
    final void handleAvatarResponse( String res) {
        UserPhotoBean photoBean = new Gson().fromJson(res.trim(), UserPhotoBean.class);
        if (CommonUtils.isSuccess(photoBean.message)) {
            getMvpView().showEditFlags(true,true,true);
            SharedPrefs.putStringPref(getMvpView().getContext(), "user_photo", photoBean.datas.photo);
            getMvpView().showMessage(SharedPrefs.getStringPref("user_photo",""));
            mRxManager.post("rx_update_user_photo", "");
        } else {
            getMvpView().showEditFlags(true,false,true);
            getMvpView().showMessage(SharedPrefs.getStringPref("user_photo",""));
        }
    }

    final void showEditResult( String key) {
        getMvpView().showFollowState(false,key,"");
    }

    /**
     * Stores the birthday and sets the second character of user_edit_flag to 1 while keeping the
     * first, starting from 11 when unset. For example, 20 becomes 21, 21 stays 21 and a
     * one-character 2 becomes 21.
     */
    private void saveBirthday( String birthday) {
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "user_birthday", birthday);
        String flags = SharedPrefs.getStringPref("user_edit_flag", "11");
        // An empty stored flag is reset first so that substring(0, 1) cannot fail.
        if (flags.length() < 1) {
            flags = "11";
        }
        SharedPrefs.putStringPref("user_edit_flag", flags.substring(0, 1) + "1");
    }

    final void uploadAlbumPhotos() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());
        params.put("action", "user_user_addalbum");
        Map<String, RequestBody> fileParams = new HashMap<>();
        // Parts are numbered from 1 in the map's iteration order, and each key carries a filename
        // clause. A first path ending in a.jpg gives the key photo_1"; filename="a.jpg.
        int i=0;
        for (String path : photoPaths.keySet()) {
            File file = new File(path);
            i++;
            fileParams.put("photo_" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        uploadFiles(params, fileParams);

    }

    private void onAvatarCropped() {
        getMvpView().showMessage("gif");
        // Edit flags are cleared before the upload; handleAvatarResponse sets them again from the
        // reply.
        getMvpView().showEditFlags(false,false,false);
        uploadAvatar();
    }

    private void uploadAvatar() {
        getMvpView().setLoading(true);
        Map<String, String> map = new HashMap<>();
        map.putAll(CommonParams.buildCommonParams());
        map.put("uid", getUserId());
        map.put("action", "user_user_editphoto");
        Map<String, RequestBody> files = new HashMap<>();
        File file = new File(StorageUtils.getJpegPath("user_change_icon_path"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        files.put("headico\"; filename=\"" + file.getName(), requestBody);
        // subscribeOn still moves the upload onto the io scheduler even though it follows
        // observeOn. The reply reaches AlbumResponseSubscriber on the main thread.
        addSubscription(ServiceFactory.create(MainApi.class).
                uploadForm(map, files).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new AlbumResponseSubscriber(this)));
    }

    /**
     * Builds two paragraphs, each starting with two full-width spaces. The first has the name,
     * then sex (0 as 女, any other value as 男), then the optional generation and zodiac and the
     * optional brief. The second holds the introduction. Example: sex 1, empty birthday and brief
     * B give N，男，B in the first paragraph.
     */
    public String buildIntroduction( UserInfoDetatilBean.DatasEntity userBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("　　").
                append(userBean.userinfo.turename).
                append("，").
                append(CommonUtils.parseIntSafe(userBean.userinfo.sex) == 0 ? "女" : "男");
        if (!TextUtils.isEmpty(userBean.userinfo.birthday)) {
            sb.append("，").append(CommonUtils.getGenerationAndZodiac(userBean.userinfo.birthday));
        }
        if (!TextUtils.isEmpty(userBean.userinfo.brief)) {
            sb.append("，").append(userBean.userinfo.brief);
        }
        sb.append("\n　　").append(userBean.userinfo.introduction);
        return sb.toString();
    }

    /**
     * Removes every _s that comes before a dot, so a_s.jpg becomes a.jpg. Null or empty input is
     * returned unchanged.
     */
    public String toOriginalUrl( String url) {
        return !TextUtils.isEmpty(url) ? url.replace("_s.", ".") : url;
    }

    public void loadUserInfo() {
        checkIsBind();
        pendingInfo = new UserInfoDetatilBean();
        pendingInfo.isLoading = true;
        getMvpView().showUserInfo(pendingInfo);
        String myUid = SharedPrefs.getStringPref("userid", "");
        // tguid names the viewed user. myUid is empty when no user id is stored.
        String tguid = getMvpView().getLaunchIntent().getStringExtra("tguid");
        // zip emits only when both the profile and the album replies arrive, and an error in
        // either fails the whole load. UserAlbumZipFunc merges the two for UserInfoSubscriber2.
        addSubscription(Observable.zip(ServiceFactory.create(UserInfoApi.class).getUserInfoDetail(CommonParams.buildCommonParams(),"user_user_ucindex",myUid, tguid),
                ServiceFactory.create(AlbumApi.class).fetchAlbum(CommonParams.buildCommonParams(),"user_user_albums", tguid), new UserAlbumZipFunc(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoSubscriber2(this)));
    }

    /**
     * data must be non-null for every listed code. Code 2184 opens ClipPictureActivity on the
     * first selected path under request code 23. That result comes back here and uploads through
     * onAvatarCropped.
     */
    public void onActivityResult( int requestCode, Intent data) {
        switch (requestCode) {
            case 1:
                // is_public defaults to true, so a missing extra still shows the entry. The entry
                // uses the first photo, so photos must be non-empty.
                if (data.getBooleanExtra("is_public", true)) {
                    TravellistEntity bean = (TravellistEntity) data.getSerializableExtra("travelentity");
                    if (bean != null) {
                        TravelppsEntity param = new TravelppsEntity();
                        param.showPb = true;
                        param.photo = bean.photos.get(0).photo;
                        param.postcontent = bean.postcontent;
                        param.travelid = bean.travelid;
                        getMvpView().showTravelItem(param);

                    }
                }
                break;
            case 3:
                // Null when the extra is missing; the list is passed straight to uploadPhotos.
                selectedPhotos = data.getStringArrayListExtra("select_result");
                uploadPhotos(selectedPhotos);
                break;
            case 2184:

                ArrayList<String> data1 = data.getStringArrayListExtra("select_result");
                if (data1 != null && data1.size() > 0) {
                    Intent intent = new Intent(getMvpView().getContext(), ClipPictureActivity.class);
                    intent.putExtra("imagePath", data1.get(0));
                    startActivityForResult3(intent, 23);
                }
                break;
            case 23:
                onAvatarCropped();
                break;
            case 26133:
                String brief = data.getStringExtra("brief");
                data.getStringExtra("introduction");
                // Needs userInfo loaded. The brief extra goes in the intro slot of saveGuideInfo,
                // so it is sent under the brief key with no other guide field.
                if (!TextUtils.isEmpty(brief) && isCurrentUser(userInfo.datas.userinfo.uid)) {
                    saveGuideInfo(false,"", brief,"","");
                }
                break;
        }
    }

    public void startActivityForResult3( Intent intent, int requestCode) {
        ((Activity) getMvpView().getContext()).startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the stored province and city codes rather than the names, without the common params
     * that the other edits add. pary and key only reach LocationUpdateSubscriber2.
     */
    public void saveLocation( String pary, final String key) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("province", getProvinceCode());
        params.put("location", getCityCode());
        params.put("action", "user_user_editdo");
        addSubscription(ServiceFactory.create(MainApi.class).
                uploadPairs(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new LocationUpdateSubscriber2(this,key,pary)));
    }


    /**
     * field doubles as the request key. editField(f, "sex", "1", true) posts sex=1 with action
     * user_user_editone, while false selects user_user_editdo.
     */
    public void editField(final String flag, final String field, final String value, boolean isUpdateOne) {
        final Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());
        params.put(field, value);
        String action = isUpdateOne ? "user_user_editone" : "user_user_editdo";
        params.put("action", action);
        addSubscription(ServiceFactory.create(MainApi.class).
                uploadPairs(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new ActionResponseSubscriber(this,field,value)));
    }

    public void uploadFiles( Map<String, String> textParams, Map<String, RequestBody> fileParams) {

        addSubscription(ServiceFactory.create(UserApi.class).
                uploadParts(textParams, fileParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AlbumUploadSubscriber(this)));
    }

    /**
     * Stores sex as text and replaces the first character of user_edit_flag with 2, keeping the
     * rest and starting from 11 when unset. For example, 11 becomes 21 and a one-character 1
     * becomes 2.
     */
    public void saveSex(boolean isLocationChange, int sex) {
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "user_sex", String.valueOf(sex));
        String flags = SharedPrefs.getStringPref("user_edit_flag", "11");
        if (flags.length() < 1) {
            flags = "11";
        }
        SharedPrefs.putStringPref("user_edit_flag", "2" + flags.substring(1));
    }


    /**
     * Parameter names and request keys cross over: brief is sent as introduction, intro as brief,
     * destis as career and types as label. Empty values are left out.
     */
    public void saveGuideInfo( boolean isFirstGo,  String brief,  String intro,  String destis,  String types) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getUserId());
        // Destinations are sent only on the first pass. They come from the static
        // UserToBeLocalActivity.selectedAreas, under keys desti, desti1, desti2 and onward.
        if(isFirstGo&& UserToBeLocalActivity.selectedAreas.size()>0){
            int i=0;
            for (AreaBean bean : UserToBeLocalActivity.selectedAreas) {
                params.put("desti" + (i == 0 ? "" : i), bean.areaCode);
                i++;
            }
            // Fewer than three areas are padded with empty values so that desti1 and desti2 are
            // always sent. For example, codes A and B give desti=A, desti1=B and an empty desti2.
            if(i==1){
                params.put("desti1", "");
                params.put("desti2", "");
            }else if(i==2){
                params.put("desti2", "");
            }
        }

        if (!TextUtils.isEmpty(brief)) {
            params.put("introduction", brief);
        }
        if (!TextUtils.isEmpty(intro)) {
            params.put("brief", intro);
        }
        if (!TextUtils.isEmpty(destis)) {
            params.put("career", destis);
        }
        if (!TextUtils.isEmpty(types)) {
            params.put("label", types);
        }
        params.put("action", "guide_guide_editone");
        addSubscription(ServiceFactory.create(MainApi.class).
                uploadPairs(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new SixArgUpdateSubscriber(this,isFirstGo,brief,  intro,  destis,  types)));
    }


    /**
     * Null when no id is stored. isLoggedIn then returns false and isCurrentUser never matches.
     */
    public String getUserId() {
        return SharedPrefs.getStringPref("userid", null);
    }

    /**
     * Empty sex is not female. Otherwise 0 means female, the same rule buildIntroduction uses for
     * its label.
     */
    public boolean isFemale( String sex) {
        return !TextUtils.isEmpty(sex) && CommonUtils.parseIntSafe(sex) == 0;

    }

    /**
     * 用户类型为 1 时是本地达人（可发布产品与服务）
     */
    public boolean isAgency( String type) {
        return !TextUtils.isEmpty(type) && CommonUtils.parseIntSafe(type) == 1;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    public boolean isCurrentUser( String uid) {
        return !TextUtils.isEmpty(uid) && uid.equals(getUserId());
    }

    /**
     * Display names of the stored location; saveLocation sends the matching _code preferences
     * instead.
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
