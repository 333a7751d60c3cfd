/*
 * Shows at most three rows from a mixed list: type 1 items as product cards, and type 2 items as
 * people cards with tags and a summary line. getItemCount caps the count at 3, so RecyclerView
 * asks only for positions 0 to 2 even when the list is longer. The last-row margin test follows
 * that same cap. Creation and binding both key on the type parsed from the item, so each bind
 * method receives the holder class it casts to. The people card builds its tag and summary texts
 * from several optional fields, and hides or blanks views when nothing is available.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.ProdlistBean;
import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.ProdlistBean.UserinfoBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeSecondProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setItems; setItems keeps the caller's list itself and sends no change
     * notification.
     */
    private List<ProdlistBean> items = new ArrayList<>();

    public void setItems(List<ProdlistBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below the capped count, so items past index 2 are never read.
        return CommonUtils.parseIntSafe(items.get(position).type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Type 1 inflates item_home_second_product into HomeProductViewHolder; type 2 inflates
        // item_type_know_people into TypeItemViewHolder.
        switch (viewType) {
            case 1:
                holder = new HomeProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_second_product, parent, false));
                break;
            case 2:
                holder = new TypeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_know_people, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int margin = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_production_margin);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Uses the capped count, so with 5 items position 2 gets the side margins, not position 4;
        // other rows reset to 0, clearing margins left on recycled views.
        if (getItemCount() - 1 == position) {
            layoutParams.setMargins(margin, 0, margin, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        switch (getItemViewType(position)) {
            case 1:
                bindProductHolder((HomeProductViewHolder) holder, position);
                break;
            case 2:
                bindServiceHolder((TypeItemViewHolder) holder, position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // 2 items give 2, and 7 items give 3.
        return items.size() <= 3 ? items.size() : 3;//最多显示 3 个
    }

    private void bindProductHolder(HomeProductViewHolder holder, int position) {
        ProdlistBean item = items.get(position);
        UserinfoBean userinfo = item.userinfo;
        // Image URLs are the base URL plus "Data/attachment/user" plus the stored path; userinfo
        // must be non-null here.
        ImageLoader2.loadImageCrossFade(ServerConfig.getBaseUrl() + "Data/attachment/user" + userinfo.photo, holder.ivUserIcon);
        ImageLoader2.loadAvatarNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + item.mainphoto, holder.ivProductCover);

        holder.tvProductName.setText(item.productname);
        holder.tvProductPrice.setText(String.valueOf("￥" + CommonUtils.trimAfterDot(item.actprice)));
        holder.tvUserName.setText(userinfo.username);

        // Listeners are replaced on each bind, so a recycled row acts on its current item.
        holder.ivUserIcon.setOnClickListener(new SecondProductUserInfoClickListener(this, userinfo));
        holder.itemView.setOnClickListener(new SecondProductClickListener(this, item));
    }

    private void bindServiceHolder(TypeItemViewHolder holder, int position) {
        ProdlistBean item = items.get(position);
        String cover = item.photo;
        if (!TextUtils.isEmpty(cover)) {
            // Every "_s." becomes "_m." in the cover path; a null or empty path skips the replace.
            cover = cover.replace("_s.", "_m.");
        }
        ImageLoader2.loadAvatarNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + cover, holder.coverView);
        holder.titleView.setText(item.username);
        // The service name comes first, then the label name, joined by " │ " only when both exist:
        // "A" and "B" give "A │ B", and only "B" gives "B".
        String tag = "";

        int counttype2 = CommonUtils.parseIntSafe(item.counttype2);//有服务的钓友才显示
        if (counttype2 > 0) {//显示有服务的
            if (item.type2list != null && item.type2list.size() > 0) {
                tag += item.type2list.get(0).name;
            }
        }

        int counttype1 = CommonUtils.parseIntSafe(item.counttype1);//打标签的钓友才显示
        if (counttype1 > 0) {
            if (item.typelist != null && item.typelist.size() > 0) {
                if (!TextUtils.isEmpty(tag)) {
                    tag += " │ ";
                }
                tag += item.typelist.get(0).name;
            }
        }

        // Visibility is set in both branches, so a recycled row never shows a stale tag.
        if (!TextUtils.isEmpty(tag)) {
            holder.tagView.setText(tag);
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);//没有任何有用信息，则先隐藏啦
        }


        holder.countView.setText(item.brief);//简介

        // career "X", totalscore "4.5" and evalcount "12" give "X/4.5分/12条评论"; the score and count
        // are added only when they parse above 0.
        String content = "";

        //个人信息,可能不是所有人都填写的,需要判断
        if (!TextUtils.isEmpty(item.career)) {
            content += item.career;
        }

        if (!TextUtils.isEmpty(item.totalscore) && CommonUtils.parseDoubleSafe(item.totalscore) > 0) {//有评分分数，则显示
            content += "/" + item.totalscore + "分";
        }

        if (!TextUtils.isEmpty(item.evalcount) && CommonUtils.parseIntSafe(item.evalcount) > 0) {//有评论数，则显示
            content += "/" + item.evalcount + "条评论";
        }

        // Both branches write text, so a recycled row never keeps the previous summary.
        if (!TextUtils.isEmpty(content)) {
            holder.dateView.setText(content);
        } else {
            holder.dateView.setText("");
        }

        // Clicking the row hands the adapter and this item to the listener.
        holder.itemView.setOnClickListener(new SecondProductFishUserClickListener(this,item));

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

}
