/*
 * Shows an array of text tags as cards in a RecyclerView and reports a tapped card's text to one
 * registered callback. setTags (or its aliases setData and setLabels) replaces the list and
 * notifies the view. onCreateViewHolder and onBindViewHolder then build a TagViewHolder per row
 * and attach a ColorTagClickListener carrying that row's text.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;

import java.util.ArrayList;
import java.util.List;

public class ColorTagAdapter extends RecyclerView.Adapter {

    /**
     * Left package-visible so ColorTagClickListener can read it at click time; a null value makes
     * taps do nothing.
     */
    ColorTagClickCallback callback;

    private final Context context;
    /**
     * Holds the adapter's own copy of the tag strings; getItemCount reads its size.
     */
    List<String> tags = new ArrayList<>();
    private String[] colors = new String[]{
            "#A4A3F4", "#FFC15E", "#6DADEB", "#F578A4", "#97C46F"
    };

    public ColorTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    public TagViewHolder createTagHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row is not attached here; the RecyclerView adds it
        // later.
        View v = View.inflate(context, R.layout.item_hot_label_view, null);
        return new TagViewHolder(this, v);
    }

    public void setOnTagClickCallback(ColorTagClickCallback tagClickCallback) {
        this.callback = tagClickCallback;
    }

    /**
     * Alias of setOnTagClickCallback; all three setters write the same single callback, so the
     * last call wins.
     */
    public void setOnTagClickListener(ColorTagClickCallback tagClickCallback) {
        setOnTagClickCallback(tagClickCallback);
    }

    public void setOnItemClickListener(ColorTagClickCallback tagClickCallback) {
        setOnTagClickCallback(tagClickCallback);
    }

    /**
     * Alias of setTags.
     */
    public void setData(String[] tagArray) {
        setTags(tagArray);
    }

    /**
     * Alias of setTags.
     */
    public void setLabels(String[] tagArray) {
        setTags(tagArray);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagHolder((TagViewHolder) holder, position);
    }

    public void bindTagHolder(TagViewHolder holder, int position) {
        if (tags == null || tags.size() == 0) {
            holder.tagText.setVisibility(View.GONE);
            return;
        }
        // The card colour is set again on every bind, so a recycled card shows this colour no
        // matter what it held before.
        holder.tagCard.setCardBackgroundColor(Color.parseColor("#f4f7f8"));
        holder.tagText.setVisibility(View.VISIBLE);
        String tag = tags.get(position);
        holder.tagText.setText(String.valueOf(tag));
        // A new listener is made on each bind so a recycled card reports the tag of its current
        // row, not an earlier one.
        holder.tagCard.setOnClickListener(new ColorTagClickListener(this, tag));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * tagArray must not be null. For example, with 3 old tags and 5 new ones, rows 0 to 2 are
     * reported removed and then rows 0 to 4 are reported inserted.
     */
    public void setTags(String[] tagArray) {
        int oldSize = tags.size();
        tags.clear();
        for (int i = 0; i < tagArray.length; i++) {
            tags.add(tagArray[i]);
        }
        // The old rows are reported removed and the new ones inserted, so the list's count
        // follows a change in the number of tags.
        notifyItemRangeRemoved(0, oldSize);
        notifyItemRangeInserted(0, tagArray.length);
    }

}
