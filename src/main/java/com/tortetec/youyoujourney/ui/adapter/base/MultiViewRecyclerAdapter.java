/*
 * Extends the single-layout adapter so each row can use its own layout. getItemViewType asks the
 * MultiViewSupport for a type from the position and item, and createRecyclerViewHolder asks it to
 * turn that type into a layout id before inflating and wiring click listeners. A support object is
 * required, and both constructors reject null with a NullPointerException.
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;

/**
 * 建立一个超类，为多试图提供支持
 * @param <T>
 */
public abstract class MultiViewRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private MultiViewSupport<T> multiViewSupport;

    public MultiViewRecyclerAdapter(Context context, MultiViewSupport multiViewSupports) {
        // -1 fills the base layoutId, which createRecyclerViewHolder here does not inflate because
        // the layout comes from the support.
        super(context, -1);
        this.multiViewSupport = multiViewSupports;
        checkSupport();
    }

    /**
     * 构造函数
     * @param context
     * @param data
     * @param multiViewSupport 新的多试图支持对象
     */
    public MultiViewRecyclerAdapter(Context context, List<T> data, MultiViewSupport<T> multiViewSupport) {
        super(context, -1, data);
        this.multiViewSupport = multiViewSupport;
        checkSupport();
    }

    /**
     *  检查辅助接口对象，判处空检查
     */
    private void checkSupport() {
        if (CommonUtils.isNull(multiViewSupport)) {
            throw new NullPointerException("the multiViewSupport must be not null!!");
        }
    }

    /**
     * 创建视图Holder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder;
        // 如果多视图ID不存在，则按照默认的方式创建视图Holder
        if (CommonUtils.isNull(multiViewSupport)) {
            holder = super.createRecyclerViewHolder(parent, viewType);
        } else {
            // 多视图ID存在，先获取多视图ID，在区分创建视图Holder
            int viewTypeId = multiViewSupport.getLayoutId(viewType);
            holder = RecyclerViewHolder.create(context, null, parent, viewTypeId, -1);
            bindClickListeners(parent, holder, viewType);
        }
        return holder;
    }

    /**
     * 按照多试图的支持情况获取item类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // getItem returns null for a position outside items, so the support must accept a null
        // item.
        return CommonUtils.isNotNull(multiViewSupport) ? multiViewSupport.getItemViewType(position, getItem(position)) : super
                .getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }
}
