/*
 * Lists the products the logged-in user has collected, as a pull-enabled paged list built on
 * GetListDataActivity. loadPageData adds the action, the user id and a page number to the request
 * it is given. parseLoadState and parseListData both cut off anything before the first brace and
 * parse the rest as UserCollectionBean JSON into Collection items; only parseLoadState stores them
 * in items and derives a load state. A tap opens the product detail for that item's pid.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.UserCollectionBean;
import com.tortetec.youyoujourney.domain.UserCollectionBean.Collection;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.widget.listview.ListItemDecoration;

import java.util.List;

public class UserCollectionActivity extends GetListDataActivity<Collection> {

	/**
	 * Sends the uncollect action for pid with the login user id, and the reply goes to an
	 * UncollectCallback holding this activity; position is not sent.
	 */
	private void cancelCollection(String pid, int position){
		new RequestBuilder<>().add("uid", getLoginUserId()).add("action", "user_product_uncollect").add("pid", pid).send(new UncollectCallback(this));
	}

	@Override
	protected LoadPager.LoadData parseLoadState(String result) {
		LoadData loadData;
		// A null or empty response counts as no data rather than an error.
		if (TextUtils.isEmpty(result)) {
			loadData = LoadData.empty;
		} else {
			try {
				// Text before the first '{' is dropped, so "ok{...}" becomes "{...}"; with no
				// brace, indexOf gives -1, substring throws, and the catch returns error.
				int i = result.indexOf("{");
				result = result.substring(i);
				UserCollectionBean userCollectionBean = new Gson().fromJson(result, UserCollectionBean.class);
				// The parsed list is stored in the shared items field before the state is derived
				// from it.
				items = userCollectionBean.datas.collectList;
			} catch (Exception e) {
				e.printStackTrace();
				return LoadData.error;
			}
			loadData = resolveLoadState(items);
		}

		return loadData;
	}

	@Override
	protected void onItemClick(int position, long id) {
		Intent intent = new Intent(AppContext.getContext(), JourneyDetatilActivity.class);
		// Relies on items holding the tapped row at the same position as the list.
		intent.putExtra("pid", items.get(position).pid);
		AppContext.startActivity(intent);
	}

	@Override
	protected void loadPageData(RequestBuilder builder, boolean onRefresh) {
		builder.add("action", "user_product_cltlist");
		// Here the user id comes from saved prefs with an empty default, whereas cancelCollection
		// uses getLoginUserId.
		builder.add("uid", PrefsUtils.getString(this, "userid", ""));
		if (onRefresh) {
			builder.add("page", "1");
		} else {
			// The next page comes from the count already loaded, using integer division: 20 items
			// with pageSize 10 gives page 3, and 25 items also gives 3.
			builder.add("page", String.valueOf(items.size() / pageSize + 1));
		}
	}

	@Override
	protected List<Collection> parseListData(String result) {
		// Stays null when parsing throws, so the caller gets null rather than an exception.
		List<Collection> data = null;
		try {
			//截取{}区间
			int i = result.indexOf("{");
			result = result.substring(i);
			UserCollectionBean userCollectionBean = new Gson().fromJson(result, UserCollectionBean.class);
			data = userCollectionBean.datas.collectList;
		} catch (Exception e) {
			e.printStackTrace();
		}

        return data;
    }

	@Override
	public String getPageTitle() {
		return "我的收藏";
	}

	@Override
	protected ListItemDecoration createItemDecoration() {
		return new CollectionListAdapter(this);
	}

	@Override
	protected boolean isPullEnabled() {
		// Turns on pull gestures for this list.
		return true;
	}

	@Override
	public DataAdapter createAdapter() {
		return new CollectionDataAdapter(this);
	}

	final void createParams() {
		ToastUtils.show(this,"删除失败，请稍后重试！");
	}
}
