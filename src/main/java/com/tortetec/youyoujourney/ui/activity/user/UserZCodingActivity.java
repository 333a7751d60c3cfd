/*
 * Shows a screen titled from the titleName extra. When code_type is -1, the container's contents
 * are replaced by a single member image that fills it. Clicking tv_left_back closes the screen.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class UserZCodingActivity extends BaseActivity {

	@Bind(R.id.title) PublicHeadLayout title;
	@Bind(R.id.ivCoding) ImageView ivCoding;
	@Bind(R.id.parent_layout) RelativeLayout parent_layout;

	private void initView() {

		String titleName = getIntent().getStringExtra("titleName");
		title.setTitle(titleName);
		// Any value other than -1 keeps the layout as inflated, including a missing extra, which
		// reads as 0.
		int codeType = getIntent().getIntExtra("code_type", 0);
		if (codeType == -1) {
			// Existing children are removed first so the new image is the container's only child.
			parent_layout.removeAllViews();
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.t_member);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			parent_layout.addView(imageView,layoutParams);
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_zcoding_layout);
		ButterKnife.bind(this);
		// initView reads the views bound just above, so it must follow ButterKnife.bind.
		initView();
	}

	/**
	 * Closes the screen when tv_left_back is clicked.
	 */
	@OnClick(R.id.tv_left_back) public void finishActivity(View view){
		finish();
	}
}
