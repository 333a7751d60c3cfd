/*
 * Click handler for the area error view that reruns loadAreas with the page flag and area code
 * stored by the previous call.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

class AreaRetryListener implements View.OnClickListener
{
    final AreaPresenter owner;

    AreaRetryListener(AreaPresenter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.loadAreas(this.owner.isFirstPage, this.owner.areaCode);
    }
}
