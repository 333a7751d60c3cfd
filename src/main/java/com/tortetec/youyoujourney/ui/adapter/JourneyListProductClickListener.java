/*
 * Click handler for a journey cover image that opens the detail of the product at its stored
 * position.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

class JourneyListProductClickListener
  implements View.OnClickListener
{
  final JourneyListAdapter adapter;
  final int position;

  JourneyListProductClickListener(JourneyListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
    // The lookup happens at click time, so it reads whatever product is at that index then, and a
    // null entry is ignored.
    JourneyListBean.DatasEntity.ProdlistEntity entity = adapter.products.get(position);
    if (entity != null)
    {
      AppUtils.openProductDetail(entity.type, entity.pid);
    }
  }
}
