/*
 * Lists the users the logged-in user has blocked and lets the user unblock one. Paging uses
 * GetListDataActivity's hooks. An unblock runs confirmUnblock, then requestUnblock, then
 * unblockOnUi, then loadBlackList. loadBlackList fetches page 1 again and sets the pager state
 * directly. One loading dialog, created in requestUnblock, is carried through that chain.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.FishBean;
import com.tortetec.youyoujourney.domain.UserBlackBean;
import com.tortetec.youyoujourney.domain.UserBlackBean.BlackListEntity;
import com.tortetec.youyoujourney.network.AbstractAsyncCallback;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.network.RequestData;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;

import java.util.List;

/** Black list of blocked users. */
public class UserBlackListActivity extends GetListDataActivity<BlackListEntity> {

	/** load black list from server , the state page will be set  */
	private void loadBlackList(final Dialog dialog) {
		// loadPageData with init true builds the page-1 request, so the refresh uses the same
		// parameters as the first load.
		RequestBuilder<UserBlackBean> rb = new RequestBuilder<UserBlackBean>();
		loadPageData(rb,true);
		rb.send(new AbstractAsyncCallback<UserBlackBean>() {
			
			@Override
			public void onPreExecute(RequestData requestData) {
				super.onPreExecute(requestData);
				dialog.show();
			}
			@Override
			public void onFinish(RequestData requestData) {
				super.onFinish(requestData);
				dialog.dismiss();
			}
			@Override
			public void onLoaded(RequestData requestData, UserBlackBean t) {
				super.onLoaded(requestData, t);
				// A non-null failed response leaves the screen unchanged; only a null one shows
				// the timeout state.
				if (CommonUtils.isSuccess(t)) {
					// Replaces the list with page 1 alone, dropping any later pages already
					// loaded.
					items=t.datas.blackList;
					pager.setPageState(resolveLoadState(items));
				} else if (t == null) {
					pager.setPageState(LoadData.status_network_timeout);
				}
			}
		});
	}
	
	@Override
	protected LoadData parseLoadState(String json) {
		if (TextUtils.isEmpty(json))
			return LoadData.empty;
		Gson gson = new Gson();
		try {
			// If no "{" is present, substring(-1) throws and the catch reports the error state.
			UserBlackBean bean = gson.fromJson(json.substring(json.indexOf("{")), UserBlackBean.class);
			items = bean.datas.blackList;
		} catch (Exception e) {
			e.printStackTrace();
			return LoadData.error;
		}
		return resolveLoadState(items);
	}
	
    @Override
    protected void loadPageData(RequestBuilder rb, boolean init) {
    	rb.put("action", "user_user_bklist");
    	rb.put("uid", PrefsUtils.getString(this,"userid", ""));
    	if (init) {
    		rb.put("page", "1");
        } else {
        	// The page is derived from what is loaded: 20 items with a page size of 10 asks for
        	// page 3.
        	rb.put("page", (items.size() / pageSize + 1) + "");
        }
    }

	@Override
	protected List<BlackListEntity> parseListData(String result) {
		// Stays null on any parse failure, including a null result.
		List<BlackListEntity> list = null;
		try {
            Gson gson = new Gson();
            UserBlackBean bean = gson.fromJson(result.substring(result.indexOf("{")), UserBlackBean.class);
            list = bean.datas.blackList;
        } catch (Exception e) {
            e.printStackTrace();
        }
		return list;
	}
	
	// refresh the list on the UI thread after unblocking
	private void unblockOnUi(final Dialog dialog, final BlackListEntity user) {
		// The toast and the reload touch views, so they are posted to the UI thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ToastUtils.show(UserBlackListActivity.this, "解除对" + user.username + "的屏蔽成功");
				// The same dialog is reused: loadBlackList shows it again when its request starts
				// and dismisses it when that finishes.
				loadBlackList(dialog);
			}
		});
	}
	
	/** confirm to unblock the blocked user */
	private void confirmUnblock(final BlackListEntity user) {
		Builder builder = new Builder(this);
		builder.setTitle("系统消息");
		builder.setMessage("您确认解除" + user.username + "的黑名单吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestUnblock(user);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
		
	}
	
	// send the request, then unblock on the UI thread
	private void requestUnblock(final BlackListEntity user) {
		// Shown at once instead of in onPreExecute. It is dismissed on failure, on stop, or by the
		// reload after a success.
		final Dialog dialog = DialogUtils.loadingBuilder(this, "请稍后...").create();
		dialog.show();
		RequestBuilder<FishBean> rb = new RequestBuilder<FishBean>();
		rb.put("action", "user_user_unblack");
		rb.put("uid", PrefsUtils.getString(this, "userid", ""));
		rb.put("blackid", user.blackid);
		rb.send(new AbstractAsyncCallback<FishBean>() {

			@Override
			public void onLoaded(RequestData requestData, FishBean t) {
				super.onLoaded(requestData, t);
				if (CommonUtils.isSuccess(t))
					unblockOnUi(dialog, user);
				else {
					ToastUtils.show(UserBlackListActivity.this, "网络错误，请稍后再试！");
					dialog.dismiss();
				}
			}
			
			@Override
			public void onStopped() {
				super.onStopped();
				dialog.dismiss();
			}
		});
	}
	
	@Override
	public String getPageTitle() {
		
		return "黑名单";
	}
	
	@Override
	public DataAdapter createAdapter() {
		
		return new UserBlackListAdapter(this);
	}
	
}
