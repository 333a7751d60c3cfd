/*
 * Turns the order data carried in an Intent into Day entries and the list of months they cover,
 * then passes both to the bound DaysView. Each price entry's date in seconds is split into year,
 * month and day, and its month is recorded once, in first-seen order. The entry's state and order
 * flag choose the Day's status text and its final constructor flag.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Intent;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderCalendarPresenter extends BasePresenter<DaysView>{

    public void loadOrderData(Intent intent) {
        checkIsBind();
        // getExtras returns null when the intent has no extras, and the "orderdatas" entry is then
        // dereferenced, so both must be present.
        Bundle bundle = intent.getExtras();
        OrderBean.DatasEntity orderdatas = (OrderBean.DatasEntity) bundle.getSerializable("orderdatas");
        String pid = bundle.getString("pid");
        String flag = bundle.getString("flag");
        String state = bundle.getString("state");
        String isend = bundle.getString("isend");
        String sellerid = bundle.getString("sellerid");
        int advanceday = bundle.getInt("advanceday");
        ArrayList<Day> days = new ArrayList<>();
        HashMap<String, String> times = new HashMap<>();
        List<OrderBean.DatasEntity.PricelistEntity> pricelist = orderdatas.pricelist;
        List<String> prodTs = new ArrayList<>();
        List<String> monthValues = new ArrayList<>();
        for (int i = 0; i < pricelist.size(); i++) {
            OrderBean.DatasEntity.PricelistEntity bean = pricelist.get(i);
            int[] ymd = CommonUtils.parseYmdFromSeconds(bean.pdate);
            // Unpadded key such as "2017-5". Months are recorded before the state check, so a
            // month with only state 0 entries is still listed, with no days.
            String month = ymd[0] + "-" + ymd[1];
            if (!monthValues.contains(month)) {
                monthValues.add(month);
            }
            // Integer.valueOf throws on a non-numeric state.
            if (Integer.valueOf(bean.state) != 0) { // state 0 entries are skipped
                // State 2 gets the today_packaged status text and false as the final argument.
                if (Integer.valueOf(bean.state) == 2) {
                    days.add(new Day(String.valueOf(ymd[2]), CommonUtils.trimAfterDot(bean.adultprice),
                                    AppUtils.getStringRes(R.string.today_packaged), String.valueOf(ymd[1]),
                                    String.valueOf(ymd[0]), bean.times, bean.adultprice, bean.childprice, bean.state, false));
                } else if (Integer.valueOf(bean.state) == 3) { // quota full
                    days.add(new Day(String.valueOf(ymd[2]), CommonUtils.trimAfterDot(bean.adultprice),
                            "已满额",
                            String.valueOf(ymd[1]),
                            String.valueOf(ymd[0]),
                            bean.times,
                            bean.adultprice, bean.childprice,
                            bean.state,
                            false));
                } else if (bean.isOrder) {
                    // isOrder entries show the remaining count with false as the final argument,
                    // and only here is the price passed without trimAfterDot.
                    days.add(new Day(String.valueOf(ymd[2]), bean.adultprice, "剩余:" + bean.surplus,
                            String.valueOf(ymd[1]),
                            String.valueOf(ymd[0]), bean.times, bean.adultprice, bean.childprice, bean.state, false));
                } else {
                    // Any other state with isOrder false is the only case that passes true as the
                    // final argument.
                    days.add(new Day(String.valueOf(ymd[2]), CommonUtils.trimAfterDot(bean.adultprice),
                            "剩余:" + bean.surplus,
                            String.valueOf(ymd[1]),
                            String.valueOf(ymd[0]),
                            bean.times,
                            bean.adultprice, bean.childprice,
                            bean.state,
                            true));
                }
            }
        }

        /* set data */
        getMvpView().showDays(days, monthValues);
    }
}
