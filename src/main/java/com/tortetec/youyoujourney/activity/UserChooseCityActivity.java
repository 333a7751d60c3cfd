/*
 * Builds a city picker screen: a header with a back button above a CityLoadPager that is handed
 * this activity. createListView wires a CityAdapter and a CityItemClickListener to a new ListView.
 * toLoadData maps a fetched list to one of three states: error, empty or success. The fields
 * areas, adapter, areaCode and selectedPosition are package-visible, and the adapter and listener
 * classes, which receive this activity, can reach them.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserAreaBean.Area;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.List;

public class UserChooseCityActivity extends Activity {

	private LoadPager pager;
	private ListView listView;
	List<Area>areas;
	CityAdapter adapter;
	/**
	 * Starts empty, but getStringExtra returns null when the caller sent no "areacode", so after
	 * readIntentExtras this can be null.
	 */
	String areaCode="";
	int selectedPosition=0;
	private void readIntentExtras(){
		if(getIntent()!=null){
			areaCode=getIntent().getStringExtra("areacode");
		}
	}
	/**
	 * Each call creates a new ListView and adapter and overwrites the fields, so the fields hold
	 * the last list built.
	 */
	final View createListView() {
		listView = new ListView(this);
		adapter = new CityAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CityItemClickListener(this));
		return listView;
	}
	/**
	 * A null list means the load failed and an empty list means no data; for example, a list of
	 * three areas gives success.
	 */
	protected LoadPager.LoadData toLoadData(List<?> data) {
		return data == null ? LoadData.error : data.size() == 0 ? LoadData.empty
				: LoadData.success;
	}
	public PublicHeadLayout createHeadLayout() {
		 PublicHeadLayout headLayout = new PublicHeadLayout(this);
		 headLayout.setTitle("所在地");
		 // Only the left back control is used, and it closes this screen without setting a result.
		 headLayout.rightView.setVisibility(View.GONE); 
		 headLayout.leftView.setOnClickListener(new OnClickListener() {
			 
				@Override
				public void onClick(View v) {
					finish();
					
				}
			});
		return headLayout;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras are read before the pager is built, so areaCode is already set when the pager is
		// constructed.
		readIntentExtras();
		pager=new CityLoadPager(this,this);
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(getResources().getColor(R.color.background_view_white));
		// The header takes its natural height, and the pager fills the rest of the vertical
		// layout.
		layout.addView(createHeadLayout(),new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}
}
