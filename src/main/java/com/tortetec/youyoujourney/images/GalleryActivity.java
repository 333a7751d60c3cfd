/*
 * Full-screen pager that previews the bitmaps in the shared ImageSelection.selectedImages list,
 * one zoomable page each, starting at the page given by the "ID" extra. The "isUser" extra
 * switches between a mode with back and delete buttons and one labelled for returning to the album
 * with delete hidden. The "position" extra records which screen opened it, and the back key
 * reopens that screen with the same intent.
 */
package com.tortetec.youyoujourney.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {

	Context context;
	ViewPagerFixed viewPager;
	GalleryPagerAdapter pagerAdapter;
	int pageIndex = 0;
	Button confirmButton;
	private Button deleteButton;
	private Button backButton;
	Intent intent;
	private int imageId = 0;
	ArrayList<View> pageViews = null;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> paths = new ArrayList<String>();
	public List<String> urls = new ArrayList<String>();
	private boolean userMode = false;
	/**
	 * 1 for the album grid and 2 for the folder photo list, as the back key handling reads it.
	 */
	private int source;

	private ViewPager.OnPageChangeListener pageChangeListener = new GalleryPageChangeListener(this);

	/**
	 * pageViews is created on first use, so it stays null when no image is selected and the
	 * adapter is then built with null.
	 */
	private void addPage(Bitmap bitmap) {
		if (pageViews == null)
			pageViews = new ArrayList<View>();
		PhotoView pageView = new PhotoView(this);
		pageView.setBackgroundColor(Color.BLACK);
		pageView.setImageBitmap(bitmap);
		pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		pageViews.add(pageView);
	}

	public void updateConfirmButton(){
		// The empty branch leaves the text as it was and only greys out and disables the button.
		if (ImageSelection.selectedImages.size() > 0){  //已经选中了图片
			confirmButton.setText("完成(" + ImageSelection.selectedImages.size() + ")");
			confirmButton.setPressed(true); //设置完成键按下
			confirmButton.setClickable(true); //设置可以被点击
			confirmButton.setTextColor(Color.parseColor("#0AC3BC"));//设置文本颜色
		} else { //没有选中图片
			confirmButton.setPressed(false);//设置完成键没被按下
			confirmButton.setClickable(false);//设置不可以被点击
			confirmButton.setTextColor(Color.parseColor("#E1E0DE"));//设置文本颜色
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_viewpager);
		context = this;
		backButton = (Button) findViewById(2131624550);
		confirmButton = (Button) findViewById(2131624552);
		deleteButton = (Button) findViewById(R.id.button_delete);
		backButton.setOnClickListener(new GalleryBackClickListener(this));
		confirmButton.setOnClickListener(new GalleryConfirmClickListener(this));
		deleteButton.setOnClickListener(new GalleryDeleteClickListener(this));
		intent = getIntent();
		if (intent != null) {
			// The extra is read as a string, not an int, and must hold a decimal number or
			// parseInt throws.
			source = Integer.parseInt(intent.getStringExtra("position"));
			imageId = intent.getIntExtra("ID", 0);
			userMode = intent.getBooleanExtra("isUser", false);
			if (userMode) {
				backButton.setText("返回");
				deleteButton.setText("删除");
			} else {
				backButton.setText("相册");
				deleteButton.setVisibility(View.GONE);
			}
		}
		updateConfirmButton();
		viewPager = ((ViewPagerFixed) findViewById(R.id.view_pager));
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Pages follow the order of the selection list, so page i shows selectedImages.get(i).
		for (int i = 0; i < ImageSelection.selectedImages.size(); i++) {
			addPage(ImageSelection.selectedImages.get(i).getBitmap());
		}

		pagerAdapter = new GalleryPagerAdapter(this, pageViews);

		viewPager.setAdapter(pagerAdapter);

		viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.page_margin_width));
		// Applied after the adapter is set so the index can be matched to a page.
		viewPager.setCurrentItem(imageId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes and restarts the opening screen with the same intent, its extras included;
		// other source values leave the back key doing nothing.
		if (keyCode == event.KEYCODE_BACK) {
			if (source == 1) {
				GalleryActivity.this.finish();
				intent.setClass(this, AlbumActivity.class);
				startActivity(intent);
			} else if (source == 2) {
				GalleryActivity.this.finish();
				intent.setClass(this, ShowAllPhoto.class);
				startActivity(intent);
			}
		}
		// Every key is reported as handled, so none reaches the default handling.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes as soon as the screen is shown while the picture_has_choose preference is true.
		if(PrefsUtils.getBoolean(AppContext.get(), "picture_has_choose", false)){
			this.finish();
		}
	}
}
