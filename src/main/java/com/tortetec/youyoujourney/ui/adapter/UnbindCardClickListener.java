/*
 * Asks for confirmation before a card is unbound. The confirm callback keeps this listener so it
 * can reach the entity, its position and the adapter's presenter.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.uitls.DialogUtils;

class UnbindCardClickListener implements View.OnClickListener {

    final BankCardAdapter owner;
    final CardListBean.CardlistEntity entity;
    final int position;

    UnbindCardClickListener(BankCardAdapter owner, CardListBean.CardlistEntity entity, int position) {
        this.owner = owner;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 解除绑卡
        DialogUtils.showConfirmDialog(owner.context, "您确认解除绑定吗？", new UnbindConfirmCallback(this));
    }
}
