/*
 * Shows the destination province list as the first step of a two-screen pick. Tapping a province
 * starts UserChooseDestCityActivity for a result, passing the province's area code and two flags
 * read from this screen's own intent. When that city screen returns result code 2, this screen
 * reports RESULT_OK to its caller and closes too, so both screens leave together. The flags are
 * read in onCreate before the pager is built.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserDestAreaBean.Area;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.List;

public class UserChooseDestProvinceActivity extends Activity {

	private LoadPager pager;
	private ListView listView;
	/**
	 * Must hold the loaded provinces in adapter row order, since a tap looks up the clicked
	 * position here.
	 */
	List<Area>areas;
	DestProvinceAdapter adapter;
	boolean fromToBeLocal;
	/**
	 * Filled from the "user_update_local" extra but forwarded under "isFromUserUpdate", the key
	 * the city screen reads.
	 */
	boolean userUpdateLocal;
	final View createListView() {
		listView = new ListView(this);
		adapter = new DestProvinceAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(UserChooseDestProvinceActivity.this,UserChooseDestCityActivity.class);
				// The city screen reads this into its areaCode field.
				intent.putExtra("areacode", areas.get(position).areacode);
				intent.putExtra("isFromToBeLocal", fromToBeLocal);
				intent.putExtra("isFromUserUpdate", userUpdateLocal);
				// Request code 0 is the one onActivityResult checks for.
				startActivityForResult(intent, 0);
			}
		});
		return listView;
	}
	/**
	 * A null list gives error, an empty list gives empty, and any other list gives success.
	 */
	protected LoadPager.LoadData toLoadData(List<?> data) {
		return data == null ? LoadData.error : data.size() == 0 ? LoadData.empty
				: LoadData.success;
	}
	public PublicHeadLayout createHeadLayout() {
		 PublicHeadLayout headLayout = new PublicHeadLayout(this);
		 headLayout.setTitle("所在地");
		 // Only the back control is kept, and it closes this screen without a result.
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 2 from request 0 ends this screen; a back press on the city screen returns
		// RESULT_CANCELED and leaves the province list open for another pick.
		if(requestCode==0&&resultCode==2){
			setResult(RESULT_OK);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		// Both values default to false when the caller omits them.
		fromToBeLocal=intent.getBooleanExtra("isFromToBeLocal", false);
		userUpdateLocal=intent.getBooleanExtra("user_update_local", false);
		// The pager is built after both flags are read, so they are set by the time it is
		// constructed.
		pager=new DestProvinceLoadPager(this, this);
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(getResources().getColor(R.color.background_view_white));
		layout.addView(createHeadLayout(),new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}
	
}
