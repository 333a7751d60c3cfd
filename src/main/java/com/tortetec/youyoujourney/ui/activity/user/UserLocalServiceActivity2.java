/*
 * A local-service dashboard screen that shows three animated order counters, two publish entries
 * with red-dot markers, an auto-playing ad banner with a dot indicator, and many entries that open
 * other screens. initViewsAndEvents creates an OrderAccountPresenter, binds this activity as its
 * view, asks it to load order data and registers two Rx event keys. Through the OrderAdView
 * interface the activity supplies ad request parameters and receives results in showOrderAccount
 * and showAd. The dotViews list is shared state: updateDotIndicator rebuilds it and showAd hands
 * it to the pager.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.OrderAccountBean;
import com.tortetec.youyoujourney.h5.H5Api;
import com.tortetec.youyoujourney.h5.UserCommonWebActivity;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.presenter.OrderAccountPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserHasSaleActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewAccompanyManageActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewJourneyManageActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPublishActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;
import com.tortetec.youyoujourney.ui.view.OrderAdView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.LocalItemView;
import com.tortetec.youyoujourney.widget.NumberAnimTextView;
import com.tortetec.youyoujourney.widget.RecycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click handling is routed by view id in clickCall, and screen results arrive through the
 * OrderAdView callbacks.
 */
public class UserLocalServiceActivity2 extends BaseImplPresenterActivity implements OrderAdView {
    @Bind(R.id.tv_order_count)
    NumberAnimTextView tv_order_count;
    @Bind(R.id.tv_order_ungo)
    NumberAnimTextView tv_order_ungo;
    @Bind(R.id.tv_order_refund)
    NumberAnimTextView tv_order_refund;
    @Bind(R.id.layout_content)
    LinearLayout layout_content;
    @Bind(R.id.item_publish_accompany)
    LocalItemView item_publish_accompany;
    @Bind(R.id.item_publish_journey)
    LocalItemView item_publish_journey;
    @Bind(R.id.mViewPagerContent)
    RelativeLayout mViewPagerContent;
    @Bind(R.id.mRecycleViewPager)
    RecycleViewPager mRecycleViewPager;
    @Bind(R.id.mDotLayout)
    LinearLayout mDotLayout;

    /**
     * Created and bound in initViewsAndEvents and released in onDestroy, so it exists only between
     * those two calls.
     */
    private OrderAccountPresenter presenter;
    /**
     * Must be allocated before showAd runs, because updateDotIndicator clears and refills this
     * list in place.
     */
    private List<View> dotViews;

    /**
     * 跳转到已售界面
     **/
    private void openUserHasSale(int index) {
        // The index picks the starting tab: clickCall passes 0 for unpaid, 1 for in-travel and 2
        // for after-sale.
        Intent intent = new Intent(this, UserHasSaleActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Both the layout and the list are cleared first, so repeated calls replace the dots instead
     * of appending. For pageSize 3 this gives three 8dp dots: the first is orange with no margin
     * and the other two are hollow with an 11dp left margin. With pageSize 0 no dots are made and
     * the layout is hidden.
     */
    private void updateDotIndicator(int pageSize, LinearLayout mDotLayout) {
        mDotLayout.removeAllViews();
        dotViews.clear();
        for (int i = 0; i < pageSize; i++) {
            View mDotView = new View(AppUtils.getAppContext());
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(8), AppUtils.dpToPx(8));
            if (i == 0) {
                mDotView.setBackgroundResource(R.drawable.shape_dot_orange);
            } else {
                mLayoutParams.leftMargin = AppUtils.dpToPx(11);
                mDotView.setBackgroundResource(R.drawable.shape_dot_none);
            }
            mDotView.setLayoutParams(mLayoutParams);
            mDotLayout.addView(mDotView);
            dotViews.add(mDotView);
        }
        mDotLayout.setVisibility(dotViews.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * mRxManager comes from the base activity. Each action is built with this activity, so the
     * registrations belong to this screen instance.
     */
    private void registerRxEvents() {
        mRxManager.register("rx_user_publish_journey", new PublishJourneyUpdateAction(this));
        mRxManager.register("rx_user_publish_accompany", new PublishAccompanyUpdateAction(this));
    }

    @OnClick({R.id.item_publish_journey,
            R.id.tv_manage_journey,
            R.id.item_publish_accompany,
            R.id.tv_manage_accompany,
            R.id.tv_ask_answer,
            R.id.tv_no_pay,
            R.id.tv_pay_to_travel,
            R.id.tv_completed,
            R.id.iv_left_menu,
            R.id.tv_in_travel,
            R.id.tv_after_sale,
            R.id.tv_my_journey,
            R.id.tv_my_fish_chat,
            R.id.tv_personal_account,
            R.id.tv_construction_concierge,
            R.id.tv_identity_verify})
    public void clickCall(View view) {
        // Ids not matched here do nothing, since the switch has no default branch. iv_left_menu
        // closes the screen instead of opening another.
        switch (view.getId()) {
            case R.id.item_publish_journey:
                next(JourneyPublishActivity.class);
                break;
            case R.id.tv_manage_journey:
                next(UserNewJourneyManageActivity.class);
                break;
            case R.id.item_publish_accompany:
                next(JourneyAccompanyPublishActivity.class);
                break;
            case R.id.tv_manage_accompany:
                next(UserNewAccompanyManageActivity.class);
                break;
            case R.id.tv_ask_answer:
                openUserAlbum();
                break;
            case R.id.tv_no_pay:
                openUserHasSale(0);
                break;
            case R.id.tv_pay_to_travel:
                next(UserAccountActivity.class);
                break;
            case R.id.tv_completed:
                next(UserReplyActivity.class);
                break;
            case R.id.iv_left_menu:
                finish();
                break;
            case R.id.tv_in_travel:
                openUserHasSale(1);
                break;
            case R.id.tv_after_sale:
                openUserHasSale(2);
                break;
            case R.id.tv_my_journey:
                openJourneyManage();
                break;
            case R.id.tv_my_fish_chat:
                // The chat screen is opened with fixed literal username and userId extras rather
                // than values from the logged-in user.
                nextWithIntent(new Intent(this, ChatActivity.class).putExtra("username", "鱼小二").putExtra("userId", "13900000100"));
                break;
            case R.id.tv_personal_account:
                next(UserToBeLocalActivity.class);
                break;
            case R.id.tv_construction_concierge:
                openFishGuide();
                break;
            case R.id.tv_identity_verify:
                openIdentityVerify();
                break;
        }
    }

    /**
     * The web page URL is built by H5Api.injectIsParams from the H5_TO_BE_FISH address and the
     * stored "userid" value.
     */
    private void openIdentityVerify() {
        Intent intent = new Intent(this, UserCommonWebActivity.class);
        intent.putExtra("title", "身份认证");
        intent.putExtra("msgUrl", H5Api.injectIsParams(H5Api.H5_TO_BE_FISH, getValue("userid")));
        nextWithIntent(intent);
    }

    /**
     * Opens the album as the current user's own: isMine is true and uid comes from the stored
     * "userid".
     */
    private void openUserAlbum() {
        Intent intent = new Intent(this, UserAlbumActivity2.class);
        intent.putExtra("isFrome", false);
        intent.putExtra("isMine", true);
        intent.putExtra("uid", getValue("userid"));
        startActivity(intent); // 跳转到相册界面
    }

    private void openJourneyManage() {
        startActivity(new Intent(this, UserNewJourneyManageActivity.class)); // 跳转到旅程管理界面
    }

    private void openFishGuide() {
        // Opens a fixed web address in the generic web screen, so no user data is added to the
        // URL.
        Intent intent = new Intent(this, BaseH5WebActivity.class); // 跳转到网页
        intent.putExtra("title", "鱼指南");
        intent.putExtra("msgUrl", "https://www.travel.example/about/fish-zhinan.html");
        startActivity(intent);
    }

    @Override
    public Map<String, String> getAdParams() {
        // The common parameters are copied first, so the "action" and "adtype" values put
        // afterwards override any keys of the same name in the common set.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", "index_ad_adlist");
        params.put("adtype", "yy_yy");
        return params;
    }

    @Override
    public void showAd(DdrAdBean adBean) {
        // The checks short-circuit from left to right, so the nested fields are read only after
        // their parent is known to be non-null. Any missing or empty ad list hides the whole
        // banner container.
        if (adBean == null || adBean.datas == null || CommonUtils.isCollectionEmpty(adBean.datas.adlist)) {
            mViewPagerContent.setVisibility(View.GONE);
            return;
        }
        List<DdrAdBean.DatasEntity.AdlistEntity> adlist = adBean.datas.adlist;
        List<String> photoList = new ArrayList<>();
        for (DdrAdBean.DatasEntity.AdlistEntity adlistEntity : adlist) {
            // Each photo value is used as a path under the server address, and photoList keeps the
            // order of adlist.
            photoList.add(ServerConfig.getBaseUrl() + adlistEntity.photo);
        }

        // The dots must be rebuilt before setViews so that the pager receives the current list.
        // For example, four ads give four dots, and the first one is highlighted.
        updateDotIndicator(photoList.size(), mDotLayout);

        mRecycleViewPager.setViews(dotViews);
        mRecycleViewPager.startAutoPlay(AppUtils.getAppContext(), photoList);
        // The listener receives the raw ad entries rather than the built URLs.
        mRecycleViewPager.setOnPageClickListener(new AdClickListener(this, adlist));
    }

    @Override
    public void showOrderAccount(OrderAccountBean data) {
        // Both markers are turned on first. The failure branch then turns them off, and the
        // success path replaces them with values from the response.
        item_publish_accompany.setRedDotVisible(true);
        item_publish_journey.setRedDotVisible(true);

        // A null response or a status of 0 resets all three counters to "0", clears both markers,
        // hides the ad banner and shows an error toast.
        if (data == null || data.status == 0) { //请求失败，去掉所有红点
            tv_order_count.setText("0");
            tv_order_ungo.setText("0");
            tv_order_refund.setText("0");
            item_publish_accompany.setRedDotVisible(false);
            item_publish_journey.setRedDotVisible(false);
            mViewPagerContent.setVisibility(View.GONE);
            showToast("获取用户订单统计信息失败！");
            return;
        }

        // Counts are animated instead of being set directly. The third counter shows the
        // finished-order count.
        tv_order_count.animateNumber(data.datas.noconfirm); //设置待确认旅程订单数量
        tv_order_ungo.animateNumber(data.datas.noplay);  //尚未出行
        tv_order_refund.animateNumber(data.datas.end); // 设置已完成订单数量

        // The journey entry follows type1 and the accompany entry follows type2. Each marker shows
        // only when the parsed value equals 0.
        item_publish_journey.setRedDotVisible(CommonUtils.parseIntSafe(data.datas.type1) == 0);
        item_publish_accompany.setRedDotVisible(CommonUtils.parseIntSafe(data.datas.type2) == 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_local_service_2;
    }

    @Override
    public Intent getIntent() {
        Intent intent = new Intent();
        intent.putExtra("uid", getValue("userid"));
        intent.putExtra("action", "guide_trade_sellcount");
        return intent;
    }

    @Override
    protected View getLoadingTargetView() {
        return layout_content;
    }

    @Override
    protected void initViewsAndEvents() {
        // The list is created first so it already exists when an ad result arrives. The presenter
        // is bound before loadOrderData so its results have a view to go to.
        dotViews = new ArrayList<>();
        presenter = new OrderAccountPresenter();
        presenter.bindOrderView(this);
        presenter.loadOrderData();
        registerRxEvents();
    }

    @Override
    protected void onDestroy() {
        // The superclass runs first. Then the view fields are cleared and the presenter is
        // released from this activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        presenter.unBindView();
    }
}
