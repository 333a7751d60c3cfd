package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 不滚动的竖直列表：把 BaseAdapter 的每一项都建好放进 LinearLayout，可嵌在其它列表条目里。
 * 适配器数据变化时整体重建；设了 listener 时每行点击回调行号。
 */
public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    OnItemClickListener listener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindLinearLayout();
        }

        @Override
        public void onInvalidated() {
            bindLinearLayout();
        }
    };

    public LinearLayoutForListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindLinearLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        bindLinearLayout();
    }

    void bindLinearLayout() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, this);
            if (listener != null) {
                view.setOnClickListener(new LinearListItemClickListener(this, i));
            }
            addView(view);
        }
    }
}
