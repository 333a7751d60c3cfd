/*
 * Shows the user's photo album as a grid, mixes server photos with new local ones, and saves
 * changes back. requestAlbums fetches the list, and a callback passes the JSON to parseAlbums,
 * which rebuilds photoList from server entries. Camera shots (onActivityResult) and images in the
 * shared ImageSelection.selectedImages list (onRestart) are appended as local entries. viewState
 * chooses which of the loading, empty or grid layouts is visible. Each save either sends a delete
 * request for selectedPhotoIds or, when none are queued, starts the upload thread, and pending
 * changes make leaving ask for confirmation first.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;
import com.tortetec.youyoujourney.images.ImageItem;
import com.tortetec.youyoujourney.images.ImageSelection;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人相册中，保存最大九张相片 ，在存储本地以及服务器时用到
 * 
 */
public class MyAlbumActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.public_head_layout)
	PublicHeadLayout headLayout;
	@ViewInject(R.id.rl_no_photo)
	private RelativeLayout noPhotoLayout;
	@ViewInject(R.id.rl_loading)
	private RelativeLayout loadingLayout;
	@ViewInject(R.id.ll_photo_grid)
	private LinearLayout photoGridLayout;
	@ViewInject(R.id.gv_photo)
	private GridView photoGrid;
	@ViewInject(R.id.btn_photo_add)
	private Button addPhotoButton;
	private View rootView;
	private int screenWidth;
	private final int maxPhotoCount = 3;

	// 1：加载中，3：有照片，6：没有照片
	int viewState = 1;
	/**
	 * Server entries carry picId with isLocalFile false, and local entries carry a file path with
	 * isLocalFile true. The adapter and the nine-photo limit read this combined list.
	 */
	ArrayList<ImagePathBean> photoList = new ArrayList<ImagePathBean>();
	AlbumAdapter photoAdapter;

	/**
	 * Set by capturePhoto and cleared on save or back. onBackPressed leaves this mode first
	 * instead of closing the screen.
	 */
	boolean inSelectMode = false;
	LinearLayout popupLayout;
	/**
	 * onRestart copies the shared selection into photoList only while this is true, then clears it
	 * so the same images are not appended again on a later restart.
	 */
	boolean pendingLocalImport = false;
	Dialog progressDialog;
	int itemSize;
	/**
	 * Server ids queued for deletion. uploadChanges sends them as ids[0], ids[1] and so on, and a
	 * non-empty list counts as an unsaved change.
	 */
	List<String> selectedPhotoIds = new ArrayList<String>();

	// 初始化layout视图，以及绑定到activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The root view is kept as the anchor that showPopupWindow passes to showAtLocation.
		rootView = View.inflate(this, R.layout.activity_my_photo_album, null);
		setContentView(rootView);

		// Fills the @ViewInject fields; it must run before bindListeners and the other setup calls
		// that use them.
		ViewUtils.inject(this);
		initImageSizes();
		bindListeners();
		initPopupWindow();
		requestAlbums();

		PrefsUtils.putBoolean(AppContext.getContext(),
				"save_picture", false);
	}

	// 页面从后台回到前台，如果是从相册选择了照片，
	// 则把选中的照片加入列表
	@Override
	protected void onRestart() {
		super.onRestart();

		// The selection list is static, so it survives the picker activity. A non-empty list means
		// unsaved local images, hence the visible save button.
		if (ImageSelection.selectedImages.size() > 0) {
			headLayout.saveButton.setVisibility(View.VISIBLE);
			if (pendingLocalImport) {
				pendingLocalImport = false;

				// onRestart runs before onActivityResult when returning from the camera, which is
				// why capturePhoto clears pendingLocalImport first.
				for (ImageItem p : ImageSelection.selectedImages) {
					ImagePathBean pathBean = new ImagePathBean();
					pathBean.isLocalFile = true;
					pathBean.imagePath = p.imagePath;
					photoList.add(pathBean);
				}

				updateAddButton();
				updateStateFromList();
				refreshPhotoAdapter();
			}
		} else {
			headLayout.saveButton.setVisibility(View.GONE);
		}
	}

	// 供回调类调用，执行带上传结果回调的请求
	static void callExecuteUpload(MyAlbumActivity activity, RequestBuilder builder) {
		activity.executeUpload(builder);
	}

	// 供回调类调用，解析服务器返回的相册数据
	static void callParseAlbums(MyAlbumActivity activity, String json) {
		activity.parseAlbums(json);
	}

	private void executeUpload(RequestBuilder builder) {
		builder.send(new UploadResponseCallback(this));
	}

	// 解析相册列表，并刷新界面
	private void parseAlbums(String json) {
		// An empty response shows the no-photo layout and leaves photoList untouched.
		if (TextUtils.isEmpty(json)) {
			viewState = 6;
			updateViewState();
		} else {
			try {
				// Malformed JSON, or a response without datas, throws before photoList.clear().
				// The catch then keeps the previous list and recomputes the state from it.
				List<MyAlbumBean.AlbumlistEntity> albumlist = new Gson().fromJson(json,
						MyAlbumBean.class).datas.albumlist;
				// The server list replaces every entry, so local entries added earlier are dropped
				// too.
				photoList.clear();
				if (albumlist != null && albumlist.size() > 0) {
					for (MyAlbumBean.AlbumlistEntity entity : albumlist) {
						ImagePathBean pathBean = new ImagePathBean();
						// Each server photo path is appended to a fixed server prefix, and picId
						// keeps the server id for the entry.
						pathBean.imagePath = "http://203.0.113.10/Data/attachment/user"
								+ entity.photo;
						pathBean.isLocalFile = false;
						pathBean.picId = entity.id;
						photoList.add(pathBean);
					}
				}
				updateStateFromList();
				updateAddButton();
				// The adapter is created on the first load and only notified afterwards, so the
				// grid keeps one adapter instance.
				if (photoAdapter == null) {
					photoAdapter = new AlbumAdapter(this);
					photoGrid.setAdapter(photoAdapter);
				} else {
					photoAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
				updateStateFromList();
			}
		}
	}

	// 将本地的照片以及网络的照片加载完毕之后，刷新照片列表
	final void updateStateFromList() {
		if (photoList.size() > 0) {

			viewState = 3;
		} else {
			viewState = 6;
		}

		updateViewState();
	}

	// 根据当前的状态值更新一下界面
	final void updateViewState() {
		switch (viewState) {
		case 1:
			noPhotoLayout.setVisibility(View.GONE);
			photoGridLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			break;

		case 3:
			noPhotoLayout.setVisibility(View.GONE);
			photoGridLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			break;

		case 6:
			noPhotoLayout.setVisibility(View.VISIBLE);
			photoGridLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			break;
		}
	}

	Handler handler = new AlbumHandler(this);

	PopupWindow popupWindow = null;

	// 拍照返回后，把照片加入列表
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		case 5:

			// 拍照成功
			if (requestCode == 5 && resultCode == RESULT_OK && photoUri != null) {
				String savePath = photoUri.getPath();


				ImagePathBean newPhoto = new ImagePathBean();
				newPhoto.isLocalFile = true;
				newPhoto.imagePath = savePath;

				photoList.add(newPhoto);

				if (photoAdapter == null) {
					photoAdapter = new AlbumAdapter(this);
					photoGrid.setAdapter(photoAdapter);
				} else {
					photoAdapter.notifyDataSetChanged();
				}
				updateAddButton();
				updateStateFromList();

				// 把拍的照片加入到存储list中
				ImageItem item = new ImageItem();
				item.setImagePath(savePath);
				ImageSelection.selectedImages.add(item);

				// 需要存储照片
				headLayout.saveButton.setVisibility(View.VISIBLE);

			}
			break;

		}
	}

	private void initPopupWindow() {

		popupWindow = new PopupWindow(this);
		View popView = getLayoutInflater().inflate(
				R.layout.user_select_picture_popwindow, null);
		popupLayout = (LinearLayout) popView.findViewById(R.id.ll_popup);
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// With a non-null background, focusable and outside-touchable let a touch outside the
		// popup, or the back key, dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popView);

		RelativeLayout parent = (RelativeLayout) popView
				.findViewById(R.id.parent);
		Button camera = (Button) popView.findViewById(R.id.item_popupwindows_camera);
		Button album = (Button) popView.findViewById(R.id.item_popupwindows_Photo);
		Button cancel = (Button) popView.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(new PopupDismissListener(this));
		camera.setOnClickListener(new CameraClickListener2(this));
		album.setOnClickListener(new AlbumClickListener2(this));
		cancel.setOnClickListener(new PopupCancelListener2(this));
	}

	// 初始化headers view中需要绑定的按钮时间处理
	// 以及对图片的处理单击，长按，和添加图片的时间
	private void bindListeners() {
		headLayout.leftButton.setOnClickListener(this);
		headLayout.saveButton.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);
		photoGrid.setOnItemLongClickListener(new ItemLongClickListener(
				MyAlbumActivity.this));
		photoGrid.setOnItemClickListener(new ItemClickListener(
				MyAlbumActivity.this));
	}

	@Override
	public void onClick(View v) {

		// Save leaves select mode and redraws the grid before starting the upload, so the grid is
		// drawn in normal mode during the upload.
		switch (v.getId()) {
		case R.id.btn_photo_add:
			showPopupWindow();
			break;
		case R.id.imgBtn_left_titile:
			confirmDiscardChanges();
			break;
		case R.id.img_preview_save:
			inSelectMode = false;
			refreshPhotoAdapter();
			uploadChanges();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// 如果在选择模式中按下返回键，就只是退出选择模式，否则退出页面。
		if (inSelectMode) {
			inSelectMode = false;
			refreshPhotoAdapter();
		} else {
			confirmDiscardChanges();
		}
	}

    //有修改改动询问是否放弃修改
	private void confirmDiscardChanges() {
		// 如果没有改动，直接退出，否则询问是否放弃修改
		if (ImageSelection.selectedImages.size() <= 0
				&& selectedPhotoIds.size() <= 0) {
			finish();
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					MyAlbumActivity.this);
			alertDialog.setTitle("系统提示");
			alertDialog.setMessage("您对照片有新的操作，你确定放弃操作吗?");
			alertDialog
					.setPositiveButton("确定", new ExitConfirmListener4(this))
					.setNegativeButton("取消", null).show();
		}
	}

	// 主动获取前台显示的照片
	final void requestAlbums() {
		RequestBuilder builder = new RequestBuilder();
		builder.addParam("action", "user_user_albums").addParam("uid",
				getValue("userid"));

		builder.send(new AlbumsResponseCallback(MyAlbumActivity.this));

	}

	// 当将照片保存到服务器之后，更改"添加"按钮的状态，如果个人相册中有超过9张照片，则不显示添加按钮
	final void updateAddButton() {
		// 最多能够显示9张照片
		if (photoList.size() >= 9) {
			addPhotoButton.setVisibility(View.INVISIBLE);
		} else {
			addPhotoButton.setVisibility(View.VISIBLE);
		}
	}

	// 刷新照片列表
	final void refreshPhotoAdapter() {
		if(photoAdapter != null){
			photoAdapter.notifyDataSetChanged();
		}
		
	}

	private void showPopupWindow() {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.user_center_sex_select_popw_show);
		popupLayout.startAnimation(animation);

		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	// 处理本地的上传至服务器以及删除服务器照片的动作
	private void uploadChanges() {
		// The dialog is built once and reused. It is made non-cancelable so the user cannot
		// dismiss it while a request is running.
		if (progressDialog == null) {

			progressDialog = DialogUtils.buildProgressDialog(this ,
					"数据上传中...").create();
		}
		progressDialog.setCancelable(false);
		progressDialog.show();

		// 先删除要删除的照片，否则进行照片的上传动作
		if (selectedPhotoIds.size() > 0) {
			RequestBuilder builder = new RequestBuilder();

			builder.addParam(
					"uid",
					PrefsUtils
							.getString(AppContext.getContext(), "userid", ""))
					.addParam("action", "user_user_delalbum");

			for (int i = 0; i < selectedPhotoIds.size(); i++) {
				builder.addParam("ids[" + i + "]", selectedPhotoIds.get(i));
			}

			builder.send(new DeleteResponseCallback(this));
		} else if (ImageSelection.selectedImages.size() > 0) {
			saveLocalPhotos();
		} else {
			// With nothing queued, the save button is hidden and the dialog is closed at once.
			updateSaveButton();
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	// 保存图片关键操作
	final void saveLocalPhotos() {
		// The upload runs off the main thread so network work does not block the UI.
		new PhotoUploadThread(MyAlbumActivity.this).start();
	}

	// 更新保存按钮的状态
	final void updateSaveButton() {
		// 如果存在操作，则显示保存
		boolean doExists = ((selectedPhotoIds.size() > 0) || (ImageSelection.selectedImages
				.size() > 0));
		headLayout.saveButton.setVisibility(doExists ? View.VISIBLE : View.GONE);
	}

	private Uri photoUri = Uri.parse("file://"
			+ StorageUtils.getPhotoDirPath() + "/" + System.currentTimeMillis()
			+ ".jpg");

	// 调用相机拍照
	protected void capturePhoto() {
		// Clearing pendingLocalImport stops the onRestart that follows the camera from
		// re-importing the shared selection. onActivityResult adds the shot instead.
		inSelectMode = true;
		pendingLocalImport = false;

		// A fresh millisecond-timestamped file for each capture, so shots do not overwrite each
		// other.
		photoUri = Uri.parse("file://"
				+ StorageUtils.getPhotoDirPath() + "/"
				+ System.currentTimeMillis() + ".jpg");
		Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		photoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(photoIntent, 5);
	}

	// 初始化图片的大小
	private void initImageSizes() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Three columns with four 10dp gaps. Example: a 1080 px wide screen where dpToPx(10)
		// returns 30 gives (1080 − 120) / 3 = 320 px per item.
		itemSize = (screenWidth - AppContext.dpToPx(10) * 4) / 3;
		PrefsUtils.putInt(AppContext.getContext(),
				"temp_size", 0);
	}
}
