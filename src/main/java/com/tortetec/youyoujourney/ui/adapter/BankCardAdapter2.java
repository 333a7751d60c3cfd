/*
 * Binds a list of payout accounts. Rows of view type 1 are saved accounts, and any other type is
 * the trailing row labelled for adding a withdrawal account. CardViewTypeProvider picks the layout
 * from each entity's localType. Accounts whose type parses to 1 are tinted red and can show a
 * masked or a full number behind an eye toggle; all others are tinted blue and show the number in
 * full. setSelectedIndex marks one row and rebinds everything, and the click listener objects are
 * given this adapter and the row data.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class BankCardAdapter2 extends MultiViewRecyclerAdapter<CardListBean.CardlistEntity> {
	//以下两个颜色在onBindItem内使用次数较多
	public static final int redColor = Color.parseColor("#FFCC0000");
	private static final int blueColor = Color.parseColor("#FF1dacfb");
	/**
	 * Index of the row whose tv_choose_view is shown, or -1 for none. It is compared with the bind
	 * position, so it must be a list index.
	 */
	int selectedIndex = -1;
	CardListListener listener;

	public BankCardAdapter2(Context context) {
		super(context, new CardViewTypeProvider());
	}

	/**
	 * Linear scan matching on cardno, so card and its cardno must not be null. With no match the
	 * result is 0, the same as a hit on the first row.
	 */
	int indexOfCard(CardListBean.CardlistEntity card) {
		final int count = items.size();
		for (int i = 0; i < count; i++) {
			if (card.cardno.equals(items.get(i).cardno)) {
				return i;
			}
		}
		return 0;
	}

	@SuppressWarnings("HardCodedStringLiteral")
	private String maskCardNo(String cardNo) {
		if (TextUtils.isEmpty(cardNo)) {
			return "";
		}
		int length = cardNo.length();
		// Numbers longer than four characters keep only their last four, e.g. "6222021234567890"
		// becomes "  ****  ****  ****  7890".
		return length <= 4 ? "  ****  ****  ****  " + length : "  ****  ****  ****  " + cardNo.substring(length -
				4);
	}

	/**
	 * 传入-1表示不选中任何item
	 */
	public void setSelectedIndex(int position) {
		selectedIndex = position;
		// A full rebind lets both the previously selected row and the new one redraw their marker.
		notifyDataSetChanged();
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onBindItem(RecyclerViewHolder holder, final CardListBean.CardlistEntity data, final int position) {
		if (holder.getItemViewType() == 1) {
			holder.setVisible(R.id.tv_cancel_binding, false);
			holder.setVisible(R.id.tv_choose_view, selectedIndex == position);
			// type is parsed with parseIntSafe; only 1 gets bank styling and masking, and any
			// other value gets blue styling and a fixed label.
			if (CommonUtils.parseIntSafe(data.type) == 1) {
				holder.setText2(R.id.tv_bank_name, data.bank);
				holder.setText2(R.id.tv_bank_card_id, data.isHide ? maskCardNo(data.cardno) : data.cardno);
				holder.setRoundRadius(R.id.rl_layout_top, redColor);
				holder.setRectangleRadius(R.id.tv_cancel_binding, redColor);
				Drawable drawable = data.isHide ? AppUtils.getResources().getDrawable(R.mipmap.icon_close) :
						AppUtils.getResources().getDrawable(R.mipmap.icon_eyes);
				holder.setImageDrawable2(R.id.tv_see_eye, drawable);
				holder.setVisible(R.id.tv_see_eye, true);
			} else {
				holder.setText2(R.id.tv_bank_name, "支付宝");
				holder.setText2(R.id.tv_bank_card_id, data.cardno);
				holder.setGone(R.id.tv_see_eye, true);
				holder.setRoundRadius(R.id.rl_layout_top, blueColor);
				holder.setRectangleRadius(R.id.tv_cancel_binding, blueColor);
			}
			// Attached on both branches, even though the eye view is gone for non-bank rows.
			holder.setOnClickListener2(R.id.tv_see_eye, new CardHideClickListener(this, data, position));
			holder.setItemClickListener(new CardSelectClickListener(this, data));
		} else {
			holder.setText2(R.id.tv_desc, "添加提现账户");
			holder.setItemClickListener(new CardMoreClickListener(this));
		}
	}

	public void setListener(CardListListener listener) {
		this.listener = listener;
	}
}
