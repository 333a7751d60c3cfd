/*
 * Click listener given to the album empty state; its onClick is empty, so tapping the empty view
 * takes no action.
 */
package com.tortetec.youyoujourney.presenter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final UserAlbumPresenter presenter;

    EmptyClickListener(UserAlbumPresenter userAlbumPresenter) {

        this.presenter = userAlbumPresenter;
    }

    @Override
    public void onClick(View v) {

    }
}
