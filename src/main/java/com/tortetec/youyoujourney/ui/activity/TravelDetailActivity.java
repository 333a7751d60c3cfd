/*
 * Shows one travel post with its likes and comments, and lets the user like the post, comment,
 * reply, delete comments, share it or delete it. initViewsAndEvents sets things up in this order:
 * the header, the presenter (which starts loading for the travelId from the intent),
 * pull-to-refresh, the list (whose adapter needs the presenter), the progress dialog and the click
 * listeners. The presenter answers through the view callbacks, which store the detail, feed the
 * adapter and stop the spinners. The click handler and these callbacks share the detail, the
 * request Bundle, the page counter and the reply state.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TravelDetailBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.hx.yychatroom.adapter.FaceAdapter;
import com.tortetec.youyoujourney.hx.yychatroom.adapter.FacePagerAdapter;
import com.tortetec.youyoujourney.hx.yychatroom.widget.ExpandGridView;
import com.tortetec.youyoujourney.presenter.TravelCommentPresenter;
import com.tortetec.youyoujourney.presenter.TravelDetailHolder;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.CommentEventListener;
import com.tortetec.youyoujourney.ui.adapter.TravelDetailAdapter;
import com.tortetec.youyoujourney.ui.view.TravelCommentView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.CommentMenuWindow;
import com.tortetec.youyoujourney.widget.recyleview.OnLoadMoreListener;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the list's load-more, refresh and comment-row listener, as the share callback target and
 * as the presenter's TravelCommentView, so all of these report back into this one object.
 */
public class TravelDetailActivity extends
        BaseImplPresenterActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, PlatformActionListener, CommentEventListener, TravelCommentView, OnLoadMoreListener {
    private List<TravelDetailBean> details = new ArrayList<TravelDetailBean>();
    @Bind(R.id.public_title)
    PublicHeadLayout mHeadLayout;
    /**
     * The adapter is built in createCommentAdapter, and every list change made by a callback
     * (comments, replies, likes, removals) goes through it.
     */
    private TravelDetailAdapter commentAdapter;

    @Bind(R.id.recycler_view)
    PullToRecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    private ProgressDialog loadingDialog;
    /**
     * The Bundle is created once by buildArguments and then shared with loadMore, onRefresh and
     * setBundle; loadMore writes "page" into it, so that key stays in place for later requests.
     */
    private Bundle params;
    private String travelId;
    /**
     * This stays null until showTravelDetail stores the result. The click handler checks for null,
     * but showLikeList, showCommentsCount and updateCommentState read it directly and expect it to
     * be set already.
     */
    private TravelDetailBean detail;
    /**
     * Starts at 1 and is raised before each load-more request, so the first load-more asks for
     * page 2.
     */
    private int page = 1;
    /**
     * Read from the "isMine" extra, false when absent; in showSharePopup it decides whether the
     * owner sees the delete row.
     */
    private boolean isMine;
    @Bind(R.id.recycler_target)
    FrameLayout mTargetView;
    TravelCommentPresenter presenter;
    @Bind(R.id.ib_like)
    ImageButton mIbLike;
    @Bind(R.id.iv_emoticons_normal)
    ImageView mIvEmoticonsNormal;
    @Bind(R.id.iv_emoticons_checked)
    ImageView mIvEmoticonsChecked;
    @Bind(R.id.tv_send)
    public TextView mTvSend;
    @Bind(R.id.et_comment_content)
    public EditText mEtCommentContent;
    @Bind(R.id.vp_emotion_dashboard)
    ViewPager mViewPager;
    /**
     * Set only by showImages; createFacePage splits the list at index 20.
     */
    private List<String> faceList;
    @Bind(R.id.ll_face_container)
    LinearLayout mLlFaceContainer;
    SharePopupWindow sharePopup;
    /**
     * Recomputed every time the share popup opens, and read by that popup's row click to choose
     * between deleting and a toast.
     */
    boolean isOwner;
    @Bind(R.id.ib_like_progress)
    ProgressBar mLikePb;
    /**
     * Set by onCommentClick and cleared only when addReply receives a result, so until a reply
     * succeeds each send from the input goes out as a reply.
     */
    private boolean isReplying;
    private TravelCommentListBean.DatasEntity.CmtlistEntity replyTarget;
    /**
     * The hint shown while replying; tv_send compares the trimmed input with it to treat an
     * unchanged hint as empty.
     */
    private String replyHint;
    /**
     * The size of the previous load-more batch, starting at 0, used to spot a batch that has
     * shrunk.
     */
    private int lastCommentCount;

    /**
     * Runs on every showTravelDetail, so the like icon follows the stored cur_user_zan value and
     * the focus listener is replaced each time.
     */
    private void bindDetail(TravelDetailBean detail) {
        updateLikeIcon(detail.datas.cur_user_zan);
        mEtCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideFacePanel();
                }
            }
        });
    }

    /**
     * Builds one grid of emoticons. Page 1 takes names 0 to 19 and page 2 takes the rest, and both
     * end with a "delete_expression" cell. With 35 names, page 1 has 21 cells and page 2 has 16.
     * Any other page number gets only the delete cell. faceList needs at least 20 entries, or
     * subList throws.
     */
    private View createFacePage(int page) {
        View parent = View.inflate(this, R.layout.item_view_pager, null);
        ExpandGridView grid = (ExpandGridView) parent.findViewById(R.id.ex_gv_face);
        List<String> facex = new ArrayList<String>();
        if (page == 1) {
            facex.addAll(faceList.subList(0, 20));
        } else if (page == 2) {
            facex.addAll(faceList.subList(20, faceList.size()));
        }
        facex.add("delete_expression");
        final FaceAdapter faceAdapter = new FaceAdapter(this, 1, facex);
        if (grid != null) {
            grid.setAdapter(faceAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String filename = faceAdapter.getItem(position);
                    try {
                        if (!filename.equals("delete_expression")) {

                            // The name is looked up as a drawable resource. If no drawable has
                            // that name, the returned id does not resolve, getDrawable throws, and
                            // the catch below logs it and leaves the input unchanged.
                            int index = getResources().getIdentifier(filename, "drawable", getPackageName());

                            @SuppressWarnings("deprecation")
                            Drawable drawable = getResources().getDrawable(index);

                            // ImageSpan draws within the drawable's bounds, so they are set to its
                            // own size; without bounds the icon would not show in the text.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                            // The span covers the filename text itself, so the EditText's plain
                            // text holds the name, which is what tv_send later reads and sends.
                            SpannableString spanStr = new SpannableString(filename);

                            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

                            spanStr.setSpan(span, 0, filename.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // The span goes in at the cursor, so an emoticon can be placed in the
                            // middle of existing text.
                            int cursor = mEtCommentContent.getSelectionStart();// 获取当前光标的位置
                            mEtCommentContent.getText().insert(cursor, spanStr);
                        } else {
                            CommonUtils.delInputText(mEtCommentContent);
                        }
                    } catch (Exception e) {
                        AppLog.debug("文件名到表情的转换出错");
                    }
                }
            });
        }
        return parent;
    }

    /**
     * Created in initViewsAndEvents; showLoadingDialog and hideLoadingDialog call it without a
     * null check, so they depend on this having run first.
     */
    private void initLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        String msg = "请稍候...";
        loadingDialog.setMessage(msg);
    }

    /**
     * A value that parses to 1 shows the liked icon; any other value shows the not-liked icon.
     */
    private void updateLikeIcon(String index) {
        if (CommonUtils.parseIntSafe(index) == 1) {
            mIbLike.setImageResource(R.drawable.ic_travel_liked);
        } else {
            mIbLike.setImageResource(R.drawable.ic_travel_not_like);
        }
    }

    /**
     * Null-checked, unlike hideLoadingDialog, because it runs when the window detaches and does
     * the final dismiss.
     */
    private void dismissDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * The header's left icon closes the activity and its right icon opens sharing; all of these
     * clicks go to onClick, which tells them apart by view id.
     */
    private void bindClicks() {
        mHeadLayout.rightIcon.setOnClickListener(this);
        mHeadLayout.leftIcon.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mIbLike.setOnClickListener(this);
        mEtCommentContent.setOnClickListener(this);
    }

    /**
     * Shows the refresh spinner from the start, since the first load is already running. The call
     * is posted so it runs after the current pass, once the layout is in place.
     */
    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.holo_red_light);
            mSwipeRefresh.setOnRefreshListener(this);
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Turns on load-more for the list and gives it a loading footer and an end footer; reaching
     * the bottom calls loadMore().
     */
    private void initRecycler() {
        mRecyclerView.setAdapter(createCommentAdapter());
        mRecyclerView.setLayoutManager(createLinearManager());
        mRecyclerView.setLoadMoreEnabled(true);
        TextView tv = new TextView(this);
        tv.setText("加载中~");
        mRecyclerView.setLoadingView(tv);
        TextView endView = new TextView(this);
        endView.setText("已经到底啦~");
        mRecyclerView.addEndView(endView);
        mRecyclerView.setLoadMoreListener(this);
    }

    /**
     * Passes presenter to the adapter, so initPresenter has to run first, which is why
     * initViewsAndEvents calls it before initRecycler. The screen size comes from the base
     * activity.
     */
    private RecyclerView.Adapter createCommentAdapter() {
        commentAdapter = new TravelDetailAdapter(this);
        commentAdapter.setPresenter(presenter);
        commentAdapter.setImageSize(mScreenWidth, mScreenHeight);
        commentAdapter.setCommentListener(this);
        return commentAdapter;
    }

    private RecyclerView.LayoutManager createLinearManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    /**
     * The view is bound before loadData, so the presenter has somewhere to send its results. The
     * first load passes true as its flag, while onRefresh passes false.
     */
    private void initPresenter() {
        presenter = new TravelCommentPresenter(this);
        presenter.bindView(this);
        boolean useCache = true;
        presenter.loadData(useCache, buildArguments(), useCache);
        presenter.loadTags();
    }

    /**
     * A new Bundle replaces params on each call; only initPresenter calls this, so the Bundle is
     * made once.
     */
    private Bundle buildArguments() {
        params = new Bundle();
        params.putString("travelId", travelId);
        return params;
    }

    private void initHeader() {
        mHeadLayout.setTitle("详情");
        mHeadLayout.setRightIcon(R.drawable.ic_share);
    }

    /**
     * Ends each kind of loading indicator at once: the progress dialog, the load-more footer and
     * the pull-to-refresh spinner, the last one posted to the view's queue.
     */
    private void stopLoading() {
        hideLoadingDialog();
        mRecyclerView.resetLoadMore();
        mRecyclerView.finishLoadMore();
        if (mSwipeRefresh != null)
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(false);
                }
            });
    }


    /**
     * Runs when showImages supplies the emoticon names, so the face panel is empty until then.
     * Attaching the listeners again has no further effect, since setOnClickListener replaces the
     * earlier listener.
     */
    private void initFacePager() {
        List<View> views = new ArrayList<View>();
        View view1 = createFacePage(1);
        View view2 = createFacePage(2);
        views.add(view1);
        views.add(view2);
        if (mViewPager != null)
            mViewPager.setAdapter(new FacePagerAdapter(views));
        if (mEtCommentContent != null) {
            mEtCommentContent.setOnClickListener(this);
        }
        if (mIvEmoticonsChecked != null) {
            mIvEmoticonsChecked.setOnClickListener(this);
        }
        if (mIvEmoticonsNormal != null) {
            mIvEmoticonsNormal.setOnClickListener(this);
        }
    }

    /**
     * A user with an empty id is sent to the login screen, and the caller learns not to go on.
     */
    private boolean checkLoggedIn() {
        if (TextUtils.isEmpty(presenter.getUserId())) {
            next(UserLoginActivity2.class);
            return false;
        }
        return true;
    }

    /**
     * Requires detail to be non-null, which the righticon click checks first.
     */
    private void showSharePopup() {
        sharePopup = new SharePopupWindow(TravelDetailActivity.this);
        sharePopup.setPlatformActionListener(this);
        ShareContent content = new ShareContent();
        // The first photo, when there is one, becomes the share image; otherwise a fixed logo
        // image is used.
        if (detail.photos != null && !detail.photos.isEmpty()) {
            String imageUrl = ServerConfig.getBaseUrl() + "Data/attachment/user" + detail.photos.get(0).photo;
            content.setImageUrl(imageUrl);
        } else {
            content.setImageUrl("https://www.travel-app.example/app_logo.png");
        }
        String travelContent = getResources().getString(R.string.travel_content);
        content.setText(travelContent);
        String string = detail.postcontent;
        content.setTitle(string);
        content.setUrl("https://www.travel-app.example/index.h5.php?Platformtype=H5&action=user_travel_view&travelid=" + detail.travelid);
        sharePopup.setShareContent(content);
        sharePopup.show();
        sharePopup.showAtLocation(findViewById(R.id.activity_travel_detail), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopup.contentLayout.setVisibility(View.VISIBLE);
        // The post's owner is the logged-in user whose id equals detail.uid. For the owner the
        // bottom row reads as delete, and it is hidden unless the activity was started with isMine
        // true.
        isOwner = false;
        if (!TextUtils.isEmpty(presenter.getUserId()) && presenter.getUserId().equals(detail.uid)) {
            sharePopup.cancelView.setTextColor(getResources().getColor(R.color.red_text_color));
            sharePopup.cancelView.setText(getResources().getString(R.string.travel_delete));
            isOwner = true;
            if (!isMine)
                sharePopup.contentLayout.setVisibility(View.GONE);
        } else {
            sharePopup.cancelView.setTextColor(getResources().getColor(R.color.blue_color));
            sharePopup.cancelView.setText(getResources().getString(R.string.travel_shares_friend));
            isOwner = false;
        }
        // The row deletes the post only for the owner; the result comes back through
        // updateCommentText. For anyone else it shows a toast. The popup is dismissed in both
        // cases.
        sharePopup.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isOwner) {
                    showLoadingDialog();
                    presenter.deleteTravel();
                } else {
                    CommonUtils.toastShow("亲，您还没有分享呢");
                }
                sharePopup.dismiss();

            }
        });
    }

    final void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * Uses hide() rather than dismiss(), so the same dialog can be shown again later;
     * dismissDialog does the final dismiss.
     */
    private void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    /**
     * The face panel and the two smiley icons switch together: the normal icon shows while the
     * panel is closed and the checked icon while it is open.
     */
    private void showFacePanel() {
        mIvEmoticonsNormal.setVisibility(View.INVISIBLE);
        mIvEmoticonsChecked.setVisibility(View.VISIBLE);
        mLlFaceContainer.setVisibility(View.VISIBLE);
    }

    final void hideFacePanel() {
        mLlFaceContainer.setVisibility(View.GONE);
        mIvEmoticonsChecked.setVisibility(View.INVISIBLE);
        mIvEmoticonsNormal.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_travel_detail;
    }

    /**
     * travelId is null when the extra is missing, and that null then goes into every request
     * Bundle.
     */
    @Override
    protected void getIntentForExtras(Intent intent) {
        travelId = intent.getStringExtra("travelId");
        isMine = intent.getBooleanExtra("isMine", false);
    }

    @Override
    protected View getLoadingTargetView() {
        return mTargetView;
    }

    /**
     * The order matters: the presenter has to exist before initRecycler builds the adapter, and
     * the dialog before any callback shows it.
     */
    @Override
    protected void initViewsAndEvents() {
        initHeader();
        initPresenter();
        initSwipeRefresh();
        initRecycler();
        initLoadingDialog();

        bindClicks();

    }

    /**
     * Raises the page and writes it into the shared Bundle before the request; for example, after
     * two load-mores the Bundle holds page 3.
     */
    @Override
    public void loadMore() {
        page += 1;
        params.putInt("page", page);
        presenter.loadData(false, params, false);
    }

    /**
     * A null or empty batch marks the end of the list. A batch smaller than the one before also
     * marks the end, but it is still added. For example, batches of 10 then 4 add all 14 comments
     * and show the end footer after the 4. The first batch is compared with 0, so it never marks
     * the end this way.
     */
    @Override
    public void loadMore(List<TravelCommentListBean.DatasEntity.CmtlistEntity> travels) {
        stopLoading();
        if (travels == null) {
            finishLoadMore();
        } else {
            if (travels.size() == 0 || travels.isEmpty()) {
                finishLoadMore();
            } else {
                if (lastCommentCount > travels.size()) {
                    finishLoadMore();
                }
                lastCommentCount = travels.size();
                commentAdapter.appendComments(travels);
            }
        }
    }

    public void finishLoadMore() {
        mRecyclerView.onNoMoreData();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        System.out.println("===onCancel===========" + action);
    }

    /**
     * uid is read once, but only the like case uses it.
     */
    @Override
    public void onClick(View v) {
        String uid = presenter.getUserId();
        switch (v.getId()) {
            case R.id.iv_emoticons_normal: // 点击笑脸,显示表情
                showFacePanel();
                hideKeyboard();
                break;
            case R.id.iv_emoticons_checked:
            case R.id.et_comment_content:
                hideFacePanel();
                break;
            case R.id.btn_add_picture:
                mIvEmoticonsNormal.setVisibility(View.VISIBLE);
                mIvEmoticonsChecked.setVisibility(View.INVISIBLE);
                mLlFaceContainer.setVisibility(View.GONE);
                hideKeyboard();
                break;
            // Not logged in opens the login screen. Before the detail has loaded, a tap does
            // nothing. Otherwise the current flag picks unlike or like, and the result comes back
            // through updateCommentState.
            case R.id.ib_like:
                if (TextUtils.isEmpty(uid)) {
                    next(UserLoginActivity2.class);
                } else if (detail != null) {
                    showLoadingDialog();
                    if (CommonUtils.parseIntSafe(detail.datas.cur_user_zan) == 1) {
                        presenter.unlike(detail.uid, detail.travelid);
                    } else {
                        presenter.like(detail.uid, detail.travelid);
                    }
                }
                break;
            // Sharing opens only after the detail has loaded, because showSharePopup reads its
            // fields.
            case R.id.righticon:
                hideFacePanel();
                hideKeyboard();
                if (detail != null) {
                    showSharePopup();
                }
                break;
            case R.id.lefticon:
                finish();
                break;
            // An empty input, or one still equal to the hint, only clears the field and puts the
            // hint back. In reply mode the text goes to replyTarget and the result arrives in
            // addReply. Otherwise it becomes a new comment and showCommentsCount reports the
            // result.
            case R.id.tv_send:
                hideFacePanel();
                hideKeyboard();
                String content = mEtCommentContent.getText().toString().trim();
                if (checkLoggedIn()) {
                    if (isReplying) {
                        if (TextUtils.isEmpty(content) || replyHint.equals(content)) {
                            mEtCommentContent.setText("");
                            mEtCommentContent.setHint(replyHint);
                        } else {
                            presenter.replyComment(replyTarget, content);
                        }
                    } else {
                        if (TextUtils.isEmpty(content) || AppUtils.getStringRes(R.string.say_something).equals(content)) {
                            mEtCommentContent.setText("");
                            mEtCommentContent.setHint(R.string.say_something);
                        } else if (detail != null) {
                            showLoadingDialog();
                            presenter.submitComment(content, detail.uid, detail.travelid);
                        }
                    }
                }
                break;
        }
    }

    public void hideKeyboard() {
        CommonUtils.hideSoftKeyboard(this, mEtCommentContent);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        AppLog.logError("========success======" + action);
    }

    /**
     * The share SDK is started here and stopped in onDestroy, so it is active for the activity's
     * whole life.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
    }

    @Override
    protected void onDestroy() {
        // The view is unbound first, so presenter results that arrive later are not sent to this
        // activity.
        presenter.unBindView();
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        dismissDialog();
        super.onDetachedFromWindow();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        AppLog.info("===error===========" + action);
        AppLog.debug("============" + throwable.getMessage());
    }

    /**
     * Reuses the shared Bundle, so a "page" value written by loadMore goes into this request too.
     */
    @Override
    public void onRefresh() {
        boolean useCache = false;
        presenter.loadData(useCache, params, true);
    }

    @Override
    public void refresh(boolean isHead, List<TravelCommentListBean.DatasEntity.CmtlistEntity> datas) {

    }

    /**
     * Stopping clears the presenter's pending work; the null check covers a stop before
     * initPresenter has run.
     */
    @Override
    protected void onStop() {
        if (presenter != null)
            presenter.clearSubscription();
        super.onStop();
    }

    @Override
    public Bundle setBundle() {
        return this.params;
    }

    /**
     * Tag 1 lets the presenter show its load error and tag 2 shows a toast; any other tag only
     * stops the loading indicators.
     */
    @Override
    public void setRequestResult(int requestTag) {
        switch (requestTag) {
            case 1:
                presenter.showLoadError();
                break;
            case 2:
                showToast(R.string.common_error_server);
                break;
        }
        stopLoading();
    }

    /**
     * Uses detail.zanCount, which updateCommentState has already moved by one before it asks for
     * this list.
     */
    @Override
    public void showLikeList(List<LikeListBean.DatasEntity.ZanlistEntity> likes) {
        stopLoading();
        if (likes != null) {
            hideLoadingDialog();
            commentAdapter.setLikes(detail.zanCount, likes);
        } else {
            showToast(R.string.common_error_server);
        }
    }

    /**
     * The error toast shows whatever the flag is; true also resets load-more so the user can
     * retry.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        hideLoadingDialog();
        showToast(R.string.common_error_server);
        if (visible) {
            mRecyclerView.resetLoadMore();
        }
    }

    /**
     * isHead adds only the first element, the newest comment, to the list, so the list must not be
     * empty then; otherwise the whole list is replaced.
     */
    @Override
    public void showComments(boolean isHead, List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments) {
        hideLoadingDialog();
        if (isHead) {
            commentAdapter.addComment(comments.get(0));
        } else {
            commentAdapter.setComments(comments);
        }
    }

    /**
     * 0 shows the server error and 1 shows a message dialog; any other value only hides the
     * progress dialog.
     */
    @Override
    public void showTotalCount(int result) {
        hideLoadingDialog();
        switch (result) {
            case 0:
                showToast(R.string.common_error_server);
                break;
            case 1:
                AlertDialog dialog = new AlertDialog.Builder(TravelDetailActivity.this).setMessage(R.string.alter_delete_travel).setNegativeButton(R.string.confirm, null).create();
                dialog.show();
                break;
        }
    }

    /**
     * On 1 the first page is fetched in head mode, so showComments adds the newest comment, and
     * the input is cleared; 0 shows an error.
     */
    @Override
    public void showCommentsCount(int num) {
        hideLoadingDialog();
        switch (num) {
            case 0:

                showToast(R.string.common_error_server);
                break;
            case 1:
                presenter.loadComments(true, false, detail.travelid, 1);
                mEtCommentContent.setText("");
                break;
        }

    }

    /**
     * The like button is shown again first. For like 1, result 3 means the post is now liked: the
     * flag becomes "1" and the count goes up, for example from "7" to "8". Any other result means
     * not liked, and the count goes down by one. The like list is then fetched with the dialog
     * showing, and showLikeList hides it.
     */
    @Override
    public void updateCommentState(int like, int result) {
        mIbLike.setVisibility(View.VISIBLE);
        mLikePb.setVisibility(View.GONE);
        switch (like) {
            case 0:
                hideLoadingDialog();
                if (3 == result) {
                    showToast(R.string.common_error_server);
                } else {
                    showToast(R.string.common_error_server);
                }
                break;
            case 1:
                if (3 == result) {
                    mIbLike.setImageResource(R.drawable.ic_travel_liked);
                    detail.datas.cur_user_zan = "1";
                    detail.zanCount = String.valueOf(CommonUtils.parseIntSafe(detail.zanCount) + 1);
                } else {
                    mIbLike.setImageResource(R.drawable.ic_travel_not_like);
                    detail.datas.cur_user_zan = "0";
                    detail.zanCount = String.valueOf(CommonUtils.parseIntSafe(detail.zanCount) - 1);
                }
                showLoadingDialog();
                presenter.loadLikeList(detail.travelid);
                break;
        }
    }


    /**
     * On 1 the activity returns RESULT_OK to its caller, with the travelId in the result, and
     * closes.
     */
    @Override
    public void updateCommentText(int num, String travelId) {
        hideLoadingDialog();
        switch (num) {
            case 0:
                showToast(R.string.common_error_server);
                break;
            case 1:
                Intent data = new Intent();
                data.putExtra("travelId", travelId);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }

    }

    /**
     * This is the only place detail is set, so the null checks in the click handler pass from here
     * on.
     */
    @Override
    public void showTravelDetail(TravelDetailBean result) {
        stopLoading();
        detail = result;
        commentAdapter.setTravelDetail(detail);
        bindDetail(detail);
    }

    /**
     * Takes the like count and the like list from the combined result; null shows a server error.
     */
    @Override
    public void showAuthor(TravelDetailHolder result) {
        stopLoading();
        if (result != null) {
            hideLoadingDialog();
            commentAdapter.setLikes(result.detail.zanCount, result.likes.datas.zanlist);
        } else {
            showToast(R.string.common_error_server);
        }
    }

    @Override
    public void onUserClick(String uid) {
        Intent intent = new Intent(getContext(), UserDetailActivity.class);
        intent.putExtra("uid", uid);
        getContext().startActivity(intent);
    }

    @Override
    public void onReplyTo(String to, String replyId) {
        AppUtils.openProductDetail(to, replyId);
    }

    /**
     * Enters reply mode. The hint is "回复" followed by the username and a full-width colon, and
     * tv_send compares the input with it. The row position is written onto the comment object
     * itself, so later reply requests can read it from there.
     */
    @Override
    public void onCommentClick(TravelCommentListBean.DatasEntity.CmtlistEntity comment, int position) {
        mEtCommentContent.requestFocus();
        CommonUtils.toggleSoftKeyboard();
        replyHint = "回复" + comment.username + "：";
        mEtCommentContent.setHint(replyHint);
        isReplying = true;
        replyTarget = comment;
        replyTarget.position = position;
    }

    @Override
    public void addReply(TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity result) {
        hideLoadingDialog();
        if (result != null) {
            if (isReplying) isReplying = false;
            mEtCommentContent.setText("");
            mEtCommentContent.setHint(R.string.say_something);
            commentAdapter.addReply(result);
        } else {
            showToast(R.string.common_error_server);
        }
    }

    @Override
    public void onReplyAction(int position, boolean isPrivate, boolean canDelete, final int myPosition, Object replys, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity reply) {
        // The reply list passes no comment object, so a reply from this menu goes to the reply's
        // comment (relateid) and answers the reply's author.
        TravelCommentListBean.DatasEntity.CmtlistEntity target = new TravelCommentListBean.DatasEntity.CmtlistEntity();
        target.id = reply.relateid;
        target.travelid = reply.travelid;
        target.uid = reply.uid;
        target.username = reply.username;
        showCommentMenu(position, isPrivate, isPrivate, myPosition, target, reply);
    }

    /**
     * The user's own comment gets the menu with the delete row, others get the menu without it; in
     * both cases the second row starts a reply.
     */
    @Override
    public void onCommentLongClick(TravelCommentListBean.DatasEntity.CmtlistEntity comment, int myPosition) {
        String loginUid = SharedPrefs.getStringPref("userid", "");
        if (checkLoggedIn()) {
            if (comment.uid.equals(loginUid)) {
                showCommentMenu(0, true, false, myPosition, comment, null);
            } else {
                showCommentMenu(0, false, false, myPosition, comment, null);
            }
        }
    }

    /**
     * The top row appears only when isPrivate is true and deletes the reply when one is given,
     * otherwise the comment. It is disabled after a tap so the request cannot be sent twice. The
     * result arrives in updateLikeState.
     */
    public void showCommentMenu(int position, boolean isPrivate, final boolean canDelete, final int myPosition,
                                final TravelCommentListBean.DatasEntity.CmtlistEntity rootComment, final TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replyComment) {
        CommentMenuWindow sharePopup = new CommentMenuWindow(this);
        sharePopup.initView();
        sharePopup.showAtLocation(findViewById(R.id.activity_travel_detail), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (isPrivate) {
            sharePopup.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    presenter.deleteComment(position, replyComment != null, rootComment, myPosition, null, replyComment);
                    v.setEnabled(false);
                }
            });
        } else {
            sharePopup.titleView.setVisibility(View.GONE);
        }
        // The second row deletes when canDelete is set; otherwise it starts a reply to
        // rootComment.
        sharePopup.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canDelete) {
                    showLoadingDialog();
                    presenter.deleteComment(position, true, rootComment, myPosition, null, replyComment);
                    v.setEnabled(false);
                } else {
                    // For a reply, myPosition is its index in the comment and position is the
                    // comment's row, which the new reply is added to.
                    onCommentClick(rootComment, replyComment != null ? position : myPosition);
                }
            }
        });
    }

    /**
     * Handles the result of a removal: -1 for both positions means it failed. Otherwise a reply is
     * removed from its comment's row, or a whole comment at position.
     */
    @Override
    public void updateLikeState(int rootPosition, boolean isReply, int position) {
        hideLoadingDialog();
        if (rootPosition == -1 && position == -1) {
            showToast(R.string.common_error_server);
        } else {
            if (isReply) {
                commentAdapter.removeReply(rootPosition, position);
            } else {
                commentAdapter.removeComment(position);
            }
        }
    }

    /**
     * Opens the travel list as a label search for the tapped label.
     */
    @Override
    public void onLabelClick(String label) {
        Intent searchIntent = new Intent(this, TravelListPagerActivity.class);
        searchIntent.putExtra("isSearchResult", true);
        searchIntent.putExtra("isLabel", true);
        searchIntent.putExtra("mSearchKeyWords", label);
        nextWithIntent(searchIntent);
    }

    /**
     * The emoticon pages are built only once the names arrive here.
     */
    @Override
    public void showImages(List<String> faceList) {
        this.faceList = faceList;
        initFacePager();
    }
}
