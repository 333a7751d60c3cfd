/*
 * Click handler for the person-count list: it records the tapped position, shows its check, and
 * returns the choice to the caller with RESULT_OK before closing SelectPersonCount.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;

class PersonItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SelectPersonCount countHolder;
	final PersonCountAdapter adapter;
	PersonItemClickListener(SelectPersonCount countHolder, PersonCountAdapter adapter){
		this.countHolder = countHolder;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		countHolder.selectedPosition = position;
		ImageView imageview = (ImageView) view.findViewById(R.id.check);
		imageview.setVisibility(View.VISIBLE);
		imageview.setImageResource(R.drawable.gougou);
		adapter.notifyDataSetChanged();
		Intent data = new Intent();
		// Positions start at zero, so the result is one higher: tapping the third row (position 2)
		// returns "3".
		data.putExtra("person", String.valueOf(countHolder.selectedPosition + 1));
		countHolder.setResult(Activity.RESULT_OK, data);
		countHolder.finish();
	}
	
	
}
