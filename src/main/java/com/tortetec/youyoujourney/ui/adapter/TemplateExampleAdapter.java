/*
 * Feeds a ListView of template examples. Each row shows an area title and the template's ask text,
 * followed by a colored "点击查看示例" link. Tapping the row goes through ExampleClickListener, which
 * either opens a web page or calls showExampleDialog, depending on type. Area names come from
 * matching each template's code against the area set.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.TitleExampleBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.HashSet;
import java.util.List;

public class TemplateExampleAdapter
		extends BaseAdapter {
	private Activity activity;
	/**
	 * Searched by getAreaName to turn a template code into an area name.
	 */
	private HashSet<AreaBean> areas;
	private List<TitleExampleBean.TemplatesEntity> examples;
	/**
	 * Read by ExampleClickListener: 2 opens the example as a web page, and any other value shows
	 * the dialog.
	 */
	int type;
	/**
	 * Parsed as a number; 2 drops the area name from example titles.
	 */
	String userType;

	public TemplateExampleAdapter(List<TitleExampleBean.TemplatesEntity> examples, int type, Activity activity, String userType, HashSet<AreaBean> areas) {
		this.examples = examples;
		this.type = type;
		this.activity = activity;
		this.userType = userType;
		this.areas = areas;
	}

	/**
	 * Scans the set in its iteration order and returns the first area whose code equals the
	 * template code, or "" when none matches.
	 */
	String getAreaName(TitleExampleBean.TemplatesEntity template) {
		for (AreaBean area : areas) {
			if (area.areaCode.equals(template.code)) {
				return area.areaName;
			}
		}
		return "";
	}

	/**
	 * Drops every "<br>" marker without adding a space, e.g. "a<br>b" gives "ab".
	 */
	private String removeBreaks(String text) {
		StringBuilder builder = new StringBuilder();
		String[] ss = text.split("<br>");
		for (String piece : ss) {
			builder.append(piece);
		}
		return builder.toString();
	}

	private void bindExample(TemplateViewHolder holder, TitleExampleBean.TemplatesEntity template) {
		// An empty ask clears the row's content and click listener.
		if (TextUtils.isEmpty(template.ask)) {
			holder.contentView.setText("");
			holder.rootView.setOnClickListener(null);
			return;
		}
		// Writes back into the template itself, so the stored ask keeps no "<br>" after the first
		// bind.
		template.ask = template.ask.replace("<br>", "");
		String text = template.ask + " 点击查看示例 ";
		SpannableString spannable = new SpannableString(text);
		// Colors from the end of ask to one before the end of text: for ask "Hi" the text has 10
		// characters, and the span 2 to 9 covers the leading space and the link words but not the
		// trailing space.
		spannable.setSpan(new ForegroundColorSpan(
				Color.parseColor("#0AC3BC")), template.ask.length(), text.length() - 1, 33);
		holder.contentView.setText(spannable);
		holder.rootView.setOnClickListener(new ExampleClickListener(this, template));
	}

	/**
	 * Builds the in-app example dialog with the area name in the title, except for user type 2.
	 */
	final void showExampleDialog(TitleExampleBean.TemplatesEntity template) {
		LoadingDialog dialog = new LoadingDialog(activity, 0);
		if (CommonUtils.parseIntSafe(userType) == 2) {
			dialog.setTitleText(template.title);
		} else {
			dialog.setTitleText(template.title + "(" + getAreaName(template) + ")");
		}
		// Shows the first example entry with its "<br>" markers removed, so example must not be
		// empty.
		dialog.setMessageText(removeBreaks(template.example.get(0)));
		dialog.setButtonText(R.string.done);
		dialog.setButtonClickListener(new DialogDismissListener(this));
		dialog.show();
	}

	public TitleExampleBean.TemplatesEntity getExample(int position) {
		return examples.get(position);
	}

	@Override
	public int getCount() {
		return examples.size();
	}

	@Override
	public Object getItem(int position) {
		return getExample(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TemplateViewHolder holder;
		// A new row gets a fresh holder, which stores itself as the view's tag; a reused row gets
		// its holder back from that tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.templeate_example_item, parent, false);
			holder = new TemplateViewHolder(convertView);
		} else {
			holder = (TemplateViewHolder) convertView.getTag();
		}
		TitleExampleBean.TemplatesEntity template = getExample(position);
		holder.titleView.setText(getAreaName(template) + "示例");
		bindExample(holder, template);
		return convertView;
	}
}
