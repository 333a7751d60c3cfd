/*
 * Uploads a list of photo files to the user's album one at a time, in the background.
 * onHandleIntent reads the list and id from the intent, posts a start event, calls
 * toStartUploadFile, then blocks its worker thread on a latch. Each step compresses the next photo
 * and sends it as a multipart request. Every outcome of a step calls toStartUploadFile again, so
 * uploads run strictly in sequence and a failed photo is skipped. When the index passes the last
 * photo, the failure count is posted and the latch is released.
 */
package com.tortetec.youyoujourney.service;

import android.app.IntentService;
import android.content.Intent;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageCompressor2;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadFileService extends IntentService {

    /**
     * Position in mPhotoList of the photo being sent; it starts at -1 so the first increment in
     * toStartUploadFile selects index 0.
     */
    int mIndex = -1;
    ArrayList<String> mPhotoList;

    /**
     * mPicUploadCount counts only responses that CommonUtils.isSuccess accepts, so mPicTotalCount
     * minus it is the number of photos that failed.
     */
    int mPicTotalCount = 0;
    int mPicUploadCount = 0;

    String fishId;

    /**
     * Compressed copy made for the current photo, kept so the next step can delete it once that
     * photo's request is over.
     */
    File mTempFile;
    CountDownLatch mDoneLatch;

    RxManager mRxManager = new RxManager();

    public UploadFileService() {
        this("upload_file_service");
    }

    public UploadFileService(String name) {
        super(name);
    }

    class TempPhotoBean {
        public String photo;
        public boolean shouldDelete;
    }


    /**
     * Advances to the next photo or finishes. The success, rejection and error paths all end here,
     * so only one request is ever in flight. Example: with three photos where the second is
     * rejected, it posts progress "1/3" and "2/3", then finish with 1.
     */
    final void toStartUploadFile() {
        // The previous request is done, so its compressed copy can go; this also runs on the
        // finishing call.
        if (mTempFile != null) {
            mTempFile.delete();
            mTempFile = null;
        }
        AppLog.debug("upload index : " + mIndex);
        // Pre-increment: with 3 photos the calls see 0, 1 and 2, and the fourth call reaches 3 and
        // finishes.
        if (++mIndex == mPhotoList.size()) {
            mRxManager.post("rx_picture_upload_pic_finish", mPicTotalCount - mPicUploadCount);
            mDoneLatch.countDown();
        } else {
            Observable.create(new Observable.OnSubscribe<TempPhotoBean>() {
                @Override
                public void call(Subscriber<? super TempPhotoBean> subscriber) {
                    String filePath = mPhotoList.get(mIndex);
                    String savePath = filePath;

                    // If compression yields no existing file, the original path is sent unchanged.
                    File compressFile = ImageCompressor2.getInstance(UploadFileService.this).compressPath(filePath);
                    if (compressFile != null && compressFile.exists())
                        savePath = compressFile.getAbsolutePath();

                    TempPhotoBean temp = new TempPhotoBean();
                    temp.photo = savePath;
                    // Only a compressed copy is marked for deletion, so the user's original file
                    // never lands in mTempFile.
                    temp.shouldDelete = !savePath.equals(filePath);
                    if (temp.shouldDelete)
                        mTempFile = compressFile;
                    subscriber.onNext(temp);
                }
            }).map(new Func1<TempPhotoBean, Map<String, RequestBody>>() {
                @Override
                public Map<String, RequestBody> call(TempPhotoBean tempPhotoBean) {
                    Map<String, String> mapParams = new HashMap<>();
                    mapParams.putAll(CommonParams.buildCommonParams());
                    // Common parameters go in first, so uid and action replace any keys of the
                    // same name.
                    mapParams.put("uid", fishId);
                    mapParams.put("action", "user_user_addalbum");

                    Map<String, RequestBody> pairs = CommonUtils.buildTextParts(mapParams);
                    File file = new File(tempPhotoBean.photo);
                    // The key closes the quoted part name and appends a filename attribute, so the
                    // file's name travels with the part wherever the key is written into a quoted
                    // form-data name.
                    pairs.put("photo_0\"; filename=\"" + file.getName(), RequestBody
                            .create(MediaType.parse("multipart/form-data"), file));
                    return pairs;
                }
            }).map(new Func1<Map<String, RequestBody>, Observable<ResponseBody>>() {
                @Override
                public Observable<ResponseBody> call(Map<String, RequestBody> stringRequestBodyMap) {
                    return ServiceFactory.getService(UserApi.class).uploadFiles(stringRequestBodyMap);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Action1<Observable<ResponseBody>>() {
                @Override
                public void call(Observable<ResponseBody> responseBodyObservable) {
                    responseBodyObservable.subscribe(new Action1<ResponseBody>() {
                        @Override
                        public void call(ResponseBody responseBody) {
                            try {
                                String responseInfo = responseBody.string();
                                AppLog.debug("responseBody:" + responseInfo);
                                // Only accepted responses raise the count and post progress as
                                // "uploaded/total"; rejected ones just move on.
                                if (CommonUtils.isSuccess(responseInfo)) {
                                    mPicUploadCount++;
                                    mRxManager.post("rx_picture_upload_pic", mPicUploadCount + "/" + mPicTotalCount);
                                    toStartUploadFile();
                                } else {
                                    toStartUploadFile();
                                }
                            } catch (IOException e) {
                                AppLog.debug("e:" + e);
                                toStartUploadFile();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            toStartUploadFile();
                        }
                    });
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors from compressing or building the request also advance, so one bad
                    // photo never leaves the latch waiting.
                    AppLog.debug("request error : " + throwable);
                    toStartUploadFile();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.unsubscribeAll();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        mPhotoList = (ArrayList<String>) intent.getSerializableExtra("photoList");
        fishId = intent.getStringExtra("fishId");

        AppLog.debug("uploadFile:" + mPhotoList);
        // Reset for each intent, since IntentService can hand several intents to the same
        // instance.
        mIndex = -1;
        mPicUploadCount = 0;

        // A null or empty list returns at once, without posting any event.
        if (null != mPhotoList && !mPhotoList.isEmpty()) {
            mRxManager.post("rx_picture_upload_start", mPhotoList.size());
            mPicTotalCount = mPhotoList.size();

            mDoneLatch = new CountDownLatch(1);
            toStartUploadFile();
            try {
                // Keeps the worker thread, and so the service, alive until the chain finishes;
                // returning early would let IntentService stop and onDestroy unsubscribe.
                mDoneLatch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns; the upload chain is not cancelled here.
                Thread.currentThread().interrupt();
            }
        }
    }
}
