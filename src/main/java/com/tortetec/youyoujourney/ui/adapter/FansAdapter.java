/*
 * Binds each fan row: an age worked out from the birth year, the avatar, a shortened name, the
 * signature, a follow button and a tap on the whole row. The followMode and selfMode flags choose
 * which id the follow button targets and how it starts. FansFollowClickListener writes the clicked
 * row into position before sending, and the shared FansFollowCallback later flips or removes that
 * row and redraws the list. The presenter is kept so that the callback can report when the list
 * becomes empty.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.presenter.FansListPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

public class FansAdapter extends BaseRecyclerAdapter<UserFansBean.Fans> {


    /**
     * One callback shared by every row's follow button. It finds the row to change only through
     * the position field, not through an argument.
     */
    private ActionCallback callback = new FansFollowCallback(this);

    boolean followMode;
    boolean selfMode;
    /**
     * Row of the last follow button clicked. FansFollowClickListener sets it before sending, and
     * FansFollowCallback reads it. One field for all rows, so it holds only the latest click.
     */
    int position;
    FansListPresenter presenter;

    public FansAdapter(Context context,boolean followMode,boolean selfMode,FansListPresenter presenter) {
        super(context, R.layout.item_fans);
        this.followMode = followMode;
        this.selfMode = selfMode;
        this.presenter = presenter;
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, UserFansBean.Fans item, int position) {
        // Age is the current year minus the text before the first dash of birthday, with both
        // sides parsed by parseIntSafe. An empty birthday leaves 0, and a birth year equal to or
        // later than the current year is clamped to 0.
        int age = 0;
        if(!TextUtils.isEmpty(item.birthday)){
            String year = CommonUtils.formatYear(System.currentTimeMillis());
            age = CommonUtils.parseIntSafe(year) - CommonUtils.parseIntSafe(item.birthday.split("-")[0]);
            if(age<=0){
                age = 0;
            }
        }

        holder.setSexAndAge(R.id.sex_and_age,"1".equals(item.sex) ? 1 : 0,String.valueOf(age));
        holder.loadImageFromPath(R.id.user_icon,item.photo);
        holder.setText2(R.id.name, CommonUtils.truncateShort(item.username));
        holder.setText2(R.id.tv_user_singture,item.signature);
        // Outside follow mode the button targets the row's uid. It starts as followed only when
        // cur_user_follow parses to 1, and the listener gets that same flag.
        if(!followMode) {
            holder.setAttention(R.id.tv_btn, item.uid, CommonUtils.parseIntSafe(item.cur_user_follow) == 1);
            holder.setOnClickListener2(R.id.tv_btn,new FansFollowClickListener(this,holder.getAttentionLayer(R.id.tv_btn),item.uid,CommonUtils.parseIntSafe(item.cur_user_follow) == 1, "user_user_unfollow","user_user_follow",SharedPrefs.getStringPref("userid",""),callback,position));
        }else{
            // With selfMode every row starts as followed and setAttention gets an empty id, while
            // the click still targets followid. Other follow-mode rows use followid and
            // cur_user_follow.
            if(selfMode) {
                holder.setAttention(R.id.tv_btn, "", true);
                holder.setOnClickListener2(R.id.tv_btn,new FansFollowClickListener(this,holder.getAttentionLayer(R.id.tv_btn),item.followid,true, "user_user_unfollow","user_user_follow",SharedPrefs.getStringPref("userid",""),callback,position));
            }else{
                holder.setAttention(R.id.tv_btn, item.followid, CommonUtils.parseIntSafe(item.cur_user_follow) == 1);
                holder.setOnClickListener2(R.id.tv_btn,new FansFollowClickListener(this,holder.getAttentionLayer(R.id.tv_btn),item.followid,CommonUtils.parseIntSafe(item.cur_user_follow) == 1, "user_user_unfollow","user_user_follow",SharedPrefs.getStringPref("userid",""),callback,position));
            }
        }

        holder.itemView.setOnClickListener(new FanClickListener(this,item));
    }
}
