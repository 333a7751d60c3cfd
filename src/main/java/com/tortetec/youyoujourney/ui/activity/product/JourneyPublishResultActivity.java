/*
 * Shown after a product is published; it broadcasts refresh events and offers three ways on.
 * onCreate first posts "event_manager_product", then binds the views and reads the "mType" extra
 * into productType. That value decides which list events are posted, and which publish screen
 * "continue" opens. The detail button relies on a temporary product id kept in SharedPrefs under
 * "user_publish_temp_pid", which is cleared once it is used and also on back.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class JourneyPublishResultActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.title) PublicHeadLayout title;
     @Bind(R.id.btn_continue) Button btn_continue;
     @Bind(R.id.btn_get_detail) Button  btn_get_detail;
	private String productType;

    /*
    事件广播
     */
    private void unsubscribeAll() {
        // productType must be read here, before any click, since goToPublish and
        // openPublishedDetail both depend on it.
        productType = getIntent().getStringExtra("mType");
        rxManager = new RxManager();
        // Type 1 posts the two journey-list events; every other value, including a missing extra,
        // posts the two accompany-list events.
        if (CommonUtils.parseIntSafe(productType) == 1) {
            rxManager.post("rx_journey_all", "");
            rxManager.post("rx_journey_temp", "");
        } else{
            rxManager.post("RX_ACCOMPANY_ALL", "");
            rxManager.post("RX_ACCOMPANY_TEMP", "");
        }
    }
    private void bindListeners() {
		title.leftIcon.setOnClickListener(this);
		btn_continue.setOnClickListener(this);
		btn_get_detail.setOnClickListener(this);
	}
          /*
          跳转发布数据
           */
    private void goToPublish() {
        // Uses the same type test as the event posting; the publish screen is opened with true
        // passed to startClassAndFinish.
        if(CommonUtils.parseIntSafe(productType)==1){
            startClassAndFinish(JourneyPublishActivity.class,true);
        } else{
            startClassAndFinish(JourneyAccompanyPublishActivity.class, true);
        }
    }
    /*
           跳转到发布产品详情页
           */
    private void openPublishedDetail() {
        String mTempPid = SharedPrefs.getStringPref("user_publish_temp_pid", "");
        // An empty stored id means there is no product to show, so an error toast appears and the
        // screen closes.
        if (TextUtils.isEmpty(mTempPid)) {
            showToast(AppUtils.getStringRes(R.string.operation_data_error));
            finish();
        } else {
            // The id is cleared before navigating, so the next result screen can't reuse it.
            SharedPrefs.putStringPref("user_publish_temp_pid", "");
            Intent intent = new Intent();
            intent.setClass(this, ProductDetailActivity.class);
            intent.putExtra("type", productType);
            intent.putExtra("pid", mTempPid);
            startActivityAndFinish(intent, true);
        }
    }
    @Override
    public void onBackPressed() {
        // The temporary id is cleared on back, so the back path also leaves no stale id.
        SharedPrefs.putStringPref("user_publish_temp_pid", "");
        super.onBackPressed();
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This event is posted before the layout is set, on a new RxManager, not the one
		// unsubscribeAll creates.
		new RxManager().post("event_manager_product", true);
		setContentView(R.layout.activity_journey_publish_result);
		ButterKnife.bind(this);
        unsubscribeAll();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                goToPublish();
                break;
            case R.id.btn_get_detail:
                openPublishedDetail();
                break;
            // The title bar's left icon just finishes, leaving the stored id in place, unlike
            // onBackPressed.
            case R.id.lefticon:
                finish();
                break;
        }
    }
	}
