/*
 * Presenter for a paged travel list on top of BaseListPresenter. loadFirstPage and loadPage both
 * funnel into loadData, which reads the page from the bundle. Depending on the mine flag, it runs
 * either the user_travel_search request or the user_travel_mylist request for the bundle's uid and
 * tguid. TravelSearchSubscriber and TravelMyListSubscriber store each page in travelList and push
 * it to the EditableView. keyword, cameraMode and mine are read when a request or empty state is
 * built, so they must be set beforehand.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.travel.TravelListApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.EditableView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Loads a user's travel list, or the travel search results. */
public class TravelListPresenter extends BaseListPresenter {
  private final Context context;
  private String keyword;
  private boolean cameraMode;
  private boolean mine;
  private Subscription subscription;
  /**
   * Holds only the page last received, written by the two list subscribers just before they hand
   * it to the view.
   */
  List<TraverListInfoBean.DatasEntity.TravlelistEntity> travelList;


  public TravelListPresenter(Context context) {
    this.context = context;

  }

  /**
   * Set keywords
   *
   * @param keyword
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void setCameraMode(boolean cameraMode) {
    this.cameraMode = cameraMode;
  }

  /**
   * The first load passes reset and refresh as false, so the list subscriber delivers it through
   * the view's loadMore rather than refresh.
   */
  @Override protected void loadFirstPage(Bundle bundle) {

    loadData(false, bundle, false);
  }

  /**
   * Narrows the view to EditableView; any other ListDataView fails here with a ClassCastException.
   */
  @Override public void setView(ListDataView view) {
    setView((EditableView<TraverListInfoBean.DatasEntity.TravlelistEntity>) view);
  }
  public void setView(EditableView<TraverListInfoBean.DatasEntity.TravlelistEntity> view) {
    super.setView(view );
  }

  @Override public void loadPage(boolean resetData, Bundle bundle) {

    // Page loads always pass refresh true, so the subscriber calls refresh on the view, forwarding
    // resetData as its reset flag.
    loadData(resetData, bundle,true);
  }

  @Override protected void loadData(boolean reset, Bundle bundle, boolean refresh) {

    // Bundle.getInt returns 0 when the page key is absent.
    int page = bundle.getInt("page");

    if (mine) {
      // The search branch takes its pid-or-label choice from the boolean returned by the view's
      // showLoadMore.
      searchTravels(reset, page, refresh, ((EditableView) getMvpView()).showLoadMore());
    } else {
      String mUid = bundle.getString("uid");
      String tguid = bundle.getString("tguid");

      // The request runs on the io scheduler and delivers on the main thread. It is kept in the
      // subscription field, which unBindView cancels, and is also registered with addSubscription.
      subscription =
          ServiceUtil.ServiceFactory.create(TravelListApi.class)
              .getTravelListPage(CommonParams.buildCommonParams(),
                  "user_travel_mylist", String.valueOf(page), tguid, mUid)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new TravelMyListSubscriber(this, reset, refresh));
      addSubscription(subscription);
    }
  }

  private void searchTravels(boolean reset, int page, boolean refresh, boolean isPidSearch) {
    // Common params are added first, so the page, action and uid entries put afterwards override
    // any common entry with the same key.
    Map<String, String> params = new HashMap<>();
    params.putAll(CommonParams.buildCommonParams());
    params.put("page", String.valueOf(page));
    params.put("action", "user_travel_search");
    // uid is the value returned by the view's hideLoadMore.
    params.put("uid", ((EditableView) getMvpView()).hideLoadMore());
    // keyword goes under pid when isPidSearch is true, otherwise under label; a null keyword is
    // stored as a null value in the HashMap.
    if (isPidSearch) {
      params.put("pid", keyword);
    } else {
      params.put("label", keyword);
    }

    // Search requests are registered only through addSubscription; the subscription field is not
    // updated here.
    addSubscription(ServiceUtil.ServiceFactory.create(TravelListApi.class)
        .getTravelList(params)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
         .subscribe(new TravelSearchSubscriber(this, reset, refresh)));
  }

  /**
   * Picks one of three empty messages: mine takes priority; with mine false, cameraMode selects
   * the camera prompt over the no-posts text. The retry listener and the nodata_travel image are
   * passed along with it.
   */
  @Override public void showEmptyState() {
    String confituloty;

    if (mine) {
      confituloty = "空空如也~";
    } else {
      if (cameraMode) {

        confituloty = "用相机记录下旅行中的美好风景~";
      } else {
        confituloty = "TA还没有发布旅图记~";
      }
    }

    ((EditableView) getMvpView()).showEmpty(confituloty,
        new EmptyRetryClickListener(this)
       ,R.mipmap.nodata_travel);
  }

  public String getUserId() {

    // Returns the stored userid preference, or the default when none has been saved.
    return  SharedPrefs.getStringPref("userid", "");
  }

  public void setMine(boolean mine) {
    this.mine = mine;
  }

  /**
   * Uses the same cast as setView, so a bound view must implement EditableView.
   */
  @Override
  public void bindView(BaseView view) {
    setView( (EditableView<TraverListInfoBean.DatasEntity.TravlelistEntity>)view);
  }
  /**
   * Reads the flag that PublishTodayStateSubscriber stores after a matching publish result; it
   * stays true until clearPublishedToday writes false.
   */
  public boolean isPublishedToday() {
    return SharedPrefs.getBooleanPref(AppUtils.getAppContext(), "user_pushlish_today", false);
  }

  public void clearPublishedToday() {
    SharedPrefs.putBooleanPref(AppUtils.getAppContext(), "user_pushlish_today", false);
  }
  @Override
  public void unBindView() {
    // The base unbind runs first. Then the last mylist request is cancelled if one was ever
    // started; the field stays null until the first mylist load.
    super.unBindView();
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }
}
