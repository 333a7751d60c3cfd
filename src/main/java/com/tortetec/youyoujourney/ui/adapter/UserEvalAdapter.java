/*
 * Shows the evaluations a user has received, one row per Eval. onBindItem fills texts and images,
 * then attaches three listeners: one opens the reviewer's profile, one the product detail, and one
 * the reply screen for a result. updateReply is the path back from that screen, writing the new
 * reply into the matching Eval and refreshing its row.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.app.Activity;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class UserEvalAdapter extends BaseRecyclerAdapter<UserAppraiseBean.Eval> {

    /**
     * Kept as an Activity, not just a Context, because EvalReplyClickListener starts the reply
     * screen for a result through it.
     */
    Activity activity;


    public UserEvalAdapter(Activity activity) {
        super(activity, R.layout.item_evaluate_list);
        this.activity = activity;
    }

    @Override
    protected void onBindItem(RecyclerViewHolder holder, UserAppraiseBean.Eval item, int position) {
        UserAppraiseBean.Eval eval = items.get(position);
        bindItemViews(holder, position, eval);
        bindListeners(holder, position, eval);
    }

    private void bindListeners(RecyclerViewHolder holder, int position, UserAppraiseBean.Eval eval) {
        holder.setOnClickListener2(R.id.user_img, new EvalUserClickListener(this, eval));
        holder.setOnClickListener2(R.id.share_journey_img2, new EvalShareClickListener(this, eval));
        holder.setOnClickListener2(R.id.tv_eval_reply, new EvalReplyClickListener(this, eval));
    }

    private void bindItemViews(RecyclerViewHolder holder, int position, UserAppraiseBean.Eval eval) {
        holder.setCircleImageSelected(R.id.user_img, true);
        holder.loadImageFromPath(R.id.user_img, eval.photo);
        // type 1 shows the product's mainphoto as the thumbnail; any other parsed type shows
        // userPhoto.
        holder.loadThumbnail(R.id.img_journey, CommonUtils.parseIntSafe(eval.type) == 1 ? eval.mainphoto : eval.userPhoto);
        holder.setText2(R.id.tv_user_name, eval.username);
        holder.setText2(R.id.tv_eval_date, CommonUtils.formatSecondsAsDateTimeSafe(eval.commentdate));
        holder.setText2(R.id.tv_service_level, eval.service);
        holder.setText2(R.id.tv_service_level2, eval.ablity);
        holder.setText2(R.id.tv_service_level3, eval.xingcheng);
        holder.setText2(R.id.txt_eval_content, eval.content);
        // replyflag 0 marks an existing reply, so the link reads "edit reply", otherwise "reply";
        // setGone gets true for the reply block only when replyflag is 1.
        holder.setGone(R.id.layout_eval_customer_reply, eval.replyflag == 1);
        holder.setText2(R.id.tv_eval_reply, eval.replyflag == 0 ? "修改回复" : "回复");
        holder.setText2(R.id.tv_eval_customer_content, eval.replycontent);
        holder.setText2(R.id.txt_journey_title, eval.productname);
    }


    /**
     * 更新指定评价的回复内容
     */
    public void updateReply(String commentID, String content) {
        // Starts at -1 so the first increment gives index 0, and the break leaves position on the
        // matched row; an empty list keeps -1 and nothing is notified.
        int position = -1;
        for (UserAppraiseBean.Eval eval : items) {
            position++;
            // commentID must be non-null, since equals is called on it.
            if (commentID.equals(eval.id)) {
                // replyflag 0 makes the rebound row pass false to setGone for the reply block and
                // show the edit-reply caption.
                eval.replyflag = 0;
                eval.replycontent = content;
                break;
            }
        }
        if (position >= 0) notifyItemChanged(position);
    }

}
