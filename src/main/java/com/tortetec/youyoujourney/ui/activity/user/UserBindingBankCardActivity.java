/*
 * Binds a bank card to the user from three input rows: holder name, card number and bank name.
 * updateCommitButton restyles the commit button when all three are filled. A commit click hides
 * the keyboard, then submitBinding checks the inputs in a fixed order and shows a toast for the
 * first one that fails. Only when every check passes does it send a user_account_bind request of
 * type 1 through UserAccountPresenter. The tag 1 callbacks reset submitting. On success they post
 * the same two Rx events as the Alipay screen, and then the screen finishes with RESULT_OK.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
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

public class UserBindingBankCardActivity extends BasePresenterActivity implements
        View.OnClickListener {

    @Bind(R.id.parent_layout)
    public LinearLayout parent_layout;
    @Bind(R.id.title)
    public PublicHeadLayout title;

    @Bind(R.id.account_name)
    public AccountItemView account_name;//姓名
    @Bind(R.id.account_id)
    public AccountItemView account_id;//银行卡号
    @Bind(R.id.account_bank_name)
    public AccountItemView account_bank_name;//开户银行

    @Bind(R.id.btn_commit)
    public Button btn_commit;

    private UserAccountPresenter presenter;
    /**
     * Holder name the input must equal. It comes from the fish_name extra and stays null without
     * it, so then every submit stops at the name check.
     */
    private String fishName;
    /**
     * Set before the request is sent and cleared only in the tag 1 callbacks. While it is true,
     * further valid submits are dropped.
     */
    public boolean submitting = false;//防止重复提交

    private void notifyBindingChanged() {
        mRxManager.post("rx_user_binding_card","");
        mRxManager.post("rx_user_account_add","");
    }

    public void initListeners() {
        btn_commit.setOnClickListener(this);
        title.leftIcon.setOnClickListener(this);
        // The keyboard offers digits only, and at most 23 characters can be typed. That cap is
        // wider than the 16 to 19 characters that submitBinding accepts from getInputText.
        account_id.inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        account_id.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});

        account_name.inputView.addTextChangedListener(new BankCardHolderNameWatcher(this));
        account_bank_name.inputView.addTextChangedListener(new BankCardBankNameWatcher(this));
        account_id.inputView.addTextChangedListener(new BankCardSpacingWatcher(this));

    }


    /**
     * 确定银行卡开户人,银行卡账户并提交数据
     *
     */
    public void submitBinding() {
        String name = account_name.getInputText();
        String bankId = account_id.getInputText();
        String bankName = account_bank_name.getInputText();
        if (TextUtils.isEmpty(name)) {//账户名验证
            showToast("持卡人姓名不能为空");
        } else if (!name.equals(fishName)) {
            showToast("持卡人姓名与鱼的真实姓名不一致！");
        } else if (TextUtils.isEmpty(bankId)) {//银行卡股账号验证
            showToast("卡号不能为空");
        } else if (bankId.length() < 16 || bankId.length() > 19) {
            showToast("银行卡卡号不符合规范！");
        } else if (TextUtils.isEmpty(bankName) || !bankName.contains("银行")) {//银行卡账户开户行验证
            showToast("开户银行不能为空");
        } else {//提交数据
            // Checked after validation, so a second click while a request is pending still shows
            // validation toasts but sends nothing.
            if (submitting)
                return;
            submitting = true;
            Map<String, String> params = new HashMap<>();
            // Added first, so cardholder, cardno, bank, uid, action and type below replace any
            // same-named common keys.
            params.putAll(CommonParams.buildCommonParams());
            params.put("cardholder", name);
            params.put("cardno", bankId);
            params.put("bank", bankName);
            params.put("uid", getValue("userid"));
            params.put("action", "user_account_bind");
            // The card list maps type 1 to the bank name when a card is chosen. Any other type is
            // shown as Alipay there.
            params.put("type", "1");  // 1:银行卡


            presenter.submitRequest(params, 1);
        }

    }


    /**
     * 根据持卡人姓名,银行卡账户和银行卡开户行的输入更新提交按钮
     *
     */
    public void updateCommitButton() {
        String name = account_name.getInputText();
        String bankId = account_id.getInputText();
        String bankName = account_bank_name.getInputText();
        // Positive only when all three inputs are non-empty. For example, lengths 2, 0 and 4 give
        // 0, so the button gets the disabled background. The listener stays, so submitBinding
        // repeats the checks.
        int deff = name.length() * bankId.length() * bankName.length();
        if (deff > 0) {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.common_bg_btn));
        } else {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.common_bg_btn_disabled));
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_binding_bank_card_act;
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
        presenter = new UserAccountPresenter(this,
                getValue("userid"));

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
        if (1 == tag) {
            // Reset only inside the tag 1 branch, so a callback with another tag leaves a pending
            // submit blocked.
            submitting = false;
            if (CommonUtils.isSuccess(msg)) {
                showToast("恭喜您，银行卡绑定成功!");
                notifyBindingChanged();

                setResult(RESULT_OK);
                finish();
            } else {
                // A reply that CommonUtils.isSuccess rejects goes through the error path, which
                // resets the flag and shows the failure toast.
                showLoadingError("", 1);
            }
        }
    }

    @Override
    public void showLoadingError(String msg, int tag) {
        if (1 == tag) {
            submitting = false;
            showToast("抱歉，绑定银行卡失败，请稍候重试！");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.clearSubscription();
        }
    }
}
