/*
 * Withdrawal screen: shows the withdrawable balance passed in through the intent and reads an
 * integer amount from the user. The user picks a payout account in UserChooseCardListActivity,
 * which returns the card under request code 1. The commit button checks the amount against the
 * balance, a minimum and the chosen card, then sends a user_account_draw request whose result goes
 * to WithdrawCallback. The submitting and withdrawSubmitted flags carry that request's state.
 * withdrawSubmitted decides the result code this screen returns when the user presses back.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.PublishItemLayoutForTextView;
import com.tortetec.youyoujourney.widget.NumberAnimTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现activity
 */
public class UserGetMoneyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.tv_can_get_money)
    NumberAnimTextView tv_can_get_money;
    @Bind(R.id.pb_get_money)
    PublishItemLayout pb_get_money;
    @Bind(R.id.publish_choose_card_type)
    PublishItemLayoutForTextView mChooseCardType;
    @Bind(R.id.btn_commit)
    Button btn_commit;
    /**
     * cardNo and cardName stay null until onActivityResult receives a chosen account;
     * submitWithdraw refuses to send while cardNo is empty. fishName is only passed on to the card
     * chooser.
     */
    private String cardNo, cardName, fishName;
    /**
     * Once set, a second tap on commit does not start another request; nothing in this class
     * clears it.
     */
    boolean submitting = false;
    private String withdrawCash = "0";
    /**
     * Integer upper bound for the amount, taken from the same trimmed balance string that is
     * displayed, so the check and the shown number agree.
     */
    int maxCash = 0;
    private View contentView;
    /**
     * Set when a request is sent, not when it succeeds.
     */
    private boolean withdrawSubmitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(this, R.layout.activity_user_get_money, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        initData();
        initListeners();
    }

    private void initListeners() {
        title.leftIcon.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        mChooseCardType.setOnClickListener(this);
        // The watcher gets both this activity and the input field it observes.
        pb_get_money.getInput().addTextChangedListener(new GetMoneyTextWatcher(this, pb_get_money.getInput()));
        // 设置输入类型为数字
        pb_get_money.getInput().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 设置只接受整数
        pb_get_money.getInput().setKeyListener(new DigitsKeyListener(false, false));
    }

    private void initData() {
        withdrawCash = getIntent().getStringExtra("withdra_wcash");
        fishName = getIntent().getStringExtra("fish_name");
        // If parsing fails, maxCash ends up at whatever parseIntSafe returns. Any non-positive
        // value makes every submission fail the balance check.
        maxCash = CommonUtils.parseIntSafe(CommonUtils.trimAfterDot(withdrawCash));
        tv_can_get_money.setNumberString(CommonUtils.trimAfterDot(withdrawCash));
    }

    /**
     * Keeps only the last four characters, so a ten-digit number such as 6222001234 becomes 1234.
     * Strings shorter than four characters, empty strings and null are returned unchanged.
     */
    private String maskCardNo(String cardNo) {
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() >= 4) {
            return cardNo.substring(cardNo.length() - 4);
        }
        return cardNo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                finish();
                break;
            case R.id.publish_choose_card_type:
                CommonUtils.hideSoftKeyboard(this, contentView);
                Intent i = new Intent(this, UserChooseCardListActivity.class);
                i.putExtra("fish_name", fishName);
                i.putExtra("card_no", cardNo);
                // Request code 1 is the one onActivityResult matches to read the chosen card back.
                // The current cardNo is passed so the chooser can see the existing choice.
                startActivityForResultAndFinish(i, false, 1);
                break;
            case R.id.btn_commit:
                CommonUtils.hideSoftKeyboard(this, contentView);
                submitWithdraw();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. With maxCash 150: an input
     * of 200 hits the balance message, 50 hits the minimum-100 message, and 120 with no card hits
     * the account message. If maxCash is below 100, every amount fails either the balance check or
     * the minimum check.
     */
    private void submitWithdraw() {
        String inputData = pb_get_money.getText();
        if (TextUtils.isEmpty(inputData)) {
            showToast("您未填写提现金额！");
        } else {
            int inputCash = CommonUtils.parseIntSafe(inputData);
            if (inputCash <= 0 || inputCash > maxCash || maxCash <= 0) {
                showToast("余额不足！");
                // Puts the cursor at the end of the amount so the user can edit it directly.
                pb_get_money.getInput().setSelection(inputData.length());
            } else if (inputCash < 100) {
                showToast("提现金额最少为100元");
            } else if (TextUtils.isEmpty(cardNo)) {
                showToast("请选择提现账户");
            } else {
                if (!submitting) {
                    submitting = true;
                    withdrawSubmitted = true;
                    Map<String, String> params = new HashMap<>();
                    params.put("uid", getSpValue("userid"));
                    // The raw field text is sent, not the parsed inputCash.
                    params.put("cash", pb_get_money.getText());
                    params.put("action", "user_account_draw");
                    params.put("cardno", cardNo);
                    // Added last, so any key in the common parameters that matches uid, cash,
                    // action or cardno replaces the value set above.
                    params.putAll(CommonParams.buildCommonParams());
                    // The subscription is registered with the activity through addSubscription.
                    // The response goes to WithdrawCallback, which is given this activity twice
                    // plus the progress text.
                    addSubscription(ApiServiceFactory.create(MainApi.class)
                            .fetchRaw(params)
                            .compose(RxTransformers.ioMainTransformer())
                            .subscribe(new WithdrawCallback(this, this, "提现申请中...")));
                }
            }
        }
    }

    /**
     * Returns datas.withdrawcash only when status is 1. For
     * {"status":1,"datas":{"withdrawcash":300}} the result is 300; for {"status":0} it is 0. A
     * malformed string or a missing key is caught as JSONException, and the result stays 0.
     */
    int parseCashFromJson(String json) {
        int parseCash = 0;
        try {
            JSONObject mJsonObject = new JSONObject(json);
            if (mJsonObject.getInt("status") == 1) {
                JSONObject dataJObject = mJsonObject.getJSONObject("datas");
                parseCash = dataJObject.getInt("withdrawcash");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parseCash;
    }

    final void showSubmitFailed() {
        showToast("抱歉，您的申请提交失败，请稍候重试！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the card chooser with data is handled; a cancelled return
        // keeps the previous selection.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            cardNo = data.getStringExtra("cardNo");
            cardName = data.getStringExtra("cardName");
            int accountType = CommonUtils.parseIntSafe(data.getStringExtra("cardType"));
            // Account type 1 shows the name from truncateAtSuffix with only the last four digits
            // of the card. Other types show the full name and number, for example name(6222001234)
            // versus truncated-name(1234).
            if (accountType == 1) {
                mChooseCardType.setContent(CommonUtils.truncateAtSuffix(cardName) + "(" + maskCardNo(cardNo) + ")");
            } else {
                mChooseCardType.setContent(cardName + "(" + cardNo + ")");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Tells the caller whether a withdrawal request was sent from this screen.
        setResult(withdrawSubmitted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
