/*
 * Subscriber that can show a progress dialog from onStart until completion or error. It turns
 * emissions into two callbacks: onData for non-null items, and onMessage for null items and error
 * messages.
 */
package com.tortetec.youyoujourney.rx;

import android.app.ProgressDialog;
import android.content.Context;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    /**
     * When false, onStart, onCompleted and onError skip all dialog handling.
     */
    private boolean showProgress = true;
    private Context context;
    private String message;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(Context context, String message) {
        this(context, message, true);

    }

    public ProgressSubscriber(Context context, String message, boolean showProgress) {
        this.context = context;
        this.message = message;
        this.showProgress = showProgress;
    }

    public ProgressSubscriber(Context context, int resId) {
        this(context, resId, true);
    }

    public ProgressSubscriber(Context context, int resId, boolean showProgress) {
        this.context = context;
        // The message text is resolved once, at construction.
        this.message = AppUtils.getStringRes(resId);
        this.showProgress = showProgress;
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showProgress) {
            // Failures while creating or showing the dialog are printed and swallowed, so the
            // subscription still goes ahead.
            try {
                // The dialog is created once and reused if onStart runs again.
                if (progressDialog == null) {
                    progressDialog = DialogUtils.createMessageProgressDialog(context, message);
                }
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (showProgress) {
            dismissProgress();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showProgress) {
            dismissProgress();
        }
        // e.getMessage() may be null, so onMessage implementations must accept null.
        onMessage(e.getMessage());
        AppLog.debug("the error : " + e);
    }

    @Override
    public void onNext(final T t) {
        // A null item reports the fixed text "object is null" through onMessage instead of calling
        // onData; the dialog stays up until onCompleted or onError.
        if (t == null) {
            onMessage("object is null");
        } else {
            onData(t);
        }
    }

    /**
     * 成功后的回调方法
     */
    public abstract void onData(T t);

    /**
     * 其他的回调信息
     */
    public abstract void onMessage(String message);
}
