/*
 * Shows one travel post with its likes and comments in a RecyclerView. Position 0 is the post
 * header, 1 the like avatars, 2 a title row, and every later position is a comment, so comment
 * index equals position minus 3 throughout. The caller feeds data through setTravelDetail,
 * setLikes, setComments or appendComments and the add and remove methods, and each of these
 * notifies only the rows it touches. bindItem sends each position to bindHeader, bindLikes or
 * bindComment. Taps are handled by small listener classes that keep this adapter and read its
 * package-private fields, such as travelDetail, context and commentListener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.Image;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TravelDetailBean;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;
import com.tortetec.youyoujourney.presenter.TravelCommentPresenter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.widget.LinearLayoutForListView;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailAdapter extends RecyclerView.Adapter {
    /**
     * The shown post. It is null until setTravelDetail is called, and while it is null the header
     * row is hidden. Listeners read its type and pid.
     */
    TravelDetailBean travelDetail;
    /**
     * Default cell size for the photo grid. It stays 0 until setImageSize is called.
     */
    private int imageWidth;
    private int imageHeight;
    Context context;
    /**
     * The adapter's own list of comment rows. setComments copies into it, while addComment and
     * addReply change its entries in place.
     */
    private List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments=new ArrayList<>();
    /**
     * Replaced by the list passed to setLikes, which is stored as given.
     */
    private List<LikeListBean.DatasEntity.ZanlistEntity> likes=new ArrayList<>();
    /**
     * May be null; every forwarding listener shown checks it before calling.
     */
    CommentEventListener commentListener;
    /**
     * Must be set before the header binds, because bindHeader asks it for the current user id
     * without a null check.
     */
    TravelCommentPresenter presenter;
    public TravelDetailAdapter(Context context){
        this.context=context;
    }
    /**
     * Fills the post header row. travelDetail decides whether the row is visible, and bean, which
     * bindItem passes as travelDetail, supplies the data.
     */
    private void bindHeader(CommentItemHolder holder,TravelDetailBean bean) {
        if (travelDetail != null) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            TravelDetailBean.UserinfoBean userinfo = bean.userinfo;
            ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + userinfo.photo, holder.avatar, R.drawable.default_photo_big);
            // Names longer than 10 characters are cut to the first 10 plus "...", so a
            // 12-character name shows 10 characters and the ellipsis.
            if (userinfo.username.length() > 10) {
                holder.nickname.setText(String.valueOf(userinfo.username.substring(0, 10) + "..."));
            } else {
                holder.nickname.setText(userinfo.username);
            }
            //age
            if(TextUtils.isEmpty(userinfo.birthday)){
                holder.sexAge.setAge("");
            }else{
                holder.sexAge.setAge(CommonUtils.getYearsSince(userinfo.birthday,System.currentTimeMillis()));
            }
            //sex
            if(TextUtils.isEmpty(userinfo.sex)){
                // INVISIBLE rather than GONE keeps the badge's space in the layout when sex is
                // empty.
                holder.sexAge.setVisibility(View.INVISIBLE);
            }else{
                holder.sexAge.setVisibility(View.VISIBLE);
                holder.sexAge.setSex(CommonUtils.parseIntSafe(userinfo.sex));
            }
            //location
            if(TextUtils.isEmpty(bean.position)){
                holder.location.setText("");
            }else{
                holder.location.setText(bean.position);
            }
            if(!TextUtils.isEmpty(bean.creationdate)){
                //time
                holder.time.setText(CommonUtils.formatRelativeTime(Long.valueOf(bean.creationdate)*1000,System.currentTimeMillis()));
            }
            //内容
            if(TextUtils.isEmpty(bean.postcontent)){
                holder.content.setVisibility(View.GONE);
            }else{
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setContent(bean.postcontent);
            }
            //图片
            bindPhotos(holder.imageGrid,bean.photos);
            //标签
            if(TextUtils.isEmpty(bean.label)){
                holder.likeContainer.setVisibility(View.GONE);
            }else{
                holder.likeContainer.setVisibility(View.VISIBLE);
                // Labels are separated by spaces, so "a b" gives two tags. A new layout manager
                // and tag adapter are built on each bind.
                String[] labels=bean.label.split(" ");
                LinearLayoutManager manager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                holder.likeList.setLayoutManager(manager);
                ColorTagAdapter adapter=new ColorTagAdapter(context);
                holder.likeList.setAdapter(adapter);
                adapter.setLabels(labels);
                adapter.setOnItemClickListener(new ReplyCallbackListener(this));
            }
            if(bean.prodinfo==null){
                holder.footer.setVisibility(View.GONE);
            }else{
                holder.footer.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageWithError(ServerConfig.getBaseUrl() + "Data/attachment/user"+bean.prodinfo.mainphoto,holder.replyIcon,R.drawable.default_product_small);
                holder.likeCount.setText(bean.prodinfo.productname);
                if(CommonUtils.parseIntSafe(bean.prodinfo.collect)==0){
                    holder.shareCount.setVisibility(View.GONE);
                }else{
                    holder.shareCount.setVisibility(View.VISIBLE);
                    // Shows the raw collect value followed by the suffix. The line is hidden when
                    // collect parses to 0.
                    holder.shareCount.setText(String.valueOf(bean.prodinfo.collect+"人感兴趣"));
                }
                // isend parsing to 0 selects the reply_state text in teal; any other value selects
                // reply_end_state in gray.
                if(CommonUtils.parseIntSafe(bean.prodinfo.isend)==0){
                    holder.replyCount.setText(R.string.reply_state);
                    holder.replyCount.setTextColor(Color.parseColor("#0AC3BC"));
                }else{
                    holder.replyCount.setText(R.string.reply_end_state);
                    holder.replyCount.setTextColor(Color.parseColor("#A2A2A2"));
                }
            }
            // Listeners are attached again on every bind, so a reused holder always points at this
            // adapter.
            // The follow button follows or unfollows the post's author on behalf of the signed-in user.
            holder.followButton.setFollowInfo("1".equals(bean.datas.cur_user_follow), bean.uid, presenter.getUserId());
            holder.followButton.setOnClickListener(new LoginOrFollowClickListener(this,holder));
            holder.headerLayout.setOnClickListener(new TravelDetailUserClickListener(TravelDetailAdapter.this));
            holder.likeContainer.setOnClickListener(new TravelDetailLabelClickListener(TravelDetailAdapter.this));
            holder.footer.setOnClickListener(new FooterClickListener(TravelDetailAdapter.this));
        } else {
            //没有数据就隐藏这个item
            holder.itemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the list and the like count, then rebinds only row 1. travelDetail must already be
     * set, because the count is written into it.
     */
    public void setLikes(String zanCount,List<LikeListBean.DatasEntity.ZanlistEntity> likes) {
        this.likes=likes;
        travelDetail.zanCount=zanCount;
        notifyItemChanged(1);
    }
    /**
     * A null or empty list hides the whole like row. Otherwise the title shows the count stored on
     * travelDetail with its suffix, and a new horizontal avatar list is built on each bind.
     */
    private void bindLikes(CommentItemHolder holder,List<LikeListBean.DatasEntity.ZanlistEntity> likes){
        if (likes==null||likes.size()==0) {
            holder.subContainer.setVisibility(View.GONE);
        } else {
            holder.subContainer.setVisibility(View.VISIBLE);
            if(likes.size()==0){
                holder.title.setText("");
            }else {
                holder.title.setText(String.valueOf(travelDetail.zanCount+"人点赞"));
            }
            LinearLayoutManager manager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
            holder.subList.setLayoutManager(manager);
            LikeAvatarAdapter adapter=new LikeAvatarAdapter(context);
            holder.subList.setAdapter(adapter);
            adapter.setLikes(likes);
            // The container and the avatar adapter both get listeners that hold this adapter.
            holder.subContainer.setOnClickListener(new LikeListOpenListener(TravelDetailAdapter.this));
            adapter.setListener(new CommentActionListener(TravelDetailAdapter.this));
        }
    }
    //设置照片
    private void bindPhotos(FreeStyleGridlayout grid,List<TravelDetailBean.PhotosBean> photos){
        // photos must not be null; an empty list hides the grid.
        if (!photos.isEmpty()&&photos.size() > 0) {
            grid.setVisibility(View.VISIBLE);
            fillPhotoGrid(grid, photos);
        } else {
            grid.setVisibility(View.GONE);
        }
    }
    /**
     * Picks full or thumbnail URLs by network type, then gives the grid its default cell size, an
     * image adapter and a click listener. The click listener shares the same images list, so a
     * tapped index matches its URL.
     */
    private void fillPhotoGrid(FreeStyleGridlayout photoGrid, List<TravelDetailBean.PhotosBean> photos) {
        List<Image> images;
        switch (CommonUtils.getNetworkType(AppUtils.getAppContext())) {
            //类型1用原图
            case 1:
                images = toFullImages(photos);
                break;

            //其他用缩略图
            default:
                images = toThumbImages(photos);
                break;
        }
        photoGrid.setDefaultSize(imageWidth, imageHeight);
        photoGrid.setAdapter(new FreeStyleImageAdapter(context, images));
        photoGrid.setOnChildClickListener(new TravelDetailImageItemClickListener(TravelDetailAdapter.this,images,photoGrid));
    }
    private List<Image> toThumbImages(List<TravelDetailBean.PhotosBean> photos) {
        List<Image> thumbImages = new ArrayList<>();
        for (TravelDetailBean.PhotosBean photo : photos) {
            String url = photo.photo;
            // Paths containing "storage" are used as they are. Other paths get the server prefix,
            // and the thumbnail form puts "_m" before the last dot, e.g. "a/b.jpg" becomes
            // "a/b_m.jpg".
            if (!url.contains("storage")) {
                url = ServerConfig.getBaseUrl() + "Data/attachment/user" + CommonUtils.insertBeforeExtension(url, "_m");
            }
            // Every image gets the same 800x600 size, whatever the real photo measures.
            Image image = new Image(url, 800, 600);
            thumbImages.add(image);
        }

        return thumbImages;
    }

    /**
     * Uses the same prefix rule as toThumbImages but keeps the file name, so "a/b.jpg" keeps its
     * name after the server prefix is added.
     */
    private List<Image> toFullImages(List<TravelDetailBean.PhotosBean> photos) {
        List<Image> fullImages = new ArrayList<>();
        for (TravelDetailBean.PhotosBean photo : photos) {
            String url = photo.photo;
            if (!url.contains("storage")) {
                url = ServerConfig.getBaseUrl() + "Data/attachment/user" + url;
            }
            Image image = new Image(url, 800, 600);
            fullImages.add(image);
        }
        return fullImages;
    }

    /**
     * fillPhotoGrid reads these values on each bind, so setting them before the header binds
     * decides the grid's default size.
     */
    public void setImageSize(int itemWidth, int itemHeight) {
        this.imageWidth = itemWidth;
        this.imageHeight = itemHeight;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 each have their own type; every position from 3 on shares type 3, the
        // comment row.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Inflates each layout without a parent view and gives the view type to CommentItemHolder with
     * the view.
     */
    public CommentItemHolder createHolder(ViewGroup parent, int viewType) {
        View itemView=null;
        switch (viewType){
            case 0:
                itemView=View.inflate(context, R.layout.comment_header, null);
                break;
            case 1:
                itemView=View.inflate(context,R.layout.comment_title,null);
                break;
            case 2:
                itemView=View.inflate(context, R.layout.travel_comment_footer,null);
                break;
            default:
                itemView=View.inflate(context,R.layout.comment,null);
                break;
        }
        return new CommentItemHolder(itemView,viewType);
    }
    /**
     * Takes an adapter position, so 5 removes comment index 2. The full refresh rebinds every row,
     * so listeners that hold indexes are rebuilt.
     */
    public void removeComment(int position) {
        comments.remove(position-3);
        notifyDataSetChanged();
    }

    /**
     * commentPositon is an adapter position and replyPosition an index into that comment's replys.
     * The comment is passed as the change payload.
     */
    public void removeReply(int commentPositon,int replyPosition) {
        TravelCommentListBean.DatasEntity.CmtlistEntity v=comments.get(commentPositon-3);
        v.replys.remove(replyPosition);
        notifyItemChanged(commentPositon,v);
    }

    /**
     * The new comment goes to index 0, i.e. adapter position 3, and is reported as inserted there.
     * The range from 2 rebinds the title row and every comment row, whose listeners hold their
     * comment index.
     */
    public void addComment(TravelCommentListBean.DatasEntity.CmtlistEntity comment) {
        comments.add(0,comment);
        notifyItemInserted(3);
        // With 4 comments after the insert, this covers positions 2 to 6.
        notifyItemRangeChanged(2,comments.size()+1);
    }

    /**
     * reply.position must hold the parent comment's adapter position, for example 4 for comment
     * index 1. The reply goes to the front of that comment's list.
     */
    public void addReply(TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity reply) {
        //在RecyclerView中的位置
        int position=reply.position;
        TravelCommentListBean.DatasEntity.CmtlistEntity v=comments.get(position-3);
        v.replys.add(0,reply);
        notifyItemChanged(position,v);
    }

    public void setCommentListener(CommentEventListener commentListener) {
        this.commentListener=commentListener;
    }

    /**
     * Rebinds only the header row; the like row is not refreshed here.
     */
    public void setTravelDetail(TravelDetailBean travelDetail) {
        this.travelDetail = travelDetail;
        notifyItemChanged(0);
    }

    public void setPresenter(TravelCommentPresenter presenter) {
        this.presenter=presenter;
    }
    /**
     * position is a comment index; bindItem has already subtracted 3.
     */
    private void bindComment(CommentItemHolder holder,List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments,int position){
        if(comments==null||comments.size()==0){
            holder.root.setVisibility(View.GONE);
        }else{
            holder.root.setVisibility(View.VISIBLE);
            TravelCommentListBean.DatasEntity.CmtlistEntity cmt=comments.get(position);
            ImageLoader2.loadImageWithError(ServerConfig.getBaseUrl() + "Data/attachment/user" + cmt.photo, holder.userAvatar,
                    R.drawable.default_photo_big);
            //设置昵称
            holder.userName.setText(cmt.username);
           //设置内容
            String content=cmt.content.trim();
            //表情
            Spannable span=SmileUtils.getSmiledText(AppUtils.getAppContext(),content);
            holder.desc.setText(span,TextView.BufferType.SPANNABLE);
            // An empty date clears the subtitle, so a reused holder does not show the previous
            // comment's date.
            if(TextUtils.isEmpty(cmt.commentdate)){
                holder.subtitle.setText("");
            }else{
                //设置时间
                CharSequence format_date= CommonUtils.formatSecondsAsDateTimeSafe(cmt.commentdate);
                holder.subtitle.setText(format_date);
            }
            if(cmt.replys==null||cmt.replys.size()==0){
                holder.bar.setVisibility(View.GONE);
            }else{
                holder.bar.setVisibility(View.VISIBLE);
                // Old reply views are removed first; without this, a reused holder would stack the
                // reply lists of earlier binds.
                holder.bar.removeAllViews();
                LinearLayoutForListView subList=new LinearLayoutForListView(AppUtils.getAppContext());
                // The reply adapter gets the comment author's name and uid along with the replies;
                // the first two arguments are null.
                ReplyListAdapter replyListAdapter=new ReplyListAdapter(null,null,cmt.username,cmt.uid,cmt.replys);
                subList.setAdapter(replyListAdapter);
                holder.bar.addView(subList);
                replyListAdapter.setOnReplyClickListener(new ReplyCallback(TravelDetailAdapter.this,position));
            }
            // Both listeners capture the comment and its index at bind time. The add and remove
            // methods rebind the rows they change, so these values are refreshed.
            holder.itemView.setOnClickListener(new TravelDetailCommentClickListener(TravelDetailAdapter.this,cmt,position));
            holder.itemView.setOnLongClickListener(new TravelDetailCommentLongClickListener(TravelDetailAdapter.this,cmt,position));
        }

    }
    /**
     * Replaces the shown comments with a copy of the given list. Clearing an empty list changes
     * nothing, so both branches end in the same state.
     */
    public void setComments(List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments){
        if(this.comments.size()==0){
            this.comments.addAll(comments);
        }else{
            this.comments.clear();
            this.comments.addAll(comments);
        }
        notifyDataSetChanged();
    }
    public void appendComments(List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments){
        // New comments follow the existing ones and the three fixed rows, so with 5 comments the
        // first new one lands at position 8.
        int startPosition=this.comments.size()+3;
        this.comments.addAll(comments);
        notifyItemRangeInserted(startPosition,comments.size());
    }
    public void bindItem(CommentItemHolder holder,int position){
        // Holds the view type, not a position.
        int postion=getItemViewType(position);
        switch (postion){
            case 0:
                this.bindHeader(holder, travelDetail);
                break;
            case 1:
                this.bindLikes(holder,likes);
                break;
            case 2:
                //显示文字
                if (comments.size() > 0) {
                    holder.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.emptyLayout.setVisibility(View.GONE);
                }
                break;
            default:
                this.bindComment(holder,comments,position-3);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The three fixed rows are always there, so with no comments the adapter still has 3 rows.
        return comments.size()+3;
    }
    //根据点击的位置不同会有不同的类型的布局填充
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast to CommentItemHolder holds.
        this.bindItem((CommentItemHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
    /**
     * Builds the intent for ShowBigImageActivity. For each image it stores the on-screen pixel
     * size and window position of the grid child at the same index, plus the image path, and adds
     * the list and the tapped position as extras.
     */
    Intent createImageIntent(List<Image> images, FreeStyleGridlayout grid,int position){
        Intent picIntent = new Intent(AppUtils.getAppContext(),ShowBigImageActivity.class);
        List<ImagePathBean> imagepathlist = new ArrayList<ImagePathBean>();
        for (int i = 0; i < images.size(); i++) {
            String url=images.get(i).getUrl();
            ImagePathBean pathbean = new ImagePathBean();
            //对图片进行放大
            View imageView=grid.getChildAt(i);
            pathbean.imageViewWidth=imageView.getWidth();//得到的是像素值（真实值）
            pathbean.imageViewHeight=imageView.getHeight();
            int[] location = new int[2];
            imageView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            pathbean.imageViewX=location[0];
            // Y is measured from below the status bar: at window y 300 with a 60-pixel bar, 240 is
            // stored.
            pathbean.imageViewY=location[1] - CommonUtils.getStatusBarHeight(context); //状态栏的高度
            pathbean.imagePath=url;
            if(url.contains("storage")){
                pathbean.imagePath=url;
                pathbean.isLocalFile=true;
            }else if(url.contains("_m.")){
                pathbean.imagePath=url.replace("_m.",".");
            }
            imagepathlist.add(pathbean);
            // The extras are rewritten on each pass, so after the last pass they hold the whole
            // list.
            picIntent.putExtra("imgurls",(ArrayList<ImagePathBean>) imagepathlist);
            picIntent.putExtra("position", position);
            // isUser is added when the first entry is a local file.
            if(imagepathlist.get(0).isLocalFile){
                picIntent.putExtra("isUser",true);
            }
        }
        return picIntent;
    }
}
