/*
 * Image picker screen that shows photos in a grid and keeps the shared
 * ImageSelection.selectedImages list and its completion button in step. onCreate registers a
 * receiver for "data.broadcast.action", loads a placeholder bitmap, asks the system to rescan
 * external storage, shows a loading layer over a dimmed window and starts a background thread.
 * initViews builds the grid adapter, and setListeners must run after it because it attaches
 * handlers to that adapter. Coming back to the screen refreshes the buttons, and it closes once
 * the "picture_has_choose" preference is true.
 */
package com.tortetec.youyoujourney.images;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {

	Context context;

	ImageAdapter imageAdapter;
	Button confirmButton;

	ArrayList<ImageItem> imageItems;

	private Button previewButton;
	private Button backButton;
	private Button cameraButton;

	Intent intent;

	ImageLoader loader;
	/**
	 * Grid position passed in as the "open_position" extra; 0 when the extra is absent.
	 */
	private int openPosition = 0;

	BroadcastReceiver mediaReceiver = new MediaReceiver(this);
	private GridView gridView;
	/**
	 * Static, so other classes of the picker share one album list and one placeholder bitmap.
	 */
	public static List<AlbumInfo> albums;
	public static Bitmap placeholderBitmap;
	FrameLayout loadingLayout;

	/**
	 * Returns true only when the item was in the shared selection; the button text is then rebuilt
	 * so its count drops by one.
	 */
	final boolean removeImage(ImageItem imageItem) {
		if (ImageSelection.selectedImages.contains(imageItem)) {
			ImageSelection.selectedImages.remove(imageItem);
			confirmButton.setText(buildSelectedText());
			return true;
		}
		return false;
	}

	private void notifyMediaScan() {
		// From API level 18 a scan-file request for the storage root is sent; older versions get a
		// media-mounted broadcast instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(Environment.getExternalStorageDirectory());
			mediaScanIntent.setData(contentUri);
			this.sendBroadcast(mediaScanIntent);
		} else {
			this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())));
		}
	}

	/**
	 * Undoes dimWindow by setting the window back to fully opaque.
	 */
	final void restoreWindowAlpha() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1.0f;
		getWindow().setAttributes(params);
	}

	final void initViews() {
		backButton = (Button) findViewById(2131624543);
		cameraButton = (Button) findViewById(R.id.button_camera);
		cameraButton.setOnClickListener(new CameraClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		previewButton = (Button) findViewById(2131624546);
		previewButton.setOnClickListener(new PreviewClickListener(this));
		intent = getIntent();
		openPosition = intent.getIntExtra("open_position", 0);
		gridView = ((GridView) findViewById(2131624548));
		// The adapter is given the same selection list that removeImage and the button text read.
		imageAdapter = new ImageAdapter(this, imageItems, ImageSelection.selectedImages);
		gridView.setAdapter(imageAdapter);
		confirmButton = (Button) findViewById(2131624547);
		confirmButton.setText(buildSelectedText());
	}

	final void setListeners() {
		imageAdapter.setOnItemClickListener(new AlbumHandlerCallback(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	final String buildSelectedText() {
		// Counts images chosen here plus ImageSelection.existingCount against a limit of 9; with 2
		// picked and 3 existing the text is 完成(5/9).
		return "完成(" + (ImageSelection.selectedImages.size() + ImageSelection.existingCount) + "/" + getMaxCount() + ")";
	}

    private String getMaxCount() {
		return String.valueOf(9);
	}

	/**
	 * Half-transparent window while the loading layer is shown; restoreWindowAlpha reverses it.
	 */
	protected void dimWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = .5f;
		getWindow().setAttributes(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_gridview);
		loadingLayout = (FrameLayout) findViewById(R.id.loading_layout);
		context = this;
		IntentFilter types = new IntentFilter("data.broadcast.action");
		// Stays registered until onDestroy unregisters it.
		this.registerReceiver(mediaReceiver, types);
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.emptyphoto);
		notifyMediaScan();
		loadingLayout.setVisibility(View.VISIBLE);
		// The window is dimmed before the background thread starts, so the screen is already
		// dimmed when loading begins.
		dimWindow();
		(new LocalSaveThread(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaReceiver != null) {
			unregisterReceiver(mediaReceiver);
		}
	}

	@Override
	protected void onRestart() {
		// Refreshes the count and button states before the screen returns, since the static
		// selection can change while another screen is on top.
		updateConfirmButtons();
		super.onRestart();
	}

	public void updateConfirmButtons() {
		if (ImageSelection.selectedImages.size() > 0){  //这一个if开始，表示某个大图片已经选中
			confirmButton.setText(buildSelectedText());
			previewButton.setPressed(true); //设置为按下状态
			confirmButton.setPressed(true);//设置为按下状态
			previewButton.setClickable(true);//设置可以点击
			confirmButton.setClickable(true);//设置可以点击
			confirmButton.setTextColor(Color.parseColor("#0AC3BC"));//设置文本颜色
			previewButton.setTextColor(Color.parseColor("#0AC3BC"));//设置文本颜色
		} else {//这一个if开始，表示所有的大图片都没有被选中
			confirmButton.setText(buildSelectedText());
			previewButton.setPressed(false); //设置为不按下状态
			previewButton.setClickable(false);//设置不可以被点击
			confirmButton.setPressed(false);//设置为不按下状态
			confirmButton.setClickable(false);//设置不可以被点击
			confirmButton.setTextColor(Color.parseColor("#E1E0DE"));//设置文本颜色
			previewButton.setTextColor(Color.parseColor("#E1E0DE"));//设置文本颜色
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Once the flag is true, this screen closes as soon as it is shown again.
		if(PrefsUtils.getBoolean(AppContext.get(), "picture_has_choose", false)){
			this.finish();
		}
	}
}
