/*
 * Shows a pull-to-refresh list of travel posts in one of several modes chosen by intent extras:
 * the user's own posts, another user's posts, a product's photo posts, or a keyword search result.
 * getExtrasFromIntent sets the mode flags, and createAdapter, createPresenter, initHeadLayout and
 * createRequestBundle rely on it having run first. The header's right icon opens a publish screen
 * for a result, and a returned public post is inserted at the top. Result code 86 and the
 * presenter's published-today flag each trigger a full reload from page 1.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.presenter.TravelListPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyTodayActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.TravelListAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.EditableView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.recyleview.DrawableDividerItemDecoration;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TravelListPagerActivity extends BaseRefreshDataActivity<TraverListInfoBean.DatasEntity.TravlelistEntity>
        implements View.OnClickListener, EditableView<TraverListInfoBean.DatasEntity.TravlelistEntity> {

    /**
     * True for the user's own posts; it sets the adapter's mine flag and the presenter's camera
     * mode, and selects the own-posts header.
     */
    private boolean isFrom;
    private UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;
    /**
     * Read only when isFrom is true, to show the add-post icon in the header.
     */
    private boolean canRevise;
    private BroadcastReceiver publishReceiver;
    /**
     * Search mode: the request then omits uid and tguid, and the header checks this flag before
     * isFrom.
     */
    private boolean isSearchResult;
    /**
     * Product photo-list flag; it also decides showLoadMore and makes the publish button depend on
     * prodInfo.
     */
    private boolean searchPid;
    private boolean isLabel;
    private String searchKeyWords;
    /**
     * When searchPid is set, the publish button reads cur_user_play from this object, so it must
     * be present in that mode.
     */
    private JourneyDetailBean.DatasEntity.ProdinfoEntity prodInfo;


    TravelListAdapter adapter;
    TravelListPresenter presenter;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private List<TraverListInfoBean.DatasEntity.TravlelistEntity> travelList = new ArrayList<>();

    /**
     * Builds the list adapter from the intent-derived userInfo and isSearchResult, then marks it
     * as mine when isFrom is true.
     */
    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new TravelListAdapter(mRootLayout, this, travelList, userInfo, mScreenHeight, mScreenWidth,isSearchResult);
        adapter.setMine(isFrom);
        return adapter;
    }

    /**
     * Sets the header's title and icon listeners from the mode flags.
     */
    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {

        // Header precedence: search mode comes first, giving either the product title with a
        // search icon or "#" plus the keyword. Then come another user's posts, then own posts with
        // an optional add icon.
        if (isSearchResult) {
            if (searchPid) {
                headLayout.setTitle("大家都在晒");
                headLayout.rightIcon.setVisibility(View.VISIBLE);
                headLayout.rightIcon.setImageResource(R.drawable.search_cier);
                headLayout.rightIcon.setPadding(AppUtils.dpToPx(12), 0, AppUtils.dpToPx(12), 0);
                headLayout.rightIcon.setOnClickListener(this);
            } else {
                // A null keyword produces the title "#null".
                headLayout.setTitle(String.valueOf("#" + searchKeyWords));
            }

        } else if (!isFrom) {
            headLayout.setTitle(getResources().getString(R.string.ta_of_journey));
        } else {
            headLayout.setTitle(getResources().getString(R.string.anytime_travel));
            if (canRevise) {
                //展示添加按钮
                headLayout.rightIcon.setVisibility(View.VISIBLE);
                headLayout.rightIcon.setImageResource(R.drawable.savetraveldiary);
                headLayout.rightIcon.setPadding(AppUtils.dpToPx(12), 0, AppUtils.dpToPx(12), 0);
                headLayout.rightIcon.setOnClickListener(this);
            }
        }
        // The left icon is wired in every mode and maps to back in onClick.
        headLayout.leftIcon.setOnClickListener(this);
    }

    /**
     * Adds a fourteen_dp divider colored #f4f7f8 between rows.
     */
    @Override
    protected void onRecyclerViewReady(PullToRecyclerView mPullToRecyclerView) {
        mPullToRecyclerView.addItemDecoration(new DrawableDividerItemDecoration(this, 1, (int) getResources().getDimension(R.dimen.fourteen_dp), Color.parseColor("#f4f7f8")));
    }

    /**
     * Shows a dialog with an empty title and the given text, configured non-cancelable; its only
     * button dismisses it, and the dismiss listener does nothing.
     */
    public void showTipDialog(String tip) {
        final LoadingDialog tipDialog = new LoadingDialog(this, 3);
        tipDialog.setTitleText("");
        tipDialog.setContentText(tip);
        tipDialog.setConfirmText("知道了")
                .cancelable(false)
                .setConfirmClickListener(new DialogClickListener(){
                    @Override
                    public void onClick(LoadingDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
        tipDialog.show();
    }

    /**
     * Creates the presenter, binds this activity as its view, and passes it the mode flags read
     * from the intent.
     */
    @Override
    protected BaseListPresenter createPresenter() {
        presenter = new TravelListPresenter(this);
        presenter.setView(this);
        presenter.setCameraMode(isFrom);
        // setCameraMode gets isFrom and setMine gets isSearchResult.
        presenter.setMine(isSearchResult);
        presenter.setKeyword(searchKeyWords);
        return presenter;
    }

    /**
     * Builds the parameters for a load, used for the first load and for every reload.
     */
    @Override
    protected Bundle createRequestBundle() {
        // Every request asks for page 1.
        Bundle bundle = new Bundle();
        bundle.putInt("page", 1);
        // Outside search mode, uid is the presenter's user id and tguid is the viewed user's uid;
        // a null userInfo here throws NullPointerException.
        if (!isSearchResult) {
            bundle.putString("uid", presenter.getUserId());
            bundle.putString("tguid", userInfo.uid);
        }

        return bundle;
    }

    /**
     * Returns searchPid, so load-more is reported only in product photo mode.
     */
    @Override
    public boolean showLoadMore() {
        return searchPid;
    }

    /**
     * Returns the value stored under the key userid, read through getValue.
     */
    @Override
    public String hideLoadMore() {
        return getValue("userid");
    }

    @Override
    protected void getExtrasFromIntent(Bundle bundle) {
        // Boolean flags default to false when absent; userinfo, prodinfo and the keyword default
        // to null.
        userInfo = (UserInfoDetatilBean.DatasEntity.UserinfoEntity) bundle.getSerializable("userinfo");
        isFrom = bundle.getBoolean("isFrom", false);
        //我的游记         他人游记
        //修改标识         展示标识
        canRevise = bundle.getBoolean("isCanBeRevise", false);
        isSearchResult = bundle.getBoolean("isSearchResult", false);
        searchPid = bundle.getBoolean("isSearchPid", false);
        isLabel = bundle.getBoolean("isLabel", false);
        prodInfo = (JourneyDetailBean.DatasEntity.ProdinfoEntity) bundle.getSerializable("prodinfo");
        searchKeyWords = bundle.getString("mSearchKeyWords");
    }

    /**
     * Handles the publish screen's result, either inserting the new post or reloading the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data intent are ignored.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // is_public defaults to true, so a result without that extra counts as public;
                    // a private post is not inserted.
                    boolean isPublic = data.getBooleanExtra("is_public", true);
                    if (isPublic) {
                        JourneyPhotoBean.DatasEntity.TravellistEntity travelEntry = (JourneyPhotoBean.DatasEntity.TravellistEntity) data.getSerializableExtra("travelentity");
                        if (travelEntry != null) {
                            addTravelEntry(travelEntry);
                        } else {
                            showToast("未发布内容");
                        }
                    }
                    break;
                // Request 86 clears the published-today flag before reloading, so the onResume
                // that follows does not reload a second time.
                case 86:
                    presenter.clearPublishedToday();
                    presenter.requestLoad(true, createRequestBundle());
                    break;
            }
        }
    }

    /**
     * Converts the publish screen's entity into this list's entity type, field by field, and puts
     * it first in the adapter.
     */
    private void addTravelEntry(JourneyPhotoBean.DatasEntity.TravellistEntity travelEntity) {
        TraverListInfoBean.DatasEntity.TravlelistEntity insertData = new TraverListInfoBean.DatasEntity.TravlelistEntity();
        insertData.commentnum = travelEntity.commentnum;
        insertData.creationdate = travelEntity.creationdate;
        insertData.photocount = travelEntity.photocount;

        insertData.position = travelEntity.position;
        insertData.postcontent = travelEntity.postcontent;
        insertData.travelid = travelEntity.travelid;
        insertData.uid = travelEntity.uid;  //ta的旅行要展示对方的uid
        insertData.zannum = travelEntity.zannum;
        insertData.cur_user_follow = travelEntity.cur_user_follow;
        insertData.cur_user_zan = travelEntity.cur_user_zan;
        insertData.label = travelEntity.label;
        insertData.photos = new ArrayList<>();
        // Only the photo field of each photo is copied; a null photos list throws.
        for (int i = 0; i < travelEntity.photos.size(); i++) {
            TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity photo = new TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity();
            photo.photo = travelEntity.photos.get(i).photo;
            insertData.photos.add(photo);
        }
        adapter.addTop(insertData);
    }

    /**
     * Left icon goes back; right icon starts publishing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                onBackPressed();
                break;
            // An empty userid preference means the user is not logged in, so the login screen
            // opens instead of the publish screen.
            case R.id.righticon:
                //我的游记发布 || //产品的随手拍发布
                if (TextUtils.isEmpty(SharedPrefs.getStringPref("userid", ""))) {
                    next(UserLoginActivity2.class);
                } else {
                    Intent intent2 = new Intent(AppUtils.getAppContext(), JourneyTodayActivity.class);
                    if (searchPid) {//产品
                        // In product mode, posting is allowed only when cur_user_play parses to 1;
                        // otherwise a tip dialog is shown.
                        if (CommonUtils.parseIntSafe(prodInfo.cur_user_play) == 1) {
                            intent2.putExtra("isProduct", true);
                            intent2.putExtra("prodinfo", prodInfo);
                            // Request code 1 routes the returned post into addTravelEntry through
                            // onActivityResult.
                            startActivityForResult(intent2, 1);
                        } else {
                            showTipDialog(getResources().getString(R.string.travel_today_after_travel));
                        }

                    } else {
                        // Outside product mode the publish screen opens without product extras.
                        startActivityForResult(intent2, 1);
                    }
                }
                break;
        }
    }

    /**
     * Chooses the empty-list text for the current mode.
     */
    @Override
    public void showEmpty(String tip, View.OnClickListener clickListener) {
        // Only the product photo search replaces the empty tip with its own text; every other mode
        // passes the caller's tip through unchanged.
        if (isSearchResult) {
            if (searchPid) {
                //没有晒图的数据
                super.showEmpty("这里空空如也，赶快成为第一个晒图的人吧！", clickListener);
            } else {
                //没有标签的数据
                super.showEmpty(tip, clickListener);
            }
        } else {
            //其余情况（我的三个.ta的随手拍    产品页的随手拍）暂时都是空
            super.showEmpty(tip, clickListener);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sharing SDK is initialized here and stopped in onDestroy.
        ShareSDK.initSDK(this);
        publishReceiver = new PublishReceiver(this);
        // The receiver for the publishtoday action stays registered for the activity's lifetime
        // and is unregistered in onDestroy.
        registerReceiver(publishReceiver, new IntentFilter("com.tortetec.youyoujourney.publishtoday"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
        // Nulling the field after unregistering prevents a second unregister call.
        if (publishReceiver != null) {
            unregisterReceiver(publishReceiver);
            publishReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the presenter reports a publish today, the flag is cleared first, so each publish
        // causes one reload from page 1.
        if (presenter.isPublishedToday()) {
            presenter.clearPublishedToday();
            presenter.requestLoad(true, createRequestBundle());
        }
    }
}
