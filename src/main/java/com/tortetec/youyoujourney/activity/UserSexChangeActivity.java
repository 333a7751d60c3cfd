/*
 * Lets the user pick male or female and returns the choice as the "user_sex" int extra, 1 for male
 * and 0 for female. The incoming value decides which check is shown: any positive value marks
 * male, and zero or less marks female. Back finishes without setting a result, so the caller sees
 * Android's default cancelled result.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 修改用户的性别
 * 
 */
public class UserSexChangeActivity extends BaseActivity implements
		OnClickListener {

	@ViewInject(R.id.layout_public_head)
	private PublicHeadLayout headLayout;
	// 用户性别按钮
	@ViewInject(R.id.item_male)
	private RelativeLayout maleItem;
	@ViewInject(R.id.check_male)
	private ImageView maleCheck;
	@ViewInject(R.id.item_female)
	private RelativeLayout femaleItem;
	@ViewInject(R.id.check_female)
	private ImageView femaleCheck;

	/**
	 * Defaults to 1 (male) when no extra is given.
	 */
	private int sex = 1; // 性别

	/**
	 * 初始化数据
	 */
	private void initData() {
		headLayout.backButton.setOnClickListener(this);
		maleItem.setOnClickListener(this);
		femaleItem.setOnClickListener(this);
		Intent intent = getIntent();
		if (intent != null) {
			sex = intent.getIntExtra("user_sex", 1);
		}
		if (sex > 0) {
			maleCheck.setImageResource(R.drawable.check_on);
			femaleCheck.setImageResource(R.drawable.check_idle);
			femaleCheck.setTag(sex);
		} else {
			femaleCheck.setImageResource(R.drawable.check_on);
			maleCheck.setImageResource(R.drawable.check_idle);
			femaleCheck.setTag(-sex);
		}
	}

	/**
	 * Redraws the checks for the new choice, then returns it to the caller and closes at once, so
	 * tapping a row is itself the confirmation.
	 */
	private void returnResult() {
		if (sex <= 0) {
			femaleCheck.setImageResource(R.drawable.check_on);
			maleCheck.setImageResource(R.drawable.check_idle);
		} else {
			femaleCheck.setImageResource(R.drawable.check_idle);
			maleCheck.setImageResource(R.drawable.check_on);
		}
		Intent intent = new Intent();
		intent.putExtra("user_sex", sex);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.item_male:
			sex = 1;
			returnResult();
			break;
		case R.id.item_female:
			sex = 0;
			returnResult();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex_change);
		ViewUtils.inject(this);
		initData();
	}
}
