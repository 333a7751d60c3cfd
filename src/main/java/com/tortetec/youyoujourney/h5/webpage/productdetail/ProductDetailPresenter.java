/*
 * Fetches product detail data for an IProductView: the collect state, the publisher's contact
 * details and, depending on product type, either journey or service prices. Each public method
 * builds a service through ApiServiceFactory with the common request params and a method string.
 * It runs the call on the io scheduler and delivers results to the attached view on the Android
 * main thread. Each price loader zips a price request with a collect-state request into a
 * DataContainer, so a single onNext updates both the prices and the collect toggle.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import android.text.TextUtils;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.api.detail.OrderService;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.h5.webpage.IUserFollowService;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserInfoBean;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ProductDetailPresenter extends BasePresenter<IProductView> {


    /**
     * Asks the server whether this product is collected and pushes the result to the view. A null
     * bean or an empty state leaves the view untouched.
     */
    public void checkCollect(String pid, String uid) {
        ApiServiceFactory.create(OrderService.class)
                .fetchCollectState(CommonParams.buildCommonParams(), "user_product_checkCollect", uid, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectStateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CollectStateBean collectStateBean) {
                        if (collectStateBean != null && !TextUtils.isEmpty(collectStateBean.datas.state)) {
                            // Example: a state of "1" sets the view's collect state to true, while
                            // "0" sets it to false.
                            getMvpView().setCollectState(CommonUtils.parseIntSafe(collectStateBean.datas.state) == 1);
                        }
                    }
                });
    }

    /**
     * Loads the user record via the user_user_view method and passes its mobile and username to
     * the view.
     */
    public void getUserInfo(String userID){
        ApiServiceFactory.create(IUserFollowService.class).getUserInfo(CommonParams.buildCommonParams(),
                "user_user_view", userID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // All three levels are null-checked, so a partial response never reaches
                        // the view.
                        if (userInfoBean != null && userInfoBean.datas != null && userInfoBean.datas.userinfo != null) {
                           String phone = userInfoBean.datas.userinfo.mobile;
                            String userName = userInfoBean.datas.userinfo.username;
                            getMvpView().setUserInfo(phone, userName);
                        }
                    }
                });
    }

    /**
     *
     * @param productType 产品类型，为 1 时加载行程价格，否则加载服务价格
     */
    public void loadPrice(String productType, String pid, String userID){

        // A null or empty productType loads nothing. Otherwise a value that parses to 1 takes the
        // journey path, and any other parsed value, such as "2", falls to the service path.
        if (!TextUtils.isEmpty(productType)) {
            switch (CommonUtils.parseIntSafe(productType)) {
                case 1:
                    loadJourneyPrice(pid, userID);
                    break;
                default:
                    loadServicePrice(pid, userID);
            }
        }
    }

    /**
     * Requests the day-price order data and the collect state in parallel on io threads, then zips
     * them so the view gets both after each request has emitted.
     */
    private void loadJourneyPrice(String pid, String userID){
        Observable<OrderBean> orderBeanObservable =
                ApiServiceFactory.create(OrderService.class)
                        .fetchOrder(CommonParams.buildCommonParams(), "user_product_proddayprice", pid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        Observable<CollectStateBean> collectStateObservable =
                ApiServiceFactory.create(OrderService.class)
                        .fetchCollectState(CommonParams.buildCommonParams(),
                                "user_product_checkCollect", pid, userID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        // zip waits for one item from each source and pairs them. If either source errors, no pair
        // is built and onError forwards the throwable to requestError. The combined subscription
        // goes through the base presenter's addSubscription, unlike the subscriptions made in
        // checkCollect and getUserInfo.
        addSubscription(Observable.zip(orderBeanObservable, collectStateObservable, new Func2<OrderBean, CollectStateBean, DataContainer>() {
            @Override
            public DataContainer call(OrderBean orderBean, CollectStateBean collectStateBean) {
                DataContainer container = new DataContainer();
                container.orderBean = orderBean;
                container.collectStateBean = collectStateBean;
                return container;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataContainer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().requestError(e);
                    }

                    @Override
                    public void onNext(DataContainer container) {
                        // Each part is checked and delivered separately, so a null order bean
                        // still lets the collect state through, and the reverse.
                        if (container.orderBean != null) {
                            getMvpView().setOrderBeanData(container.orderBean);
                        }
                        if (container.collectStateBean != null && !TextUtils.isEmpty(container.collectStateBean.datas.state)) {
                            getMvpView().setCollectState(CommonUtils.parseIntSafe(container.collectStateBean.datas.state) == 1);
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as loadJourneyPrice, except that the price side is the service date
     * list from user_product_datelist, delivered through setServicePriceData.
     */
    private void loadServicePrice(String pid, String userID){
        Observable<ServicePriceBean> observable1 =
                ApiServiceFactory.create(OrderService.class)
                        .fetchServicePrice(CommonParams.buildCommonParams(), "user_product_datelist", pid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
        Observable<CollectStateBean> observable2 =
                ApiServiceFactory.create(OrderService.class)
                        .fetchCollectState(CommonParams.buildCommonParams(),
                                "user_product_checkCollect", pid, userID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        addSubscription(Observable.zip(observable1, observable2, new Func2<ServicePriceBean, CollectStateBean, DataContainer>() {
            @Override
            public DataContainer call(ServicePriceBean servicePriceBean, CollectStateBean collectStateBean) {
                DataContainer container = new DataContainer();
                container.servicePriceBean = servicePriceBean;
                container.collectStateBean = collectStateBean;
                return container;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataContainer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().requestError(e);
                    }

                    @Override
                    public void onNext(DataContainer container) {
                        // The whole bean is handed over, and the view reads its product info and
                        // date list itself.
                        if (container.servicePriceBean != null) {
                            getMvpView().setServicePriceData(container.servicePriceBean);
                        }
                        if (container.collectStateBean != null && !TextUtils.isEmpty(container.collectStateBean.datas.state)) {
                            getMvpView().setCollectState(CommonUtils.parseIntSafe(container.collectStateBean.datas.state) == 1);
                        }
                    }
                }));
    }

    /**
     * Holds one zipped result. Only the fields for the active path are set: a journey load leaves
     * servicePriceBean null, and a service load leaves orderBean null.
     */
    public static class DataContainer{
        public OrderBean orderBean;
        public ServicePriceBean servicePriceBean;
        public CollectStateBean collectStateBean;
    }

}
