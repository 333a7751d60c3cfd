/*
 * A selectable row that inflates its layout without a parent, adds it as its child, and exposes an
 * icon, title, subtitle, check image and CircleImageView avatar for callers to set. It keeps no
 * selection state; callers show or hide the check image themselves.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class CustomCheckItemView extends FrameLayout {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView checkView;

    public CircleImageView avatarView;

    public CustomCheckItemView(Context context) {
        this(context, null);
    }

    public CustomCheckItemView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCheckItemView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflated without a root and then added, so the layout's own root parameters give way to
        // this FrameLayout's defaults. findViewById searches only this inflated tree.
        View view = View.inflate(context, R.layout.view_custom_check_item, null);
        iconView = (ImageView) view.findViewById(R.id.left_icon);
        titleView = (TextView) view.findViewById(R.id.item_title);
        subtitleView = (TextView) view.findViewById(R.id.item_subtitle);
        checkView = (ImageView) view.findViewById(R.id.item_check);
        avatarView = (CircleImageView) view.findViewById(R.id.item_avatar);
        addView(view);
    }
}
