/*
 * Base for the app's activities. onCreate reads intent extras, measures the screen, sets the
 * layout only when its id is positive, then calls initViewsAndEvents, so subclasses can use
 * extras, screen size and bound views there. setContentView binds ButterKnife and, when a loading
 * target view is given, builds the VaryViewController that every toggle method needs. The class
 * also offers navigation helpers, toasts, one reusable wait dialog, preference reads and a
 * permission check that reports through afterAllRightGranted. onDestroy unbinds the views and
 * unsubscribes everything in mRxManager.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.uitls.event.MessageEvent;
import com.tortetec.youyoujourney.widget.varyview.VaryViewController;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类：布局、ButterKnife 绑定、缺省布局切换、页面跳转与提示
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * 页面切换动画方向
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Toast 显示方式：时长，以及是否带“成功”图标
     */
    public enum ToastMode {
        /**
         * In showToast, LONG and LONG_RIGHT both give a long toast and every other mode gives a
         * short one; the RIGHT variants look the same as their plain forms.
         */
        SHORT, LONG, SHORT_RIGHT, LONG_RIGHT
    }

    /**
     * Static, so it holds the simple class name of the most recently created activity and is
     * shared by all instances.
     */
    protected static String TAG_LOG = null;

    protected Context mContext = null;
    /**
     * Created fresh in each onCreate and emptied in onDestroy through unsubscribeAll.
     */
    public RxManager mRxManager;
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0;

    /**
     * One dialog at a time: showWaitDialog reuses it and hideWaitDialog clears it.
     */
    private ProgressDialog mDialog;
    private VaryViewController mVaryViewHelperController = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG_LOG = this.getClass().getSimpleName();
        mRxManager = new RxManager();
        Intent intent = getIntent();
        if (intent != null) {
            // Called with the whole intent first; getExtrasFromIntent follows only when extras
            // exist. Both run before the layout is set.
            getIntentForExtras(intent);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                getExtrasFromIntent(extras);
            }
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenDensity = dm.density;
        mScreenHeight = dm.heightPixels;
        mScreenWidth = dm.widthPixels;
        // 布局 id 不大于 0 时不设置内容（如启动页）
        if (getContentViewLayoutID() > 0) {
            setContentView(getContentViewLayoutID());
        }
        // Runs even when no layout was set, so a subclass without a layout gets no bound views
        // here.
        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens on every layout set, so bound fields are ready as soon as setContentView
        // returns.
        ButterKnife.bind(this);
        // getLoadingTargetView is called after binding, so it may return a bound view. Returning
        // null leaves the controller unset, and later toggle calls throw.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewController(getLoadingTargetView());
        }
    }

    @Override
    protected void onDestroy() {
        // mRxManager is non-null here because onCreate always creates it. Its subscriptions are
        // cancelled after super.onDestroy.
        super.onDestroy();
        ButterKnife.unbind(this);
        mRxManager.unsubscribeAll();
    }

    /**
     * 读取启动 Intent 中的参数
     */
    protected void getIntentForExtras(Intent intent) {
    }

    /**
     * 读取启动 Intent 中的 Bundle 参数
     */
    protected void getExtrasFromIntent(Bundle extras) {
    }

    protected abstract int getContentViewLayoutID();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected boolean isBindEventBus() {
        return false;
    }

    protected void onEventComming(MessageEvent eventCenter) {
    }

    protected TransitionMode getAnimationLocation() {
        return TransitionMode.RIGHT;
    }

    protected boolean getToggleAnimation() {
        return false;
    }

    /**
     * Forwards only non-null events to onEventComming; isBindEventBus is not read anywhere in this
     * class.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    /**
     * 页面跳转
     */
    public void next(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void nextWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void nextWithBundleForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void nextWithIntent(Intent intent) {
        startActivity(intent);
    }

    public void nextWithIntentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 页面跳转，finishSelf 为 true 时关闭当前页
     */
    protected void enterActivity(Class<?> clazz, boolean finishSelf) {
        enterActivity(new Intent(this, clazz), finishSelf);
    }

    protected void enterActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    protected void enterActivityForResult(Class<?> clazz, boolean finishSelf, int requestCode) {
        enterActivityForResult(new Intent(this, clazz), finishSelf, requestCode);
    }

    protected void enterActivityForResult(Intent intent, boolean finishSelf, int requestCode) {
        startActivityForResult(intent, requestCode);
        if (finishSelf) {
            finish();
        }
    }

    /**
     * 打开 H5 页面，extras 为 "title" 与 "msgUrl"
     */
    protected void enterTargetH5Activity(int resTitle, String msgUrl, Class<? extends Activity> targetClass) {
        Intent intent = new Intent(this, targetClass);
        // The title is resolved from its resource id here, so callers pass an id rather than text.
        intent.putExtra("title", getString(resTitle));
        intent.putExtra("msgUrl", msgUrl);
        startActivity(intent);
    }

    /**
     * 显示提示消息
     */
    public void showToast(String msg) {
        // Null and empty messages are dropped silently, so callers need not check them.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            ToastUtils.showBottomShortToast(this, msg);
        }
    }

    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(ToastMode mode, String msg) {
        if (msg == null || TextUtils.isEmpty(msg)) {
            return;
        }
        switch (mode) {
            case LONG:
            case LONG_RIGHT:
                ToastUtils.showBottomLongToast(this, msg);
                break;
            default:
                ToastUtils.showBottomShortToast(this, msg);
                break;
        }
    }

    protected ProgressDialog showWaitDialog(String msg) {
        // An existing dialog keeps the message it was created with; a later call with different
        // text shows the old text unless hideWaitDialog ran in between.
        if (mDialog == null) {
            mDialog = DialogUtils.createMessageProgressDialog(this, msg);
        }
        mDialog.show();
        return mDialog;
    }

    protected ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(AppUtils.getStringRes(resid));
    }

    public void hideWaitDialog() {
        // The field is cleared before cancel, so the next showWaitDialog builds a fresh dialog
        // even if cancel throws.
        ProgressDialog dialog = mDialog;
        if (dialog != null) {
            mDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private VaryViewController requireVaryController() {
        if (mVaryViewHelperController == null) {
            // Every toggle method throws this when getLoadingTargetView returned null at the time
            // the layout was set.
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        return mVaryViewHelperController;
    }

    /**
     * Each toggle method shows its state when toggle is true and otherwise restores the original
     * content, whatever state was showing.
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            requireVaryController().showLoading(msg);
        } else {
            requireVaryController().restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String emptyInfo, int drawableId, View.OnClickListener onClickListener) {
        if (toggle) {
            requireVaryController().showEmpty(emptyInfo, drawableId, onClickListener);
        } else {
            requireVaryController().restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, View emptyView, View.OnClickListener onClickListener) {
        if (toggle) {
            requireVaryController().showEmpty(emptyView, onClickListener);
        } else {
            requireVaryController().restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String emptyInfo, View.OnClickListener onClickListener) {
        if (toggle) {
            requireVaryController().showEmpty(emptyInfo, onClickListener);
        } else {
            requireVaryController().restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            requireVaryController().showError(msg, onClickListener);
        } else {
            requireVaryController().restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            requireVaryController().showNetworkError(onClickListener);
        } else {
            requireVaryController().restore();
        }
    }

    public String getValue(String key) {
        return SharedPrefs.getStringPref(key, "");
    }

    public String getValue(String key, String defaultValue) {
        return SharedPrefs.getStringPref(key, defaultValue);
    }

    /**
     * 运行时权限：全部授予后回调 afterAllRightGranted(requestCode)
     * 152 读存储与相机（选图）, 153 拨打电话, 154 录音
     */
    public void checkReadExternalAndCameraPermission() {
        // 152 here and 153 and 154 below are the only request codes that
        // onRequestPermissionsResult acts on.
        checkPermissions(152, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public void checkPhonePermission() {
        checkPermissions(153, Manifest.permission.CALL_PHONE);
    }

    public void checkVoicePermission() {
        checkPermissions(154, Manifest.permission.RECORD_AUDIO);
    }

    protected void checkPermissions(int requestCode, String... permissions) {
        // Only missing permissions are requested; if all are already held, the callback runs at
        // once without a dialog.
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            afterAllRightGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored here, so a subclass using its own codes must handle
        // their results itself.
        if (requestCode < 152 || requestCode > 154) {
            return;
        }
        // One denied permission among several is enough to show the toast and skip the callback.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showToast("权限被拒绝，请在设置中开启");
                return;
            }
        }
        // An empty result array, which Android delivers when the request is cancelled, grants
        // nothing.
        if (grantResults.length > 0) {
            afterAllRightGranted(requestCode);
        }
    }

    /**
     * Empty by default; subclasses override it and branch on the request code.
     */
    protected void afterAllRightGranted(int requestCode) {
    }
}
