/*
 * Shows the detail page for one shared travel post: a pull-to-refresh list of its photos or trip,
 * its likes and its comments, plus a like button, a comment box and a more-menu for sharing and
 * reporting. Intent extras decide the mode: isFromTravel picks the travel entity and
 * TravelDetailAdapter, otherwise the journey entity and JourneyDetailAdapter. createRequest reads
 * those extras and builds the like-list request, and parseList stores the parsed like list.
 * getContentView then builds the list from the fields these set, so it needs them filled first.
 * Network replies come back through separate callback classes that receive this activity, and
 * share results are routed through handleMessage.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.JourneyDetailAdapter;
import com.tortetec.youyoujourney.adapter.TravelDetailAdapter;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JourneySceneryActivity extends NomalBaseActivity implements Handler.Callback, View.OnClickListener, View.OnLayoutChangeListener, PlatformActionListener {
    /**
     * Report reasons shown in the report dialog; their order sets the index the dialog's listener
     * gets, with index 0 checked first.
     */
    private static String[] reportReasons = new String[] { "色情", "暴力", "侮辱", "侵权" };
    private boolean isFollow;
    JourneyPhotoBean.DatasEntity.TravellistEntity journeyEntity;
    private PopupWindow moreMenu;
    PullToRefreshListView listView;
    LikeListBean.DatasEntity likeList;
    TravelCommentListBean.DatasEntity commentList;
    boolean isFromTravel;
    TraverListInfoBean.DatasEntity.TravlelistEntity travelEntity;
    private SharePopupWindow shareMenu;
    /**
     * Liked state of the current user; the like click re-derives it from the entity's cur_user_zan
     * before choosing between like and unlike.
     */
    boolean isZan = false;
    /**
     * True means the next tap on the header's more button opens the popup; false means it closes
     * it.
     */
    boolean menuOpen = true;
    /**
     * Comment page last requested: loadCommentList resets it to 1 and loadNextCommentPage raises
     * it before sending.
     */
    private int pageIndex = 1;
    int replyCount;
    String userId;
    String travelId;
    private UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;
    JourneyDetailAdapter photoAdapter;
    TravelDetailAdapter travelAdapter;
    ImageButton zanButton;
    public EditText commentInput;
    public TextView sendButton;
    private View rootView;
    private int screenHeight;
    // 键盘高度差（大于它就说明键盘显示了）
    private int layoutThreshold;

    // 初始化View
    private void initViews(View view) {
        // A cur_user_zan of "0" means the user has not liked the post: it shows the pressed-like
        // drawable and clears isZan, and any other number shows the plain like drawable and sets
        // isZan.
        zanButton = ((ImageButton) view.findViewById(R.id.btn_zan_user_journey_detail));
        if (!isFromTravel) {
            if (Integer.valueOf(journeyEntity.cur_user_zan) == 0) {
                zanButton.setImageResource(R.drawable.ic_poi_list_like_press);
                isZan = false;
            } else {
                zanButton.setImageResource(R.drawable.ic_poi_list_like);
                isZan = true;
            }
        } else {
            if (Integer.valueOf(travelEntity.cur_user_zan) == 0) {
                zanButton.setImageResource(R.drawable.ic_poi_list_like_press);
                isZan = false;
            } else {
                zanButton.setImageResource(R.drawable.ic_poi_list_like);
                isZan = true;
            }
        }
        commentInput = ((EditText) view.findViewById(R.id.et_input_comment_user_journey_detail));
        sendButton = ((TextView) view.findViewById(R.id.tv_send_user_journey_detail));
    }

    /**
     * Builds a new popup each time it opens, so moreMenu always refers to the latest one. Share
     * picks the journey or travel share from isFromTravel, and both items close the popup after
     * acting.
     */
    private void showMorePopup(PublicHeadLayout headLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_more_activity_operate, null);
        // 分享
        view.findViewById(R.id.tv_share_message_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFromTravel) {
                    shareJourney();
                } else {
                    shareTravel();
                }
                moreMenu.dismiss();
            }
        });
        // 举报
        view.findViewById(R.id.tv_report_message_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportJourney();
                moreMenu.dismiss();
            }
        });
        moreMenu = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, touching outside the popup closes it.
        moreMenu.setOutsideTouchable(true);
        moreMenu.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffffff")));
        moreMenu.showAsDropDown(headLayout.rightButton);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Completion sets only arg1 and arg2 and leaves what at 0, so handleMessage treats it like
        // a cancel.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        // Passing this as the callback makes handleMessage run on the UI thread, where the toast
        // and popup dismissal are allowed.
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only errors set what to 1, so only a failed share shows the not-yet-available toast.
        // Complete, cancel and error all close the share popup.
        if (msg.what == 1) { // 分享出错
            ToastUtils.show(this, "还未开通，暂不支持");
        }
        if (shareMenu != null) {
            shareMenu.dismiss();
        }
        return false;
    }

    private void bindListeners() {
        // The activity is the single click handler for send, like and the input box, so onClick
        // tells them apart by view id.
        sendButton.setOnClickListener(JourneySceneryActivity.this);
        zanButton.setOnClickListener(JourneySceneryActivity.this);
        commentInput.setOnClickListener(JourneySceneryActivity.this);
        // Lets onLayoutChange watch the root view's height to tell when the soft keyboard opens or
        // closes.
        rootView.addOnLayoutChangeListener(this);

    }

    // 打开分享旅图界面
    final void shareTravel() {
        // Takes the first entry of the travel's photos as the share image, so the travel must have
        // at least one photo. The link carries the travelid so the shared page opens this post.
        shareMenu = new SharePopupWindow(this);
        shareMenu.setPlatformActionListener(this);
        ShareContent shareContent = new ShareContent();
        shareContent.setImageUrl("http://203.0.113.10/Data/attachment/user" + travelEntity.photos.get(0));
        shareContent.setTitle("朋游-有故事的旅行");
        shareContent.setText(travelEntity.postcontent);
        shareContent.setUrl("http://www.travelapp.example/index.h5.php?Platformtype=H5&action=user_travel_view&travelid=" + travelEntity.travelid);
        shareMenu.setShareContent(shareContent);
        shareMenu.show();
        shareMenu.showAtLocation(findViewById(R.id.root_journey_comment_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 打开分享旅记界面
    final void shareJourney() {
        // Same as shareTravel, except the image path comes from the photo field of the first
        // journey photo, which must also exist.
        shareMenu = new SharePopupWindow(this);
        shareMenu.setPlatformActionListener(this);
        ShareContent shareContent = new ShareContent();
        shareContent.setImageUrl("http://203.0.113.10/Data/attachment/user" + journeyEntity.photos.get(0).photo);
        shareContent.setTitle("朋游-有故事的旅行");
        shareContent.setText(journeyEntity.postcontent);
        shareContent.setUrl("http://www.travelapp.example/index.h5.php?Platformtype=H5&action=user_travel_view&travelid=" + journeyEntity.travelid);
        shareMenu.setShareContent(shareContent);
        shareMenu.show();
        shareMenu.showAtLocation(findViewById(R.id.root_journey_comment_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 举报旅图
    final void reportJourney() {
        // An empty stored userid means nobody is logged in, so it opens the login screen and not
        // the dialog.
        if (TextUtils.isEmpty(userId)) {
            startActivity(new Intent(this, UserLoginActivity.class));
        } else {
            // SceneryReportReasonListener receives this activity and handles the chosen reason.
            new AlertDialog.Builder(this).setTitle("举报").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(reportReasons, 0,
                    new SceneryReportReasonListener(this)).setNegativeButton("取消", null).show();
        }
    }

    // 加载评论列表
    final void loadCommentList() {
        // Sends no page parameter and resets pageIndex to the first page.
        pageIndex = 1;
        // Sends uid with travelid; SceneryCommentRefreshCallback handles the first-page reply.
        new RequestBuilder<>().addParam("action", "user_travel_cmtlist").addParam("travelid", travelId).addParam("uid", userId)
                .execute(new SceneryCommentRefreshCallback(this));
    }

    // 加载下一页评论
    final void loadNextCommentPage() {
        // Increments before the request, so after a refresh (pageIndex 1) the first call asks for
        // page 2.
        pageIndex = pageIndex + 1;
        // 展开评论
        new RequestBuilder<>().addParam("action", "user_travel_cmtlist").addParam("travelid", travelId).addParam("uid", userId)
                .addParam("page", String.valueOf(pageIndex)).execute(new SceneryMoreCommentsCallback(this));
    }

    /**
     * Sends the same action and travelid as createRequest's like-list request, without a uid.
     */
    final void loadZanList() {
        RequestBuilder<LikeListBean> requestBuilder = new RequestBuilder<LikeListBean>();
        requestBuilder.addParam("action", "user_travel_zanlist");
        requestBuilder.addParam("travelid", travelId);
        requestBuilder.execute(new SceneryZanListCallback(this));
    }

    @Override
    protected View getContentView() {
        headLayout.setRightImage(R.drawable.more);
        headLayout.rightButton.setOnClickListener(this);
        rootView = View.inflate(this, R.layout.activity_journey_scenery_detail, null);
        FrameLayout content = (FrameLayout) rootView.findViewById(R.id.fl_content_journey_comment_detail);
        // Pull-down refresh is on, the pull-up load is off, and scrolling to the end triggers
        // loading; SceneryRefreshListener receives both events.
        listView = new PullToRefreshListView(AppContext.getContext());
        listView.setPullRefreshEnabled(true);
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);
        listView.setOnRefreshListener(new SceneryRefreshListener(this));
        if (!isFromTravel) {
            // The journey adapter also gets isFollow, and the travel adapter gets the poster's
            // userInfo instead; both take the keyboard threshold and the like and comment lists
            // cached so far.
            photoAdapter = new JourneyDetailAdapter(this, isFollow, journeyEntity, layoutThreshold, likeList, commentList);
            listView.getRefreshableView().setAdapter(photoAdapter);
        } else {
            travelAdapter = new TravelDetailAdapter(this, travelEntity, layoutThreshold, likeList, commentList, userInfo);
            listView.getRefreshableView().setAdapter(travelAdapter);
        }
        // initViews and bindListeners look up views inside rootView and attach listeners to them,
        // so they must run after the adapter is chosen and before the view is returned.
        initViews(rootView);
        bindListeners();
        content.addView(listView);
        return rootView;
    }

    @Override
    protected List parseList(String data) {
        List datas = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                LikeListBean result = new Gson().fromJson(data.substring(data.indexOf("{")), LikeListBean.class);
                if (!TextUtils.isEmpty(result.status)) {
                    int status = Integer.valueOf(result.status);
                    // Stores result.datas in likeList only when status is 1 and message equals
                    // "成功". It returns a one-item marker list in that case and null for empty
                    // data, any other status, or JSON that fails to parse.
                    if (status == 1 && "成功".equals(result.message)) {
                        likeList = result.datas;
                        datas = new ArrayList();
                        datas.add("数据");
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    @Override
    protected RequestBuilder createRequest() {
        // Reloads the logged-in userid, since it may have changed since the activity was last
        // built.
        userId = PrefsUtils.getString(AppContext.getContext(), "userid", "");
        Intent intent = getIntent();
        isFromTravel = intent.getBooleanExtra("isFromTravel", false);

        isZan = intent.getBooleanExtra("isZan", false);
        Bundle bundle = intent.getExtras();
        if (!isFromTravel) {
            // 获取带来的数据
            journeyEntity = (JourneyPhotoBean.DatasEntity.TravellistEntity) bundle.getSerializable("travellistEntity");
            isFollow = bundle.getBoolean("isFollow");
            if (journeyEntity == null) {
                return null;
            }
            travelId = journeyEntity.travelid;
        } else {
            // In travel mode, the same extra key holds a TravlelistEntity, and the poster's
            // userinfo comes along with it.
            userInfo = (UserInfoDetatilBean.DatasEntity.UserinfoEntity) bundle.getSerializable("userinfo");
            travelEntity = (TraverListInfoBean.DatasEntity.TravlelistEntity) bundle.getSerializable("travellistEntity");
            if (travelEntity == null) {
                return null;
            }
            travelId = travelEntity.travelid;
        }

        RequestBuilder<LikeListBean> requestBuilder = new RequestBuilder<LikeListBean>();
        requestBuilder.addParam("action", "user_travel_zanlist");
        requestBuilder.addParam("travelid", travelId);
        return requestBuilder;
    }

    @Override
    protected void initViews() {
        super.initViews();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headLayout.rightImage.getLayoutParams();
        // Sets a 12dp right margin on the header image, converted to pixels for this screen.
        params.rightMargin = AppContext.dip2px(12);
        headLayout.rightImage.setLayoutParams(params);
        headLayout.setTitle("旅图详情");
        headLayout.backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 展开评论
        new RequestBuilder<>().addParam("action", "user_travel_cmtlist").addParam("travelid", travelId)
                .execute(new SceneryCommentListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        // One third of the screen height counts as the keyboard threshold: on a 1920-pixel-high
        // screen, a height change of more than 640 pixels counts as the keyboard.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        layoutThreshold = screenHeight / 3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the share SDK started in onCreate, so each init has a matching stop.
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onClick(View v) {
        // Re-reads userid on every click, so a login done in another screen applies at once.
        userId = PrefsUtils.getString(AppContext.getContext(), "userid", "");
        switch (v.getId()) {
        case R.id.tv_send_user_journey_detail:
            // 发表评论
            DateUtil.hideSoftInput(AppContext.getContext(), loadPager);
            String commentContent = commentInput.getText().toString();
            // Skips empty text and the hint text "说点什么", and hides the soft keyboard either way.
            if (!TextUtils.isEmpty(commentContent) && !"说点什么".equals(commentContent)) {
                if (TextUtils.isEmpty(userId)) {
                    AppContext.startActivity(new Intent(this, UserLoginActivity.class));
                } else {
                    String tguid;
                    if (!isFromTravel) {
                        // tguid is the uid of the post's owner, whom the comment is sent to.
                        tguid = journeyEntity.uid;
                    } else {
                        tguid = travelEntity.uid;
                    }
                    new RequestBuilder<>().addParam("action", "user_travel_comment").addParam("travelid", travelId).addParam("tguid", tguid)
                            .addParam("content", commentContent).addParam("uid", userId).execute(new ScenerySendCommentCallback(this));
                }
            }
            break;
        case R.id.iv_head_back:
            finish();
            break;
        case R.id.btn_head_edit:// 右上角更多；
            // Toggles the more menu by menuOpen alone; closing only dismisses a popup that has
            // been created.
            if (menuOpen) {
                menuOpen = false;
                showMorePopup(headLayout);
            } else {
                if (moreMenu != null) {
                    moreMenu.dismiss();
                }
                menuOpen = true;
            }
            break;
        case R.id.btn_zan_user_journey_detail:// 赞图片
            if (TextUtils.isEmpty(userId)) {
                startActivity(new Intent(this, UserLoginActivity.class));
            } else {
                if (isFromTravel) {
                    // An empty cur_user_zan counts as not liked here, so Integer.valueOf is
                    // reached only for a non-empty value.
                    if (!TextUtils.isEmpty(travelEntity.cur_user_zan) && Integer.valueOf(travelEntity.cur_user_zan) != 0) {
                        isZan = true;
                    } else {
                        isZan = false;
                    }
                } else {
                    if (!TextUtils.isEmpty(journeyEntity.cur_user_zan) && Integer.valueOf(journeyEntity.cur_user_zan) != 0) {
                        isZan = true;
                    } else {
                        isZan = false;
                    }
                }
                // Already liked sends user_travel_unzan and not liked sends user_travel_zan; each
                // carries travelid, the owner's tguid and the user's uid, and has its own
                // callback.
                if (isZan) {
                    String tguid;
                    if (!isFromTravel) {
                        tguid = journeyEntity.uid;
                    } else {
                        tguid = travelEntity.uid;
                    }
                    // 取消赞
                    new RequestBuilder<>().addParam("action", "user_travel_unzan").addParam("travelid", travelId).addParam("tguid", tguid).addParam("uid", userId)
                            .execute(new SceneryUnzanCallback(this));
                } else {
                    String tguid;
                    if (!isFromTravel) {
                        tguid = journeyEntity.uid;
                    } else {
                        tguid = travelEntity.uid;
                    }
                    // 赞
                    new RequestBuilder<>().addParam("action", "user_travel_zan").addParam("travelid", travelId).addParam("tguid", tguid).addParam("uid", userId)
                            .execute(new SceneryZanCallback(this));
                }
            }
            break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > layoutThreshold)) {
            sendButton.setSelected(true);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > layoutThreshold)) {
            sendButton.setSelected(false);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Refreshes userid after resume, so a login finished in the login screen applies when
        // returning here.
        userId = PrefsUtils.getString(AppContext.getContext(), "userid", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the journey adapter gets the cached like and comment lists; in travel mode
        // photoAdapter is null and nothing is pushed.
        if (photoAdapter != null) {
            if (likeList != null) {
                photoAdapter.setLikeList(likeList);
            }
            if (commentList != null) {
                photoAdapter.setCommentList(commentList);
            }
        }
        // Closes a share popup still showing after returning from a share platform.
        if (shareMenu != null) {
            shareMenu.dismiss();
        }
    }
}
