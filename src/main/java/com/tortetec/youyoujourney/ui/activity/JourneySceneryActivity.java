/*
 * Shows the detail of one travel post as a pull-to-refresh list of likes and comments, with a like
 * button, a comment box with a two-page emoji panel, and a share popup. The post is either a
 * travel entry or a photo entry, chosen by the isFromTravel extra. initViewsAndEvents builds the
 * list, the header and a TravelDetailPresenter, which loads the detail and the emoji names and
 * reports back through the TravelPhotoView callbacks. showTravelPhoto or showUserTravel stores the
 * post, and showLikesAndComments then builds the list adapter, so that call has to come after the
 * post is stored. fromTravel decides everywhere whether travelInfoBean or photoBean, and which
 * adapter, is used. ShareSDK results are posted through UIHandler to handleMessage, which closes
 * the share popup.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.hx.yychatroom.adapter.FaceAdapter;
import com.tortetec.youyoujourney.hx.yychatroom.adapter.FacePagerAdapter;
import com.tortetec.youyoujourney.hx.yychatroom.widget.ExpandGridView;
import com.tortetec.youyoujourney.presenter.TravelDetailPresenter;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.JourneyDetailAdapter;
import com.tortetec.youyoujourney.ui.adapter.JourneyHeaderAdapter;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.OnLoadMoreListener;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/***
 * 情景评论--统一的界面
 */

public class JourneySceneryActivity extends BaseImplPresenterActivity implements Handler.Callback, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PlatformActionListener, TravelPhotoView<TravelCommentListBean.DatasEntity, LikeListBean.DatasEntity>, OnLoadMoreListener {

    @Bind(R.id.et_comment_content)
    public EditText mEtCommentContent;    //评论编辑框
    @Bind(R.id.iv_emoticons_normal)
    ImageView mIvEmoticonsNormal;       //表情按钮正常图片
    @Bind(R.id.iv_emoticons_checked)
    ImageView mIvEmoticonsChecked;      //表情按钮点击图片
    @Bind(R.id.tv_send)
    public TextView mTvSend;

    @Bind(R.id.vp_face)
    ViewPager mViewPager;               //表情界面
    @Bind(R.id.ll_face_container)
    LinearLayout mLlFaceContainer;     //表情界面的父布局

    @Bind(R.id.activity_journey_scenery)
    LinearLayout mActivityJourneyScenery;

    @Bind(R.id.head_layout)
    PublicHeadLayout mHeadLayout;       //头标题部分

    /**
     * Built in code by initRecyclerView rather than bound, so it is null until initViewsAndEvents
     * has run.
     */
    private PullToRecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    @Bind(R.id.fl_container)
    LinearLayout mFlContainer;


    /**
     * Set by showImages. Page 1 takes the first 20 names, and page 2 takes the rest.
     */
    private List<String> emoticonNames;
    private JourneyPhotoBean.DatasEntity.TravellistEntity photoBean;            //照片列表-不带头像
    private UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfoBean;            //用户详情信息
    private TraverListInfoBean.DatasEntity.TravlelistEntity travelInfoBean;    //情景列表--带头像
    private LikeListBean likeBean;
    /**
     * Read from the isFromTravel extra, default false. When true, travelInfoBean, userInfoBean and
     * travelAdapter are used; when false, photoBean and commentAdapter are used.
     */
    private boolean fromTravel;

    @Bind(R.id.fl_content)
    FrameLayout mFrameContent;

    private JourneyHeaderAdapter commentAdapter;
    private JourneyDetailAdapter travelAdapter;
    private Subscription subscription;

    @Bind(R.id.ib_like)
    ImageButton mIbLike;               //喜欢按钮

    @Bind(R.id.pb_like)
    ProgressBar mLikePb;

    /**
     * Re-read from the presenter at the start of every click. An empty value is treated as not
     * logged in.
     */
    String currentUserId;

    /**
     * Set while the share popup is built: true only when the logged-in user posted the entry.
     */
    boolean isOwner;

    TravelDetailPresenter presenter;


    SharePopupWindow shareDialog;

    /**
     * Set together with likeBean in showLikesAndComments. bindListAdapter dereferences both, so
     * neither may be null when it runs.
     */
    private TravelCommentListBean commentBean;

    /**
     * Used as Message.what by onError; handleMessage shows the share-failed toast only for this
     * value.
     */
    private static final int SHARE_ERROR = 1;
    private int pageIndex = 1;              //情景列表里的页数对象


    private boolean isLiked;            //是否喜欢
    private boolean isFollow;
    private boolean isMine;

    private Intent intent;


    //创建表情切换界面
    private View createEmoticonView(int page) {
        View gridView = View.inflate(this, R.layout.item_expression_grid, null);
        ExpandGridView gv = (ExpandGridView) gridView.findViewById(R.id.gridview);
        List<String> emoticons = new ArrayList<>();
        if (page == 1) {
            //添加表情到集合
            emoticons.addAll(emoticonNames.subList(0, 20));
        } else if (page == 2) {
            emoticons.addAll(emoticonNames.subList(20, emoticonNames.size()));
        }
        emoticons.add("delete_expression");
        FaceAdapter gridAdapter = new FaceAdapter(this, 1, emoticons);

        if (gv != null) {
            gv.setAdapter(gridAdapter);
            gv.setOnItemClickListener(new SmileGridItemClickListener(this, gridAdapter));
        }
        return gridView;
    }

    //情景列表 - RecyclerView
    private void initRecyclerView() {
        // The refresh layout wraps the list and is placed inside mFrameContent. Pulling down calls
        // onRefresh, and reaching the end calls loadMore.
        recyclerView = new PullToRecyclerView(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setLoadMoreEnabled(true);
        refreshLayout = new SwipeRefreshLayout(this);
        refreshLayout.addView(recyclerView);
        refreshLayout.setColorSchemeResources(R.color.swipe_color_1);
        refreshLayout.setOnRefreshListener(this);
        TextView progressView = new TextView(this);
        progressView.setText("加载中~");
        recyclerView.setLoadingView(progressView);
        TextView progressNoMore = new TextView(this);
        progressNoMore.setText("暂无更多评论~");
        // The end view shows the no-more-comments text after recyclerView.onNoMoreData is called.
        recyclerView.addEndView(progressNoMore);
        mFrameContent.addView(refreshLayout);
        recyclerView.setLoadMoreListener(this);
    }


    //头部信息
    private void initHeadLayout() {
        // The cast requires rightIcon's parent to be a RelativeLayout. The 12 dp margin is
        // converted to pixels before it is applied.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHeadLayout.rightIcon.getLayoutParams();
        lp.rightMargin = AppUtils.dpToPx(12);
        mHeadLayout.rightIcon.setLayoutParams(lp);
        mHeadLayout.setTitle(getResources().getString(R.string.title_scenery_detail));
        mHeadLayout.setRightIcon(R.drawable.ic_share_white);
    }

    //初始化presenter
    private void initPresenter() {
        // The view is bound before the loads start, so the presenter's callbacks reach this
        // activity.
        presenter = new TravelDetailPresenter(this);
        presenter.bindView(this);
        presenter.loadDetail();
        presenter.loadEmojis();
    }

    //监听
    private void bindClickListeners() {
        // Every listener here is this activity; onClick dispatches on the clicked view's id.
        mHeadLayout.leftContainer.setOnClickListener(this);
        mHeadLayout.rightContainer.setOnClickListener(this);
        mFrameContent.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mIbLike.setOnClickListener(this);
        mEtCommentContent.setOnClickListener(this);
    }

    //刷新情景内容
    private void refreshContent() {
        // The like icon is set before the adapter is rebuilt, and both read the stored post.
        updateLikeState();
        bindListAdapter();
    }

    //根据来源不同设置不同的列表适配器
    private void bindListAdapter() {
        // The adapters receive a third of the screen height, for example 640 px on a 1920 px
        // screen, and the like and comment data of the latest load.
        if (!fromTravel) {
            commentAdapter = new JourneyHeaderAdapter(fromTravel, this, isFollow, photoBean, mScreenHeight / 3, likeBean.datas, commentBean.datas);
            recyclerView.setAdapter(commentAdapter);
        } else {
            travelAdapter = new JourneyDetailAdapter(fromTravel, this, travelInfoBean, mScreenHeight / 3, likeBean.datas, commentBean.datas, userInfoBean);
            recyclerView.setAdapter(travelAdapter);
        }
    }

    //更新是否喜欢的状态信息
    private void updateLikeState() {
        //判断是否喜欢
        if (!fromTravel) {
            // A parsed value of 0 means not liked, for example "0", and any other value, for
            // example "1", shows the pressed heart.
            if (CommonUtils.parseIntSafe(photoBean.cur_user_zan) == 0) {
                mIbLike.setImageResource(R.drawable.ic_heart_red_normal);
                isLiked = false;
            } else {
                mIbLike.setImageResource(R.drawable.ic_heart_red_pressed);
                isLiked = true;
            }
        } else {
            if (CommonUtils.parseIntSafe(travelInfoBean.cur_user_zan) == 0) {
                mIbLike.setImageResource(R.drawable.ic_heart_red_normal);
                isLiked = false;
            } else {
                mIbLike.setImageResource(R.drawable.ic_heart_red_pressed);
                isLiked = true;
            }
        }

    }

    //初始化表情切换--选择表情
    private void initEmoticonPager() {
        // Exactly two pages are built, so emoticonNames must already be set, which showImages does
        // before calling this.
        List<View> pages = new ArrayList<>();
        View emoticonView1 = createEmoticonView(1);
        View emoticonView2 = createEmoticonView(2);
        pages.add(emoticonView1);
        pages.add(emoticonView2);

        if (mViewPager != null) {
            mViewPager.setAdapter(new FacePagerAdapter(pages));
        }

        //给评论编辑框添加点击事件
        if (mEtCommentContent != null) {
            // Clicking the comment box routes to onClick, which hides the emoji panel.
            mEtCommentContent.setOnClickListener(this);
        }

        if (mIvEmoticonsChecked != null) {
            mIvEmoticonsChecked.setOnClickListener(this);
        }
        if (mIvEmoticonsNormal != null) {
            mIvEmoticonsNormal.setOnClickListener(this);
        }
    }

    //主要显示出表情选择界面
    private void showEmoticonPanel() {
        // The checked icon replaces the normal one so the user can tap it again to close the
        // panel.
        mIvEmoticonsNormal.setVisibility(View.INVISIBLE);
        mIvEmoticonsChecked.setVisibility(View.VISIBLE);
        mLlFaceContainer.setVisibility(View.VISIBLE);
    }


    //隐藏表情选择界面
    private void hideEmoticonPanel() {
        mLlFaceContainer.setVisibility(View.GONE);
        mIvEmoticonsChecked.setVisibility(View.INVISIBLE);
        mIvEmoticonsNormal.setVisibility(View.VISIBLE);
    }

    //显示分享的pop
    private void showSharePopup() {
        shareDialog = new SharePopupWindow(this);
        shareDialog.setPlatformActionListener(this);

        ShareContent content = new ShareContent();
        // The image URL joins the server base URL, a fixed path and the first photo, so the post
        // must have at least one photo. A travel entry lists photo paths directly, while a photo
        // entry holds objects whose photo field is the path.
        content.setImageUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + (fromTravel ? travelInfoBean.photos.get(0) : photoBean.photos.get(0).photo));
        content.setText(getResources().getString(R.string.share_txt));
        content.setTitle(fromTravel ? travelInfoBean.postcontent : photoBean.postcontent);
        // The shared link identifies the post only by its travelid.
        content.setUrl("https://www.host.example/index.h5.php?Platformtype=H5&action=user_travel_view&travelid=" + (fromTravel ? travelInfoBean.travelid : photoBean.travelid));
        shareDialog.setShareContent(content);
        shareDialog.show();   //显示浮框底部弹框

        //再次设置
        shareDialog.showAtLocation(findViewById(R.id.activity_journey_scenery), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        shareDialog.contentLayout.setVisibility(View.VISIBLE);
        String uid = fromTravel ? travelInfoBean.uid : photoBean.uid;
        isOwner = false;
        // The logged-in user owns the post when their id equals the post's uid. The cancel item
        // then becomes a red delete action; otherwise it becomes a report action.
        if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(uid)) {
            shareDialog.cancelView.setTextColor(getResources().getColor(R.color.txt_red_color));
            shareDialog.cancelView.setText(getResources().getString(R.string.mine_travel_delete));
            isOwner = true;

            // For a photo entry that was not opened as the user's own (isMine false), the content
            // layout is hidden even for the owner.
            if (!fromTravel && !isMine) {
                //如果是从照片墙发出来的查看
                shareDialog.contentLayout.setVisibility(View.GONE);
            }


        } else {
            shareDialog.cancelView.setTextColor(getResources().getColor(R.color.black_gray));
            shareDialog.cancelView.setText(getResources().getString(R.string.comment_report));
            isOwner = false;
        }

        shareDialog.contentLayout.setOnClickListener(new JourneySceneryClickListener(this));
    }


    @Override
    public Intent getShareIntent() {
        // Returns the launch intent stored by getIntentForExtras.
        return intent;
    }

    /***
     * 评论--回调
     * @param type
     */
    @Override
    public void showLikeCount(int type) {
        // Type 1 means the comment succeeded: page 1 is reloaded with true, the load-more page
        // count starts again from it, and the input is cleared.
        switch (type) {
            // Type 0 is a failed comment and only shows a toast.
            case 0:
                showToast(R.string.network_error);
                break;
            case 1:
                pageIndex = 1;
                presenter.loadComments(1, true);
                mEtCommentContent.setText("");
                break;
        }
    }

    /***
     * 点赞状态回调
     * @param type
     */
    @Override
    public void showCounts(int type, int status) {
        // Undoes the swap that the like click made, putting the button back and hiding the
        // progress bar whatever the result.
        mIbLike.setVisibility(View.VISIBLE);
        mLikePb.setVisibility(View.GONE);
        switch (type) {
            case 0:
                // Type 0 shows the same network-error toast for any status.
                if (3 == status) {
                    showToast(R.string.network_error);
                } else {
                    showToast(R.string.network_error);
                }
                break;
            case 1:
                // Status 3 means the post is now liked. Writing "1" or "0" into cur_user_zan keeps
                // the stored post in step, because the next like click rebuilds isLiked from that
                // field.
                if (3 == status) {
                    mIbLike.setImageResource(R.drawable.ic_heart_red_pressed);
                    isLiked = true;
                    if(fromTravel){
                        travelInfoBean.cur_user_zan = "1";
                    }else{
                        photoBean.cur_user_zan = "1";
                    }

                } else {
                    mIbLike.setImageResource(R.drawable.ic_heart_red_normal);
                    isLiked = false;
                    if(fromTravel){
                        travelInfoBean.cur_user_zan = "0";
                    }else{
                        photoBean.cur_user_zan = "0";
                    }
                }
                // Reloads the like list so the list shows the change; the result arrives in
                // showLikes.
                presenter.loadZanList();
                break;
        }
    }

    /***
     * 删除，举报操作
     * @param type
     */
    @Override
    public void showTip(int type,String travelId) {
        switch (type) {
            case 0:
                showToast(R.string.network_error);
                break;
            case 1:
                // The travelId goes back to the caller with RESULT_OK before the screen closes.
                Intent intent = new Intent();
                intent.putExtra("travelId", travelId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showTravelPhoto(JourneyPhotoBean.DatasEntity.TravellistEntity photo) {
        // Only stored here; it is shown once showLikesAndComments rebuilds the list.
        this.photoBean = photo;
    }

    @Override
    public void showLikes(LikeListBean likeListBean) {
        //情景列表的喜欢列表更新
        // Until the first detail load has built the adapter (still loading, or failed) there is
        // no list to update; that load brings its own like list.
        if (fromTravel) {
            // In either mode, this update is skipped until the first detail load has built the
            // adapter.
            if (travelAdapter != null) {
                travelAdapter.updateLikes(likeListBean.datas);
            }

        } else if (commentAdapter != null) {
            commentAdapter.setLikeList(likeListBean.datas);

        }

    }

    /**
     * 显示喜欢列表和评论列表
     *
     * @param likeListBean
     * @param commentListBean
     */
    @Override
    public void showLikesAndComments(LikeListBean likeListBean, TravelCommentListBean commentListBean) {
        likeBean = likeListBean;
        commentBean = commentListBean;

        refreshContent();
    }

    @Override
    public void showComments(TravelCommentListBean commentListBean, boolean isEmpty) {
        // A null or empty comment page marks the end of the list. Otherwise the page is appended
        // to the current mode's adapter, which must already exist, and isEmpty is passed on to the
        // adapter.
        if (commentListBean.datas.cmtlist == null || commentListBean.datas.cmtlist.isEmpty()) {
            //提示暂无评论
            recyclerView.onNoMoreData();
        } else {
            if (fromTravel) {
                travelAdapter.appendComments(commentListBean.datas, isEmpty);
            } else {
                commentAdapter.appendComments(commentListBean.datas, isEmpty);
            }
        }
    }


    @Override
    public void showUserTravel(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfoBean, TraverListInfoBean.DatasEntity.TravlelistEntity entity) {
        this.userInfoBean = userInfoBean;
        this.travelInfoBean = entity;
    }

    @Override
    public void showImages(List<String> stringList) {
        // The names are stored first because createEmoticonView reads them while the pager is
        // built.
        emoticonNames = stringList;
        initEmoticonPager();
    }


    @Override
    public void addSubscription(Subscription subscription) {
        // Only the most recent subscription is kept; onDestroy unsubscribes it if it is still
        // active.
        this.subscription = subscription;
    }

    @Override
    public void hideProgress() {
        // Ends both the load-more state and the pull-to-refresh spinner, whichever one started the
        // request.
        recyclerView.finishLoadMore();
        recyclerView.resetLoadMore();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showPage(int type) {
        switch (type) {
            case 0:
                showToast(R.string.network_error);
                break;
            case 1:
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
                // The confirm button has no listener, so it only closes the dialog.
                dialog.setMessage(R.string.travel_finished).setNegativeButton(R.string.confirm, null).show();
                break;
        }
    }


    @Override
    public void reload() {
        // Resets the list's load-more state.
        recyclerView.resetLoadMore();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_journey_scenery;
    }

    @Override
    protected void getExtrasFromIntent(Bundle intent) {
        // Only photo entries read these flags. This relies on fromTravel having been set by
        // getIntentForExtras beforehand; otherwise fromTravel is still false.
        if (!fromTravel) {
            isFollow = intent.getBoolean("isFollow"); //是否已经关注
            isMine = intent.getBoolean("isMine"); //是否是自己的
        }
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        this.intent = intent;
        // Missing extras default to a photo entry that is not liked.
        fromTravel = intent.getBooleanExtra("isFromTravel", false);
        isLiked = intent.getBooleanExtra("isZan", false);
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading view is placed over mFlContainer.
        return mFlContainer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only SHARE_ERROR shows a toast. A completed share and a cancelled one both arrive with
        // what 0, and every message closes the popup if one exists.
        switch (msg.what) {
            case SHARE_ERROR:
                showToast(R.string.share_failed);
                break;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        return false;
    }


    @Override
    protected void initViewsAndEvents() {


        // The list and refresh layout are created before the presenter starts loading, because the
        // presenter's callbacks use recyclerView and refreshLayout.
        initRecyclerView();
        initHeadLayout();
        initPresenter();

        bindClickListeners();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK is started here after super, and onDestroy stops it again.
        ShareSDK.initSDK(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last presenter request so no callback arrives after the screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        ShareSDK.stopSDK(this);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // A pull refresh reloads only the like list; the spinner is stopped in hideProgress.
        presenter.loadZanList();
    }

    //上拉加载
    @Override
    public void loadMore() {
        // The page number rises before each request. After a comment resets it to 1, the first
        // load-more asks for page 2.
        pageIndex++;
        presenter.loadComments(pageIndex, false);
    }


    @Override
    protected void onStop() {
        super.onStop();
        //隐藏键盘
        hideKeyboard();
    }


    /**
     * Hides the soft keyboard for the root layout.
     */
    public void hideKeyboard() {
        CommonUtils.hideSoftKeyboard(this, mActivityJourneyScenery);
    }


    @Override
    public void onClick(View v) {
        // Read on every click, so a login made since the last click is picked up.
        currentUserId = presenter.getUserId();
        switch (v.getId()) {
            case R.id.lefticon:
                finish();
                break;
            case R.id.iv_emoticons_normal:
                showEmoticonPanel();
                hideKeyboard();
                break;
            case R.id.et_comment_content:
            case R.id.iv_emoticons_checked:
                hideEmoticonPanel();
                break;
            // Tapping the content area closes the emoji panel like hideEmoticonPanel does, and
            // also hides the keyboard.
            case R.id.fl_content:
                //隐藏表情编辑框并且隐藏键盘
                mIvEmoticonsNormal.setVisibility(View.VISIBLE);
                mIvEmoticonsChecked.setVisibility(View.INVISIBLE);
                mLlFaceContainer.setVisibility(View.GONE);
                hideKeyboard();
                break;
            case R.id.action_container://分享
                //隐藏表情编辑框并且隐藏键盘
                hideEmoticonPanel();
                hideKeyboard();

                showSharePopup();

                break;

            case R.id.ib_like://喜欢/取消喜欢
                // Without a logged-in user, the login screen opens and no like request is sent.
                if (TextUtils.isEmpty(currentUserId)) { //未登录
                    next(UserLoginActivity2.class);
                    break;
                }

                //已登录
                if (fromTravel) {
                    // The stored post decides the current state, not the isLiked field: an empty
                    // value means not liked, "0" gives false and "1" gives true.
                    isLiked = TextUtils.isEmpty(travelInfoBean.cur_user_zan) ? false : CommonUtils.parseIntSafe(travelInfoBean.cur_user_zan) != 0;
                } else {
                    isLiked = TextUtils.isEmpty(photoBean.cur_user_zan) ? false : CommonUtils.parseIntSafe(photoBean.cur_user_zan) != 0;
                }
                // The button is swapped for a progress bar until showCounts reports the result.
                mIbLike.setVisibility(View.GONE);
                mLikePb.setVisibility(View.VISIBLE);
                if (isLiked) {
                    //取消喜欢
                    String userId = fromTravel ? travelInfoBean.uid : photoBean.uid;

                    presenter.unzanTravel(userId, currentUserId);
                } else {
                    //喜欢
                    String userId = fromTravel ? travelInfoBean.uid : photoBean.uid;

                    presenter.zanTravel(userId, currentUserId);
                }
                break;

            case R.id.tv_send://评论

                hideEmoticonPanel();
                hideKeyboard();

                String content = mEtCommentContent.getText().toString().trim();

                // Empty text, or text equal to the hint string, counts as no input: the box is
                // cleared and nothing is sent.
                if (TextUtils.isEmpty(content) || AppUtils.getStringRes(R.string.default_comment_hint).equals(content)) {
                    mEtCommentContent.setText("");
                    mEtCommentContent.setHint(R.string.default_comment_hint);
                } else {
                    // A login is needed only once there is something to send.
                    if (TextUtils.isEmpty(currentUserId)) {
                        next(UserLoginActivity2.class);
                    } else {
                        String userId = fromTravel ? travelInfoBean.uid : photoBean.uid;
                        presenter.commentTravel(content, userId, currentUserId);

                    }
                }
                break;

        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // what stays 0, so handleMessage treats this like a cancel and only closes the popup;
        // arg1, arg2 and obj are filled but never read there.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The error is printed, and SHARE_ERROR makes handleMessage show the share-failed toast.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = SHARE_ERROR;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        // what 0 is not SHARE_ERROR, so a cancel only closes the popup.
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }
}
