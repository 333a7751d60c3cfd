/*
 * Binds a bank card to the logged-in user after checking the holder name against the user's real
 * name. On creation, loadRealName fetches the profile, and parseRealName stores the name and sets
 * nameLoaded, which submit requires. submit validates the holder name, card length and bank, sends
 * one bind request at a time, and returns RESULT_OK on success so the account screen reloads. The
 * three text watchers only restyle the submit button.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.InputUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.BaseBean;
import com.tortetec.youyoujourney.domain.FishBean;
import com.tortetec.youyoujourney.network.AbstractAsyncCallback;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.network.RequestData;
import com.tortetec.youyoujourney.view.AccountItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Binding bank card
 */
public class UserBindingBankCardActivity extends BaseActivity implements OnClickListener {
    @ViewInject(R.id.head_layout)
    public PublicHeadLayout headLayout;

    @ViewInject(R.id.ba_et_account_cardholder)
    public AccountItemView cardholderView;

    @ViewInject(R.id.ba_et_card_number)
    public AccountItemView cardNumberView;

    @ViewInject(R.id.ba_et_account_bank)
    public AccountItemView bankView;

    @ViewInject(R.id.submit_button)
    public Button submitButton;
    
    /**
     * Kept so the soft keyboard can be hidden against this view before submitting.
     */
    public View rootView;
    
    /** 真实姓名 */
    private String realName;
    /**
     * True only after parseRealName has read a name. Empty or unreadable responses leave it false.
     */
    boolean nameLoaded;
    
    /** whether is submitting data */
    public boolean submitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_binding_bank, null);
        setContentView(rootView);
        ViewUtils.inject(this);
        bindListeners();
        loadRealName();
    }

    /** 获取用户实名 */
    public void loadRealName() {
		// The dialog is shown when the request starts and dismissed in onFinish.
		AlertDialog dialog = DialogUtils.loadingBuilder(this, "操作中，请稍后...").create();
		new RequestBuilder<String>()
		.put("uid", getValue("userid"))
		.put("action", "guide_guide_ucindex")
		.send(new AbstractAsyncCallback<String>() {
			
			public void onPreExecute(RequestData requestData) {
				super.onPreExecute(requestData);
				dialog.show();
			}
			
			public void onFinish(RequestData requestData) {
				super.onFinish(requestData);
				dialog.dismiss();
			}
			
			public void onLoaded(RequestData requestData, String result) {
				super.onLoaded(requestData, result);
				parseRealName(result);
			}
		});
	}
    
    /** 解析用户实名信息  */
    public void parseRealName(String jsonData) {
    	// An empty response leaves the previous state untouched, so submit keeps refusing.
    	if (TextUtils.isEmpty(jsonData)) return;
    	try {
			Gson gson = new Gson();
			FishBean bean = gson.fromJson(jsonData, FishBean.class);
			// Only the first localinfo entry is used. An empty list throws into the catch, which
			// clears realName and nameLoaded.
			realName = bean.datas.localinfo.get(0).turename;
			nameLoaded = true;
		} catch (Exception e) {
			e.printStackTrace();
			realName = null;
			nameLoaded = false;
		}
    }

    public void bindListeners() {
        submitButton.setOnClickListener(this);
        headLayout.backButton.setOnClickListener(this);

        // Digits-only keyboard for the card number. submit still checks the length.
        cardNumberView.editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // All three fields re-evaluate the button style on every edit.
        cardholderView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        bankView.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        cardNumberView.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    public void submit() {
    	if (!nameLoaded) {
    		ToastUtils.show(this, "数据请求异常，请退出重试！");
    		return;
    	}
    	
    	String cardholder = cardholderView.getText();
    	String cardNumber = cardNumberView.getText();
    	String bank = bankView.getText();
    	
    	if (TextUtils.isEmpty(cardholder)) {
    		ToastUtils.show(this, "持卡人姓名不能为空！");
    		return;
    	} 
    	
    	// equals compares exactly, so any difference from the loaded name, including spacing,
    	// rejects the form.
    	if (!cardholder.equals(realName)) {
    		ToastUtils.show(this, "持卡人姓名与鱼的真实姓名不一致！");
    		return;
    	}
    	
    	// Accepts 16 to 19 characters: a 15-digit entry is rejected, while 16 and 19 pass.
    	if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 16 || cardNumber.length() > 19) {
    		ToastUtils.show(this, "银行卡卡号不符合规范！");
    		return;
    	}
    	
    	if (TextUtils.isEmpty(bank)) {
    		ToastUtils.show(this, "开户行不能为空！");
    		return;
    	}
    	
    	// Checked only after every validation passes, so a rejected form never sets the flag.
    	if (submitting) return;
    	submitting = true;
        AlertDialog dialog = DialogUtils.loadingBuilder(this, "数据上传中...").create();
        RequestBuilder<BaseBean> rb = new RequestBuilder<BaseBean>();
        rb.put("cardholder", cardholder)
                .put("cardno", cardNumber)
                .put("bank", bank)
                .put("uid", PrefsUtils.getString(this, "userid", "")).put("action", "user_account_bind");
        rb.send(new AbstractAsyncCallback<BaseBean>() {
        	@Override
        	public void onPreExecute(RequestData requestData) {
        		super.onPreExecute(requestData);
        		dialog.show();
        	}
        	@Override
        	public void onFinish(RequestData requestData) {
        		super.onFinish(requestData);
        		dialog.dismiss();
        		submitting = false;
        	}
        	@Override
        	public void onLoaded(RequestData requestData, BaseBean t) {
        		super.onLoaded(requestData, t);
        		// On failure the screen stays open with what was entered.
        		if (!CommonUtils.isSuccess(t)) {
        			return;
        		}
        		ToastUtils.show(UserBindingBankCardActivity.this, "添加银行卡信息成功");
        		// RESULT_OK is what the account screen checks (request code 54) before reloading.
        		setResult(RESULT_OK);
        		finish();
        	}
        });
    }

    public void updateSubmitButton() {
        // The product is positive only when all three fields hold text. For example, lengths 3, 16
        // and 0 give 0 and the grey style. The button is never disabled.
        if (cardholderView.getText().length() * cardNumberView.getText().length() * bankView.getText().length() > 0) {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red_selector));
        } else {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_box_off));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                InputUtils.hideSoftInput(this, rootView);
                submit();
                break;
            case R.id.head_btn_back:
                finish();
                break;
        }
    }
}
