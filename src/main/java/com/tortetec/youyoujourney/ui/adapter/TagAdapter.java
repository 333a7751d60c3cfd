/*
 * Shows recommended tags as colored cards labeled "#" plus the tag, and reports a tapped card's
 * label to the TagClickCallback set through setOnTagClickListener. The tags shown come from
 * setTags, not from the list passed to the constructor, and tags starts out empty.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseListAdapter {

    List<SearchRecommendBean.TaglistEntity> tags;
    private final Context context;
    private String[] colors = {"#A4A3F4", "#FFC15E", "#6DADEB", "#F578A4", "#97C46F"};
    TagClickCallback listener;

    public TagAdapter(Context context, List list) {
        super(context, list);
        tags = new ArrayList<>();
        this.context = context;
    }

    public TagHolder createTagHolder(ViewGroup parent, int viewType) {
        TagHolder holder;
        // Inflating with a null parent gives the cell no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.item_city_tag, null);
        holder = new TagHolder(this, view);
        return holder;
    }

    public void setOnTagClickListener(TagClickCallback listener) {
        this.listener = listener;
    }

    public void bindTag(TagHolder holder, int position) {
        // With no tags, the text is hidden and no click handler is set.
        if (this.tags == null || this.tags.size() == 0) {
            holder.tagText.setVisibility(View.GONE);
            return;
        }
        // Colors cycle through the five entries by position, so position 7 uses colors[2].
        holder.tagCard.setCardBackgroundColor(Color.parseColor(colors[position % colors.length]));
        holder.tagText.setVisibility(View.VISIBLE);

        final String tag = tags.get(position).label;
        holder.tagText.setText(String.valueOf("#" + tag));
        holder.tagCard.setOnClickListener(new TagClickListener(this, tag));
    }

    public void setTags(List<SearchRecommendBean.TaglistEntity> tags) {
        // The list is stored by reference, and only a change over the new list's range is
        // announced, with no insertion or removal.
        this.tags = tags;
        notifyItemRangeChanged(0, tags.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTag((TagHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }
}
