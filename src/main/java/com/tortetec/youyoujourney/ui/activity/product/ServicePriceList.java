/*
 * Lists the price options of a service product and turns a tapped price into an order. The product
 * arrives as the serializable extra prodinfo; its prices feed the list adapter, and this activity
 * receives the item clicks. A click sends a signed-out user to login and blocks booking one's own
 * product. Otherwise it opens the order form with the product and the price index and closes this
 * list.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.ui.activity.order.ServiceFillOrderActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.OnPriceClickListener;
import com.tortetec.youyoujourney.ui.adapter.ServicePriceListAdapter;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class ServicePriceList extends AppCompatActivity implements OnPriceClickListener {

    private JourneyDetailBean.DatasEntity.ProdinfoEntity productInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_price_list);
        PublicHeadLayout headLayout = (PublicHeadLayout) findViewById(R.id.price_list_head);
        RecyclerView price_list = (RecyclerView) findViewById(R.id.price_list);
        price_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The prodinfo extra must be present, because its prices are read on the next statement.
        productInfo = (JourneyDetailBean.DatasEntity.ProdinfoEntity) getIntent()
                .getSerializableExtra("prodinfo");
        price_list.setAdapter(new ServicePriceListAdapter().setPrices(productInfo.prices).setItemClickListener(
                this));
        headLayout.leftIcon.setOnClickListener(new ServicePriceListCloseListener(this));
    }

    @Override
    public void onClick(JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity price,
                        int index) {
        // An empty stored userid means the user is not signed in.
        String userid = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(userid)) {
            startActivity(new Intent(ServicePriceList.this, UserLoginActivity2.class));
        } else {
            // Matching the product's uid stops the owner from ordering their own product.
            if (!userid.equals(productInfo.uid)) {
                Intent mIntent = new Intent(ServicePriceList.this, ServiceFillOrderActivity.class);
                mIntent.putExtra("fill_order_data", productInfo);
                // index tells the order form which entry of prices was chosen.
                mIntent.putExtra("index", index);
                startActivity(mIntent);
                // finish removes the list, so going back from the order form skips it. The login
                // path keeps the list open.
                finish();
            } else {
                ToastUtils.showBottomShortToast(this, "本人不可预订");
            }
        }
    }
}
