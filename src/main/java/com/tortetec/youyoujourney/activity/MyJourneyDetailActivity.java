/*
 * Shows one journey, read from the "travle" intent extra, with its comments and likes, and lets
 * the current user comment, reply, like or delete it. onCreate injects the views and then calls
 * initData, which requests comment page 1 and the like list. The replies go to callback objects;
 * handleCommentResponse and handleZanResponse parse the reply text into the shared comments and
 * zanUsers lists and refresh commentAdapter. A like is applied locally first and then sent to the
 * server. Whether the current user has liked is decided by matching their stored photo against
 * zanUsers.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.CommentBean;
import com.tortetec.youyoujourney.domain.CommentBeanResultBean;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.MyZanResultBean;
import com.tortetec.youyoujourney.domain.UserJourneyBean;
import com.tortetec.youyoujourney.domain.UserZanBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MyJourneyDetailActivity extends BaseActivity implements View.OnClickListener {
    UserJourneyBean.Travle travel;
    /**
     * Users who liked this journey; replaced wholesale by handleZanResponse and edited locally by
     * toggleZanLocal.
     */
    List<UserZanBean> zanUsers = new ArrayList<UserZanBean>();
    /**
     * Flat list the comment adapter shows: each top-level comment is followed directly by its
     * replies.
     */
    List<CommentBean> comments = new ArrayList<CommentBean>();
    ArrayList<ImagePathBean> images = new ArrayList<>();
    /**
     * Pixel width of one grid image, computed in initData and used by resizeGrid as the row
     * height.
     */
    int imageWidth;
    JourneyHeaderHolder headerHolder;
    /**
     * toggleSoftInput toggles, so calling this while the keyboard is already up hides it instead.
     */
    public static void ShowKeyboard(View v){
        InputMethodManager imm = ( InputMethodManager ) v.getContext( ).getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @ViewInject(R.id.headLayout)
    private PublicHeadLayout headLayout;
    @ViewInject(R.id.commentListView)
    private ListView commentListView;
    private CommentAdapter commentAdapter;
    @ViewInject(R.id.sendButton)
    public TextView sendButton;
    @ViewInject(R.id.commentInput)
    public EditText commentInput;
    @ViewInject(R.id.zanButton)
    private ImageButton zanButton;
    private PopupWindow morePopup;
    private String currentUserPhoto;
    private String currentUserId;
    private int screenWidth;
    private TextView zanTextView,cancelTextView;
    ImageView moreButton;
    GridView imageGrid;
    String replyRelateId;
    String replyUid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_journey_detail);
        // xUtils fills the @ViewInject fields here; commentListView and the buttons are null
        // before this call, so it must come before the adapter and listener setup.
        ViewUtils.inject(this);
        commentAdapter = new CommentAdapter(this);
        commentListView.setAdapter(commentAdapter);


        initData();
        bindListeners();
    }
    private void bindListeners() {
        commentListView.setOnItemClickListener(new CommentItemClickListener(this));
        commentListView.setOnScrollListener(new CommentScrollListener(this));
        sendButton.setOnClickListener(this);
        zanButton.setOnClickListener(this);
        headLayout.rightButton.setOnClickListener(this);
    }
    /**
     * When true, sendComment posts a reply to replyRelateId/replyUid instead of a new comment; the
     * comment_cancel action sets it back to false.
     */
    boolean replying =false;

    /**
     * Turns one parsed page into CommentBean rows; first == true means page 1, so earlier rows are
     * dropped before appending.
     */
    private void handleCommentList(CommentBeanResultBean commentBeanResultBean, int page, boolean first) {
        if (commentBeanResultBean != null) {
            if (first) {
                comments.clear();
            }

            if (commentBeanResultBean.datas.cmtlist != null && commentBeanResultBean.datas.cmtlist.size() > 0) {
                for (CommentBeanResultBean.CmtlistEntity entity:commentBeanResultBean.datas.cmtlist) {
                    CommentBean comment = new CommentBean();
                    comment.username = entity.username;
                    comment.photo = entity.photo;
                    comment.content = entity.content;
                    comment.publishTime = entity.commentdate;
                    comment.id = entity.id;
                    comments.add(comment);
                    if(entity.replys!=null&&entity.replys.size()>0){
                        for (CommentBeanResultBean.TempUserBean replyUser:entity.replys){
                            CommentBean replyBean = new CommentBean();
                            // A reply row keeps the parent's username, id and uid, and carries the
                            // replier in replyName, so it is tied to the parent comment.
                            replyBean.username = entity.username;
                            replyBean.photo = replyUser.photo;
                            replyBean.content = replyUser.content;
                            replyBean.publishTime = replyUser.commentdate;
                            replyBean.replyName = replyUser.username;
                            replyBean.id = entity.id;
                            replyBean.uid=entity.uid;
                            comments.add(replyBean);
                        }
                    }
                }
            }
            // Pages hold 8 entries, counted here with replies included: after page 1 with 8 rows
            // hasMore is true (8 <= 8); with 5 rows it is false.
            hasMore = page*8<=comments.size();
            commentAdapter.notifyDataSetChanged();
        }
    }

    boolean hasMore = true;

    private void loadZanList(String travelid) {
        RequestBuilder builder = new RequestBuilder();
        builder.addParam("travelid",travelid);
        builder.addParam("action","user_travel_zanlist");

        builder.send(new ZanListCallback(this));
    }

    int page=0;

    /**
     * Gate for like requests: toggleZan clears it before sending, so later taps send nothing until
     * it is set back to true.
     */
    boolean requesting = true;

    /**
     * The callback receives page and first so the reply can be merged by handleCommentList.
     */
    private void loadCommentPage(String travelId, int page, final boolean first){
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.addParam("action","user_travel_cmtlist").
                addParam("travelid",travelId).
                addParam("page",String.valueOf(page)).
                send(new CommentPageCallback(this,page,first));
    }

    /**
     * The action is picked from the state after the local toggle: zanned true sends zan, false
     * sends cancel.
     */
    private void toggleZan(String zan,String cancel,boolean zanned){
        if(requesting) {
            requesting = false;

            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.addParam("action",!zanned?cancel:zan).
                    addParam("uid",getValue("userid")).
                    addParam("travelid",String.valueOf(travel.travelid)).
                    send(new ZanResultCallback(this));
        }
    }

    private void initData() {
        travel = (UserJourneyBean.Travle) getIntent().getSerializableExtra("travle");

        currentUserPhoto = PrefsUtils.getString(AppContext.getContext(),"user_photo","");
        currentUserId = PrefsUtils.getString(AppContext.getContext(),"userid","");

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        //设置图片的宽度
        imageWidth = (screenWidth-AppContext.dip2px(75)-AppContext.dip2px(10)*3)/3;

        loadCommentPage(travel.travelid,1,true);
        loadZanList(travel.travelid);

    }

    /**
     * Replaces zanUsers with the server list, then redraws the list and the like button; malformed
     * text is caught and leaves the list as it was.
     */
    final void handleZanResponse(String responseInfo) {
        if(!TextUtils.isEmpty(responseInfo)){
            try {
                MyZanResultBean zanResultBean = new Gson().fromJson(responseInfo,MyZanResultBean.class);
                if(zanResultBean!=null&&zanResultBean.datas!=null&&zanResultBean.datas.zanlist!=null){
                    zanUsers.clear();

                    for (MyZanResultBean.ZanlistEntity zanEntity:zanResultBean.datas.zanlist){
                        UserZanBean userZanBean = new UserZanBean();
                        userZanBean.photo = zanEntity.photo;
                        userZanBean.uid = zanEntity.uid;
                        zanUsers.add(userZanBean);
                    }
                    commentAdapter.notifyDataSetChanged();
                    refreshZanState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void handleCommentResponse(String responseInfo, int page, boolean first) {
        // Any text before the first "{" is cut off before Gson parses it; a reply with no "{" is
        // ignored.
        if(!TextUtils.isEmpty(responseInfo) && responseInfo.indexOf("{") >= 0) {
            try {
                CommentBeanResultBean commentBeanResultBean = new Gson().fromJson(responseInfo.substring(responseInfo.indexOf("{")), CommentBeanResultBean.class);
                handleCommentList(commentBeanResultBean, page, first);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the like icon and the popup label from the server-side list; the label exists only
     * after showMorePopup has built the popup.
     */
    private void refreshZanState(){
        //设置点赞状态
        if(isZanned(currentUserPhoto)){
            zanButton.setImageResource(R.drawable.comment_zan);
        }else{
            zanButton.setImageResource(R.drawable.comment_cancel_zan);
        }
        if(zanTextView!=null)
            zanTextView.setText(isZanned(currentUserPhoto)?"取消":"赞");
    }

    /**
     * Matches by photo, scanning from the end, and removes only the last matching entry; an empty
     * photo removes nothing.
     */
    private void removeZan(String photo) {
        int removeIndex = -1;

        for (int i = zanUsers.size()-1;i>=0;i--) {
            if(!TextUtils.isEmpty(photo)&&photo.equals(zanUsers.get(i).photo)){
                removeIndex = i;
                break;
            }
        }

        if(removeIndex!=-1)
            zanUsers.remove(removeIndex);
    }

    /**
     * Applies the like or unlike locally before any server reply, so the icon changes at once; the
     * new entry takes its uid from the stored "userid".
     */
    private void toggleZanLocal(){
        //设置点赞状态
        if(isZanned(currentUserPhoto)){
            removeZan(currentUserPhoto);
            zanButton.setImageResource(R.drawable.comment_cancel_zan);
        }else{
            UserZanBean userZanBean = new UserZanBean();
            userZanBean.photo = currentUserPhoto;
            userZanBean.uid = getValue("userid");
            zanUsers.add(userZanBean);
            zanButton.setImageResource(R.drawable.comment_zan);
        }
        if(zanTextView!=null)
            zanTextView.setText(isZanned(currentUserPhoto)?"赞":"取消");
    }

    /**
     * Identity is by photo, not uid: an empty photo never counts as liked, and two users with the
     * same photo would match.
     */
    private boolean isZanned(String photo) {
        for (UserZanBean userZanBean:zanUsers) {
            if(!TextUtils.isEmpty(photo)&&photo.equals(userZanBean.photo)){
                return true;
            }
        }
        return false;
    }

    private void sendComment() {
        String content = commentInput.getText().toString();

        // Empty input, or input equal to the hint text, sends nothing.
        if(TextUtils.isEmpty(content)||"说点什么".equals(content)){
            return;
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.addParam("travelid",travel.travelid+"").
                addParam("uid",currentUserId).
                addParam("content",content);

        if(!replying){
            requestBuilder.addParam("action","user_travel_comment");
        }else{
            requestBuilder.addParam("action","user_travel_reply").
                    addParam("relateid",replyRelateId).
                    addParam("replyuid",replyUid);
        }
        requestBuilder.send(new CommentSendCallback(this));
    }

    /**
     * Making the field focusable in touch mode before requesting focus lets it take focus even if
     * it was not focusable; the keyboard is then toggled.
     */
    final void focusCommentInput() {
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        commentInput.requestFocusFromTouch();
        ShowKeyboard(commentInput);
    }

    /**
     * The popup is built once and reused; its label is refreshed on every show so it reflects the
     * current like state.
     */
    private void showMorePopup(){
        if(morePopup==null){
            View moreView = View.inflate(AppContext.getContext(),R.layout.popup_comment_more,null);
            zanTextView = (TextView) moreView.findViewById(R.id.comment_zan);
            cancelTextView = (TextView) moreView.findViewById(R.id.comment_cancel);
            zanTextView.setOnClickListener(this);
            cancelTextView.setOnClickListener(this);
            morePopup = new PopupWindow(moreView,200,80);
        }
        zanTextView.setText(isZanned(currentUserPhoto)?"取消":"赞");
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        morePopup.setBackgroundDrawable(new BitmapDrawable());

        int [] location = new int[2];
        moreButton.getLocationOnScreen(location);
        // Places the popup's right edge at moreButton's left edge, level with its top: a button at
        // x=900 with the 200px popup gives x=700.
        morePopup.showAtLocation(moreButton, Gravity.NO_GRAVITY, location[0]-morePopup.getWidth(), location[1]);
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setMessage("您确定删除本条信息吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteJourney();
                    }

                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * The loading dialog is created but not displayed here; it is handed to the delete callback
     * along with the request.
     */
    final void deleteJourney() {
        AlertDialog dialog = DialogUtils.buildLoadingDialog(this,"操作中...").create();

        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.
                addParam("uid", PrefsUtils.getString(AppContext.getContext(), "userid", "")).
                addParam("travelid", String.valueOf(travel.travelid)).
                addParam("action", "user_travel_del").
                send(new DeleteResultCallback(this,dialog));

    }

    final void showDeleteError() {
        ToastUtils.showToast(this, "抱歉删除失败，请稍后重试！");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendButton:
                DateUtil.hideKeyboard(this, commentInput);
                sendComment();
                break;
            // Both the bottom like button and the popup's like item share this path: local toggle,
            // redraw, close popup, then the server request.
            case R.id.zanButton:
            case R.id.comment_zan:
                toggleZanLocal();
                commentAdapter.notifyDataSetChanged();
                if(morePopup!=null)
                    morePopup.dismiss();
                toggleZan("user_travel_zan","user_travel_unzan",isZanned(currentUserPhoto));
                break;
            case R.id.head_back:
                finish();
                break;

            case R.id.titlebar_son_right_:
                showMorePopup();
                break;

            // Leaves reply mode and puts the input back to plain commenting.
            case R.id.comment_cancel:
                replying = false;
                commentInput.setHint("说点什么");
                focusCommentInput();
                if(morePopup!=null)
                    morePopup.dismiss();
                break;

            case R.id.comment_details_edit:
                confirmDelete();
                break;

        }
    }

    /**
     * Sets the grid height from its row count instead of letting it measure itself; 7 images step
     * i = 0, 3, 6, so 3 rows give 3*imageWidth plus dip2px(5)*(7/3+1) = 3 gaps.
     */
    final void resizeGrid(){
        ListAdapter gridAdapter = imageGrid.getAdapter();
        int totalHeight = 0;
        for (int i = 0;i<gridAdapter.getCount();i+=3){
            totalHeight+=imageWidth;
        }
        ViewGroup.LayoutParams layoutParams = imageGrid.getLayoutParams();
        layoutParams.height = totalHeight+ DateUtil.dip2px(this,5.0F)*(gridAdapter.getCount()/3+1);
        imageGrid.setLayoutParams(layoutParams);
    }

}
