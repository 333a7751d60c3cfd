/*
 * Takes the vacation publish result from an Rx stream through call, which delegates to
 * onVacationResult; on success the journey adapter marks the returned travel as published.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.VacationBean;

import rx.functions.Action1;

/**处理休闲行程请求的结果*/
class VacationCallback implements Action1< VacationBean> {
    final UserJourneyActivity2 activity;

    VacationCallback(UserJourneyActivity2 activity) {
        this.activity = activity;
    }

    public void onVacationResult(VacationBean bean) {
        // A null bean, a failed result or a missing adapter all take the error path and show a
        // toast; checkSupport then runs only if the adapter exists.
        if (activity.journeyAdapter != null&&bean != null&&bean.success){
            activity.journeyAdapter.markTravelPublished(bean.travelId);
        }else {
            activity.showToast(activity.getString(R.string.vacation_publish_error));
            if (activity.journeyAdapter != null) {
                activity.journeyAdapter.checkSupport();
            }
        }
    }

    @Override
    public void call(VacationBean vacationBean) {
        onVacationResult(vacationBean);
    }
}
