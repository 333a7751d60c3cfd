/*
 * Shows one travel post as a single RecyclerView card, with photos, author, label, likers and
 * comments, inside the scenery activity. The constructor takes the post, like and comment data.
 * Later results replace them through updateLikes, updateComments and appendComments, and each of
 * these triggers a rebind. Binding fills the card first and then wires listeners, because the
 * comment adapter that receives the reply listener is rebuilt while content is bound. Photo URLs
 * become Image lists for the grid, and buildPreviewIntent reuses those lists and the grid's
 * on-screen child positions to open the full-screen viewer.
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
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.ui.activity.JourneySceneryActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleImageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JourneyDetailAdapter extends RecyclerView.Adapter<JourneyDetailViewHolder> {
    /**
     * Serves as both the host screen and the Context; the comment send button and input field are
     * read from it.
     */
    final JourneySceneryActivity activity;
    /**
     * Signed-in user id, read once from preferences with an empty default; it is sent as uid when
     * loading comments and passed to the follow widget.
     */
    String userId;
    private final boolean ownTravel;
    private final Context context;
    /**
     * The seven like-avatar slots, rebuilt from the holder on every bind.
     */
    private CircleImageView[] zanAvatars;
    private int position;
    private boolean liked = false;
    TraverListInfoBean.DatasEntity.TravlelistEntity travel;
    private TravelCommentAdapter commentAdapter;
    TravelCommentListBean.DatasEntity commentList;
    private LikeListBean.DatasEntity likeList;
    String travelId;
    private UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;


    public JourneyDetailAdapter(boolean ownTravel, JourneySceneryActivity activity,
                                TraverListInfoBean.DatasEntity.TravlelistEntity travel,
                                int position,
                                LikeListBean.DatasEntity likeData,
                                TravelCommentListBean.DatasEntity commentData,
                                UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo) {
        this.context = activity;
        this.ownTravel = ownTravel;
        this.activity = activity;
        this.travel = travel;
        // Read here at construction, so travel must be non-null when the adapter is created even
        // though bindContent checks it for null.
        this.travelId = this.travel.travelid;
        this.position = position;
        this.likeList = likeData;
        this.commentList = commentData;
        this.userInfo = userInfo;
        userId = SharedPrefs.getStringPref("userid", "");
    }

    @Override
    public JourneyDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(JourneyDetailViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The whole screen is one card, which is why updateLikes can refresh it with position 0.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; with a single item that is 0.
        return position;
    }

    public JourneyDetailViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_card_view, parent, false);
        return new JourneyDetailViewHolder(view);
    }

    public void loadComments() {
        // The dialog is passed to the subscriber together with this adapter.
        LoadingDialog dialog = DialogUtils.showLoadingDialog(activity);
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", "user_travel_cmtlist");
        params.put("travelid", travelId);
        params.put("uid", userId);
        // subscribeOn runs the request on the io scheduler and observeOn delivers results to the
        // subscriber on the main thread, whatever order the two are written in.
        ApiFactory2.create(MainApi.class).getRawMeta(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new JourneyDetailCommentListSubscriber(this, dialog));

    }

    public void updateLikes(LikeListBean.DatasEntity data) {
        likeList = data;
        // Only the single card is refreshed; bindContent reads the stored like list again.
        notifyItemChanged(0);
    }

    public void updateComments(TravelCommentListBean.DatasEntity data) {
        commentList = data;
        // The next bind builds a fresh TravelCommentAdapter from the new list.
        notifyDataSetChanged();
    }

    /**
     * Expects commentList and its cmtlist to be non-null. A pull-down replaces the current
     * comments with the new page; otherwise the page is added at the end, so 20 existing plus 10
     * loaded gives 30.
     */
    public void appendComments(TravelCommentListBean.DatasEntity data, boolean isPullDown) {
        if (isPullDown) {
            commentList.cmtlist.clear();
            commentList.cmtlist.addAll(data.cmtlist);
        } else {
            commentList.cmtlist.addAll(data.cmtlist);
        }
        notifyDataSetChanged();
    }


    public void bindHolder(JourneyDetailViewHolder holder, int position) {
        // Content must be bound before listeners: bindContent may create a new commentAdapter, and
        // bindListeners attaches the reply listener to whichever adapter is current.
        bindContent(holder);
        bindListeners(holder);
    }

    private void bindListeners(JourneyDetailViewHolder holder) {
        holder.avatarImage.setOnClickListener(new JourneyDetailUserDetailClickListener(this));
        // The follow button follows or unfollows the post's author on behalf of the signed-in user.
        holder.followLayout.setFollowInfo("1".equals(travel.cur_user_follow), travel.uid, userId);
        holder.followLayout.setOnClickListener(new JourneyDetailLoginGuardClickListener(this, holder));
        // commentAdapter stays null until a bind finds at least one comment, so no reply listener
        // is set before then.
        if (commentAdapter != null) {
            commentAdapter.setOnItemClickListener(new ReplyClickListener(this));
        }
    }

    private void bindContent(JourneyDetailViewHolder holder) {
        // When travel is null nothing on the card is changed.
        if (travel != null) {
            bindPhotos(holder, travel.photos);
            if (!TextUtils.isEmpty(travel.label)) {
                // A non-empty label shows both the label row and its text; an empty one hides both
                // with GONE so they take no space.
                holder.itemView2.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(travel.label);
            } else {
                holder.itemView2.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);
            }
            // The avatar URL is the server base URL plus the user attachment folder plus the
            // stored photo path, with px_default_load_img as the placeholder.
            ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + userInfo.photo, holder.avatarImage, R.drawable.px_default_load_img);
            // username must be non-null. Names of 10 or more characters are cut to their first 10
            // and followed by "...": a 12-character name shows 10 plus the ellipsis, and a name of
            // exactly 10 also gains the ellipsis.
            if (userInfo.username.length() >= 10) {
                holder.titleText.setText(String.valueOf(userInfo.username.substring(0, 10) + "..."));
            } else {
                holder.titleText.setText(userInfo.username);
            }
            if (TextUtils.isEmpty(userInfo.sex)) {
                // INVISIBLE rather than GONE keeps the layout's space, so neighbouring views do
                // not shift when sex is missing.
                holder.sexAndAgeLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.sexAndAgeLayout.setVisibility(View.VISIBLE);
                holder.sexAndAgeLayout.setSex(CommonUtils.parseIntSafe(userInfo.sex));
            }
            if (TextUtils.isEmpty(userInfo.birthday)) {
                holder.sexAndAgeLayout.setAge("");
            } else {
                // Age is the number of years from the birthday string to the current time, worked
                // out by CommonUtils.getYearsSince.
                holder.sexAndAgeLayout.setAge(
                        CommonUtils.getYearsSince(
                                userInfo.birthday,
                                System.currentTimeMillis()
                        )
                );
            }
            holder.locationText.setText(travel.position);
            holder.dateText.setText(travel.creationdate);
            if (!TextUtils.isEmpty(travel.creationdate)) {
                holder.dateText.setText(travel.creationdate);
            }
            if (TextUtils.isEmpty(travel.postcontent)) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setContent(travel.postcontent);
            }
            // A fresh array of the seven avatar views is built on each bind, so the slots always
            // match the holder being bound.
            zanAvatars = new CircleImageView[7];
            zanAvatars[0] = holder.avatar1;
            zanAvatars[1] = holder.avatar2;
            zanAvatars[2] = holder.avatar3;
            zanAvatars[3] = holder.avatar4;
            zanAvatars[4] = holder.avatar5;
            zanAvatars[5] = holder.avatar6;
            zanAvatars[6] = holder.avatar7;
            // The like row shows only when there is at least one liker; otherwise it is GONE.
            if (likeList != null && likeList.zanlist != null && likeList.zanlist.size() > 0) {
                holder.avatarContainer.setVisibility(View.VISIBLE);
                // Each of the seven slots is handled in order. A slot with a matching liker is
                // shown and the others become INVISIBLE. With 3 likers, slots 0 to 2 show avatars
                // and 3 to 6 are hidden. With 9 likers, slots 0 to 5 show the first six avatars
                // and slot 6 shows the more icon, as it also does with exactly 7.
                for (int i = 0; i < zanAvatars.length; ++i) {
                    if (i < likeList.zanlist.size()) {
                        zanAvatars[i].setVisibility(View.VISIBLE);
                        if (i != zanAvatars.length - 1) {
                            // Slots 0 to 5 load the liker's photo from the same attachment path
                            // used for the author avatar.
                            ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + likeList.zanlist.get(i).photo, zanAvatars[i], R.drawable.px_default_load_img);
                        }
                        // the last slot shows a "more" icon instead of an avatar
                        if (i == zanAvatars.length - 1) {
                            zanAvatars[i].setVisibility(View.VISIBLE);
                            zanAvatars[i].setImageResource(R.drawable.more_zaner);
                        }
                    } else {
                        zanAvatars[i].setVisibility(View.INVISIBLE);
                    }
                }
                // Shows zanCount from the like data, not the size of zanlist, followed by a fixed
                // suffix.
                holder.countText.setText(String.valueOf(likeList.zanCount + "人点赞"));
                // Set only when there are likers, since the row is hidden otherwise.
                holder.avatarContainer.setOnClickListener(new JourneyDetailLikeListClickListener(this));
            } else {
                holder.avatarContainer.setVisibility(View.GONE);
            }

            if (commentList != null && commentList.cmtlist != null && commentList.cmtlist.size() > 0) {
                holder.cardView.setVisibility(View.VISIBLE);
                // A new comment adapter is created on every bind that has comments, and it
                // replaces the previous one on the nested list.
                commentAdapter = new TravelCommentAdapter(ownTravel, this, activity, commentList.cmtlist);
                holder.commentList.setAdapter(commentAdapter);
            } else {
                // With no comments the card is INVISIBLE, so it keeps its space.
                holder.cardView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindPhotos(JourneyDetailViewHolder holder, List<TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity> photos) {
        // photos must be non-null; an empty list hides the grid.
        if (!photos.isEmpty() && photos.size() > 0) {
            holder.freeStyleGridLayout.setVisibility(View.VISIBLE);
            setupPhotoGrid(holder.freeStyleGridLayout, photos);

        } else {
            holder.freeStyleGridLayout.setVisibility(View.GONE);
        }
    }

    private void setupPhotoGrid(FreeStyleGridlayout photoGrid, List<TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity> photos) {
        List<Image> photoSet;
        // When getNetworkType returns 1, the grid uses the stored file names; any other result
        // uses the variant with "_m" inserted before the extension.
        switch (CommonUtils.getNetworkType(AppUtils.getAppContext())) {
            case 1:
                photoSet = toRawImages(photos);
                break;
            default:
                photoSet = toImages(photos);
        }
        // photoSet is shared by the grid adapter and the click listener, so tapped index i maps to
        // the same Image in the preview.
        photoGrid.setAdapter(new FreeStyleImageAdapter(context, photoSet));
        photoGrid.setOnChildClickListener(new JourneyDetailImageItemClickListener(this, photoSet, photoGrid));
    }

    /**
     * URLs containing "storage" are kept as they are, and all others become server URLs carrying
     * the "_m" marker. Every Image gets a fixed 800 by 600 size, whatever the real photo size.
     */
    private List<Image> toImages(List<TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity> photos) {
        List<Image> result = new ArrayList<>();
        for (TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity photo : photos) {
            String url = photo.photo;
            if (!url.contains("storage")) {
                // Only the last dot is replaced, so "a/b.jpg" becomes "a/b_m.jpg", and "a.b/c.jpg"
                // becomes "a.b/c_m.jpg".
                url = ServerConfig.getBaseUrl() + "Data/attachment/user" + CommonUtils.insertBeforeExtension(url, "_m");
            }
            result.add(new Image(url, 800, 600));
        }
        return result;
    }

    private List<Image> toRawImages(List<TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity> photos) {
        // Works like toImages but keeps the stored file name unchanged, so "/x/p.jpg" becomes the
        // base URL plus "Data/attachment/user/x/p.jpg".
        List<Image> result = new ArrayList<>();
        for (TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity photo : photos) {
            String url = photo.photo;
            if (!url.contains("storage")) {
                url = ServerConfig.getBaseUrl() + "Data/attachment/user" + url;
            }
            result.add(new Image(url, 800, 600));
        }
        return result;
    }

    /**
     * Hooks the activity's send button to a listener that gets the comment input field;
     * activity.mTvSend must already be set when this is called.
     */
    final void setupCommentSend() {
        EditText mEtCommentContent = activity.mEtCommentContent;
        activity.mTvSend.setOnClickListener(new JourneyDetailCommentSendClickListener(this, mEtCommentContent));
    }


    /**
     * Builds the intent for ShowBigImageActivity with one ImagePathBean per photo, recording each
     * grid child's size and window position alongside its URL. The grid must have at least
     * photos.size() children, because child i is read for photo i.
     */
    final Intent buildPreviewIntent(List<Image> photos, FreeStyleGridlayout photoGrid, int itemposition) {
        Intent intent = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);
        ArrayList<ImagePathBean> imagePathBeens = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            String imageUrl = photos.get(i).getUrl();
            ImagePathBean imagePathBean = new ImagePathBean();

            View view = photoGrid.getChildAt(i);
            imagePathBean.imageViewWidth = view.getWidth();
            imagePathBean.imageViewHeight = view.getHeight();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            imagePathBean.imageViewX = location[0];
            // The window Y minus the status bar height gives a Y measured below the status bar; a
            // child at window Y 300 with a 75 px status bar is stored as 225.
            imagePathBean.imageViewY = location[1] - CommonUtils.getStatusBarHeight(context);
            imagePathBean.imagePath = imageUrl;

            // Paths containing "storage" are flagged as local files. Server URLs containing "_m."
            // have the marker removed, so "a/b_m.jpg" becomes "a/b.jpg" for the viewer.
            if (imageUrl.contains("storage")) {
                imagePathBean.imagePath = imageUrl;
                imagePathBean.isLocalFile = true;
            } else if (imageUrl.contains("_m.")) {
                imagePathBean.imagePath = imageUrl.replace("_m.", ".");
            }
            imagePathBeens.add(imagePathBean);

            intent.putExtra("imgurls", imagePathBeens);
            intent.putExtra("position", itemposition);
            // "isUser" is added only when the first photo is a local file.
            ImagePathBean imagePathBeanTemp = imagePathBeens.get(0);
            if (imagePathBeanTemp.isLocalFile) {
                intent.putExtra("isUser", true);
            }
        }
        return intent;
    }
}
