/*
 * Shows the "comment" message list through the paged list framework of GetListDataActivity, with
 * the stored "userid" sent as uid. Replies are cut at the first "{" and parsed into datas.msglist;
 * parseLoadState keeps the result in items for paging, clicks and clearing. A tap is routed by the
 * item's commentmsgtype to one of two journey detail screens. Every resume zeroes "appraise_count"
 * and sends user_msg_readall. The confirmed clear button empties the list and sends
 * user_msg_delall.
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
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.domain.UserJourneyBean;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.listview.ListItemDecoration;

import java.util.List;

//评价我的
public class XxAppraiseActivity extends GetListDataActivity<MyMessageBean.MsglistEntity>
implements View.OnClickListener
{
	@Override
	protected LoadData parseLoadState(String json)
	{
		// Empty input gives the empty state. Any exception while cutting or parsing, such as a
		// reply lacking "{", gives the error state.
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
		//判断点击之后跳转的页面
		if (items != null  && position < items.size())
		{
			// Entries are read only for positions below items.size(), so taps past the list, or on
			// a null list, do nothing.
			MyMessageBean.MsglistEntity bean = items.get(position);
			// commentmsgtype is converted with DateUtil.toInt. A value of 2 copies travelinfo into
			// a Travle and opens MyJourneyDetailActivity with the "travle" extra. A value of 1
			// opens JourneyDetatilActivity with the travel id as "pid". Any other value opens
			// nothing.
			if (DateUtil.toInt(bean.commentmsgtype) == 2)
			{
				//传递评论我的游记
				UserJourneyBean.Travle itemData = new UserJourneyBean.Travle();
				itemData.travelid = bean.travelinfo.travelid;
				itemData.postcontent = bean.travelinfo.postcontent;
				itemData.photos = bean.travelinfo.photos;
				itemData.creationdate = DateUtil.formatDate(bean.travelinfo.creationdate);
				Intent intent = new Intent(this, MyJourneyDetailActivity.class);
				intent.putExtra("travle", itemData);
				startActivity(intent);
			}
			else if (DateUtil.toInt(bean.commentmsgtype) == 1)
			{
				// This branch builds the intent from the application context and starts it through
				// AppContext rather than through this activity.
				Intent intent = new Intent(AppContext.getContext(), JourneyDetatilActivity.class);
				intent.putExtra("pid", bean.travelinfo.travelid);
				AppContext.startActivity(intent);
			}
		}
	}
	
	@Override
	protected void loadPageData(RequestBuilder rb, boolean isLoadMore)
	{
		rb.put("action", "user_msg_msglist");
		rb.put("msgtype", "comment");
		rb.put("uid", PrefsUtils.getString(this, "userid", ""));
		// When isLoadMore is true the page is "1". Otherwise it is items.size() / pageSize + 1, so
		// 15 items with a page size of 10 gives page 2. No page is sent while items is null.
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
		return "评论我的";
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
			// The exception is only printed, so failure returns null.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected ListItemDecoration createItemDecoration() {
		return new MessageAdapterFactory3(this);
	}
	
	@Override
	protected boolean isPullEnabled()
	{
		return true;
	}
	@Override
	public DataAdapter createAdapter()
	{
		return new MessageLoaderFactory3(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_textview:
			// The dialog is skipped when there is nothing to clear.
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
		.setPositiveButton("确定", new ClearConfirmListener3(this))
		.show();
	}
	
	final void clearAll() {
		// Clearing locally first empties the screen at once. Load-more is disabled because no
		// items remain.
		items.clear();
		adapter.notifyDataSetChanged();
		listView.setLoadMoreEnabled(false);
		RequestBuilder requestBulider = new RequestBuilder<>();
		{
			requestBulider.put("uid", getLoginUserId())
			.put("action", "user_msg_delall")
			.put("msgtype", "comment")
			.execute(new ClearAllCallback3(this));
		}
	};
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Resets the stored "appraise_count" on each resume, then marks all comment messages read
		// on the server.
		PrefsUtils.putInt(AppContext.getContext(), "appraise_count", 0);
		RequestBuilder requestBulider = new RequestBuilder<>();
		{
			requestBulider.put("uid", getLoginUserId());
			requestBulider.put("action", "user_msg_readall");
			requestBulider.put("msgtype", "comment");
			requestReadAll(requestBulider);
		}
	}
	
	private void requestReadAll(RequestBuilder requestBulider) {
		requestBulider.execute(new ReadAllCallback3(this));
	}
}
