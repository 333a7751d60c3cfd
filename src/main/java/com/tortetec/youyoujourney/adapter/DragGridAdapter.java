/*
 * Grid adapter for journey types, which a drag-sort grid drives through the DragGridCallback
 * methods setHiddenPosition and swapItems. Each cell shows the type name, highlighted when at
 * selectedPosition, hidden when at hiddenPosition, and with a delete icon in edit mode. Deleting
 * goes through DeleteClickListener, which reads types and removeListener directly and removes from
 * the same list the caller passed in.
 */
package com.tortetec.youyoujourney.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.widget.draggirdview.DragGridCallback;

import java.util.ArrayList;

public class DragGridAdapter extends BaseAdapter implements DragGridCallback {
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, so swaps and deletions change it in place.
     */
    final ArrayList<HomeBean.DatasBean.TypelistBean> types;
    /**
     * INVALID_POSITION (-1) matches no cell, so nothing is hidden until a drag sets a position.
     */
    private int hiddenPosition = AdapterView.INVALID_POSITION;
    private boolean editMode = false;
    /**
     * Compared by index, so after swaps or deletions it marks the same slot, not the same type.
     */
    private int selectedPosition;
    /**
     * Read by DeleteClickListener; while it is null, the delete icon does nothing.
     */
    OnTypeRemovedListener removeListener;

    public DragGridAdapter(Context context, int selectedPos, ArrayList<HomeBean.DatasBean.TypelistBean> data) {
        this.types = data;
        this.selectedPosition = selectedPos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void setHiddenPosition(int position) {
        hiddenPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void swapItems(int draggedPosition, int targetPosition) {
        // Only exchanges the two entries with no redraw; the new order shows on the next
        // notifyDataSetChanged, such as the one in setHiddenPosition.
        HomeBean.DatasBean.TypelistBean item = types.get(draggedPosition);
        types.set(draggedPosition, types.get(targetPosition));
        types.set(targetPosition, item);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, ignoring convertView, so the INVISIBLE state set
        // below never carries over to another position and needs no reset.
        convertView = inflater.inflate(R.layout.item_journey_type, null);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
        TextView itemView = (TextView) convertView.findViewById(R.id.item_tv);
        if (position == selectedPosition) { // 设置选中时的背景颜色
            itemView.setBackgroundResource(R.drawable.shape_item_frame_selected);
            itemView.setTextColor(Color.WHITE);
        }
        else {
            itemView.setBackgroundResource(R.drawable.shape_item_frame);
            itemView.setTextColor(Color.parseColor("#525252"));
        }
        itemView.setText(types.get(position).typename); // 设置值
        if (position == hiddenPosition) { // 不显示拖拽时的占位视图
            convertView.setVisibility(View.INVISIBLE);
        }
        if (editMode) { // 显示删除按钮
            ivDelete.setVisibility(View.VISIBLE);
            // Each bind captures the current position; after a delete, notifyDataSetChanged
            // rebinds cells so the captured positions match the shortened list.
            ivDelete.setOnClickListener(new DeleteClickListener(this, position));
        }
        else {
            ivDelete.setVisibility(View.GONE);
        }
        return convertView;
    }
}
