/*
 * Collects text and file parameters into a RequestData, then posts them with the shared OkHttp
 * client and adapts the outcome to the xUtils callback interface. execute builds the body at send
 * time from whatever the maps hold then, runs the call asynchronously and reposts every result or
 * failure onto a main-thread handler. When the callback is an AbstractAsyncCallback, it also
 * receives the RequestData and an onPreExecute call before the request is built.
 */
package com.tortetec.youyoujourney.network;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 旧页面用的请求：参数逐个加入后 POST 到服务器的 action3.3.do.php/（只有文本参数时为表单，
 * 有文件或 setMultipart 时为 multipart），结果在主线程交给 xUtils 的 RequestCallBack。
 * T 只是调用处标明返回类型，解析由 AbstractAsyncCallback 按它自己的泛型完成。
 */
public class RequestBuilder<T> {

    /** 服务器上的接口路径（相对于 ServerConfig.getBaseUrl()） */
    public static final String ACTION_PATH = "action3.3.do.php/";

    /**
     * Content type given to every uploaded file part, whatever the file holds.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static Handler mainHandler;

    private final RequestData requestData = new RequestData();

    public RequestBuilder() {
        // Every builder posts to the same address; parameters such as "action" distinguish the
        // calls.
        requestData.setUrl(ServerConfig.getBaseUrl() + ACTION_PATH);
    }

    /**
     * 加入一个参数；值为 File 时作为文件上传，其它值按文本（null 为空串）
     */
    public RequestBuilder<T> add(String key, Object value) {
        // Text and files live in separate maps, so one key can appear in both. Repeating a key in
        // the same map replaces its value but keeps its first position.
        if (value instanceof File) {
            requestData.getFiles().put(key, (File) value);
        } else {
            requestData.getParams().put(key, value == null ? "" : String.valueOf(value));
        }
        return this;
    }

    public RequestBuilder<T> addParam(String key, Object value) {
        return add(key, value);
    }

    public RequestBuilder<T> put(String key, Object value) {
        return add(key, value);
    }

    /**
     * A null map is ignored; each entry goes through add, so File values become uploads.
     */
    public RequestBuilder<T> addParams(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public RequestBuilder<T> addFile(String key, File file) {
        if (file != null) {
            requestData.getFiles().put(key, file);
        }
        return this;
    }

    public RequestBuilder<T> addFile(String key, String path) {
        // Null or empty paths are skipped. The file need not exist yet, since existence is checked
        // in buildBody.
        if (path != null && path.length() > 0) {
            requestData.getFiles().put(key, new File(path));
        }
        return this;
    }

    public RequestBuilder<T> setMultipart() {
        requestData.setMultipart(true);
        return this;
    }

    /** 标记需要进度提示，回调可由 RequestData.isShowProgress() 得知 */
    public RequestBuilder<T> showProgress() {
        requestData.setShowProgress(true);
        return this;
    }

    /** 参数加完，准备发送（请求体在发送时组装） */
    public RequestBuilder<T> prepare() {
        return this;
    }

    public RequestData getRequestData() {
        return requestData;
    }

    /**
     * 请求地址：带全部文本参数的 GET 形式地址
     */
    public String build() {
        // If the base URL doesn't parse, it is returned without parameters; files are never
        // included.
        HttpUrl url = HttpUrl.parse(requestData.getUrl());
        if (url == null) {
            return requestData.getUrl();
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : requestData.getParams().entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * 由地址和参数（按名称排序）得到的缓存键
     */
    public String getCacheKey() {
        StringBuilder sb = new StringBuilder(requestData.getUrl());
        // TreeMap sorts by key so insertion order doesn't change the key: params b=2 then a=1 hash
        // as url&a=1&b=2. Files are not part of it.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(requestData.getParams()).entrySet()) {
            sb.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return FileNameUtil.hash(sb.toString());
    }

    public void send(RequestCallBack<String> callback) {
        execute(callback);
    }

    public void setCallback(RequestCallBack<String> callback) {
        execute(callback);
    }

    public void request(RequestCallBack<String> callback) {
        execute(callback);
    }

    /**
     * 发送请求；回调在主线程
     */
    public void execute(final RequestCallBack<String> callback) {
        // setRequestData comes first so that onPreExecute and later callbacks see this request's
        // data.
        if (callback instanceof AbstractAsyncCallback) {
            AbstractAsyncCallback<?> asyncCallback = (AbstractAsyncCallback<?>) callback;
            asyncCallback.setRequestData(requestData);
            asyncCallback.onPreExecute(requestData);
        }
        Request request;
        try {
            request = new Request.Builder().url(requestData.getUrl()).post(buildBody()).build();
        } catch (RuntimeException e) {
            deliverFailure(callback, new HttpException(e), "请求参数错误");
            return;
        }
        ApiServiceFactory.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, new HttpException(e), "网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read and the response closed here, on OkHttp's thread. The
                    // status is checked only afterwards, so an error page's text becomes the
                    // failure message.
                    body = response.body().string();
                } catch (IOException e) {
                    deliverFailure(callback, new HttpException(e), "网络错误");
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliverFailure(callback, new HttpException("HTTP " + response.code()), body);
                    return;
                }
                deliverSuccess(callback, body);
            }
        });
    }

    private RequestBody buildBody() {
        if (requestData.isMultipart()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Counts parts so that a multipart request with nothing to send falls back to an empty
            // form, for example setMultipart with no params and only missing files.
            int parts = 0;
            for (Map.Entry<String, String> entry : requestData.getParams().entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
                parts++;
            }
            for (Map.Entry<String, File> entry : requestData.getFiles().entrySet()) {
                File file = entry.getValue();
                // 本地不存在的文件不上传（服务器保留原来的）
                if (file.isFile()) {
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
                    parts++;
                }
            }
            if (parts > 0) {
                return builder.build();
            }
        }
        // Also the path for text-only requests; fields keep their insertion order.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : requestData.getParams().entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    /**
     * Called from OkHttp worker threads, hence the lock around lazy creation.
     */
    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void deliverSuccess(final RequestCallBack<String> callback, final String result) {
        // A null callback is allowed: the request still goes out and the result is dropped.
        if (callback == null) {
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ResponseInfo<String>(result));
            }
        });
    }

    private static void deliverFailure(final RequestCallBack<String> callback, final HttpException error,
                                       final String msg) {
        if (callback == null) {
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error, msg);
            }
        });
    }
}
