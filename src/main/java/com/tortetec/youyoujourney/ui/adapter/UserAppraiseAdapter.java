/*
 * Binds a list of user evaluations to appraisal rows. Each bind fills the holder's views from one
 * evaluation and then attaches fresh click handlers that route avatar, row, reply and divider taps
 * to the single AppraiseActionListener set on the adapter. The listener field is package-visible
 * so those handlers can read it at click time. Avatar and product images are fetched by appending
 * each evaluation's photo path to the server base URL.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.List;

public class UserAppraiseAdapter extends BaseListAdapter<UserAppraiseBean.Eval, AppraiseViewHolder> {
    private final List<UserAppraiseBean.Eval> evaluations;
    private final Context context;
    AppraiseActionListener listener;
    private boolean enabled;

    public UserAppraiseAdapter(Context context, List<UserAppraiseBean.Eval> evaluations, boolean showedit) {
        super(context, evaluations);
        this.context = context;
        this.evaluations = evaluations;
        this.enabled = showedit;
    }


    @Override
    public AppraiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout attributes from the XML are
        // not applied and RecyclerView gives it default layout params.
        View inflate = View.inflate(context, R.layout.item_user_appraise, null);
        return new AppraiseViewHolder(this, inflate);
    }

    public void setListener(AppraiseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AppraiseViewHolder holder, int position) {
        UserAppraiseBean.Eval evaluation = evaluations.get(position);
        // The background is reset on every bind because holders are recycled across positions.
        holder.itemView.setBackgroundColor(Color.WHITE);
        bindEvaluation(holder, evaluation);
        // Handlers are rebuilt on each bind so they capture the evaluation now at this position,
        // not one from an earlier use of the holder.
        bindClickListeners(holder, evaluation);
    }

    private void bindClickListeners(AppraiseViewHolder holder, final UserAppraiseBean.Eval evaluation) {
        holder.avatar.setOnClickListener(new AppraiseAvatarClickListener(this, evaluation));
        holder.rootView.setOnClickListener(new AppraiseNameClickListener(this, evaluation));
        holder.replyLayout.setOnClickListener(new AppraiseTguidClickListener(this, evaluation));
        holder.divider.setOnClickListener(new AppraiseProductClickListener(this, evaluation));

    }

    private void bindEvaluation(AppraiseViewHolder holder, UserAppraiseBean.Eval evaluation) {
        // A null entry leaves the recycled holder showing its previous content.
        if (evaluation != null) {
            String url = ServerConfig.getBaseUrl() + "Data/attachment/user" + evaluation.photo;
            ImageLoader2.loadImage(url, holder.avatar);

            holder.username.setText(evaluation.username);
            holder.content.setText(evaluation.content);
            // A null or empty date shows blank text instead of going to the formatter.
            if (TextUtils.isEmpty(evaluation.commentdate)) {
                holder.date.setText("");
            } else {
                holder.date.setText(CommonUtils.formatSecondsAsDateTimeSafe(evaluation.commentdate));
            }
            holder.serviceText.setText(evaluation.service);
            holder.abilityText.setText(evaluation.ablity);
            holder.routeText.setText(evaluation.xingcheng);
            // The reply area is hidden when there is no reply text. Its click handler stays
            // attached, but a gone view receives no taps.
            if (TextUtils.isEmpty(evaluation.replycontent)) {
                holder.replyLayout.setVisibility(View.GONE);
            } else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyText.setText(evaluation.replycontent);
            }
            url = ServerConfig.getBaseUrl() + "Data/attachment/user" + evaluation.mainphoto;
            // A default product drawable is handed to the loader as the error image.
            ImageLoader2.loadImageWithError(url, holder.productImage, R.drawable.ic_appraise_product_default);
            holder.productName.setText(evaluation.productname);
        }
    }
}
