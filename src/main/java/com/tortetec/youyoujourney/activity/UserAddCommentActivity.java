/*
 * Lets the user rate and review a product from an order. The launching intent supplies the product
 * id, name, time, price, picture URL and order id, and loadProductInfo shows them. On submit, the
 * three rating scores, the trimmed comment text and the ids are sent with action
 * "user_product_addeval" to AddCommentCallback.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.BitmapUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.MyRatingBar;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserAddCommentActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(2131624062)
	private PublicHeadLayout headLayout;
	@ViewInject(R.id.iv_product_pic)
	private ImageView productImage;
	@ViewInject(R.id.tv_product_name)
	private TextView productNameText;
	@ViewInject(R.id.tv_price)
	private TextView priceText;
	@ViewInject(R.id.tv_order_date)
	private TextView timeText;
	@ViewInject(R.id.ratingBar_comment_service)
	MyRatingBar serviceRating;
	@ViewInject(R.id.ratingBar_personal_ability)
	MyRatingBar abilityRating;
	@ViewInject(R.id.ratingBar_travel_performance)
	MyRatingBar travelRating;
	@ViewInject(R.id.et_comment_input)
	EditText commentInput;
	@ViewInject(R.id.submit)
	private Button submitButton;
	private String productId;
	private String orderId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);
		ViewUtils.inject(this);
		loadProductInfo();
		bindClicks();
	}
	private void bindClicks() {
		headLayout.backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	private void loadProductInfo() {
		Intent intent = getIntent();
		// With no intent, productId and orderId stay null and are still sent on submit.
		if (intent != null) {
			productId = intent.getStringExtra("product_id");
			String name = intent.getStringExtra("product_name");
			String time = intent.getStringExtra("product_time");
			String price = intent.getStringExtra("product_price");
			String picUrl = intent.getStringExtra("product_pic");
			orderId = intent.getStringExtra("order_id");

			BitmapUtils.displayImage(productImage, picUrl);
			productNameText.setText(name);
			priceText.setText(price);
			// The order time is shown after a fixed label.
			timeText.setText("订单日期 " + time);
		}

	}

	private void submitComment() {
		final AlertDialog dialog = DialogUtils.loadingDialogBuilder(UserAddCommentActivity.this, "请求发送中，请稍后...").create();
		RequestBuilder request = new RequestBuilder<>();
		request.addParam("uid", getValue("userid"))
			   .addParam("action", "user_product_addeval")
			   .addParam("pid", productId)
			   .addParam("service", serviceRating.getScore() + "")
			   .addParam("ablity", abilityRating.getScore() + "")
			   .addParam("xingcheng", travelRating.getScore() + "")
			   .addParam("orderno", orderId)
			   .addParam("content", commentInput.getText().toString().trim());
		request.send(new AddCommentCallback(this, dialog));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			submitComment();
			break;
		case R.id.btn_back:
			finish();
			break;
		}

		
	}
}
