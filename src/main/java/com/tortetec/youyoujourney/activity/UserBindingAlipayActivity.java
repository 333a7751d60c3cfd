/*
 * Binds an Alipay account to the logged-in user after checking the entered name against the user's
 * real name. On creation, loadRealName fetches the user's profile, and parseRealName stores the
 * name and sets nameLoaded. submit refuses to send anything until that has succeeded. The text
 * watchers only restyle the submit button, so submit repeats the emptiness checks itself. A
 * successful bind returns RESULT_OK, which makes the account screen reload.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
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
 * Binding alipay account
 */
public class UserBindingAlipayActivity extends BaseActivity implements OnClickListener{

    /**
     * Kept so the soft keyboard can be hidden against this view before submitting.
     */
    private View rootView;

    @ViewInject(R.id.head_layout)
    private PublicHeadLayout headLayout;

    @ViewInject(R.id.ba_et_account_name)
    AccountItemView accountNameView;

    @ViewInject(R.id.ba_et_account_number)
    AccountItemView accountView;

    @ViewInject(R.id.submit_button)
    private Button submitButton;
    
    /**
     * The real name taken from the first profile entry. The entered holder name must equal it
     * exactly.
     */
    private String realName;
    /**
     * True only after parseRealName has read a name. It stays false on empty or unreadable
     * responses.
     */
    boolean nameLoaded;
    
    /**
     * Blocks a second bind request while one is running. onFinish resets it.
     */
    boolean submitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_binding_alipay, null);
        setContentView(rootView);
        ViewUtils.inject(this);
        bindListeners();
        loadRealName();
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        headLayout.backButton.setOnClickListener(this);
        accountNameView.editText.addTextChangedListener(new TextWatcher() {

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

        accountView.editText.addTextChangedListener(new TextWatcher() {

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

    final void updateSubmitButton() {
        // The product of the two lengths is positive only when both fields hold text: lengths 4
        // and 0 give 0 and the grey background. Only the look changes, and the button stays
        // clickable.
        if (accountView.getText().length() * accountNameView.getText().length() > 0) {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red_selector));
        } else {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_box_off));
        }
    }

    private void submit() {
    	if (!nameLoaded) {
    		ToastUtils.show(this, "数据请求异常，请退出重试！");
    		return;
    	}
    	String cardholder = accountNameView.getText();
    	String cardNumber = accountView.getText();
    	if (TextUtils.isEmpty(cardholder)) {
            ToastUtils.show(this, "用户名不能为空!");
            return;
        }
    	
    	// equals compares exactly, so an extra space or a different character makes the check
    	// fail.
    	if (!cardholder.equals(realName)) {
    		ToastUtils.show(this, "支付宝用户名与鱼真实姓名不一致!");
    		return;
    	}
    	
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtils.show(this, "账号不能为空!");
            return;
        }
        
        // Checked after validation, so a rejected form never sets the flag.
        if (submitting) return;
        submitting = true;
        AlertDialog dialog = DialogUtils.loadingBuilder(this, "数据上传中...").create();
        RequestBuilder<BaseBean> rb = new RequestBuilder<BaseBean>();
        rb.put("cardholder", cardholder)
        	.put("alipay", cardNumber)
        	.put("uid", PrefsUtils.getString(this, "userid", "")).put("action", "user_account_alpay");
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
        		// On failure the screen stays open with the entered values.
        		if (!CommonUtils.isSuccess(t)) {
        			return;
        		} 
        		ToastUtils.show(UserBindingAlipayActivity.this, "添加支付宝信息成功");
        		// RESULT_OK is what the account screen checks (request code 52) before reloading.
        		setResult(RESULT_OK);
        		finish();
        	}
        });
    }

    /** 获取用户实名 */
    public void loadRealName() {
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
    	// An empty response leaves realName and nameLoaded unchanged, so submit keeps refusing.
    	if (TextUtils.isEmpty(jsonData)) return;
    	try {
			Gson gson = new Gson();
			FishBean bean = gson.fromJson(jsonData, FishBean.class);
			// Reads only the first localinfo entry. An empty list throws and lands in the catch,
			// which leaves nameLoaded false.
			realName = bean.datas.localinfo.get(0).turename;
			nameLoaded = true;
		} catch (Exception e) {
			e.printStackTrace();
			realName = null;
			nameLoaded = false;
		}
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_btn_back:
                finish();
                break;
            case R.id.submit_button:
                InputUtils.hideSoftInput(this, rootView);
                submit();
                break;
        }
    }
}
