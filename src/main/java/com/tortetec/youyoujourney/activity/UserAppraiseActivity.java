/*
 * Shows the logged-in user's product evaluations as a paged list on top of GetListDataActivity.
 * loadPageData fills the request for each page, and parseLoadState and parseListData read the same
 * JSON shape into Eval items. onItemClick opens the journey detail screen for the tapped item's
 * pid. Both parsers drop any text before the first "{" and hand the rest to Gson.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.domain.UserAppraiseBean.Eval;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;

import java.util.List;

public class UserAppraiseActivity extends GetListDataActivity<UserAppraiseBean.Eval> {

    @Override
    protected LoadData parseLoadState(String json) {
        if (TextUtils.isEmpty(json))
            return LoadData.empty;
        Gson gson = new Gson();
        try {
            // If the response holds no "{", indexOf gives -1 and substring throws. The catch turns
            // that into the error state.
            UserAppraiseBean bean = gson.fromJson(json.substring(json.indexOf("{")), UserAppraiseBean.class);
            items = bean.datas.evallist;
        } catch (Exception e) {
            e.printStackTrace();
            return LoadData.error;
        }
        return resolveLoadState(items);
    }

    @Override
    protected void onItemClick(int position, long viewId) {
        Eval eval = items.get(position);

        Intent it = new Intent(AppContext.getContext(),JourneyDetatilActivity.class);
        it.putExtra("pid", eval.pid);
        AppContext.startActivity(it);
    }

    @Override
    protected void loadPageData(RequestBuilder rb, boolean init) {
    	rb.put("action", "user_product_evalist");
    	rb.put("uid", getLoginUserId());
    	if (init) {
    		rb.put("page", "1");
        } else {
        	// The next page is derived from the count already loaded: with 20 items and a page
        	// size of 10 it asks for page 3.
        	rb.put("page", (items.size() / pageSize + 1) + "");
        }
    }

	@Override
	protected List<Eval> parseListData(String result) {
		// Stays null when parsing fails, including a null result, so callers get null rather than
		// an empty list.
		List<Eval> list = null;
		try {
            Gson gson = new Gson();
            UserAppraiseBean bean = gson.fromJson(result.substring(result.indexOf("{")), UserAppraiseBean.class);
            list = bean.datas.evallist;
        } catch (Exception e) {
            e.printStackTrace();
        }
		return list;
	}

	@Override
	public String getPageTitle() {
		return "我的评价";
	}
	@Override
	public DataAdapter createAdapter() {
		
		return new UserAppraiseAdapter(this);
	}
    
}
