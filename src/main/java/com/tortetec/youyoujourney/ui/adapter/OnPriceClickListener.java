/*
 * Callback that receives the tapped price entry and its list position.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;

public interface OnPriceClickListener {
	 void onClick(JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity entity, int position);
}
