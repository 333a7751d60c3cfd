/*
 * Binds an Alipay account to the user from two input rows and a commit button. updateCommitButton
 * restyles the button from the two inputs. A commit click hides the keyboard, checks the inputs
 * and sends a user_account_bind request of type 2 through UserAccountPresenter. The presenter
 * answers through showLoadingSuccess or showLoadingError with tag 1, and both clear the submitting
 * flag. On success the activity posts two Rx events and finishes with RESULT_OK. The typed name
 * must equal the fish_name extra read in getIntentForExtras.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.user.UserAccountPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.AccountItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;
import java.util.Map;

public class UserBindingAlipayActivity extends BasePresenterActivity implements View.OnClickListener {

    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.account_aplipay_name)
    AccountItemView account_aplipay_name;
    @Bind(R.id.account_alipay_id)
    AccountItemView account_alipay_id;

    @Bind(R.id.btn_commit)
    Button btn_commit;

    private UserAccountPresenter presenter;
    /**
     * Expected holder name from the fish_name extra. When the extra is absent this stays null, and
     * then no typed name passes the equality check in submitBinding.
     */
    private String fishName;
    /**
     * Set just before a request is sent and cleared in both result callbacks, so repeated commit
     * clicks while a request is pending send nothing.
     */
    private boolean submitting = false;

    private void initListeners() {
        title.leftIcon.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        account_aplipay_name.inputView.addTextChangedListener(new BindingAlipayTextWatcher(this));
        account_alipay_id.inputView.addTextChangedListener(new AlipayInputWatcher(this));
    }

    final void updateCommitButton() {
        // The product is positive only when both inputs are non-empty. For example, lengths 10 and
        // 0 give 0 and the disabled background. Only the background changes and the click listener
        // stays, so submitBinding still checks the inputs itself.
        int validNum = account_alipay_id.getInputText().length() * account_aplipay_name.getInputText().length();
        if (validNum > 0) {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bg_btn));
        } else {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bg_btn_disabled));
        }
    }

    /**
     * 开户人姓名验证并提交数据
     */
    private void submitBinding() {
        String name = account_aplipay_name.getInputText();
        String aliid = account_alipay_id.getInputText();
        if (TextUtils.isEmpty(name)) {
            showToast("用户名不能为空!");
        } else if (!name.equals(fishName)) {
            showToast("支付宝用户名与鱼真实姓名不一致!");
        } else if (TextUtils.isEmpty(aliid)) {
            showToast("账号不能为空!");
        } else {//提交数据
            // The guard comes after validation, so invalid input still gets its toast while a
            // request is pending.
            if(submitting)
                return;
            submitting = true;
            Map<String, String> params = new HashMap<>();
            // Common parameters go in first, so the keys put below replace any of the same name.
            params.putAll(CommonParams.buildCommonParams());
            params.put("cardholder", name);
            params.put("cardno", aliid);
            params.put("uid", getValue("userid"));
            params.put("type", "2");// 2:支付宝
            params.put("action", "user_account_bind");
            // Tag 1 comes back in showLoadingSuccess and showLoadingError, which act only on that
            // tag apart from resetting submitting.
            presenter.submitRequest(params, 1);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_binding_alipay_act;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        if (intent != null) {
            fishName = intent.getStringExtra("fish_name");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initListeners();
        presenter = new UserAccountPresenter(this, getValue("userid"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                finish();
                break;
            case R.id.btn_commit:
                CommonUtils.hideSoftKeyboard(this, parent_layout);
                submitBinding();
                break;
        }
    }

    @Override
    public void showLoadingSuccess(String msg, int tag) {
        // Reset before the tag check, so a result with any tag allows the next submit.
        submitting = false;
        if (1 == tag) {
            if (CommonUtils.isSuccess(msg)) {
                showToast("恭喜您，支付宝绑定成功!");
                notifyBindingChanged();

                setResult(RESULT_OK);
                finish();
            } else {
                // A reply that CommonUtils.isSuccess rejects is treated like a failed request and
                // shows the same failure toast.
                showLoadingError("", 1);
            }
        }
    }

    @Override
    public void showLoadingError(String msg, int tag) {
        submitting = false;
        if (1 == tag) {
            showToast("抱歉，绑定支付宝失败，请稍候再试！");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    private void notifyBindingChanged() {
        // UserChooseCardListActivity listens for rx_user_account_add and reloads its card list
        // when it arrives.
        mRxManager.post("rx_user_binding_card","");

        mRxManager.post("rx_user_account_add","");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // presenter is null only if initViewsAndEvents never ran, so the check keeps onDestroy
            // from failing in that case.
            presenter.clearSubscription();
        }
    }
}
