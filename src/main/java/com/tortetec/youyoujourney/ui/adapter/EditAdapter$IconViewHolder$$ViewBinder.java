/*
 * Attaches the avatar row views to EditAdapter.IconViewHolder. bind looks up the required title
 * TextView and the CircleImageView by id in the inflated row, casts each one and stores it in the
 * holder field. unbind sets both fields back to null. The ButterKnife.bind call in the holder's
 * constructor runs bind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class EditAdapter$IconViewHolder$$ViewBinder<T extends EditAdapter.IconViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvItemTitle, "field 'tvItemTitle'"), R.id.tvItemTitle, "field 'tvItemTitle'");
        target.ivUserIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon'"), R.id.ivUserIcon, "field 'ivUserIcon'");
    }

    @Override
    public void unbind(T target) {
        target.tvItemTitle = null;
        target.ivUserIcon = null;
    }
}
