/*
 * Shows the user's message list, picking one bind routine per msgcode and attaching a click
 * handler that decides where a tap leads. onBindItem first resets the recycled row's shared state,
 * then branches on msgcode; each routine fills the same layout_list_message views and, for codes
 * 0001 to 0013, sets a listener holding this adapter and the message. Those listeners call back
 * into openOrderH5, openSaleOrderDetail and isLoggedIn here, and report through the
 * MessageActionListener given to setListener, which is null until then.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;
import com.tortetec.youyoujourney.h5.H5Api;
import com.tortetec.youyoujourney.h5.user.UserH5OrderListActivity;
import com.tortetec.youyoujourney.ui.activity.product.UserSaleOrderDetailActivity2;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

public class MessageAdapter extends BaseRecyclerAdapter<MsglistEntity> {
    /**
     * Package-visible so the click handler classes can reach it; each use in this class is
     * null-checked first.
     */
    MessageActionListener listener;

    public MessageAdapter(Context context, RecyclerView recyclerView) {
        // All rows share the layout_list_message layout; the bind routines differ only in what
        // they put in its views and which listener they attach.
        super(context, R.layout.layout_list_message, recyclerView);
    }

    /**
     * Opens the H5 order detail when msgurl holds an order number; an empty or null msgurl
     * notifies listener.onNoOrderUrl instead, or does nothing when no listener is set.
     */
    void openOrderH5(MsglistEntity msg) {
        if (!TextUtils.isEmpty(msg.msgurl)) {
            // The base URL comes from H5Api.injectIsParams with H5_USER_ORDER_DETAIL and the
            // stored userid ("" passed as default), then the order number is appended, e.g. msgurl
            // "A100" adds "&orderno=A100".
            String url = H5Api.injectIsParams(H5Api.H5_USER_ORDER_DETAIL, SharedPrefs.getStringPref("userid", "")) + "&orderno=" + msg.msgurl;
            Intent intent = new Intent(AppUtils.getAppContext(), UserH5OrderListActivity.class);
            // The title comes from a string resource, and the built address travels in the msgUrl
            // extra.
            intent.putExtra("title", AppUtils.getStringRes(R.string.ztext_3_52));
            intent.putExtra("msgUrl", url);
            AppUtils.startIntentSafely(intent);
        } else {
            if (listener != null) {
                listener.onNoOrderUrl();
            }
        }
    }

    /**
     * The login-dependent click handlers branch on this; it is true exactly when
     * SharedPrefs.isNormalUser() returns true.
     */
    final boolean isLoggedIn() {
        return SharedPrefs.isNormalUser();
    }

    /**
     * Opens the native sale order detail with msgurl as orderNo and fromMessage set to true; an
     * empty or null msgurl goes to listener.onNoOrderUrl instead, as in openOrderH5.
     */
    void openSaleOrderDetail(MsglistEntity msg) {
        if (!TextUtils.isEmpty(msg.msgurl)) {
            Intent intent = new Intent(AppUtils.getAppContext(), UserSaleOrderDetailActivity2.class);
            intent.putExtra("orderNo", msg.msgurl);
            intent.putExtra("fromMessage", true);
            AppUtils.startIntentSafely(intent);
        } else {
            if (listener != null) {
                listener.onNoOrderUrl();
            }
        }
    }

    /**
     * code 0001。
     */
    private void bindOrderMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        // Each routine that shows a product thumbnail passes false to setGone for the recommend
        // photo first, because a notice, system or alert bind may have passed true on this
        // recycled row.
        holder.setGone(R.id.iv_message_recommend_photo, false);
        // Order messages always use prodinfo.mainphoto; with no prodinfo the view goes through
        // recycleImage instead of a load.
        if (msg.prodinfo != null) {
            holder.loadThumbnail(R.id.iv_message_recommend_photo, msg.prodinfo.mainphoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

        holder.setGone(R.id.iv_message_person_photo, false);
        // The sender's photo goes through loadImageFromPath, while product pictures use
        // loadThumbnail.
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        // getDisplayName puts the anonymous label in place of an empty or null username.
        holder.setText2(R.id.tv_message_sender, getDisplayName(msg));
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        // A null msgurl leaves the label with nothing after it.
        holder.setText2(R.id.tv_message_desc, "订单编号:" + (msg.msgurl == null ? "" : msg.msgurl));
        holder.setText2(R.id.tv_message_action, "[查看]");

        // Overrides the null listener that onBindItem set before dispatching to this routine.
        holder.setItemClickListener(new MessageOrderDetailClickListener(this, msg));

    }

    /**
     * Empty and null usernames both fall back to the anonymous string resource, since
     * TextUtils.isEmpty treats null as empty.
     */
    private String getDisplayName(MsglistEntity msg) {
        return TextUtils.isEmpty(msg.username) ? AppUtils.getStringRes(R.string.ztext_anonymous) : msg.username;
    }

    /**
     * code 0002。
     */
    private void bindConfirmMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        holder.setGone(R.id.iv_message_recommend_photo, false);
        if (msg.prodinfo != null) {
            // Confirm messages use prodinfo.userPhoto, not mainphoto as order messages do.
            holder.loadThumbnail(R.id.iv_message_recommend_photo, msg.prodinfo.userPhoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        holder.setText2(R.id.tv_message_sender, getDisplayName(msg));
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        holder.setText2(R.id.tv_message_desc, "订单编号:" + (msg.msgurl == null ? "" : msg.msgurl));
        holder.setText2(R.id.tv_message_action, "[确认]");

        holder.setItemClickListener(new MessageLoginGuardClickListener(this, msg));
    }


    /**
     * code 0003, 0004。
     */
    private void bindUserMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        holder.setGone(R.id.iv_message_recommend_photo, false);
        if (msg.prodinfo != null) {
            holder.loadThumbnail(R.id.iv_message_recommend_photo, msg.prodinfo.userPhoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        // The raw username is shown, not getDisplayName, so an empty name stays empty here.
        holder.setText2(R.id.tv_message_sender, msg.username);
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        holder.setText2(R.id.tv_message_desc, "订单编号:" + (msg.msgurl == null ? "" : msg.msgurl));
        holder.setText2(R.id.tv_message_action, "[查看]");

        // SaleOrderClickListener sends the tap to openOrderH5.
        holder.setItemClickListener(new SaleOrderClickListener(this, msg));

    }


    /**
     * code 0005, 0007。
     */
    private void bindProductMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        holder.setGone(R.id.iv_message_recommend_photo, false);
        if (msg.prodinfo != null) {
            // A prodinfo.type of 1 picks the product's mainphoto; any other value, 0 for example,
            // picks userPhoto.
            holder.loadThumbnail(R.id.iv_message_recommend_photo,
                    CommonUtils.parseIntSafe(msg.prodinfo.type) == 1 ?
                            msg.prodinfo.mainphoto : msg.prodinfo.userPhoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        // Product messages use getDisplayName for the sender, like order and confirm messages.
        holder.setText2(R.id.tv_message_sender, getDisplayName(msg));
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        holder.setText2(R.id.tv_message_desc, "订单编号:" + (msg.msgurl == null ? "" : msg.msgurl));
        holder.setText2(R.id.tv_message_action, "[查看]");

        holder.setItemClickListener(new MessageProductClickListener(this, msg));
    }

    /**
     * code 0006, 0008, 点击打开H5。
     */
    private void bindProductUserMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        holder.setGone(R.id.iv_message_recommend_photo, false);
        if (msg.prodinfo != null) {
            holder.loadThumbnail(R.id.iv_message_recommend_photo,
                    CommonUtils.parseIntSafe(msg.prodinfo.type) == 1 ?
                            msg.prodinfo.mainphoto : msg.prodinfo.userPhoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        // Raw username here, unlike bindProductMessage, which goes through getDisplayName.
        holder.setText2(R.id.tv_message_sender, msg.username);
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        holder.setText2(R.id.tv_message_desc, "订单编号:" + (msg.msgurl == null ? "" : msg.msgurl));
        holder.setText2(R.id.tv_message_action, "[查看]");

        // SaleDetailClickListener opens the H5 order detail through openOrderH5.
        holder.setItemClickListener(new SaleDetailClickListener(this, msg));

    }

    /**
     * code 0009, 0010, 点击打开H5。
     */
    private void bindJourneyMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        holder.setGone(R.id.iv_message_recommend_photo, false);
        if (msg.prodinfo != null) {
            holder.loadThumbnail(R.id.iv_message_recommend_photo,
                    CommonUtils.parseIntSafe(msg.prodinfo.type) == 1 ?
                            msg.prodinfo.mainphoto : msg.prodinfo.userPhoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        holder.setText2(R.id.tv_message_sender, msg.username);
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        holder.setText2(R.id.tv_message_desc, "订单编号:" + (msg.msgurl == null ? "" : msg.msgurl));
        holder.setText2(R.id.tv_message_action, "[查看]");
        // Taps open the H5 order detail through openOrderH5, as for the 0006 and 0008 rows.
        holder.setItemClickListener(new JourneyClickListener(this, msg));

    }


    /**
     * code 0011, 带产品。
     */
    private void bindConfirmProductMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        holder.setGone(R.id.iv_message_recommend_photo, false);
        if (msg.prodinfo != null) {
            holder.loadThumbnail(R.id.iv_message_recommend_photo,
                    CommonUtils.parseIntSafe(msg.prodinfo.type) == 1 ?
                            msg.prodinfo.mainphoto : msg.prodinfo.userPhoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        // Raw username, so an empty name is shown as it is.
        holder.setText2(R.id.tv_message_sender, msg.username);
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        holder.setText2(R.id.tv_message_desc, "订单编号:" + (msg.msgurl == null ? "" : msg.msgurl));
        holder.setText2(R.id.tv_message_action, "[确认]");
        // ConfirmClickListener forwards the tap as onItemClick when isLoggedIn() is true and
        // otherwise calls openSaleOrderDetail.
        holder.setItemClickListener(new ConfirmClickListener(this, msg));

    }


    /**
     * code 0012, 0013, 点击进入管理界面。
     */
    private void bindManageMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        holder.setText2(R.id.tv_message_sender, msg.username);
        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);
        // Cleared explicitly, since a recycled row may still show an order number label from an
        // earlier bind.
        holder.setText2(R.id.tv_message_desc, "");
        holder.setText2(R.id.tv_message_action, "[查看]");

        holder.setGone(R.id.iv_message_recommend_photo, false);
        if (msg.prodinfo != null) {
            holder.loadThumbnail(R.id.iv_message_recommend_photo,
                    CommonUtils.parseIntSafe(msg.prodinfo.type) == 1 ?
                            msg.prodinfo.mainphoto : msg.prodinfo.userPhoto);
        } else {
            holder.recycleImage(R.id.iv_message_recommend_photo);

        }

        // ManageClickListener picks the journey or accompany manage screen from commentmsgtype.
        holder.setItemClickListener(new ManageClickListener(this, msg));
    }


    /**
     * code 0014, 展示照片。
     */
    private void bindNoticeMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        // Notice, system and alert rows pass true for layout_notice and the recommend photo, the
        // reverse of the routines above, and set no click listener after the null one from
        // onBindItem.
        holder.setGone(R.id.layout_notice, true);
        holder.setGone(R.id.iv_message_recommend_photo, true);

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);

        holder.setGone(R.id.iv_message_recommend_photo, true);
        holder.setText2(R.id.tv_message_sender, getDisplayName(msg));

        // Action and description are emptied so no label from an earlier bind of this holder
        // remains.
        holder.setText2(R.id.tv_message_desc, "");
        holder.setText2(R.id.tv_message_action, "");

    }

    /**
     * code 0015。
     */
    private void bindSystemMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        holder.setGone(R.id.layout_notice, true);
        holder.setGone(R.id.iv_message_recommend_photo, true);

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);

        // System and alert rows show the raw username, where notice rows use getDisplayName.
        holder.setText2(R.id.tv_message_sender, msg.username);

        holder.setText2(R.id.tv_message_desc, "");
        holder.setText2(R.id.tv_message_action, "");

    }

    /**
     * code 0016。
     */
    private void bindAlertMessage(RecyclerViewHolder holder, MsglistEntity msg, int position) {
        // Every step matches bindSystemMessage.
        holder.setGone(R.id.layout_notice, true);
        holder.setGone(R.id.iv_message_recommend_photo, true);

        holder.setGone(R.id.iv_message_person_photo, false);
        holder.loadImageFromPath(R.id.iv_message_person_photo, msg.photo);

        holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
        holder.setTextSafe(R.id.tv_message_content, msg.message);

        holder.setText2(R.id.tv_message_sender, msg.username);

        holder.setText2(R.id.tv_message_desc, "");
        holder.setText2(R.id.tv_message_action, "");

    }

    @Override
    protected void onBindItem(RecyclerViewHolder holder, final MsglistEntity msg, final int position) {
        // Only the first row gets extra spacing: activity_margin on the left, top and right and
        // margin_medium at the bottom; other positions leave the params as they are.
        if (position == 0) {
            //如果是第一个, 添加首部margin
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(AppUtils.getDimenPixels(R.dimen.activity_margin), AppUtils.getDimenPixels(R.dimen.activity_margin),
                    AppUtils.getDimenPixels(R.dimen.activity_margin), AppUtils.getDimenPixels(R.dimen.margin_medium));
            holder.itemView.setLayoutParams(params);
        }

        // Reset before dispatch: layout_notice gets false and the click listener null, so a holder
        // reused from another message type starts from the same state; routines that need other
        // values set their own.
        holder.setGone(R.id.layout_notice, false);
        holder.setItemClickListener(null);

        // msgcode is compared as a four-digit string, e.g. "0003" and "0004" share
        // bindUserMessage; a null or unknown code, such as "0017", falls to the last branch.
        if ("0001".equals(msg.msgcode)) {
            bindOrderMessage(holder, msg, position);
        } else if ("0002".equals(msg.msgcode)) {
            bindConfirmMessage(holder, msg, position);
        } else if ("0003".equals(msg.msgcode)) {
            bindUserMessage(holder, msg, position);
        } else if ("0004".equals(msg.msgcode)) {
            bindUserMessage(holder, msg, position);
        } else if ("0005".equals(msg.msgcode)) {
            bindProductMessage(holder, msg, position);
        } else if ("0007".equals(msg.msgcode)) {
            bindProductMessage(holder, msg, position);
        } else if ("0006".equals(msg.msgcode)) {
            bindProductUserMessage(holder, msg, position);
        } else if ("0008".equals(msg.msgcode)) {
            bindProductUserMessage(holder, msg, position);
        } else if ("0009".equals(msg.msgcode)) {
            bindJourneyMessage(holder, msg, position);
        } else if ("0010".equals(msg.msgcode)) {
            bindJourneyMessage(holder, msg, position);
        } else if ("0011".equals(msg.msgcode)) {
            bindConfirmProductMessage(holder, msg, position);
        } else if ("0012".equals(msg.msgcode)) {
            bindManageMessage(holder, msg, position);
        } else if ("0013".equals(msg.msgcode)) {
            bindManageMessage(holder, msg, position);
        } else if ("0014".equals(msg.msgcode)) {
            bindNoticeMessage(holder, msg, position);
        } else if ("0015".equals(msg.msgcode)) {
            bindSystemMessage(holder, msg, position);
        } else if ("0016".equals(msg.msgcode)) {
            bindAlertMessage(holder, msg, position);
        } else {
            // The fallback loads the person photo with loadThumbnail rather than
            // loadImageFromPath, passes true for layout_notice and the recommend photo, recycles
            // that photo view and sets no click listener.
            holder.loadThumbnail(R.id.iv_message_person_photo, msg.photo);
            holder.setText2(R.id.tv_message_date, CommonUtils.formatSecondsAsDateTimeSafe(msg.msgdate));
            holder.setText2(R.id.tv_message_content, msg.message);
            holder.setText2(R.id.tv_message_desc, "");
            holder.setText2(R.id.tv_message_action, "");
            holder.setGone(R.id.layout_notice, true);
            holder.setText2(R.id.tv_message_sender, getDisplayName(msg));
            holder.setGone(R.id.iv_message_recommend_photo, true);
            holder.recycleImage(R.id.iv_message_recommend_photo);
        }

    }

    /**
     * Must be called for onNoOrderUrl and onItemClick to reach anyone; until then both are
     * dropped.
     */
    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }
}
