/*
 * A clickable product card. The constructor inflates view_product_layout, binds the annotated
 * child views with ButterKnife, and adds the root to itself; the card is its own click listener.
 * setProduct stores the product id and type. A click opens ProductDetailActivity with them as the
 * pid and type extras, through AppUtils and from the application context.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.RecyclableImageView;

/**
 * 点击后打开产品详情,传递pid(产品ID)和type(产品类型)
 */
public class ProductLayout extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.iv_item_lc_mid_img)
    RecyclableImageView ivItemLcMidImg;
    @Bind(R.id.journey_price)
    TextView tvJourneyPrice;
    @Bind(R.id.journey_state_ll)
    LinearLayout journeyStateLl;
    @Bind(R.id.journey_state)
    TextView journeyState;
    @Bind(R.id.tv_start_tag)
    TextView tv_start_tag;
    @Bind(R.id.tv_item_lc_mid_title)
    TextView tvItemLcMidTitle;
    @Bind(R.id.fl_item_lc_mid_img)
    FrameLayout flItemLcMidImg;
    @Bind(R.id.label_view)
    LabelView mLabelView;

    private String pid;
    private String type;

    public ProductLayout(Context context) {
        this(context, null);
    }

    public ProductLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as parent but not attached, so the root's layout
        // params resolve for a FrameLayout. Binding reads from that root before the explicit
        // addView puts it on screen.
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_layout, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        setOnClickListener(this);
    }

    public void setProduct(String pid, String type) {
        this.pid = pid;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("type", type);
        AppUtils.startIntentSafely(intent);
    }
}
