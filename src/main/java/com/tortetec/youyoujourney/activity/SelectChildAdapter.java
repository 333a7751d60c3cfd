/*
 * List adapter for the child-count choices in SelectChildCount. The row at the holder's
 * selectedPosition shows a check mark and every other row hides it. Views are recycled through a
 * ChildViewHolder stored in the tag.
 */
package com.tortetec.youyoujourney.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.List;

public class SelectChildAdapter extends BaseListAdapter<String> {
	
	final SelectChildCount countHolder;
	
	public SelectChildAdapter(SelectChildCount countHolder, List<String> items4) {
		super(items4);
		this.countHolder = countHolder;
		// This reference, not the base class's, supplies the row text in getView.
		this.items4 = items4;
	}
	
	private List<String> items4;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// Inflation and child lookup happen only for new rows, while a recycled row reuses its
		// holder.
		if (convertView == null) {
			convertView = AppUtils.inflateView(R.layout.departure_select_view_item);
			holder = new ChildViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkView = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		holder.nameView.setText(items4.get(position));
		if (position == countHolder.selectedPosition) {
			holder.checkView.setVisibility(View.VISIBLE);
			holder.checkView.setImageResource(R.drawable.gougou);
		} else {
			// Hiding the check explicitly clears a mark left on a recycled row, and INVISIBLE
			// keeps the row's layout the same.
			holder.checkView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
