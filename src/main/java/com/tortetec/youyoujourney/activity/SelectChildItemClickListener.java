/*
 * Handles a tap on a row of the child list. It marks the row with a check, then returns that row's
 * entry from childCounts as the "child" extra with RESULT_OK and closes the activity.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;

class SelectChildItemClickListener implements AdapterView.OnItemClickListener {
	final SelectChildCount activity;
	final SelectChildAdapter adapter;

	SelectChildItemClickListener(SelectChildCount activity, SelectChildAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes both the list rows and childCounts, so the two must stay in the same
		// order.
		activity.selectedPosition = position;
		ImageView checkView = (ImageView) view.findViewById(R.id.check);
		checkView.setVisibility(View.VISIBLE);
		checkView.setImageResource(R.drawable.spoon_big);
		adapter.notifyDataSetChanged();
		Intent intent = new Intent();
		intent.putExtra("child", activity.childCounts.get(position));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
