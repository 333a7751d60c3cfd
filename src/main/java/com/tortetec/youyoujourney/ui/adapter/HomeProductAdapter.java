/*
 * Feeds a RecyclerView with a mixed list of products and service providers, choosing each row's
 * layout from the item's type field. getItemViewType parses that field, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder sets the last-row margins, then
 * dispatches on the same type, so each bind method receives the holder class it casts to. Each
 * bind method fills the text, loads images from the server base URL plus an attachment path, and
 * attaches click listeners built from the adapter and the row's data. setItems replaces the list
 * reference and issues no change notification.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.ProdlistBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 两种不同类型 item 的 Adapter
 */
public class HomeProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setItems; setItems stores the caller's list
     * itself, so changes the caller makes to it are seen here.
     */
    private List<ProdlistBean> items = new ArrayList<>();

    public void setItems(List<ProdlistBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The parsed value drives both holder creation and binding: 1 is a product row, 2 a
        // service row.
        return CommonUtils.parseIntSafe(items.get(position).type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // With attachToRoot false, the view gets layout params from the parent while RecyclerView
        // adds it itself; the cast to RecyclerView.LayoutParams in onBindViewHolder relies on
        // that.
        switch (viewType) {
            case 1:
                holder = new HomeProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, parent, false));
                break;
            case 2:
                holder = new HomeServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product_service, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getDimension returns pixels for the current density as a float, and the cast drops the
        // fraction.
        int margin = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_production_margin);

        // Only the last item gets left and right margins here. Top and bottom are set to 0.
        // Other items are reset to 0 so a recycled view does not keep these margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // With 5 items only position 4 matches.
        if (items.size() - 1 == position) {
            layoutParams.setMargins(margin, 0, margin, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // Re-reads the type for this position, matching the viewType used to create this holder,
        // so the casts below fit.
        switch (getItemViewType(position)) {
            case 1:
                bindProductHolder((HomeProductViewHolder) holder, position);
                break;
            case 2:
                bindServiceHolder((HomeServiceViewHolder) holder, position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindProductHolder(HomeProductViewHolder holder, int position) {
        ProdlistBean item = items.get(position);
        ProdlistBean.UserinfoBean userinfo = item.userinfo;
        // Both URLs are the base URL plus "Data/attachment/user" plus the stored path; userinfo is
        // dereferenced directly, so product items need it non-null.
        ImageLoader2.loadImageCrossFade(ServerConfig.getBaseUrl() + "Data/attachment/user" + userinfo.photo, holder.ivUserIcon);
        ImageLoader2.loadAvatarNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + item.mainphoto, holder.ivProductCover);

        holder.tvProductName.setText(item.productname);
        // Shows "￥" followed by actprice passed through trimAfterDot.
        holder.tvProductPrice.setText(String.valueOf("￥" + CommonUtils.trimAfterDot(item.actprice)));
        holder.tvUserName.setText(userinfo.username);

        // Listeners are set on every bind so that a recycled row acts on the item it now shows.
        holder.ivUserIcon.setOnClickListener(new ProductUserInfoClickListener(this, userinfo));
        holder.itemView.setOnClickListener(new HomeProductClickListener(this, item));
    }

    private void bindServiceHolder(HomeServiceViewHolder holder, int position) {
        ProdlistBean item = items.get(position);
        String photo = item.photo;
        if (!TextUtils.isEmpty(photo)) {
            // String.replace swaps every "_s." occurrence, so "abc_s.jpg" becomes "abc_m.jpg";
            // null or empty photos skip the call, which would throw on null.
            photo = photo.replace("_s.", "_m.");
        }
        ImageLoader2.loadAvatarNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + photo, holder.ivProductCover);
        holder.tvProductName.setText(item.username);

        int counttype1 = CommonUtils.parseIntSafe(item.counttype1);//打标签的钓友才显示
        // Counttype1 "2" with a first typelist name of "X" shows "· X"; each branch sets
        // visibility, so a recycled row does not keep the previous row's state.
        if (counttype1 > 0 && item.typelist != null && item.typelist.size() > 0) {
            holder.tvTypeAlignName.setVisibility(View.VISIBLE);
            holder.tvTypeAlignName.setText(String.valueOf("· " + item.typelist.get(0).name));
        } else {
            holder.tvTypeAlignName.setVisibility(View.GONE);
        }

        int counttype2 = CommonUtils.parseIntSafe(item.counttype2);//有服务的钓友才显示
        // The view is visible whenever counttype2 is positive; the text is the first type2list
        // name if there is one, otherwise the fishing_sevice string resource.
        if (counttype2 > 0) {
            holder.tvHaveService.setVisibility(View.VISIBLE);
            if (item.type2list != null && item.type2list.size() > 0) {//显示有服务的
                holder.tvHaveService.setText(String.valueOf("· " + item.type2list.get(0).name));
            } else {
                holder.tvHaveService.setText(R.string.fishing_sevice);
            }
        } else {
            holder.tvHaveService.setVisibility(View.GONE);
        }

        holder.tvAgeCarrerScore.setText(item.career);
        // Clicking the whole row hands the adapter and this item to the listener.
        holder.itemView.setOnClickListener(new ProductUserClickListener(this, item));
    }

    /**
     * desc   : ProductViewHolder
     */
    static class HomeProductViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_product_cover)
        ImageView ivProductCover;
        @Bind(R.id.iv_user_icon)
        CircleImageView ivUserIcon;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_price)
        TextView tvProductPrice;

        public HomeProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 2 rows; all nine bound ids must exist in item_home_product_service, or
     * construction fails.
     */
    static class HomeServiceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_product_cover)
        ImageView ivProductCover;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_have_service)
        TextView tvHaveService;
        @Bind(R.id.tv_age_carrer_score)
        TextView tvAgeCarrerScore;
        @Bind(R.id.ll_label)
        LinearLayout llLabel;
        @Bind(R.id.tv_tag1)
        TextView tvTag1;
        @Bind(R.id.tv_tag2)
        TextView tvTag2;
        @Bind(R.id.tv_tag3)
        TextView tvTag3;
        @Bind(R.id.tv_type_align_name)
        TextView tvTypeAlignName;

        public HomeServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
