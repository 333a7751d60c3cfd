/*
 * Lists published accompany products and turns each row's status into up to four action buttons.
 * On fragment index 0, binding chooses buttons from flag and state; on other indexes it always
 * shows an info-update and delete pair. Per-row handler objects are rebuilt on every bind. The
 * static call* helpers give other classes in the package access to the private actions.
 * changeProduct and confirmDelete only open confirm dialogs, while updateProductStatus builds the
 * request and hands it to the presenter together with this fragment index.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.presenter.ProductPublishPresenter;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPriceActivity2;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPublishActivity;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserNewAccompanyAdapter extends BaseListAdapter<UserPublishBean.ProdslistEntity, UserNewAccompanyAdapter$NewAccompanyAdapter> {

    ProductPublishPresenter presenter;

    public UserNewAccompanyAdapter(Context context, int fragmentIndex, ProductPublishPresenter presenter) {
        // The adapter starts with its own empty list rather than a caller's; rows are read from
        // the base class's items.
        super(context, new ArrayList<UserPublishBean.ProdslistEntity>());
        this.fragmentIndex = fragmentIndex;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * A value of 0 selects the status-driven layout in onBindViewHolder, and any other value shows
     * the draft layout. The index is also sent with info edits and status updates.
     */
    int fragmentIndex;
    private Context context;

    private void changePriceProduct(UserPublishBean.ProdslistEntity prodslistEntity) {
        // Targets JourneyAccompanyPublishActivity, passing pid as productId plus this
        // fragmentIndex. openPriceActivity targets JourneyAccompanyPriceActivity2 and passes only
        // productId.
        Intent intent = new Intent(AppUtils.getAppContext(), JourneyAccompanyPublishActivity.class);
        intent.putExtra("productId", prodslistEntity.pid);
        intent.putExtra("fragmentIndex", fragmentIndex);
        AppUtils.startIntentSafely(intent);
    }

    /**
     * Picks the confirm-dialog title from status: 1, 2 and 3 each have a format. Any other value
     * keeps the default, which is the same as status 3. ProductStatusConfirm carries the same
     * entity and status onward.
     */
    private void changeProduct(final UserPublishBean.ProdslistEntity prodslistEntity, final int status) {

        String shortName = AppUtils.getStringRes(R.string.str_simple_accompany_journey);
        // Every branch passes the short name and a trailing 1 as the format arguments.
        String title = AppUtils.getFormattedString(R.string.str_confirm_delete_product, shortName,1);
        if (status == 2){
            title = AppUtils.getFormattedString(R.string.str_confirm_stop_product, shortName,1);
        } else if (status ==3){
            title = AppUtils.getFormattedString(R.string.str_confirm_delete_product, shortName,1);
        }
        else if (status ==1){
            title = AppUtils.getFormattedString(R.string.str_confirm_republish_product, shortName,1);
        }
        // The dialog only receives a ProductStatusConfirm that holds this adapter, the entity and
        // the status; no request is sent from here.
        DialogUtils.showConfirmDialog(context,title, new ProductStatusConfirm(this, prodslistEntity, status));
    }

    /**
     * These static package-level bridges let handler classes in this package reach the private
     * actions, and each forwards straight to the instance method.
     */
    static void callChangePriceProduct(UserNewAccompanyAdapter adapter, UserPublishBean.ProdslistEntity prodslistEntity) {
        adapter.changePriceProduct(prodslistEntity);
    }

    static void callChangeProduct(UserNewAccompanyAdapter adapter, UserPublishBean.ProdslistEntity prodslistEntity, int status) {
        adapter.changeProduct(prodslistEntity, status);
    }

    /**
     * This method is package-visible and final, so row handlers call it directly without a bridge.
     */
    final void openPriceActivity(UserPublishBean.ProdslistEntity prodslistEntity) {
        Intent intent = new Intent(AppUtils.getAppContext(), JourneyAccompanyPriceActivity2.class);
        intent.putExtra("productId", prodslistEntity.pid);
        AppUtils.startIntentSafely(intent);
    }

    /**
     * Maps status to a server action: 2 is down and 1 is up. Every other value, including 3,
     * sends delete. The common params are copied first, so uid, pid and action override any same
     * keys they hold.
     */
    private void updateProductStatus(UserPublishBean.ProdslistEntity prodslistEntity, int status) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", nullToEmpty("userid"));
        params.put("pid", prodslistEntity.pid);
        if (status == 2) {
            params.put("action", "guide_product_down");
        }else if (status ==1) {
            params.put("action", "guide_product_up");
        }else {
            params.put("action", "guide_product_del");
        }

        CommonUtils.logMap(params);
        // Status and fragmentIndex travel alongside the params, and the last argument is a fixed 2
        // that this adapter never varies.
        presenter.loadPublishList(params, status, fragmentIndex, 2);
    }

    static void callConfirmDelete(UserNewAccompanyAdapter adapter, UserPublishBean.ProdslistEntity prodslistEntity) {
        adapter.confirmDelete(prodslistEntity);
    }

    static void callUpdateProductStatus(UserNewAccompanyAdapter adapter, UserPublishBean.ProdslistEntity prodslistEntity, int status) {
        adapter.updateProductStatus(prodslistEntity, status);
    }

    /**
     * Shows the cancel-check prompt and hands ProductDeleteConfirm this adapter and the entity; no
     * request is sent from here.
     */
    private void confirmDelete(final UserPublishBean.ProdslistEntity prodslistEntity) {
        DialogUtils.showConfirmDialog(context, AppUtils.getStringRes(R.string.str_accompany_check_cancel), new ProductDeleteConfirm(this, prodslistEntity));
    }

    @Override
    public UserNewAccompanyAdapter$NewAccompanyAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so its XML layout params
        // apply and RecyclerView attaches the view itself.
        return new UserNewAccompanyAdapter$NewAccompanyAdapter(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_new_accompany, parent, false));
    }

    @Override
    public void onBindViewHolder(UserNewAccompanyAdapter$NewAccompanyAdapter holder, int position) {
        // With no items, the holder is left as it is instead of indexing into an empty list.
        if (CommonUtils.isCollectionEmpty(items)) return;
        UserPublishBean.ProdslistEntity prodslistEntity = items.get(position);
        ImageLoader2.loadUserAvatarBitmapUrl(prodslistEntity.userPhoto, holder.iv_product_icon);
        holder.tv_product_name.setText(prodslistEntity.productname);
        // Fragment 0 chooses by flag and then by state. Flag 1 with state 1 gives stop and
        // price-update buttons, flag 1 with state 2 gives all four (republish, info, price,
        // delete), flag 2 gives info and delete, and flag 0 gives only cancel-check. For example,
        // flag "1" with state "2" shows four buttons and the stopped label.
        if (fragmentIndex == 0) {
            // Each visible-button branch sets all four visibilities because holders are recycled;
            // a row reused from the four-button case must hide tv_three and tv_four again.
            if (CommonUtils.parseIntSafe(prodslistEntity.flag) == 1) {
                if (CommonUtils.parseIntSafe(prodslistEntity.state) == 1) {
                    holder.tv_one.setVisibility(View.VISIBLE);
                    holder.tv_two.setVisibility(View.VISIBLE);
                    holder.tv_three.setVisibility(View.GONE);
                    holder.tv_four.setVisibility(View.GONE);
                    holder.parent_layout.setVisibility(View.VISIBLE);
                    holder.tv_one.setText(R.string.str_product_stop);
                    holder.tv_two.setText(R.string.str_product_price_update);
                    holder.tv_journey_type.setText(R.string.str_product_in_service);
                } else if (CommonUtils.parseIntSafe(prodslistEntity.state) == 2) {
                    holder.tv_one.setVisibility(View.VISIBLE);
                    holder.tv_two.setVisibility(View.VISIBLE);
                    holder.tv_three.setVisibility(View.VISIBLE);
                    holder.tv_four.setVisibility(View.VISIBLE);
                    holder.parent_layout.setVisibility(View.VISIBLE);
                    holder.tv_one.setText(R.string.str_product_republish);
                    holder.tv_two.setText(R.string.str_product_info_update);
                    holder.tv_three.setText(R.string.str_product_price_update);
                    holder.tv_four.setText(R.string.dl_delete);
                    holder.tv_journey_type.setText(R.string.str_product_has_stop);
                } else {
                    // Flag 1 with any state other than 1 or 2 hides parent_layout and clears the
                    // status label.
                    holder.parent_layout.setVisibility(View.GONE);
                    holder.tv_journey_type.setText("");
                }
            } else if (CommonUtils.parseIntSafe(prodslistEntity.flag) == 2) {
                holder.tv_one.setVisibility(View.VISIBLE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.GONE);
                holder.tv_four.setVisibility(View.GONE);
                holder.parent_layout.setVisibility(View.VISIBLE);
                holder.tv_one.setText(R.string.str_product_info_update);
                holder.tv_two.setText(R.string.dl_delete);
                holder.tv_journey_type.setText(R.string.str_product_checked_fail);
            } else if (CommonUtils.parseIntSafe(prodslistEntity.flag) == 0) {
                holder.tv_one.setVisibility(View.VISIBLE);
                holder.tv_two.setVisibility(View.GONE);
                holder.tv_three.setVisibility(View.GONE);
                holder.tv_four.setVisibility(View.GONE);
                holder.parent_layout.setVisibility(View.VISIBLE);
                holder.tv_one.setText(R.string.str_product_cancel_check);
                holder.tv_journey_type.setText(R.string.str_product_checking);
            } else {
                // A flag outside 0 to 2 hides every button along with parent_layout.
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.GONE);
                holder.tv_three.setVisibility(View.GONE);
                holder.tv_four.setVisibility(View.GONE);
                holder.parent_layout.setVisibility(View.GONE);
                holder.tv_journey_type.setText("");
            }
        } else {
            // Non-zero fragment indexes ignore flag and state and always show the draft label with
            // info-update and delete.
            holder.tv_one.setVisibility(View.VISIBLE);
            holder.tv_two.setVisibility(View.VISIBLE);
            holder.tv_three.setVisibility(View.GONE);
            holder.tv_four.setVisibility(View.GONE);
            holder.parent_layout.setVisibility(View.VISIBLE);
            holder.tv_one.setText(R.string.str_product_info_update);
            holder.tv_two.setText(R.string.dl_delete);
            holder.tv_journey_type.setText(R.string.str_product_draft);
        }
        // Handlers are attached to all four buttons even when some are hidden. Each is rebuilt
        // with this bind's holder and entity, so a recycled holder acts on the current item; gone
        // views receive no taps.
        holder.tv_one.setOnClickListener(new ProductFirstActionListener(this, holder, prodslistEntity));
        holder.tv_two.setOnClickListener(new ProductSecondActionListener(this, holder, prodslistEntity));
        holder.tv_three.setOnClickListener(new ProductThirdActionListener(this, holder, prodslistEntity));
        holder.tv_four.setOnClickListener(new ProductFourthActionListener(this, holder, prodslistEntity));
        // A tap elsewhere on the row goes to NewAccompanyProductClickListener with the same
        // entity.
        holder.itemView.setOnClickListener(new NewAccompanyProductClickListener(this, prodslistEntity));
    }
}
