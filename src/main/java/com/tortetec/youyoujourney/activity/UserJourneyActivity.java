/*
 * Shows the signed-in user's own journey list under a header (background image, avatar, name), a
 * row for publishing today's journey and a loading footer. onCreate builds these views, wires the
 * listeners, then requests page 1 through loadJourneys. onResume checks two preference flags: one
 * reloads page 1, the other decodes a newly chosen background, shows it and uploads it.
 * pageNumber, totalPages and pendingLoad are never written in this class; they and markAllLoaded
 * are package-visible for other classes in the package.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.TravelListAdapter;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.BitmapUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.UserJourneyBean;
import com.tortetec.youyoujourney.images.BitmapStorage;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserJourneyActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.journeyList)
	ListView journeyList;
	@ViewInject(R.id.backButton)
	ImageView backButton;
	@ViewInject(R.id.messageButton)
	TextView messageButton;

	private View footerView;
	private ProgressBar loadingBar;
	private TextView loadingText;

	List<UserJourneyBean.Travle> travelList = new ArrayList<UserJourneyBean.Travle>();
	TravelListAdapter journeyAdapter;

	TextView nameView;
	private CircleImageView avatarView;
	private ImageView backgroundImage;
	private ImageView publishTodayButton;
	View headerView;

	private Bitmap backgroundBitmap;

	int pageNumber;
	int totalPages;
	/**
	 * True once the list counts as complete; updateFooter then hides the footer. It starts false,
	 * so the footer shows while page 1 loads.
	 */
	boolean loaded = false;
	boolean pendingLoad = false;
	
	/**
	 * Sets the flag and refreshes the footer at once, so the loading row disappears without
	 * waiting for another call.
	 */
	final void markAllLoaded() {
		loaded = true;
		updateFooter();
	}

	/**
	 * Sends a list request for page nextPage with the stored user id as both uid and tguid,
	 * handing appending and this activity to TravelLoadCallback. Each call also redraws avatar,
	 * background and name, so a reload from onResume repaints the header too.
	 */
	final void loadJourneys(int nextPage, final boolean appending) {
		RequestBuilder builder = new RequestBuilder<>();
		builder.addParam("action", "user_travel_mylist")
				.addParam("uid", getValue("userid"))
				.addParam("tguid", getValue("userid"))
				.addParam("page", String.valueOf(nextPage));
		builder.send(new TravelLoadCallback(this,appending));

		BitmapUtils.displayAvatar(avatarView);

		BitmapUtils.displayBackground(backgroundImage);

		String userName = PrefsUtils.getString(AppContext.getContext(),
				"user_username", "");
		// Names over 10 characters are cut: a 12-character name keeps characters 0 to 9 plus
		// "...", while shorter or empty names pass unchanged.
		if (userName.length() > 10) {
			userName = userName.substring(0, 10) + "...";
		}
		nameView.setText(userName);
	}

	final void showMessage(String message) {
		ToastUtils.show(this, message);
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		journeyList.setOnScrollListener(new JourneyScrollListener(this));
		journeyList.setOnItemClickListener(new JourneyItemClickListener(this));
		backgroundImage.setOnClickListener(this);

	}

	/**
	 * The single loaded flag selects one of two states: bar hidden and footer gone, or bar and
	 * footer visible with a loading message.
	 */
	final void updateFooter() {
		if (loaded) {
			loadingBar.setVisibility(View.INVISIBLE);
			loadingText.setText("数据已经加载完成");
			// GONE rather than INVISIBLE, so the finished footer stops taking space at the end of
			// the list.
			footerView.setVisibility(View.GONE);
		} else {
			loadingBar.setVisibility(View.VISIBLE);
			loadingText.setText("数据加载中");
			footerView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Builds the header, publish row and footer, which must exist before the listeners in
	 * initListeners() and the text set in loadJourneys(int, boolean).
	 */
	private void initViews() {

		headerView = View.inflate(this,
				R.layout.activity_user_detail_journey_list_header, null);

		backgroundImage = (ImageView) headerView
				.findViewById(R.id.journeyBackground);

		nameView = (TextView) headerView.findViewById(R.id.nameView);
		avatarView = (CircleImageView) headerView
				.findViewById(R.id.avatar_view);

		journeyList.addHeaderView(headerView);

		View publishView = View.inflate(this, R.layout.publish_travel_today, null);
		publishTodayButton = (ImageView) publishView
				.findViewById(R.id.publishTodayButton);
		publishTodayButton.setOnClickListener(this);

		// The two header views take list positions 0 and 1, so ListView item positions run two
		// ahead of travelList indices.
		journeyList.addHeaderView(publishView);

		footerView = View.inflate(this, R.layout.data_loading_footer, null);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.loadingBar);
		loadingText = (TextView) footerView.findViewById(R.id.messageButton);
		journeyList.addFooterView(footerView);

		// Set after both headers and the footer are added; older Android versions accept ListView
		// header views only before the adapter is set.
		journeyAdapter = new TravelListAdapter(travelList);
		journeyList.setAdapter(journeyAdapter);

		headerView.setOnTouchListener(new HeaderTouchListener(this));
	}

	/**
	 * Opens the avatar full-size. It takes the stored photo path and drops "_s" before the
	 * extension, so "a_s.jpg" becomes "a.jpg". It then prefixes a fixed server path and passes a
	 * one-item list to ShowBigImageActivity.
	 */
	private void showFullAvatar() {

		ImagePathBean imageBean = new ImagePathBean();
		imageBean.imagePath = "http://203.0.113.10/Data/attachment/user"
				+ PrefsUtils.getString(AppContext.getContext(),
						"user_photo", "").replace("_s.", ".");
		imageBean.isLocalFile = false;

		ArrayList<ImagePathBean> images = new ArrayList<ImagePathBean>();
		images.add(imageBean);

		Intent intent = new Intent(this, ShowBigImageActivity.class);
		intent.putExtra("imgurls", images);
		startActivity(intent);
	}

	/**
	 * The click listener is attached after show() so it can be given the live dialog instance that
	 * show() returns.
	 */
	private void showBackgroundDialog() {
		TextView textView = new TextView(this);
		// 10 dp converted to pixels, used as padding on all four sides.
		int padding = AppContext.dp2px(10);
		textView.setPadding(padding, padding, padding, padding);
		textView.setText("更换旅图背景");
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(textView);

		AlertDialog dialog = builder.show();

		textView.setOnClickListener(new BackgroundDialogClickListener(this,dialog));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.messageButton:
			enterActivity(UserMessageActivity.class, false);
			break;
		case R.id.avatar_view:
			showFullAvatar();
			break;
		case R.id.journeyBackground:
			showBackgroundDialog();
			break;
		case R.id.publishTodayButton:
			enterActivity(PublishTodayActivity.class, false);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_detail_journey_list);
		ViewUtils.inject(this);
		// initViews() creates the views that initListeners() and loadJourneys(int, boolean) use,
		// so it runs first.
		initViews();
		initListeners();
		// Page 1 as a fresh list, not appended; loaded is still false here, so updateFooter shows
		// the loading row.
		this.loadJourneys(1, false);
		this.updateFooter();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap is only assigned in onResume, so it may still be null; recycling frees its
		// pixel memory with the activity.
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean publishToday = PrefsUtils.getBoolean(this,
				"user_pushlish_today", Boolean.valueOf(false));
		if (publishToday) {
			// Cleared before reloading, so later resumes do not reload again until the flag is set
			// anew.
			PrefsUtils.putBoolean(this, "user_pushlish_today", false);
			this.loadJourneys(1,false);
		}

		boolean changeImage = PrefsUtils.getBoolean(this,
				"user_choose_image", Boolean.valueOf(false));
		if (changeImage) {
			// Both flags are reset before decoding, so a failed decode is not retried on the next
			// resume.
			PrefsUtils.putBoolean(this, "user_choose_image", false);
			PrefsUtils.putBoolean(this, "picture_has_choose", false);
			try {
				backgroundBitmap = BitmapUtils
						.decodeFile(BitmapStorage
								.getPath("user_choose_image"));
				backgroundImage.setImageBitmap(backgroundBitmap);
			} catch (Exception e) {
				e.printStackTrace();
				backgroundImage.setImageResource(R.drawable.no_pulished_travle);
				showMessage("背景失败，请稍后重试！");
				return;
			}

			// The dialog is created but not shown here; it goes to BackgroundUploadCallback along
			// with this activity.
			AlertDialog dialog = DialogUtils.createProgressBuilder(this,
					"背景图片上传中...").create();
			RequestBuilder builder = new RequestBuilder<>();
			builder.addParam("uid",
					PrefsUtils.getString(this, "userid", ""));
			builder.addParam("action", "user_user_bkphoto");
			// Uploads the same file that was just decoded, under the form field "background".
			builder.addFile("background", new File(
					BitmapStorage.getPath("user_choose_image")));
			builder.send(new BackgroundUploadCallback(this,dialog));
		}
	}
}
