/*
 * Shows a list of images full screen in a pager and animates the current image in from, and back
 * out to, the size stored in its ImagePathBean. Intent extras supply the list, the start position
 * and a user flag. onCreate reads the screen size, finds the views, builds the pager and the dots,
 * and registers a pre-draw listener that starts the enter animation. currentPosition, updated on
 * every page change, is the shared index used by the index text, the dots, the original button,
 * saving and the exit animation. Saving runs SaveImageTask in the background, and results come
 * back through showResult and notifyMediaScanner.
 */
package com.tortetec.youyoujourney.activity;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.ImagePagerAdapter;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.BackgroundExecutor;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.view.LazyViewPager;
import com.tortetec.youyoujourney.view.PageChangeListener;
import com.tortetec.youyoujourney.widget.DismissablePopup;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示大图详情
 */
public class ShowBigImageActivity extends BaseActivity implements
		View.OnClickListener, ViewTreeObserver.OnPreDrawListener, PageChangeListener {
	/**
	 * Read from the "imgurls" extra; each bean carries an image path plus the width and height the
	 * animations start from and return to.
	 */
	private List<ImagePathBean> images;

	private LazyViewPager viewPager;

	/**
	 * Index into images of the page on screen; it starts from the "position" extra and is updated
	 * in onPageSelected.
	 */
	private int currentPosition;

	private TextView indexText;

	private ImageView moreButton;
	DismissablePopup popup;
	private TextView originalButton;


	private int screenWidth;

	private int screenHeight;

	Vibrator vibrator;

	RelativeLayout rootLayout;

	private ArrayList<Integer> pendingIds;

	private ImagePagerAdapter pagerAdapter;

	/**
	 * Size of the current drawable once fitted to the screen, set by computeScaledSize; the
	 * animation scale ratios divide by it.
	 */
	private int scaledHeight;

	private int scaledWidth;

	LoadingDialog loadingDialog;

	/**
	 * The file the last save wrote, set by SaveImageTask; notifyMediaScanner asks for a scan of it.
	 */
	String savedImagePath;

	private boolean isUserImage;

	private LinearLayout dotsLayout;

	/**
	 * Index of the highlighted dot, set by initDots and onPageSelected so that dot can be reset on
	 * the next page change.
	 */
	int lastDotIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_TRANSLUCENT_STATUS was added in KitKat, so it is set only from that version on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Screen size is read before initData, which passes it to ImagePagerAdapter;
		// computeScaledSize also fits drawables to it.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		pendingIds = new ArrayList<Integer>();
		setContentView(R.layout.activity_show_big_image);
		viewPager = (LazyViewPager) findViewById(R.id.view_pager);

		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots_layout);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_root_layout);
		indexText = (TextView) findViewById(R.id.tv_image_index);
		originalButton = (TextView) findViewById(R.id.tv_original);
		moreButton = (ImageView) findViewById(R.id.iv_more);
		// initData needs the views found above, and bindListeners runs after it so the pager
		// already has its adapter when the pre-draw listener fires.
		initData();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pendingIds.clear();
		pendingIds = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back plays the exit animation; returning true keeps the default handling from
			// closing the activity at once.
			runExitAnimation();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fits the drawable inside the screen while keeping its aspect ratio. For example, a 540x540
	 * drawable on a 1080x1920 screen has a height ratio of 3.56 and a width ratio of 2, so the
	 * scale is 2 and the result 1080x1080. With no drawable, the previous sizes stay.
	 */
	private void computeScaledSize(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();
		if (drawable != null) {
			int drawableHeight = drawable.getIntrinsicHeight();
			int drawableWidth = drawable.getIntrinsicWidth();
			// 取宽高缩放比例中较小的一个
			float scale = 1f * screenHeight / drawableHeight;
			float widthScale = 1f * screenWidth / drawableWidth;
			if (scale > widthScale) {
				scale = widthScale;
			}
			scaledHeight = (int) (scale * drawableHeight);
			scaledWidth = (int) (scale * drawableWidth);
		}
	}

	@Override
	public boolean onPreDraw() {
		// Removed first so the enter animation starts only once.
		rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		View view = pagerAdapter.getCurrentView();
		ImageView imageView = pagerAdapter.getCurrentImageView();
		computeScaledSize(imageView);
		ImagePathBean imagePathBean = images.get(currentPosition);
		// Start scale is imageViewWidth over scaledWidth; e.g. 270 / 1080 = 0.25, so the image
		// grows from a quarter of its fitted width.
		float scaleX = 1f * imagePathBean.imageViewWidth / scaledWidth;
		float scaleY = 1f * imagePathBean.imageViewHeight / scaledHeight;
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
		valueAnimator.addUpdateListener(new EnterAnimationUpdater(this, view,
				imagePathBean, imageView, scaleX, scaleY));
		addEnterListener(valueAnimator);
		valueAnimator.setDuration(400);
		valueAnimator.start();
		// Returning false cancels this drawing pass.
		return false;
	}

	private void addEnterListener(ValueAnimator valueAnimator) {
		valueAnimator.addListener(new EnterAnimatorListener(this));
	}

	/**
	 * Blends two ARGB colors channel by channel; e.g. fraction 0.5 from 0x00000000 to 0xFF000000
	 * gives alpha 0 + (int) 127.5 = 127, so 0x7F000000.
	 */
	public int interpolateColor(float fraction, int startValue, int endValue) {
		int startA = (startValue >> 24) & 0xff;
		int startR = (startValue >> 16) & 0xff;
		int startG = (startValue >> 8) & 0xff;
		int startB = startValue & 0xff;

		int endA = (endValue >> 24) & 0xff;
		int endR = (endValue >> 16) & 0xff;
		int endG = (endValue >> 8) & 0xff;
		int endB = endValue & 0xff;

		return (startA + (int) (fraction * (endA - startA))) << 24
				| (startR + (int) (fraction * (endR - startR))) << 16
				| (startG + (int) (fraction * (endG - startG))) << 8
				| (startB + (int) (fraction * (endB - startB)));
	}

	/**
	 * Linear blend as a float; e.g. 0.25 between 100 and 200 gives 125.
	 */
	public Float interpolateNumber(float fraction, Number startValue,
			Number endValue) {
		float start = startValue.floatValue();
		return start + fraction * (endValue.floatValue() - start);
	}

	/**
	 * The same blend cast to int, which truncates: 0.5 between 0 and 3 gives 1.5, returned as 1.
	 */
	public Integer interpolateInteger(float fraction, Integer startValue,
			Integer endValue) {
		int start = startValue;
		return (int) (start + fraction * (endValue - start));
	}

	/**
	 * Builds a new popup on each call and shows it at the bottom center of the root layout; taps
	 * on its message view go to BigImageClickListener.
	 */
	public void showPopup() {
		popup = new DismissablePopup(AppUtils.getAppContext());
		popup.initView();
		popup.showAtLocation((View) findViewById(R.id.rl_root_layout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popup.messageView.setOnClickListener(new BigImageClickListener(this));
	}

	private void addExitListener(ValueAnimator valueAnimator) {
		valueAnimator.addListener(new ExitAnimatorListener(this));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
		// The index text is 1-based, so page 0 of 3 shows 1/3.
		indexText.setText(currentPosition + 1 + "/" + images.size());
		// initDots made one dot per image, so page positions index the dot children directly.
		if (null != dotsLayout && dotsLayout.getChildCount() > 0) {
			dotsLayout.getChildAt(currentPosition).setBackgroundResource(
					R.drawable.dot_selected);
			if (lastDotIndex >= 0) {
				dotsLayout.getChildAt(lastDotIndex).setBackgroundResource(
						R.drawable.dot_normal);
			}
			lastDotIndex = position;
		}
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	/**
	 * Mirrors the enter animation over 300 ms, using the same ratios to shrink back toward
	 * imageViewWidth and imageViewHeight.
	 */
	public void runExitAnimation() {
		View view = pagerAdapter.getCurrentView();
		ImageView imageView = pagerAdapter.getCurrentImageView();
		computeScaledSize(imageView);
		// With an empty list there is no bean to animate back to, so the activity just finishes.
		if (images.size() > 0) {
			ImagePathBean imagePathBean = images.get(currentPosition);
			float scaleX = 1f * imagePathBean.imageViewWidth / scaledWidth;
			float scaleY = 1f * imagePathBean.imageViewHeight / scaledHeight;
			ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
			valueAnimator.addUpdateListener(new ExitAnimationUpdater(this,
					view, imagePathBean, imageView, scaleX, scaleY));
			addExitListener(valueAnimator);
			valueAnimator.setDuration(300);
			valueAnimator.start();
		} else {
			finish();
		}
	}

	private void bindListeners() {

		viewPager.setOnPageChangeListener(this);
		// This pre-draw listener is what starts the enter animation in onPreDraw.
		viewPager.getViewTreeObserver().addOnPreDrawListener(this);
		originalButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

	}

	/**
	 * Builds one 6dp dot per image with a 12dp left margin and highlights the one at
	 * currentPosition, so currentPosition must be read before this runs.
	 */
	private void initDots() {
		dotsLayout.removeAllViews();
		for (int i = 0; i < images.size(); i++) {
			View view = new View(AppUtils.getAppContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					AppUtils.dpToPx(6), AppUtils.dpToPx(6));
			params.leftMargin = AppUtils.dpToPx(12);
			if (i == currentPosition) {
				view.setBackgroundResource(R.drawable.dot_selected);
				lastDotIndex = currentPosition;
			} else {
				view.setBackgroundResource(R.drawable.dot_normal);
			}
			view.setLayoutParams(params);
			dotsLayout.addView(view);
		}
	}

	/**
	 * 初始化图片信息
	 */
	@SuppressWarnings("unchecked")
	private void initData() {

		images = (List<ImagePathBean>) getIntent().getSerializableExtra(
				"imgurls");
		isUserImage = getIntent().getBooleanExtra("isUser", false);
		currentPosition = getIntent().getIntExtra("position", 0);
		// The index text shows only when there is more than one image; e.g. three images starting
		// at position 1 show 2/3.
		if (images.size() > 1) {
			indexText.setText(String.valueOf(currentPosition + 1 + "/"
					+ images.size()));
		} else {
			indexText.setVisibility(View.INVISIBLE);
		}
		initDots();

		pagerAdapter = new ImagePagerAdapter(this, images, currentPosition,
				screenHeight, screenWidth, isUserImage, originalButton);

		viewPager.setAdapter(pagerAdapter);
		// Opens the pager at the page given by the "position" extra.
		viewPager.setCurrentItem(currentPosition);
		viewPager.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_original:
			// 查看大图
			if (currentPosition < images.size()) {
				String imagePath = images.get(currentPosition).imagePath;
				String _m = "_m.";
				String _s = "_s.";
				String originaPath;
				// The original path drops the size marker, so "a_s.jpg" or "a_m.jpg" becomes
				// "a.jpg". "_s." is checked first, every occurrence is replaced, and a path with
				// neither marker stays as is.
				if (imagePath.contains(_s)) {
					originaPath = imagePath.replace(_s, ".");
				} else {
					originaPath = imagePath.replace(_m, ".");
				}
				// Only the current entry changes; setImages then hands the list back to the
				// adapter.
				for (int i = 0; i < images.size(); i++) {
					if (i == currentPosition) {
						images.get(i).imagePath = originaPath;
					}
				}
				pagerAdapter.setImages(images);
			}
			break;
		case R.id.iv_more:
		// Both buttons open the same popup.
		case R.id.iv_cancel:
			// 弹出
			showPopup();

			break;
		default:
			break;
		}
	}

	/**
	 * Does the same as Back and plays the exit animation.
	 */
	public void closeImage() {
		runExitAnimation();
	}

	/**
	 * Saves the current page's image: it creates the target directory, shows the loading dialog,
	 * and runs SaveImageTask in the background with the path and the current image view.
	 */
	final void saveImage() {
		String path = images.get(currentPosition).imagePath;
		StorageUtils.createDirectory(AppPaths.pengyouDir);
		loadingDialog = DialogUtils.showLoadingDialog(this);
		ImageView imageView = pagerAdapter.getCurrentImageView();
		BackgroundExecutor.getInstance().execute(
				new SaveImageTask(this, path, imageView));
	}

	final void notifyMediaScanner() {
		// Before API 18 the whole directory is announced as mounted. Later versions ask for a scan
		// of the saved file.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://" + AppPaths.pengyouDir)));
		} else {
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.parse("file://" + savedImagePath);
			intent.setData(uri);
			sendBroadcast(intent);
		}
	}

	/**
	 * Posts ShowResultTask to the UI thread, so this may be called from any thread.
	 */
	void showResult(final String result) {
		runOnUiThread(new ShowResultTask(this, result));
	}

}
