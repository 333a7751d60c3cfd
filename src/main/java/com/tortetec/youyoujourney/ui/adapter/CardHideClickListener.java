/*
 * Flips the hidden flag of one bank card entity and redraws only that card's row, at the position
 * captured when the listener was built.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;

class CardHideClickListener implements View.OnClickListener {
    final BankCardAdapter2 adapter;
    final CardlistEntity entity;
    final int position;

    CardHideClickListener(BankCardAdapter2 bankCardAdapter2, CardlistEntity cardlistEntity, int i) {
        adapter = bankCardAdapter2;
        entity = cardlistEntity;
        position = i;
    }

    @Override
    public void onClick(View v) {
        entity.isHide = !entity.isHide;
        adapter.notifyItemChanged(position);
    }
}
