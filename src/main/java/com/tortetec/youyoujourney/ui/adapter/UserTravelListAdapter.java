/*
 * Reuses UserDetailInfoAdapter's rows, counting four fewer items and forcing view type 323 at
 * position 0.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

import java.util.List;

/**
 * 用户详情
 */
public class UserTravelListAdapter extends UserDetailInfoAdapter {


    public UserTravelListAdapter(Context context) {
        super(context);
    }

    public void setTravelpps2(List<UserInfoDetatilBean.DatasEntity.TravelppsEntity> datas) {
        // Only replaces the list inside detail.datas; no notify call is made here.
        detail.datas.travelpps = datas;
    }

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        // Example: 10 items from the parent gives 6.
        return size - 3 - 1;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 323;
        }
        return super.getItemViewType(position);
    }

}
