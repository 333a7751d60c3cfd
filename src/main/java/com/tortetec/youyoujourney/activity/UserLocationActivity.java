/*
 * Lets the user pick a city from a list built from the cities string-array resource, sorted by
 * pinyin and indexed by first letter. initViews converts each name to a CityItem with its letter,
 * sorts the items with PinyinComparator and hands them to CityAdapter. It also attaches a side bar
 * listener, an item click listener and a search watcher, each given this activity. filterCities
 * narrows the shown list by name or spelling and re-sorts it.
 */
package com.tortetec.youyoujourney.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.user.location.CityAdapter;
import com.tortetec.youyoujourney.user.location.CityCharacterParser;
import com.tortetec.youyoujourney.user.location.CityItem;
import com.tortetec.youyoujourney.user.location.ClearEditText;
import com.tortetec.youyoujourney.user.location.PinyinComparator;
import com.tortetec.youyoujourney.user.location.SideBar;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * 地址 - 选择地址
 * 
 */

public class UserLocationActivity extends BaseActivity implements View.OnClickListener {
	private CityCharacterParser characterParser;
	private List<CityItem> cities;

	private PinyinComparator pinyinComparator;

	private SideBar sideBar;
	private TextView letterHint;
	ListView cityList;
	CityAdapter cityAdapter;
	private ClearEditText searchEdit;

	private PublicHeadLayout headLayout;

	/**
	 * Each name's spelling from characterParser gives its index letter: the first character
	 * uppercased if it is A to Z, otherwise "#". A spelling starting "b" gives "B"; one starting
	 * with a digit gives "#".
	 */
	private List<CityItem> toCityItems(String[] names) {
		List<CityItem> list = new ArrayList<CityItem>();
		for (int i = 0; i < names.length; i++) {
			CityItem sortModel = new CityItem();
			sortModel.setName(names[i]);
			String spelling = characterParser.getSpelling(names[i]);
			String firstChar = spelling.substring(0, 1).toUpperCase();
			if (firstChar.matches("[A-Z]")) {
				sortModel.setLetter(firstChar.toUpperCase());
			} else {
				sortModel.setLetter("#");
			}
			list.add(sortModel);
		}
		return list;
	}

	private void initViews() {
		// characterParser must be set before toCityItems(String[]) runs below.
		characterParser = CityCharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) this.findViewById(R.id.sideBar);
		letterHint = (TextView) this.findViewById(R.id.letterDialog);
		sideBar.setTextView(letterHint);

		sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));

		cityList = (ListView) this.findViewById(R.id.cityList);
		cityList.setOnItemClickListener(new CityItemClickListener(this));

		// Resource order does not matter, since the list is sorted right after conversion.
		String[] date = getResources().getStringArray(R.array.cities);
		cities = toCityItems(date);

		Collections.sort(cities, pinyinComparator);
		cityAdapter = new CityAdapter(this, cities);
		cityList.setAdapter(cityAdapter);

		searchEdit = (ClearEditText) this.findViewById(R.id.searchEdit);
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));

		headLayout = (PublicHeadLayout) this.findViewById(R.id.headerLayout);
		headLayout.backButton.setOnClickListener(this);
		headLayout.actionButton.setOnClickListener(this);
	}

	/**
	 * A null or empty query shows the full list. Otherwise a city matches if the query appears
	 * anywhere in its name or if its spelling starts with the query.
	 */
	private void filterCities(String filterStr) {
		List<CityItem> filterDateList = new ArrayList<CityItem>();

		if (TextUtils.isEmpty(filterStr)) {
			// Uses the cities list itself, so the sort below reorders that list in place; it is
			// already sorted from initViews.
			filterDateList = cities;
		} else {
			filterDateList.clear();
			for (CityItem sortModel : cities) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSpelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// Re-sorting keeps filtered results in the same pinyin order as the full list.
		Collections.sort(filterDateList, pinyinComparator);
		cityAdapter.updateList(filterDateList);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerActionButton:
			// The action button only shows a long toast; no city is chosen here.
			Toast.makeText(this, "选择城市", Toast.LENGTH_LONG).show();
			break;
		case R.id.headerBackButton:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_location);
		// Views are found by id inside initViews, so the layout has to be set first.
		initViews();
	}
}
