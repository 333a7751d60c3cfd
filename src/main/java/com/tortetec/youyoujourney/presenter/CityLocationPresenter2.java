/*
 * Looks up the current city for a latitude/longitude pair and hands the reply to
 * CityLocationSubscriber2, which stores the result and updates the bound LocationView.
 * updateLocation is the entry point. A loading dialog is shown before the request, and the
 * subscriber closes it on both success and error. The request runs on the IO scheduler and its
 * result is delivered on the main thread.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;

import com.tortetec.youyoujourney.api.LocationService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.LocationView;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**城市定位信息的Presenter*/
public class CityLocationPresenter2 extends BasePresenter<LocationView> {

    public CityLocationPresenter2(Context context) {
    }

    /**
     * Latitude is sent as px and longitude as py, added to the common parameters. The dialog is
     * created before the request so it can be handed to the subscriber.
     */
    private void requestCurrentCity(double lat, double lng) {
        final LoadingDialog dialog = DialogUtils.showLoadingDialog(getContext());
        Map<String, String> map = CommonParams.buildCommonParams();
        map.put("action", "index_sysdict_curcity");
        map.put("px", String.valueOf(lat));
        map.put("py", String.valueOf(lng));

        // Kept with the presenter's subscriptions, so unBindView cancels it before the reply can
        // reach a detached view.
        addSubscription(ApiServiceFactory.create(LocationService.class).fetchLocation(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CityLocationSubscriber2(this,dialog)));
    }

    public void updateLocation(double lat, double lng) {
        requestCurrentCity(lat, lng);
    }

}
