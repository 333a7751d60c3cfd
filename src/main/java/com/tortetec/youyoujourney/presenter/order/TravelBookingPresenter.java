/*
 * Prepares the booking form and turns the user's selections into an order object. start reads the
 * product's calendar, ids and flags from the intent's bundle, plus the user's name, mobile and ids
 * from shared preferences, and shows them. loadIntent reads the same keys straight from intent
 * extras for the product selection view. buildOrder combines those stored fields with the
 * selection list into an OrderInfoBean.DatasEntity with a computed total and hands it to the view.
 */
package com.tortetec.youyoujourney.presenter.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.domain.OrderInfoBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.order.OrderCommitView;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TravelBookingPresenter extends BasePresenter<OrderCommitView> {

    /**
     * Filled by readExtras or loadIntent; buildOrder reads index 2 as the adult price and index 3
     * as the child price.
     */
    private ArrayList<String> calendar;
    private String pid;
    private String sellerId;
    private String flag;
    private String state;
    private String isEnd;

    private void readExtras(Intent intent) {
        String payName = SharedPrefs.getStringPref("user_username", "");
        String payPhone = SharedPrefs.getStringPref("user_mobile", "");
        String yyId = SharedPrefs.getStringPref("user_yyid", "");
        String uid = SharedPrefs.getStringPref("userid", "");

        calendar = intent.getStringArrayListExtra("calendar");
        Bundle bundle = intent.getExtras();
        // getExtras is used without a null check, so the intent must carry a bundle; advanceday
        // reads as 0 when absent.
        OrderBean.DatasEntity orderInfo = (OrderBean.DatasEntity) bundle.getSerializable("orderbean");
        pid = bundle.getString("pid");
        sellerId = bundle.getString("sellerid");
        int advance = bundle.getInt("advanceday");
        flag = bundle.getString("flag");
        state = bundle.getString("state");
        isEnd = bundle.getString("isend");
        getMvpView().showPayInfo(payName, payPhone, yyId, uid);
        getMvpView().showCommittedOrder(calendar, orderInfo, pid, sellerId, advance, flag, state, isEnd);
    }



    public void start() {

        checkIsBind();
        readExtras(getMvpView().getIntent3());
    }

    public void loadIntent(Intent intent){
         calendar = intent.getStringArrayListExtra("calendar");
         pid = intent.getStringExtra("pid");
         sellerId = intent.getStringExtra("sellerid");
         int advance = intent.getIntExtra("advanceday", 0);
         flag = intent.getStringExtra("flag");
         state = intent.getStringExtra("state");
         isEnd = intent.getStringExtra("isend");
         getMvpView().showProductSelection(calendar, pid, sellerId, advance, flag, state, isEnd );
    }

    public void attachView(OrderCommitView orderCommitView) {
        super.bindView(orderCommitView);
    }

    public void buildOrder(ArrayList<String> selectedInfo) {
        // Returns without showing anything unless there is a selection, a non-empty pid, the
        // calendar and a sellerId, all set by an earlier readExtras or loadIntent.
        if (selectedInfo == null || TextUtils.isEmpty(pid) || calendar == null || sellerId == null) return;

        OrderInfoBean.DatasEntity orderBean = new OrderInfoBean.DatasEntity();
        orderBean.trade = new OrderInfoBean.DatasEntity.TradeEntity();
        // selectedInfo is positional: 0 startdate, 1 starttime, 2 adult count, 3 child count, 4
        // linkman, 5 linkmobile, 6 meno; the counts must parse as integers or Integer.valueOf
        // throws.
        orderBean.trade.adultnumber = Integer.valueOf(selectedInfo.get(2));
        orderBean.trade.adultprice = calendar.get(2);
        orderBean.trade.childnumber = Integer.valueOf(selectedInfo.get(3));
        orderBean.trade.childprice = calendar.get(3);
        orderBean.trade.fare = "0";
        orderBean.trade.linkman = selectedInfo.get(4);
        orderBean.trade.linkmobile = selectedInfo.get(5);
        orderBean.trade.meno = selectedInfo.get(6);
        orderBean.trade.pid = pid;
        orderBean.trade.sellerid = sellerId;
        orderBean.trade.startdate = selectedInfo.get(0);
        orderBean.trade.starttime = selectedInfo.get(1);

        BigDecimal adultPrice = new BigDecimal(calendar.get(2));
        BigDecimal adultNumber = new BigDecimal(selectedInfo.get(2));
        BigDecimal childNumber = new BigDecimal(selectedInfo.get(3));
        BigDecimal childPrice = new BigDecimal(calendar.get(3));
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        df.applyPattern("0.00");
        // The total is adults times adult price plus children times child price, formatted to two
        // decimals with a dot: 2 adults at "199.5" and 1 child at "99" give 399.0 + 99 = "498.00".
        String price = df.format(adultNumber.multiply(adultPrice).add(childNumber.multiply(childPrice)));
        orderBean.trade.totalmoney = String.valueOf(price);
        getMvpView().showOrderDetail(orderBean);

    }

    @Override
    public void bindView(OrderCommitView v) {
        attachView(v);
    }
}
