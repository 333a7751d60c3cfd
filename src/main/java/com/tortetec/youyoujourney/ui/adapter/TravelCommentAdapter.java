/*
 * Binds each travel comment to a row with avatar, name, time, emoticon text and a nested reply
 * list, and wires taps and long presses. A long press on a comment opens an action popup whose
 * copy entry writes the text to the clipboard. The delete entry posts a request to the server.
 * When DeleteCommentSubscriber receives the response, dismissPopupAndNotify makes the parent
 * adapter reload the comments and closes the popup. The listener and subscriber classes call back
 * into this adapter's activity, itemClickListener and package-private methods.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseListAdapter;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.ui.activity.JourneySceneryActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.LinearLayoutForListView;
import com.tortetec.youyoujourney.widget.SharePopupWindow;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 游记内容页面中评论列表使用adapter
 *
 */

public class TravelCommentAdapter extends BaseListAdapter<TravelCommentListBean.DatasEntity.CmtlistEntity> {
    /**
     * Decides which parent adapter type the constructor expects and which parent field
     * dismissPopupAndNotify calls.
     */
    private final boolean isLegacyMode;
    JourneySceneryActivity activity;
    private List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments;
    private JourneyDetailAdapter callback;
    private JourneyHeaderAdapter legacyCallback;
    /**
     * Set through setOnItemClickListener; CommentItemClickListener reads it at tap time, so it may
     * be set after rows are bound.
     */
    OnItemClickListener itemClickListener;

    /**
     * When isLegacyMode is false, callback must be a JourneyHeaderAdapter; when true, a
     * JourneyDetailAdapter. Otherwise the cast throws ClassCastException here.
     */
    public TravelCommentAdapter(boolean isLegacyMode,
                                RecyclerView.Adapter callback,
                                JourneySceneryActivity activity,
                                List<TravelCommentListBean.DatasEntity.CmtlistEntity> comments) {
        super(comments);
        this.isLegacyMode = isLegacyMode;
        if (!isLegacyMode) {
            this.legacyCallback = (JourneyHeaderAdapter) callback;
        } else {
            this.callback = (JourneyDetailAdapter) callback;
        }
        this.activity = activity;
        this.comments = comments;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Dismiss popup and notify parent to refresh comments
     */
    void dismissPopupAndNotify(int position, SharePopupWindow popup) {
        // Calls loadComments on whichever parent the constructor stored for this mode; a null
        // parent skips the reload but the popup is still dismissed.
        if (!isLegacyMode) {
            if (this.legacyCallback != null) {
                this.legacyCallback.loadComments();
            }
        } else {
            if (this.callback != null) {
                this.callback.loadComments();
            }
        }
        popup.dismiss();
    }

    /**
     * Bind click listeners for avatar and name
     */
    private void bindItemListeners(TravelCommentViewHolder holder, TravelCommentListBean.DatasEntity.CmtlistEntity entity) {
        holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, entity));
        holder.nameText.setOnClickListener(new CommentNameClickListener(this, entity));
    }

    /**
     * Request server to delete comment or reply
     */
    void requestDeleteComment(boolean isAuthor, TravelCommentListBean.DatasEntity.CmtlistEntity entity, int position,
                              SharePopupWindow popup, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replyEntity) {
        // The isAuthor flag selects the request. True builds a reply delete from replyEntity's
        // travelid, uid and rpid with an empty cmtid, so replyEntity must be non-null. False
        // builds a comment delete from the comment's travelid, uid and id with an empty rpid.
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", isAuthor ? "user_travel_delreply" : "user_travel_delcmt");
        params.put("travelid", isAuthor ? replyEntity.travelid : entity.travelid);
        params.put("uid", isAuthor ? replyEntity.uid : entity.uid);
        params.put("cmtid", isAuthor ? "" : entity.id);
        params.put("rpid", isAuthor ? replyEntity.rpid : "");

        // The request runs on the io scheduler, and results are observed on the main thread, so
        // DeleteCommentSubscriber can show toasts and touch the popup.
        ServiceUtil.ApiFactory2.create(MainApi.class)
                .getRawMeta(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DeleteCommentSubscriber(this, position, popup));
    }

    /**
     * Only authors get the delete entry; everyone else sees it hidden and can only copy. The
     * isReply value is passed to DeleteCommentClickListener as its isAuthor flag, so it decides
     * between reply and comment deletion.
     */
    public void showCommentActions(boolean isAuthor, boolean isReply, int position, TravelCommentListBean.DatasEntity.CmtlistEntity entity, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replyEntity) {
        SharePopupWindow popup = new SharePopupWindow(AppUtils.getAppContext());
        popup.initView();
        // The popup is anchored to the activity's root_linear view, so that view must exist in the
        // current layout.
        popup.showAtLocation(this.activity.findViewById(R.id.root_linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (isAuthor) {
            popup.titleView.setOnClickListener(new DeleteCommentClickListener(this, isReply, entity, position, popup, replyEntity));
        } else {
            popup.titleView.setVisibility(View.GONE);
        }
        popup.subtitleView.setOnClickListener(new CopyCommentClickListener(this, isReply, replyEntity, entity, popup));   // 复制
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and cached in a TravelCommentViewHolder tag;
        // recycled rows reuse them.
        if (convertView == null) {
            convertView = AppUtils.inflateView(R.layout.item_journey_comment);
            TravelCommentViewHolder newHolder = new TravelCommentViewHolder();
            newHolder.replyContainer = (LinearLayout) convertView.findViewById(R.id.reply_holder);
            newHolder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar_view);
            newHolder.nameText = (TextView) convertView.findViewById(R.id.nameView);
            newHolder.timeText = (TextView) convertView.findViewById(R.id.timeView);
            newHolder.contentText = (TextView) convertView.findViewById(R.id.content_view);
            convertView.setTag(newHolder);
        }

        TravelCommentViewHolder holder = (TravelCommentViewHolder) convertView.getTag();
        TravelCommentListBean.DatasEntity.CmtlistEntity entity = comments.get(position);
        if (entity != null) {
            // photo is appended as-is to the server's attachment path, so it must include any separator
            // it needs.
            ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + entity.photo,
                    holder.avatar, R.drawable.default_user_avatar);
            // Reads the same entry as entity.
            holder.nameText.setText(comments.get(position).username);

            /**
             * 从内容 / 文本转换得到的表情文字
             */
            String content = comments.get(position).content.trim();
            // Emoticon codes in the trimmed content become image spans, which need the SPANNABLE
            // buffer type set next.
            Spannable smiledText = SmileUtils.getSmiledText(AppUtils.getAppContext(), content);
            holder.contentText.setText(smiledText, TextView.BufferType.SPANNABLE);

            // New click and long-click listeners are made on every bind so they capture this
            // position and entity rather than those of the row's previous use.
            convertView.setOnClickListener(new CommentItemClickListener(this, position));
            convertView.setOnLongClickListener(new TravelCommentLongClickListener(this, entity, position));

            // An empty date clears the field, so a recycled row does not keep the previous
            // comment's time.
            if (TextUtils.isEmpty(entity.commentdate)) {
                holder.timeText.setText("");
            } else {
                holder.timeText.setText(CommonUtils.formatSecondsAsDateTimeSafe(entity.commentdate));
            }

            /**
             * Display reply list if exists
             */
            if (entity.replys != null && entity.replys.size() > 0) {
                // Old nested lists are removed before adding a new one; otherwise a recycled row
                // would stack reply lists. A new ReplyListAdapter is built per bind, with this
                // comment's author as the reply target.
                holder.replyContainer.setVisibility(View.VISIBLE);
                holder.replyContainer.removeAllViews();
                LinearLayoutForListView lv = new LinearLayoutForListView(AppUtils.getAppContext());
                lv.setAdapter(new ReplyListAdapter(this,
                        this.activity, entity.username, entity.uid, entity.replys));
                holder.replyContainer.addView(lv);
            } else {
                holder.replyContainer.setVisibility(View.GONE);
            }
        }

        // Avatar and name listeners are bound after the null check and receive the entity as it
        // is.
        bindItemListeners(holder, entity);
        return convertView;
    }
}
