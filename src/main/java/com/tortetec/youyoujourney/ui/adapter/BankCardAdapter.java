/*
 * Binds the bank card list, where each entity's localType picks a layout. Type 1 is a bound card
 * or Alipay account, type 2 is the add-bank-card entry and type 3 is the bind-Alipay entry. Bound
 * rows set their name, number and colour by entity type, and each row gets listeners for unbinding
 * (confirmed by a dialog, then handed to the presenter) and for toggling number masking. The add
 * and bind entries need the fish name from setFishName before they launch a binding screen;
 * without it they show a toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.presenter.user.BankCardListPresenter;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingAlipayActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingBankCardActivity;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * 银行卡列表适配器
 */
public class BankCardAdapter extends MultiViewRecyclerAdapter<CardListBean.CardlistEntity> {

    // 银行卡的颜色： #cc0000
    public static final int redColor = Color.parseColor("#FFCC0000");
    // 支付宝的颜色：#1dacfb
    private static final int blueColor = Color.parseColor("#FF1dacfb");

    /**
     * 当前要绑定卡的渔名，可能为空
     */
    private String fishName;

    /**
     * 业务逻辑操作类
     */
    BankCardListPresenter presenter;

    /**
     * CardItemTypeResolver reads each entity's localType for the view type. The presenter is kept
     * for the unbind requests that UnbindConfirmCallback makes.
     */
    public BankCardAdapter(Context context, BankCardListPresenter presenter) {
        super(context, new CardItemTypeResolver());
        this.presenter = presenter;
    }

    /**
     * 判断是否支持绑定银行卡
     */
    final void checkSupport() {
        // A null or empty fishName blocks binding. This path toasts a string resource, while
        // bindAlipay toasts literal text.
        if (TextUtils.isEmpty(fishName)) {
            ToastUtils.showBottomLongToast(context, AppUtils.getStringRes(R.string.str_fish_info_error));
        } else {
            // 鱼名不为空，跳转去绑卡
            Intent intent = new Intent(context, UserBindingBankCardActivity.class);
            // The binding screen receives the name under the 'fish_name' extra, which is the same
            // key bindAlipay uses.
            intent.putExtra("fish_name", fishName);
            AppUtils.startIntentSafely(intent);
        }
    }

    /**
     * 隐藏银行卡号，最后四位数字根据卡号长度不同而不同
     */
    private String maskCardNumber(String cardNumber) {
        // A null or empty number renders as an empty string, not as a masked pattern.
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }

        String cardNumber4;
        int cardNumberLength = cardNumber.length();
        if (cardNumberLength <= 4) {
            cardNumber4 = "  ****  ****  ****  " + cardNumberLength;
        } else {
            // For longer numbers, the last four characters follow the masked groups; for example,
            // '6222021234' has length 10, so begin is 6 and the suffix is '1234'.
            int begin = cardNumberLength - 4;
            cardNumber4 = "  ****  ****  ****  " + cardNumber.substring(begin);
        }

        return cardNumber4;
    }

    /**
     * 绑定支付宝账号
     */
    final void bindAlipay() {
        if (TextUtils.isEmpty(fishName)) {
            ToastUtils.showBottomLongToast(context, "鱼信息缺失，请退出重试");
        } else {
            // 鱼名不为空，跳转去绑定支付宝
            Intent intent = new Intent(context, UserBindingAlipayActivity.class);
            intent.putExtra("fish_name", fishName);
            AppUtils.startIntentSafely(intent);
        }

    }

    /**
     * Renders a bound-account row. entity.type is parsed with parseIntSafe, a value of 1 means a
     * bank card, and every other value is drawn as Alipay.
     */
    private void bindCardItem(RecyclerViewHolder holder, CardListBean.CardlistEntity entity, int position) {
        // 绑定数据
        if (CommonUtils.parseIntSafe(entity.type) == 1) {
            holder.setText2(R.id.text_card_name, entity.bank);
            // isHide chooses between the masked and the full number, and the icon below reads the
            // same flag, so text and icon always match.
            holder.setText2(R.id.text_card_id, entity.isHide ? maskCardNumber(entity.cardno) : entity.cardno);
            holder.setRoundRadius(R.id.iv_icon, redColor);
            holder.setRectangleRadius(R.id.text_delete, redColor);
            // 根据隐藏状态切换银行卡号的图标
            holder.setImageDrawable2(R.id.iv_mask_card, entity.isHide ? AppUtils.getResources().getDrawable(R.drawable.ic_card_number_hidden) :
                    AppUtils.getResources().getDrawable(R.drawable.ic_card_number_shown));
            // 显示银行卡号的图标
            holder.setVisible(R.id.iv_mask_card, true);
        } else {
            holder.setText2(R.id.text_card_name, "支付宝");
            holder.setText2(R.id.text_card_id, entity.cardno);
            // Alipay rows have no masking, so the icon is removed and the full number is shown.
            // The card branch sets the icon visible again because a recycled holder may still
            // carry this gone state.
            holder.setGone(R.id.iv_mask_card, true);
            // 支付宝的颜色：#1dacfb
            holder.setRoundRadius(R.id.iv_icon, blueColor);
            holder.setRectangleRadius(R.id.text_delete, blueColor);
        }

        // 解除绑卡
        holder.setOnClickListener2(R.id.text_delete, new UnbindCardClickListener(this, entity, position));
        // 隐藏或显示银行卡号
        holder.setOnClickListener2(R.id.iv_mask_card, new ToggleCardNumberClickListener(this, entity, position));
    }

    /**
     * Dispatches on the same view type that chose the layout. Types other than 1, 2 and 3 bind
     * nothing.
     */
    @Override
    protected void onBindItem(RecyclerViewHolder holder, CardListBean.CardlistEntity entity, int position) {
        // 绑定数据
        switch (getItemViewType(position)) {
            case 1:
                bindCardItem(holder, entity, position);
                break;
            // Types 2 and 3 set a whole-item listener and ignore the entity, because these rows
            // only start the binding flows.
            case 2:
                // 绑定银行卡
                holder.setItemClickListener(new AddBankCardClickListener(this));
                break;
            case 3:
                // 绑定支付宝
                holder.setItemClickListener(new BindAlipayClickListener(this));
                break;
        }
    }

    /**
     * Call this before the add-card or bind-Alipay rows are tapped; while the value is null or
     * empty, those taps only show a toast.
     */
    public void setFishName(String fishName) {
        this.fishName = fishName;
    }
}
