/*
 * Caches one place row's name, address and marker views, and stores itself as the row's tag so
 * getView can reuse it with a recycled row.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

class LocationPoiAdapter$ViewHolder {
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.iv)
    ImageView iv;

    public LocationPoiAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
