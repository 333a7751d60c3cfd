/*
 * Forwards a click on the bind-Alipay item to the owning adapter's bindAlipay, which checks the
 * fish name first.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class BindAlipayClickListener implements View.OnClickListener {

    final BankCardAdapter owner;

    BindAlipayClickListener(BankCardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 绑定支付宝
        owner.bindAlipay();
    }
}
