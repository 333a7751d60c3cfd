/*
 * Edits the user's signature. The old text from the "old_signature" extra is placed in the field
 * with the cursor at its end, and a tip shows how many of 140 characters remain. The right header
 * button returns the trimmed text as "user_signature"; back closes without a result.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserSignatureActivity extends BaseActivity implements
		OnClickListener {

	@ViewInject(R.id.text_tip)TextView tipText;
	@ViewInject(R.id.edit_signature)EditText signatureEdit;
	@ViewInject(R.id.layout_public_head)private PublicHeadLayout headLayout;

	/**
	 * Used only to compute the remaining count shown in the tip.
	 */
	private final int maxLength = 140;//最大长度
	private String oldSignature = "";

	private void initViews() {
		if (getIntent() != null) {
			oldSignature = getIntent().getStringExtra("old_signature");
			if (oldSignature == null) {
				oldSignature = "";
			}
		}
		tipText.setText("还可以输入" + maxLength + "个字");
		
		signatureEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The remaining count is maxLength minus the current length, so 20 characters show
				// 120.
				int length = s.length();
				tipText.setText("还可以输入" + (maxLength - length) + "个字");
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override 
			public void afterTextChanged(Editable s) {}
		});
		
		// Set after the watcher is attached so the tip already reflects the old signature's
		// length.
		signatureEdit.setText(oldSignature);
		signatureEdit.selectAll();
		signatureEdit.requestFocus();
		// Moving the cursor to the end replaces the full selection made just before.
		signatureEdit.setSelection(oldSignature.length());
		headLayout.backButton.setOnClickListener(this);
		headLayout.rightButton.setOnClickListener(this);
	}

	private void saveSignature() {
		Intent intent = new Intent();
		// Trimmed before returning, so leading and trailing spaces are dropped.
		intent.putExtra("user_signature", signatureEdit.getText().toString().trim());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_right:
			saveSignature();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature);
		ViewUtils.inject(this);
		initViews();
	}
}
