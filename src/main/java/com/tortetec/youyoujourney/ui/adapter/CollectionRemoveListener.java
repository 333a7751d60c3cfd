package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserCollectionBean;

class CollectionRemoveListener implements View.OnClickListener {
    final CollectionAdapter adapter;
    final UserCollectionBean.Collection collection;

    CollectionRemoveListener(CollectionAdapter adapter, UserCollectionBean.Collection collection) {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        // indexOf supplies the index to remove. The empty state appears as soon as the
        // last row goes, before uncollectProduct sends the request.
        int index = adapter.items.indexOf(collection);
        if (index < 0) {
            return;
        }
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        if(adapter.items.isEmpty()){
            adapter.presenter.showEmptyState();
        }
        adapter.uncollectProduct(collection);
    }
}
