/*
 * View holder for one accompany product row. Its constructor has ButterKnife fill each @Bind field
 * from the inflated row, so the fields are usable as soon as construction returns.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class UserNewAccompanyAdapter$NewAccompanyAdapter extends RecyclerView.ViewHolder {
   @Bind({R.id.iv_product_icon})
   ImageView iv_product_icon;
   @Bind({R.id.tv_product_name})
   TextView tv_product_name;
   @Bind({R.id.tv_statue})
   TextView tv_statue;
   @Bind({R.id.tv_one})
   TextView tv_one;
   @Bind({R.id.tv_two})
   TextView tv_two;
   @Bind({R.id.tv_three})
   TextView tv_three;
   @Bind({R.id.tv_four})
   TextView tv_four;
   @Bind({R.id.tv_journey_type})
   TextView tv_journey_type;
   @Bind({R.id.parent_layout})
   RelativeLayout parent_layout;
   final UserNewAccompanyAdapter owner;

   public UserNewAccompanyAdapter$NewAccompanyAdapter(UserNewAccompanyAdapter adapter, View view) {
      super(view);
      this.owner = adapter;
      // If a required view is missing from the row layout this call throws, so the layout ids and
      // @Bind ids must stay in step.
      ButterKnife.bind(this, view);
   }
}
