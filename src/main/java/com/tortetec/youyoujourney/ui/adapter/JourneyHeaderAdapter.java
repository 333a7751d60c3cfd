/*
 * Shows a single header item for a travel post in a RecyclerView: author avatar, name, age and
 * sex, position, time, text, a photo grid, up to seven liker avatars and a comment list. Each bind
 * runs bindTravel before bindClickListeners, because bindTravel creates the comment adapter that
 * the reply listener is then attached to. The package-visible fields userId, travel, commentList
 * and activity are shared with the listener and subscriber classes. loadComments requests
 * comments, and its subscriber stores the result here and calls setCommentList to rebind. The
 * activity's send button is switched between comment and reply sending by bindSendButton and
 * CommentReplyListener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.Image;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.ui.activity.JourneySceneryActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleImageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JourneyHeaderAdapter extends RecyclerView.Adapter {

    private boolean initialized = false;
    private final Context context;
    private final boolean showComments;
    private boolean isOwner;
    /**
     * Rebuilt on every bind from the holder's seven avatar views.
     */
    private CircleImageView[] likeAvatars;
    private int position;
    /**
     * Null until a bind finds at least one comment; a later bind with no comments keeps the
     * previous instance.
     */
    private TravelCommentAdapter commentAdapter;

    private JourneyPhotoBean.DatasEntity.TravellistEntity.UserinfoEntity userInfo;
    JourneyPhotoBean.DatasEntity.TravellistEntity travel;
    private LikeListBean.DatasEntity likeList;
    TravelCommentListBean.DatasEntity commentList;
    /**
     * Read from the "userid" preference; an empty value means no user is signed in.
     * CommentReplyListener refreshes it.
     */
    String userId;
    /**
     * Copied from travel once at construction and sent as the "travelid" request parameter.
     */
    String travelId;
    /**
     * Also supplies the shared comment input box and the send button.
     */
    final JourneySceneryActivity activity;

    /**
     * traveller must be non-null, since its travelid is read here.
     */
    public JourneyHeaderAdapter(boolean showComments, JourneySceneryActivity activity, boolean isOwner,
                                JourneyPhotoBean.DatasEntity.TravellistEntity traveller, int position,
                                LikeListBean.DatasEntity likeList, TravelCommentListBean.DatasEntity commentList) {
        this.context = activity;
        this.showComments = showComments;
        this.activity = activity;
        this.isOwner = isOwner;
        travel = traveller;
        travelId = travel.travelid;
        this.position = position;
        this.likeList = likeList;
        this.commentList = commentList;
        userId = SharedPrefs.getStringPref("userid", "");

    }

    /**
     * Reattaches every header listener, so each rebind replaces the previous ones.
     */
    private void bindClickListeners(final TravelDetailHeaderHolder holder) {
        holder.avatarView.setOnClickListener(new JourneyHeaderUserDetailClickListener(this));
        // The follow button follows or unfollows the post's author on behalf of the signed-in user.
        holder.followLayout.setFollowInfo("1".equals(travel.cur_user_follow), travel.uid, userId);
        // Clicks on the follow layout go through CommentBoxClickListener, which sends signed-out
        // users to login instead of toggling.
        holder.followLayout.setOnClickListener(new CommentBoxClickListener(this, holder));
        // Skipped when no comments have been bound, because the comment adapter is created only in
        // bindTravel.
        if (commentAdapter != null) {
            commentAdapter.setOnItemClickListener(new CommentReplyListener(this));
        }
    }

    /**
     * list must be non-null; an empty list hides the grid.
     */
    private void bindPhotos(TravelDetailHeaderHolder holder, List<JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity> list) {
        if (!list.isEmpty() && list.size() > 0) {
            holder.freeStyleGridLayout.setVisibility(View.VISIBLE);
            setupGrid(holder.freeStyleGridLayout, list);
        } else {
            holder.freeStyleGridLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Network type 1 selects the unsuffixed URLs from toLocalImages, and any other value selects
     * the "_m" URLs from toImages. The same list goes to the grid and to PhotoClickListener, so
     * grid child i and image i match.
     */
    private void setupGrid(FreeStyleGridlayout freeStyleGridLayout, final List<JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity> originalImageUrl) {
        final List<Image> images;
        switch (CommonUtils.getNetworkType(AppUtils.getAppContext())) {
            case 1:
                images = toLocalImages(originalImageUrl);
                break;
            default:
                images = toImages(originalImageUrl);
        }
        FreeStyleImageAdapter freeStyleImageAdapter = new FreeStyleImageAdapter(context, images);
        freeStyleGridLayout.setAdapter(freeStyleImageAdapter);
        freeStyleGridLayout.setOnChildClickListener(new PhotoClickListener(this, images, freeStyleGridLayout));
    }

    private List<Image> toImages(List<JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity> originalImageUrls) {
        List<Image> images = new ArrayList<>();
        for (JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity urls : originalImageUrls) {
            String url = urls.photo;
            // Paths containing "storage" are kept as they are. Any other path is treated as
            // relative: it gets the server base URL plus "Data/attachment/user" prefixed, with
            // "_m" added by CommonUtils.insertBeforeExtension. buildImageIntent strips "_m." again
            // to open the full image.
            if (!url.contains("storage")) {
                url = ServerConfig.getBaseUrl() + "Data/attachment/user" + CommonUtils.insertBeforeExtension(url, "_m");
            }

            // Every image gets a fixed 800 by 600 size, whatever its real size.
            images.add(new Image(url, 800, 600));
        }
        return images;
    }

    /**
     * Same mapping as toImages, but without the "_m" suffix.
     */
    private List<Image> toLocalImages(List<JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity> originalImageUrls) {
        List<Image> images = new ArrayList<>();

        for (JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity urls : originalImageUrls) {
            String url = urls.photo;
            if (!url.contains("storage")) {
                url = ServerConfig.getBaseUrl() + "Data/attachment/user" + url;
            }
            images.add(new Image(url, 800, 600));
        }
        return images;
    }

    /**
     * For each image, takes the grid child at the same index for its size and on-screen position.
     * The grid must therefore hold at least as many children as there are images, since getChildAt
     * returns null past its last child.
     */
    final Intent buildImageIntent(List<Image> mobileImageList, FreeStyleGridlayout
            freeStyleGridLayout, int index) {
        Intent intent = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);
        ArrayList<ImagePathBean> imagePathBeen = new ArrayList<>();

        for (int i = 0; i < mobileImageList.size(); i++) {
            String imageUrl = mobileImageList.get(i).getUrl();
            ImagePathBean imagePathBean = new ImagePathBean();
            View view = freeStyleGridLayout.getChildAt(i);
            imagePathBean.imageViewWidth = view.getWidth();
            imagePathBean.imageViewHeight = view.getHeight();
            int[] imageLocation = new int[2];
            view.getLocationInWindow(imageLocation);
            imagePathBean.imageViewX = imageLocation[0];
            // Subtracts the status bar height so Y is measured from below the status bar rather
            // than from the window top.
            imagePathBean.imageViewY = imageLocation[1] - CommonUtils.getStatusBarHeight(context);

            imagePathBean.imagePath = imageUrl;

            // Paths containing "storage" are flagged as local files. Remote paths lose their
            // "_m.", so "/a/p_m.jpg" becomes "/a/p.jpg".
            if (imageUrl.contains("storage")) {
                imagePathBean.imagePath = imageUrl;
                imagePathBean.isLocalFile = true;

            } else if (imageUrl.contains("_m.")) {
                imagePathBean.imagePath = imageUrl.replace("_m.", ".");
            }

            imagePathBeen.add(imagePathBean);
            // The same list object is put again on each pass, so the last put carries the full
            // list.
            intent.putExtra("imgurls", imagePathBeen);
            intent.putExtra("position", index);

            // isUser depends only on whether the first image is local.
            if (imagePathBeen.get(0).isLocalFile) {
                intent.putExtra("isUser", true);
            }
        }
        return intent;
    }

    /**
     * Undoes CommentReplyListener's swap of the send listener. JourneyHeaderReplySubscriber calls
     * it after a reply succeeds so that the next send posts a plain comment.
     */
    final void bindSendButton() {
        EditText inputText = activity.mEtCommentContent;
        activity.mTvSend.setOnClickListener(new JourneyHeaderCommentSendClickListener(this, inputText));
    }

    private void bindTravel(TravelDetailHeaderHolder holder) {
        // Does nothing when travel is null, leaving the holder's views as they were.
        if (travel != null) {
            List<JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity> photos = travel
                    .photos;
            bindPhotos(holder, photos);
            if (!TextUtils.isEmpty(travel.label)) {
                holder.moreView.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(travel.label);
            } else {
                holder.moreView.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);
            }
            userInfo = travel.userinfo;
            String userPic = userInfo.photo;
            // The avatar URL is the server base URL, "Data/attachment/user" and the stored photo
            // path joined as they are.
            String userRealPic = ServerConfig.getBaseUrl() + "Data/attachment/user" + userPic;
            ImageLoader2.loadImageNormal(userRealPic, holder.avatarView, R.drawable.app_default_head_icon);
            String userName = userInfo.username;
            // Names longer than 10 characters are cut: a 12-character name shows its first 10
            // characters followed by "...".
            if (userName.length() > 10) {
                holder.priceText.setText(userName.substring(0, 10) + "...");
            } else {
                holder.priceText.setText(userName);
            }
            // Age is computed from the birthday against the current time; an empty birthday clears
            // it.
            if (TextUtils.isEmpty(userInfo.birthday)) {
                holder.sexAgeLayout.setAge("");

            } else {
                String age = CommonUtils.getYearsSince(userInfo.birthday, System.currentTimeMillis());
                holder.sexAgeLayout.setAge(age);
            }
            // An empty sex hides the whole sex-age layout as INVISIBLE, which keeps its space.
            // Otherwise the value is parsed with parseIntSafe.
            if (TextUtils.isEmpty(userInfo.sex)) {
                holder.sexAgeLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.sexAgeLayout.setVisibility(View.VISIBLE);
                holder.sexAgeLayout.setSex(CommonUtils.parseIntSafe(userInfo.sex));
            }
            if (TextUtils.isEmpty(travel.position)) {
                holder.timeText.setText("");
            } else {
                holder.timeText.setText(travel.position);
            }
            // creationdate is in seconds and is scaled to milliseconds, so "60" becomes 60000; it
            // must be numeric. When it is empty, addressText keeps what it showed before.
            if (!TextUtils.isEmpty(travel.creationdate)) {
                String dateStr = CommonUtils.formatRelativeTime((Long.valueOf(travel.creationdate) * 1000), System.currentTimeMillis());
                holder.addressText.setText(dateStr);
            }

            if (TextUtils.isEmpty(travel.postcontent)) {
                holder.descriptionText.setVisibility(View.GONE);
            } else {
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setContent(travel.postcontent);

            }
            likeAvatars = new CircleImageView[7];
            likeAvatars[0] = holder.avatar1;
            likeAvatars[1] = holder.avatar2;
            likeAvatars[2] = holder.avatar3;
            likeAvatars[3] = holder.avatar4;
            likeAvatars[4] = holder.avatar5;
            likeAvatars[5] = holder.avatar6;
            likeAvatars[6] = holder.avatar7;


            // Likers fill slots in order, and unused slots turn INVISIBLE: 3 likers show slots 0
            // to 2. With 7 or more likers, slots 0 to 5 show avatars and slot 6 shows more_icon2
            // in place of the seventh avatar.
            if (likeList != null && likeList.zanlist != null && likeList.zanlist.size() > 0) {
                holder.headerLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < likeAvatars.length; i++) {
                    if (i < likeList.zanlist.size()) {
                        likeAvatars[i].setVisibility(View.VISIBLE);
                        String zanlistUserUrl = ServerConfig.getBaseUrl() + "Data/attachment/user";
                        String likeUserUrl = zanlistUserUrl + likeList.zanlist.get(i).photo;
                        ImageLoader2.loadImageNormal(likeUserUrl, likeAvatars[i], R.drawable.app_default_head_icon);
                        if (i == likeAvatars.length - 1) {
                            likeAvatars[i].setVisibility(View.VISIBLE);
                            likeAvatars[i].setImageResource(R.drawable.more_icon2);
                        }
                    } else {
                        likeAvatars[i].setVisibility(View.INVISIBLE);
                    }
                }
                // The count shows zanCount from the server, not the number of avatars shown.
                holder.countText.setText(String.valueOf(likeList.zanCount + "人点赞"));
            } else {
                holder.headerLayout.setVisibility(View.GONE);
            }

            // A new TravelCommentAdapter is built on each bind from the current list. With no
            // comments the card is INVISIBLE, not GONE.
            if (commentList != null && commentList.cmtlist != null && commentList.cmtlist.size() > 0) {
                holder.commentCard.setVisibility(View.VISIBLE);
                commentAdapter = new TravelCommentAdapter(showComments, this, activity, commentList.cmtlist);
                holder.replyList.setAdapter(commentAdapter);
            } else {
                holder.commentCard.setVisibility(View.INVISIBLE);
            }
            //查看点赞列表
            holder.headerLayout.setOnClickListener(new JourneyHeaderLikeListClickListener(this));

        }

    }

    /**
     * pos is ignored because there is only one view type.
     */
    public TravelDetailHeaderHolder createHolder(ViewGroup view, int pos) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.view_header_journeyphoto, view, false);
        return new TravelDetailHeaderHolder(itemView);
    }

    /**
     * The loading dialog is dismissed by JourneyHeaderCommentListSubscriber on completion or error. The request
     * runs on the IO scheduler and results arrive on the main thread, where views are updated.
     */
    public void loadComments() {
        // Sends the common parameters plus action, travelid and uid; uid is empty when no user is
        // signed in.
        final LoadingDialog loadingDialog = DialogUtils.showLoadingDialog(activity);
        Map<String, String> param = CommonParams.buildCommonParams();
        param.put("action", "user_travel_cmtlist");
        param.put("travelid", travelId);
        param.put("uid", userId);

        ServiceUtil.createService(MainApi.class).getRawMeta(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new JourneyHeaderCommentListSubscriber(this, loadingDialog));

    }


    /**
     * notifyItemChanged(0) rebinds the single header item.
     */
    public void setLikeList(LikeListBean.DatasEntity likeList) {
        this.likeList = likeList;
        notifyItemChanged(0);

    }

    /**
     * A null argument empties the current list in place, which needs a current commentList.
     * Otherwise the new list replaces the current one. Either way the header rebinds.
     */
    public void setCommentList(TravelCommentListBean.DatasEntity commentList) {
        if (commentList == null) {
            this.commentList.cmtlist.clear();
        } else {
            this.commentList = commentList;
        }
        notifyDataSetChanged();

    }

    /**
     * Both branches change the current list in place, so commentList and the argument must both be
     * non-null. isClear drops the old comments first.
     */
    public void appendComments(TravelCommentListBean.DatasEntity commentList, boolean isClear) {
        if (isClear) {
            this.commentList.cmtlist.clear();
            this.commentList.cmtlist.addAll(commentList.cmtlist);
        } else {

            this.commentList.cmtlist.addAll(commentList.cmtlist);
        }

        notifyDataSetChanged();
    }

    /**
     * position is unused; the header always shows the same post.
     */
    public void bindItem(TravelDetailHeaderHolder holder, int position) {
        bindTravel(holder);
        bindClickListeners(holder);
    }

    @Override
    public int getItemCount() {
        // Exactly one item, the header.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the only id is 0.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TravelDetailHeaderHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
