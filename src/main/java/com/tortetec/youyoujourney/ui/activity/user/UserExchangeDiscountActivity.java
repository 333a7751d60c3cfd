/*
 * Coupon (voucher) exchange screen. The user types a code and taps exchange, the presenter sends
 * the code with the user id, and the result string comes back through showLoadingSuccess. Loading
 * is shown as a wait dialog through showLoading and hideLoading. A result of 1 shows a success
 * toast, posts a discount_get event on mRxManager and closes the screen. Any other result shows a
 * failure toast and keeps the screen open.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.user.CouponExchangePresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * 兑换优惠券（代金券）
 */
public class UserExchangeDiscountActivity extends BasePresenterActivity<String, String> {

    @Bind(R.id.ac_user_exchange_discount_parent_layout)
    LinearLayout layout_parent;

    @Bind(R.id.et_input_userid)
    EditText et_input;

    private CouponExchangePresenter presenter;

    @OnClick({R.id.back
            ,R.id.btn_exchange_discount})
    public void callEvent(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_exchange_discount:
                submitExchange();
                break;
        }
    }

    private void submitExchange() {
        // The input is trimmed, so input made only of spaces counts as empty. In that case the
        // toast is shown, focus returns to the field and no request is sent.
        String cardnum = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(cardnum)) {
            ToastUtils.showToastRes(this,R.string.combed_can_not_be_empty);
            et_input.requestFocus();
            return;
        }
        String userid = getValue("userid");
        presenter.exchangeCoupon(userid, cardnum);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_user_exchange_discount;
    }

    @Override
    protected void initViewsAndEvents() {
        // presenter is null until this runs, and submitExchange calls it without a check.
        presenter = new CouponExchangePresenter(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return layout_parent;
    }


    @Override
    public void showLoading(String title) {
        showWaitDialog(title);
    }

    @Override
    public void hideLoading() {
       hideWaitDialog();
    }

    @Override
    public void showLoadingSuccess(String data, int code) {
        // The reply is parsed as an int. "1" takes the success branch; "0" or any other parsed
        // number shows the failure toast without closing the screen.
        int result = CommonUtils.parseIntSafe(data);

        if (result == 1) {
            ToastUtils.showToastRes(this,R.string.coupon_exchange_success);
            mRxManager.post("discount_get", "");
            finish();
        } else {
            ToastUtils.showToastRes(this,R.string.coupon_exchange_failed);
        }
    }
}
