package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity$$ViewBinder;

/**
 * Adds the two onCall click bindings (the header's right text, and the title bar's back) on top of the views bound by
 * the base binder.
 */
public class UserAlbumActivity2$$ViewBinder<T extends UserAlbumActivity2> extends BaseRefreshDataActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view = (View) finder.findRequiredView(source, R.id.actionText, "method 'onCall'");
        view.setOnClickListener(new UserAlbumCallListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.bt_call, "method 'onCall'");
        view.setOnClickListener(new AlbumCallClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only delegates to the base binder. The onCall listeners stay attached to their views.
        super.unbind(target);
    }
}
