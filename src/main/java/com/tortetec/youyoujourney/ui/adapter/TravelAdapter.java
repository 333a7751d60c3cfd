/*
 * Feeds a RecyclerView with travel posts. When the list is non-empty, position 0 is a header row
 * holding a horizontal strip of recommended tags, and each later position shows one post.
 * onCreateViewHolder inflates a header or entry layout by view type, and onBindViewHolder routes
 * to the header binder or the three entry binders. Taps are handled by small listener classes that
 * hold this adapter and read its package fields (context, userId, zanned, currentEntity). ShareSDK
 * outcomes are posted through UIHandler back to handleMessage, which toasts on success and
 * dismisses the share popup.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.DdrAdBean.DatasEntity.AdlistEntity;
import com.tortetec.youyoujourney.domain.Image;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity.UserinfoEntity;
import com.tortetec.youyoujourney.domain.SearchRecommendBean.TaglistEntity;
import com.tortetec.youyoujourney.presenter.JourneyListPresenter2;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleImageAdapter;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelAdapter extends BaseListAdapter implements Handler.Callback, PlatformActionListener {
    /**
     * View type 0 is the header row and 1 is a travel entry. getItemViewType returns these only
     * while travelList is non-empty.
     */
    private static final int VIEW_TYPE_AD = 0;
    private static final int VIEW_TYPE_ENTRY = 1;
    private List<TravellistEntity> travelList;
    /**
     * Replaced by setAds, which also redraws row 0.
     */
    private List<AdlistEntity> adList = new ArrayList();
    private List<View> adViews = new ArrayList();
    private String travelId;
    /**
     * Package-visible so the follow and like listeners can refresh it from SharedPrefs on each
     * tap. bindClickListeners passes its current value to the follow layout.
     */
    String userId;
    String shareTitle = "旅伴-有故事的旅行";
    /**
     * Data for the header tag strip. setTags may replace it with null, which bindTagList treats
     * the same as an empty list.
     */
    private List<TaglistEntity> tagList = new ArrayList();
    /**
     * Like state of the row bound last; TravelFeedZanClickListener recomputes it from the tapped entity
     * before use.
     */
    boolean zanned;
    /**
     * 分享的弹出框
     */
    SharePopupWindow progressDialog;
    View headerView;
    Context context;
    private UserinfoEntity userInfo;


    /**
     * 当前 ViewHolder 的实体数据
     */
    TravellistEntity currentEntity;
    private int mode;
    private int spanCount;
    private JourneyListPresenter2 presenter;

    /**
     * Reached only through the public constructor; it hands the list to BaseListAdapter.
     */
    private TravelAdapter(Context context, List<TravellistEntity> travelList) {
        super(context, travelList);
    }


    /**
     * The user id is read once here, and the click listeners refresh it later. The same list
     * reference is kept in travelList for index lookups and for addTopEntry and removeTopEntry.
     */
    public TravelAdapter(View headerView, Context application, List<TravellistEntity> travelList,
                         int mode,
                         int spanCount,
                         JourneyListPresenter2 presenter) {
        this(application, travelList);
        this.headerView = headerView;
        this.context = application;
        this.travelList = travelList;
        userId = SharedPrefs.getStringPref("userid", "");
        this.mode = mode;
        this.spanCount = spanCount;
        this.presenter = presenter;
    }

    /**
     * 调用大图列表
     */
    Intent buildImageIntent(List<Image> list, FreeStyleGridlayout fl, int position) {
        Intent intent = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);
        ArrayList<ImagePathBean> imgurls = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getUrl();
            ImagePathBean imagePathBean = new ImagePathBean();
            View childAt = fl.getChildAt(i);
            imagePathBean.imageViewWidth = childAt.getWidth();
            imagePathBean.imageViewHeight = childAt.getHeight();
            int[] location = new int[2];
            childAt.getLocationInWindow(location);
            imagePathBean.imageViewX = location[0];
            imagePathBean.imageViewY = location[1] - CommonUtils.getStatusBarHeight(context);
            imagePathBean.imagePath = url;
            // A path containing "storage" is a local file and keeps its path. Otherwise the "_m."
            // thumbnail marker is dropped, so "a/p_m.jpg" becomes "a/p.jpg".
            if (url.contains("storage")) {
                imagePathBean.imagePath = url;
                imagePathBean.isLocalFile = true;
            } else if (url.contains("_m.")) {
                imagePathBean.imagePath = url.replace("_m.", ".");
            }
            imgurls.add(imagePathBean);
            // The extras are rewritten on every pass, so only the values from the last pass
            // remain. isUser depends only on whether the first image is local.
            intent.putExtra("imgurls", imgurls);
            intent.putExtra("position", position);
            if (imgurls.get(0).isLocalFile) {
                intent.putExtra("isUser", true);
            }
        }
        return intent;
    }


    /**
     * position is already a travelList index, shifted past the header row. An entry with no photos
     * hides the grid; any other entry shows it and builds it through setupGrid. photos must not be
     * null, because isEmpty is called on it.
     */
    private void bindPhotoGrid(int position, FreeStyleGridlayout fl) {
        List<PhotosEntity> list = this.travelList.get(position).photos;
        if (list.isEmpty()) {
            fl.setVisibility(View.GONE);
        } else if (list.size() != 0) {
            fl.setVisibility(View.VISIBLE);
            setupGrid(fl, list);
        } else {
            fl.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header row. With no tags, both the strip and its title are hidden. Otherwise a new
     * horizontal TagAdapter is created and attached on every bind, and a tag tap starts a keyword
     * search through TagSearchListener.
     */
    private void bindTagList(TravelFeedViewHolder holderAd) {
        if (tagList == null || tagList.size() == 0) {
            holderAd.photoList.setVisibility(View.GONE);
            holderAd.titleText.setVisibility(View.GONE);
            return;
        }
        holderAd.photoList.setVisibility(View.VISIBLE);
        holderAd.titleText.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holderAd.photoList.setLayoutManager(manager);
        TagAdapter tagAdapter = new TagAdapter(context, tagList);
        holderAd.photoList.setAdapter(tagAdapter);
        tagAdapter.setTags(tagList);
        tagAdapter.setOnTagClickListener(new TagSearchListener(this));
    }

    /**
     * Each listener captures the entity passed in, so row, avatar and like taps act on the post
     * this row shows. Nothing is attached while travelList is null or empty.
     */
    private void bindClickListeners(TravelFeedViewHolder holder,
                                    final TravellistEntity entity,
                                    int p) {
        if (travelList == null || travelList.isEmpty()) {
            return;
        }
        holder.rootView.setOnClickListener(new TravelClickListener(this, entity));
        holder.avatarImage.setOnClickListener(new TravelFeedUserClickListener(this, entity));
        // The follow button follows or unfollows the post's author on behalf of the signed-in user.
        holder.followLayout.setFollowInfo("1".equals(entity.cur_user_follow), entity.uid, userId);
        // The follow tap goes through LoginRequiredClickListener, which rereads the user id and
        // calls follow only when an id is stored.
        holder.followLayout.setOnClickListener(new LoginRequiredClickListener(this, holder));
        holder.likeLabel.setOnClickListener(new TravelFeedCommentClickListener(this, entity));
        holder.zanCountText.setOnClickListener(new TravelFeedZanClickListener(this, entity, holder));
        holder.commentLabel.setOnClickListener(new TravelFeedShareClickListener(this, entity));
    }

    //    按网络类型选择原图或缩略图
    private void setupGrid(final FreeStyleGridlayout fl, List<PhotosEntity> list) {
        List<Image> imagelist = null;
        int netWorkType = CommonUtils.getNetworkType(AppUtils.getAppContext());
        // Network type 1 gets full-size images; every other value gets "_m" thumbnails. What each
        // code means is decided by CommonUtils.getNetworkType.
        switch (netWorkType) {
            case 1:
                imagelist = toImages(list);
                break;
            default:
                imagelist = toThumbnailImages(list);
                break;
        }

        FreeStyleImageAdapter freeStyleImageAdapter = new FreeStyleImageAdapter
                (context, imagelist);
        fl.setAdapter(freeStyleImageAdapter);
        // The item listener receives the same image list the grid adapter shows, so a tapped index
        // maps to the same image.
        fl.setOnItemClickListener(new TravelFeedPhotoItemClickListener(this, imagelist, fl));
    }

    /**
     * Binds one post's author, text, labels, product card and counters into the holder, and
     * returns early if the entry or its userinfo is null. As side effects it sets currentEntity,
     * travelId and zanned, which other code reads after this call.
     */
    private void bindItem(final TravelFeedViewHolder holder,
                          int position
    ) {

        // Kept in a field rather than a local, because bindHolder passes it to bindClickListeners
        // and TravelFeedProductClickListener reads it when tapped.
        currentEntity = travelList.get(position);
        if (currentEntity == null) {
            return;
        }
        userInfo = currentEntity.userinfo;
        if (userInfo == null) {
            return;
        }
        // Names of 10 or more characters are cut to their first 10 characters plus "...". A
        // 12-character name shows 10 characters and the ellipsis, and a name of exactly 10
        // characters also gains the ellipsis.
        if (userInfo.username.length() >= 10) {
            holder.nameText.setText(String.valueOf(userInfo.username.substring(0, 10) + "..."));
        } else {
            holder.nameText.setText(userInfo.username);
        }

        ImageLoader2.displayImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + userInfo.photo, holder.avatarImage);
        // An empty type or "0" hides the product badge, and any other number shows it. A
        // non-numeric type makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(userInfo.type)) {
            holder.productImage.setVisibility(View.GONE);
        } else if (Integer.valueOf(userInfo.type) == 0) {
            holder.productImage.setVisibility(View.GONE);
        } else {
            holder.productImage.setVisibility(View.VISIBLE);
        }
        // A missing sex still shows the badge, with 1 passed as the default.
        if (TextUtils.isEmpty(userInfo.sex)) {
            holder.sexAgeLayout.setVisibility(View.VISIBLE);
            holder.sexAgeLayout.setSex(1);
        } else {
            holder.sexAgeLayout.setVisibility(View.VISIBLE);
            holder.sexAgeLayout.setSex(CommonUtils.parseIntSafe(userInfo.sex));
        }
        if (TextUtils.isEmpty(userInfo.birthday)) {
            holder.sexAgeLayout.setAge("");
        } else {
            // The age is the number of years from the birthday to now, turned into a string by
            // appending "".
            holder.sexAgeLayout.setAge(CommonUtils.getYearsSince(userInfo.birthday, System.currentTimeMillis()) + "");
        }
        if (TextUtils.isEmpty(currentEntity.creationdate)) {
            holder.interestText.setText("");
        } else {
            // creationdate holds seconds, so it is multiplied by 1000 to get milliseconds:
            // "1500000000" becomes 1500000000000. A non-numeric value hides the time text and
            // shows the loading bar in its place.
            try {
                holder.loadingBar.setVisibility(View.INVISIBLE);
                holder.interestText.setVisibility(View.VISIBLE);
                holder.interestText.setTextColor(context.getResources()
                        .getColor(R.color.text_time));
                holder.interestText.setText(CommonUtils.formatRelativeTime(Long.valueOf(currentEntity
                        .creationdate) * 1000, System.currentTimeMillis()));
            } catch (NumberFormatException e) {
                holder.interestText.setVisibility(View.INVISIBLE);
                holder.loadingBar.setVisibility(View.VISIBLE);
            }
        }
        if (TextUtils.isEmpty(currentEntity.position)) {
            holder.productView.setText(currentEntity.position);
        } else {
            holder.productView.setText(currentEntity.position);

        }
        if (TextUtils.isEmpty(currentEntity.postcontent)) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setContent(currentEntity.postcontent);
        }
        if (TextUtils.isEmpty(currentEntity.label)) {
            holder.photoContainer.setVisibility(View.GONE);
        } else {
            holder.photoContainer.setVisibility(View.VISIBLE);
            // Labels are separated by single spaces, and each piece becomes one colored tag. A tag
            // tap opens a label search through TravelFeedLabelClickListener.
            final String[] labals = currentEntity.label.split(" ");
            holder.tagList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                    .HORIZONTAL, false));
            ColorTagAdapter colorTagAdapter = new ColorTagAdapter(context);
            holder.tagList.setAdapter(colorTagAdapter);
            colorTagAdapter.setData(labals);
            colorTagAdapter.setOnTagClickListener(new TravelFeedLabelClickListener(this));
        }


        // The product card appears only when prodinfo is present. Its image, name, interest count
        // and status come from that object.
        if (currentEntity.prodinfo == null) {
            holder.userInfoLayout.setVisibility(View.GONE);
        } else {
            holder.userInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(ServerConfig.getBaseUrl() + "Data/attachment/user" + currentEntity
                    .prodinfo.mainphoto, holder.sexIcon, R.drawable.icon_default2);
            holder.timeText.setText(currentEntity.prodinfo.productname);
            // The interest line "N人感兴趣" is shown only when collect parses to a non-zero value
            // through parseIntSafe.
            if (CommonUtils.parseIntSafe(currentEntity.prodinfo.collect) == 0) {
                holder.positionText.setVisibility(View.GONE);
            } else {
                holder.positionText.setVisibility(View.VISIBLE);
                holder.positionText.setText(String.valueOf(currentEntity.prodinfo.collect + "人感兴趣"));
            }

            // An isend that parses to 0 shows the not-ended text in #0AC3BC; any other value shows
            // the ended text in #A2A2A2.
            if (CommonUtils.parseIntSafe(currentEntity.prodinfo.isend) == 0) {
                holder.shareCountText.setText(R.string.un_end);
                holder.shareCountText.setTextColor(Color.parseColor("#0AC3BC"));
            } else {
                holder.shareCountText.setText(R.string.ended);
                holder.shareCountText.setTextColor(Color.parseColor("#A2A2A2"));
            }
            ImageLoader2.displayImageWithPlaceholder(ServerConfig.getBaseUrl() + "Data/attachment/user" + currentEntity
                    .prodinfo.mainphoto, holder.sexIcon, R.drawable.icon_default2);

            holder.userInfoLayout.setOnClickListener(new TravelFeedProductClickListener(this));
        }

        final String commentnum = currentEntity.commentnum;
        final String zannum = currentEntity.zannum;
        String cur_user_zan = currentEntity.cur_user_zan;
        // Overwritten on every bind, so it holds the id of the most recently bound post.
        this.travelId = currentEntity.travelid;
        // An empty or zero comment count shows no text instead of "0". A non-numeric count makes
        // Integer.valueOf throw.
        if (TextUtils.isEmpty(commentnum)) {
            holder.likeLabel.setText("");
        } else if (Integer.valueOf(commentnum) == 0) {
            holder.likeLabel.setText("");
        } else {
            holder.likeLabel.setText(commentnum);
        }

        // An empty or "0" cur_user_zan means not liked: the text is gray and the un-liked icon is
        // shown. Any other number shows the liked icon in the theme color. setBounds is needed
        // because setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws
        // nothing without bounds.
        if (TextUtils.isEmpty(cur_user_zan)) {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.weidianzan);
            if (nav_up != null) {
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            }
            holder.zanCountText.setTextColor(context.getResources().getColor(R.color
                    .text_gray));
            holder.zanCountText.setCompoundDrawables(nav_up, null, null, null);
            this.zanned = false;
        } else if (Integer.valueOf(cur_user_zan) == 0) {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.weidianzan);
            if (nav_up != null) {
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            }
            holder.zanCountText.setTextColor(context.getResources().getColor(R.color
                    .text_gray));
            holder.zanCountText.setCompoundDrawables(nav_up, null, null, null);
            this.zanned = false;
        } else {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.dianzanxuanzhong);
            if (nav_up != null) {
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            }
            holder.zanCountText.setTextColor(context.getResources().getColor(R.color
                    .theme));
            holder.zanCountText.setCompoundDrawables(nav_up, null, null, null);
            this.zanned = true;
        }

        // The like count follows the same rule as the comment count: empty or 0 shows nothing. For
        // example, "12" shows 12.
        if (TextUtils.isEmpty(zannum)) {
            holder.zanCountText.setText("");
        } else if (Integer.valueOf(zannum) == 0) {
            holder.zanCountText.setText("");
        } else {
            Integer count = Integer.valueOf(zannum);
            holder.zanCountText.setText(String.valueOf(count));
        }
    }


    /**
     * Remote paths get the base URL, with "_m" inserted before the extension's ".", e.g.
     * "a/p.jpg" becomes "a/p_m.jpg". Paths containing "storage" are local and stay as they are.
     * Size is fixed at 800 x 600.
     */
    private List<Image> toThumbnailImages(List<PhotosEntity> betterImages) {
        List<Image> images = new ArrayList();
        Image image;
        for (PhotosEntity entity : betterImages) {
            String photo = entity.photo;
            //本地图片 兼容 直接返回
            if (!photo.contains("storage")) {
                photo = ServerConfig.getBaseUrl() + "Data/attachment/user" + CommonUtils.insertBeforeExtension(photo, "_m");
            }
            image = new Image(photo, 800, 600);
            images.add(image);
        }
        return images;
    }

    /**
     * Works like toThumbnailImages but keeps the full-size remote path: base URL +
     * "Data/attachment/user" + photo. Local "storage" paths are left unchanged, and every image
     * gets the fixed 800 x 600 size. photo must not be null.
     */
    private List<Image> toImages(List<PhotosEntity> betterImages) {
        List<Image> images = new ArrayList();
        Image image;
        for (PhotosEntity entity : betterImages) {
            String photo = entity.photo;
            //本地图片 兼容 直接返回
            if (!photo.contains("storage")) {
                photo = ServerConfig.getBaseUrl() + "Data/attachment/user" + photo;
            }
            image = new Image(photo, 800, 600);
            images.add(image);
        }
        return images;
    }

    /**
     * Inflates the header layout for type 0 and the entry layout for type 1. Any other type
     * returns a null holder.
     */
    public TravelFeedViewHolder createHolder(ViewGroup parent, int viewType) {
        TravelFeedViewHolder holder = null;
        View view;
        switch (viewType) {
            case VIEW_TYPE_AD:

                view = LayoutInflater.from(context).inflate(R.layout
                        .header_journeylist_pager_type_img_info_adapter_banner2, parent, false);
                holder = new TravelFeedViewHolder(viewType, view);
                break;
            case VIEW_TYPE_ENTRY:
                view = LayoutInflater.from(context).inflate(R.layout
                        .item_journeylistpager_type_img_info, parent, false);
                holder = new TravelFeedViewHolder(viewType, view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Removes the first post without notifying the RecyclerView, so the caller must refresh it.
     * With an empty list, remove(0) throws IndexOutOfBoundsException.
     */
    public void removeTopEntry() {
        if (travelList != null) {
            travelList.remove(0);

        }

    }

    /**
     * Inserts at index 0, which appears at adapter position 1 below the header, then redraws every
     * row.
     */
    public void addTopEntry(TravellistEntity entity) {
        travelList.add(0, entity);
        this.notifyDataSetChanged();
    }

    /**
     * Position 0 is bound as the header, and position n binds post n - 1; for example, position 3
     * shows travelList.get(2). bindItem must run before bindClickListeners, because
     * bindClickListeners receives the currentEntity that bindItem just set.
     */
    public void bindHolder(TravelFeedViewHolder holder, int position) {
        switch (position) {
            case 0:
                bindTagList(holder);
                break;
            default:
                int p = position - 1;
                bindItem(holder, p);
                bindPhotoGrid(p, holder.photoGrid);
                bindClickListeners(holder, currentEntity, p);
                break;
        }
    }

    /**
     * Replaces the ad list and redraws only row 0, the header.
     */
    public void setAds(List<AdlistEntity> ads) {
        this.adList = ads;
        notifyItemChanged(0);
    }

    public void setTags(List<TaglistEntity> tags) {
        this.tagList = tags;
        notifyItemChanged(0);
    }

    /**
     * Adds one header slot to BaseListAdapter's count whenever travelList is non-empty. With no
     * posts, no header row is added either.
     */
    @Override
    public int getItemCount() {
        if (travelList.size() != 0) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Matches getItemCount: the header type at position 0 is used only when the list has posts,
     * and otherwise BaseListAdapter decides the type.
     */
    @Override
    public int getItemViewType(int position) {
        if (travelList.size() == 0) {// 数据为空，不显示 顶部 view ,tag list
            return super.getItemViewType(position);
        } else {
            switch (position) {
                case 0:
                    return VIEW_TYPE_AD;
                default:
                    return VIEW_TYPE_ENTRY;
            }
        }
    }

    /**
     * 处理分享回调值的ui操作
     */


    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ToastUtils.showBottomShortToast(context, context.getResources().getString(R.string
                    .share_ok));
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        return false;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createHolder builds only TravelFeedViewHolder instances, so this cast matches what
        // onCreateViewHolder returns.
        bindHolder((TravelFeedViewHolder) holder, position);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // what 0 marks a cancelled share. handleMessage only dismisses the popup for it.
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // action and platform are attached to the message, but handleMessage reads only what.
        Message msg = new Message();
        msg.what = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Message msg = new Message();
        msg.what = 2;//失败
        UIHandler.sendMessage(msg, this);
    }

}
