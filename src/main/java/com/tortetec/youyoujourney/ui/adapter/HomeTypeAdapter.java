/*
 * Lists category entries, each row showing a name and a cover image; clicks go to a listener that
 * gets the adapter and the row position. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder. These inflate item_home_type and fill it from the TypelistBean at
 * that position. setTypes swaps the list and reports the change as a full remove plus insert, and
 * that is what refreshes the display.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.TypelistBean;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;

public class HomeTypeAdapter extends RecyclerView.Adapter {
    ArrayList<TypelistBean> types = new ArrayList<>();

    public HomeTypeViewHolder createHolder(ViewGroup parent, int viewType) {
        return new HomeTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type,parent,false));
    }


    public void bindHolder(HomeTypeViewHolder holder, int position) {
        TypelistBean item = types.get(position);
        int margin = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_production_margin);

        // Only position types.size() - 1 gets its side margins set here; with 4 types that is
        // position 3.
        if (types.size() - 1 == position) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
        }

        holder.tvTypeName.setText(item.typename);
        ImageLoader2.loadAvatarNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + item.photo, holder.ivTypeCover);

        // The listener captures the position at bind time and keeps it until the row is rebound.
        holder.itemView.setOnClickListener(new TypeItemClickListener(this,position));
    }

    /**
     * Replaces the list, stores typeIndex, reports the old rows removed and types.size()
     * insertions starting at 0, so 4 types insert positions 0 to 3.
     */
    public void setTypes(ArrayList<TypelistBean> types,int typeIndex) {
        // Read before the swap, because afterwards this.types.size() would report the new list and
        // the removal range would be wrong.
        int oldSize = this.types.size();
        this.types = types;
        this.typeIndex = typeIndex;
        this.notifyItemRangeRemoved(0,oldSize);
        this.notifyItemRangeInserted(0,types.size());
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Set by setTypes together with the list.
     */
    int typeIndex;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever builds HomeTypeViewHolder.
        bindHolder((HomeTypeViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    static class HomeTypeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_type_cover)
        ImageView ivTypeCover;
        @Bind(R.id.tv_type_name)
        TextView tvTypeName;

        public HomeTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
