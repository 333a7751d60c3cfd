/*
 * Supplies the lifecycle scaffolding the fragments share: it inflates getContentViewLayoutID,
 * binds views with ButterKnife, builds a VaryViewController over getLoadingTargetView, records
 * screen metrics and then calls initViewsAndEvents. Visibility is worked out from
 * setUserVisibleHint together with onResume and onPause. onFirstUserVisible fires through
 * initPrepare only after both onActivityCreated and the first true visible hint have arrived, in
 * either order. The toggle methods swap the target view between loading, empty, error and
 * network-error states. Helpers cover navigation, toasts, a cached progress dialog, preference
 * reads and a login check, and onDestroy releases the Rx subscriptions and ButterKnife bindings.
 */
package com.tortetec.youyoujourney.ui.fragment.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.uitls.event.MessageEvent;
import com.tortetec.youyoujourney.widget.varyview.VaryViewController;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * Fragment Of Lazy Load事件 Base
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Static, so every instance shares it; it holds the simple class name of whichever fragment
     * ran onCreate last.
     */
    protected static String          TAG_LOG        = null;
    /**
     * Layout 的 View对象
     */
    public          View             mRootView;
    /**
     * 作用是处理异步Rx事件
     */
    protected       RxManager        mRxManager;
    /**
     * Filled from the window's display metrics in onViewCreated and 0 until then.
     */
    protected       int              mScreenWidth   = 0;
    protected       int              mScreenHeight  = 0;
    protected       float            mScreenDensity = 0;
    /**
     * 用于处理Activity的Context
     */
    public          Context          mContext       = null;
    /**
     * Lets onResume skip the resume that follows creation, so onUserVisible fires only on later
     * resumes.
     */
    protected       boolean          isFirstResume  = true;
    /**
     * 判断当前的 View是否第一次对用户可见
     */
    private         boolean          isFirstVisible = true;
    /**
     * 判断当前的 View是否第一次对用户不可见
     */
    private         boolean          isFirstInvisible = true;
    /**
     * Cached wait dialog, created on the first showWaitDialog and dropped by hideWaitDialog.
     */
    private          ProgressDialog  mDialog;
    /**
     * Set by whichever of onActivityCreated or the first true visible hint reaches initPrepare
     * first.
     */
    private          boolean         isPrepared;
    /**
     * Built in onViewCreated only when getLoadingTargetView returns a view; every toggle method
     * throws while it is null.
     */
    private          VaryViewController mVaryViewHelperController = null;

    /**
     * Works as a two-call latch: the first call only marks readiness, and the second calls
     * onFirstUserVisible. Example: if the visible hint arrives before the activity is created,
     * that call sets isPrepared, and onActivityCreated then triggers the load. If no true hint
     * ever arrives, onFirstUserVisible is never reached.
     */
    private synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }

    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    protected void onFirstUserVisible() {}

    /**
     * 第一次Fragment对用户不可见
     */
    private void onFirstUserInvisible() {

    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    protected void onUserVisible() {

    }

    /**
     * Fragment对用户不可见
     */
    protected void onUserInvisible() {

    }

    protected abstract int getContentViewLayoutID();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        TAG_LOG = this.getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            // Inflated with a null parent, so the layout root's layout attributes are not resolved
            // against the container.
            mRootView = inflater.inflate(getContentViewLayoutID(), null);
            return mRootView;
        } else {
            // A layout id of 0 falls back to the default Fragment view, which for a plain Fragment
            // is no view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑定ButterKnife
        ButterKnife.unbind(this);
        // mRxManager is created in onCreate, so it exists here for any fragment that went through
        // onCreate.
        mRxManager.unsubscribeAll();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reaches the support Fragment's private mChildFragmentManager by reflection and sets
            // it to null on detach. If the field is missing or inaccessible, the exception is
            // swallowed and detach carries on normally.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            // 字段不存在或不可访问时忽略
        }
    }

    /**
     * 是否绑定事件总线
     */
    protected abstract boolean isBindEventBusHere();

    protected void onEventComming(MessageEvent event) {

    }

    /**
     * EventBus从此接受到Object
     * 注：EventBus中onEventMainThread方法名不能改為其他名字
     */
    public void onEventMainThread(MessageEvent event) {
        // Null events are dropped before they reach the subclass hook.
        if (event != null) {
            onEventComming(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the MobclickAgent analytics before the visibility hook runs.
        MobclickAgent.onPause(getActivity());
        // Only a fragment currently hinted visible reports onUserInvisible.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        // The first resume after creation is skipped because the first visible state is handled
        // through initPrepare.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            if (getUserVisibleHint()) {
                onUserVisible();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because a subclass's getLoadingTargetView may return a field
        // that ButterKnife fills, such as the target FrameLayout in BaseRefreshFragment.
        ButterKnife.bind(this, view);
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewController(getLoadingTargetView());
        }
        // Screen size in pixels and density are stored before initViewsAndEvents, so subclasses
        // can use them there.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenDensity = dm.density;
        mScreenHeight = dm.heightPixels;
        mScreenWidth = dm.widthPixels;
        // Called last, once the views, the state controller and the metrics are ready.
        initViewsAndEvents();
    }

    /**
     * 初始化控件,设置事件监听
     */
    protected abstract void initViewsAndEvents();

    /**
     * 页面跳转
     * @param intent
     */
    protected void readyGo(Intent intent) {
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clazz
     */
    public void readyGo(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * 带有Bundle的页面跳转
     *
     * @param clazz
     * @param bundle
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转回调
     *
     * @param clazz
     * @param requestCode
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带Bundle的跳转回调
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode,
                                    Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first true hint goes into the initPrepare latch instead of onUserVisible, so the
        // first load runs only once. The first false hint goes to onFirstUserInvisible rather than
        // onUserInvisible.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * 显示提示消息
     */
    protected void showToast(String msg) {
        // A null or empty message shows no toast.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            ToastUtils.showBottomShortToast(getActivity() , msg);
        }
    }

    /**
     * 显示等待框(字符串形式)
     */
    protected ProgressDialog showWaitDialog(String msg) {
        // The message is used only when the dialog is first built; while mDialog is cached, later
        // calls reshow it with its existing text.
        if (mDialog == null) {
            mDialog = DialogUtils.createMessageProgressDialog(getActivity() , msg);
        }
        mDialog.show();
        return mDialog;
    }

    /**
     * 显示等待框（整形）
     */
    protected ProgressDialog showWaitDialog(int resid) {
        // Resolves the string resource through AppUtils and then delegates to the text variant.
        String msg = AppUtils.getStringRes(resid);
        return showWaitDialog(msg);
    }

    protected void hideWaitDialog() {
        // The field is cleared before cancel, so the next showWaitDialog builds a fresh dialog
        // even if cancel throws. Exceptions from cancel are printed and swallowed.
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

    /**
     * 通过Class跳转界面
     **/
    protected void enterTargetH5Activity(int resTitle , String msgUrl , Class<? extends Activity> targetClass) {
        Intent intent = new Intent(getActivity(), targetClass);
        // The target activity receives the resolved title string under "title" and the URL under
        // "msgUrl".
        intent.putExtra("title", getString(resTitle));
        intent.putExtra("msgUrl", msgUrl);
        startActivity(intent);
    }

    /**
     * Target：需要被替换的View本身或者父控件
     **/
    protected abstract View getLoadingTargetView();

    /**
     * 重试点击时，显示出等待框
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        // Each toggle method throws IllegalArgumentException when no loading target was given.
        // Passing false always returns the target to its original content through restore.
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showLoading(msg);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String emptyInfo, int drawableId, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showEmpty(emptyInfo, drawableId, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * Shows an empty state built from a caller-supplied view instead of text.
     */
    protected void toggleShowEmpty(boolean toggle, View emptyView, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showEmpty(emptyView, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String emptyInfo, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showEmpty(emptyInfo, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * 显示错误界面(服务器错误，界面点击重新加载)
     */
    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showError(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * 显示错误界面 (网络错误，界面点击重新加载)
     */
    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (toggle) {
            mVaryViewHelperController.showNetworkError(onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * 获取配置文件中的参数
     *
     * @param key 参数名称
     * @return
     */
    public int getIntValue(String key) {
        // Reads an int preference, with 0 as the default.
        return SharedPrefs.getIntPref(key, 0);
    }


    public String getValue(String key) {
        // Uses an empty string as the default for a missing key.
        return getValue(key, "");
    }

    /**
     * 获取配置文件中的参数
     *
     * @param key          参数名称
     * @param defaultValue 默认值
     * @return
     */
    public String getValue(String key, String defaultValue) {
        return SharedPrefs.getStringPref(key, defaultValue);
    }


    /**
     * Runs the same check with the jump to the login screen enabled.
     */
    protected boolean userHasNotLogin() {
        return userHasNotLogin(true);
    }

    /**
     * The user counts as logged in when the "userid" preference is non-empty. When it is empty and
     * isCanJump is true, UserLoginActivity2 is started with the getRxRegisterEvent value under
     * "rx_login_behavior". The method still returns true in that case, so callers can stop their
     * own action.
     */
    protected boolean userHasNotLogin(boolean isCanJump) {

        String uid = getValue("userid");
        boolean isLoginSign = TextUtils.isEmpty(uid);
        if (isLoginSign && isCanJump) {
            Intent intent = new Intent(getActivity() , UserLoginActivity2.class);
            intent.putExtra("rx_login_behavior", getRxRegisterEvent());
            startActivity(intent);
        }
        return isLoginSign;
    }

    /**
     * Empty by default; subclasses can override it to change the value sent under
     * "rx_login_behavior".
     */
    protected String getRxRegisterEvent() {
        return "";
    }

    protected FragmentManager getSupportFragmentManager() {
        // Uses the host activity's manager, so the fragment must be attached.
        return getActivity().getSupportFragmentManager();
    }

}
