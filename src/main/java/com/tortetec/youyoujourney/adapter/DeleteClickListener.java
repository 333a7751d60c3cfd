/*
 * Handles a tap on one grid cell's delete icon: it reports the type name to the adapter's removal
 * listener, removes that entry from the adapter's list and redraws. With no listener set, nothing
 * happens.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final DragGridAdapter adapter;
    final int position;

    DeleteClickListener(DragGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.removeListener != null) {
            adapter.removeListener.onTypeRemoved(adapter.types.get(position).typename);
            adapter.types.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
