/*
 * Adapts xUtils' string callback into a typed one. RequestBuilder stores the RequestData here and
 * calls onPreExecute, then delivers the raw body, which parse converts using the type argument
 * found by reflection on the subclass.
 */
package com.tortetec.youyoujourney.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 旧请求层的回调：把返回的 json 按泛型 T 解析后交给 onLoaded（T 为 String 时给原文）。
 * 顺序：onPreExecute（发送前）→ onLoaded（失败或解析不了时 t 为 null）→ onStopped（仅失败时）→ onFinish
 * 都在主线程。
 */
public abstract class AbstractAsyncCallback<T> extends RequestCallBack<String> {

    private RequestData requestData;

    public RequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    public void onPreExecute(RequestData requestData) {
    }

    public void onLoaded(RequestData requestData, T t) {
    }

    /** 请求没有得到回应（网络错误、服务器错误） */
    public void onStopped() {
    }

    public void onFinish(RequestData requestData) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // finally makes onFinish run even if onLoaded throws.
        try {
            onLoaded(requestData, parse(responseInfo == null ? null : responseInfo.result));
        } finally {
            onFinish(requestData);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        try {
            onLoaded(requestData, null);
            onStopped();
        } finally {
            onFinish(requestData);
        }
    }

    @SuppressWarnings("unchecked")
    T parse(String result) {
        Type type = getResultType();
        // With no usable type, the raw text, possibly null, goes straight through.
        if (type == null || type == String.class || type == Object.class) {
            return (T) result;
        }
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // 去掉 json 之前的内容（如 BOM）
        int start = result.indexOf("{");
        // Text with no "{" at all yields null, as does any Gson failure.
        if (start < 0) {
            return null;
        }
        try {
            return (T) new Gson().fromJson(result.substring(start), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 子类声明的 T，取不到时为 null */
    Type getResultType() {
        // Walks up from the runtime class to the one that directly extends this class; for
        // example, new AbstractAsyncCallback<User>(){} yields User. If the argument there is
        // neither a class nor a parameterized type, such as a type variable, the result is null
        // and parse returns raw text.
        Class<?> cls = getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == AbstractAsyncCallback.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
