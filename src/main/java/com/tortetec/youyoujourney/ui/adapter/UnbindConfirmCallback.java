/*
 * Runs when the confirm dialog's OK button is pressed and passes the entity and its bound position
 * to the presenter's unbindCard.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.uitls.OkButtonCallback;

class UnbindConfirmCallback implements OkButtonCallback {
    final UnbindCardClickListener owner;

    UnbindConfirmCallback(UnbindCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOkBtnClick() {
        owner.owner.presenter.unbindCard(owner.entity, owner.position);
    }
}
