/*
 * Binds the user's published products into list rows and turns row buttons into product actions.
 * onBindItem reads flag, state and isend to pick a status label, which buttons setGone receives
 * true for, and the button captions. The click listeners later read those captions back to decide
 * what to do. Confirmations go through showConfirmDialog or confirmDelete, whose OK callbacks call
 * updateProductState or the presenter's cancelPublish. fragmentIndex is fixed at construction: 0
 * uses the status-driven layout and any other value uses a single offline layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.presenter.ProductPublishPresenter;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPriceManageActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的发布
 */
public class ProductPublishAdapter extends BaseRecyclerAdapter<UserPublishBean.ProdslistEntity> {

    /**
     * Package-private so the listeners can read it. It picks the bind layout and is also forwarded
     * to the presenter and to the publish editor.
     */
    int fragmentIndex;
    /**
     * Used as the owner of the confirmation dialogs.
     */
    private Context context;
    /**
     * Shared with ProductDeleteOkListener, and used by updateProductState to send requests.
     */
    ProductPublishPresenter presenter;

    public ProductPublishAdapter(Context context, int fragmentIndex, ProductPublishPresenter p) {
        super(context, R.layout.item_my_publish);
        this.fragmentIndex = fragmentIndex;
        this.context = context;
        this.presenter = p;
    }


    @Override
    protected void onBindItem(RecyclerViewHolder holder, UserPublishBean.ProdslistEntity info, int position) {
        holder.loadImageUrl(R.id.journey_img, info.mainphoto);
        holder.setText2(R.id.product_title, info.productname);

        // Example: flag "1", state "2", isend "0" gives product_refuse_less_house, setGone true
        // for cancel_btn only, and captions product_start, product_edit and product_delete;
        // tapping publish_state_change then confirms op 2, guide_product_up.
        if (fragmentIndex == 0) {

            if (CommonUtils.parseIntSafe(info.flag) == 1) {
                if (CommonUtils.parseIntSafe(info.state) == 1) {
                    holder.setTextRes(R.id.product_flag, R.string.product_checking);
                    holder.setVisible(R.id.txt_product_refuse, true);
                    // setGone gets true for publish_price_setting and cancel_btn only.
                    // product_stop maps to op 1 in ProductStateClickListener, and
                    // product_price_setting opens the price manager.
                    setButtonsVisible(holder, 0, 0, 1, 1);
                    holder.setTextRes(R.id.publish_state_change, R.string.product_stop);
                    holder.setTextRes(R.id.publish_edit, R.string.product_price_setting);
                } else if (CommonUtils.parseIntSafe(info.state) == 2) {

                    if (CommonUtils.parseIntSafe(info.isend) == 1) {
                        holder.setTextRes(R.id.product_flag, R.string.product_refuse);
                        holder.setVisible(R.id.txt_product_refuse, true);
                        // setGone gets true for cancel_btn only. The product_delete caption on
                        // publish_price_setting routes to showConfirmDialog type 3 through
                        // ProductPriceClickListener.
                        setButtonsVisible(holder, 0, 0, 0, 1);
                        holder.setTextRes(R.id.publish_state_change, R.string.product_stop);
                        holder.setTextRes(R.id.publish_edit, R.string.product_price_setting);
                        holder.setTextRes(R.id.publish_price_setting, R.string.product_delete);
                    } else {
                        holder.setTextRes(R.id.product_flag, R.string.product_refuse_less_house);
                        holder.setVisible(R.id.txt_product_refuse, true);
                        setButtonsVisible(holder, 0, 0, 0, 1);
                        holder.setTextRes(R.id.publish_state_change, R.string.product_start);
                        holder.setTextRes(R.id.publish_edit, R.string.product_edit);
                        holder.setTextRes(R.id.publish_price_setting, R.string.product_delete);
                    }

                }
            } else if (CommonUtils.parseIntSafe(info.flag) == 0) {
                // setGone gets false only for publish_state_change. Its product_cancel caption
                // makes ProductStateClickListener call confirmDelete, which ends in cancelPublish
                // rather than updateProductState.
                holder.setTextRes(R.id.product_flag, R.string.product_refuse_chexking);
                holder.setVisible(R.id.txt_product_refuse, true);
                setButtonsVisible(holder, 0, 1, 1, 1);
                holder.setTextRes(R.id.publish_state_change, R.string.product_cancel);

            } else if (CommonUtils.parseIntSafe(info.flag) == 2) {
                // Same button pattern as state 1. The product_edit caption opens the publish
                // editor, and product_delete confirms op 3.
                holder.setTextRes(R.id.product_flag, R.string.product_pass);
                holder.setVisible(R.id.txt_product_refuse, true);
                setButtonsVisible(holder, 0, 0, 1, 1);
                holder.setTextRes(R.id.publish_state_change, R.string.product_edit);
                holder.setTextRes(R.id.publish_edit, R.string.product_delete);
            } else {
                // Any other flag value clears the status label and passes true to setGone for all
                // four buttons.
                holder.setText2(R.id.product_flag, "");
                holder.setVisible(R.id.txt_product_refuse, false);
                setButtonsVisible(holder, 1, 1, 1, 1);
            }
        } else {
            // Non-zero fragmentIndex uses flag 2's buttons and captions but shows the
            // product_offline label.
            holder.setTextRes(R.id.product_flag, R.string.product_offline);
            holder.setVisible(R.id.txt_product_refuse, true);
            setButtonsVisible(holder, 0, 0, 1, 1);
            holder.setTextRes(R.id.publish_state_change, R.string.product_edit);
            holder.setTextRes(R.id.publish_edit, R.string.product_delete);
        }

        // New listeners are attached on every bind, each capturing this holder and info, so a
        // recycled holder acts on the item from its latest bind.
        holder.setOnClickListener2(R.id.publish_state_change, new ProductStateClickListener(this, holder, info));
        holder.setOnClickListener2(R.id.publish_edit, new ProductEditClickListener(this, holder, info));
        holder.setOnClickListener2(R.id.publish_price_setting, new ProductPriceClickListener(this, holder, info));
        holder.setItemClickListener(new ProductItemClickListener(this, info));
    }

    /**
     * Maps each int to setGone for state_change, edit, price_setting and cancel_btn, in that
     * order: 1 passes true, any other value false.
     */
    private void setButtonsVisible(RecyclerViewHolder holder, int oneVisible,
                                   int twiceVisible, int tripVisible, int forsVisible) {

        holder.setGone(R.id.publish_state_change, oneVisible == 1 ? true : false);
        holder.setGone(R.id.publish_edit, twiceVisible == 1 ? true : false);
        holder.setGone(R.id.publish_price_setting, tripVisible == 1 ? true : false);
        holder.setGone(R.id.cancel_btn, forsVisible == 1 ? true : false);

    }

    /**
     * type picks the prompt: 1 asks to pause service, 2 to open it, and any other value, including
     * 3, asks to delete. ProductStateOkListener passes type on to updateProductState as op when OK
     * is pressed.
     */
    void showConfirmDialog(int type, UserPublishBean.ProdslistEntity entity) {
        String msg = "您确定要删除？";
        if (type == 1) {
            msg = "您确定要暂停服务吗？";
        } else if (type == 2) {
            msg = "您确定要打开服务吗？";
        }
        DialogUtils.showConfirmDialog(context, msg, new ProductStateOkListener(this, entity, type));
    }

    /**
     * Builds a request from the common params plus uid and pid, and chooses the action from op: 1
     * is guide_product_down, 2 is guide_product_up, and any other value is guide_product_del.
     */
    void updateProductState(String pid, int op) {
        //1暂停（下线）2上线  3删除
        Map<String, String> params = new HashMap<>();
        // Common params go in first, so the uid, pid and action put afterwards replace any same
        // keys.
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", SharedPrefs.getStringPref("userid", ""));
        params.put("pid", pid);

        if (op == 1) {
            params.put("action", "guide_product_down");
        } else if (op == 2) {
            params.put("action", "guide_product_up");
        } else {
            params.put("action", "guide_product_del");
        }
        CommonUtils.logMap(params);
        // The presenter gets op and fragmentIndex with the params, and 1 as the last argument.
        presenter.loadPublishList(params,op,fragmentIndex,1);
    }


    /**
     * Keyed by "product_id", with "isUpdateTime" set to true.
     */
    void openPriceManage(UserPublishBean.ProdslistEntity entity) {
        Intent intent = new Intent(AppUtils.getAppContext(), JourneyPriceManageActivity.class);
        intent.putExtra("product_id", entity.pid);
        intent.putExtra("isUpdateTime", true);
        AppUtils.startIntentSafely(intent);
    }

    /**
     * Unlike the editor launch in ProductItemClickListener, this one also passes fragmentIndex.
     */
    void openPublish(UserPublishBean.ProdslistEntity entity) {
        Intent in = new Intent(AppUtils.getAppContext(), JourneyPublishActivity.class);
        in.putExtra("productId", entity.pid);
        in.putExtra("fragmentIndex", fragmentIndex);
        AppUtils.startIntentSafely(in);
    }

    /**
     * Reached from the product_cancel caption. Here OK calls presenter.cancelPublish through
     * ProductDeleteOkListener, not updateProductState.
     */
    void confirmDelete(final UserPublishBean.ProdslistEntity entity) {
        DialogUtils.showConfirmDialog(context, AppUtils.getStringRes(R.string.guarantee_delete), new ProductDeleteOkListener(this, entity));
    }
}
