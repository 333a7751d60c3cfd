/*
 * Shows a list of product entries in a RecyclerView, in one of two row layouts chosen once per
 * adapter by the trip type given to the constructor. onCreateViewHolder inflates the layout for a
 * view type, getItemViewType returns the same type for every position, and onBindViewHolder routes
 * each position to bindViewHolder or bindTripViewHolder. Both bind methods read journeyList, the
 * reference also handed to the base adapter. They load images from URLs built on the server base
 * address, set texts, and attach click listeners that open a user detail screen or a product
 * detail page.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.domain.JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class JourneyChildAdapter extends BaseListAdapter<JourneyListBean.DatasEntity.ProdlistEntity, RecyclerView.ViewHolder> {

    /**
     * Fixed at construction: the value 2 selects the trip layout for every row, and any other
     * value selects the normal layout.
     */
    private int tripType;
    private List<DdrAdBean.DatasEntity.AdlistEntity> adList;
    private String userId;
    private Context context;
    private List<JourneyListBean.DatasEntity.ProdlistEntity> journeyList;
    private List<View> views = new ArrayList<>();
    /**
     * When true, getItemCount reports one position beyond the entries counted by the base adapter.
     */
    private boolean hasMore = false;


    public JourneyChildAdapter(Context context, List<JourneyListBean.DatasEntity.ProdlistEntity> prodlist, List<DdrAdBean.DatasEntity.AdlistEntity> adlist, int i) {
        super(context, prodlist);
        // Read once at construction with an empty string as the default; later changes to the
        // stored value are not picked up by this adapter.
        userId = SharedPrefs.getStringPref("userid", "");
        this.context = context;
        // The same reference given to super, so the bind methods index the entries the base
        // adapter counts.
        this.journeyList = prodlist;
        this.adList = adlist;
        this.tripType = i;
    }

    /**
     * Like bindViewHolder, a null item or item.userinfo hides the row and returns early.
     */
    private void bindTripViewHolder(JourneyChildAdapter$TripViewHolder holder, int position) {
        JourneyListBean.DatasEntity.ProdlistEntity item = journeyList.get(position);
        if (item == null || item.userinfo == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // Each URL is the server's attachment prefix plus a relative path. Java concatenation turns a null path
        // into the text "null".
        ImageLoader2.loadAvatarNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + item.mainphoto, holder.ivItemLcMidImg);
        ImageLoader2.loadImageCrossFade(ServerConfig.getBaseUrl() + "Data/attachment/user" + item.userinfo.photo, holder.ivIcon);
        holder.tvUserName.setText(item.userinfo.username);
        // The follow control is hidden on every row that has data, whatever the entry holds.
        holder.tvFollow.setVisibility(View.GONE);
        // A null or empty birthday clears the age text; otherwise the age is computed from the
        // birthday and the current time.
        if (TextUtils.isEmpty(item.userinfo.birthday)) {
            holder.sexLayout.setAge("");
        } else {
            holder.sexLayout.setAge(CommonUtils.getYearsSince(item.userinfo.birthday, System.currentTimeMillis()));
        }
        // A missing sex value hides the whole sex and age badge with INVISIBLE, which keeps its
        // space in the row; the age set just above is then not seen.
        if (TextUtils.isEmpty(item.userinfo.sex)) {
            holder.sexLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.sexLayout.setVisibility(View.VISIBLE);
            holder.sexLayout.setSex(CommonUtils.parseIntSafe(item.userinfo.sex));
        }
        holder.tvUserDesc.setText(item.userinfo.label);
        // The trip row shows price, while the normal row shows actprice.
        holder.journeyStateLc.setText("\uffe5" + CommonUtils.trimAfterDot(item.price));
        holder.tvItemLcMidTitle.setText(item.productname);
        // The top strip has its own listener, so a tap on it opens the user's detail screen for
        // item.uid and does not reach the row's product listener.
        holder.rlItemLcTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this item, so it is set anew on every bind; a recycled row
                // therefore opens the entry it now shows, not an earlier one.
                AppUtils.startIntentSafely(new Intent(context, UserDetailActivity.class).putExtra("uid", item.uid));
            }
        });
        // Also replaced on every bind, so the product opened is the one for the entry currently in
        // this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openProductDetail(item.type, item.pid);
            }
        });
    }


    /**
     * Returns early on a null item or null userinfo. The recycled holder is then hidden, so the
     * text, images and click listeners of the row it showed before are neither seen nor tapped.
     */
    private void bindViewHolder(JourneyChildAdapter$ViewHolder holder, int position) {
        JourneyListBean.DatasEntity.ProdlistEntity item = journeyList.get(position);
        if (item == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Both a null item and a null userinfo end the bind before any view is touched, since
        // every later step reads userinfo.
        JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity userinfoEntity = item.userinfo;
        if (userinfoEntity == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        ImageLoader2.loadImageCrossFade(ServerConfig.getBaseUrl() + "Data/attachment/user" + userinfoEntity.photo, holder.ivUserIcon);
        ImageLoader2.loadAvatarNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + item.mainphoto, holder.ivProductCover);
        holder.tvProductName.setText(item.productname);
        // Uses actprice, unlike the trip row, which shows price.
        holder.tvProductPrice.setText("\uffe5" + CommonUtils.trimAfterDot(item.actprice));
        holder.tvUserName.setText(userinfoEntity.username);
        holder.ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the username along with uid, which the trip row's top strip does not.
                AppUtils.startIntentSafely(new Intent(context, UserDetailActivity.class).putExtra("uid", item.uid).putExtra("username", userinfoEntity.username));
            }
        });
        // Set anew on every bind, so a recycled row opens the product of the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openProductDetail(item.type, item.pid);

            }
        });
    }

    /**
     * Stores the given list by reference and calls notifyDataSetChanged, so every visible row is
     * bound again.
     */
    public void setAdList(List<DdrAdBean.DatasEntity.AdlistEntity> adlist) {
        this.adList = adlist;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // With hasMore false the count equals the base count; with it true, one extra position is
        // reported, e.g. 10 entries give 11.
        return super.getItemCount() + (hasMore ? 1 : 0);
    }

    // trip type 2 uses the trip item layout (view type 17696), everything else the normal one (0)
    @Override
    public int getItemViewType(int position) {
        // The position is never read, so every row of one adapter has the same view type.
        switch (tripType) {
            case 2:
                return 17696;

        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch asks getItemViewType again so the cast matches the holder onCreateViewHolder
        // built for that type; a type other than 0 or 17696 binds nothing.
        switch (getItemViewType(position)) {
            case 0:
                bindViewHolder((JourneyChildAdapter$ViewHolder) holder, position);
                break;
            case 17696:
                bindTripViewHolder((JourneyChildAdapter$TripViewHolder) holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false takes layout parameters from the RecyclerView without
        // attaching the row, which RecyclerView does itself; any type other than 17696 gets the
        // normal layout.
        switch (viewType) {
            case 0:
                return new JourneyChildAdapter$ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lv_layout, parent, false));
            case 17696:
                return new JourneyChildAdapter$TripViewHolder(LayoutInflater.from(context).inflate(R.layout.my_journey_list_item_layout, parent, false));
            default:
                return new JourneyChildAdapter$ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lv_layout, parent, false));
        }

    }
}
