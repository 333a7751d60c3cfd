/*
 * Binds message entries into a RecyclerView hosted by XxAdmireMeActivity2, and gives each row
 * three listener objects that hold the adapter and that row's entry. An avatar click opens the
 * sender's profile. A row click goes to openCommentTarget. A click on the delete area removes the
 * entry from the list before it asks the activity to delete it. removeTravelMessages lets the host
 * drop every entry tied to one travel post; the list is then refreshed, or the empty view replaces
 * it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxAdmireMeActivity2;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AdmireMeAdapter extends
        BaseRecyclerAdapter<MyMessageBean.MsglistEntity> {
    /**
     * Host screen, taken by casting the constructor's context. The listeners use it to show the
     * empty view, to delete messages and to start screens for a result.
     */
    XxAdmireMeActivity2 activity;

    public AdmireMeAdapter(Context context, RecyclerView recyclerView) {
        super(context, R.layout.item_personnal_message, recyclerView);
        // The cast throws ClassCastException for any context that is not this activity, so the
        // adapter only works inside that screen.
        activity = (XxAdmireMeActivity2) context;
    }

    /**
     * Any item counts as content. With none left, the empty view is
     * shown and no refresh happens.
     */
    private void refreshOrShowEmpty() {
        if (items.size() > 0)
            notifyDataSetChanged();
        else
            activity.showEmpty("", null);
    }

    /**
     * Routes a row click by the parsed message type. Type 2 with travel info opens the travel
     * detail as the owner and expects a result under request code 1. Type 1 with a non-empty
     * product id opens the product detail. Any other type, or missing info, does nothing.
     */
    void openCommentTarget(MsglistEntity item) {
        int type = CommonUtils.parseIntSafe(item.commentmsgtype);
        if (type == 2 && item.travelinfo != null) {
            Intent intent = new Intent(AppUtils.getAppContext(),
                    TravelDetailActivity.class);
            intent.putExtra("travelId", item.travelinfo.travelid);
            intent.putExtra("isMine", true);
            activity.startActivityForResult(intent, 1);
        } else if (type == 1 && item.prodinfo != null
                && !TextUtils.isEmpty(item.prodinfo.pid)) {
            AppUtils.openProductDetail(item.prodinfo.type, item.prodinfo.pid);
        }
    }

    @Override
    protected void onBindItem(RecyclerViewHolder holder,
                           MyMessageBean.MsglistEntity item, int position) {
        // Each bind sets every view it uses, because a recycled holder still carries the state of
        // the entry it showed before.
        holder.loadImageFromPath(R.id.civ_user_photo, item.photo)
                .setText2(R.id.tv_nickname, item.username)
                .setText2(R.id.tv_date,
                        CommonUtils.formatSecondsAsDateTimeSafe(item.msgdate));
        holder.setSpannableText(R.id.tv_message,
                SmileUtils.getSmiledText(AppUtils.getAppContext(), item.message));
        if (item.travelinfo != null) {
            holder.setVisible(R.id.tv_username, true);
            holder.setText2(R.id.tv_username, item.travelinfo.postcontent);
        } else {
            holder.setGone(R.id.tv_username, true);
        }
        // All three thumbnails start hidden, and the branch below reveals only as many as there
        // are photos.
        holder.setGone(R.id.iv1, true);
        holder.setGone(R.id.iv2, true);
        holder.setGone(R.id.iv3, true);
        // Thumbnails appear only for type 2 messages whose travel has photos. For example, five
        // photos show iv1 to iv3 with the first three images, and the other two are not shown.
        if (item.travelinfo != null && item.travelinfo.photos != null
                && item.travelinfo.photos.size() > 0
                && CommonUtils.parseIntSafe(item.commentmsgtype) == 2) {
            holder.setVisible(R.id.layout_thumbnail, true);
            if (item.travelinfo.photos.size() == 1) {
                holder.setVisible(R.id.iv1, true);
                holder.setVisible(R.id.iv2, false);
                holder.setVisible(R.id.iv3, false);
                holder.loadImageUrl(R.id.iv1, item.travelinfo.photos.get(0).photo);
            } else if (item.travelinfo.photos.size() == 2) {
                holder.setVisible(R.id.iv1, true);
                holder.setVisible(R.id.iv2, true);
                holder.setVisible(R.id.iv3, false);
                holder.loadImageUrl(R.id.iv1, item.travelinfo.photos.get(0).photo);
                holder.loadImageUrl(R.id.iv2, item.travelinfo.photos.get(1).photo);
            } else if (item.travelinfo.photos.size() >= 3) {
                holder.setVisible(R.id.iv1, true);
                holder.setVisible(R.id.iv2, true);
                holder.setVisible(R.id.iv3, true);
                holder.loadImageUrl(R.id.iv1, item.travelinfo.photos.get(0).photo);
                holder.loadImageUrl(R.id.iv2, item.travelinfo.photos.get(1).photo);
                holder.loadImageUrl(R.id.iv3, item.travelinfo.photos.get(2).photo);
            }
        } else {
            holder.setGone(R.id.layout_thumbnail, true);
        }
        // Listeners are created on each bind so that each one captures the entry this row shows
        // now, not an entry the holder was recycled from.
        holder.setOnClickListener2(R.id.civ_user_photo, new AdmireMeUserClickListener(this, item));
        holder.setItemClickListener(new AdmireMeTravelClickListener(this, item));
        holder.setOnClickListener2(R.id.layout_delete, new AdmireMeDeleteClickListener(this, item));
    }

    /**
     * Gathers the matches first and removes them in one step afterwards, so that items is never
     * changed while the loop is iterating it. A null or empty id returns without touching the
     * list.
     */
    public void removeTravelMessages(final String travelId) {
        if (TextUtils.isEmpty(travelId))
            return;
        List<MsglistEntity> removals = new ArrayList<MsglistEntity>();
        for (MsglistEntity item : items) {
            if (item.travelinfo != null && travelId.equals(item.travelinfo.travelid)) {
                removals.add(item);
            }
        }
        items.removeAll(removals);
        refreshOrShowEmpty();
    }
}
