/*
 * A card container that inflates its layout without a parent and adds it as its child. It exposes
 * the header, icon, title, subtitle, description, action view, extra container and footer as
 * public fields. Callers fill in or hide these fields directly; the card adds no behaviour of its
 * own.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class CustomCardView extends FrameLayout {
    public TextView titleView;
    public TextView subtitleView;
    public TextView descView;
    public FrameLayout extraContainer;
    public TextView actionView;

    public LinearLayout footerLayout;
    public ImageView iconView;
    public View headerView;

    public CustomCardView(Context context) {
        this(context, null);
    }

    public CustomCardView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCardView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context) {
        // With a null root, the layout parameters of the inflated root are discarded, and addView
        // then applies this FrameLayout's default parameters.
        View view = View.inflate(context, R.layout.view_custom_card, null);
        headerView = view.findViewById(R.id.custom_card_header);
        iconView = (ImageView) view.findViewById(R.id.left_icon);
        titleView = (TextView) view.findViewById(R.id.custom_card_title);
        subtitleView = (TextView) view.findViewById(R.id.custom_card_subtitle);
        descView = (TextView) view.findViewById(R.id.custom_card_desc);
        actionView = (TextView) view.findViewById(R.id.custom_card_action);
        // A FrameLayout slot where callers can place their own content inside the card.
        extraContainer = (FrameLayout) view.findViewById(R.id.custom_card_extra);
        footerLayout= (LinearLayout) view.findViewById(R.id.custom_card_footer_layout);
        addView(view);
    }
}
