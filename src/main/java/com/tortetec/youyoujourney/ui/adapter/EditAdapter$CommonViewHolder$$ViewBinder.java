/*
 * Attaches the text row views to EditAdapter.CommonViewHolder. bind looks up the required title
 * and content TextViews by id in the inflated row, casts each one and stores it in the holder.
 * unbind sets both fields back to null. The ButterKnife.bind call in the holder's constructor runs
 * bind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class EditAdapter$CommonViewHolder$$ViewBinder<T extends EditAdapter.CommonViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvItemTitle, "field 'tvItemTitle'"), R.id.tvItemTitle, "field 'tvItemTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvItemTitle = null;
        target.tvContent = null;
    }
}
