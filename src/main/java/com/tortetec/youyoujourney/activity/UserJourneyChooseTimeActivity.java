/*
 * Lets the user edit a list of time ranges while publishing a journey, sharing the static
 * PublishJourneyNextActivity.selectedTimes list in both directions. On create, stored ranges fill
 * the first row from the layout, then new rows follow, then a confirm button. A click from the
 * view with id messageButton appends a row, and back leaves without saving. Any other click
 * rewrites selectedTimes from the rows in container order and closes. Each range is stored as
 * start and end joined by "---".
 */
package com.tortetec.youyoujourney.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.view.AddTimeItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 
 * 行程 - 发布行程时选择时间
 * 
 */

public class UserJourneyChooseTimeActivity extends BaseActivity implements View.OnClickListener {

	private @ViewInject(R.id.headerLayout)PublicHeadLayout headLayout;
	private @ViewInject(R.id.firstTimeItem)AddTimeItemView firstTimeItem;
	@ViewInject(R.id.timeContainer)
	LinearLayout timeContainer;
	
	private int timeCount = 0;

	/**
	 * Removes the container's last child, adds a row per extra stored range, then appends a fresh
	 * confirm button. With ["9:00---10:00", "13:00---15:00"], firstTimeItem shows 9:00 to 10:00
	 * and one new row shows 13:00 to 15:00.
	 */
	private void showSelectedTimes() {
		timeCount = PublishJourneyNextActivity.selectedTimes.size();
		timeContainer.removeViewAt(timeContainer.getChildCount()-1);
		if(PublishJourneyNextActivity.selectedTimes.size()>0){
			for(int i=0;i<PublishJourneyNextActivity.selectedTimes.size();i++){
				String time = PublishJourneyNextActivity.selectedTimes.get(i);
				if(i==0){
					// Index 0 of the split is the start time and index 1 the end time.
					firstTimeItem.setStartTime(time.split("---")[0]);
					firstTimeItem.setEndTime(time.split("---")[1]);
					
				}else{
					AddTimeItemView timeItemView  = new AddTimeItemView(UserJourneyChooseTimeActivity.this);
					timeItemView.setStartTime(time.split("---")[0]);
					timeItemView.setEndTime(time.split("---")[1]);
					// Numbered from the child count before this row is added, plus one; with one
					// child already present the row is labelled "时间2".
					timeItemView.timeLabel.setText("时间"+(timeContainer.getChildCount()+1));
					LinearLayout.LayoutParams timeparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					
					timeItemView.timeView.setOnClickListener(new TimeItemClickListener(this,timeItemView) );
					timeContainer.addView(timeItemView, timeparams);
				}
			}
			
		}
		Button button = new Button(UserJourneyChooseTimeActivity.this);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				-1, -2);
		params2.setMargins(AppContext.dp2px(12), AppContext.dp2px(20), AppContext.dp2px(12), 0);
		button.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_comment));
		button.setTextColor(getResources().getColor(R.color.white));
		button.setTextSize(AppContext.dp2px(5));
		button.setText("确定");
		button.setOnClickListener(this);
		timeContainer.addView(button, params2);
		
	}
	private void initHeader() {
		// The first row's label is hidden; only rows added after it show "时间N".
		firstTimeItem.timeLabel.setVisibility(View.GONE);
		headLayout.backButton.setOnClickListener(this);
		headLayout.rightButton.setOnClickListener(this);
	}
	
	/**
	 * Appends one empty row using the same button swap as showSelectedTimes(), so the confirm
	 * button stays last.
	 */
	private void addTimeItem() {
		// The old confirm button is removed first, then re-created after the new row, keeping it
		// as the container's last child.
		timeContainer.removeViewAt(timeContainer.getChildCount()-1);
		AddTimeItemView timeItemView  = new AddTimeItemView(UserJourneyChooseTimeActivity.this);
		timeItemView.timeLabel.setText("时间"+(timeContainer.getChildCount()+1));
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		timeItemView.timeView.setOnClickListener(new AddTimeClickListener(this, timeItemView));
		timeContainer.addView(timeItemView, params1);
		
		Button button = new Button(UserJourneyChooseTimeActivity.this);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				-1, -2);
		params2.setMargins(AppContext.dp2px(12), AppContext.dp2px(20), AppContext.dp2px(12), 0);
		button.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_comment));
		button.setTextColor(getResources().getColor(R.color.white));
		button.setTextSize(AppContext.dp2px(5));
		button.setText("确定");
		button.setOnClickListener(this);
		timeContainer.addView(button, params2);
	}
	
	/**
	 * Relabels every AddTimeItemView in container order starting at 1 and skips other children.
	 * For children [item, item, button], the labels become "时间1" and "时间2"; the first label is set
	 * even though it is hidden.
	 */
	final void renumberTimeItems() {
		int count = 0;
		for(int i =0;i<timeContainer.getChildCount();i++){
			View childView = timeContainer.getChildAt(i);
			if(childView!=null&&childView instanceof AddTimeItemView){
				((AddTimeItemView) childView).timeLabel.setText("时间"+(++count));
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.messageButton){
			addTimeItem();
		}else if(v.getId() == R.id.backButton){
			finish();
		}else{
			// Cleared first, so the rows read below replace the stored list rather than extend it.
			PublishJourneyNextActivity.selectedTimes.clear();
			// every child except the trailing confirm button is a time item
			for(int i =0;i<timeContainer.getChildCount()-1;i++){
				// The cast relies on each child before the last being an AddTimeItemView.
				AddTimeItemView disView = (AddTimeItemView) timeContainer.getChildAt(i);
				String time = disView.getStartTime()+"---"+disView.getEndTime();
				PublishJourneyNextActivity.selectedTimes.add(time);
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_journey_choose_time);
		ViewUtils.inject(this);
		// Both calls use the injected views, so they follow ViewUtils.inject; initHeader hides the
		// first label before rows are filled.
		initHeader();
		showSelectedTimes();
	}
	
}
