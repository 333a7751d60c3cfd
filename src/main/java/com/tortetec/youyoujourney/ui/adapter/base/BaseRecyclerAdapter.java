/*
 * Generic single-layout RecyclerView adapter. onCreateViewHolder inflates layoutId into a
 * RecyclerViewHolder and wires item click and long-click listeners that report to itemListener,
 * while onBindViewHolder records the position and forwards the item to onBindItem, which
 * subclasses or bindItem fill in. The items list is the only source for getItemCount and getItem,
 * and each mutator edits it and then sends the matching notify call so the view stays in step.
 * Subclasses change the layout per view type by overriding createRecyclerViewHolder.
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本的回收的适配器
 *
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    //列表项
    public List<T> items = new ArrayList<>();
    //上下文对象
    public Context context;
    //用于绑定视图
    protected LayoutInflater inflater;
    //项视图id
    protected int layoutId;
    //项的事件监听
    ItemEventListener<T> itemListener;

    protected StringBuffer buffer = new StringBuffer();

    /**
     * 构造函数
     *
     * @param context
     * @param layoutId
     */
    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
    }

    /**
     * 列表所在的 RecyclerView 不需保存，与 (context, layoutId) 相同
     */
    public BaseRecyclerAdapter(Context context, int layoutId, RecyclerView recyclerView) {
        this(context, layoutId);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param layoutId
     * @param data
     */
    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
        // The caller's list object is used directly rather than copied, and it must not be null
        // because the other methods use items without a null check.
        this.items = data;
    }

    /**
     * 获取索引位值，未找到时返回0
     *
     * @param model
     * @return
     */
    private int indexOf(T model) {
        // Compares by identity, not equals, and returns 0 both for a match at index 0 and for no
        // match, so callers must recheck the element at the returned index.
        int position = 0;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            if (items.get(i) == model) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * 创建视图Holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public RecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = RecyclerViewHolder.create(context, null, parent, this.layoutId, -1);
        // The view type, not the layout id, goes to the listeners so click callbacks can tell the
        // row kinds apart.
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    /**
     * 绑定项目的点击事件
     *
     * @param parent
     * @param holder
     * @param viewType
     */
    protected void bindClickListeners(ViewGroup parent, RecyclerViewHolder holder, int viewType){
        // Subclasses can return false from isClickable to leave a view type without item click
        // handling.
        if (isClickable(viewType)) {
            holder.getItemView().setOnClickListener(new ItemClickListener(BaseRecyclerAdapter.this, holder, parent, viewType));
            holder.getItemView().setOnLongClickListener(new ItemLongClickListener(BaseRecyclerAdapter.this, holder, parent, viewType));
        }
    }

    /**
     * 绑定Holder视图
     * @param holder 视图Holder
     * @param position 更新所在位置
     */
    public void bindViewHolder(RecyclerViewHolder holder, int position) {
        holder.setPosition(position);
        onBindItem(holder, getItem(position), position);
    }

    /**
     * 绑定项数据
     *
     * @param holder   视图Holder
     * @param model    数据对象
     * @param position 位置
     */
    protected void onBindItem(RecyclerViewHolder holder, T model, int position) {
        bindItem(holder, model, position);
    }

    /**
     * 子类绑定数据项（与 onBindItem 二选一覆盖）
     */
    protected void bindItem(RecyclerViewHolder holder, T model, int position) {
    }


    public void setData(List<T> newData) {
        // Null or empty input is ignored rather than clearing the list, so the old rows stay
        // visible.
        if (CommonUtils.isCollectionNotEmpty(newData)) {
            items.clear();
            items.addAll(newData);
            notifyDataSetChanged();
        }
    }


    public void removeItem(T item) {
        if (CommonUtils.isNotNull(item)) {
            // List.remove(Object) matches with equals and removes only the first match, and the
            // full refresh redraws every row.
            this.items.remove(item);
            this.notifyDataSetChanged();
        }
    }

    public void addData(List<T> newData) {
        if (CommonUtils.isCollectionNotEmpty(newData)) {
            items.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * 绑定点击事件是否有效
     *
     * @param viewType 视图Id
     * @return
     */
    protected boolean isClickable(int viewType) {
        return true;
    }

    /**
     * 获取指定项数据
     * @param position
     * @return
     */
    public T getItem(int position) {
        // Returns null instead of throwing when CommonUtils.isValidIndex rejects the position.
        return CommonUtils.isValidIndex(items, position) ? items.get(position) : null;
    }

    /**
     * 删除指定列表项
     * @param position
     */
    public void delete(int position) {
        if (CommonUtils.isValidIndex(items, position)) {
            items.remove(position);
            // notifyItemRemoved rather than a full refresh lets RecyclerView animate just this
            // row.
            notifyItemRemoved(position);
        }
    }

    /**
     * 删除指定项
     * @param m
     */
    public void delete(T m) {
        if (CommonUtils.isNotNull(m)) {
            int index = indexOf(m);
            // The identity check matters because indexOf returns 0 for a missing item: deleting an
            // object not in [a, b] finds index 0, sees a != m and removes nothing.
            if (CommonUtils.isValidIndex(items, index) && items.get(index) == m) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * 获取有效项的数目项
     * @return
     */
    @Override
    public int getItemCount() {
        return getDataSize();
    }

    /**
     * 清空数据集
     */
    public void clearData() {
        items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 项是否为空
     * @return
     */
    public boolean isDataEmpty() {
        return items.isEmpty();
    }

    /**
     * 获取多项数据大小
     * @return int
     */
    public int getDataSize() {
        return items.size();
    }

    /**
     * 绑定holder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    /**
     * 创建holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }
}
