/*
 * RecyclerView adapter for the local users list, with one extra slot at the top for an ad
 * carousel. Position 0 binds the banner from adList, and every later position binds the entry of
 * items at position minus one. Each item bind draws the user's profile, score, follow button state
 * and brief, then attaches four click listeners that share this adapter's context, userId and
 * isFollowing fields. setAds swaps the ad list and rebinds every row.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.LocalListBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用模块：	  本地用户列表的adapter，首项为广告轮播
 */
public class LocalListAdapter extends BaseListAdapter {
    /**
     * The follow click listener and FollowSubscriber read this context for their toasts.
     */
    Context context;
    private List<LocalListBean.DatasEntity.LocallistEntity> items;
    /**
     * Overwritten on each item bind, so it only names the last bound row. The listeners receive
     * the item directly instead.
     */
    LocalListBean.DatasEntity.LocallistEntity currentItem;
    List<DdrAdBean.DatasEntity.AdlistEntity> adList;
    /**
     * The indicator dots for the banner, rebuilt from scratch on every banner bind.
     */
    private List<View> adViews = new ArrayList<>();
    /**
     * Set by bindItem for signed-in viewers, and by LocalListFollowClickListener from the clicked
     * row's flag.
     */
    boolean isFollowing = false;
    /**
     * Set from prefs in the public constructor. LocalListFollowClickListener refreshes it on each click,
     * and bindItem reads whatever value is current.
     */
    String userId ;

    /**
     * This constructor is private and is reached only through the public one, which then fills the
     * fields it leaves unset.
     */
    private LocalListAdapter(Context context, List<LocalListBean.DatasEntity.LocallistEntity> items) {
        super(context, items);
    }

    public LocalListAdapter(Context context, List<LocalListBean.DatasEntity.LocallistEntity> items, List<DdrAdBean.DatasEntity.AdlistEntity> adList) {
        this(context, items);
        // The user id is read once here. A login made after construction is only seen after a
        // follow click refreshes the field.
        this.userId=SharedPrefs.getStringPref("userid","");
        this.context = context;
        this.items = items;
        this.adList =adList;
    }

    public void setAds(List<DdrAdBean.DatasEntity.AdlistEntity> ads)
    {
        this.adList = ads;
        // A full data-set change rebinds every row, not only the banner.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot more than the base count is reported for the banner, so a base count of 3 gives
        // positions 0 to 3.
        return super.getItemCount()+1;
    }

    //负责view的创建
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createLocalHolder(parent,viewType);
    }

    public HomeMixedViewHolder createLocalHolder(ViewGroup parent, int viewType){
        HomeMixedViewHolder holder = null;
        View view = null;
        switch (viewType){
            // Type 0 inflates the carousel layout and type 1 the user row layout, and both are
            // wrapped in HomeMixedViewHolder.
            case 0:
                view = View.inflate(context, R.layout.search_fragment_viewpager_item, null);
                holder = new HomeMixedViewHolder(this,viewType,view);
                break;
            case 1:
                view = View.inflate(context, R.layout.local_group_item, null);
                holder = new HomeMixedViewHolder(this,viewType,view);
                break;
            default:
                break;
        }
        return holder;
    }

    //指明position位置使用哪种view,position=0就返回0,否则返回1
    @Override
    public int getItemViewType(int position) {
        return position == 0?0:1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((HomeMixedViewHolder) holder, position);
    }

    public void bindViewHolder(HomeMixedViewHolder holder, int position) {
        if(position==0){
            bindBanner(holder);
        }else {
            // The index shifts past the banner, so position 3 reads items.get(2).
            bindItem(holder,position-1);
        }
    }
    private void bindBanner(HomeMixedViewHolder holder) {
        // A null or empty ad list collapses the banner with GONE, so the first slot takes no
        // space.
        if (adList != null && adList.size() > 0)
        {
            holder.viewPager.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
            // The pager height is forced to 250dp, converted to pixels for the current screen
            // density.
            int height = AppUtils.dpToPx(250);
            layoutParams.height = height;
            holder.viewPager.setLayoutParams(layoutParams);
            if (adList != null && adList.size() > 0)
            {
                buildIndicators(adList.size(),holder.bannerLayout);
                if (adViews != null && adViews.size() > 0)
                {
                    holder.viewPager.setIndicators(adViews);
                }
            }
            // Ad photos are joined onto the server base URL in list order, which matches the order
            // of the dots.
            ArrayList urls = new ArrayList();
            for (int i = 0; i < adList.size(); i++)
            {
                urls.add(ServerConfig.getBaseUrl() + adList.get(i).photo);
            }
            holder.viewPager.setImageUrls(AppUtils.getAppContext(),urls);
            holder.viewPager.setOnItemClickListener(new AdClickListener(this));
        }
        else
        {
            holder.viewPager.setVisibility(View.GONE);
        }

    }

    private void buildIndicators(int size,LinearLayout layout)
    {
        // The layout and the list are both emptied first, so a rebind does not stack extra dots.
        layout.removeAllViews();
        adViews.clear();
        for (int i = 0; i < size; i++)
        {
            View view = new View(AppUtils.getAppContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(8), AppUtils.dpToPx(8));
            // For 3 ads this builds three 8dp dots. The first is selected and has no margin, and
            // the second and third use the normal image with an 11dp left margin.
            if (i == 0)
            {
                view.setBackgroundResource(R.mipmap.banner_point_selected);
            }
            else
            {
                params.leftMargin = AppUtils.dpToPx(11);
                view.setBackgroundResource(R.mipmap.banner_point_normal);
            }
            view.setLayoutParams(params);
            layout.addView(view);
            adViews.add(view);
        }
    }
    private void bindItem(HomeMixedViewHolder holder,int position) {
        currentItem = items.get(position);
        if(currentItem!=null){
            holder.cityView.setText(currentItem.username);
            // The score shows only when it is non-empty and above zero. "4.5" shows, while "0" or
            // an empty string hides the whole score block.
            if (!TextUtils.isEmpty(currentItem.totalscore)&&Double.valueOf(currentItem.totalscore) > 0)
            {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.titleView.setText(currentItem.totalscore);
            }
            else
            {
                holder.contentLayout.setVisibility(View.GONE);
            }
            holder.avatarView.setPressEffectEnabled(true);
            // "_s." is replaced with "." before loading, so "a_s.jpg" becomes "a.jpg". The URL
            // uses the same attachment path as the journey list.
            ImageLoader2.loadImageHighPriority(ServerConfig.getBaseUrl() + "Data/attachment/user" + currentItem.photo.replace("_s.","."), holder.avatarView, R.mipmap.default_img_square);
            if(TextUtils.isEmpty(currentItem.sex)){
                holder.sexAgeLayout.setVisibility(View.INVISIBLE);
            }else {
                holder.sexAgeLayout.setVisibility(View.VISIBLE);
                holder.sexAgeLayout.setSex(CommonUtils.parseIntSafe(currentItem.sex));
            }
            if(TextUtils.isEmpty(currentItem.birthday)){
                holder.sexAgeLayout.setAge("");
            }else {
                String age = CommonUtils.getYearsSince(currentItem.birthday, System.currentTimeMillis()) + "";
                holder.sexAgeLayout.setAge(age);
            }
            holder.nameView.setText(currentItem.career);
            holder.tagView.setText(currentItem.label);


            // The button state depends on who is viewing. Guests and the user's own row always get
            // the follow style, and other rows use the cur_user_follow flag.
            if(!TextUtils.isEmpty(userId)&&!userId.equals(currentItem.uid)){
                // Only a non-empty flag other than "1" gives the follow style. A flag of "1" or an
                // empty flag gives the followed style and sets isFollowing.
                if(!TextUtils.isEmpty(currentItem.cur_user_follow)&&!currentItem.cur_user_follow.equals("1")){
                        holder.followView.setText("关注");
                        holder.followView.setTextColor(Color.parseColor("#0AC3BC"));
                        holder.followView.setBackgroundResource(R.mipmap.sign_bg_btn);
                        isFollowing =false;
                }else {
                        holder.followView.setText("已关注");
                        holder.followView.setTextColor(Color.parseColor("#ffffff"));
                        holder.followView.setBackgroundResource(R.mipmap.have_sign);
                        isFollowing = true;
                }
            }else {
                holder.followView.setText("关注");
                holder.followView.setTextColor(Color.parseColor("#0AC3BC"));
                holder.followView.setBackgroundResource(R.mipmap.sign_bg_btn);
            }

            String brief = currentItem.brief;
            if(TextUtils.isEmpty(brief)){
                holder.countView.setText("");
            } else{
                // Newlines in the brief become spaces, so line breaks in the text do not show in
                // the row.
                holder.countView.setText(brief.replaceAll("\n"," "));
            }
            bindListeners(holder,currentItem);
        }
    }



    /**
     * Row opens detail, avatar opens detail, priceView opens chat, and followView follows or
     * unfollows. All four are rebuilt each bind for the current item.
     */
    private void bindListeners(HomeMixedViewHolder holder, LocalListBean.DatasEntity.LocallistEntity currentItem) {
        holder.itemView.setOnClickListener(new LocalUserInfoClickListener(this,currentItem));
        holder.avatarView.setOnClickListener(new LocalAvatarClickListener(this,currentItem));
        holder.priceView.setOnClickListener(new ChatClickListener(this,currentItem));
        holder.followView.setOnClickListener(new LocalListFollowClickListener(this,currentItem,holder));
    }
}
