/*
 * RecyclerView adapter for the journey list in which every row uses the single type 1 layout. Each
 * bind copies one product and its guide's profile into a JourneyViewHolder, then attaches click
 * listeners for the cover, the follow button, the row and the avatar. The signed-in user id is
 * read from preferences when the adapter is built, and LoginCheckClickListener refreshes it when
 * the follow button is tapped. The listeners keep a reference to this adapter and read its
 * products list and userId field.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用模块：	  行程列表的adapter
 */
public class JourneyListAdapter extends BaseListAdapter {
    private Context context;
    List<JourneyListBean.DatasEntity.ProdlistEntity> products;
    /**
     * These are reassigned on each bind, so they only hold the most recently bound row.
     */
    private JourneyListBean.DatasEntity.ProdlistEntity currentProduct;
    private JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity currentUser;
    private List<View> views=new ArrayList<>();
    private boolean selected= false;
    /**
     * Read once at construction. LoginCheckClickListener overwrites it on each follow tap, and
     * later binds pass that value to the follow view.
     */
    String userId = SharedPrefs.getStringPref("userid","");

    public JourneyListAdapter(Context context, List<JourneyListBean.DatasEntity.ProdlistEntity> products) {
        super(context,products);
        this.context=context;
        this.products=products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createJourneyHolder(parent,viewType);
    }

    /**
     * Only type 1 is inflated, and any other type returns null. getItemViewType always returns 1,
     * so the null case is never reached.
     */
    public JourneyViewHolder createJourneyHolder(ViewGroup parent, int viewType) {
        JourneyViewHolder holder = null;
        View view = null;
        switch (viewType){
            case 1:
                view = View.inflate(context, R.layout.journey_list_item, null);
                holder = new JourneyViewHolder(this,viewType,view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((JourneyViewHolder) holder, position);
    }

    public void bindViewHolder(JourneyViewHolder holder, int position) {
        bindProduct(holder, position);
    }

    private void bindProduct(JourneyViewHolder holder, int position) {
        // The product comes straight from the list at the adapter position, with no banner offset
        // as in LocalListAdapter.
        currentProduct = products.get(position);
        if(currentProduct!=null){
            currentUser=currentProduct.userinfo;
            if(currentUser!=null){
                // Names of 10 or more characters are cut to the first 10 plus "...". A
                // 12-character name keeps 10 characters and gets the ellipsis, and a name of
                // exactly 10 characters also gets "...".
                if (currentUser.username.length() >= 10) {
                    String username = currentUser.username.substring(0, 10) + "...";
                    holder.nameView.setText(String.valueOf(username));
                } else {
                    holder.nameView.setText(currentUser.username);
                }
                holder.avatar.setPressEffectEnabled(true);
                // The photo path is appended to the server base URL after the fixed user
                // attachment path.
                ImageLoader2.loadImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + currentUser.photo, holder.avatar);
                // An empty sex hides the badge with INVISIBLE, which keeps its space so the row
                // layout does not shift.
                if(TextUtils.isEmpty(currentUser.sex)){
                    holder.sexAge.setVisibility(View.INVISIBLE);
                }else {
                    holder.sexAge.setVisibility(View.VISIBLE);
                    holder.sexAge.setSex(CommonUtils.parseIntSafe(currentUser.sex));
                }
                if(TextUtils.isEmpty(currentUser.birthday)){
                    holder.sexAge.setAge("");
                }else {
                    // The age is the number of whole years from the birthday to the current time.
                    holder.sexAge.setAge(CommonUtils.getYearsSince(currentUser.birthday,System.currentTimeMillis()));
                }
                holder.labelView.setText(currentUser.label);

                holder.coverImage.setPressEffectEnabled(false);
                ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + currentProduct.mainphoto, holder.coverImage,R.mipmap.icon_img_country_default);
                String price;
                // Products of type 1 show actprice, and any other type value shows price.
                if(CommonUtils.parseIntSafe(currentProduct.type)==1){
                    price=currentProduct.actprice;
                }else{
                    price = currentProduct.price;
                }
                if(!TextUtils.isEmpty(price)){
                    // Only the part before the first dot is kept. "128.50" splits into "128" and
                    // "50", the loop takes "128" and stops, and the row shows the currency sign
                    // followed by 128.
                    String[] split = price.split("\\.");
                    for(String priceTemp:split){
                        price=priceTemp;
                        break;
                    }
                    holder.priceView.setText(String.valueOf("\uffe5" + price));
                }else{
                    // An empty price clears the text, so a recycled row does not keep the previous
                    // price.
                    holder.priceView.setText("");
                }
                holder.titleView.setText(currentProduct.destiname);
                holder.destinationView.setText(currentProduct.productname);
                holder.coverImage.setPressEffectEnabled(true);

                // Listeners are set again on every bind, so a recycled holder always points at the
                // row it now shows.
                // The follow view follows or unfollows the journey's guide on behalf of the signed-in user.
                holder.followView.setFollowInfo("1".equals(currentProduct.cur_user_follow), currentProduct.uid, userId);
                bindClickListeners(holder,position,currentUser);
            }
        }
    }

    private void bindClickListeners(final JourneyViewHolder holder, final int position, final JourneyListBean.DatasEntity.ProdlistEntity.UserinfoEntity userinfo) {
        // The listener stores the position, not the product, and looks the product up in products
        // when clicked.
        holder.coverImage.setOnClickListener(new JourneyListProductClickListener(this,position));
        holder.followView.setOnClickListener(new LoginCheckClickListener(this,holder));
        holder.container.setOnClickListener(new UserInfoClickListener(this,userinfo));//跳转用户个人详情
        holder.avatar.setOnClickListener(new JourneyListUserDetailClickListener(this,userinfo));//头像点击事件
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
