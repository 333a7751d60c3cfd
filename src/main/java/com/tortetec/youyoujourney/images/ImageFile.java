/*
 * Folder chooser screen: a grid filled by FolderAdapter under a fixed title, with a back button
 * and the back key both leading out. It also closes itself on resume once the "picture_has_choose"
 * preference is true.
 */
package com.tortetec.youyoujourney.images;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;

public class ImageFile extends Activity {

	private FolderAdapter adapter;
	private Button backButton;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_gridview_folder);
		context = this;
		// The back button is looked up under the button_camera id of this layout.
		backButton = (Button) findViewById(R.id.button_camera);
		backButton.setOnClickListener(new ImageFileBackClickListener(this));
		GridView imageFileGridView = ((GridView) findViewById(2131624555));
		TextView titleTextView = (TextView) findViewById(2131624554);
		titleTextView.setText(R.string.press_top_bar);
		adapter = new FolderAdapter(this);
		imageFileGridView.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		// Returns true for every key, so none reaches the default handling; only the back key
		// finishes the screen.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(PrefsUtils.getBoolean(AppContext.get(), "picture_has_choose", false)){
			this.finish();
		}
	}
	
}
