/*
 * Shows the logged-in user's profile and lets each field be edited: taps open an editor screen, a
 * date picker or a photo popup, and results come back through onActivityResult, or through
 * onResume for the album flow. Each changed value is written to its row first and then sent with
 * action user_user_editdo through submitUserEdit, submitLocation or uploadAvatar, with the uid
 * read from the userid preference. Avatar changes run camera, then ClipPictureActivity, then
 * applyAvatarChange, which decodes the temp image from BitmapStorage and uploads it. onCreate must
 * inject the views before initViews and fillUserInfo touch them.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.BitmapUtils;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.images.AlbumActivity;
import com.tortetec.youyoujourney.images.BitmapStorage;
import com.tortetec.youyoujourney.images.ImageSelection;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.MyRelativeItem;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 用户编辑页面
 * 
 */
public class UserDetailInfoActivity extends BaseActivity implements
		OnClickListener {

	@ViewInject(value = R.id.headLayout)
	private PublicHeadLayout headLayout;
	/**
	 * Inflated in onCreate and used as the anchor for the avatar popup, so showPopup only works
	 * after onCreate has run.
	 */
	private View rootView = null;
	@ViewInject(value = R.id.avatarImage)
	CircleImageView avatarImage;
	@ViewInject(value = R.id.avatarLayout)
	private RelativeLayout avatarLayout;// 头像

	@ViewInject(value = R.id.albumItem)
	private MyRelativeItem albumItem;// 我的相册
	@ViewInject(value = R.id.usernameItem)
	private MyRelativeItem usernameItem;// 用户名
	@ViewInject(value = R.id.yyidItem)
	private MyRelativeItem yyidItem;// ID
	@ViewInject(value = R.id.sexItem)
	private MyRelativeItem sexItem;// 性别
	@ViewInject(value = R.id.locationItem)
	private MyRelativeItem locationItem;// 现居
	@ViewInject(value = R.id.birthdayItem)
	private MyRelativeItem birthdayItem;// 生日
	@ViewInject(value = R.id.signatureItem)
	private MyRelativeItem signatureItem;// 个性签名

	// 处理时间控件
	Calendar calendar = Calendar.getInstance();
	private DisplayMetrics metrics;

	/**
	 * The date picker listener. showDatePicker seeds the dialog from the shared calendar field,
	 * and updateBirthday formats that same field, so the calendar must hold the chosen date before
	 * updateBirthday runs.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new BirthdayDateListener(
			this);

	PopupWindow popupWindow = null;
	LinearLayout popupContent = null;

	// 拍的照片，照片路径
	private String captureImagePath;
	private Uri imageUri = Uri.parse("file://" + StorageUtils.getImageDir()
			+ "/" + System.currentTimeMillis() + ".jpg");

	/**
	 * 加载用户信息
	 */
	private void loadUserInfo(final Dialog dialog) {
		// Asks for user_user_view with the stored uid, which is empty when no userid preference
		// exists. The given dialog goes to UserInfoLoadCallback along with this activity.
		RequestBuilder paramsBuilder = new RequestBuilder<>();
		paramsBuilder.put("action", "user_user_view");
		paramsBuilder.put("uid", PrefsUtils.getString(AppContext.getContext(),
				"userid", ""));

		paramsBuilder.execute(new UserInfoLoadCallback(this, dialog));

	}

	/**
	 * 提交资料编辑
	 * 
	 * @param changedInfo
	 * @param keyString
	 * @param value
	 */
	private void submitUserEdit(String changedInfo, String keyString,
			String value, EditResultListener callback) {
		// Builds one request per changed field: uid, the field key with its new value, and the
		// action. The label in changedInfo and the caller's listener are handed to
		// EditRequestCallback. Callers update the row before this runs, so the screen already
		// shows the new value while the request is in flight.
		RequestBuilder updateBuilder = new RequestBuilder<>();
		updateBuilder.put("uid", PrefsUtils.getString(AppContext.getContext(),
				"userid", ""))
				.put(keyString, value).put("action", "user_user_editdo")
				.execute(new EditRequestCallback(this, changedInfo, callback));

	}

	/**
	 * 填充页面用户信息
	 */
	private void fillUserInfo() {
		// 填充用户名
		usernameItem.setValue(getValue("user_username"));
		// ID
		yyidItem.setCopyableValue(getValue("user_yyid"));
		// 性别
		sexItem.setValue("1".equals(getValue("user_sex")) ? "男" : "女");

		// Location comes from preferences rather than getValue: province and city joined by one
		// space, so two empty values give a single space.
		String location = PrefsUtils.getString("user_location_province_str", "")
				+ " "
				+ PrefsUtils.getString("user_location_city_str", "");

		locationItem.setValue(location);
		// 填充用户生日
		birthdayItem.setValue(getValue("user_birthday"));
		// 填充用户签名

		if (!StringUtils.isEmpty(getValue("user_signature"))) {
			signatureItem.setValue(getValue("user_signature"));
		} else {
			// An empty signature leaves the value unset and shows a hint instead.
			signatureItem.setHint("未填写");// 温馨提示文字
		}
		// 更新头像数据
		BitmapUtils.loadAvatar(avatarImage);

	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		// 获取屏幕尺寸
		WindowManager wm = getWindow().getWindowManager();
		metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);

		headLayout.backView
				.setOnClickListener(new HeadBackClickListener(this));
		// 设置弹窗布局
		popupWindow = new PopupWindow(this);

		View popupView = getLayoutInflater().inflate(
				R.layout.popup_window_userdetailinfo_portrait, null);
		// 初始化弹出窗口内容
		popupContent = (LinearLayout) popupView
				.findViewById(R.id.ll_main_popup);

		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable together with focusable and outside-touchable lets a touch outside
		// the popup, or the back key, close it; on older platform versions a null background keeps
		// it open.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(popupView);

		RelativeLayout rl_poptop = (RelativeLayout) popupView
				.findViewById(R.id.rl_main_popup);
		// 初始化弹出窗口内容
		Button photo = (Button) popupView.findViewById(R.id.btn_take_photo);
		Button picture = (Button) popupView.findViewById(R.id.btn_choose_pic);
		Button cancel = (Button) popupView.findViewById(R.id.btn_cancel);

		// Each popup control gets its own listener holding this activity: the top area, camera,
		// album and cancel.
		rl_poptop.setOnClickListener(new PopupBackgroundClickListener(this));
		photo.setOnClickListener(new PopupCameraClickListener(this));

		picture.setOnClickListener(new PopupAlbumPickListener(this));
		cancel.setOnClickListener(new PopupCancelClickListener(this));

		// 添加点击事件
		signatureItem.setOnClickListener(this);
		// All editable rows share onClick, which dispatches on the view id.
		locationItem.setOnClickListener(this);
		usernameItem.setOnClickListener(this);
		albumItem.setOnClickListener(this);
		sexItem.setOnClickListener(this);
		birthdayItem.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		headLayout.rightView.setOnClickListener(this);

	}

	/**
	 * 上传头像
	 */
	private void uploadAvatar() {
		// The loading dialog is created here but not shown; it is handed to AvatarUploadCallback
		// together with the activity.
		final AlertDialog dialog = DialogUtils.createLoadingDialog(this,
				"请求操作中，请稍后...").create();

		RequestBuilder avtarBuilder = new RequestBuilder<>();
		avtarBuilder.put("uid", PrefsUtils.getString(this, "userid", ""));
		avtarBuilder.put("action", "user_user_editdo");
		// The avatar goes up as a file part named headico, read from the BitmapStorage temp path.
		// This is the same file applyAvatarChange decoded for the preview.
		avtarBuilder.put("headico",
				new File(BitmapStorage.getPath("temp")));
		avtarBuilder.execute(new AvatarUploadCallback(this, dialog));
	}

	/**
	 * 更新生日信息
	 */
	final void updateBirthday() {
		// Formats the shared calendar as a four-digit year and two-digit month and day joined by
		// hyphens, so a day of 5 becomes 05. Nothing is sent when the result equals the row's
		// current text, so picking the same date again makes no request.
		String birthday = new SimpleDateFormat("yyyy-MM-dd").format(calendar
				.getTime());
		if (!TextUtils.isEmpty(birthday)
				&& !birthday.equals(birthdayItem.getValue())) {

			birthdayItem.setValue(birthday);

			// 提交编辑
			submitUserEdit("生日", "birthday", birthday,
					new BirthdaySaveCallback(this, birthday));

		}

	}

	/**
	 * 弹出日期选择框
	 */
	private void showDatePicker() {
		// The calendar is only moved when the stored birthday parses to something other than three
		// zeros. Otherwise the picker opens on whatever the calendar already holds, which starts
		// as the activity's creation time.
		int[] birthday = DateUtil.parseBirthday(getValue("user_birthday"));
		if (birthday[0] != 0 || birthday[1] != 0 || birthday[2] != 0) {
			this.calendar.set(birthday[0], birthday[1], birthday[2]);
		}
		new DatePickerDialog(this, dateSetListener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	private void showPopup() {
		// The content slides in with translate_bottom_top while the popup is shown at the bottom
		// of rootView with no offset.
		Animation loadAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_bottom_top);
		popupContent.startAnimation(loadAnimation);
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 打开相册
	 */
	final void openAlbum() {
		// Sets the save_picture preference and resets ImageSelection.position to -1 before opening
		// AlbumActivity, then closes the popup. onResume applies a picked image only when
		// user_choose_image is true.
		PrefsUtils.putBoolean(AppContext.getContext(), "save_picture", true);
		ImageSelection.position = -1;// 重置选择位置
		enterActivity(AlbumActivity.class, false);
		popupWindow.dismiss();
	}

	// 提交现居地
	private void submitLocation() {
		System.out.println("=========current province code ---------"
				+ PrefsUtils.getString("user_location_province_str_code", ""));
		RequestBuilder requestBuilder = new RequestBuilder<>();
		// Sends province and location codes from the *_code preferences, not the display names
		// shown in the row. showProgress is called before execute.
		requestBuilder.put("uid", PrefsUtils.getString("userid", ""))
				.put("province",
						PrefsUtils.getString("user_location_province_str_code",
								""))
				.put("location",
						PrefsUtils
								.getString("user_location_city_str_code", ""))
				.put("action", "user_user_editdo");
		requestBuilder.showProgress();
		requestBuilder.execute(new LocationSaveCallback(this));

	}

	private void applyAvatarChange() {
		// Decodes the temp image downsampled to about 58dp by 58dp for the preview. A null result
		// shows a failure toast and uploads nothing. Both image-choice flags are cleared on either
		// path.
		Bitmap uploadBitmap = BitmapUtils.decodeSampledBitmap(
				BitmapStorage.getPath("temp"),
				AppContext.dp2px(58), AppContext.dp2px(58));
		if (uploadBitmap != null) {
			avatarImage.setImageBitmap(uploadBitmap);
			// 发起网络请求
			uploadAvatar();
		} else {
			ToastUtils.show(this, "抱歉图像修改失败，请重试！");
		}
		PrefsUtils.putBoolean(AppContext.getContext(),
				"picture_has_choose", false);
		PrefsUtils.putBoolean(AppContext.getContext(), "user_choose_image",
				false);
	}

	/**
	 * Returns the part from the last slash on, slash included, e.g. /a/b.jpg gives /b.jpg. An
	 * empty path, or one without a slash, gives an empty string.
	 */
	public String getFileNameFromPath(String path) {
		if (!TextUtils.isEmpty(path) && path.contains("/")) {
			return path.substring(path.lastIndexOf("/"), path.length());
		}
		return "";
	}

	// 拍照并获取缩略图
	public void takePhoto() {
		// Each shot gets a new timestamped path stored in imageUri, and the camera app writes the
		// file there through EXTRA_OUTPUT. Request code 1 then reads the file path back from
		// imageUri.
		captureImagePath = StorageUtils.getImageDir() + "/"
				+ System.currentTimeMillis() + ".jpg";
		imageUri = Uri.parse("file://" + captureImagePath);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes pair with the launches: 1 camera, 23 crop, 4 name, 5 sex, 6 signature, 20
		// location. Text edits are submitted only when the returned value is non-empty and differs
		// from the row.
		switch (requestCode) {
		// 单纯拍照
		case 1:

			if (resultCode == RESULT_OK) {
				if (imageUri != null) {
					String imagePath = imageUri.getPath();
					Log.d("UserDetailInfoActivity", imagePath);

					// 裁剪图片
					Intent intent = new Intent(this, ClipPictureActivity.class);
					// 剪切照片
					intent.putExtra("imagePath", imagePath);
					// 表示是从哪里进入到裁剪页面
					intent.putExtra("change_user_icon", true);
					// The cropped result returns as request code 23, which is handled below by
					// applyAvatarChange.
					startActivityForResult(intent, 23);
				}
			}
			break;
		case 6:// 个性签名
			if (resultCode == RESULT_OK && data != null) {
				String signatureString = data.getStringExtra("user_signature");
				if (!TextUtils.isEmpty(signatureString)
						&& !signatureString.equals(signatureItem.getValue())) {
					signatureItem.setValue(signatureString);
					// 提交编辑
					submitUserEdit("签名", "signature", signatureString,
							new SignatureSaveCallback(this, signatureString));
				}

			}
			break;
		case 5:// 性别
			if (resultCode == RESULT_OK && data != null) {
				// A missing extra defaults to 1. Any value above zero reads as 男, so 0 shows 女 and
				// is submitted as the string 0.
				Integer sex = data.getIntExtra("user_sex", 1);
				String sexString = sex > 0 ? "男" : "女";
				if (!sexString.equals(sexItem.getValue())) {
					sexItem.updateValue(sex > 0 ? "男" : "女");
					// 提交编辑
					submitUserEdit("性别", "sex", String.valueOf(sex),
							new SexSaveCallback(this, sex));
				}

			}
			break;
		case 4:// 用户名
			if (resultCode == RESULT_OK && data != null) {
				String userName = data.getStringExtra("user_name");
				if (!TextUtils.isEmpty(userName)
						&& !userName.equals(usernameItem.getValue())) {
					usernameItem.updateValue(userName);
					// 提交编辑
					submitUserEdit("名字", "username", userName, new NameSaveCallback(
							this, userName));
				}

			}
			break;
		case 20:// 现居
			if (resultCode == RESULT_OK) {
				// The row is rebuilt from the location preferences, not from the result intent.
				// When both are empty the text is a single space, which trims to empty and skips
				// the update.
				StringBuffer locationStr = new StringBuffer();
				locationStr
						.append(PrefsUtils.getString(this,
								"user_location_province_str", ""))
						.append(" ").append(
								PrefsUtils.getString(this,
										"user_location_city_str", ""));
				if (!TextUtils.isEmpty(locationStr.toString().trim())
						&& !locationStr.toString().equals(
								locationItem.getValue())) {
					locationItem.updateValue(locationStr.toString());
					submitLocation();
				}
			}
			break;
		case 23:// 拍照图片裁剪
			if (resultCode == RESULT_OK) {
				applyAvatarChange();

			}
			// The popup is closed whether the crop succeeded or was cancelled.
			popupWindow.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 个性签名
		case R.id.signatureItem:
			Intent signatureIntent = new Intent(this,
					UserSignatureActivity.class);
			signatureIntent.putExtra("old_signature",
					signatureItem.getValue());

			enterActivityForResult(signatureIntent, false, 6);
			break;
		// 我的相册
		case R.id.albumItem:
			enterActivity(MyAlbumActivity.class, false);
			break;
		// 现居
		case R.id.locationItem:
			enterActivityForResult(UserChooseProvinceActivity.class, false, 20);
			break;
		// 性别
		case R.id.sexItem:
			Intent sexIntent = new Intent(this, UserSexChangeActivity.class);// 传sex参数
			// The current sex is passed as 1 for 男 and 0 otherwise, matching how request code 5
			// reads it back.
			sexIntent.putExtra("user_sex", sexItem.getValue().equals("男") ? 1
					: 0);
			enterActivityForResult(sexIntent, false, 5);
			break;
		// 名字
		case R.id.usernameItem:
			Intent nameIntent = new Intent(this, UserUpdateNameActivity.class);// 传name参数
			nameIntent.putExtra("user_name", usernameItem.getValue());
			enterActivityForResult(nameIntent, false, 4);
			break;
		// 生日
		case R.id.birthdayItem:
			showDatePicker();
			break;
		// 头像
		case R.id.avatarLayout:
			showPopup();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// rootView is kept as the popup anchor. ViewUtils.inject fills the @ViewInject fields and
		// must run before initViews and fillUserInfo use them.
		rootView = View.inflate(this, R.layout.activity_user_detail_info, null);
		setContentView(rootView);
		ViewUtils.inject(this);

		initViews();
		fillUserInfo();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clearing the flag before applyAvatarChange means a picked image is applied once, even if
		// this activity resumes again.
		if (PrefsUtils.getBoolean(this, "user_choose_image", false)) {
			PrefsUtils.putBoolean(this, "user_choose_image", false);
			PrefsUtils.putBoolean(this, "picture_has_choose", false);
			applyAvatarChange();
		}
	}

}
