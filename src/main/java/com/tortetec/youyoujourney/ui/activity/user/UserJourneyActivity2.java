/*
 * List screen for the current user's journeys, built on BaseRefreshDataActivity2.
 * UserTravelPresenter loads pages using the bundle from createRequestBundle, and
 * UserJourneyAdapter holds the items. Results from other screens change the list in place without
 * a reload. Request 52 inserts a locally built entry from the returned publish data, and request
 * 86 removes an entry by its travel id.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.NewTravelBean;
import com.tortetec.youyoujourney.domain.PublishDataBean;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.presenter.user.UserTravelPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2;
import com.tortetec.youyoujourney.ui.adapter.UserJourneyAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.account.PagedListView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;

/**
 * 我的游记 Activity
 */
public class UserJourneyActivity2 extends BaseRefreshDataActivity2<NewTravelBean> implements PagedListView<NewTravelBean> {
    /**
     * Set in createAdapter and used in onActivityResult to insert or remove items directly.
     */
    UserJourneyAdapter journeyAdapter;
    private UserTravelPresenter travelPresenter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        journeyAdapter = new UserJourneyAdapter(this);
        return journeyAdapter;
    }

    @Override
    protected void onContentReady(FrameLayout flContent) {
        flContent.setBackgroundResource(R.color.lf_of_m);
    }

    @Override
    public void initHeadLayout(PublicHeadLayout publicHeadLayout) {
        publicHeadLayout.setTitle(R.string.user_center_center);
        publicHeadLayout.subtitle.setVisibility(View.GONE);
        // The subtitle is hidden, but its text and click listener are still set.
        publicHeadLayout.subtitle.setText(R.string.add_new_release);
        publicHeadLayout.subtitle.setOnClickListener(new JourneyNextClickListener(this));
        // Registers VacationCallback for the journey_publish_result event through mRxManager.
        mRxManager.on("journey_publish_result", new VacationCallback(this));
    }

    @Override
    protected BaseListPresenter createPresenter() {
        travelPresenter = new UserTravelPresenter();
        return travelPresenter;
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        // Both uid and tguid are set to the stored userid.
        bundle.putInt("page", firstPage);
        bundle.putString("uid", getValue("userid"));
        bundle.putString("tguid", getValue("userid"));
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned publish data becomes a local item of type 3 with finished set to false. It
        // is stamped with the current time in seconds and inserted at adapter position 1.
        if (requestCode == 52 && resultCode == RESULT_OK && data != null) {
            PublishDataBean publishDataBean = data.getParcelableExtra("databean_list");
            NewTravelBean travelBean = new NewTravelBean();
            travelBean.itemType = 3;
            travelBean.finished = false;
            travelBean.uid = getValue("userid");
            travelBean.creationdate = CommonUtils.formatTimestamp(System.currentTimeMillis() / 1000L);
            setDateParts(travelBean.creationdate, travelBean);
            travelBean.postcontent = publishDataBean.content;
            travelBean.label = publishDataBean.label;
            // Each image path from the publish data is wrapped in its own Photo entry, in the same
            // order.
            travelBean.photos = new ArrayList<NewTravelBean.Photo>();
            for (String item : publishDataBean.imageList) {
                NewTravelBean.Photo photo = new NewTravelBean.Photo();
                photo.photo = item;
                travelBean.photos.add(photo);
            }
            journeyAdapter.insertItem(travelBean, 1);
        } else if (requestCode == 86 && resultCode == RESULT_OK && data != null) {
            // A delete result carries the travelId that removeTravel matches in the adapter.
            removeJourney(data.getStringExtra("travelId"));
        }
    }

    private void removeJourney(String s) {
        journeyAdapter.removeTravel(s);
    }

    /**
     * Splits on dashes into year, month and day in that order, so x-y-z gives year x, month y and
     * day z. Anything after the second dash stays in day. A null, empty or dash-free value sets
     * all three to empty strings.
     */
    private void setDateParts(String creationDate, NewTravelBean bean) {
        if (!TextUtils.isEmpty(creationDate) && creationDate.contains("-")) {
            String[] dates = creationDate.split("-");
            bean.day = dates[2];
            bean.month = dates[1];
            bean.year = dates[0];
        } else {
            bean.day = "";
            bean.month = "";
            bean.year = "";
        }
    }

}
