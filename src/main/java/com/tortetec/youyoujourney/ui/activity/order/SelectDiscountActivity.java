/*
 * Lists coupons on a pull-to-refresh screen built on BaseRefreshDataActivity. The base class gets
 * the adapter from createAdapter, the presenter from createPresenter and the request parameters
 * from createRequestBundle. The adapter wraps the discounts list, and its item clicks go to
 * SelectDiscountItemClickListener. The presenter reads the intent extras back through
 * getArguments. confirmClear asks whether to give up the coupon, with a separate listener for each
 * answer.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.presenter.UsedCouponPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.CouponAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.ArgumentsView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.recyleview.ColorDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectDiscountActivity extends BaseRefreshDataActivity<DiscountBean.CouponlistEntity> implements
        View.OnClickListener, ArgumentsView<DiscountBean.CouponlistEntity> {

    private Bundle extras;
    UsedCouponPresenter discountPresenter;
    /**
     * Passed to CouponAdapter in createAdapter.
     */
    private List<DiscountBean.CouponlistEntity> discounts = new ArrayList<>();
    private CouponAdapter discountAdapter;

    @Override
    protected BaseListAdapter createAdapter() {
        discountAdapter = new CouponAdapter(this, discounts);
        return discountAdapter;
    }

    @Override
    protected void onViewsInitialized() {
        // discountAdapter is assigned in createAdapter, which must run before this, or the call
        // fails with a NullPointerException.
        discountAdapter.setClickListener(new SelectDiscountItemClickListener(this));
    }

    @Override
    public void onAppBarReady(AppBarLayout appBarLayout) {
        // The cast assumes the app bar sits in a LinearLayout; any other kind of layout params
        // throws ClassCastException. AppUtils.dpToPx converts the 20 dp bottom margin to pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) appBarLayout.getLayoutParams();
        params.bottomMargin = AppUtils.dpToPx(20);
        appBarLayout.setLayoutParams(params);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout head) {
        head.setTitle(getResources().getString(R.string.text_discount_used));
        head.ivLeft.setOnClickListener(this);
    }

    @Override
    public void showEmpty(String emptyString, View.OnClickListener retryClickListener) {
        // The caller's text is replaced, so every empty state shows the same no-coupon message,
        // while the retry listener passes through unchanged.
        emptyString = "暂无可用优惠劵";
        super.showEmpty(emptyString, retryClickListener);
    }


    @Override
    protected void getExtrasFromIntent(Bundle extras) {
        this.extras = extras;
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView recyclerView) {
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(this, 1));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        discountPresenter = new UsedCouponPresenter(this);
        // setView links the presenter to this activity so it can call back through ArgumentsView.
        discountPresenter.setView(this);
        return discountPresenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle extras = new Bundle();
        // Always asks for the first page. discountPresenter must already exist, so createPresenter
        // has to run before this.
        extras.putInt("page", 1);
        extras.putString("uid", discountPresenter.getUserId());
        return extras;
    }

    @Override
    public Bundle getArguments() {
        // Returns the extras stored by getExtrasFromIntent.
        return extras;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIcon:
                // Only the head's left icon is handled; any other id does nothing.
                finish();return;
        }
    }

    final void confirmClear() {
        LoadingDialog dialog = new LoadingDialog(this, 0);
        dialog.setTitleText(R.string.text_tips)
                .setMessageText("在本次支付过程中，是否放弃使用该张优惠券？")
                .setNegativeText("再想想")
                .setNegativeListener(new SelectDiscountDismissListener(this))
                .setPositiveText("想好了")
                .setPositiveListener(new SelectDiscountClearListener(this));
        // Because the dialog is not cancelable, back presses and outside taps do not dismiss it,
        // and the answer comes through one of its two listeners.
        dialog.setCancelable(false);
        dialog.show();
    }
}
