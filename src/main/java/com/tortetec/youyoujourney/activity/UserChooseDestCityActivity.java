/*
 * Builds the destination city picker: a header with a back button above a DestCityLoadPager that
 * is handed this activity. It reads two boolean extras besides "areacode", and
 * UserChooseDestProvinceActivity sends all three. createListView hooks a DestCityAdapter and a
 * DestCityItemClickListener, both given this activity, to a new ListView. Through that activity
 * they can reach the package-visible areas, flags, areaCode and selectedIndex.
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
import com.tortetec.youyoujourney.domain.UserDestAreaBean.Area;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.List;

public class UserChooseDestCityActivity extends Activity {

	private LoadPager pager;
	private ListView listView;
	List<Area>areas;
	DestCityAdapter adapter;
	boolean fromToBeLocal;
	boolean fromUserUpdate;
	String areaCode="";
	/**
	 * Starts at -1, which lies outside every row index 0 to n-1, whereas the user city picker
	 * starts at 0.
	 */
	int selectedIndex=-1;
	private void readIntentExtras(){
		if(getIntent()!=null){
			// Both flags fall back to false when the caller omits them.
			fromToBeLocal=getIntent().getBooleanExtra("isFromToBeLocal", false);
			fromUserUpdate=getIntent().getBooleanExtra("isFromUserUpdate", false);
			// When the extra is absent, getStringExtra yields null in place of the empty default.
			areaCode=getIntent().getStringExtra("areacode");
		}
	}
	/**
	 * Each call replaces listView and adapter with new instances.
	 */
	final View createListView() {
		listView = new ListView(this);
		adapter = new DestCityAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DestCityItemClickListener(this));
		return listView;
	}
	/**
	 * A null list gives error, an empty list gives empty, and a list of two areas gives success.
	 */
	protected LoadPager.LoadData toLoadData(List<?> data) {
		return data == null ? LoadData.error : data.size() == 0 ? LoadData.empty
				: LoadData.success;
	}
	public PublicHeadLayout createHeadLayout() {
		 PublicHeadLayout headLayout = new PublicHeadLayout(this);
		 headLayout.setTitle("所在地");
		 // Only the back control is shown, and it closes the screen with no result set.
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
		// Extras are read first, so the flags and areaCode are set when the pager is constructed.
		readIntentExtras();
		pager=new DestCityLoadPager(this, this);
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(getResources().getColor(R.color.background_view_white));
		// The header keeps its natural height, and the pager takes the remaining space.
		layout.addView(createHeadLayout(),new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}
}
