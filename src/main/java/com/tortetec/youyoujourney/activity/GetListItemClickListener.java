/*
 * Passes a row click to the GetListDataActivity's onItemClick with only the position and id,
 * dropping the parent and clicked view.
 */
package com.tortetec.youyoujourney.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * GetListDataActivity 的条目点击，交给页面的 onItemClick
 */
class GetListItemClickListener implements AdapterView.OnItemClickListener {

    final GetListDataActivity<?> activity;

    GetListItemClickListener(GetListDataActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(position, id);
    }
}
