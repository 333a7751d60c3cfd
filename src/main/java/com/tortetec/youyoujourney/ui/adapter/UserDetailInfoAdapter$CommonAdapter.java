/*
 * Lists the user's basic details as six fixed label-and-value rows, built from one userinfo object
 * that the outer adapter also holds. Row 0 shows the signature and row 1 the sex. Row 2 shows the
 * first two dash-separated parts of the birthday. Row 3 shows the location for agency accounts
 * only, row 4 the yyid value and row 5 the formatted regdate. The update methods write into the
 * shared object; signature, sex, birthday and location also refresh their row.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class UserDetailInfoAdapter$CommonAdapter extends RecyclerView.Adapter<UserDetailInfoAdapter$CommonAdapter$ViewHolder> {
    final UserDetailInfoAdapter owner;
    /**
     * This is the same object the outer adapter reads, so a write through either adapter is seen
     * by both.
     */
    private final UserInfoDetatilBean.DatasEntity.UserinfoEntity info;

    public UserDetailInfoAdapter$CommonAdapter(UserDetailInfoAdapter adapter, UserInfoDetatilBean.DatasEntity.UserinfoEntity userinfo) {
        owner = adapter;
        info = userinfo;
    }

    @Override
    public UserDetailInfoAdapter$CommonAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserDetailInfoAdapter$CommonAdapter$ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userinfo_common, parent, false));
    }

    public void updateSignature(String signature) {
        info.signature = signature;
        // The indices the update methods refresh must match the switch in bindItem: signature 0,
        // sex 1, birthday 2, location 3.
        notifyItemChanged(0);
    }

    public void updateLocation(String provinceName, String cityName) {
        info.provincename = provinceName;
        info.locationname = cityName;
        notifyItemChanged(3);
    }

    public void updateBirthday(String birthDay) {
        info.birthday = birthDay;
        notifyItemChanged(2);
    }

    public void updateSex(String sex) {
        info.sex = sex;
        notifyItemChanged(1);
    }

    public void updateLabel(String name) {
        // Label and career are only stored, because no row of this list shows them.
        info.label = name;
    }

    public void updateCareer(String career) {
        info.career = career;
    }

    @Override
    public void onBindViewHolder(UserDetailInfoAdapter$CommonAdapter$ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(UserDetailInfoAdapter$CommonAdapter$ViewHolder holder, int position) {
        // The root is made visible first because a recycled holder may come from row 3, which is
        // hidden for non-agency users.
        holder.llRoot.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                holder.tvTitle.setText("个性签名");
                // signature must be non-null because trim() is called on it. A blank value such as
                // "  " shows the code-325 hint in the lighter color.
                if (!TextUtils.isEmpty(info.signature.trim())) {
                    holder.tvDesc.setTextColor(Color.parseColor("#525252"));
                    holder.tvDesc.setText(info.signature);
                } else {
                    holder.tvDesc.setTextColor(Color.parseColor("#a2a2a2"));
                    UserDetailInfoAdapter.setStatusText(owner, 325, holder.tvDesc);
                }
                break;
            case 1:
                holder.tvTitle.setText("性别");
                holder.tvDesc.setTextColor(Color.parseColor("#525252"));
                if (!TextUtils.isEmpty(info.sex)) {
                    // parseIntSafe of "0" picks the first label. Any other number gives the second
                    // label, and so does an empty value through the else branch.
                    holder.tvDesc.setText(CommonUtils.parseIntSafe(info.sex) == 0 ? "女" : "男");
                } else {
                    holder.tvDesc.setText("男");
                }
                break;
            case 2:
                holder.tvTitle.setText("出生年月");
                // Keeps only the first two dash-separated parts, so "a-b-c" shows as "a-b". A
                // value without a dash is shown unchanged.
                String[] split = info.birthday.split("-");
                if (split.length >= 2) {
                    holder.tvDesc.setText(split[0] + "-" + split[1]);
                } else {
                    holder.tvDesc.setText(info.birthday);
                }
                break;
            case 3:
                if (!owner.isAgency) {
                    holder.llRoot.setVisibility(View.GONE);
                } else {
                    holder.tvTitle.setText("所在地");
                    holder.tvDesc.setTextColor(Color.parseColor("#525252"));
                    // Province and city are joined by an ideographic space.
                    holder.tvDesc.setText(info.provincename + "　" + info.locationname);
                }
                break;
            case 4:
                holder.tvTitle.setText("朋游号");
                holder.tvDesc.setText(info.yyid);
                break;
            case 5:
                holder.tvTitle.setText("注册日期");
                holder.tvDesc.setText(CommonUtils.formatDate(info.regdate));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return 6;
    }

}
