/*
 * Fetches a user's follow relation and profile through Rx network calls and pushes the results to
 * IUserDetailView. Each method creates its service from ServiceFactory, runs the request on the io
 * scheduler and delivers results on the Android main thread. loadData zips the follow check with
 * the detailed profile, so the view receives both together and a failure in either reaches
 * requestError. checkFollowState and getUserInfo each send a single standalone request. Only
 * loadData registers its Subscription through addSubscription.
 */
package com.tortetec.youyoujourney.h5.webpage.userdetail;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.h5.webpage.IUserFollowService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.user.UserInfoApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class UserDetailPresenter extends BasePresenter<IUserDetailView> {
	public void checkFollowState(final String fromUserId,final String toUserId) {
		IUserFollowService service = ServiceFactory.create(IUserFollowService.class);
		// The follow state is true only when message equals 已关注 exactly. A null response or any
		// other message gives false.
		service.checkIsFollow(CommonParams.buildCommonParams(), "user_user_checkFollow", fromUserId, toUserId)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.subscribe(new Subscriber<FollowStateBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable throwable) {

					}

					@Override
					public void onNext(FollowStateBean followStateBean) {
						if (followStateBean == null) {
							getMvpView().setFollowState(false);
						} else if ("已关注".equals(followStateBean.message)) {
							getMvpView().setFollowState(true);
						} else {
							getMvpView().setFollowState(false);
						}
					}
				});
	}


	public void getUserInfo(final String userId) {
		IUserFollowService service = ServiceFactory.create(IUserFollowService.class);
		// Only the mobile field of the result reaches the view. The chained null checks skip the
		// call if any level of the response is missing.
		service.getUserInfo(CommonParams.buildCommonParams(), "user_user_view", userId)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.subscribe(new Subscriber<UserInfoBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable throwable) {

					}

					@Override
					public void onNext(UserInfoBean userInfoBean) {
						if (userInfoBean != null && userInfoBean.datas != null && userInfoBean.datas.userinfo != null) {
							String mobile = userInfoBean.datas.userinfo.mobile;
							getMvpView().setMobileNumber(mobile);
						}
					}
				});
	}

	public void loadData(String fromUserId, String toUserId) {
		IUserFollowService followService = ServiceFactory.create(IUserFollowService.class);
		Observable<FollowStateBean> followStateBeanObservable
				= followService.checkIsFollow(CommonParams.buildCommonParams(), "user_user_checkFollow", fromUserId, toUserId)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io());
		Observable<UserInfoDetatilBean> userOservable
				= ServiceFactory.create(com.tortetec.youyoujourney.net.user.UserInfoApi.class)
				.getUserInfoDetail(CommonParams.buildCommonParams(), "user_user_ucindex", fromUserId, toUserId)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io());
		// zip emits once per pair, so onNext runs only after both requests have returned. If
		// either request fails, onError runs and requestError is called instead.
		Subscription subscription = Observable.zip(followStateBeanObservable, userOservable, new Func2<FollowStateBean, UserInfoDetatilBean, DataContainer>() {
			@Override
			public DataContainer call(FollowStateBean followStateBean, UserInfoDetatilBean userInfoBean) {
				DataContainer result = new DataContainer();
				result.followStateBean = followStateBean;
				result.userInfoBean = userInfoBean;
				return result;
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<DataContainer>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						getMvpView().requestError(e);
					}

					@Override
					public void onNext(DataContainer dataContainer) {
						FollowStateBean followStateBean = dataContainer.followStateBean;
						// The profile is applied only inside the non-null branch, so a null follow
						// response leaves the view's user info untouched.
						if (followStateBean == null) {
							getMvpView().setFollowState(false);
						} else {
							if ("已关注".equals(followStateBean.message)) {
								getMvpView().setFollowState(true);
							} else {
								getMvpView().setFollowState(false);
							}
							UserInfoDetatilBean userInfoBean = dataContainer.userInfoBean;
							if (userInfoBean != null && userInfoBean.datas != null && userInfoBean.datas.userinfo != null) {
								getMvpView().setUserInfo(userInfoBean.datas.userinfo);
							}
						}
					}
				});
		// Registered with the base presenter, unlike the two single-request methods above.
		addSubscription(subscription);
	}

	/**
	 * Pairs the two zipped results so they arrive in a single onNext call.
	 */
	public static class DataContainer {
		public FollowStateBean followStateBean;
		public UserInfoDetatilBean userInfoBean;
	}
}
