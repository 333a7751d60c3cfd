/*
 * Shows a user's coupons, binding each coupon's amount, condition, validity range and status art,
 * and handles deletion and the exchange page. A delete tap opens a confirm dialog. Confirming
 * removes the row at once and then sends a delete request through the presenter. The adapter is
 * also the position callback of a swipe touch listener it registers on the RecyclerView, giving
 * that listener child views, their holders and a row's second-child width.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;
import com.tortetec.youyoujourney.presenter.CouponListPresenter;
import com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.ui.adapter.base.SearchResultAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class DiscountCouponAdapter extends SearchResultAdapter implements ItemPositionCallback {

    private Activity activity;
    private CouponListPresenter presenter;
    private RecyclerView recyclerView;

    public DiscountCouponAdapter(Context context, MultiViewSupport<CouponlistEntity> multiViewSupport, RecyclerView recyclerView, CouponListPresenter presenter) {
        super(context, multiViewSupport);
        // Dialogs and startActivity below use this as an Activity, so a non-Activity context
        // throws ClassCastException here.
        this.activity = (Activity)context;
        this.recyclerView = recyclerView;
        this.presenter = presenter;
        // The listener is registered each time an adapter is built, so two adapters on one
        // RecyclerView add two swipe listeners.
        this.recyclerView.addOnItemTouchListener(new SwipeItemTouchListener(recyclerView.getContext(), this));
    }

    @Override
    public RecyclerView.ViewHolder wrapViewHolder(View view) {
        return recyclerView.getChildViewHolder(view);
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }

    protected CouponlistEntity createDefaultSupport() {
        return null;
    }

    protected CouponlistEntity checkSupport() {
        return null;
    }

    protected CouponlistEntity getPlaceholderEntity() {
        return null;
    }

    protected int getCouponType(CouponlistEntity coupon) {
        return 0;
    }

    @Override
    protected int getViewType(Object item) {
        return getCouponType((CouponlistEntity)item);
    }

    protected void bindCoupon(RecyclerViewHolder viewHolder, CouponlistEntity coupon, int position) {
        // Type 0 rows only get the exchange button listener; type 1 rows are filled from the
        // coupon.
        switch (viewHolder.getItemViewType()) {
            case 0:
                viewHolder.setOnClickListener2(R.id.exchange_for_coupon, new ExchangeClickListener(this));
                break;

            case 1:
                viewHolder.setText2(R.id.coupon_amount, coupon.sum);
                viewHolder.setText2(R.id.coupon_condition, "满" + coupon.maxsum + "元即可使用");
                viewHolder.setText2(R.id.coupon_expiry, "有效期"
                        + CommonUtils.formatDate(coupon.startdate) + "至" + CommonUtils.formatDate(coupon.enddate));
                // Flag 0 gets the available background and a transparent icon, which clears any
                // stamp left on a reused row. Flags 1 and 2 share the used background and differ
                // only in icon. Other values set neither.
                switch (CommonUtils.parseIntSafe(coupon.flag)) {
                    case 0:
                        viewHolder.setBackgroundRes(R.id.coupon_head, R.drawable.box_available_coupon);
                        viewHolder.setImageDrawable2(R.id.coupon_status_icon, new ColorDrawable(Color.TRANSPARENT));
                        break;

                    case 1:
                        viewHolder.setBackgroundRes(R.id.coupon_head, R.drawable.box_coupon_used);
                        viewHolder.setImageRes(R.id.coupon_status_icon, R.drawable.icon_coupon_used);
                        break;

                    case 2:
                        viewHolder.setBackgroundRes(R.id.coupon_head, R.drawable.box_coupon_used);
                        viewHolder.setImageRes(R.id.coupon_status_icon, R.drawable.icon_coupon_expired);
                        break;
                }
                // The listener holds this exact coupon object, which indexOfCoupon later matches
                // by reference.
                viewHolder.setOnClickListener2(R.id.delete_coupon, new DeleteCouponClickListener(this, coupon));
                break;
        }
    }

    void showDeleteConfirm(final CouponlistEntity coupon) {
        LoadingDialog dialog = new LoadingDialog(activity, 3).setTitleRes(R.string.warning).setContentText("您确定要删除优惠券吗?")
                .setConfirmClickListener(new ConfirmDeleteListener(this, coupon));
        // Backing out of the dialog, or touching outside it, leaves the coupon in the list and
        // sends no request.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    void deleteCoupon(CouponlistEntity coupon) {
        // The row is removed before the server call, so the list updates immediately whatever the
        // request's outcome. A coupon no longer in the list only triggers the request.
        int pos = indexOfCoupon(coupon);
        if (pos >= 0) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }

        Map<String, String> params = new HashMap<>();
        // Common params go in first, so the delete-specific keys below replace any with the same
        // name.
        params.putAll(CommonParams.buildCommonParams());
        params.put("cid", coupon.id);
        params.put("code", coupon.code);
        params.put("action", "user_coupon_del");
        // If no user id is stored, an empty uid is sent.
        params.put("uid", SharedPrefs.getStringPref("userid", ""));
        presenter.requestCoupons(params);
    }

    /**
     * This matches by reference, not by field values. A coupon not in the list yields -1, so no
     * row is removed.
     */
    private int indexOfCoupon(CouponlistEntity coupon) {
        for (int i = 0, size = items.size(); i < size; i++) {
            if (coupon == items.get(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, Object item, int position) {
        bindCoupon(holder, (CouponlistEntity)item, position);
    }

    @Override
    protected Object createLoadingItem() {
        return checkSupport();
    }

    @Override
    protected Object createEmptyItem() {
        return createDefaultSupport();
    }

    @Override
    protected Object createErrorItem() {
        return getPlaceholderEntity();
    }

    final void openExchangePage() {
        // Opens the coupon exchange screen on top of the hosting activity.
        Intent i = new Intent(activity, UserExchangeDiscountActivity.class);
        activity.startActivity(i);
    }

    // Width of the second child of a two-child row, 0 for any other row
    @Override
    public int getSecondChildWidth(RecyclerView.ViewHolder childHolder) {
        // This returns the child's layout width, not its measured width, so a MATCH_PARENT or
        // WRAP_CONTENT child gives -1 or -2. A second child declared 80dp wide on a 2x screen
        // returns 160.
        if (childHolder.itemView instanceof LinearLayout) {
            LinearLayout parent = (LinearLayout)childHolder.itemView;
            if (parent.getChildCount() == 2) {
                return parent.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }
}
