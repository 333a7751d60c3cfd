/*
 * Lists the user's collected products in a swipeable RecyclerView and gives each row listeners
 * that hold the adapter and that row's Collection. A click on the user info or avatar opens the
 * poster's profile, the row opens the product detail, and the delete area gets a
 * CollectionRemoveListener. uncollectProduct builds the uncollect request for one product and
 * hands it to the presenter.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserCollectionBean.Collection;
import com.tortetec.youyoujourney.presenter.CollectionPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class CollectionAdapter extends SwipeRecyclerAdapter<Collection> {

    CollectionPresenter presenter;

    public CollectionAdapter(Context context, RecyclerView recyclerView, CollectionPresenter p) {
        super(context, R.layout.item_secondhand, recyclerView);
        presenter = p;
    }

    /**
     * The common parameters are added first, so the user id from preferences, the product's pid
     * and the uncollect action override any common keys with the same names.
     */
    void uncollectProduct(Collection favorite) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(CommonParams.buildCommonParams());
        requestParams.put("uid", getPreference("userid"));
        requestParams.put("pid", favorite.pid);
        requestParams.put("action", "user_product_uncollect");
        presenter.cancelCollection(requestParams);
    }

	@Override
	protected void bindItem(RecyclerViewHolder holder, Collection item, int position) {
        holder.loadImageFromPath(R.id.civ_user_photo, item.photo);
        holder.loadThumbnail(R.id.iv_good, item.mainphoto);
        holder.setText2(R.id.tv_product_name, item.productname)
                .setText2(R.id.tv_favorite_date,
                        CommonUtils.formatSecondsAsDateTimeSafe(item.favoritedate))
                .setText2(R.id.tv_nickname, CommonUtils.truncateShort(item.username));
        // One listener instance serves both the user info block and the avatar, so both open the
        // same profile.
        holder.setClickListeners(new CollectionUserClickListener(this, item),
                new int[]{R.id.ll_user_info, R.id.civ_user_photo});
        holder.setItemClickListener(new CollectionProductClickListener(this, item));
        holder.setOnClickListener2(R.id.layout_delete, new CollectionRemoveListener(this, item));
	}
}
