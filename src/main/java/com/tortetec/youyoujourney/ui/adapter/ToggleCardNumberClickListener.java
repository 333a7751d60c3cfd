/*
 * Flips a card entity's isHide flag and has the adapter rebind that row, so the number and icon
 * switch between masked and full.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.CardListBean;

class ToggleCardNumberClickListener implements View.OnClickListener {

    final BankCardAdapter owner;
    final CardListBean.CardlistEntity entity;
    final int position;

    /**
     * position is captured at bind time; bindCardItem creates a new listener on each bind.
     */
    ToggleCardNumberClickListener(BankCardAdapter owner, CardListBean.CardlistEntity entity, int position) {
        this.owner = owner;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 隐藏或显示银行卡号
        // 修改状态
        entity.isHide = !entity.isHide;
        // 刷新整个项目
        owner.notifyItemChanged(position);
    }

}
