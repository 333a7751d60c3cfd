/*
 * Wide product card for a user's profile. The constructor inflates the folder item layout, binds
 * its views, sizes the cover to the screen width and makes the card clickable. setProduct fills
 * the cover, name and starting price, and stores the id and type that a click forwards to the
 * product detail screen.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class UserInfoProductLayout extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.ivJourneyCover) ImageView ivJourneyCover;
    @Bind(R.id.tvJourneyName) TextView tvJourneyName;
    @Bind(R.id.tvJourneyPrice) TextView tvJourneyPrice;

    private String productId;
    private String productType;

    public UserInfoProductLayout(Context context) {
        this(context, null);
    }

    public UserInfoProductLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = LayoutInflater.from(context).inflate(R.layout.item_user_info_product_folder,
                this, false);

        ButterKnife.bind(this, v);

        addView(v);

        // Cover width is the screen width minus two m30dp margins, and height is two thirds of
        // that in integer pixels; a 1080px screen with m30dp at 90px gives 900x600. The params
        // object is changed in place before the first layout, so the new size applies when the
        // view is measured.
        int cover_width = (int) (AppUtils.getScreenWidth() - context.getResources().getDimension(R.dimen.m30dp)*2);
        ViewGroup.LayoutParams layoutParams = ivJourneyCover.getLayoutParams();
        layoutParams.width = cover_width;
        layoutParams.height = 2 * (cover_width) / 3;

        setOnClickListener(this);
    }

    public void setProduct(UserInfoDetatilBean.DatasEntity.ProdlistEntity product){

        if (product != null) {

            this.productId = product.pid;
            this.productType = product.type;

            ImageLoader2.loadAvatarNormal(
                    (ServerConfig.getBaseUrl() + "Data/attachment/user" + product.mainphoto), ivJourneyCover);
            tvJourneyName.setText(product.productname);
            // Uses actprice with a 起 suffix, so the label reads as a starting price.
            tvJourneyPrice.setText(String.valueOf("\uffe5" + CommonUtils.trimAfterDot(product.actprice) + "起"));
        }
    }

    @Override
    public void onClick(View v) {

        // Forwards the stored id and raw type string with no type or empty-id check, so both are
        // null if setProduct has not run.
        Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
        intent.putExtra("pid", productId);
        intent.putExtra("type", productType);
        AppUtils.startIntentSafely(intent);
    }
}
