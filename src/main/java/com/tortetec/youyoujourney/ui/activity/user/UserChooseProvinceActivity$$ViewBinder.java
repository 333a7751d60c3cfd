/*
 * Copies the views of an inflated UserChooseProvinceActivity layout into the activity's five
 * fields and nulls them on unbind. Two field names differ from their ids: sideBar comes from
 * R.id.sidebar and tv_dialog from R.id.dialog. The description strings use the field names.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserChooseProvinceActivity$$ViewBinder<T extends UserChooseProvinceActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each findRequiredView fails with the quoted field description if its id is missing, and
        // castView casts the view to the field type.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.parent_frame_layout = finder.castView((View) finder.findRequiredView(source, R.id.parent_frame_layout, "field 'parent_frame_layout'"), R.id.parent_frame_layout, "field 'parent_frame_layout'");
        target.listview_des = finder.castView((View) finder.findRequiredView(source, R.id.listview_des, "field 'listview_des'"), R.id.listview_des, "field 'listview_des'");
        target.sideBar = finder.castView((View) finder.findRequiredView(source, R.id.sidebar, "field 'sideBar'"), R.id.sidebar, "field 'sideBar'");
        target.tv_dialog = finder.castView((View) finder.findRequiredView(source, R.id.dialog, "field 'tv_dialog'"), R.id.dialog, "field 'tv_dialog'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, sideBar and adapter callbacks that touch these fields must not run.
        target.title = null;
        target.parent_frame_layout = null;
        target.listview_des = null;
        target.sideBar = null;
        target.tv_dialog = null;
    }
}
