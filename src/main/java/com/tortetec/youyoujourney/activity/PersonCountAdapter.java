/*
 * List adapter for the person-count choices in SelectPersonCount. It puts a check on the row whose
 * position equals the holder's selectedPosition. Rows are recycled through a PersonViewHolder
 * stored in the view's tag.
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

public class PersonCountAdapter extends BaseListAdapter<String> {
	
	final SelectPersonCount countHolder;
	
	public PersonCountAdapter(SelectPersonCount countHolder,List<String> items5) {
		super(items5);
		this.countHolder = countHolder;
		// The list is handed to the base class and also kept here, and getView reads this
		// reference.
		this.items5 = items5;
	}
	
	private List<String> items5;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder;
		// Only new rows inflate the layout and look up children, while recycled rows reuse the
		// tagged holder.
		if (convertView == null) {
			convertView = AppUtils.inflateView(R.layout.departure_select_view_item);
			holder = new PersonViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkView = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (PersonViewHolder) convertView.getTag();
		}
		holder.nameView.setText(items5.get(position));
		if (position == countHolder.selectedPosition) {
			holder.checkView.setVisibility(View.VISIBLE);
			holder.checkView.setImageResource(R.drawable.gougou);
		} else {
			// A recycled row may still show an earlier check, so it is hidden here, and INVISIBLE
			// keeps the row's layout the same.
			holder.checkView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
