/*
 * Search result adapter whose rows are either results or single placeholder rows for loading,
 * error and empty states created by subclasses. Each row's view type comes from a
 * MultiViewSupport, by default an AdapterTypeDelegate that asks getItemType, and
 * createRecyclerViewHolder inflates the layout the support maps that type to. showLoading and
 * showError replace all rows with one placeholder, while setData and appendData replace or extend
 * the rows with results. The keyword feeds the HTML hint strings, escaped with
 * TextUtils.htmlEncode; a null keyword shows as "null".
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果适配器
 *
 */
public abstract class SearchResultAdapter<T> extends BaseRecyclerAdapter<T> {
    //多视图的支持辅助对象
    private MultiViewSupport<T> multiViewSupport;
    protected StringBuffer textBuffer = new StringBuffer();
    // 搜索关键词
    protected String keyword;
    public boolean loading = true;

    /**
     * 构造函数
     * @param context
     */
    public SearchResultAdapter(Context context) {
        super(context, -1);
        // The default AdapterTypeDelegate keeps this adapter and calls back into getViewType and
        // getDefaultLayoutId when rows are typed and created.
        multiViewSupport = createDefaultSupport();
        //检查对象
        checkSupport();
    }

    /**
     * 构造函数
     * @param context
     * @param multiViewSupport
     */
    public SearchResultAdapter(Context context, MultiViewSupport<T> multiViewSupport) {
        super(context, -1, new ArrayList());
        this.multiViewSupport = multiViewSupport;
        //检查对象
        checkSupport();
    }

    /**
     * 创建默认对象
     * @return
     */
    private MultiViewSupport<T> createDefaultSupport() {
        return new AdapterTypeDelegate(this);
    }

    /**
     * 检查对象是否为空
     */
    private void checkSupport() {
        if (CommonUtils.isNull(multiViewSupport)) {
            throw new NullPointerException("the multiViewSupport must be not null!!");
        }
    }
    /**
     * 获取多视图ID项
     * @param item
     * @return
     */
    protected int getViewType(Object item) {
        // Unchecked cast: placeholder rows from createEmptyItem, createErrorItem and
        // createLoadingItem arrive here as well, so getItemType must handle them.
        return getItemType((T) item);
    }

    /**
     * 子类按数据项给出视图类型
     */
    protected int getItemType(T item) {
        // 0 falls to the else branch of AdapterTypeDelegate.getLayoutId, giving
        // getDefaultLayoutId's layout for every row unless a subclass overrides this.
        return 0;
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
     * 设置关键词
     * @param keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置数据
     * @param newData
     * @param isNew
     */
    public void setData(List<T> newData, boolean isNew) {
        // Null or empty data clears the list only when isNew is set, and no empty placeholder item
        // is added.
        this.loading = true;
        if (CommonUtils.isCollectionEmpty(newData)) {
            if (isNew) {
                items.clear();
                notifyDataSetChanged();
            }
        } else {
            // 重新加载则替换原数据，否则追加到原数据
            if (isNew) {
                // A placeholder row from showLoading or showError is dropped here because the
                // whole list is replaced.
                items.clear();
                items.addAll(newData);
                notifyDataSetChanged();
            } else {
                // Appending notifies only the new range: 20 rows plus 10 new gives
                // notifyItemRangeInserted(20, 10).
                int positionStart = items.size();
                items.addAll(newData);
                notifyItemRangeInserted(positionStart, newData.size());
            }
        }
    }

    /**
     * 创建空视图项
     * @return
     */
    protected abstract Object createEmptyItem();

    /**
     * 创建空出错项
     * @return
     */
    protected abstract Object createErrorItem();

    /**
     * 创建加载视图项
     * @return
     */
    protected abstract Object createLoadingItem();
    /**
     * 追加数据
     * @param newData
     * @param isMax
     */
    public void appendData(List<T> newData, boolean isMax) {
        loading = false;
        // With isMax the list is replaced, and an empty or null page leaves exactly one
        // empty-state row from createEmptyItem.
        if (isMax) {
            if (newData == null || newData.isEmpty()) {
                items.clear();
                items.add((T) createEmptyItem());
            } else {
                items.clear();
                items.addAll(newData);
            }
            notifyDataSetChanged();
        } else {
            // Without isMax, an empty page changes nothing, so a loading or error placeholder
            // already in the list stays.
            if (newData != null && !newData.isEmpty()) {
                int positionStart = items.size();
                items.addAll(newData);
                notifyItemRangeInserted(positionStart, newData.size());
            }
        }
    }

    /**
     * 获取默认的视图id号
     * @return
     */
    protected int getDefaultLayoutId() {
        return R.layout.item_search_result_type1;
    }

    /**
     * 按照多试图的支持情况获取item类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // getItem gives null for a position outside items, and that null reaches getItemType
        // through the default delegate.
        return CommonUtils.isNotNull(multiViewSupport) ? multiViewSupport.getItemViewType(position, getItem(position)) : super
                .getItemViewType(position);
    }

    /**
     * 搜索无结果提示
     * @return
     */
    protected String getEmptyHint() {
        //提示搜索无结果
        return "没有找到相关 <font color='red'>" + TextUtils.htmlEncode(String.valueOf(keyword)) + "</font> 的信息哦";
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        items.clear();
        // Replaces all rows with one loading placeholder; setData with isNew or appendData with
        // isMax clears it, while appending keeps it in front of the new rows.
        items.add((T) createLoadingItem());
        notifyDataSetChanged();
    }

    /**
     * 显示加载出错
     */
    public void showError() {
        items.clear();
        items.add((T) createErrorItem());
        notifyDataSetChanged();
    }


    /**
     * 搜索中提示
     * @return
     */
    protected String getLoadingHint() {
        //提示正在搜索
        return "正在搜索 <font color='red'>" + TextUtils.htmlEncode(String.valueOf(keyword)) + "</font> ...";
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }
}
