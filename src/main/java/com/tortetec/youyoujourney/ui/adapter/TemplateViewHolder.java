/*
 * Caches a template example row's title and content views and stores itself as the row's tag.
 * TemplateExampleAdapter.getView recovers it from that tag when the row is reused.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

class TemplateViewHolder {
	TextView contentView;
	View rootView;
	TextView titleView;

	public TemplateViewHolder(View itemView) {
		itemView.setTag(this);
		titleView = ((TextView) itemView.findViewById(R.id.templete_example_title));
		contentView = ((TextView) itemView.findViewById(R.id.example_content));
		rootView = itemView;
	}
}
