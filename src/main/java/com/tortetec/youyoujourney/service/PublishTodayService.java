/*
 * Publishes a travel post in the background. It takes the text, visibility, tag, pid and images
 * from the start intent, compresses the images, and uploads everything as a multipart form. The
 * flow goes from onStart to the compressor's callback, then into uploadFile, then the upload
 * subscriber, then sendBrocast. sendBrocast announces the result by broadcast at once and, half a
 * second later, as an RxManager event; it then deletes the compressed temp files and stops the
 * service. A start with no images stops at once without any request.
 */
package com.tortetec.youyoujourney.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.PublishDataBean;
import com.tortetec.youyoujourney.domain.VacationBean;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ImageCompressor;
import com.tortetec.youyoujourney.uitls.OnCompressListener;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishTodayService extends Service {

    private static final String TAG = PublishTodayService.class.getSimpleName();
    private Subscription mSubcription;

    private PublishDataBean databean;

    ImageCompressor mImageCompress;

    /**
     * The visibility value from the intent is sent in the form as it is and parsed to an int only
     * for the result.
     */
    String mWhoCanSee;

    private String mContent;

    private String label;

    private String pid;

    public static final String JOURNEY_PUBLISH_RESULT = "journey_publish_result";

    private RxManager mRxManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubcription != null && !mSubcription.isUnsubscribed()) {
            mSubcription.unsubscribe();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {

        mRxManager = new RxManager();
        if (intent != null) {
            // A failure while reading the extras is only logged. The fields keep whatever they
            // held before, and the image check below decides whether to go on.
            try {
                databean = intent.getParcelableExtra("databean_list");
                mContent = intent.getStringExtra("databean_content");
                mWhoCanSee = intent.getStringExtra("databean_whocansee");
                label = intent.getStringExtra("databean_tag");
                pid = intent.getStringExtra("pid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppLog.debug("the dataBeanList : " + databean);
        if (databean != null && databean.imageList != null && databean.imageList.size() > 0) {
            // The upload starts only from this callback, once compression hands back the list of
            // file paths to send.
            mImageCompress = new ImageCompressor(databean.imageList, new OnCompressListener() {
                @Override
                public void onCompressFinish(List<String> imgList) {
                    uploadFile(imgList);
                }
            });
        } else {
            // Stops only for this start request, so a newer start that has already been delivered
            // keeps the service running.
            stopSelf(startId);
        }
    }

    final void uploadFile(final List<String> filePaths) {

        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", SharedPrefs.getStringPref("userid", ""));
        params.put("pid", pid);
        params.put("position", SharedPrefs.getStringPref("user_publish_to_day_location_num", ""));
        params.put("action", "user_travel_publish");
        params.put("postcontent", mContent);
        params.put("isvisual", mWhoCanSee);
        params.put("label", label);

        Map<String, RequestBody> files = new HashMap<>();
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            // Paths whose file is missing are skipped, but the index still advances, so part names
            // can have gaps such as photo_0 and photo_2.
            if (file != null && file.exists()) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // For index 0 and a.jpg the key is photo_0"; filename="a.jpg. When a header wraps
                // it in a quoted part name, it closes the name and adds a filename attribute.
                files.put("photo_" + i + "\"; filename=\"" + file.getName(), fileBody);
            }

        }

        mSubcription = ServiceFactory.ApiServiceFactory.createService(MainApi.class).uploadForm(params, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.debug("publishService error  the message is " + e);
                        if (mImageCompress != null) {
                            mImageCompress.deleteTempFiles();
                        }
                        // An error reports -1 for visibility, so the whocansee extra ends up
                        // false.
                        sendBrocast(false, null, -1);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String response = null;
                        try {
                            // If reading the body fails, response stays null and is still passed
                            // to CommonUtils.isSuccess.
                            response = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (CommonUtils.isSuccess(response)) {

                            String tripId = getTravelId(response);
                            // A success reply that has no travel id is still reported as a
                            // failure.
                            if (tripId != null) {
                                sendBrocast(true, tripId, CommonUtils.parseIntSafe(mWhoCanSee));
                                return;
                            }
                        }
                        sendBrocast(false, null, CommonUtils.parseIntSafe(mWhoCanSee));
                    }

                });
    }

    final String getTravelId(String response) {
        String travelId = null;
        if (!TextUtils.isEmpty(response)) {
            try {
                // Any text before the first brace is dropped before parsing. A missing datas or
                // travelid is logged and yields null.
                JSONObject jsonResp = new JSONObject(response.substring(response.indexOf("{")));
                JSONObject datas = jsonResp.getJSONObject("datas");
                travelId = datas.getString("travelid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return travelId;
    }


    final void sendBrocast(final boolean success, final String travelId, final int whoCanSee) {
        Intent intent = new Intent("com.tortetec.youyoujourney.publishtoday");
        intent.putExtra("publish_result", success);
        // The extra carries only whether visibility equals 0. For example, 0 gives true, while 1
        // or -1 gives false.
        intent.putExtra("whocansee", whoCanSee == 0);
        if (success) {
            intent.putExtra("publish_travel_id", travelId);
        }
        sendBroadcast(intent);

        // The event post, temp-file cleanup and stop run 500 ms after the broadcast, on the main
        // handler. This runs once for each upload result, whether it succeeded or failed.
        AppUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initPostEvent(success, travelId, whoCanSee);
                mImageCompress.deleteTempFiles();
                stopSelf();
                AppLog.debug("----kill publish service----->>>");
            }
        }, 500);
    }

    final void initPostEvent(boolean success, String travelId, int whoCanSee) {
        VacationBean result = new VacationBean();
        result.success = success;
        result.travelId = travelId;
        result.whoCanSee = whoCanSee;
        // The manager is recreated if it is missing, so the result event is always posted.
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
        mRxManager.post(JOURNEY_PUBLISH_RESULT, result);
    }

    @Override
    public boolean stopService(Intent name) {
        // Releases every RxManager subscription before the normal stop.
        if (mRxManager != null) {
            mRxManager.unsubscribeAll();
        }
        return super.stopService(name);
    }
}
