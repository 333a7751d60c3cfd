/*
 * Lists orders in a RecyclerView. Each row shows the order time, price, product name, travel date,
 * paid amount, a picture and a status text, with at most one action button. onBindViewHolder
 * fetches the order at the position, then bindContent fills the row and bindListeners wires the
 * action button and the row click. Numeric fields arrive as strings and are read through
 * parseIntSafe. The status is chosen first by commentflag and only then by tradestate, with type 2
 * orders also checking isconfirm.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserJoinBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;

//我发布的产品
public class UserHasSaleFragmentAdapter extends BaseListAdapter<UserJoinBean.Order, UserHasSaleFragmentAdapter$OrderViewHolder> {
    /**
     * Kept from the constructor as well as being passed to the base class as its context.
     */
    Activity activity;

    public UserHasSaleFragmentAdapter(Activity activity) {
        super(activity,new ArrayList<UserJoinBean.Order>());
        this.activity=activity;
    }

    private void bindListeners(UserHasSaleFragmentAdapter$OrderViewHolder holder, UserJoinBean.Order item) {
        // The action listener is set on every row, even when tv_one is hidden for that order.
        holder.tv_one.setOnClickListener(new OrderActionClickListener(this, holder, item));
        // Tapping anywhere on the row opens the detail for the bound order.
        holder.itemView.setOnClickListener(new SaleOrderDetailClickListener(this, item));
    }

    private void bindContent(UserHasSaleFragmentAdapter$OrderViewHolder holder, UserJoinBean.Order item) {
        // The avatar view is always hidden in this list; tv_user_name is reused for the order
        // time.
        holder.iv_user_icon.setVisibility(View.GONE);
        holder.tv_user_name.setText("下单时间: " + CommonUtils.formatTimestampWithPattern(item.creationdate, "yyyy-MM-dd HH:mm:ss"));
        holder.tv_price.setText("￥" + item.adultprice);
        holder.tv_vacation_name.setText(item.productname);
        holder.tv_vacation_time.setText("出行日期：" + CommonUtils.formatDate(item.startdate) + " " + item.starttime);
        holder.tv_real_pay_money.setText("￥" + item.acttotalmoney);
        // 设置图像
        if(CommonUtils.parseIntSafe(item.type) == 1) {
            // "_m" goes before the extension's dot only: "p/1.jpg" becomes "p/1_m.jpg", and
            // "a.b/1.jpg" becomes "a.b/1_m.jpg".
            ImageLoader2.loadUserAvatarBitmapUrl(item.mainphoto == null ? null : CommonUtils.insertBeforeExtension(item.mainphoto, "_m"), holder.iv_vacation_icon);
        } else {
            ImageLoader2.loadUserAvatarBitmapUrl(item.userPhoto, holder.iv_vacation_icon);
        }

        // Both buttons start hidden on every bind, so a recycled row only shows tv_one when a
        // branch below turns it on. tv_two is never shown here.
        holder.tv_one.setVisibility(View.GONE);
        holder.tv_two.setVisibility(View.GONE);
        // commentflag wins over tradestate: e.g. commentflag 3 with tradestate 6 shows the
        // finished text, not the refunding one.
        if (CommonUtils.parseIntSafe(item.commentflag) ==3){    //（已评论）
            holder.tv_statue.setText(R.string.pay_has_finish);
        }else if (CommonUtils.parseIntSafe(item.commentflag) ==2 ){    //（待追评）
            holder.tv_statue.setText(R.string.pay_need_to_reply);

            holder.tv_one.setVisibility(View.VISIBLE);
            holder.tv_one.setText(R.string.pay_to_commend);
        }else{
            // Reached only when commentflag is neither 2 nor 3.
            if (CommonUtils.parseIntSafe(item.tradestate) == 0) {//（待付款）
                holder.tv_statue.setText(R.string.pay_not_pay);
                holder.tv_one.setVisibility(View.GONE);
            } else if (CommonUtils.parseIntSafe(item.tradestate) == 1) {//（已付款）
                // Default for paid orders. The type 2 branch below may overwrite it based on
                // isconfirm.
                holder.tv_statue.setText(R.string.pay_not_start);
                // 区分是定制还是产品
                if (CommonUtils.parseIntSafe(item.type) == 2) {
                    // For type 2, isconfirm 0 shows the confirm button with "待确认", 1 keeps the
                    // default, 2 shows refund text, and any other value leaves the status blank.
                    if (CommonUtils.parseIntSafe(item.isconfirm) == 0) {
                        holder.tv_one.setVisibility(View.VISIBLE);
                        holder.tv_one.setText(R.string.pay_to_confrim);
                        holder.tv_statue.setText("待确认");
                    }else if (CommonUtils.parseIntSafe(item.isconfirm) == 1 ){
                        holder.tv_one.setVisibility(View.GONE);
                        holder.tv_statue.setText(R.string.pay_not_start);
                    }else if (CommonUtils.parseIntSafe(item.isconfirm) == 2 ){
                        holder.tv_one.setVisibility(View.GONE);
                        holder.tv_statue.setText("拒绝，退款中");
                    }else{
                        holder.tv_one.setVisibility(View.GONE);
                        holder.tv_statue.setText("");
                    }
                }

            }else if (CommonUtils.parseIntSafe(item.tradestate) == 6){//退款中
                holder.tv_statue.setText(R.string.pay_refunding);
            }else if(CommonUtils.parseIntSafe(item.tradestate) == 7){ //待退款
                holder.tv_statue.setText(R.string.refund_finish);
            }else if(CommonUtils.parseIntSafe(item.tradestate) == 4){  //退款完成
                holder.tv_statue.setText(R.string.pay_trade_cancel);
            }else if (CommonUtils.parseIntSafe(item.tradestate) == 5){//退款失败
                holder.tv_statue.setText(R.string.pay_trade_closed);
            }else{
                // Unknown trade states get empty text, so a recycled row does not keep the last
                // order's status.
                holder.tv_statue.setText("");
            }
        }
    }

    @Override
    public UserHasSaleFragmentAdapter$OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new UserHasSaleFragmentAdapter$OrderViewHolder(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_has_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHasSaleFragmentAdapter$OrderViewHolder holder, int position) {
        // An empty list skips binding, so the holder keeps whatever it showed before.
        if(!CommonUtils.isCollectionEmpty(items)) {
            UserJoinBean.Order item = items.get(position);
            bindContent(holder, item);
            bindListeners(holder, item);
        }
    }

}
