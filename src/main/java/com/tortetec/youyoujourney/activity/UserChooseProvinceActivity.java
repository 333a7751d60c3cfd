/*
 * Shows the user province list as the first step of a two-screen pick: a tap starts
 * UserChooseCityActivity for a result, with the chosen province's area code. If the city screen
 * ends with result code 2, this screen sets RESULT_OK and closes as well, so its caller gets one
 * result for the whole pick. onCreate builds a header with a back button above a ProvinceLoadPager
 * handed this activity. createListView and toLoadData supply the list view and the load state.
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
import com.tortetec.youyoujourney.domain.UserAreaBean.Area;
import com.tortetec.youyoujourney.view.LoadPager;
import com.tortetec.youyoujourney.view.LoadPager.LoadData;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.List;

public class UserChooseProvinceActivity extends Activity {

	private LoadPager pager;
	private ListView listView;
	/**
	 * Must match the adapter rows in order, because a tap indexes it by position.
	 */
	List<Area>areas;
	ProvinceAdapter adapter;
	final View createListView() {
		listView = new ListView(this);
		adapter = new ProvinceAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(UserChooseProvinceActivity.this,UserChooseCityActivity.class);
				// The city screen reads this as its areaCode; unlike the destination province
				// screen, no flags are passed.
				intent.putExtra("areacode", areas.get(position).areacode);
				// Request code 0 pairs with the check in onActivityResult.
				startActivityForResult(intent, 0);
			}
		});
		return listView;
	}
	/**
	 * For example, null gives error, an empty list gives empty, and five provinces give success.
	 */
	protected LoadPager.LoadData toLoadData(List<?> data) {
		return data == null ? LoadData.error : data.size() == 0 ? LoadData.empty
				: LoadData.success;
	}
	public PublicHeadLayout createHeadLayout() {
		 PublicHeadLayout headLayout = new PublicHeadLayout(this);
		 headLayout.setTitle("所在地");
		 // The right control is hidden, and the left one closes the screen with no result.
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
		// Any other outcome, such as RESULT_CANCELED after a back press, keeps the province list
		// open.
		if(requestCode==0&&resultCode==2){
			setResult(RESULT_OK);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent();
		// This activity is passed to the pager twice.
		pager=new ProvinceLoadPager(this, this);
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(getResources().getColor(R.color.background_view_white));
		// The header sits on top at its natural height, and the pager fills what is left.
		layout.addView(createHeadLayout(),new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}
	
}
