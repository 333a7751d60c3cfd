/*
 * Shows a theme picker: a header with a back button above a ThemeLoadPager that is handed this
 * activity, with the pager filling the space below the header. createListView hooks a ThemeAdapter
 * and a ThemeItemClickListener, both given this activity, to a new ListView. Unlike the area
 * pickers it extends BaseActivity and leaves its fields public or package-visible, so those helper
 * classes can reach them.
 */
package com.tortetec.youyoujourney.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.domain.ThemeBean.TypelistEntity;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.List;

public class UserChooseThemeActivity extends BaseActivity {

	public LoadPager pager;
	public ListView listView;
	public ThemeAdapter adapter;
	/**
	 * Taken from the "themeIndex" extra, and null when the caller sent none.
	 */
	public String themeIndex;
	List<TypelistEntity> themes;
	public PublicHeadLayout createHeadLayout() {
		PublicHeadLayout headLayout = new PublicHeadLayout(this);
		headLayout.setTitle("选择主题");
		// Only the back control is shown, and it closes the screen.
		headLayout.rightView.setVisibility(View.GONE);
		headLayout.leftView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return headLayout;
	}
	/**
	 * Each call replaces listView and adapter with fresh instances.
	 */
	public View createListView(){
		listView = new ListView(this);
		adapter = new ThemeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ThemeItemClickListener(this));
		return listView;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the pager is built, so themeIndex is set when the pager is constructed.
		themeIndex = getIntent().getStringExtra("themeIndex");
		pager = new ThemeLoadPager(this, this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(getResources().getColor(R.color.background_view_white));
		layout.addView(createHeadLayout(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}
}
