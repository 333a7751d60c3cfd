/*
 * Shows a header, a view pager of list pages and a two-tab filter bar whose tabs open an overlay
 * panel over the pager. Tapping a closed tab reveals the overlay, with a circular animation on
 * Lollipop and later or instantly before that. Tapping the same tab hides it, and tapping the
 * other tab swaps the panel in place. Picking a sex or a sort order closes the overlay and sends
 * both current filters to the pager's first fragment. The fields current and isOpen track which
 * panel is showing and whether the overlay is up, and every show, hide and highlight step reads
 * them. The header subtitle opens a city picker, whose result is saved to SharedPrefs and reloads
 * the first page.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.SubscribedPresenter;
import com.tortetec.youyoujourney.ui.activity.DestinationActivity;
import com.tortetec.youyoujourney.ui.activity.KeyBackListener;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserSearchFishActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.ui.adapter.FishPagerAdapter;
import com.tortetec.youyoujourney.ui.view.PlaceholderView;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.List;

/**
 * onKeyBack lets the back key close an open overlay.
 */
public class DdrFragment extends BaseImplFragment implements View.OnClickListener,PlaceholderView, KeyBackListener{
    @Bind(R.id.head)
    PublicHeadLayout mHead;
    @Bind(R.id.content_view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.do_rank)
    FrameLayout mFlRank;
    @Bind(R.id.tv_select)
    TextView mTvSelect;
    @Bind(R.id.do_select)
    FrameLayout mFlSelect;
    @Bind(R.id.do_item)
    FrameLayout mDoItem;
    @Bind(R.id.do_back)
    FrameLayout mFlDoBack;
    @Bind(R.id.item_rank_score)
    LinearLayout mItemRankOfScore;
    @Bind(R.id.tv_male)
    TextView mTvMale;
    @Bind(R.id.tv_female)
    TextView mTvFemale;
    @Bind(R.id.item_select_sex)
    LinearLayout mItemSelectOfSex;
    @Bind(R.id.tv_regular_default)
    TextView mTvRegularDefault;
    @Bind(R.id.tv_regular_score)
    TextView mTvRegularScore;
    @Bind(R.id.view_pager_content)
    FrameLayout viewPagerContent;
    /**
     * RANK and SELECT identify the two filter panels and their tabs. DESTINATION is only the
     * request code for the city picker, so its value matching SELECT does not collide.
     */
    private static final int RANK = 1;
    private static final int SELECT = 2;
    private static final int DESTINATION=2;
    /**
     * Starts at 0, which matches neither panel. In that case setTextColorAndDrawable does nothing
     * and doAnimation centres the reveal on the pager.
     */
    int current;
    /**
     * These sex codes and sort codes are passed as-is to the child fragment's refresh method.
     */
    private static final String  FEMALE = "0";
    private static final String  MALE   = "1";
    private static final String  DEFAULT_REGULAR = "DEF";
    private static final String  SCORE_REGULAR= "SCORE";
    private static final String DEFAULT_SEX="-1";
    private FishPagerAdapter mFishPageAdapter;
    private LoadingDialog dialog;
    private SubscribedPresenter mPresenter;
    /**
     * Stays null until a sex is first chosen or the city is changed. changeTextForSex treats null
     * like DEFAULT_SEX, leaving both buttons unselected.
     */
    private String currentSex;
    /**
     * The literal equals DEFAULT_REGULAR, so the default sort row is the one that starts checked.
     */
    private String currentRegular="DEF";
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_do;
    }


    /**
     * The title, pager and listeners are all set up before the presenter is created, and the
     * presenter then registers this fragment as its view.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initViewPage();
        initListener();
        mPresenter=new SubscribedPresenter(getContext());
        mPresenter.attachSubscribedView(this);
    }





    /**
     * The base class's loading placeholder covers only the pager, leaving the header and filter
     * bar usable.
     */
    @Override
    protected View getLoadingTargetView() {
        return mViewPager;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
        //隐藏上面的蒙层
        hideViewWithAnimation(current);
    }


    /**
     * The header's left icon, subtitle and action label get their listeners in initTitle instead.
     */
    private void initListener() {
        mTvMale.setOnClickListener(this);
        mTvFemale.setOnClickListener(this);
        mTvRegularDefault.setOnClickListener(this);
        mTvRegularScore.setOnClickListener(this);
        mFlRank.setOnClickListener(this);
        mFlSelect.setOnClickListener(this);
    }

    /**
     * The adapter is given the header's label view. doRefreshData and onActivityResult later reach
     * the first page through findFragment(0).
     */
    private void initViewPage() {
        mFishPageAdapter=new FishPagerAdapter(getSupportFragmentManager(),mHead.label);
        mViewPager.setAdapter(mFishPageAdapter);
    }


    /**
     * If no city name is stored yet, the default city name and code strings are shown and written
     * to SharedPrefs. Later reads of "areaname_local" and "areacode_local" then find values.
     */
    private void initTitle() {
        mHead.subtitle.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_jiantouxia);
        if (drawable != null) {
        /// 必须要设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // setCompoundDrawables draws using the drawable's own bounds, which is why the bounds are
        // set above. A null drawable just shows no arrow.
        mHead.subtitle.setCompoundDrawables(null, null, drawable, null);
        mHead.subtitle.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.margin_small));
        String s = SharedPrefs.getStringPref("areaname_local", "");
        if(TextUtils.isEmpty(s)){
            mHead.subtitle.setText(getContext().getResources().getString(R.string.shuzhen_city_name));
            SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_local", getContext().getResources().getString(R.string.shuzhen_city_name));
            SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_local", getContext().getResources().getString(R.string.shuzhen_city_code));
        }else {
            mHead.subtitle.setText(s);
        }

        // The left icon closes the activity and the action label opens search; both are handled in
        // onClick.
        mHead.leftIcon.setVisibility(View.VISIBLE);
        mHead.rightIcon.setVisibility(View.GONE);
        mHead.leftIcon.setOnClickListener(this);
        mHead.subtitle.setOnClickListener(this);
        mHead.actionLabel.setText(R.string.publish);
        mHead.actionLabel.setVisibility(View.VISIBLE);
        mHead.actionLabel.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the picker returns nothing, leaves the city unchanged.
        if(data!=null){
            switch (requestCode){
                case DESTINATION:
                    String areaname = data.getStringExtra("areaname");
                    String areacode = data.getStringExtra("areacode");
                    //判断有无更换
                    if(!TextUtils.isEmpty(areaname)&&!TextUtils.isEmpty(areacode)){
                        // Both name and code must be non-empty. Otherwise the header, the stored
                        // prefs and the list all keep the old city.
                        mHead.subtitle.setText(areaname);
                        //保存位置的名称和位置的编码
                        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areaname_local",areaname);
                        SharedPrefs.putStringPref(AppUtils.getAppContext(), "areacode_local",areacode);
                        //刷新数据
                        mFishPageAdapter.findFragment(0).refreshNewCityData();
                    }
                    break;
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The filters are reset and the list refreshed before the picker opens. So the list
            // returns to default sex and sort even if no new city is picked.
            case R.id.value:
                //更换地址
                Intent intent = new Intent(AppUtils.getAppContext(), DestinationActivity.class);
                // The extra "type" = 1 is read by DestinationActivity.
                intent.putExtra("type", 1);
            //切换城市，则默认显示的效果
                currentRegular=DEFAULT_REGULAR;
                currentSex="-1";
                changeTextForRegular();
                changeTextForSex();
                doRefreshData();
                startActivityForResult(intent,DESTINATION);
                break;
            // There are three cases: open on this tab closes it; open on the other tab swaps the
            // panel; closed opens it. In the swap, setTextColorAndDrawable(false) must run before
            // setViewToDoItem changes current, since both read current. For example, with SELECT
            // open, tapping rank greys the select tab, sets current to 1, then colours the rank
            // tab.
            case R.id.do_rank:
                if(isOpen){
                    if(current == RANK){
                        hideViewWithAnimation(RANK);
                    }else {
                        setTextColorAndDrawable(false);
                        setViewToDoItem(RANK);
                        setTextColorAndDrawable(true);
                    }
                }else {
                    // This greys whichever tab current last named, before showViewWithAnimation
                    // points current at this tab.
                    setTextColorAndDrawable(false);
                    showViewWithAnimation(RANK);
                }
                break;
            case R.id.do_select:
                if(isOpen){
                    if(current == SELECT){
                        hideViewWithAnimation(SELECT);
                    }else {
                        setTextColorAndDrawable(false);
                        setViewToDoItem(SELECT);
                        setTextColorAndDrawable(true);
                    }
                }else {
                    setTextColorAndDrawable(false);
                    showViewWithAnimation(SELECT);
                }

                break;
            // Male works as a toggle: null or "0" becomes "1", and "1" becomes "-1". The button
            // highlight is only redrawn by changeTextForSex when the overlay finishes closing.
            case R.id.tv_male:
                if(!(TextUtils.isEmpty(currentSex))&& currentSex.equals(MALE)){
                    currentSex=DEFAULT_SEX;
                }else {
                    currentSex=MALE;
                }
                if(isOpen){
                    hideViewWithAnimation(current);
                }
                //刷新子页面内容列表数据
                doRefreshData();
                break;
            case R.id.tv_female:
                if(!(TextUtils.isEmpty(currentSex))&& currentSex.equals(FEMALE)){
                    currentSex=DEFAULT_SEX;
                }else {
                    currentSex=FEMALE;
                }
                if(isOpen){
                    hideViewWithAnimation(current);
                }
                doRefreshData();
                break;
            // Unlike sex, a sort choice is not a toggle; tapping the selected row again keeps it
            // selected.
            case R.id.tv_regular_default:
                currentRegular=DEFAULT_REGULAR;
                if(isOpen){
                    hideViewWithAnimation(current);
                }
                doRefreshData();
                break;
            case R.id.tv_regular_score:
                currentRegular=SCORE_REGULAR;
                if(isOpen){
                    hideViewWithAnimation(current);
                }
                doRefreshData();
                break;
            case R.id.actionLabel:
                Intent intent1=new Intent(AppUtils.getAppContext(), UserSearchFishActivity.class);
                // The "search_type" extra tells UserSearchFishActivity which search to run.
                intent1.putExtra("search_type",3);
                AppUtils.startIntentSafely(intent1);
                break;
            case R.id.lefticon:
                getActivity().finish();
                break;
        }
    }

    /**
     * currentSex may still be null here if no sex has been chosen yet.
     */
    private void doRefreshData() {
        mFishPageAdapter.findFragment(0).refreshDataForSexOrRegular(currentSex,currentRegular);
    }

    @Override
    public void onKeyBack() {
        if(isOpen){
            hideViewWithAnimation(current);
        }
    }
    /**
     * On Lollipop and later this only changes when a reveal ends, so while an animation runs it
     * still holds the previous state.
     */
    boolean  isOpen;
    /**
     * The parameter hides the field: it is stored first so setTextColorAndDrawable and doAnimation
     * act on that tab. finalRadius is the pager's diagonal, for example about 1848 px for
     * 1080×1500. No point inside the pager is farther than that from any other, so the circle
     * covers it fully.
     */
    private void hideViewWithAnimation(final int current) {
        this.current = current;
        setTextColorAndDrawable(false);
        float finalRadius = (float) Math.hypot(mViewPager.getWidth(), mViewPager.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator animator = doAnimation(finalRadius, 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isOpen = false;
                    // The views may already have been cleared by the binder's unbind when the
                    // animation ends.
                    if(mFlDoBack != null){
                        mFlDoBack.setVisibility(View.INVISIBLE);
                        // The highlights are refreshed only once the overlay is hidden, so the
                        // panel shows the new choice the next time it opens.
                        changeTextForRegular();
                        changeTextForSex();
                    }
                }
            });
        }else {
            // Below Lollipop there is no reveal, so the state and views change immediately.
            isOpen=false;
            mFlDoBack.setVisibility(View.INVISIBLE);
            changeTextForRegular();
            changeTextForSex();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Animator doAnimation(float startRadius, float endRadius) {
        int cx;
        int cy;
        if(current == RANK){
             cx = (int) mTvRank.getX();
             cy = (int) mTvRank.getY();
        }else if(current == SELECT){
            int addWidth = (int)getResources().getDimension(R.dimen.circle_reveal_width);
            cx= (int) mTvSelect.getX() + addWidth;
            cy = (int) mTvSelect.getY();
        }else {
            cx = (mViewPager.getLeft() + mViewPager.getRight())/2;
            cy = (mViewPager.getTop() + mViewPager.getBottom())/2;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(mFlDoBack,cx,cy,startRadius,endRadius);
        animator.setDuration(600);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        return animator;
    }

    /**
     * The overlay is made visible before the reveal so it can be drawn growing from radius 0.
     */
    private void showViewWithAnimation(final int current) {
        this.current = current;
        setTextColorAndDrawable(true);
        mFlDoBack.setSelected(true);
        mFlDoBack.setFocusableInTouchMode(true);
        mFlDoBack.setVisibility(View.VISIBLE);
        float finalRadius = (float) Math.hypot(mViewPager.getWidth(), mViewPager.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator animator = doAnimation(0, finalRadius);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isOpen = true;
                    if(mFlDoBack != null){
                        // This reads the field rather than the parameter, so it uses whichever
                        // panel current names when the animation ends.
                        setViewToDoItem(DdrFragment.this.current);
                    }
                }
            });

        }else {
            isOpen=true;
            setViewToDoItem(current);
        }
    }

    /**
     * The chosen button gets white text and selector_male_shape. An unchosen button gets normal
     * text and selector_female_shape. Any code other than "1" or "0", including null, leaves both
     * unchosen.
     */
    final void changeTextForSex() {
        if(MALE.equals(currentSex)){
            mTvFemale.setTextColor(getResources().getColor(R.color.text_color_normal));
            mTvFemale.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_female_shape));
            mTvMale.setTextColor(getResources().getColor(android.R.color.white));
            mTvMale.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_male_shape));
        }else if(FEMALE.equals(currentSex)){
            mTvMale.setTextColor(getResources().getColor(R.color.text_color_normal));
            mTvMale.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_female_shape));
            mTvFemale.setTextColor(getResources().getColor(android.R.color.white));
            mTvFemale.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_male_shape));
        }else {
            mTvMale.setTextColor(getResources().getColor(R.color.text_color_normal));
            mTvMale.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_female_shape));
            mTvFemale.setTextColor(getResources().getColor(R.color.text_color_normal));
            mTvFemale.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_female_shape));
        }

    }

    /**
     * The checkmark and main colour go to the chosen sort row only. A value matching neither
     * constant changes nothing.
     */
    final void changeTextForRegular() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_gouhao_icon);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        if(DEFAULT_REGULAR.equals(currentRegular)){
            mTvRegularScore.setTextColor(getResources().getColor(R.color.text_color_normal));
            mTvRegularDefault.setTextColor(getResources().getColor(R.color.main_color));
            mTvRegularScore.setCompoundDrawables(null,null,null,null);
            mTvRegularDefault.setCompoundDrawables(null, null, drawable, null);
        }else if(SCORE_REGULAR.equals(currentRegular)){
            mTvRegularDefault.setTextColor(getResources().getColor(R.color.text_color_normal));
            mTvRegularScore.setTextColor(getResources().getColor(R.color.main_color));
            mTvRegularDefault.setCompoundDrawables(null,null,null,null);
            mTvRegularScore.setCompoundDrawables(null, null, drawable, null);
        }

    }

    /**
     * The 100 ms LayoutTransition animates the swap between the two panels inside mDoItem.
     * INVISIBLE keeps each panel's layout space. A value other than RANK or SELECT only updates
     * current.
     */
    final void setViewToDoItem(final int current){
        this.current=current;
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(100);
        mDoItem.setLayoutTransition(transition);
        switch (current){
            case RANK:
                mItemSelectOfSex.setVisibility(View.INVISIBLE);
                mItemRankOfScore.setVisibility(View.VISIBLE);
                break;
            case SELECT:
                mItemSelectOfSex.setVisibility(View.VISIBLE);
                mItemRankOfScore.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * This styles the tab named by current: true gives main colour with the red icon, and false
     * gives the grey colour and icon. Any other current changes nothing.
     */
    private void setTextColorAndDrawable(boolean b) {
        switch (current){

            case RANK:
                mTvRank.setTextColor(b?getResources().getColor(R.color.main_color):getResources().getColor(R.color.login_hing_color));
                Drawable drawable = getResources().getDrawable(b?R.drawable.ic_jiantoushang_red:R.drawable.ic_jiantouxia_gray);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                mTvRank.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.margin_tiny));
                mTvRank.setCompoundDrawables(null, null, drawable, null);
                break;
            case SELECT:
                mTvSelect.setTextColor(b?getResources().getColor(R.color.main_color):getResources().getColor(R.color.login_hing_color));
                Drawable drawable1 = getResources().getDrawable(b?R.drawable.ic_select_red:R.drawable.ic_select_gray);
                if (drawable1 != null) {
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                }
                mTvSelect.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.margin_tiny));
                mTvSelect.setCompoundDrawables(null, null, drawable1, null);
                break;
        }
    }

    public void showAlertDialog() {
        dialog = DialogUtils.showCountdownDialog(getContext(), "");
    }

    /**
     * dialog is null until showAlertDialog has run, so this must follow it.
     */
    public void hideAlertDialog() {
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes each FishChildFragment found by class name in this manager. The commit is
        // skipped while the activity is finishing, so the transaction is built but not applied
        // then.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for(Fragment fragment:fragments){
            if(fragment!=null&&fragment.getClass().getName().equals("com.tortetec.youyoujourney.ui.fragment.FishChildFragment")){
                fragmentTransaction.remove(fragment);
            }
        }
        if(!(getActivity().isFinishing())){
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    /**
     * With no stored user id, this opens login. Otherwise user_type 0 goes to the become-local
     * screen, 1 goes to the local service screen, and any other value shows an error toast.
     */
    public void setRefreshResult() {
        String userId = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), UserLoginActivity2.class);
            startActivity(intent);
        } else {
            String user_type = SharedPrefs.getStringPref("user_type", "");
            if (CommonUtils.parseIntSafe(user_type) == 0) {
                //注册成为当地人的页面
                readyGo(UserToBeLocalActivity.class);
            } else if (CommonUtils.parseIntSafe(user_type) == 1) {
                //当地人页面
                readyGo(UserLocalServiceActivity2.class);
            } else {
                ToastUtils.showBottomShortToast(getActivity(), "您的身份有误，请稍候重试！");
            }
        }
    }
}
