/*
 * Shows the "follow" message list through the paged list framework of GetListDataActivity, sending
 * the stored "userid" as uid. Replies are cut at the first "{" and read with Gson into
 * datas.msglist; parseLoadState stores the list in items, which clicks, paging and clearing share.
 * Tapping an entry opens OthersInfoActivity for the message's sender. Each resume zeroes
 * "attention_count" and sends user_msg_readall. The header's clear button confirms, empties items
 * locally and sends user_msg_delall.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.DataAdapter;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.listview.ListItemDecoration;

import java.util.List;

//关注
public class XxAttentionActivity extends GetListDataActivity<MyMessageBean.MsglistEntity>
implements View.OnClickListener
{
	@Override
	protected LoadData parseLoadState(String json)
	{
		// An empty reply gives the empty state. A parse failure, including one caused by a reply
		// with no "{", gives the error state.
		if (TextUtils.isEmpty(json))
			return LoadData.empty;
		else
		{
			try
			{
				json = json.substring(json.indexOf("{"));
				MyMessageBean bean = new Gson().fromJson(json, MyMessageBean.class);
				items = bean.datas.msglist;
					}
			catch (Exception e)
			{
				e.printStackTrace();
				return LoadData.error;
			}
			return resolveLoadState(items);
		}
	}
	
	@Override
	protected void onItemClick(int position, long id)
	{
		// Returns early when there are no items. Otherwise the entry's senduid is passed to
		// OthersInfoActivity as "tguid".
		if (items == null || items.size() == 0)
			return;
		MyMessageBean.MsglistEntity bean = items.get(position);
		Intent intent = new Intent(this, OthersInfoActivity.class);
		intent.putExtra("tguid", bean.senduid);
		startActivity(intent);
	}
	
	@Override
	protected void loadPageData(RequestBuilder rb, boolean isLoadMore)
	{
		rb.put("action", "user_msg_msglist");
		rb.put("msgtype", "follow");
		rb.put("uid", PrefsUtils.getString(this, "userid", ""));
		// When isLoadMore is true the page is "1". Otherwise 40 items with a page size of 10
		// request page 5. No page is sent while items is null.
		if (isLoadMore)
		{
			rb.put("page", "1");			
		} else {
			if (items != null)
				rb.put("page", (items.size() / pageSize + 1) + "");			
		}
	}
	
	@Override
	protected void decorateHeader(PublicHeadLayout headerLayout) {
		headerLayout.rightText.setVisibility(View.VISIBLE);
		headerLayout.rightText.setText("清空");
		headerLayout.rightText.setOnClickListener(this);
	}
	
	@Override
	public String getPageTitle()
	{
		return "关注";
	}

	@Override
	protected boolean isPullEnabled()
	{
		return true;
	}
	@Override
	protected List<MyMessageBean.MsglistEntity> parseListData(String json) {
		try
		{
			MyMessageBean bean = new Gson().fromJson(json.substring(json.indexOf("{")), MyMessageBean.class);
			return bean.datas.msglist;
		}
		catch (Exception e)
		{
			// Only logged, so a failed parse returns null.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected ListItemDecoration createItemDecoration() {
		return new MessageAdapterFactory4(this);
	}
	
	@Override
	protected int getDividerHeight() {
		// Sets the divider to 1 dp, converted to pixels.
		return AppContext.dip2px(1);
	}

	@Override
	public DataAdapter createAdapter() {
		return new MessageLoaderFactory4(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_textview:
			// The confirm dialog appears only when entries exist.
			if (items != null && items.size() != 0) {
				showClearConfirm();
			}
			break;

		default:
			break;
		}
	}
	
	private void showClearConfirm() {
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setIcon(R.drawable.ic_dialog_alert)
		.setMessage("您确定要清空信息吗?")
		.setPositiveButton("确定", new ClearConfirmListener4(this))
		.show();
	}
	
	final void clearAll() {
		// The list is emptied and load-more disabled before the server delete is sent.
		items.clear();
		adapter.notifyDataSetChanged();
		listView.setLoadMoreEnabled(false);
		RequestBuilder requestBulider = new RequestBuilder<>();
		{
			requestBulider.put("uid", getLoginUserId())
			.put("action", "user_msg_delall")
			.put("msgtype", "follow")
			.execute(new ClearAllCallback4(this));
		}
	};
	
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Resets the stored "attention_count" whenever the screen resumes, then marks all follow
		// messages read on the server.
		PrefsUtils.putInt(AppContext.getContext(), "attention_count", 0);
		PrefsUtils.putInt(AppContext.getContext(), "attention_count", 0);
		RequestBuilder requestBulider = new RequestBuilder<>();
		{
			requestBulider.put("uid", getLoginUserId());
			requestBulider.put("action", "user_msg_readall");
			requestBulider.put("msgtype", "follow");
			requestReadAll(requestBulider);
		}
	}
	
	private void requestReadAll(RequestBuilder requestBulider) {
		requestBulider.execute(new ReadAllCallback4(this));
	}
}
