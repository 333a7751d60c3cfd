/*
 * Marks the clicked card as the adapter's selection, redraws the list, then tells the listener
 * which card was picked.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;

class CardSelectClickListener implements View.OnClickListener {
    final BankCardAdapter2 adapter;
    final CardlistEntity entity;

    CardSelectClickListener(BankCardAdapter2 bankCardAdapter2, CardlistEntity cardlistEntity) {
        adapter = bankCardAdapter2;
        entity = cardlistEntity;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = adapter.indexOfCard(entity);
        // A full refresh is used because the row that loses the selection has to redraw as well as
        // the new one.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null)
            adapter.listener.onItemSelected(entity);
    }
}
