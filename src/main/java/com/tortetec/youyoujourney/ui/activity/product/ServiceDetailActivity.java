/*
 * Shows one product/service page: photo banner, collector avatars, a voice clip, HTML detail
 * sections, comments, price and a booking button whose state depends on the product's flags. On
 * start, initViewsAndEvents binds this view to a JourneyDetailPresenter and loads from the
 * launching Intent. The result arrives through showProductDetail or showJourneyDetail, which store
 * datas/prodinfo/localpp and redraw everything through refreshViews. Collect and uncollect
 * requests also go through the presenter. While one is in flight the collect icon is replaced by a
 * spinner; onLoadStart, onLoadFinish or showError3 end it and keep collectList, collectcount and
 * isCollected consistent.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.EvaluationAdapter;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.presenter.JourneyDetailPresenter;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.activity.CollectListActivity;
import com.tortetec.youyoujourney.ui.activity.CommentListActivity;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.view.ProductDetailView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.VoiceBoxLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.LinearLayoutForListView;
import com.tortetec.youyoujourney.widget.PengyouWebView;
import com.tortetec.youyoujourney.widget.RecycleViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for most views, as the ShareSDK result listener for sharing, and
 * as the ProductDetailView the presenter reports to.
 */
public class ServiceDetailActivity extends BaseImplPresenterActivity implements View.OnClickListener, PlatformActionListener, ProductDetailView {

    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Assigned by both detail callbacks. showComments builds its own local list from
     * prodinfo.evallist instead of reading this field.
     */
    private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evalList;
    private JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity localpp;
    @Bind(R.id.webViewCostIncludes)
    WebView webViewCostIncludes;
    @Bind(R.id.recyclerViewComment)
    LinearLayoutForListView recyclerViewComment;
    @Bind(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @Bind(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.fl_collect)
    FrameLayout flCollect;
    @Bind(R.id.iv_publish)
    ImageView ivPublish;
    @Bind(R.id.tv_score_num)
    TextView tvScoreNum;
    @Bind(R.id.rl_service_detail_bottom)
    LinearLayout rlServiceDetailBottom;
    @Bind(R.id.tvOrder)
    TextView tvOrder;
    @Bind(R.id.view_pager)
    RecycleViewPager mAdViewPager;
    @Bind(R.id.dotContainer)
    LinearLayout mDotContainer;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.nest_scrollView)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.detail_view)
    LinearLayout mDetailView;
    @Bind(R.id.viewPagerLl)
    RelativeLayout viewPagerLl;
    @Bind(R.id.tv_service_title)
    TextView tvServiceTitle;
    @Bind(R.id.flVoice)
    FrameLayout flVoice;
    @Bind(R.id.voiceBox)
    VoiceBoxLayout voiceBox;
    @Bind(R.id.webViewPlayDetail)
    PengyouWebView webViewPlayDetail;
    @Bind(R.id.webViewBookNotice)
    WebView webViewBookNotice;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.llPrice)
    LinearLayout llPrice;
    @Bind(R.id.llTotalScore)
    LinearLayout llTotalScore;
    @Bind(R.id.tvRefundRule)
    TextView tvRefundRule;
    @Bind(R.id.tvCommentState)
    TextView tvCommentState;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivIcon)
    CircleImageView ivIcon;
    @Bind(R.id.btn_consult)
    Button btnConsult;
    @Bind(R.id.tvControl)
    TextView tvControl;
    @Bind(R.id.llCollect)
    RelativeLayout llCollect;
    @Bind(R.id.flContainerCollect)
    FrameLayout flContainerCollect;
    @Bind(R.id.tvCollectNum)
    TextView tvCollectNum;

    /**
     * Cleared and refilled by setupBanner on each refresh, then handed to the banner pager.
     */
    ArrayList<String> photoUrls = new ArrayList<>();
    SharePopupWindow shareDialog;
    JourneyDetailPresenter presenter;
    int currentPosition;
    JourneyDetailBean.DatasEntity datas;
    /**
     * Holds the same dot views that createDots adds to mDotContainer, in the same order.
     */
    private List<View> dotViews = new ArrayList<>();
    boolean isReady = false;

    /**
     * Decides whether collect() sends a collect or an uncollect request. refreshHeader sets it
     * from the server data, and the collect callbacks update it afterwards.
     */
    private boolean isCollected;
    /**
     * Passed to the height animation of llContainer.
     */
    boolean animationEnabled = true;
    /**
     * Read from the "isFrom" extra. When true, back navigation opens MainActivity instead of
     * simply popping this screen.
     */
    private boolean fromOutside;

    /**
     * Holds llContainer's layout height as first seen, before the container is collapsed to 0. A
     * value of 0 means it has not been captured yet, so later refreshes do not overwrite it with
     * the collapsed height.
     */
    int savedContainerHeight;
    JourneyDetailBean.DatasEntity.ProdinfoEntity prodinfo;
    /**
     * Set only by showJourneyDetail. It stays null after showProductDetail unless onLoadStart
     * creates it.
     */
    private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.CollectEntity> collectList;

    /**
     * Builds one 6dp square dot per banner image, each with a 6dp left margin, and marks only the
     * first as selected. For example, size 3 gives a selected dot followed by two normal ones.
     */
    private void createDots(int size) {
        // Both the container and the list are emptied first, because refreshViews can run again
        // and would otherwise add a second set of dots.
        if (mDotContainer.getChildCount() > 0) {
            mDotContainer.removeAllViews();
        }
        if (dotViews.size() > 0) {
            dotViews.clear();
        }
        for (int i = 0; i < size; i++) {
            View view = new View(AppUtils.getAppContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(6), AppUtils.dpToPx(6)));
            // The params just set are read back so the margin can be added to that same object.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = AppUtils.dpToPx(6);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.banner_point_select);
            } else {
                view.setBackgroundResource(R.drawable.banner_point_normal);
            }
            mDotContainer.addView(view);
            dotViews.add(view);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_detail;
    }


    // 刷新UI界面
    private void refreshViews(boolean isJson) {
        refreshHeader();
        setupBanner(isJson);
        showServiceTitle();
        refreshCollectAvatars(true);
        showUserInfo();
        setupVoice();
        loadPlayDetail();
        // Captures the real height only once. The container starts collapsed, and animateContainer
        // later grows it back to this value.
        if (savedContainerHeight == 0) {
            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            this.savedContainerHeight = layoutParams.height;
            layoutParams.height = 0;
            llContainer.setLayoutParams(layoutParams);
        }
        loadCostIncludes();
        loadBookNotice();
        showRefundRule();
        showComments();
        bindClickListeners();
        showPrice();
    }

    /**
     * When isJson is true, each photo value is used as-is. Otherwise the attachment base path is
     * prepended to it, so "/a.jpg" becomes the base path followed by "/a.jpg".
     */
    private void setupBanner(boolean isJson) {
        photoUrls.clear();
        if (isJson) {
            for (JourneyDetailBean.DatasEntity.ProdinfoEntity.PhotosEntity photosEntity : prodinfo.photos) {
                photoUrls.add(photosEntity.photo);
            }
        } else {
            for (JourneyDetailBean.DatasEntity.ProdinfoEntity.PhotosEntity photosEntity : prodinfo.photos) {
                photoUrls.add("https://www.travel.example/Data/attachment/user" + photosEntity.photo);
            }
        }
        // photoUrls is never null here, so the check only guards the empty case. Dots are created
        // only when there is at least one image.
        if (photoUrls != null && photoUrls.size() > 0) {
            createDots(photoUrls.size());
            if (dotViews != null && dotViews.size() > 0) {
                mAdViewPager.setViews(dotViews);
            }
        }
        // Auto-play is started even when the list is empty.
        mAdViewPager.startAutoPlay(ServiceDetailActivity.this, photoUrls);
        mAdViewPager.setOnPageClickListener(new ServiceDetailImageClickListener(this));
    }

    // 请求游玩详情
    private void initPresenter() {
        // Binds this activity as the presenter's view before loadJourney runs with the launching
        // Intent.
        presenter = new JourneyDetailPresenter();
        presenter.bindView(this);
        // Read here, before loading, so back navigation already knows how the screen was opened.
        fromOutside = getIntent().getBooleanExtra("isFrom", false);
        presenter.loadJourney(getIntent());
    }

    /**
     * Draws at most 6 overlapping collector avatars, right-aligned, each shifted left by
     * distancePx times its index. With distancePx = 6dp, index 2 gets a 12dp right margin. Index 0
     * is therefore the rightmost avatar.
     */
    private void refreshCollectAvatars(boolean isSort) {
        refreshCollectCount();
        if (collectList != null) {
            flContainerCollect.removeAllViews();
            int widthPx = (int) getResources().getDimension(R.dimen.avatar_width_36);
            int heightPx = (int) getResources().getDimension(R.dimen.avatar_width_38);
            int distancePx = (int)getResources().getDimension(R.dimen.distance_6);
            // The list is reversed in place. refreshViews always passes true, so every full
            // refresh flips the order again. The collect callbacks pass false so that their own
            // index-0 insert keeps its place.
            if (isSort) {
                Collections.reverse(collectList);
            }
            // Below 6 collectors every slot loads its photo. From 6 upward only the first 6
            // entries are shown.
            if (collectList.size() < 6) {
                for (int i = 0; i < collectList.size(); i++) {
                    CircleImageView avatarView = new CircleImageView(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(0, 0, distancePx * i, 0);
                    avatarView.setLayoutParams(params);
                    flContainerCollect.addView(avatarView);
                    ImageLoader2.loadImageCrossFade("https://www.travel.example/Data/attachment/user" + collectList.get(i).photo, avatarView);
                }
            } else {
                for (int i = 0; i < 6; i++) {
                    CircleImageView avatarView = new CircleImageView(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(0, 0, distancePx * i, 0);
                    avatarView.setLayoutParams(params);
                    flContainerCollect.addView(avatarView);
                    // With 6 or more collectors, slot 0 shows the default user_head image instead
                    // of that entry's photo.
                    if (i != 0) {
                        ImageLoader2.loadImageCrossFade("https://www.travel.example/Data/attachment/user" + collectList.get(i).photo, avatarView);
                    } else {
                        avatarView.setImageResource(R.drawable.user_head);
                    }
                }
            }
        }
    }

    /**
     * Returns how far the scroll view's content can scroll: child height minus the view's inner
     * height, floored at 0. For example, a 2000px child in an 800px view gives 1200. It returns 0
     * when there is no child or the content fits.
     */
    final int getScrollRange() {
        int scrollRange = 0;
        if (mNestedScrollView.getChildCount() > 0) {
            int childHeight = mNestedScrollView.getChildAt(0).getHeight();
            int nsvHeight = mNestedScrollView.getHeight() - mNestedScrollView.getPaddingBottom() - mNestedScrollView.getPaddingTop();
            scrollRange = Math.max(0, childHeight - nsvHeight);
        }
        return scrollRange;
    }

    /**
     * Hides the publish icon and attaches the app-bar offset listener and the scroll listener.
     * Both listeners are given this activity.
     */
    private void initListeners() {
        // 标题栏
        ivPublish.setVisibility(View.GONE);
        // 添加AppBarLayout的滑动监听
        mAppbar.addOnOffsetChangedListener(new ServiceDetailOffsetListener(this));

        // 添加NestedScrollView的监听
        mNestedScrollView.setOnScrollChangeListener(new ServiceDetailScrollListener(this));
    }

    /**
     * The spinner takes the collect icon's place while a collect request is pending.
     * hideCollectLoading reverses this.
     */
    private void showCollectLoading() {
        ivCollect.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
    }

    private void hideCollectLoading() {
        ivCollect.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back_icon)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.iv_collect)
    public void collect() {
        if (prodinfo != null && !TextUtils.isEmpty(prodinfo.pid) && CommonUtils.parseIntSafe(prodinfo.flag) == 1) {
            if (TextUtils.isEmpty(presenter.getUserId())) {
                next(UserLoginActivity2.class);
            } else {
                showCollectLoading();
                if (!isCollected) {
                    presenter.collectProduct(prodinfo.pid);
                } else {
                    presenter.uncollectProduct(prodinfo.pid);
                }
            }
        }
    }

    @OnClick(R.id.iv_share)
    public void share() {
        if (prodinfo != null && !TextUtils.isEmpty(prodinfo.pid) && CommonUtils.parseIntSafe(prodinfo.flag) == 1) {
            shareDialog = new SharePopupWindow(this);
            shareDialog.setPlatformActionListener(this);
            ShareContent content = new ShareContent();
            // The thumbnail name puts "_s" before the last '.' of mainphoto. Example:
            // "p/a.jpg" becomes "p/a_s.jpg". The fallback logo is already absolute, so only a
            // mainphoto value gets the attachment prefix.
            String image = !TextUtils.isEmpty(prodinfo.mainphoto) ? CommonUtils.insertBeforeExtension(prodinfo.mainphoto, "_s") :
                    "https://www.travel.example/app_logo.png";
            String shareImage = !TextUtils.isEmpty(prodinfo.mainphoto)
                    ? "https://www.travel.example/Data/attachment/user" + image : image;
            content.setImageUrl(shareImage);
            // The intro HTML is converted to plain text for the share text.
            content.setText(Html.fromHtml(prodinfo.intro).toString());
            content.setTitle(prodinfo.productname);
            content.setUrl("https://m.travel.example//detailPages?c=tripDetail&pid=" + prodinfo.pid);
            shareDialog.setShareContent(content);
            shareDialog.show();
            // The popup is shown by show() and then anchored to the bottom centre of rootLayout.
            shareDialog.showAtLocation(findViewById(R.id.rootLayout),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mDetailView;
    }

    /**
     * Posts the follow-up work to the UI thread, so the ShareSDK callbacks can call it from any
     * thread.
     */
    private void onShareFinished() {
        runOnUiThread(new ServiceDetailPostTask(this));
    }

    /**
     * Visibility depends on whether the list has entries, but the number shown is the collectcount
     * string, not the list size.
     */
    private void refreshCollectCount() {
        if (collectList != null && collectList.size() > 0) {
            llCollect.setVisibility(View.VISIBLE);
            tvCollectNum.setText(String.valueOf(datas.prodinfo.collectcount));
        } else {
            llCollect.setVisibility(View.GONE);
        }
    }

    private void setupVoice() {
        // The voice box appears only when there is a music URL.
        if (!TextUtils.isEmpty(datas.prodinfo.musicurl)) {
            flVoice.setVisibility(View.VISIBLE);
            // A URL containing the marker text is used unchanged. Any other URL gets the
            // attachment base path prepended.
            String url = datas.prodinfo.musicurl.contains("pengyou#pengyou") ?
                    datas.prodinfo.musicurl : "https://www.travel.example/Data/attachment/user" + datas.prodinfo.musicurl;
            voiceBox.setVoiceUrl(url);
            int duration = CommonUtils.parseIntSafe(datas.prodinfo.voicelength);
            voiceBox.setDuration(duration);
        }
    }

    /**
     * The header shows the provider's username. A non-empty cur_user_collect that parses to a
     * nonzero value marks the product as already collected by the current user.
     */
    private void refreshHeader() {
        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(datas.prodinfo.localpp.username);
        if (!TextUtils.isEmpty(prodinfo.cur_user_collect) && CommonUtils.parseIntSafe(prodinfo.cur_user_collect) != 0) {
            ivCollect.setImageResource(R.drawable.btn_collect_focus);
            isCollected = true;
        } else {
            ivCollect.setImageResource(R.drawable.btn_collect);
            isCollected = false;
        }
    }

    /**
     * Clearing tvOrder's listener first makes booking clickable only when showEndStatus later
     * re-attaches it.
     */
    private void bindClickListeners() {
        tvOrder.setOnClickListener(null);
        llCollect.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
        btnConsult.setOnClickListener(this);
        tvControl.setOnClickListener(this);
        llPrice.setOnClickListener(this);
    }

    private void showServiceTitle() {
        tvServiceTitle.setText(prodinfo.productname);
    }

    /**
     * Hides the consult button when the logged-in user owns this product. INVISIBLE keeps its
     * space in the layout.
     */
    private void showUserInfo() {
        if (localpp != null) {
            if (!TextUtils.isEmpty(presenter.getUserId()) && presenter.getUserId().equals(localpp.uid)) {
                btnConsult.setVisibility(View.INVISIBLE);
            } else {
                btnConsult.setVisibility(View.VISIBLE);
            }
            // Names of 10 or more characters are cut to 10 and get "...". A 12-character name
            // shows its first 10 characters plus "...", and an exactly 10-character name also gets
            // the suffix.
            String userName = localpp.username.length() >= 10 ? localpp.username.substring(0, 10) + "..." :
                    localpp.username;
            tvUserName.setText(String.valueOf(userName));
            ImageLoader2.loadImageCrossFade("https://www.travel.example/Data/attachment/user" + localpp.photo, ivIcon);
        }
    }

    private void loadPlayDetail() {
        // setTextZoom exists only from API 14, so the 90% zoom is applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webViewPlayDetail.getSettings().setTextZoom(90);
        }
        // The HTML is first wrapped by wrapWithWebkitStyle, then loaded with a null base URL.
        webViewPlayDetail.loadDataWithBaseURL(null, CommonUtils.wrapWithWebkitStyle(prodinfo.detail), "text/html", "UTF-8", null);
    }

    private void loadCostIncludes() {
        webViewCostIncludes.loadDataWithBaseURL(null, CommonUtils.wrapWithWebkitStyle(prodinfo.cost), "text/html", "UTF-8", null);
    }

    private void loadBookNotice() {
        webViewBookNotice.loadDataWithBaseURL(null, CommonUtils.wrapWithWebkitStyle(prodinfo.policy), "text/html", "UTF-8", null);
    }

    private void showRefundRule() {
        tvRefundRule.setText("1、提前24小时，100%退款\n2、24小时内不可退款。");
    }

    /**
     * A positive evalcount shows the list and makes tvCommentState open the full comment list. The
     * list holds at most 5 items: 7 entries show the first 5 plus a "see more" label, while 5 or
     * fewer show all and hide the label.
     */
    private void showComments() {
        if (!TextUtils.isEmpty(prodinfo.evalcount) && CommonUtils.parseIntSafe(prodinfo.evalcount) > 0) {
            tvCommentState.setOnClickListener(this);
            recyclerViewComment.setVisibility(View.VISIBLE);
            List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evalList = new ArrayList<>();
            if (prodinfo.evallist.size() > 5) {
                tvCommentState.setVisibility(View.VISIBLE);
                tvCommentState.setText("查看更多评价");
                for (int i = 0; i < 5; i++) {
                    evalList.add(prodinfo.evallist.get(i));
                }
            } else {
                tvCommentState.setVisibility(View.GONE);
                evalList.addAll(prodinfo.evallist);
            }
            recyclerViewComment.setAdapter(new EvaluationAdapter(evalList));
            // The total score row is shown only for a non-empty score whose numeric value is above
            // 0.
            if (!TextUtils.isEmpty(prodinfo.score) && Double.valueOf(prodinfo.score) > 0) {
                llTotalScore.setVisibility(View.VISIBLE);
                tvScoreNum.setText(prodinfo.score);
            }
        } else {
            // With no comments, the label shows the empty-state text. No click listener is
            // attached to it in this branch.
            tvCommentState.setText("暂无评价");
            recyclerViewComment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first price entry, trimmed by trimAfterDot. With no prices, full-width spaces are
     * shown instead, so the row keeps its height.
     */
    private void showPrice() {
        if (prodinfo.prices != null && !prodinfo.prices.isEmpty()) {
            JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity priceEntity = prodinfo.prices.get(0);
            tvPrice.setText(String.valueOf(CommonUtils.trimAfterDot(priceEntity.price)));
        } else {
            tvPrice.setText(String.valueOf("　　　"));
        }
        showOrderStatus();
    }

    /**
     * Maps flag to the booking button's state: 0, 2, 3 and 4 show a grey status label, and 1
     * defers to state. Any other value, or an empty flag, leaves tvOrder unchanged.
     */
    private void showOrderStatus() {
        if (!TextUtils.isEmpty(prodinfo.flag)) {
            switch (CommonUtils.parseIntSafe(prodinfo.flag)) {
                case 0:
                    tvOrder.setText("审核中");
                    tvOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
                case 1:
                    showStateStatus();
                    break;
                case 2:
                    tvOrder.setText("审核未通过");
                    tvOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
                case 3:
                    tvOrder.setText("已删除");
                    tvOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
                case 4:
                    tvOrder.setText("草稿");
                    tvOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
            }
        }
    }

    /**
     * state 1 defers to the end check, and state 2 shows the grey "disabled" text. Other values
     * leave the button as it is.
     */
    private void showStateStatus() {
        if (!TextUtils.isEmpty(prodinfo.state)) {
            switch (CommonUtils.parseIntSafe(prodinfo.state)) {
                case 1:
                    showEndStatus();
                    break;
                case 2:
                    tvOrder.setText(AppUtils.getStringRes(R.string.disabled));
                    tvOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
            }
        }
    }

    /**
     * Only isend 0 attaches the click listener, so booking is possible only when flag is 1, state
     * is 1 and isend is 0. isend 1 shows the grey "expired" text.
     */
    private void showEndStatus() {
        if (!TextUtils.isEmpty(prodinfo.isend)) {
            switch (CommonUtils.parseIntSafe(prodinfo.isend)) {
                case 0:
                    tvOrder.setOnClickListener(this);
                    break;
                case 1:
                    tvOrder.setText(R.string.expired);
                    tvOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
            }
        }
    }

    /**
     * Grows llContainer from 0 back to the height captured in refreshViews.
     */
    private void animateContainer() {
        ViewAnimUtils.animateHeightFromZero(llContainer, animationEnabled, savedContainerHeight, new ServiceDetailControlAnimListener(this));
    }

    @Override
    protected void initViewsAndEvents() {
        // The share SDK is initialised before anything can call share(). Listeners are attached
        // before the presenter starts loading.
        ShareSDK.initSDK(this);
        initListeners();
        initPresenter();
    }

    @Override
    public void onBackPressed() {
        // When opened from outside, MainActivity is started and this screen finished, so the user
        // does not leave the app.
        if (fromOutside) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        onShareFinished();
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // Clicks are routed by view id. The ids handled here are those given this listener in
        // bindClickListeners, showComments and showEndStatus.
        switch (v.getId()) {
            // 头像点击事件
            case R.id.ivIcon:
            case R.id.user_info:
                Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
                intent.putExtra("uid", localpp.uid);
                intent.putExtra("username", localpp.username);
                v.getContext().startActivity(intent);
                break;
            // 咨询
            case R.id.btn_consult:
                // Consulting needs a user id, otherwise the login screen opens. The chat screen
                // receives the provider's mobile as "userId".
                if (TextUtils.isEmpty(presenter.getUserId())) {
                    startActivity(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
                } else {
                    Intent intent1 = new Intent(AppUtils.getAppContext(), ChatActivity.class);
                    intent1.putExtra("username", localpp.username);
                    intent1.putExtra("userId", localpp.mobile);
                    intent1.putExtra("uid", localpp.uid);
                    nextWithIntent(intent1);
                }
                break;
            // 评论
            case R.id.tvCommentState:
                // A product without a pid shows the preview-state toast instead of opening the
                // comment list.
                if (!TextUtils.isEmpty(prodinfo.pid)) {
                    Intent intent1 = new Intent(this, CommentListActivity.class);
                    intent1.putExtra("pid", prodinfo.pid);
                    nextWithIntent(intent1);
                } else {
                    showToast("您当前处于预览状态");
                }
                break;
            // 预定
            case R.id.tvOrder:
                // The press-scale animation runs first, and the booking step is handed to its
                // listener.
                ViewAnimUtils.pressScale(tvOrder, new ServiceDetailBookAnimListener(this));
                break;
            // 控制面板
            case R.id.tvControl:
                animateContainer();
                break;
            case R.id.llCollect:
                if (TextUtils.isEmpty(presenter.getUserId())) {
                    startActivity(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
                } else {
                    Intent intent1 = new Intent(this, CollectListActivity.class);
                    // The extra key "isFrome" is spelled as shown, and the receiving screen must
                    // read it with that same key.
                    intent1.putExtra("isFrome", true);
                    intent1.putExtra("pId", prodinfo.pid);
                    nextWithIntent(intent1);
                }
                break;
            case R.id.llPrice:
                // Only a null prices list is rejected. An empty list still opens the price list,
                // and datas.prodinfo is passed through the Intent.
                if (prodinfo.prices == null) {
                    showToast("您还未设置价格");
                } else {
                    Intent intent2 = new Intent(this, ServicePriceList.class);
                    intent2.putExtra("prodinfo", datas.prodinfo);
                    nextWithIntent(intent2);
                }
                break;
            case R.id.tv_follow:
                if (prodinfo != null && localpp != null && TextUtils.isEmpty(presenter.getUserId())) {
                    AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        onShareFinished();
    }

    @Override
    protected void onDestroy() {
        // The share SDK is stopped, the presenter is detached and playback is stopped before the
        // superclass teardown runs.
        ShareSDK.stopSDK();
        presenter.unBindView();
        voiceBox.stopPlay();
        super.onDestroy();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        onShareFinished();
        showToast(BaseAppCompatActivity.ToastMode.SHORT, "授权失败，请检查客户端重试！");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is only paused, so it can continue after resume.
        if (voiceBox.isPlaying()) {
            voiceBox.pausePlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats showUserInfo's owner check, so a login made in another screen is reflected when
        // the user returns.
        if (presenter != null && localpp != null && btnConsult != null) {
            if (!TextUtils.isEmpty(presenter.getUserId()) && presenter.getUserId().equals(localpp.uid)) {
                btnConsult.setVisibility(View.INVISIBLE);
            } else {
                btnConsult.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProductDetail(JourneyDetailBean.DatasEntity datas,
                                  List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evalList,
                                  JourneyDetailBean.DatasEntity.ProdinfoEntity prodinfo,
                                  JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity localpp) {
        // This path leaves collectList untouched and uses photo values without the attachment
        // prefix.
        this.datas = datas;
        this.localpp = localpp;
        this.evalList = evalList;
        this.prodinfo = prodinfo;
        refreshViews(true);
    }

    @Override
    public void showJourneyDetail(final JourneyDetailBean datas) {
        // This path also takes the collector list, and prefixes each banner photo with the
        // attachment base.
        this.datas = datas.datas;
        this.localpp = datas.datas.prodinfo.localpp;
        this.evalList = datas.datas.prodinfo.evallist;
        this.prodinfo = datas.datas.prodinfo;
        this.collectList = datas.datas.prodinfo.collect;
        refreshViews(false);
    }

    /**
     * 收藏或取消收藏失败
     */
    @Override
    public void showError3(Throwable throwable) {
        // Only hides the spinner and shows a toast. isCollected and the icon keep their previous
        // values.
        hideCollectLoading();
        showToast(R.string.error_network_not_fit);
    }

    /**
     * 取消收藏
     */
    @Override
    public void onLoadFinish() {
        // Removes the first avatar whose photo matches the stored user_photo and lowers the count,
        // for example from "12" to "11". If nothing matches, neither the count nor the avatars
        // change. A null collectList is treated as having no match.
        hideCollectLoading();
        ivCollect.setImageResource(R.drawable.btn_collect);
        isCollected = false;
        String myAvatar = SharedPrefs.getStringPref("user_photo", "");
        for (int i = 0; collectList != null && i < collectList.size(); i++) {
            String avatar = collectList.get(i).photo;
            if (avatar.equals(myAvatar)) {
                collectList.remove(i);
                // collectcount is kept as a string, so it is parsed, decremented and stored back
                // as text.
                this.datas.prodinfo.collectcount = String.valueOf(CommonUtils.parseIntSafe(this.datas.prodinfo.collectcount) - 1);
                // false skips the reversal, so the remaining avatars keep their order.
                refreshCollectAvatars(false);
                return;
            }
        }
    }

    /**
     * 收藏
     */
    @Override
    public void onLoadStart() {
        // Marks the product as collected and adds 1 to collectcount, for example "11" becomes
        // "12". The user's stored photo is then put at index 0 of collectList.
        hideCollectLoading();
        isCollected = true;
        ivCollect.setImageResource(R.drawable.btn_collect_focus);
        datas.prodinfo.collectcount = String.valueOf(CommonUtils.parseIntSafe(datas.prodinfo.collectcount) + 1);

        JourneyDetailBean.DatasEntity.ProdinfoEntity.CollectEntity CollectEntity =
                new JourneyDetailBean().new DatasEntity().new ProdinfoEntity().new CollectEntity();
        CollectEntity.photo = SharedPrefs.getStringPref("user_photo", "");
        // After showProductDetail the list can still be null, so it is created here before the
        // insert.
        if (collectList == null) {
            collectList = new ArrayList<>();
        }
        // Index 0 is the rightmost avatar. Once 6 or more collectors exist, that slot shows the
        // default head image rather than this photo.
        collectList.add(0, CollectEntity);
        refreshCollectAvatars(false);
    }
}
