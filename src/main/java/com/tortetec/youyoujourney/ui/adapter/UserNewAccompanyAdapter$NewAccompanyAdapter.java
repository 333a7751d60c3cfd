package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Row holder. The fields are only usable after ButterKnife.bind runs in the constructor.
 */
public class UserNewAccompanyAdapter$NewAccompanyAdapter extends RecyclerView.ViewHolder {
   @Bind({2131625155})
   ImageView iv_product_icon;
   @Bind({2131625048})
   TextView tv_product_name;
   @Bind({2131624601})
   TextView tv_statue;
   @Bind({2131624777})
   TextView tv_one;
   @Bind({2131624779})
   TextView tv_two;
   @Bind({2131625333})
   TextView tv_three;
   @Bind({2131625334})
   TextView tv_four;
   @Bind({2131625332})
   TextView tv_journey_type;
   @Bind({2131624087})
   RelativeLayout parent_layout;
   /**
    * The adapter that created this holder.
    */
   final UserNewAccompanyAdapter owner;

   public UserNewAccompanyAdapter$NewAccompanyAdapter(UserNewAccompanyAdapter adapter, View view) {
      super(view);
      this.owner = adapter;
      ButterKnife.bind(this, view);
   }
}
