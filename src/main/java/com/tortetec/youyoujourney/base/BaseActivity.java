/*
 * Shared base for the app's activities: it tracks the foreground activity in a static slot, and it
 * collects Rx subscriptions and an RxManager that are released in onDestroy. It also wraps
 * launching other activities with an optional finish of the current one. Runtime permissions form
 * a chain: storage is requested first, then camera once storage is granted, while phone-call
 * stands alone. onRequestPermissionsResult routes grants back into that chain, which ends in
 * onPermissionGranted for subclasses to override. checkLogin reads the stored user id and opens
 * the login screen when it is empty.
 */
package com.tortetec.youyoujourney.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Activity基类
 */

public class BaseActivity extends Activity {
    public RxManager rxManager;
    /**
     * Holds subscriptions registered through addSubscription; they stay here until onDestroy.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Unsubscribes only the entries that are still active, then empties the list so a second call
     * does nothing.
     */
    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        subscriptions.clear();
    }
    /**
     * Set to this in onCreate and onResume and cleared in onPause, so it holds the resumed
     * activity, or null while none is resumed.
     */
    private static Activity sCurrent;

    /**
     * May return null between one activity's onPause and the next onResume; the cast holds because
     * only BaseActivity instances are ever stored.
     */
    public static BaseActivity getCurrent() {
        return (BaseActivity) sCurrent;
    }
    //!!=============== Start Activity =================================
    protected String getSpValue(String key){
        // A missing key comes back as the empty string, which callers such as checkLogin treat as
        // not set.
        return SharedPrefs.getStringPref(key,"");
    }
    /**
     * The new activity is started before finish is called, so there is always a screen to show.
     */
    protected void startActivityAndFinish(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }
    public void startActivityForResultAndFinish(Intent intent, boolean finishSelf, int requestCode) {
        startActivityForResult(intent, requestCode);
        if (finishSelf) {
            finish();
        }
    }
    protected void startClassAndFinish(Class<? extends Activity> newActivityClass, boolean finishSelf) {
        startActivity(new Intent(this, newActivityClass));
        if (finishSelf) {
            finish();
        }
    }
    protected void addSubscription(Subscription subscription) {
        if (subscription != null)
            subscriptions.add(subscription);
    }



    public void showToast(String msg) {
        ToastUtils.showBottomShortToast(this, msg);
    }
    public void showToastRes(int stringResId) {
        ToastUtils.showToastRes(this, stringResId);
    }
    //!!=============== Permission 权限检测 =================================
    protected void onPermissionGranted(int requestCode) {
        //需要复写的

    }
    /**
     * Uses request code 1; once it is granted, onRequestPermissionsResult goes on to
     * checkCameraPermission, and if storage is already held the camera check runs at once.
     */
    public void checkStoragePermission() {
        // 存储权限，通过后再检测拍照权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return;
        }else {
            checkCameraPermission();
        }
    }
    /**
     * Uses request code 2; onPermissionGranted(2) fires now if the permission is held, or later
     * from onRequestPermissionsResult.
     */
    protected void checkCameraPermission() {
        // 拍照权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA}, 2);
            return;
        }
        else {
            onPermissionGranted(2);
        }
    }
    /**
     * Uses request code 3 and reports through onPermissionGranted(3) in the same two ways.
     */
    protected void checkCallPermission() {
        //拨打电话
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);
            return;
        }
        else {
            onPermissionGranted(3);
        }
    }
    /**
     * Returns true when no user id is stored, after starting the login screen; callers are
     * expected to stop their action when it returns true.
     */
    protected boolean checkLogin() {
        boolean isNeedLogin = TextUtils.isEmpty(getSpValue("userid"));
        if (isNeedLogin) {
            Intent intent = new Intent(this, UserLoginActivity2.class);
            // Subclasses override getLoginBehavior to pass a value to the login screen; the
            // default is the empty string.
            intent.putExtra("rx_login_behavior",getLoginBehavior());
            startActivity(intent);
        }
        return isNeedLogin;
    }
    protected String getLoginBehavior(){
        return "";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sCurrent = this;
        // Each creation gets a fresh RxManager, which is released in onDestroy.
        rxManager=new RxManager();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribeAll();
        if (rxManager!=null){
            rxManager.unsubscribeAll();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        sCurrent = null;
    }
    @Override
    protected void onResume() {
        super.onResume();
        sCurrent = this;
    }
    //回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, so nothing is shown.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Only the first result is checked because each request asks for a single permission. Any
        // denial, or an unknown request code, falls through to the failure toast.
        if (requestCode == 1 // 存储权限
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission();
        }
        else if (requestCode == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(2);
        }
        else if (requestCode == 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(3);
        }else {
            showToastRes(R.string.permission_fail);
        }
    }
}
