/*
 * Hosts a tabbed pager of TravelChildFragment pages (follow, new and hot at indices 0, 1 and 2).
 * Around it sit a header whose title opens an area picker, search actions, and a draggable
 * floating button for writing a journal entry. `initViewsAndEvents` sets up the header, then the
 * pager and adapter, then the button. Page selection, activity results and a broadcast registered
 * in `onCreate` all go through the adapter's `findFragment` to refresh one child page. The chosen
 * area's name and code are kept in SharedPrefs under "areaname_travel" and "areacode_travel".
 * `onDestroy` undoes what `onCreate` started and removes the child fragments.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.ui.activity.DestinationActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserSearchLtActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyTodayActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.TravelPagerAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.List;

/**
 * 驴友游记
 */
public class LtFragment extends BaseImplFragment implements ViewPager.OnPageChangeListener,View.OnClickListener,View.OnTouchListener{

    /**
     * Created and registered on `mContext` in `onCreate`; `onDestroy` unregisters it and sets it
     * to null, so the unregister happens at most once.
     */
    private BroadcastReceiver broadcastReceiver;

    @Bind(R.id.main_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.travel_pager_tab)
    TabLayout mPagerTab;
    @Bind(R.id.travel_pager)
    ViewPager mViewPager;
    @Bind(R.id.public_head_layout)
    PublicHeadLayout mHeadLayout;
    @Bind(R.id.writedeit_fab)
    FloatingActionButton mFloatButton;
    @Bind(R.id.view_page_content)
    CoordinatorLayout viewPagerContent;

    /**
     * Size of the dragged view, captured on every ACTION_MOVE so that `moveViewLayout` can centre
     * the view under the finger.
     */
    private int mMeasuredHeight;
    private int mMeasuredWidth;

    private TravelPagerAdapter mTravelPageAdapter;

    private String[] mTitleArray;

    /**
     * Index of the last selected page, updated in `onPageSelected`.
     */
    private int mCurrentPosition;
    // 游记
    private static final int TRAVEL = 4;
    // 第一位--关注
    private static final int FIRST_PAGER_FOLLOW = 0;
    // 第二位--最新
    private static final int SECOND_PAGER_NEW = 1;
    // 第三位--推荐
    private static final int THIRD_PAGER_HOT = 2;
    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_travel_home;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading view is shown over the pager.
        return mViewPager;
    }

    @Override
    protected void initViewsAndEvents() {
        // title
        initTitle();
        // viewPager
        initViews();
        // FloatButton
        initFloatButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent skips both branches, and `resultCode` is never checked, so only the
        // request code and the extras decide what happens.
        if (data != null) {
            switch (requestCode) {
                // Request code 1 comes from the write button in `onClick`. A missing "is_public"
                // extra defaults to true, so the result is then treated as public.
                case 1:
                    boolean isPublic = data.getBooleanExtra("is_public", true);
                    if (isPublic) {
                        TravellistEntity entity = (TravellistEntity) data.getSerializableExtra("travelentity");
                        if (entity != null) {
                            // Switches to the "new" tab first, then inserts the returned entity
                            // into that page locally rather than reloading it.
                            mViewPager.setCurrentItem(SECOND_PAGER_NEW);
                            refreshLatest(entity);
                        } else {
                            ToastUtils.showBottomShortToast(mContext, "未发布内容");
                        }
                    }
                    break;
                // Area picker result. An empty or missing name is ignored, but when a name is
                // present the code is stored as returned, even if it is null.
                case TRAVEL:
                    String name = data.getStringExtra("areaname");
                    String code = data.getStringExtra("areacode");
                    if (!TextUtils.isEmpty(name)) {
                        // Index 1 is the same page as SECOND_PAGER_NEW.
                        mViewPager.setCurrentItem(1);
                        mHeadLayout.titleText.setText(name);
                        String userId = SharedPrefs.getStringPref("userid","");
                        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_travel",
                                name);
                        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_travel",
                                code);

                        // The "new" page is reloaded from the server only after the chosen area
                        // has been written to prefs.
                        mTravelPageAdapter.findFragment(SECOND_PAGER_NEW).refreshNewDataFromServer();
                    }
                    break;
            }
        }
    }


    private void initFloatButton() {
        // Attaching both a click and a touch listener lets the button be tapped and dragged;
        // `onTouch` returns false, so clicks still arrive.
        mFloatButton.setVisibility(View.VISIBLE);
        mFloatButton.setImageResource(R.drawable.ic_write_list);
        mFloatButton.setOnClickListener(this);
        mFloatButton.setOnTouchListener(this);
    }

    private void initTitle() {
        mHeadLayout.titleText.setVisibility(View.VISIBLE);
        // `setCompoundDrawables` draws a drawable only with the bounds already set on it, so the
        // bounds are set to the drawable's minimum size before use.
        Drawable drawable= getResources().
                getDrawable(R.drawable.point);
        if (drawable!=null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        mHeadLayout.titleText.setCompoundDrawables(null,null,drawable,null);
        mHeadLayout.titleText.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.public_head_title_drawablepadding));
        // On first run the pref is empty. The title then falls back to the default location
        // string, and the default name and code are saved so later reads find both.
        String name = SharedPrefs.getStringPref("areaname_travel", "");
        if (TextUtils.isEmpty(name)) {
            mHeadLayout.titleText.setText(getContext().getResources().getString(R.string.naid_location));
            SharedPrefs.
                    putStringPref(AppUtils.getAppContext(), "areaname_travel",
                            getContext().getResources().getString(R.string.naid_location));
            SharedPrefs.
                    putStringPref(AppUtils.getAppContext(), "areacode_travel",
                            getContext().getResources().getString(R.string.naid_locationcode));
        } else {
            mHeadLayout.titleText.setText(name);
        }
        // The back button and left text are hidden; the right text and image are shown, and both,
        // like the title, route taps to `onClick`.
        mHeadLayout.rightButton.setVisibility(View.GONE);
        mHeadLayout.backButton.setVisibility(View.GONE);
        mHeadLayout.leftText.setVisibility(View.GONE);
        mHeadLayout.rightText.setVisibility(View.VISIBLE);
        mHeadLayout.rightText.setText(R.string.user_search_icon_name);
        mHeadLayout.rightImage.setVisibility(View.VISIBLE);
        mHeadLayout.rightImage.setImageResource(R.drawable.ic_head_classify_list);
        mHeadLayout.rightImage.setPadding(AppUtils.dpToPx(12),0,AppUtils.dpToPx(12),0);
        mHeadLayout.titleText.setOnClickListener(this);
        mHeadLayout.rightText.setOnClickListener(this);
        mHeadLayout.rightImage.setOnClickListener(this);
    }

    /**
     * 初始化视图（ViewPager、TabLayout）
     */
    private void initViews() {
        mPagerTab.setVisibility(View.VISIBLE);
        mTitleArray = getResources().getStringArray(R.array.title_travel_home);
        // An offscreen limit equal to the tab count keeps every page's view in place instead of
        // destroying it when the page scrolls away.
        mViewPager.setOffscreenPageLimit(mTitleArray.length);
        mTravelPageAdapter  = new TravelPagerAdapter(getSupportFragmentManager(),
                mTitleArray, mFloatButton);
        mViewPager.setAdapter(mTravelPageAdapter);
        mPagerTab.setTabMode(TabLayout.MODE_FIXED);
        mPagerTab.setTabsFromPagerAdapter(mTravelPageAdapter);
        // Together with the next line, this links tab and pager in both directions, so a swipe
        // moves the tab and a tab tap moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mPagerTab));
        mPagerTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Because this fragment is added as a listener only afterwards, `onPageSelected` does not
        // fire for this opening selection of page 1.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //分享
        ShareSDK.stopSDK(mContext);
        // Removes every TravelChildFragment, matched by class name, from the fragment manager in
        // one transaction.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment.getClass().getName().equals("com.tortetec.youyoujourney.ui.fragment.TravelChildFragment")) {
                    fragmentTransaction.remove(fragment);
                }
            }
        }
        if (!getActivity().isFinishing()) {
            // The commit is skipped while the activity is finishing. It allows state loss because
            // this can run after the state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (broadcastReceiver != null) {
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        mTravelPageAdapter = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

    @Override
    public void onPageSelected(int position) {
        // Page 0 needs a login. With no stored userid the login screen opens, yet `refreshFollow`
        // still runs. Page 1 is not refreshed on selection.
        mCurrentPosition = position;
        //切换页面时 重新加载数据
        if (position == FIRST_PAGER_FOLLOW) {
            String userId= SharedPrefs.getStringPref("userid", "");
            if (TextUtils.isEmpty(userId)) {
                AppUtils.startIntentSafely(
                        new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
            }
            refreshFollow();    // 关注
        }else if (position == THIRD_PAGER_HOT) {
            refreshHot();       // 热门
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The button is hidden while the pager is dragged or settling and is shown again once it
        // is idle.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                mFloatButton.show();
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING:
                mFloatButton.hide();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the destination picker with type 3; its result comes back under the TRAVEL
            // request code.
            case R.id.title:
                Intent intent = new Intent(AppUtils.getAppContext(), DestinationActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, TRAVEL);
                break;
            case R.id.writedeit_fab:
                String userid= SharedPrefs.getStringPref("userid", "");
                // Without a stored userid the login screen opens; otherwise the editor starts with
                // request code 1, which `onActivityResult` handles.
                if (TextUtils.isEmpty(userid)) {
                    readyGo(UserLoginActivity2.class);
                } else {
                    Intent intent1 = new Intent(AppUtils.getAppContext(), JourneyTodayActivity.class);
                    intent1.putExtra("isFromHome", true);
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.actionText:
                AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserSearchLtActivity.class));
                break;
            case R.id.righticon:
                Intent intentSearch=new Intent(AppUtils.getAppContext(), UserSearchLtActivity.class);
                // Unlike the actionText case, this search launch passes "mIndex" 1.
                intentSearch.putExtra("mIndex",1);
                AppUtils.startIntentSafely(intentSearch);
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Only ACTION_MOVE is handled. Returning false lets the view's own touch handling run, so
        // a tap without dragging still clicks.
        int ea = motionEvent.getAction();
        switch (ea) {
            case MotionEvent.ACTION_MOVE:
                mMeasuredHeight = view.getMeasuredHeight();
                mMeasuredWidth = view.getMeasuredWidth();
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                moveViewLayout(view, x, y);
                break;
            default:
                break;
        }
        return false;
    }


    private void moveViewLayout(View view, float x, float y) {
        // For example, a 56x56 view with the finger at (300, 800) gives l=272, t=772, r=328 and
        // b=828. Integer division makes the bottom limit mScreenHeight - 28*3, that is
        // mScreenHeight - 84.
        int t = (int) (y - mMeasuredHeight / 2);
        int b = (int) (y + mMeasuredHeight / 2);
        int l = (int) (x - mMeasuredWidth / 2);
        int r = (int) (x + mMeasuredWidth / 2);

        // The move is applied only if the whole rectangle stays in range: left edge at or past 0,
        // top at least one view height down, right within the screen width and bottom at least 1.5
        // view heights above the screen bottom. Otherwise the view stays where it was.
        if (l >= 0 && t >= mMeasuredHeight) {
            if (r <= mScreenWidth && b <= mScreenHeight - mMeasuredHeight / 2 * 3) {
                view.layout(l, t, r, b);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 分享初始化
        ShareSDK.initSDK(mContext);
        // Acts only when "whocansee" is true. "publish_result" then picks the success or failure
        // refresh, and both extras default to false.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean success = intent.getBooleanExtra("publish_result", false);
                boolean movePoint = intent.getBooleanExtra("whocansee", false);
                if (movePoint) {
                    if (success) {
                        refreshLatestFromeServer(true);
                    } else {
                        refreshLatestFromeServer(false);
                    }
                }
            }
        };
        // Registered on `mContext` rather than on the activity, matching the unregister in
        // `onDestroy`.
        mContext.registerReceiver(broadcastReceiver, new IntentFilter(
                "com.tortetec.youyoujourney.publishtoday"));
    }

    /**
     * 刷新「关注」数据
     */
    private void refreshFollow() {
        // The lookup result is null-checked, so a page not yet created is skipped.
        TravelChildFragment travelChildFragment = mTravelPageAdapter.findFragment(FIRST_PAGER_FOLLOW);
        if (travelChildFragment != null) {
            travelChildFragment.refreshFollowData();
        }
    }

    /**
     * 刷新「热门」数据
     * **/
    private void refreshHot() {
        TravelChildFragment travelChildFragment = mTravelPageAdapter.findFragment(THIRD_PAGER_HOT);
        if (travelChildFragment != null) {
            travelChildFragment.refreshHotDataFromServer();
        }
    }

    /**
     * 刷新「最新」发布成功数据
     * */
    private void refreshLatest(TravellistEntity travellistEntity) {
        // Passes the entity returned by the editor to the "new" page so that page can show it.
        mTravelPageAdapter.findFragment(SECOND_PAGER_NEW).refreshTempData(travellistEntity);
    }

    /**
     * 根据发布结果刷新「最新」数据
     */
    final void refreshLatestFromeServer(boolean isPublishSuccess) {
        // On success this shows a toast and reloads the "new" page from the server; on failure it
        // shows a toast and calls `refreshLatestToDelete` on the same page.
        TravelChildFragment travelChildFragment = mTravelPageAdapter.findFragment(SECOND_PAGER_NEW);
        if (isPublishSuccess) {
            ToastUtils.showShortToast(mContext, "发布成功");
            travelChildFragment.refreshNewDataFromServer();
        } else {
            ToastUtils.showShortToast(mContext, "发布失败");
            travelChildFragment.refreshLatestToDelete();
        }
    }
}
