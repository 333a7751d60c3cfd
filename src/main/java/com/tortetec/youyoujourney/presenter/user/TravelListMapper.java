/*
 * Converts a UserJourneyBean response into the rows shown by the travel list. A refresh load
 * starts with a header row of item type 1 dated today. Each travel entry then becomes a row of
 * item type 3 with its content and ids, its creation date split into year, month and day, and a
 * copied photo list.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.NewTravelBean;
import com.tortetec.youyoujourney.domain.UserJourneyBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class TravelListMapper implements Func1 {
    final UserTravelPresenter owner;
    /**
     * Either flag marks the first page of a load, which gets the date header row;
     * TravelListSuccessAction uses the same pair to choose refresh over loadMore.
     */
    final boolean isRefresh;
    final boolean isRefreshPage;

    TravelListMapper(UserTravelPresenter owner, boolean isRefresh, boolean isRefreshPage) {
        this.owner = owner;
        this.isRefresh = isRefresh;
        this.isRefreshPage = isRefreshPage;
    }

    public List<NewTravelBean> convertToTravelList(UserJourneyBean journeyBean) {
        List<NewTravelBean> travelList = new ArrayList<>();
        if (this.isRefresh || this.isRefreshPage) {
            NewTravelBean dateTravel = new NewTravelBean();
            dateTravel.itemType = 1;
            // The millis are divided by 1000 to give seconds. The formatted string must split into
            // at least three dash-separated parts, read as year, month and day; fewer parts throw
            // ArrayIndexOutOfBoundsException.
            String[] dateStrs = CommonUtils.formatTimestamp(System.currentTimeMillis() / 1000L).split("-");
            dateTravel.day = dateStrs[2];
            dateTravel.month = dateStrs[1];
            dateTravel.year = dateStrs[0];
            travelList.add(dateTravel);
        }

        // A null bean, null datas or an empty travellist yields only the header row on refresh, or
        // an empty list otherwise.
        if (journeyBean != null && journeyBean.datas != null) {
            List<UserJourneyBean.Travle> travellist = journeyBean.datas.travellist;
            if (travellist != null && !travellist.isEmpty()) {
                for (UserJourneyBean.Travle travel : travellist) {
                    NewTravelBean travelBean = new NewTravelBean();
                    travelBean.itemType = 3;
                    travelBean.postcontent = travel.postcontent;
                    travelBean.travelid = travel.travelid;
                    travelBean.traveldate = travel.traveldate;
                    // The creation date is split only when it contains a dash and gives exactly
                    // three parts, e.g. a-b-c gives year a, month b and day c. Anything else,
                    // including a null date or a two-part date, sets all three fields to empty
                    // strings.
                    if (!TextUtils.isEmpty(travel.creationdate) && travel.creationdate.contains("-")) {
                        String[] dateStrs = travel.creationdate.split("-");
                        if (dateStrs != null && dateStrs.length == 3) {
                            travelBean.day = dateStrs[2];
                            travelBean.month = dateStrs[1];
                            travelBean.year = dateStrs[0];
                        } else {
                            travelBean.day = "";
                            travelBean.month = "";
                            travelBean.year = "";
                        }
                    } else {
                        travelBean.day = "";
                        travelBean.month = "";
                        travelBean.year = "";
                    }

                    // Each row gets its own photo list, which is empty rather than null when the
                    // travel has no photos; only the photo field is copied.
                    List<NewTravelBean.Photo> photos = new ArrayList<>();
                    if (travel.photos != null && !travel.photos.isEmpty()) {
                        for (UserJourneyBean.Photo photo : travel.photos) {
                            NewTravelBean.Photo photo1 = new NewTravelBean.Photo();
                            photo1.photo = photo.photo;
                            photos.add(photo1);
                        }
                    }

                    travelBean.photos = photos;
                    travelList.add(travelBean);
                }
            }
        }

        return travelList;
    }

    @Override
    public Object call(Object o) {
        return this.convertToTravelList((UserJourneyBean) o);
    }
}
