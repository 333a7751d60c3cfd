/*
 * Loads one month of calendar data for a product and hands the built day items to the bound
 * CalendarItemsView. loadMonth shows a loading indicator and fetches on an IO thread.
 * MonthSubscriber then turns the response into items on the main thread and hides the indicator.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.api.TravelDataService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.CalendarBean;
import com.tortetec.youyoujourney.domain.CalendarItemBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.uitls.ServiceUtil;

import java.util.Calendar;
import java.util.Map;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarPresenter2 extends BasePresenter<CalendarItemsView> {

    private String productId;

    /**
     * Package-private so that MonthSubscriber can convert the response's day list for the
     * requested month.
     */
    List<CalendarItemBean> buildItems(List<CalendarBean.DatasBean.DaylistBean> mDays, Calendar calendar) {
        return CalendarUtils.buildCalendarItems(calendar, mDays);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void loadMonth(String month, Calendar calendar) {
        checkIsBind();
        getMvpView().showLoading(getString(R.string.y_loading));

        TravelDataService service = ServiceUtil.ServiceFactory.create(TravelDataService.class);
        Map<String, String> params = CommonParams.buildCommonParams();
        // The product id sent is whatever setProductId last stored, or null if it was never
        // called.
        Observable<CalendarBean> observable = service.fetchCalendar(params,
                "index_index_monthprod", productId, month);
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MonthSubscriber(this, calendar));
        addSubscription(subscription);
    }
}
