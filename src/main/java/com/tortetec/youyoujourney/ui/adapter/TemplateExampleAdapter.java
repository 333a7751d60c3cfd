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

/**
 * ListView adapter for templates. Row views are reused through the holder stored in each view's
 * tag.
 */
public class TemplateExampleAdapter
		extends BaseAdapter {
	private Activity activity;
	private HashSet<AreaBean> areas;
	private List<TitleExampleBean.TemplatesEntity> examples;
	int type;
	String userType;

	public TemplateExampleAdapter(List<TitleExampleBean.TemplatesEntity> paramList, int paramInt, Activity paramActivity, String paramString, HashSet<AreaBean> paramHashSet) {
		examples = paramList;
		type = paramInt;
		activity = paramActivity;
		userType = paramString;
		areas = paramHashSet;
	}

	/**
	 * Linear scan of the areas for a matching code. With no match the name is empty, so titles
	 * read just "示例".
	 */
	String getAreaName(TitleExampleBean.TemplatesEntity paramTemplatesEntity) {
		for (AreaBean localAreaBean : areas) {
			if (localAreaBean.areaCode.equals(paramTemplatesEntity.code)) {
				return localAreaBean.areaName;
			}
		}
		return "";
	}

	/**
	 * Splits on "<br>" and rejoins, e.g. "a<br>b" becomes "ab".
	 */
	private String removeBreaks(String paramString) {
		StringBuilder localStringBuilder = new StringBuilder();
		String[] ss = paramString.split("<br>");
		for (String piece : ss) {
			localStringBuilder.append(piece);
		}
		return localStringBuilder.toString();
	}

	private void bindExample(TemplateViewHolder paramTemplateViewHolder, TitleExampleBean.TemplatesEntity paramTemplatesEntity) {
		// An empty ask clears the row's content and click listener.
		if (TextUtils.isEmpty(paramTemplatesEntity.ask)) {
			paramTemplateViewHolder.contentView.setText("");
			paramTemplateViewHolder.rootView.setOnClickListener(null);
			return;
		}
		// Overwrites ask on the entity itself, so the stripped text stays on the shared object.
		paramTemplatesEntity.ask = paramTemplatesEntity.ask.replace("<br>", "");
		String localObject = paramTemplatesEntity.ask + " 点击查看示例 ";
		SpannableString localSpannableString = new SpannableString(localObject);
		// Colors from the end of ask up to the last character. For a 4-char ask plus the 8-char
		// suffix the span is [4, 11), leaving the trailing space uncolored. 33 is
		// SPAN_EXCLUSIVE_EXCLUSIVE.
		localSpannableString.setSpan(new ForegroundColorSpan(
				Color.parseColor("#0AC3BC")), paramTemplatesEntity.ask.length(), localObject.length() - 1, 33);
		paramTemplateViewHolder.contentView.setText(localSpannableString);
		paramTemplateViewHolder.rootView.setOnClickListener(new ExampleClickListener(this, paramTemplatesEntity));
	}

	final void showExampleDialog(TitleExampleBean.TemplatesEntity paramTemplatesEntity) {
		LoadingDialog localLoadingDialog = new LoadingDialog(activity, 0);
		// userType 2 shows the title alone. Otherwise the area name follows in parentheses, e.g.
		// "title(area)".
		if (CommonUtils.parseIntSafe(userType) == 2) {
			localLoadingDialog.setTitleText(paramTemplatesEntity.title);
		} else {
			localLoadingDialog.setTitleText(paramTemplatesEntity.title + "(" + getAreaName(paramTemplatesEntity) + ")");
		}
		// Only the first example entry is shown, so the example list must not be empty.
		localLoadingDialog.setMessageText(removeBreaks(paramTemplatesEntity.example.get(0)));
		localLoadingDialog.setButtonText(R.string.done);
		localLoadingDialog.setButtonClickListener(new DialogDismissListener(this));
		localLoadingDialog.show();
	}

	public TitleExampleBean.TemplatesEntity getExample(int paramInt) {
		return examples.get(paramInt);
	}

	@Override
	public int getCount() {
		return examples.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return getExample(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		// Every row reports the same id, 0.
		return 0L;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		TemplateViewHolder localTemplateViewHolder;
		// A freshly inflated view gets a new holder that tags itself. A recycled view gets its
		// holder back from the tag.
		if (paramView == null) {
			paramView = LayoutInflater.from(activity).inflate(R.layout.templeate_example_item, paramViewGroup, false);
			localTemplateViewHolder = new TemplateViewHolder(paramView);
		} else {
			localTemplateViewHolder = (TemplateViewHolder) paramView.getTag();
		}
		TitleExampleBean.TemplatesEntity localTemplatesEntity = getExample(paramInt);
		localTemplateViewHolder.titleView.setText(getAreaName(localTemplatesEntity) + "示例");
		bindExample(localTemplateViewHolder, localTemplatesEntity);
		return paramView;
	}
}
