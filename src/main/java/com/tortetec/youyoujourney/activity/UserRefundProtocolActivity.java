/*
 * Lets the user choose whether refunds apply and, if so, edit up to three refund percentages, then
 * returns the choice to the caller. A list of key/value rows from the intent seeds the rows and
 * the initial choice, which is refundable when the list is non-empty. updateRefundState redraws
 * the two radio-style checks, the title colour and the rows' enablement whenever the choice
 * changes. On confirm, any percentage over 100 opens a dialog offering to restore the rows.
 * Otherwise the result intent carries is_refund and, for a refundable choice, one
 * "title===percent" string per row.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.domain.InnerClass;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.RefundItemView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class UserRefundProtocolActivity extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.title_refund_protocol)private TextView titleText;
	@ViewInject(R.id.layout_public_head)private PublicHeadLayout headLayout;
	@ViewInject(R.id.button_submit)private Button confirmButton;
	
	@ViewInject(R.id.item_adult_refound)RefundItemView adultRefundItem;
	@ViewInject(R.id.item_child_refound)RefundItemView childRefundItem;
	@ViewInject(R.id.item_extra_refound)RefundItemView extraRefundItem;

	@ViewInject(R.id.layout_no_refund)private RelativeLayout noRefundOption;
	@ViewInject(R.id.check_no_refund)private ImageView noRefundCheck;
	@ViewInject(R.id.layout_refund)private RelativeLayout refundOption;
	@ViewInject(R.id.check_refund)private ImageView refundCheck;
	
	/**
	 * Replaced wholesale by the "reFoundList" extra; its first three entries map in order to the
	 * adult, child and extra rows.
	 */
	private ArrayList<InnerClass> refundList = new ArrayList<InnerClass>();
	private boolean isRefund = false;

	/**
	 * 加载数据并且设置监听者
	 */
	private void loadRefundList(){
		if (getIntent()!= null) {
			refundList = (ArrayList<InnerClass>) getIntent().getSerializableExtra("reFoundList");
			isRefund = refundList.size()>0;
		}
		noRefundOption.setOnClickListener(this);
		refundOption.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		headLayout.backButton.setOnClickListener(this);
	}
	
	/**
	 * Applies one state to all three rows. When refund is true the rows become editable and are
	 * refilled from refundList, so choosing "refund" again also restores the original values. When
	 * it is false the rows are greyed out and locked.
	 */
	private void updateRefundState(boolean refund){
		if (refund) {
			noRefundCheck.setImageResource(R.drawable.check_idle);
			refundCheck.setImageResource(R.drawable.check_on);
			titleText.setTextColor(Color.parseColor("#363636"));
			adultRefundItem.setInputEnabled(true);
			childRefundItem.setInputEnabled(true);
			extraRefundItem.setInputEnabled(true);
			// Only indices 0 to 2 are used, and each row is filled only if its index exists: a
			// list of two fills the adult and child rows and leaves the extra row as it was.
			for (int i = refundList.size()-1; i >= 0; i--) {
				if (i==0) {
					adultRefundItem.setData(refundList.get(0).key, refundList.get(0).value);
				}
				else if (i==1) {
					childRefundItem.setData(refundList.get(1).key, refundList.get(1).value);
				}
				else if (i==2) {
					extraRefundItem.setData(refundList.get(2).key, refundList.get(2).value);
				}
			}
		}else {
			noRefundCheck.setImageResource(R.drawable.check_on);
			refundCheck.setImageResource(R.drawable.check_idle);
			titleText.setTextColor(Color.parseColor("#e8e8e8"));
			adultRefundItem.setInputEnabled(false);
			childRefundItem.setInputEnabled(false);
			extraRefundItem.setInputEnabled(false);
		}
		adultRefundItem.setItemSelected(refund);
		childRefundItem.setItemSelected(refund);
		extraRefundItem.setItemSelected(refund);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			updateRefundState(isRefund);
			break;
		case R.id.layout_no_refund:
			isRefund = false;
			updateRefundState(isRefund);
			break;
		case R.id.layout_refund:
			isRefund = true;
			updateRefundState(isRefund);
			break;
		case R.id.button_submit:
			// Each row's percent text is converted through DateUtil.parseInt before the range
			// check.
			int adultPercent = DateUtil.parseInt(adultRefundItem.getPercent());
			int childPercent = DateUtil.parseInt(childRefundItem.getPercent());
			int extraPercent = DateUtil.parseInt(extraRefundItem.getPercent());
			boolean correct = true;
			// Only the upper bound of 100 is checked here.
			if (adultPercent > 100 || childPercent > 100 || extraPercent > 100) correct = false;
			if (!correct) {
				new AlertDialog.Builder(UserRefundProtocolActivity.this).setTitle("系统提示:")
						.setMessage("您所填的退款比例存在错误，是否数据恢复？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Confirming the dialog reapplies the refund state, which reloads
								// the rows from refundList and discards the typed percentages.
								updateRefundState(true);
							}
						}).setNegativeButton("取消", null)
						.show();
			}else{
				Intent intent = new Intent();
				intent.putExtra("is_refund", isRefund);
				if (isRefund) {
					// Each extra joins the row title and the parsed percent with "===": a percent
					// text of "80" yields "<title>===80" for the caller to split.
					intent.putExtra("protocol_0", adultRefundItem.getTitle()+"==="+DateUtil.parseInt(adultRefundItem.getPercent()));
					intent.putExtra("protocol_1", childRefundItem.getTitle()+"==="+DateUtil.parseInt(childRefundItem.getPercent()));
					intent.putExtra("protocol_2", extraRefundItem.getTitle()+"==="+DateUtil.parseInt(extraRefundItem.getPercent()));
				}
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		default:
			updateRefundState(isRefund);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_refund_protocol);
		ViewUtils.inject(this);
		loadRefundList();
		// Draws the initial state after loadRefundList has set isRefund from the list.
		updateRefundState(isRefund);
	}
}
