/*
 * List adapter for a product's review entries: each row shows the reviewer's avatar, name, text,
 * date, three rating texts and an optional reply. Tapping the avatar opens that reviewer's profile
 * through EvaluationUserClickListener. Rows are recycled with an EvaluationViewHolder kept as the
 * view tag, and each bind resets the fields that vary, including the reply block's visibility, so
 * a reused row never keeps an earlier entry's reply. A null entry leaves the recycled row's old
 * content and listener in place.
 */
package com.tortetec.youyoujourney.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseListAdapter;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.widget.CircleImageView;

import java.util.List;

public class EvaluationAdapter extends BaseListAdapter<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> {
    private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> items2;

    public EvaluationAdapter(List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> data) {
        super(data);
        this.items2 = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluationViewHolder holder;
        if (convertView == null) {
            convertView = AppUtils.inflateView(R.layout.item_list_evaluation);
            holder = new EvaluationViewHolder();
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.serviceView = (TextView) convertView.findViewById(R.id.tv_service_attitude);
            holder.abilityView = (TextView) convertView.findViewById(R.id.tv_guide_ability);
            holder.tripView = (TextView) convertView.findViewById(R.id.tv_trip_arrange);
            holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.layout_reply);
            holder.replyTitleView = (TextView) convertView.findViewById(R.id.tv_header_detail);
            holder.replyContentView = (TextView) convertView.findViewById(R.id.tv_content_detail);
            holder.divider = convertView.findViewById(R.id.item_divider);
            // The divider is shown once, at inflation, and left alone on later binds.
            holder.divider.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        }
        else {
            holder = (EvaluationViewHolder) convertView.getTag();
        }
        JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity entity = items2.get(position);
        if (entity != null) {
            // entity.photo is appended directly to the server's attachment prefix, with no separator added.
            ImageLoader2.loadImageCrossFade(ServerConfig.getBaseUrl() + "Data/attachment/user" + entity.photo, holder.avatarView);
            // Names of 10 or more characters are cut to their first 10 plus "...": "abcdefghijk"
            // (11) becomes "abcdefghij...", and a name of exactly 10 characters also gets the
            // dots.
            if (entity.username.length() >= 10) {
                holder.nameView.setText(String.valueOf(entity.username.substring(0, 10) + "..."));
            }
            else {
                holder.nameView.setText(entity.username);
            }
            holder.contentView.setText(entity.content);
            // Only a non-empty commentdate reaches CommonUtils for formatting; null or empty dates
            // show as blank text.
            if (TextUtils.isEmpty(entity.commentdate)) {
                holder.dateView.setText("");
            }
            else {
                holder.dateView.setText(CommonUtils.formatSecondsAsDateTimeSafe(entity.commentdate));
            }

            holder.serviceView.setText(entity.service);
            holder.abilityView.setText(entity.ablity);
            holder.tripView.setText(entity.xingcheng);
            // Visibility is set on both branches because a recycled row may come from one that
            // showed a reply; replyTitleView is not written by this adapter.
            if (TextUtils.isEmpty(entity.replycontent)) {
                holder.replyLayout.setVisibility(View.GONE);
            }
            else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyContentView.setText(entity.replycontent);
            }
            // A new listener on each bind ties the avatar to the current entity rather than to the
            // entity the recycled row first showed.
            holder.avatarView.setOnClickListener(new EvaluationUserClickListener(this, entity)); // 进入用户详情
        }
        return convertView;
    }

}
