/*
 * Supplies the card list's view types and layouts: the type is the entity's localType unchanged,
 * type 1 maps to the card layout, and any other value maps to the add-more layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;

class CardViewTypeProvider implements MultiViewSupport<CardListBean.CardlistEntity> {
	@Override
	public int getItemViewType(final int position, final CardListBean.CardlistEntity data) {
		return data.localType;
	}

	@Override
	public int getLayoutId(final int viewType) {
		switch (viewType) {
			case 1:
				return R.layout.item_bank_card;
			default:
				return R.layout.item_bank_card_more;
		}
	}
}
