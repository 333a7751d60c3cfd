/*
 * Presenter for account actions on a LocalRemoteDataView: auth codes, generic form requests,
 * status checks, user info queries and avatar upload. It also sends chat messages and downloads
 * avatars through ChatHelper. One MainApi instance is made in the constructor and reused by every
 * request. Each request is added with addSubscription and answered by a small callback class. That
 * class calls showLoadingSuccess or showLoadingError with a request type, or
 * setDataFromRemoteSource for typed user info.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.UserRegisterResult;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelper;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAccountPresenter2 extends BasePresenter<LocalRemoteDataView<UserRegisterResult, Void>> {

    /**
     * Built once per presenter and shared by all request methods.
     */
    private MainApi api;

    public UserAccountPresenter2(LocalRemoteDataView localRemoteDataView) {
        super.bindView(localRemoteDataView);
        this.api = ServiceFactory.create(MainApi.class);
    }

    /**
     * Package-level access to parseStatus for StatusCallback.
     */
    static int statusOf(UserAccountPresenter2 presenter, String msg) {
        return presenter.parseStatus(msg);
    }

    /**
     * Returns the int under "status" in a JSON object, for example 1 for {"status":1}; invalid
     * JSON, a missing key or a non-numeric value all give 0.
     */
    private int parseStatus(String msg) {
        int status = 0;
        try {
            JSONObject object = new JSONObject(msg);
            status = object.getInt("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


    /**
     * 发送消息
     */
    public void sendMessage(String msg, String userId) {
        ChatHelper.sendTextMessage(userId, null, msg);
    }


    /**
     * 发送验证码
     */
    public void sendAuthCode(Map<String, String> params) {
        // subscribeOn affects the source wherever it sits in the chain, so the request runs on io
        // and AuthCodeSubscriber runs on the main thread.
        addSubscription(api.fetchRaw(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new AuthCodeSubscriber(this)));
    }



    /**
     * 普通的请求表单，需要回传Message
     */
    public void sendWithCallback(Map<String, String> params, final int requestType, String msg) {
        // Success and error both report under the caller's requestType, through MessageCallback
        // and RegisterErrorCallback.
        addSubscription(api.fetchRaw(params)
                .compose(RxTransformers.<ResponseBody>ioMainTransformer())
                .subscribe(new MessageCallback(this,  requestType), new RegisterErrorCallback(this, requestType)));
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String userId, String iconPath) {
        Map<String, String> fields = new HashMap<>();
        // Common parameters go in first so that action and uid, put after them, take precedence on
        // equal keys.
        fields.putAll(CommonParams.buildCommonParams());
        fields.put("action", "user_user_editphoto");
        fields.put("uid", userId);
        AppLog.debug("filePath:" + iconPath);
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(iconPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // For /sdcard/a.jpg the key is headico"; filename="a.jpg, so when written inside a part
        // header's name="..." the part also carries the file name.
        map.put("headico\"; filename=\"" + file.getName(), requestBody);
        addSubscription(api.uploadForm(fields, map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new IconUploadCallback(this), new IconUploadErrorCallback(this)));
    }



    /**
     * 下载第三方平台头像到本地 savePath（后台线程），之后注册时作为头像上传
     */
    public void downloadAvatar(String savePath, String url) {
        // A null url or savePath skips the download silently; this ChatHelper is a different class
        // from the one sendMessage uses.
        if (url != null && savePath != null) {
            com.tortetec.youyoujourney.hx.yychatroom.download.ChatHelper.downloadFile(url, null, savePath);
        }
    }

    /**
     * 请求并回传返回的status
     */
    public void checkStatus(Map<String, String> params) {
        // Status replies go to StatusCallback with type 1, and failures go to ErrorCallback with
        // type -1.
        addSubscription(api.fetchRaw(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new StatusCallback(this), new ErrorCallback(this)));
    }

    /**
     * 获取用户信息
     */
    public void queryInfo(Map<String, String> params, final int requestType, String msg) {
        // The typed result goes to setDataFromRemoteSource, and errors are shown with the caller's
        // msg and requestType.
        addSubscription(api.getUserRegister(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new UserDataCallback(this), new UserInfoErrorHandler(this, msg,  requestType)));
    }


}
