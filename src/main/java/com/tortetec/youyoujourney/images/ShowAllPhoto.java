/*
 * Grid of the photos in one folder, titled with the "folderName" extra, whose items come from the
 * static imageItems list and whose checks go into the shared ImageSelection.selectedImages.
 * onCreate looks up the buttons and sets the title, then calls initGrid before bindListeners
 * because the listeners attach to the adapter initGrid creates, and updateConfirmButton last. The
 * confirm and preview buttons are enabled only while at least one image is selected.
 */
package com.tortetec.youyoujourney.images;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

import java.util.ArrayList;

public class ShowAllPhoto extends Activity {

	Context context;
	Intent intent;
	Button confirmButton;
	ImageAdapter imageAdapter;

	/**
	 * Static, so whatever fills it before this screen opens decides what the grid shows.
	 */
	public static ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

	private Button previewButton;
	private Button backButton;
	private TextView titleView;
	private Button cancelButton;
	private GridView gridView;
	private ProgressBar progressBar;

	BroadcastReceiver receiver = new PopupBackgroundClickListener(this);

	private void initGrid() {
		// The receiver listens for "data.broadcast.action" until onDestroy unregisters it.
		IntentFilter types = new IntentFilter("data.broadcast.action");
		this.registerReceiver(receiver, types);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setVisibility(View.GONE);
		gridView = ((GridView) findViewById(2131624572));
		imageAdapter = new ImageAdapter(this, imageItems, ImageSelection.selectedImages);
		gridView.setAdapter(imageAdapter);
		confirmButton = (Button) findViewById(2131624571);
	}

	private void bindListeners() {
		imageAdapter.setOnItemClickListener(new ShowAllPhotoItemClickListener(this));
		confirmButton.setOnClickListener(new ShowAllPhotoConfirmClickListener(this));
	}

	/**
	 * The limit left after images already chosen; with ImageSelection.existingCount of 3 it gives
	 * "6".
	 */
	final String getCountText() {
		return String.valueOf(9 - ImageSelection.existingCount);
	}

	public void updateConfirmButton(){
		if (ImageSelection.selectedImages.size() > 0){
			// With 2 picked and 3 existing the button reads 完成(2/6).
			confirmButton.setText("完成(" + ImageSelection.selectedImages.size() + "/" + getCountText() + ")");
			previewButton.setPressed(true);
			confirmButton.setPressed(true);
			previewButton.setClickable(true);
			confirmButton.setClickable(true);
			confirmButton.setTextColor(Color.parseColor("#0AC3BC"));//设置文本颜色
			previewButton.setTextColor(Color.parseColor("#0AC3BC"));//设置文本颜色
		} else {
			// Same text as above, so the count shows 0 over the remaining limit.
			confirmButton.setText("完成(" + ImageSelection.selectedImages.size() + "/" + getCountText() + ")");
			previewButton.setPressed(false);
			previewButton.setClickable(false);
			confirmButton.setPressed(false);
			confirmButton.setClickable(false);
			confirmButton.setTextColor(Color.parseColor("#E1E0DE"));//设置文本颜色
			previewButton.setTextColor(Color.parseColor("#E1E0DE"));//设置文本颜色
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_gridview_show_album);
		context = this;
		backButton = (Button) findViewById(2131624566);
		cancelButton = (Button) findViewById(R.id.button_cancel);
		previewButton = (Button) findViewById(2131624570);
		confirmButton = (Button) findViewById(2131624571);
		titleView = (TextView) findViewById(2131624567);
		intent = getIntent();
		String folderName = intent.getStringExtra("folderName");
		// A 12-character name becomes its first 9 characters plus "...".
		if (folderName.length() > 8)
			folderName = folderName.substring(0, 9) + "...";
		titleView.setText(folderName);
		cancelButton.setOnClickListener(new PopupCameraClickListener(this));
		backButton.setOnClickListener(new AlbumLoadCallback(this, intent));
		previewButton.setOnClickListener(new PopupAlbumClickListener(this));
		initGrid();
		bindListeners();
		updateConfirmButton();
	}

	@Override
	protected void onRestart() {
		// Refreshes before coming back because other screens can change the shared selection.
		updateConfirmButton();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initGrid.
		unregisterReceiver(receiver);
	}
}
