/*
 * Shows another user's profile page: name, follow and chat actions, a blacklist toggle, and a list
 * of that user's albums. The base activity drives loading. createRequest builds the
 * "user_user_ucindex" request. parseList stores the reply's datas in userDetail, and
 * getContentView inflates the layout and fills it through refreshUserInfo. initData then requests
 * the albums, which showAlbums turns into an AlbumAdapter. As the album list scrolls, the title
 * bar background fades in.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.AlbumAdapter;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.widget.FollowLayoutForInfo;

import java.util.ArrayList;
import java.util.List;

public class OthersInfoActivity extends NomalBaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    private String TAG = "OthersInfoActivity";
    private ImageButton blacklistButton;
    private TextView nameText;
    private FollowLayoutForInfo followLayout;
    private TextView chatButton;
    private ListView albumList;
    private ImageView backButton;
    private String targetUid;
    private String myUserId;
    private boolean following = false;
    /**
     * Profile fields from userDetail.userinfo; the click handlers read it directly.
     */
    UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;
    UserInfoDetatilBean.DatasEntity userDetail;
    /**
     * Current user id read from prefs with a null default; it is read again in onResume so a login
     * made elsewhere is picked up.
     */
    private String myUid;
    private int screenWidth;
    private LinearLayout actionLayout;
    private View titleBar;
    /**
     * Shared drawable behind the title bar; onScroll changes its alpha to fade the bar in.
     */
    private ColorDrawable titleBackground;

    private void bindViews (View contentView) {
        chatButton = (TextView) contentView.findViewById(R.id.chatButton);
        followLayout = (FollowLayoutForInfo) contentView.findViewById(R.id.followLayout);
        actionLayout = (LinearLayout) contentView.findViewById(R.id.action_layout);
    }

    /**
     * Both dismiss methods post the dismissal through runOnUiThread, so they can be called from
     * any thread while the dialog is touched only on the UI thread.
     */
    final void dismissOnSuccess(String responseInfo, final Dialog loadingDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });
    }
    final void dismissOnFailure(String msg, final Dialog loadingDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh AlbumAdapter from the reply, giving it userDetail, followLayout and
     * screenWidth; a parse or structure error is printed and leaves the list unchanged.
     */
    final void showAlbums(String albumsInfo) {
        if(!TextUtils.isEmpty(albumsInfo)){
            try {
                MyAlbumBean albumBean = new Gson().fromJson(albumsInfo, MyAlbumBean.class);
                final List<MyAlbumBean.AlbumlistEntity> albums = albumBean.datas.albumlist;
                AlbumAdapter albumAdapter = new AlbumAdapter(OthersInfoActivity.this,userDetail,albums,followLayout,screenWidth);
                albumList.setAdapter(albumAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Does nothing until parseList has stored userDetail; it then copies the follow flag into
     * userInfo.
     */
    private void refreshUserInfo(){
        if(userDetail!=null) {
            userInfo = userDetail.userinfo;
            if(userInfo!=null) {
                userInfo.cur_user_follow = userDetail.cur_user_follow;
                System.out.println("userinfo.cur_user_follow=----" + userInfo.cur_user_follow);
                nameText.setText(userInfo.username);

                //不显示自己
                if (!TextUtils.isEmpty(myUid) && myUid.equals(userInfo.uid)) {
                    actionLayout.setVisibility(View.GONE);
                } else {
                    actionLayout.setVisibility(View.VISIBLE);

                    // An empty cur_user_follow counts as not following, as does "0"; any other
                    // number counts as following.
                    if (TextUtils.isEmpty(userDetail.cur_user_follow) || Integer.valueOf(userDetail.cur_user_follow) == 0) {
                        following = false;
                    } else {
                        following = true;
                    }
                    followLayout.setFollowState(following, userInfo.uid, myUid);
                }
            }
        }
    }
    private void bindClickListeners () {
        blacklistButton.setOnClickListener(this);

        chatButton.setOnClickListener(this);
        followLayout.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        // The base header is hidden because this layout has its own title bar, whose views are
        // wired here.
        headLayout.setVisibility(View.GONE);
        myUid = PrefsUtils.getString(AppContext.getContext(), "userid", null);
        View contentView = View.inflate(this,R.layout.activity_others_info,null);
        titleBar = contentView.findViewById(R.id.title_bar);
        titleBar.setBackground(titleBackground);
        backButton = (ImageView) contentView.findViewById(R.id.titlebar_son_left);
        nameText = (TextView) contentView.findViewById(R.id.planes_name);
        blacklistButton = (ImageButton) contentView.findViewById(R.id.titlebar_son_right);
        nameText.setText("用户详情");
        backButton.setOnClickListener(this);

        albumList = (ListView) contentView.findViewById(R.id.commentListView);
        albumList.setOnScrollListener(this);
        bindViews(contentView);
        refreshUserInfo();

        bindClickListeners();

        return contentView;
    }

    @Override
    protected List parseList(String resultJson){
        List travles = null;
        if(!TextUtils.isEmpty(resultJson)){
            UserInfoDetatilBean userInfoDetatilBean = null;
            try {
                // Parsing starts at the first "{"; with none, Math.max keeps index 0 and the whole
                // text is parsed.
                userInfoDetatilBean = new Gson().fromJson(resultJson.substring(Math.max(0, resultJson.indexOf("{"))),UserInfoDetatilBean.class);
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
            // Success needs status "1" and message "成功" together; anything else leaves userDetail
            // untouched and returns null.
            if(userInfoDetatilBean!=null&&!TextUtils.isEmpty(userInfoDetatilBean.status)&&Integer.valueOf(userInfoDetatilBean.status)==1&&"成功".equals(userInfoDetatilBean.message)){
                userDetail = userInfoDetatilBean.datas;
                travles = new ArrayList<>();
                travles.add("数据");
            }
        }
        return travles;
    }

    @Override
    protected RequestBuilder createRequest() {
        // targetUid comes from the "tguid" extra and is assigned only here, which initData's album
        // request relies on.
        myUserId = PrefsUtils.getString(AppContext.getContext(),"userid","");
        targetUid = getIntent().getStringExtra("tguid");

        RequestBuilder builder = new RequestBuilder();
        builder.addParam("action", "user_user_ucindex");
        builder.addParam("uid", myUserId);
        builder.addParam("tguid",targetUid);
        return builder;
    }

    @Override
    protected void initViews() {
        headLayout.rightButton.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        RequestBuilder builder = new RequestBuilder();
        // Uses targetUid, so this request carries it only once createRequest has run.
        builder.addParam("action","user_user_albums").addParam("uid",targetUid);
        builder.send(new AlbumsCallback(this));
    }

    /**
     * Estimates the list's scroll offset from the first visible row, assuming all rows are as tall
     * as it: position 2, height 300, top -50 gives 50 + 600 = 650.
     */
    public int getScrollY() {
        View c = albumList.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = albumList.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    @Override
    public void onClick(View view) {
        // Login state is checked on every click via the stored "userid"; empty means not logged
        // in.
        String uid = PrefsUtils.getString(AppContext.getContext(),"userid","");
        switch(view.getId()){
            case R.id.chatButton:
                if(TextUtils.isEmpty(uid)){
                    AppContext.startActivity(new Intent(AppContext.getContext(), UserLoginActivity.class));
                }else if(uid.equals(userInfo.uid)){
                    ToastUtils.showToast(AppContext.getContext(), "本人不能聊天");
                }else{
                    Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                    //作为参数传递
                    intent.putExtra("username", userInfo.username);
                    // The chat screen gets the user's mobile number as its "userId" extra.
                    intent.putExtra("userId", userInfo.mobile);
                    AppContext.startActivity(intent);
                }
                break;
            case R.id.followLayout:
                if (TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(AppContext.getContext(), UserLoginActivity.class));
                }else{
                    followLayout.toggleFollow();
                    userInfo.cur_user_follow = followLayout.isFollowed?"0":"1";
                }
                break;

            case R.id.titlebar_son_right:
                // Blacklisting needs a non-empty, non-zero uid; otherwise the login screen opens.
                if(!TextUtils.isEmpty(uid)&&Integer.valueOf(uid) != 0) {
                    // A non-zero cur_user_black means the user is already blacklisted, so the
                    // dialog offers removal; otherwise it offers adding, and never for one's own
                    // profile.
                    if(!TextUtils.isEmpty(userDetail.cur_user_black)&&Integer.valueOf(userDetail.cur_user_black) != 0) {
                        new AlertDialog.Builder(this).setTitle("提醒").setIcon(android.R.drawable.ic_dialog_info).setMessage("你确认要将" + userInfo.username + "移除黑名单").setNegativeButton("取消", null).
                                setPositiveButton("确认", new UnblacklistConfirmListener(this, uid)).
                                show();
                    }else if(!userInfo.uid.equals(uid)){

                        new AlertDialog.Builder(OthersInfoActivity.this).setTitle("提醒").setIcon(android.R.drawable.ic_dialog_info).setMessage("你确认要将" + userInfo.username + "加入黑名单").setNegativeButton("取消", null).
                                setPositiveButton("确认", new BlacklistConfirmListener(OthersInfoActivity.this, uid)).show();
                    }else{
                        ToastUtils.showToast(OthersInfoActivity.this,"本人不可拉黑");
                    }
                }else{
                    AppContext.startActivity(new Intent(OthersInfoActivity.this,UserLoginActivity.class));
                }
                break;

            case R.id.titlebar_son_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        factory.inflate(R.layout.fragment_user_media_photo, null);
        //设置背景
        titleBackground =  new ColorDrawable(getResources().getColor(R.color.titlebar_color));
        // The screen width is taken here and passed to AlbumAdapter in showAlbums.
        WindowManager manage = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = manage.getDefaultDisplay();
        //宽度
        screenWidth = display.getWidth();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_others_info, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        myUid = PrefsUtils.getString(AppContext.getContext(),"userid",null);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(titleBackground==null) return;
        View c = view.getChildAt(0);
        float scrollY = getScrollY();
        if (c == null) {
            return;
        }
        int ablumHeight = c.getHeight();
        // While the offset is under the first row's height, alpha grows in proportion: scrollY 150
        // over a 300px row gives 127; beyond that the bar is fully opaque.
        if(scrollY<ablumHeight){//alpha最大为1
            titleBackground.setAlpha((int)(scrollY/ablumHeight*255));
        }else titleBackground.setAlpha(255);
    }

}
