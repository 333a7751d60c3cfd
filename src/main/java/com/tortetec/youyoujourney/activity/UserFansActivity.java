/*
 * Lists the fans of the logged-in user or, when the intent's isUser extra is false, of the user
 * given in tgId. It supplies the list base class with request parameters, parsing and item taps.
 * The page to request is derived from how many items are already loaded.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.domain.UserFansBean.Fans;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.service.HttpRequestService;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;

import java.util.List;

public class UserFansActivity extends GetListDataActivity<Fans> {

	protected boolean isSelf = true;
	private String targetUserId;

	@Override
	protected LoadData parseLoadState(String jsonStr) {
		LoadData parseLoadState;
		// Parsing starts at the first brace, skipping any prefix. A response with no brace makes
		// substring(-1) throw, which is caught and reported as error.
		if (TextUtils.isEmpty(jsonStr)) {
			parseLoadState = LoadData.empty;
		} else {
			try {
				items = new Gson().fromJson(
						jsonStr.substring(jsonStr.indexOf("{")),
						UserFansBean.class).datas.fanslist;
			} catch (Exception e) {
				e.printStackTrace();
				return LoadData.error;
			}
			parseLoadState = resolveLoadState(items);
		}
		return parseLoadState;
	}

	@Override
	public void onItemClick(int position, long id) {
		String id2 = "";
		// createParams returns false here, so a tap opens the fan's uid; an override returning
		// true uses followid instead.
		if (createParams()) {
			id2 = items.get(position).followid;
		} else {
			id2 = items.get(position).uid;
		}
		Intent it = new Intent(this, OthersInfoActivity.class);
		it.putExtra("tguid", id2);
		startActivity(it);
	}

	@Override
	protected void handleIntent(Intent intent) {
		isSelf = intent.getBooleanExtra("isUser", true);
		targetUserId = intent.getStringExtra("tgId");
	}

	protected boolean createParams() {
		return false;
	}

	@Override
	protected void loadPageData(RequestBuilder builder,
			boolean isDownRefresh) {
		// Another user's list needs both the viewer's uid and tguid and a different action; the
		// own list sends uid only.
		if (!isSelf) {
			builder.put("uid", getLoginUserId());
			builder.put("tguid", targetUserId);
			builder.put("action", "user_user_userfans");
		} else {
			builder.put("uid", getLoginUserId());
			builder.put("action", "user_user_fans");
		}
		// Loading more requests the page after the loaded items, e.g. 20 items with a pageSize of
		// 10 gives page 3.
		if (isDownRefresh)
			builder.put("page", "1");
		else
			builder.put("page", (items.size() / pageSize + 1) + "");

	}

	@Override
	protected List<Fans> parseListData(String responseString) {
		// Returns null when parsing fails, including when the response has no brace.
		List<Fans> datas = null;
		try {
			UserFansBean fromJson = new Gson().fromJson(
					responseString
							.substring(responseString.indexOf("{")),
					UserFansBean.class);
			datas = fromJson.datas.fanslist;
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return datas;

	}

	@Override
	public String getPageTitle() {
		return (isSelf) ? "我的粉丝" : "TA的粉丝";
	}

	@Override
	public DataAdapter createAdapter() {
		return new FansAdapterFactory(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Intent intent = new Intent(this, HttpRequestService.class);
		startService(intent);
	}

}
