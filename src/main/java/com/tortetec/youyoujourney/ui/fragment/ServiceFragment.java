/*
 * Shows the service listing in a ViewPager and lets the user re-query its first child page from an
 * overlay panel with sort order, sex, age range and service type. Filter changes reach that page
 * only through changeDataForRequirement, which calls findFragment(0) and does nothing while that
 * page is absent. Area changes come from the DestinationActivity result or from setNewLoaction.
 * Both go through changeDataForLocation, which stores the area in SharedPrefs, resets every filter
 * and refreshes the page. doExpand opens and closes the overlay; isExpand, flipped at each
 * animation's end, is the state shared by all the click handlers.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.TypelistBean;
import com.tortetec.youyoujourney.presenter.CityLocationPresenter2;
import com.tortetec.youyoujourney.ui.activity.DestinationActivity;
import com.tortetec.youyoujourney.ui.activity.HomeSecondActivity;
import com.tortetec.youyoujourney.ui.activity.KeyBackListener;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserSearchFishActivity;
import com.tortetec.youyoujourney.ui.adapter.SelectServiceTypeAdapter;
import com.tortetec.youyoujourney.ui.adapter.ServiceChildPagerAdapter;
import com.tortetec.youyoujourney.ui.adapter.ServiceTypeCallback;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.ui.view.LocationView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.DoubleSeekBar;
import com.tortetec.youyoujourney.widget.OnDoubleSeekBarChangeListener;
import com.tortetec.youyoujourney.widget.recyleview.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看服务的
 */
public class ServiceFragment extends BaseImplFragment implements View.OnClickListener,KeyBackListener,LocationView{
    /**
     * Column count of the service-type grid, used both by its GridLayoutManager and by its spacing
     * decoration.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Request code for DestinationActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int SERVICE_DESTINATION = 85;
    private static final int SELECT_ALL = 0;
    private static final int SELECT_GIRL = SELECT_ALL + 1;
    private static final int SELECT_BOY = SELECT_GIRL + 1;
    /**
     * Sort codes held in currentRegular and handed unchanged to the child page's
     * refreshForRequirement; changeTextForRegular compares against them to decide which option is
     * highlighted.
     */
    private static final String PRICE_HIGH = "PRICE_D";
    private static final String PRICE_LOW = "PRICE_A";
    private static final String SCORE_REGULAR = "SCORE_D";
    private static final String DEFAULT_REGULAR = "DEF";
    /**
     * Default age bounds, restored by changeDataForLocation when the area changes.
     */
    private static final int DEFAULT_HIGH_AGE = 70;
    private static final int DEFAULT_LOW_AGE = 16;
    /**
     * Set only when the host activity is a HomeSecondActivity; while null, doExpand skips
     * registering and clearing the back-key listener.
     */
    HomeSecondActivity mainActivity;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.headLayout)
    PublicHeadLayout mHeadLayout;
    @Bind(R.id.float_btn)
    FloatingActionButton mFloatButton;


    @Bind(R.id.fl_rank)
    FrameLayout flRank;

    @Bind(R.id.fl_select)
    FrameLayout flSelect;

    /**
     * The overlay panel whose height doExpand animates; it holds both the sort list and the
     * sex/age/type filter.
     */
    @Bind(R.id.fl_over_back)
    LinearLayout flOverBack;

    @Bind(R.id.cv_close)
    CardView cvClose;

    @Bind(R.id.fl_over_item)
    FrameLayout flOverItem;


    @Bind(R.id.item_rank_score)
    LinearLayout itemRankOfScore;

    @Bind(R.id.tv_regular_score)
    TextView tvRegularScore;

    @Bind(R.id.tv_regular_price_high)
    TextView tvRegularPriceHigh;

    @Bind(R.id.tv_regular_price_low)
    TextView tvRegularPriceLow;

    @Bind(R.id.tv_regular_default)
    TextView tvRegularDefault;

    @Bind(R.id.item_select_sex)
    LinearLayout itemSelectOfSex;

    @Bind(R.id.tv_select)
    TextView tvSelect;

    @Bind(R.id.tv_rank)
    TextView tvRank;

    @Bind(R.id.tv_item_all)
    TextView tvItemAll;

    @Bind(R.id.tv_item_male)
    TextView tvItemMale;

    @Bind(R.id.tv_item_female)
    TextView tvItemFemale;

    @Bind(R.id.doubleSeekBar)
    DoubleSeekBar doubleSeekBar;

    /**
     * Updated on every seek-bar move, but sent to the child page only on confirm or when a sort
     * option is picked.
     */
    int currentHighAge = DEFAULT_HIGH_AGE;;

    int currentLowAge  = DEFAULT_LOW_AGE;;

    private int lastHighAge;

    private int lastLowAge;

    /**
     * Null until a sex option is tapped or the area changes; the all option sets "", the male
     * option "1", the female option "0".
     */
    String currentSex;


    @Bind(R.id.rv_choose)
    RecyclerView recyclerView;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private String lastSex = " ";


    /**
     * One of the four sort codes; starts at the default code and returns to it on every area
     * change.
     */
    String currentRegular = DEFAULT_REGULAR;

    private ServiceChildPagerAdapter mServicePageAdapter;
    /**
     * Starts true, and is flipped only at the end of each doExpand animation. Since onClick calls
     * doExpand when it is false, false means the overlay is open and true means it is closed.
     */
    boolean isExpand = true;

    /**
     * Service types from the arguments, with a synthetic first entry added in initViewsAndEvents.
     */
    private ArrayList<TypelistBean> mTypeData;

    private CityLocationPresenter2 mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must carry a non-null list under this key; the code reads it without a
        // check.
        Bundle arguments = getArguments();
        mTypeData = arguments.getParcelableArrayList("journey_product_type");
        // Prepends a preselected entry built from string resources, so the type grid's first cell
        // is this entry and starts selected.
        TypelistBean bean = new TypelistBean();
        bean.typename = mContext.getString(R.string.label_service_type);
        bean.producttype = mContext.getString(R.string.service_type_code);
        bean.selected = true;
        mTypeData.add(0, bean);

        // loadData runs last and is what creates mPresenter, so refreshDataForLocation must not be
        // called before initViewsAndEvents has run.
        initTitle();
        initViews();
        loadData();

    }

    private void loadData() {
        mPresenter = new CityLocationPresenter2(getContext());
        mPresenter.bindView(this);
    }

    /**
     * Keeps only the back icon and the search label visible in the header; the back icon, the
     * label and the search label all route to onClick, which dispatches by view id.
     */
    private void initTitle() {
        mHeadLayout.subtitle.setVisibility(View.GONE);
        mHeadLayout.leftIcon.setVisibility(View.VISIBLE);
        mHeadLayout.endIcon.setVisibility(View.GONE);
        mHeadLayout.title.setVisibility(View.GONE);
        mHeadLayout.leftIcon.setOnClickListener(this);
        mHeadLayout.label.setOnClickListener(this);
        mHeadLayout.actionLabel.setVisibility(View.VISIBLE);
        mHeadLayout.actionLabel.setOnClickListener(this);
        mHeadLayout.actionLabel.setText("搜索鱼昵称、标签");
    }

    private void initViews() {

        FragmentActivity activity = getActivity();
        if (activity instanceof HomeSecondActivity) {
            mainActivity = (HomeSecondActivity) activity;
        }

        // Starts with the all option highlighted, matching the empty sex filter that
        // changeDataForLocation also restores.
        tvItemAll.setSelected(true);

        // The adapter receives the header label view; findFragment(0) on it is the only page this
        // fragment ever refreshes.
        mServicePageAdapter = new ServiceChildPagerAdapter(getSupportFragmentManager(), mHeadLayout.label);

        mViewPager.setAdapter(mServicePageAdapter);


        cvClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExpand();
            }
        });

        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the list underneath.
        flOverBack.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        flRank.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(),"ClickOrderByFishButton");
                tvSelect.setSelected(false);
                tvRank.setSelected(true);

                // Toggles the overlay only when it is closed or already shows the sort list. If
                // the overlay is open on the sex filter, the content is just swapped to the sort
                // list and the overlay stays open.
                if (itemRankOfScore.getVisibility() == View.VISIBLE || isExpand) {
                    doExpand();
                }

                itemSelectOfSex.setVisibility(View.INVISIBLE);
                itemRankOfScore.setVisibility(View.VISIBLE);
            }
        });

        flSelect.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(),"ClickSelectFishButton");
                tvSelect.setSelected(true);
                tvRank.setSelected(false);

                // Mirror of the sort tab: the overlay toggles when closed or already showing this
                // filter; otherwise the content switches from the sort list in place.
                if (itemSelectOfSex.getVisibility() == View.VISIBLE || isExpand) {
                    doExpand();
                }

                itemRankOfScore.setVisibility(View.INVISIBLE);

                itemSelectOfSex.setVisibility(View.VISIBLE);
            }
        });
        tvRegularDefault.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each sort option sets the code and tab text, then calls changeTextForRegular,
                // which also re-queries the page, and finally closes the overlay.
                currentRegular = DEFAULT_REGULAR;
                tvRank.setText("默认排序");
                changeTextForRegular();
                doExpand();

            }
        });

        tvRegularScore.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRank.setText("评分　高→低");
                currentRegular = SCORE_REGULAR;
                changeTextForRegular();
                doExpand();
            }
        });

        tvRegularPriceHigh.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRank.setText("价格　高→低");
                currentRegular = PRICE_HIGH;
                changeTextForRegular();
                doExpand();

            }
        });

        tvRegularPriceLow.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRank.setText("价格　低→高");

                currentRegular = PRICE_LOW;
                changeTextForRegular();
                doExpand();

            }
        });

        // The sex options only change local state and highlight; nothing is sent until the confirm
        // button or a sort option triggers a re-query.
        tvItemAll.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvItemAll.setSelected(true);
                tvItemMale.setSelected(false);
                tvItemFemale.setSelected(false);
                currentSex = "";
            }
        });

        tvItemMale.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvItemMale.setSelected(true);
                tvItemAll.setSelected(false);
                tvItemFemale.setSelected(false);

                currentSex = "1";

            }
        });

        tvItemFemale.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvItemFemale.setSelected(true);
                tvItemAll.setSelected(false);
                tvItemMale.setSelected(false);

                currentSex = "0";

            }
        });

        // The seek bar reports both bounds on each change, and both fields are overwritten
        // together.
        doubleSeekBar.setListener(new OnDoubleSeekBarChangeListener() {

            @Override
            public void onProgressChanged(DoubleSeekBar doubleSeekBar, int currentLowValue, int currentHighValue) {
                currentLowAge = currentLowValue;
                currentHighAge = currentHighValue;

            }
        });

        // Nested scrolling is disabled so the grid scrolls with its container instead of
        // separately.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration((int)getResources().getDimension(R.dimen.os_vertical_margin_height), SPAN_COUNT));
        recyclerView.setNestedScrollingEnabled(false);

        // A tapped type only records its code in mTypeCode; it takes effect on the next re-query.
        SelectServiceTypeAdapter serviceTypeAdapter = new SelectServiceTypeAdapter()
                .setListener(new ServiceTypeCallback() {
                    @Override
                    public void OnItemClick(String typeCode) {
                        mTypeCode = typeCode;
                    }
                })
                .setTypes(mTypeData);
        recyclerView.setAdapter(serviceTypeAdapter);

        // Closes the overlay, then sends all current filters at once. The bounds are passed as
        // strings, low age first and then high age.
        btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doExpand();
                changeDataForRequirement(currentRegular, currentSex, String.valueOf(currentLowAge), String.valueOf(currentHighAge), mTypeCode);
            }
        });
    }

    /**
     * Persists the chosen area under the service-specific keys before refreshing. When the first
     * page does not exist yet, only the prefs are written and the filters are left untouched.
     */
    private void changeDataForLocation(String address, String code) {
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_service", address);
        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_service", code);
        ServiceChildFragment findFragment = mServicePageAdapter.findFragment(0);
        if (findFragment != null) {
            currentRegular = DEFAULT_REGULAR;
            // Resets the tab text to the neutral label. changeTextForRegular, called next, already
            // sends a re-query with the reset sort before refreshNewCity runs.
            tvRank.setText("排序");
            changeTextForRegular();

            tvItemAll.setSelected(true);
            tvItemMale.setSelected(false);
            tvItemFemale.setSelected(false);

            currentSex = "";
            currentHighAge = DEFAULT_HIGH_AGE;
            currentLowAge = DEFAULT_LOW_AGE;
            // Resets the seek bar to the same bounds as the default age constants, so the bar and
            // the fields agree.
            doubleSeekBar.setRange(16, 70);

            findFragment.refreshNewCity();
        }
    }
    /**
     * Null until a type cell is tapped, and passed as-is to the child page.
     */
    String mTypeCode ;

    /**
     * The single path from this fragment's filter state to the first child page; it is a no-op
     * while the adapter has not created page 0.
     */
    final void changeDataForRequirement(String regular, String sex, String older, String younger, String regType) {

        ServiceChildFragment findFragment = mServicePageAdapter.findFragment(0);
        if (findFragment != null) {
            findFragment.refreshForRequirement(regular, sex, older, younger,regType);
        }
    }

    /**
     * Highlights the chosen sort option with the primary colour and a trailing triangle, turns the
     * other three black with no icon, and always ends by re-querying with the current filters. An
     * unknown code changes no colours but still re-queries.
     */
    final void changeTextForRegular() {

        Drawable drawable = getResources().getDrawable(R.drawable.pull_down_triangle_orange);

        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
            // first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        if (DEFAULT_REGULAR.equals(currentRegular)) {
            tvRegularDefault.setTextColor(getResources().getColor(R.color.primaryColor));
            tvRegularScore.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularPriceHigh.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularPriceLow.setTextColor(getResources().getColor(R.color.txtBlackColor));


            tvRegularDefault.setCompoundDrawables(null, null, drawable, null);
            tvRegularScore.setCompoundDrawables(null, null, null, null);
            tvRegularPriceHigh.setCompoundDrawables(null, null, null, null);
            tvRegularPriceLow.setCompoundDrawables(null, null, null, null);

        } else if (SCORE_REGULAR.equals(currentRegular)) {
            tvRegularDefault.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularScore.setTextColor(getResources().getColor(R.color.primaryColor));
            tvRegularPriceHigh.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularPriceLow.setTextColor(getResources().getColor(R.color.txtBlackColor));


            tvRegularDefault.setCompoundDrawables(null, null, null, null);
            tvRegularScore.setCompoundDrawables(null, null, drawable, null);
            tvRegularPriceHigh.setCompoundDrawables(null, null, null, null);
            tvRegularPriceLow.setCompoundDrawables(null, null, null, null);
        } else if (PRICE_HIGH.equals(currentRegular)) {
            tvRegularDefault.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularScore.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularPriceHigh.setTextColor(getResources().getColor(R.color.primaryColor));
            tvRegularPriceLow.setTextColor(getResources().getColor(R.color.txtBlackColor));


            tvRegularDefault.setCompoundDrawables(null, null, null, null);
            tvRegularScore.setCompoundDrawables(null, null, null, null);
            tvRegularPriceHigh.setCompoundDrawables(null, null, drawable, null);
            tvRegularPriceLow.setCompoundDrawables(null, null, null, null);
        } else if (PRICE_LOW.equals(currentRegular)) {
            tvRegularDefault.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularScore.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularPriceHigh.setTextColor(getResources().getColor(R.color.txtBlackColor));
            tvRegularPriceLow.setTextColor(getResources().getColor(R.color.primaryColor));


            tvRegularDefault.setCompoundDrawables(null, null, null, null);
            tvRegularScore.setCompoundDrawables(null, null, null, null);
            tvRegularPriceHigh.setCompoundDrawables(null, null, null, null);
            tvRegularPriceLow.setCompoundDrawables(null, null, drawable, null);
        }

        changeDataForRequirement(currentRegular, currentSex, String.valueOf(currentLowAge), String.valueOf(currentHighAge), mTypeCode);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled DestinationActivity returns no data, which leaves the current area
        // unchanged.
        if (data != null) {
            switch (requestCode) {
                case SERVICE_DESTINATION:
                    String result_label = data.getStringExtra("areaname");
                    String result_code = data.getStringExtra("areacode");
                    changeDataForLocation(result_label, result_code);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                getActivity().finish();
                break;
            // Closes an open overlay before leaving for destination picking; the choice returns
            // through onActivityResult with request code 85.
            case R.id.sublabel:
                if (! isExpand) {
                    doExpand();
                }
                Intent intent2 = new Intent(getContext(), DestinationActivity.class);
                intent2.putExtra("type", 2);
                startActivityForResult(intent2, SERVICE_DESTINATION);
                break;
            // Logs the analytics event, closes the overlay, then opens the search screen with
            // search type 3.
            case R.id.actionLabel:
                MobclickAgent.onEvent(getContext(),"ClickFishListSearchButton");
                if (! isExpand) {
                    doExpand();
                }
                Intent intent = new Intent(AppUtils.getAppContext(), UserSearchFishActivity.class);
                intent.putExtra("search_type", 3);
                AppUtils.startIntentSafely(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Full overlay height, read once from the measured layout; 0 means it has not been captured
     * yet, so the next call reads it again.
     */
    int expandHeight;

    final void doExpand() {

        // Visibility is captured before the animation, because onAnimationStart may change it. The
        // listener needs the pre-animation state to know whether this call opens or closes.
        final boolean visible = flOverBack.getVisibility() == View.VISIBLE;

        if (expandHeight == 0) {
            expandHeight = flOverBack.getMeasuredHeight();
        }

        // Trace from the initial state: isExpand is true and the overlay is hidden. The start
        // callback shows it and registers this fragment for back presses, and the end callback
        // sets isExpand to false. On the next call it was visible, so the end callback hides it,
        // clears both tab highlights, unregisters, and sets isExpand back to true.
        ViewAnimUtils.animateHeightFromZero(flOverBack, isExpand, expandHeight, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isExpand = ! isExpand;
                if (visible) {
                    flOverBack.setVisibility(View.INVISIBLE);
                    tvSelect.setSelected(false);
                    tvRank.setSelected(false);
                    if (mainActivity != null) {
                        mainActivity.keyBackListener = null;
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (! visible) {
                    flOverBack.setVisibility(View.VISIBLE);
                    if(mainActivity != null){
                        mainActivity.setKeyBackListener(ServiceFragment.this);
                    }
                }
            }
        });
    }



    /**
     * The visibility hooks are intentionally empty; queries are driven by area results and filter
     * actions rather than by page visibility.
     */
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
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Registered with the host only while the overlay is open, so a back press collapses the
     * overlay instead of leaving the screen.
     */
    @Override
    public void onKeyBack() {
        doExpand();
    }

    /**
     * Forwards coordinates to the presenter bound in loadData; this fragment handles area results
     * in setNewLoaction.
     */
    public void refreshDataForLocation(double currentLatitude, double currentLongitude) {
        mPresenter.updateLocation(currentLatitude,currentLongitude);
    }

    @Override
    public void setNewLoaction(String areaName, String areaCode) {
        // An empty name or code falls back to the default area from resources after a toast.
        // Either way the area, the filters and the page are reset through changeDataForLocation.
        if(TextUtils.isEmpty(areaName)||TextUtils.isEmpty(areaCode)){
            showToast("网络异常，切回到默认城市");
            changeDataForLocation(getResources().getString(R.string.def_location_area_name),getResources().getString(R.string.def_location_area_code));
        }else{
            changeDataForLocation(areaName,areaCode);
        }
    }

    @Override
    public void onDestroy() {
        // Resets the flag so a recreated overlay starts from the closed state.
        isExpand = true;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        // Drop the child pages so they are not restored with a stale parent
        for (Fragment frag : fragments) {
            // Matches child pages by fully qualified class name, so renaming or moving
            // ServiceChildFragment would silently stop their removal.
            if (frag != null && frag.getClass().getName().equals("com.tortetec.youyoujourney.ui.fragment.ServiceChildFragment")) {
                beginTransaction.remove(frag);
            }
        }
        // isDestroyed exists only from API 17, so below that the removal is never committed. The
        // commit is also skipped while the activity is finishing, and state loss is allowed
        // because onDestroy can run after the state has been saved.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1&&!getActivity().isFinishing()&&!getActivity().isDestroyed())beginTransaction.commitAllowingStateLoss();
        super.onDestroy();
    }

}
