/*
 * Shows a product's service price options in a vertical list and starts booking when one is
 * tapped. onCreate reads the price list, product id and uid from the launching intent and binds
 * them to ServicePriceListAdapter. The adapter calls back into onClick with the chosen entry and
 * price type. onClick then branches on the logged-in user id stored in SharedPrefs under "userid".
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.user.UserH5OrderPageActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;

public class ServicePriceListActivity extends AppCompatActivity implements ServicePriceListAdapter.ClickElementCallback {

    private String mUid;
    private String mPid;
    private ArrayList<ServicePriceBean.DatasBean.ProductInfo.PriceEntity> mData;
    public String getCurrentUserId() {
        return SharedPrefs.getStringPref(this, "userid", "");
    }

    /**
     * There are three outcomes. With no stored user id, the login screen opens. With a user id
     * different from mUid, the order page opens. With a user id equal to mUid, a toast says the
     * user cannot book this. Example: pid 12 and priceType 2 give a query of
     * pid=12&time_type=2&time_date=&uid= followed by the current id and &client=android.
     */
    @Override
    public void onClick(ServicePriceBean.DatasBean.ProductInfo.PriceEntity date, int priceType) {
        String userID = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(userID)) {
            startActivity(new Intent(this, UserLoginActivity2.class));
        } else if (!userID.equals(mUid)){
            String url = "https://m.travelapp.example/Orders/Index/productOrder?pid=" + mPid
                    + "&time_type=" + priceType
                    + "&time_date=" +
                    "&uid=" + getCurrentUserId() + "&client=android";
            Intent intent = new Intent(this, UserH5OrderPageActivity.class);
            intent.putExtra("title", "填写订单");
            intent.putExtra("msgUrl", url);
            startActivity(intent);
            // Called after the order page starts, this closes the price list, so leaving the order
            // page does not return here.
            this.onBackPressed();
        } else {
            ToastUtils.showBottomShortToast(this, "本人不可预订");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_price_list);
        PublicHeadLayout publicHeadLayout = (PublicHeadLayout) findViewById(R.id.publichead);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The extra must hold PriceEntity parcelables. A missing extra leaves mData null, and it
        // is passed to the adapter as is.
        mData = this.getIntent().getParcelableArrayListExtra("priceList");
        mPid = this.getIntent().getStringExtra("pid");
        mUid = this.getIntent().getStringExtra("uid");
        recyclerView.setAdapter(new ServicePriceListAdapter()
        .setData(mData).setCallback(this));
        publicHeadLayout.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
