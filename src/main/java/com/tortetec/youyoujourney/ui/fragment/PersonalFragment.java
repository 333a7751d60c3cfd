/*
 * Shows the signed-in user's profile header and a menu of account entries, and turns menu taps
 * into screen launches. initViewsAndEvents fills the header from stored preferences, subscribes to
 * event-bus messages that refresh the name, the avatar or the whole header, and starts a
 * background request service. Taps all pass through onClick: settings opens for anyone, while
 * every other entry needs a login and then opens a native screen or a web page carrying the user
 * id. The local-service entry branches on a stored user state, and onResume re-reads the user type
 * to retitle that entry.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.H5Api;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.user.UserH5CouponActivity;
import com.tortetec.youyoujourney.h5.user.UserH5InviteFriendsActivity;
import com.tortetec.youyoujourney.h5.user.UserH5OrderListActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.service.HttpRequestService;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserSettingActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.MyRelativeItem;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;


/**
 * 描述：我的界面
 */
public class PersonalFragment extends BaseImplFragment {
    /**
     * These fields are filled by the binder and set back to null by its unbind, which is why
     * initData and the event callbacks check them for null before use.
     */
    @Bind(R.id.rl_user_info) RelativeLayout rl_user_info;

    @Bind(R.id.my_journey) MyRelativeItem my_journey;
    @Bind(R.id.my_local_service) MyRelativeItem my_local_service;
    @Bind(R.id.my_join_journey) MyRelativeItem my_join_journey;
    @Bind(R.id.my_collection) MyRelativeItem my_collection;
    @Bind(R.id.my_command) MyRelativeItem my_command;
    @Bind(R.id.my_settings) MyRelativeItem my_settings;
    @Bind(R.id.my_discount_coupon) MyRelativeItem my_discount_coupon;
    @Bind(R.id.my_invite_friend)MyRelativeItem my_invite_friend;

    @Bind(R.id.user_icon) CircleImageView user_icon;
    @Bind(R.id.tv_user_name) TextView tv_user_name;
    @Bind(R.id.tv_user_yy_id) TextView tv_user_yy_id;
    @Bind(R.id.iv_right) ImageView mRightImageView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The header is filled once before the event subscriptions are registered, so later name,
        // photo or full-refresh events update a header that already shows the stored state.
        initData();
        registerRxEvent();
        startUserService();
    }

    protected void initData() {
        // All four header views must be bound, otherwise nothing is updated; this covers an event
        // arriving after the view has been torn down. With an empty "userid", the name reads
        // "请登录", the id line is empty and the right arrow is hidden.
        if (user_icon != null && tv_user_name != null && tv_user_yy_id != null && mRightImageView != null) {
            ImageLoader2.loadUserAvatar(user_icon);
            tv_user_name.setText(getUserName());
            tv_user_yy_id.setText(getYYId());
            mRightImageView.setVisibility(TextUtils.isEmpty(getValue("userid")) ? View.GONE : View.VISIBLE);
            setUserType();
        }
    }

    //注册Rx事件总线
    private void registerRxEvent() {
        // A name-change event rewrites only the name, with newlines replaced, and does not
        // re-check whether anyone is logged in.
        mRxManager.on("rx_update_username", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (tv_user_name != null) {
                    tv_user_name.setText(CommonUtils.replaceNewlines(getValue("user_username")));
                }
            }
        });

        mRxManager.on("rx_update_user_photo", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (user_icon != null) {
                    ImageLoader2.loadUserAvatar(user_icon);
                }

            }
        });

        // The fragment's own event name, "rx_user_person_fragment", reloads the whole header
        // through initData.
        mRxManager.on(getRxRegisterEvent(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                initData();
            }
        });
    }

    private String getUserName() {
        // The login state is judged by whether "userid" is empty. A logged-in user gets the stored
        // username with newlines replaced.
        return TextUtils.isEmpty(getValue("userid")) ? "请登录"
                : CommonUtils.replaceNewlines(getValue("user_username"));
    }

    private String getYYId() {
        // For example, a stored user_yyid of "123" gives "朋游号：123"; when logged out the line is
        // blank.
        return TextUtils.isEmpty(getValue("userid")) ? "": "朋游号：" + getValue("user_yyid");
    }

    private void setUserType() {
        // The stored type defaults to "0". Only 1 gives the local-application title; any other
        // value, including that default, gives the become-local title.
        int userType = CommonUtils.parseIntSafe(SharedPrefs.getStringPref("user_type", "0"));
        if (userType == 1) {
            my_local_service.setTitle(R.string.my_local_application);
        } else {
            my_local_service.setTitle(R.string.to_be_local);
        }
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected String getRxRegisterEvent() {
        return "rx_user_person_fragment";
    }

    /**
     * my_journey is not listed here, so onClick never receives it and the switch has no case for
     * it.
     */
    @OnClick({R.id.rl_user_info, R.id.my_local_service, R.id.my_join_journey, R.id.my_collection, R.id.my_command, R.id.my_settings,
            R.id.user_icon,R.id.my_invite_friend,R.id.my_discount_coupon})
    public void onClick(View view) {
        // Settings is checked before the login test, so it opens even for a user who is not logged
        // in.
        if (view.getId() == R.id.my_settings) {
            // 我的设置
            readyGo(UserSettingActivity.class);
            return ;
        }
        // Every entry past this point needs a login; when userHasNotLogin reports true, the tap is
        // dropped here.
        if (userHasNotLogin()) {
            // 检测用户是否登录
            return;
        }
        // 登录后
        switch (view.getId()) {
            case R.id.rl_user_info:
            // The header row and the avatar both open the user detail screen, passing the stored
            // id and username with empty strings as defaults.
            case R.id.user_icon:
                // 进入用户详情
                Intent intent = new Intent(getContext(), UserDetailActivity.class);
                intent.putExtra("uid", SharedPrefs.getStringPref("userid",""));
                intent.putExtra("username", SharedPrefs.getStringPref("user_username",""));
                getContext().startActivity(intent);
                break;
            case R.id.my_local_service:
                checkUserIdentity();
                break;
            case R.id.my_join_journey:
                // 我的行程
                MobclickAgent.onEvent(getContext(),"ClickMyOrdersItem");
                // Each web entry passes a title resource, a page address with the user id added by
                // H5Api.injectIsParams, and the activity class that hosts the page.
                enterTargetH5Activity(R.string.my_journey, H5Api.injectIsParams("https://m.travelapp.example/Orders/Index/userOrderIndex",getValue("userid")),
                                                UserH5OrderListActivity.class);
                break;
            case R.id.my_collection:
                // 我的收藏
                enterTargetH5Activity(R.string.my_collection, H5Api.injectIsParams("https://m.travelapp.example/ListPages/User/my_favorite",getValue("userid")),
                                                BaseH5WebActivity.class);

                break;
            case R.id.my_command:
                enterTargetH5Activity(R.string.my_command,
                                                H5Api.injectIsParams("https://m.travelapp.example/DetailPages?c=MyCommentList",getValue("userid")),
                                                BaseH5WebActivity.class);
                break;
            case R.id.my_discount_coupon:
               enterTargetH5Activity(R.string.my_discount_coupon,
                       H5Api.injectIsParams("https://m.travelapp.example/ListPages?c=User&a=my_coupon",getValue("userid")),
                               UserH5CouponActivity.class);
                break;

            case R.id.my_invite_friend:
                enterTargetH5Activity(R.string.my_invite_friend,
                        H5Api.injectIsParams("https://m.travelapp.example/detailPages?c=invite",getValue("userid")),
                        UserH5InviteFriendsActivity.class);
                break;

        }
    }

    /**
     * The service is started on every initViewsAndEvents call and needs the fragment to be
     * attached, since getActivity is used directly.
     */
    public void startUserService() {
        Intent intent = new Intent(getActivity(), HttpRequestService.class);
        getActivity().startService(intent);
    }

    private void checkUserIdentity() {
        // An empty state means the user has never applied, so the application web page opens.
        // Otherwise the value is read as a number: 0 under review, 1 local service screen, 2
        // profile form, 3 revoked, 4 rejected, and anything else shows an error toast. For
        // example, "2" opens UserToBeLocalActivity.
        String userState = getValue("user_state","");
        AppLog.debug("the user state is : " + userState);
        if(TextUtils.isEmpty(userState)) {
            Intent intent = new Intent(getActivity(), BaseH5WebActivity.class);
            intent.putExtra("title", getString(R.string.to_be_local));
            intent.putExtra("loadJS", true);
            String url;
            // A stored "fish_h5" address takes precedence over the built-in page address.
            url = !TextUtils.isEmpty(getValue("fish_h5")) ?
                    getValue("fish_h5") : "https://www.travelapp.example/fish/fish3.html";

            intent.putExtra("msgUrl",url);
            readyGo(intent);
        } else {
            // The state string is parsed again for each branch; the result is the same each time,
            // so the first matching code wins.
            if(CommonUtils.parseIntSafe(userState) == 0) {
                // 正在审核
                DialogUtils.showCallbackDialog(getActivity(), "您的资料已经提交，正在审核中，我们会在1个工作日内完成审核，审核结果会以短信方式通知您", 2, null);
            } else if(CommonUtils.parseIntSafe(userState) == 1) {
                // 已经是鱼
                readyGo(UserLocalServiceActivity2.class);
            }
            else if(CommonUtils.parseIntSafe(userState) == 2) {
                // 填写鱼资料
                readyGo(new Intent(getActivity(), UserToBeLocalActivity.class));
            }
            else if(CommonUtils.parseIntSafe(userState) == 3) {
                String message = "您已经被取消鱼资格了，不能再次提交申请";
                DialogUtils.showConfirmDialogDefault(getActivity(), message, null);
            }
            else if(CommonUtils.parseIntSafe(userState) == 4) {
                String message = "您已经被拒绝了，不能再次提交申请";
                DialogUtils.showConfirmDialogDefault(getActivity(), message, null);
            } else {
                showToast("您的身份有误，请稍候重试！");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applying the user type on resume updates the local-service title if the type changed
        // while another screen was on top. The name and avatar are not refreshed here.
        setUserType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing FLAG_LAYOUT_NO_LIMITS on the host activity's window when this view is destroyed
        // stops that window from laying out beyond the screen edges after the fragment's view is
        // gone.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

}
