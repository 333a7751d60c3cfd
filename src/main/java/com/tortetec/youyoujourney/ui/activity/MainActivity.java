/*
 * Hosts five bottom tabs, creating each tab fragment lazily on first selection and afterwards only
 * hiding or showing it by a tag equal to its index. On start it selects tab 0, attaches chat
 * connection and message listeners, registers a push broadcast receiver, runs an update check and
 * takes one location fix. A fix whose city differs from the saved latitude_name opens a confirm
 * dialog. The dialog's listener is chosen by whether tab 0 holds a HomeFragment. onDestroy
 * releases the receiver, the chat listeners and the location client.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.aiupdatesdk.AIUpdateSDK;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chat.EMChatManager;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.api.LocationService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity;
import com.tortetec.youyoujourney.ui.fragment.FindFragment;
import com.tortetec.youyoujourney.ui.fragment.HomeFragment;
import com.tortetec.youyoujourney.ui.fragment.PersonalFragment;
import com.tortetec.youyoujourney.ui.fragment.SuperMessageFragment;
import com.tortetec.youyoujourney.ui.fragment.TripFragment;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主界面：底部标签切换各页面（标签 "0" 为首页），消息角标、定位切换与版本检查
 */
public class MainActivity extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * A button's index in this array is the tab index used by switchTab, createTab and the
     * fragment tag, so home must stay first.
     */
    private static final int[] TAB_BUTTONS = {R.id.main_tab_home, R.id.main_tab_find, R.id.main_tab_trip,
            R.id.main_tab_msg, R.id.main_tab_me};

    RadioGroup mTabBar;
    TextView mUnreadLabel;
    /**
     * -1 means no tab is shown yet, so the first switchTab never returns early and finds no
     * fragment tagged "-1" to hide.
     */
    private int currentTab = -1;
    private MessageReceiver messageReceiver;
    private MainMessageListener messageListener;
    private ChatConnectionListener connectionListener;
    private LocationClient locationClient;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main2;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mTabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        mUnreadLabel = (TextView) findViewById(R.id.tv_unread_count);
        mTabBar.setOnCheckedChangeListener(this);
        // Checking the first button fires onCheckedChanged, which adds the home fragment under tag
        // "0". This only works because the listener is set on the line above.
        mTabBar.check(TAB_BUTTONS[0]);
        registerMessageReceiver();
        connectionListener = new ChatConnectionListener(this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        messageListener = new MainMessageListener(this);
        EMChatManager.getInstance().registerEventListener(messageListener);
        refreshUnreadLabel(0);
        AIUpdateSDK.updateCheck(this, new UpdateCheckCallback(this));
        startLocation();
    }

    /**
     * 各标签的页面
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new TripFragment();
            case 3:
                return new SuperMessageFragment();
            // Any index other than 0 to 3, including 4, gets the personal page.
            default:
                return new PersonalFragment();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every button is compared; a checkedId that matches none, such as -1 after a cleared
        // check, switches nothing.
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            if (TAB_BUTTONS[i] == checkedId) {
                switchTab(i);
            }
        }
    }

    /**
     * 切换标签：页面以其序号为 tag 保存，切换时隐藏其余页面
     */
    public void switchTab(int index) {
        // Reselecting the visible tab does nothing, so the transaction below runs only for an
        // actual change.
        if (index == currentTab) {
            return;
        }
        String tag = String.valueOf(index);
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the previously shown fragment is hidden; the others are already hidden because each
        // switch hides its predecessor.
        Fragment current = getSupportFragmentManager().findFragmentByTag(String.valueOf(currentTab));
        if (current != null) {
            transaction.hide(current);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(R.id.main_content, createTab(index), tag);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after state is saved, at the
        // cost that the change may not be restored.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    public void setTabBarVisible(boolean visible) {
        mTabBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新消息角标：未读聊天消息数，有推送（pushCount）时至少显示 1
     */
    public void refreshUnreadLabel(int pushCount) {
        int count = EMChatManager.getInstance().getUnreadMsgsCount();
        // Push count is only a fallback: 0 chat unread with pushCount 3 shows 3, while 5 chat
        // unread with pushCount 3 shows 5. Counts above 99, such as 120, show as "99+".
        if (count == 0 && pushCount > 0) {
            count = pushCount;
        }
        if (count > 0) {
            mUnreadLabel.setText(count > 99 ? "99+" : String.valueOf(count));
            mUnreadLabel.setVisibility(View.VISIBLE);
        } else {
            mUnreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    public String formatFileSize(long size) {
        return Formatter.formatFileSize(this, size);
    }

    public void startInstallIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * 定位：城市与保存的不同时询问是否切换
     */
    private void startLocation() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // bd09ll requests latitude and longitude in Baidu's coordinate system; address data is
        // needed for getCity to be filled.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping in the first callback makes this a single fix per activity start rather
                // than continuous tracking.
                locationClient.stop();
                onLocated(location);
            }
        });
        locationClient.start();
    }

    final void onLocated(BDLocation location) {
        // A null result, an empty city or a finishing activity ends the check without a dialog.
        if (location == null || TextUtils.isEmpty(location.getCity()) || isFinishing()) {
            return;
        }
        // Any mismatch with the stored latitude_name, including nothing stored yet, leads to the
        // prompt.
        String saved = SharedPrefs.getStringPref(this, "latitude_name", "");
        if (!location.getCity().equals(saved)) {
            // Both confirm listeners receive the same latitude and longitude; they differ only by
            // whether the fragment tagged "0" is a HomeFragment.
            new LoadingDialog(this, 3)
                    .setTitleText(getString(R.string.location_change_title))
                    .setContentText(getString(R.string.location_change_content, location.getCity()))
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.confirm))
                    .setConfirmClickListener(getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment
                            ? new LocationRefreshDialogListener(this, location.getLatitude(), location.getLongitude())
                            : new LocationChangeDialogListener(this, location.getLatitude(), location.getLongitude()))
                    .show();
        }
    }

    /**
     * 按经纬度查询所在城市并保存（px 为经度，py 为纬度）
     */
    public void changeLocation(double lat, double lng) {
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", "index_sysdict_curcity");
        // Callers pass latitude first and the swap to px/py happens here, so changing the argument
        // order would send the coordinates reversed.
        params.put("px", String.valueOf(lng));
        params.put("py", String.valueOf(lat));
        // The request runs on an IO thread, and LocationSubscriber handles the result on the main
        // thread.
        ApiServiceFactory.create(LocationService.class)
                .fetchLocation(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LocationSubscriber(this));
    }

    private void registerMessageReceiver() {
        messageReceiver = new MessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Both push message and push notification broadcasts refresh the badge; the category
        // limits them to this package.
        filter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        filter.addCategory(getPackageName());
        registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Each registration made at start is undone here; the null checks cover a receiver or
        // client that was never created.
        super.onDestroy();
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
        EMChatManager.getInstance().unregisterEventListener(messageListener);
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * 极光推送广播：在主线程刷新消息角标
     */
    public static class MessageReceiver extends BroadcastReceiver {
        final MainActivity mainActivity;

        public MessageReceiver(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The refresh is posted to the application's main handler as a MainRefreshRunnable
            // instead of being run inside onReceive.
            YyApplication.getMainHandler().post(new MainRefreshRunnable(this));
        }
    }
}
