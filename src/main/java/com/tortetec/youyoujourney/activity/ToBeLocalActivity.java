/*
 * Runs the form for applying to become a local guide. It collects name, gender, phone, ID number,
 * career, WeChat, brief, introduction, label, an avatar photo and up to three destinations, checks
 * them, and sends them as one multipart request. onCreate injects the views, sets defaults, builds
 * the photo popup and binds listeners, then loadUserInfo may fetch data that was already
 * submitted. parseUserInfo and fillForm fill the form from that JSON and switch the submit action
 * from a first registration to a re-registration. Destinations live in a public static set that
 * the form redraws in onRestart, after the user comes back from the picker screen.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.BitmapUtils;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.InputValidator;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.LocalPersonClass;
import com.tortetec.youyoujourney.images.BitmapStorage;
import com.tortetec.youyoujourney.network.FileNameUtil;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.LocationItem;
import com.tortetec.youyoujourney.view.MyImageView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ToBeLocalActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Chosen destinations. initDefaults clears the set on each onCreate, so a new form starts
	 * empty. Between onRestart calls the set is kept, so picks made on another screen show up when
	 * the user returns.
	 */
	public static Set<AreaBean> selectedAreas = new HashSet<AreaBean>();
	/**
	 * Index 0 and 1 line up with genderIndex; on submit, the first option maps to sex "1" and
	 * anything else to "0".
	 */
	public static String[] genderOptions = { "男", "女" };
	public View rootView;
	@ViewInject(R.id.head)
	public PublicHeadLayout headLayout;
	@ViewInject(R.id.avatar_img)
	public MyImageView avatarView;
	
	@ViewInject(R.id.item_name)
	public PublishItemLayout nameItem;
	@ViewInject(R.id.item_gender)
	public CustomTextItemView genderItem;
	@ViewInject(R.id.item_phone)
	public PublishItemLayout mobileItem;
	@ViewInject(R.id.item_destination_layout)
	public LinearLayout destinationContainer;
	@ViewInject(R.id.layout_destination)
	public LinearLayout destinationLayout;
	@ViewInject(R.id.item_identity_num)
	public PublishItemLayout identityItem;
	@ViewInject(R.id.item_career)
	public PublishItemLayout careerItem;
	@ViewInject(R.id.item_weChat)
	public PublishItemLayout weixinItem;
	@ViewInject(R.id.item_brief)
	public PublishItemLayout briefItem;
	@ViewInject(R.id.item_introduction)
	public PublishItemLayout introductionItem;
	@ViewInject(R.id.item_label)
	public PublishItemLayout labelItem;
	@ViewInject(R.id.submit)
	public Button submitButton;
	
	public PopupWindow photoPopup = null;

	public LinearLayout popupContainer;
	/**
	 * Stays true unless fillForm loads stored data; submitInfo uses it to choose the action
	 * guide_guide_regGuide or guide_guide_reReg.
	 */
	private boolean isNewRegistration = true;

	/**
	 * Local path of the avatar that is sent as file "lphoto". While it is empty, validation fails
	 * and the avatar delete view is hidden.
	 */
	String photoUrl;
	String tag = "ToBeLocalActivity";

	public int genderIndex = 0;
	/**
	 * Set before the request is built, so another tap on submit returns at once.
	 */
	boolean isSubmitting = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.activity_to_be_localer, null);
		setContentView(rootView);
		// Views must be injected before initDefaults and bindListeners, because both use the
		// annotated fields.
		ViewUtils.inject(this);
		initDefaults();
		initPopup();
		bindListeners();

		loadUserInfo();
		
	}

	/**
	 * 加载用户信息
	 */
	public void loadUserInfo() {
		final String uid = getValue("userid");
		// 仅在 user_type 为 0 时加载已提交的资料
		if (!TextUtils.isEmpty(uid) && DateUtil.parseInt(getValue("user_type")) == 0) {
			// The loading dialog is handed to LoadUserInfoCallback; it is not shown here.
			final AlertDialog dialog = DialogUtils.loadingDialogBuilder(
					ToBeLocalActivity.this, "操作中...").create();
			new RequestBuilder<>()
					.addParam("uid", uid)
					.addParam("action", "guide_guide_getinfo")
					.send(new LoadUserInfoCallback(this, dialog));
		}
	}
	/**
	 * 初始化默认的参数
	 */
	public void initDefaults() {
		// The default gender text "男" matches genderIndex 0, so the dialog's preselected choice
		// agrees with the label.
		genderItem.titleView.setText("性别　　");
		genderItem.valueView.setText("男");

		mobileItem.inputView.setInputType(InputType.TYPE_CLASS_PHONE);
		// Drops any destinations left in the static set by an earlier instance of this screen.
		selectedAreas.clear();
	}
	/**
	 * 为控件添加各种监听
	 */
	public void bindListeners() {
		headLayout.backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		genderItem.setOnClickListener(this);

		avatarView.getImageView().setOnClickListener(new PickAvatarListener(this));
		avatarView.getDeleteView().setOnClickListener(new ClearAvatarListener(this));
		destinationLayout.setOnClickListener(this);
		
		// photoUrl is still null here, so the delete view starts out hidden.
		refreshAvatarVisibility();
		labelItem.getEditText().addTextChangedListener(new LabelTextWatcher(this));
		briefItem.getEditText().addTextChangedListener(new BriefTextWatcher(this));
	}
	/**
	 * 初始化弹出框,设置宽度，外部可触性，初始化弹出框控件，
	 */
	public void initPopup() {
		photoPopup = new PopupWindow(this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.pop_change_avatar, null);
		popupContainer = (LinearLayout) view.findViewById(R.id.ll_popContainer);
		photoPopup.setWidth(LayoutParams.MATCH_PARENT);
		photoPopup.setHeight(LayoutParams.WRAP_CONTENT);
		// Outside touches only dismiss a PopupWindow when it has a background, so an empty
		// BitmapDrawable is set together with setOutsideTouchable.
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setFocusable(true);
		photoPopup.setOutsideTouchable(true);
		photoPopup.setContentView(view);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.pl_dismiss);
		Button paizhao = (Button) view.findViewById(R.id.paizhao);
		Button xiangce = (Button) view.findViewById(R.id.xiangce);
		Button quxiao = (Button) view.findViewById(R.id.quxiao);

		// dismiss the popup window when touched
		parent.setOnClickListener(new DismissPopupListener(this));
		paizhao.setOnClickListener(new CameraChoiceListener(this));
		xiangce.setOnClickListener(new GalleryChoiceListener(this));
		quxiao.setOnClickListener(new CancelChoiceListener(this));
	}

	/**
	 * 拍照
	 */
	protected void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Request code 1 is read back in the camera branch of onActivityResult.
		startActivityForResult(intent, 1);
	}

	/**
	 * 提交个人信息
	 */
	public void submitInfo() {
		// Validation runs before the in-flight check, so invalid input never sets isSubmitting.
		if (!validateInput())
			return;

		if (isSubmitting) {
			return;
		}
		isSubmitting = true;
		final Dialog dialog = DialogUtils.loadingDialogBuilder(
				ToBeLocalActivity.this, "数据上传中...").create();
		dialog.setCancelable(false);
		RequestBuilder request = new RequestBuilder<>();

		request.addParam("uid", PrefsUtils.getString(this, "userid", ""))
		.addParam("turename", nameItem.getContent())
		.addParam("sex", "男".equals(genderItem.valueView.getText().toString()) ? "1" : "0")
		.addParam("mobile", mobileItem.getContent())
		.addParam("identityid", identityItem.getContent())
		.addParam("weixin", weixinItem.getContent())
		.addParam("career", careerItem.getContent())
		.addParam("introduction", introductionItem.getContent())
		.addParam("label", labelItem.getContent())
		.addParam("brief",briefItem.getContent())
		.addFile("lphoto", photoUrl);
		
		
		// Keys are numbered by iteration order. With three areas they become "desti", "desti1" and
		// "desti2", the same fields fillDestinations reads back. HashSet order decides which area
		// gets which key.
		if (selectedAreas.size() > 0) {
			int postfix = 0;
			for (AreaBean area : selectedAreas) {
				request.addParam("desti" + (postfix == 0 ? "" : postfix),
						area.areaCode);
				postfix++;
			}
		}
		if (isNewRegistration) {
			request.addParam("action", "guide_guide_regGuide");
		} else {
			request.addParam("action", "guide_guide_reReg");
		}
		// Multipart because the avatar file is attached as "lphoto".
		request.setMultipart();
		request.send(new SubmitInfoCallback(this, dialog));
	}
	/**
	 * 验证表单
	 */
	public boolean validateInput() {
		// Fields are checked in a fixed order, and only the first failure is shown as a toast.
		// WeChat, brief and gender are never checked.
		if (TextUtils.isEmpty(nameItem.getContent())) {
			ToastUtils.show(ToBeLocalActivity.this,
					"未填写真实姓名！");
		} else if (TextUtils.isEmpty(mobileItem.getContent())) {
			ToastUtils.show(ToBeLocalActivity.this, "未填写手机号！");
		} 
		else if (TextUtils.isEmpty(careerItem.getContent())) {
			ToastUtils.show(ToBeLocalActivity.this, "未填写职业！");
		} else {
			// validateIdCard returns a message to show; an empty message means the ID number
			// passes.
			String idMsg = InputValidator.validateIdCard(identityItem.getContent());
			if(!TextUtils.isEmpty(idMsg)) {
				ToastUtils.show(ToBeLocalActivity.this, idMsg);
				return false;
			}
			 else if (TextUtils.isEmpty(photoUrl)) {
				ToastUtils.show(ToBeLocalActivity.this, "未上传用户大头照！");
			} else if (TextUtils.isEmpty(introductionItem.getContent())) {
				ToastUtils.show(ToBeLocalActivity.this, "未填写个人介绍！");
			} else if (TextUtils.isEmpty(labelItem.getContent())) {
				ToastUtils.show(ToBeLocalActivity.this, "未填写个人标签！");
			}else if (selectedAreas.size() == 0) {
				ToastUtils.show(this, "出没地还未填写！");
			}else {
				return true;
			}
		}
		return false;
	}
	/**
	 * 选择图片
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 is the camera, 3 the gallery, 2 the crop step and 5 a gender string in
		// the "user_name" extra.
		switch (requestCode) {
		case 3:
			//从相册选择,照片所存放的本地URI
			if (data != null) {
				// The gallery Uri is not used directly. It goes to the crop screen, and the crop
				// result comes back under code 2.
				startPhotoZoom(data.getData());
			}
			break;
		case 2:
			// 剪裁结果
            if (data == null) {
                // This early return also skips refreshAvatarVisibility at the end of the method.
                return;
            } else {

                // The cropped bitmap arrives inline under "data" because startPhotoZoom sets
                // return-data to true.
                Bitmap newHead = data.getParcelableExtra("data");
				if (newHead != null) {
					avatarView.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
					avatarView.getImageView().setImageBitmap(newHead);
					// Saved under the current time in milliseconds in the image directory; the
					// returned path becomes the upload path.
					photoUrl =  BitmapStorage.saveBitmapToDir(newHead,
							String.valueOf(System.currentTimeMillis()), StorageUtils.getImageDir());
					
				}
				photoPopup.dismiss();
            }
			break;
		case 1:
			// 拍照结果
			if (resultCode == RESULT_OK) {
				String timestamp = String.valueOf(System.currentTimeMillis());
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				// The camera bitmap is saved under a timestamp name, and getFilePath rebuilds the
				// path from that same name.
				BitmapStorage.saveBitmap(bitmap, timestamp);
				photoUrl = 	BitmapStorage.getFilePath(timestamp);
				avatarView.getImageView().setImageBitmap(bitmap);
			}
			break;
		case 5:
			// 性别选择结果
			if (resultCode == RESULT_OK && data != null) {
				String gender = data.getStringExtra("user_name");
				genderItem.valueView.setText(gender);
			}
			break;
		}
		// Runs after each result, so the delete view tracks whether photoUrl is empty.
		refreshAvatarVisibility();
	}
	
	final void refreshAvatarVisibility() {
		if (!TextUtils.isEmpty(photoUrl)) {
			avatarView.getDeleteView().setVisibility(View.VISIBLE);
		} else {
			avatarView.getDeleteView().setVisibility(View.GONE);
		}
	}
	/**
	 * 打开截图界面
	 */
	public void startPhotoZoom(Uri uri) {
		if (uri != null) {
			// Crop request with a 4:4 aspect ratio, which gives a square 200×200 pixel result; its
			// answer returns under code 2.
			Intent intent = new Intent("com.android.camera.action.CROP");  
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 4);
            intent.putExtra("aspectY", 4);
            intent.putExtra("outputX", 200);  
            intent.putExtra("outputY", 200);
            intent.putExtra("return-data", true);  
            startActivityForResult(intent, 2);
		}
	
	}

	/**
	 * 返回键监听
	 */
	@Override
	public void onBackPressed() {
		// Back asks for confirmation first; the negative button has no listener, so it only closes
		// the dialog.
		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("您还在编辑，确定要退出么？")
				.setPositiveButton("是", new ExitConfirmListener2(this))
				.setNegativeButton("否", null).show();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.layout_destination:
			// Three is the most destinations, which matches the three numbered desti keys that
			// submitInfo can send.
			if (selectedAreas.size() < 3) {
				final Intent intent = new Intent(this, UserChooseDestProvinceActivity.class);
				intent.putExtra("isFromToBeLocal", true);
				startActivity(intent);	
			}else {
				ToastUtils.show(this, "出没地最多为3个！");
			}
			
			break;
		case R.id.item_gender:
			new AlertDialog.Builder(this)
					.setTitle("性别选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(genderOptions, genderIndex,
							new GenderChoiceListener(this))
					.show();
			break;
		case R.id.submit:
			submitInfo();
			break;
		case R.id.btn_back:
			onBackPressed();
			break;

		}
	}

	/**
	 * Rebuilds the set without any area whose name equals positionName, so every area with that
	 * name is removed. The views are not redrawn here.
	 */
	final void removeDestination(final String positionName) {
		List<AreaBean> lists = new ArrayList<AreaBean>();
		for (AreaBean bean : selectedAreas) {
			if (!positionName.equals(bean.areaName)) {
				lists.add(bean);
			}
		}
		selectedAreas.clear();
		selectedAreas.addAll(lists);
	}

	final void showToast(final String msg) {
		ToastUtils.show(this, msg);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
		refreshDestinationViews();
	}
	private void refreshDestinationViews() {
		// When the set is empty, nothing changes here; showDestinationHint draws the placeholder
		// for that case.
		if (selectedAreas.size() > 0) {
			destinationContainer.removeAllViews();
			for (AreaBean bean : selectedAreas) {
				
				final LocationItem item = new LocationItem(ToBeLocalActivity.this);
				// Names longer than 4 characters are cut to 3 plus ".." (a 5-character name shows
				// 3 characters and ".."); 4 or fewer are shown whole.
				if (!TextUtils.isEmpty(bean.areaName) && bean.areaName.length() > 4) {
					item.nameView.setText(bean.areaName.substring(0, 3) + "..");
				}else {
					item.nameView.setText(bean.areaName);
				}
				// The listener gets the item so that one view can be removed.
				item.setOnRemoveListener(new RemoveDestinationListener(this, item));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(5, 5, 5, 5);
				destinationContainer.addView(item, params);
			}
		}
			
	}
	final void showDestinationHint(){
		if (selectedAreas.size() == 0) {
			destinationContainer.removeAllViews();
			final TextView hintTextView = new TextView(ToBeLocalActivity.this);
			hintTextView.setHint("请选择你可提供服务的目的地");
			destinationContainer.addView(hintTextView);
		}
	}
	final void showSubmittedDialog(){
		new AlertDialog.Builder(this).setTitle("系统提示").setIcon(R.drawable.ic_person_white_24dp)
		.setMessage("您的申请已经提交，我们将在一个工作日内审核您的申请！")
		.setPositiveButton("确定", new CloseAfterSubmitListener(this))
		.setCancelable(false).show();
	}
	public void parseUserInfo(String json) {
		if (!TextUtils.isEmpty(json)) {
			LocalPersonClass entity = null;
			// If parsing fails, entity stays null and fillForm returns without changing anything,
			// so isNewRegistration stays true.
			try {
				entity = new Gson().fromJson(json, LocalPersonClass.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			fillForm(entity);
		}
	}
	/**
	 * 向表单中填写用户资料
	 * @param entity
	 */
	private void fillForm(LocalPersonClass entity) {
		if (entity == null || entity.datas == null) {
			return;
		}
		// From now on, submitInfo sends the re-registration action.
		isNewRegistration = false;
		nameItem.setContent(entity.datas.turename);
		genderItem.valueView.setText("1".equals(entity.datas.sex) ? "男"
				: "女");
		mobileItem.setContent(entity.datas.mobile);
		identityItem.setContent(entity.datas.identityid);
		weixinItem.setContent(entity.datas.weixin);
		careerItem.setContent(entity.datas.career);
		BitmapUtils.displayImage(avatarView.getImageView(),
				entity.datas.photo);
		// Points photoUrl at the cache file named after the server photo URL, so validation passes
		// and "lphoto" is sent without picking a new photo.
		photoUrl = ServerConfig.imageCacheDir
				+ "/"
				+ FileNameUtil
						.getFileName(BitmapUtils.getImageUrl(entity.datas.photo));
		refreshAvatarVisibility();

		briefItem.setContent(entity.datas.brief);
		introductionItem.setContent(entity.datas.introduction);
		labelItem.setContent(entity.datas.label);
		fillDestinations(entity.datas);
		
		
	}
	/**
	 * 向表单中填写目的地资料
	 * @param entity
	 */
	private void fillDestinations(LocalPersonClass.DatasEntity entity) {
			// Each name/code pair is added only when its code is non-empty, so zero to three areas
			// come from stored data.
			addDestination(entity.destiname,entity.desti);
			addDestination(entity.destiname1,entity.desti1);
			addDestination(entity.destiname2,entity.desti2);

		refreshDestinationViews();
	}
	
	private void addDestination(final String destiname,
			final String desti) {
		if(!TextUtils.isEmpty(desti)){
			AreaBean areaBean = new AreaBean();
			areaBean.areaName = destiname;
			areaBean.areaCode = desti;
			selectedAreas.add(areaBean);
			
		}
	}





}
