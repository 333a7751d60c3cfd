/*
 * Card for one service product. The constructor inflates the item layout, binds its cover, name
 * and price views, and registers the card as its own click listener. setProduct fills those views
 * and keeps the product id and type, which a later click reads to open the product detail screen.
 * A click before setProduct does nothing, because the id is still null and the click handler
 * treats that as empty.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

public class ServiceLayout extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.ivServiceCover) ImageView ivServiceCover;
    @Bind(R.id.tvServiceName) TextView tvServiceName;
    @Bind(R.id.tvServicePrice) TextView tvServicePrice;

    private String productId;
    private String productType;

    public ServiceLayout(Context context) {
        this(context, null);
    }

    public ServiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without attaching, so ButterKnife can bind against this subtree before it is
        // added; passing this as the root still lets the subtree's root keep its layout_
        // attributes.
        View v = LayoutInflater.from(context).inflate(R.layout.item_user_info_service, this, false);

        ButterKnife.bind(this, v);

        addView(v);

        setOnClickListener(this);
    }

    public void setProduct(UserInfoDetatilBean.DatasEntity.ProdlistEntity product) {

        // A null product leaves the views and the stored id and type unchanged.
        if (product != null) {

            this.productId = product.pid;

            this.productType = product.type;

            // mainphoto is appended to the server's attachment path.
            ImageLoader2.loadAvatarNormal(
                    (ServerConfig.getBaseUrl() + "Data/attachment/user" + product.mainphoto), ivServiceCover);
            tvServiceName.setText(product.productname);
            // The price is trimmed by trimAfterDot and prefixed with the fullwidth currency sign.
            tvServicePrice.setText(String.valueOf("\uffe5" + CommonUtils.trimAfterDot(product.price)));
        }
    }

    @Override
    public void onClick(View v) {
        // Only types 1 and 2 navigate, and each passes its own number as the type extra; any other
        // parsed value, or an empty id, makes the click a no-op.
        switch (CommonUtils.parseIntSafe(productType)){
            case 1:
                if (!TextUtils.isEmpty(productId)){

                    Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
                    intent.putExtra("pid", productId);
                    intent.putExtra("type", "1");
                    AppUtils.startIntentSafely(intent);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(productId)){

                    Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
                    intent.putExtra("pid", productId);
                    intent.putExtra("type", "2");
                    AppUtils.startIntentSafely(intent);
                }
                break;
        }
    }
}
