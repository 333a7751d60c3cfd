/*
 * Collects the first page of a journey listing, either blank with defaults or prefilled from the
 * server when started with a positive "productId" extra, and hands the entered values to
 * PublishJourneyNextActivity under request code 4. Cover images are kept in imagePaths and in the
 * shared ImageSelection list; a photo taken from the popup is added to both, and startImageLoading
 * hands their display to a background thread and a handler bound to this activity. The theme,
 * refund and destination pickers return through onActivityResult under request codes 2, 3 and 5.
 * The scroll position is saved before each picker starts and restored in onResume. In edit mode
 * the detail request is followed by the price-list request, and the ids gathered from both are
 * passed on as deletion lists.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.InnerClass;
import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.images.ImageItem;
import com.tortetec.youyoujourney.images.ImageSelection;
import com.tortetec.youyoujourney.net.HttpRequest;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.common.util.DensityUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.FileUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.MyImageView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.PublishItemLayoutForTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布新的行程界面
 */
public class PublishJourneyActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.activity_publish_journey_head_layout)
	private PublicHeadLayout headLayout;

    @ViewInject(R.id.activity_publish_journey_scroll_view)
    ScrollView scrollView;

    /**
     * Inflated in onCreate and used both as the content view and as the source of the window token
     * for hiding the soft keyboard.
     */
    View rootView;

    /**
     * Holds the picture thumbnails followed by the plain ImageView "add" button that
     * addAddImageButton appends.
     */
    @ViewInject(R.id.activity_publish_journey_image_container)
    LinearLayout imageContainer;
    /**
     * The content area inside the popup layout, looked up once in initPopupWindow.
     */
    LinearLayout popupContentLayout;

    @ViewInject(R.id.activity_publish_journey_and_next_button)
    private Button submitButton;

    @ViewInject(R.id.activity_publish_journey_item_journey_title)
    private PublishItemLayout titleItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_highlight)
    private PublishItemLayout highlightItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_destination)
    private PublishItemLayoutForTextView destinationItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_meet_location)
    private PublishItemLayout meetLocationItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_theme)
    private PublishItemLayoutForTextView themeItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_cost)
    private PublishItemLayout costItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_detail)
    private PublishItemLayout detailItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_max_people_number)
    PublishItemLayout maxPeopleItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_min_people_number)
    PublishItemLayout minPeopleItem;

    @ViewInject(R.id.activity_publish_journey_item_advance_days)
    PublishItemLayout advanceDaysItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_duration)
    PublishItemLayout durationItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_term)
    private PublishItemLayout policyItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_refund_protocol)
    private PublishItemLayoutForTextView refundItem;

    @ViewInject(R.id.activity_publish_journey_item_journey_remark)
    private PublishItemLayout remarkItem;


    /**
     * Bottom-sheet style chooser built in initPopupWindow; its first button takes a photo, its
     * third button and a tap on its background dismiss it.
     */
    PopupWindow popupWindow = null;
    /**
     * Theme code returned by the theme picker or loaded from the product; an empty value makes
     * openNextStep send the fixed default type.
     */
    private String productType = "";
    /**
     * Refund rules as key = days, value = ratio; rebuilt from the refund picker result or filled
     * from the loaded product, and an empty list means "not refundable".
     */
    public ArrayList<InnerClass> refundRules = new ArrayList<InnerClass>();

    /**
     * Pictures for the listing, both local camera files and remote URLs; at least one is required
     * before moving on, and the camera adds nothing once it holds 9.
     */
    ArrayList<ImagePathBean> imagePaths = new ArrayList<ImagePathBean>();
    boolean hasPendingChange = false;
    /**
     * Cleared by initData when a positive product id arrives, which switches on the extra
     * edit-mode data sent by openNextStep.
     */
    boolean isNewJourney = true;

    boolean captureInProgress = false;

    /**
     * Sent to the next step in edit mode as "delete_pic_id_list".
     */
    ArrayList<CharSequence> deletedPicIds = new ArrayList<CharSequence>();
    /**
     * Collects the id of every refund rule loaded for an existing product, so the next step
     * receives the full set of old rule ids.
     */
    private ArrayList<CharSequence> deletedRefundIds = new ArrayList<CharSequence>();
    /**
     * Price ids and display strings built by parsePriceList from the loaded price list; both go to
     * the next step only in edit mode.
     */
    private ArrayList<String> deletedPriceIds = new ArrayList<String>();
    private ArrayList<CharSequence> productTimes = new ArrayList<CharSequence>();

    //产品ID, 用来修改行程时, 发布时需要用到
    private String productId;

    /** 最低成人价格*/
    private String minPrice;

    /** 最低儿童价格*/
    private String minChildPrice;

    /**
     * Scroll offset as {x, y}, recorded just before a picker activity starts and applied, then
     * reset to 0, on the next onResume.
     */
    final int[] scrollPosition = new int[2];

    /**
     * Target file for the camera; takePhoto replaces it with a new millisecond-stamped name before
     * each capture so earlier photos are not overwritten.
     */
    private Uri photoUri = Uri.parse("file://" + FileUtils.getPhotoDir() + "/"
            + System.currentTimeMillis() + ".jpg");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // The layout is inflated by hand so rootView can be kept; injection must follow
	    // setContentView so the annotated views exist, and the popup and add button must exist
	    // before listeners and data are set up.
	    rootView = getLayoutInflater().inflate(R.layout.activity_publish_journey, null);
		setContentView(rootView);
        ViewUtils.inject(this);
	    initPopupWindow();
        addAddImageButton();
        bindListeners();
		initData();
	}

    @Override
    protected void onRestart() {
        super.onRestart();
        // Image display is redone each time the activity comes back from being stopped, which is
        // how photos added while the camera was open get shown.
        startImageLoading();
    }

    /**
	 * 初始化popupView
	 */
	private void initPopupWindow() {
		popupWindow = new PopupWindow(this);
		View view = this.getLayoutInflater().inflate(R.layout.custom_popupwindow, null);
        popupContentLayout = (LinearLayout) view.findViewById(R.id.custom_content_layout);
		
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable is set so the focusable, outside-touchable popup can be dismissed
		// by touching outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		
		// Tapping the dimmed area around the buttons closes the popup without an action.
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.pop_layout);
		Button bt1 = (Button) view.findViewById(R.id.partner_pop_button_one);
		Button bt2 = (Button) view.findViewById(R.id.partner_pop_button_two);
		Button bt3 = (Button) view.findViewById(R.id.partner_pop_button_three);
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePhoto();
				popupWindow.dismiss();
			}
		});
		bt2.setOnClickListener(new PopupSecondButtonListener(this));
		bt3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

        // Resets the stored "temp_size" value to 0 each time this screen is created.
        PrefsUtils.putInt("temp_size", 0);
	}
	
	/**
	 * 清空图片列表, 然后退出
	 */
	final void resetAndExit() {
		// Both the local list and the shared ImageSelection list are cleared, so a later visit
		// does not show pictures picked here.
		imagePaths.clear();
		ImageSelection.clear();
		finish();
	}
	
	/**
	 * 创建并显示丢弃对话框
	 */
	private void showDiscardDialog() {
		// Confirm discards all edits via resetAndExit; cancel leaves the screen unchanged.
		new AlertDialog.Builder(PublishJourneyActivity.this)
		.setTitle("系统提示:")
		.setMessage("您确认放弃编辑吗?")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		        resetAndExit();
		    }
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		    }
		})
		.show();
	}
	
	/**
	 * 取消所有图片的编辑状态并清除动画
	 */
	final void stopImageAnimations() {
        // Only MyImageView children are touched; the add button is a plain ImageView and is
        // skipped.
        for(int i = 0, size = imageContainer.getChildCount(); i < size; i++) {
            View childView = imageContainer.getChildAt(i);
            if (childView != null && childView instanceof MyImageView) {
                ((MyImageView) childView).setEditMode(false);
                childView.clearAnimation();
            }
        }
	}
	
	/**
	 * 开始加载图片
	 */
	Dialog loadingDialog = null;
    /**
     * The loading dialog is created but not shown here; it is kept in loadingDialog for the image
     * loading work started on the next line.
     */
    final void startImageLoading() {
        loadingDialog = DialogUtils.getLoadingDialogBuilder(this, "图片加载中，请稍后...").create();
        new ImageLoadThread(this).start();
    }

	/**
	 * Created as a field, so it belongs to the thread that builds the activity, the main thread,
	 * and messages sent to it run there.
	 */
	Handler handler = new PublishJourneyHandler(this);
	
	/**
	 * 检查用户输入, 标题不能为空, 封面必须要有, 提示用户添加
	 */
	private void validateInput() {
		// Required fields are checked in the order they appear on the form; the first empty one
		// shows a toast, takes focus and stops the check. Destination, theme, policy, remark and
		// refund are not checked, and the cover check comes last.
		if (TextUtils.isEmpty(titleItem.getContent())) {
			ToastUtils.show(this, "行程标题未填写!");
            focusItem(titleItem);
			return;
		}

        if (TextUtils.isEmpty(highlightItem.getContent())) {
            ToastUtils.show(this, "行程亮点未填写!");
            focusItem(highlightItem);
            return;
        }

        if (TextUtils.isEmpty(meetLocationItem.getContent())) {
            ToastUtils.show(this, "集合地点未填写!");
            focusItem(meetLocationItem);
            return;
        }

        if (TextUtils.isEmpty(costItem.getContent())) {
            ToastUtils.show(this, "费用说明未填写!");
            focusItem(costItem);
            return;
        }

        if (TextUtils.isEmpty(detailItem.getContent())) {
            ToastUtils.show(this, "行程详情未填写!");
            focusItem(detailItem);
            return;
        }

        if (TextUtils.isEmpty(maxPeopleItem.getContent())) {
            ToastUtils.show(this, "最大人数未填写!");
            focusItem(maxPeopleItem);
            return;
        }

        if (TextUtils.isEmpty(minPeopleItem.getContent())) {
            ToastUtils.show(this, "最少人数未填写!");
            focusItem(minPeopleItem);
            return;
        }

        if (TextUtils.isEmpty(advanceDaysItem.getContent())) {
            ToastUtils.show(this, "提前天数未填写!");
            focusItem(advanceDaysItem);
            return;
        }

        if (TextUtils.isEmpty(durationItem.getContent())) {
            ToastUtils.show(this, "行程时长未填写!");
            focusItem(durationItem);
            return;
        }

		if(imagePaths.size() == 0) {
			ToastUtils.show(this, "您的行程封面还未添加!");
			return;
		}
        openNextStep();
	}

    /**
     * Makes the row focusable even in touch mode before requesting focus, then moves focus into
     * its EditText so the cursor lands in the empty field.
     */
    private void focusItem(final PublishItemLayout itemLayout) {
        itemLayout.setFocusable(true);
        itemLayout.setFocusableInTouchMode(true);
        itemLayout.requestFocus();
        itemLayout.requestFocusFromTouch();
        itemLayout.getEditText().requestFocus();
    }

    private void openNextStep() {
        //跳转到下一步
        HashMap<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("productname", titleItem.getContent());
        tempMap.put("intro", highlightItem.getContent());
        // The destination code is read from preferences, written by fillProductDetail or by the
        // destination picker; the fixed default is used when no destination is shown.
        tempMap.put("desti", TextUtils.isEmpty(destinationItem.getTextView().getText()) ? "800022"
                : PrefsUtils.getString(this, "user_des_location_num", "800022"));
        tempMap.put("meetlocation", meetLocationItem.getContent());
        // The empty string prefix forces a String even if productType were null.
        tempMap.put("producttype", "" + (TextUtils.isEmpty(productType) ? "s00001" : productType));
        tempMap.put("detail", detailItem.getContent());
        tempMap.put("cost", costItem.getContent());
        tempMap.put("duration", durationItem.getContent());
        tempMap.put("meno", remarkItem.getContent());
        tempMap.put("numberset", maxPeopleItem.getContent());
        tempMap.put("advanceday", advanceDaysItem.getContent());
        tempMap.put("minnumber", minPeopleItem.getContent());
        tempMap.put("policy", policyItem.getContent());
        // "0" is sent when at least one rule exists and "1" when none do. Each rule is sent as
        // indexed pairs; for example two rules give day[0], ratio[0], day[1] and ratio[1].
        tempMap.put("isrefund", (refundRules.size() > 0) ? "0" : "1");
        for (int i = 0; i < refundRules.size(); i++) {
            tempMap.put("day[" + i + "]", refundRules.get(i).key);
            tempMap.put("ratio[" + i + "]", refundRules.get(i).value);
        }

        Intent intent = new Intent(PublishJourneyActivity.this,
                PublishJourneyNextActivity.class);
        intent.putExtra("tempMap", tempMap);

        // Only an existing product needs its id, the old picture, refund and price ids, the
        // formatted dates and the lowest prices, so the next step can update instead of create.
        if(!isNewJourney) {
            intent.putExtra("vacation_update", true);
            intent.putExtra("delete_pic_id_list", deletedPicIds);
            intent.putExtra("delete_refund_id_list", deletedRefundIds);
            intent.putExtra("delete_price_id_list", deletedPriceIds);
            intent.putExtra("product_time_list", productTimes);
            intent.putExtra("adult_price", minPrice);
            intent.putExtra("child_price", minChildPrice);
            intent.putExtra("productId", productId);
        }
        startActivityForResult(intent, 4);
    }

    /**
     * 调用相机拍照
     */
    protected void takePhoto() {
        // A new file name is made for every capture; with EXTRA_OUTPUT set, the camera writes the
        // full image to that file and onActivityResult reads the path from photoUri rather than
        // from the returned intent.
        photoUri = Uri.parse("file://" + FileUtils.getPhotoDir() + "/"
                + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the camera. Once 9 pictures are held, a new photo is ignored;
		// otherwise the file path is added to both imagePaths and the shared selection list, and
		// the thumbnail appears when startImageLoading runs on restart.
		if(requestCode == 1) {
            if(imagePaths.size() >= 9) {
                return;
            }
			if(resultCode == RESULT_OK) {
                if(photoUri != null) {
                    ImagePathBean imagePathBean = new ImagePathBean();
                    imagePathBean.isLocalFile = true;
                    imagePathBean.imagePath = photoUri.getPath();
                    imagePaths.add(imagePathBean);

                    ImageItem imageItem = new ImageItem();
                    imageItem.setImagePath(photoUri.getPath());
                    ImageSelection.selectedImages.add(imageItem);
                    captureInProgress = false;
                }
			}
		}

        // Request code 2 is the theme picker: its text goes to the theme row and its code into
        // productType, which openNextStep sends.
        if(requestCode == 2) {
            if(data != null) {
                String result = data.getStringExtra("theme_des");
                themeItem.setContent(result);
                productType = data.getStringExtra("theme_index");
            }
        }

        // Request code 3 is the refund picker. The old rules are always cleared; when refunds are
        // allowed exactly three extras, protocol_0 to protocol_2, are read as "days===ratio", so
        // "7===80" becomes key "7" and value "80".
        if(requestCode == 3) {
            if(data != null) {
                boolean hasRefund = data.getBooleanExtra("is_refund", false);
                String result = (hasRefund) ? "部分可退" : "不可退款";
                refundItem.setContent(result);

                refundRules.clear();
                if(hasRefund) {
                    for (int i = 0; i < 3; i++) {
                        // 将用户输入的退订规则保存到列表内
                        String protocol = data.getStringExtra("protocol_" + i);
                        String[] refundItem = protocol.split("===");
                        InnerClass item = new InnerClass();
                        item.key = refundItem[0];
                        item.value = refundItem[1];
                        refundRules.add(item);
                    }
                }
            }
            // After the refund choice, focus moves on to the remark row, which follows it on the
            // form.
            focusItem(remarkItem);
        }

        // Request code 5 is the destination picker, which leaves the chosen name in preferences;
        // only a RESULT_OK return updates the row.
        if(requestCode == 5) {
            if(resultCode == RESULT_OK) {
                String tempDestination = PrefsUtils.getString(this, "user_des_location_str", "");
                destinationItem.setContent(tempDestination);
            }
        }
	}
	
	@Override
	public void onBackPressed() {
		// index works as a flag: it stays -1 unless some picture was in edit mode. In that case
		// back only leaves edit mode for every picture; otherwise the discard dialog is shown.
		int index = -1;
		for (int i = 0; i < imageContainer.getChildCount(); i++) {
			View view = imageContainer.getChildAt(i);
            if(view != null && view instanceof MyImageView) {
                MyImageView imageView = (MyImageView) view;
                if(imageView.isEditMode()) {
                    index = 0;
                    imageView.setEditMode(false);
                    imageView.getDeleteView().setVisibility(View.GONE);
                    imageView.clearAnimation();
                }
            }
		}
		if (index == -1) {
            showDiscardDialog();
		}
	}
    final void addAddImageButton() {
        ImageView addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        // The button is an 80 dp square; it gets a 5 dp left margin only when pictures already
        // exist, so it is spaced from the last thumbnail.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(480 / 6), DensityUtils.dp2px(480 / 6));
        params.setMargins((this.imagePaths.size() > 0)?DensityUtils.dp2px(5):0, 0, 0, 0);

        // Pressed and checked states use the active image. The state with no conditions matches
        // anything, so it must be added last or it would hide the other two.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_pressed },
                getResources().getDrawable(R.mipmap.underpage_add_pictures_activation));
        drawable.addState(new int[] { android.R.attr.state_checked },
                getResources().getDrawable(R.mipmap.underpage_add_pictures_activation));
        drawable.addState(new int[] {}, getResources()
                .getDrawable(R.mipmap.underpage_add_pictures_rest));
        addImageButton.setBackgroundDrawable(drawable);
        imageContainer.addView(addImageButton, params);

        addImageButton.setOnClickListener(new AddImageClickListener(this));
    }



	@Override
	protected void onResume() {
		super.onResume();
		// When a later step has stored a success flag, it is cleared first so it fires once, and
		// this screen then opens the result screen.
		boolean hasProductPublished = PrefsUtils.getBoolean(this,
                "product_publish_success", false);
		if (hasProductPublished) {
			PrefsUtils.putBoolean(this,
					"product_publish_success", false);
			enterActivity(PublishJourneyResultActivity.class, true);
		}

        // Posted so the scroll runs after layout; the stored offset is then reset, so a resume
        // without a saved offset scrolls to the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(scrollPosition[0], scrollPosition[1]);
                scrollPosition[0] = 0;
                scrollPosition[1] = 0;
            }
        });
	}



    final void saveScrollPosition() {
        scrollPosition[0] = scrollView.getScrollX();
        scrollPosition[1] = scrollView.getScrollY();
    }

    final void hideKeyboard() {
        // Hides the soft keyboard only when the input method reports it is active, using the root
        // view's window token.
        InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(im.isActive()) {
            im.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }



    @Override
    public void onClick(View v) {
        // Each picker records the scroll offset first so the form returns to the same place. The
        // theme picker gets the current code, and the refund picker gets the current rules to
        // edit.
        switch (v.getId()) {
            // The keyboard is hidden before validation so toasts and focus changes are not covered
            // by it.
            case R.id.activity_publish_journey_and_next_button:
                CommonUtils.hideSoftInput(this, rootView);
                validateInput();
                break;

            case R.id.activity_publish_journey_item_journey_destination:
                saveScrollPosition();
                enterActivityForResult(UserChooseDestProvinceActivity.class, false, 5);
                break;

            case R.id.activity_publish_journey_item_journey_theme:
                saveScrollPosition();
                Intent themeIntent = new Intent(PublishJourneyActivity.this, UserChooseThemeActivity.class);
                themeIntent.putExtra("themeIndex", productType);
                enterActivityForResult(themeIntent, false, 2);
                break;

            case R.id.activity_publish_journey_item_journey_refund_protocol:
                saveScrollPosition();
                Intent intent = new Intent(PublishJourneyActivity.this, UserRefundProtocolActivity.class);
                intent.putExtra("reFoundList", refundRules);
                enterActivityForResult(intent, false, 3);
                break;

            case R.id.activity_head_back_layout:
                onBackPressed();
                break;

        }
    }

    /**
     * Starting values for a new journey only; edit mode fills these rows from the server instead.
     */
    private void setDefaultValues() {
        themeItem.setContent("目的地探秘");
        refundItem.setContent("不可退款");
        minPeopleItem.setContent("1");
        advanceDaysItem.setContent("1");
        durationItem.setContent("2");
    }

    private void bindListeners() {
        headLayout.backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        themeItem.setOnClickListener(this);
        refundItem.setOnClickListener(this);
        destinationItem.setOnClickListener(this);

        // Any edit of the four number rows sets hasPendingChange; the flag is never reset in this
        // class.
        maxPeopleItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hasPendingChange = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        minPeopleItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hasPendingChange = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        advanceDaysItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hasPendingChange = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        durationItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hasPendingChange = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

	/**
	 * A product id that parses to a positive integer means edit mode. The title changes, and the
	 * product detail is requested with the loading dialog passed along. Any other value, including
	 * a missing one, falls through to the new-journey defaults.
	 */
	private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // This local value is only for the check; the productId field is set later from the
            // loaded detail's pid.
            String productId = intent.getStringExtra("productId");
            int productIdVal = CommonUtils.toInt(productId);
            if (productIdVal > 0) {
                isNewJourney = false;
                headLayout.setTitle(isNewJourney ? "发布新行程" : "修改行程");
                AlertDialog alertDialog = DialogUtils.getLoadingDialogBuilder(this, "数据下载中...").create();
                //获取产品信息
                new HttpRequest<Object>()
                        .addParam("action", "user_product_view")
                        .addParam("pid", String.valueOf(productIdVal))
                        .addParam("uid", PrefsUtils.getString("userid", ""))
                        .send(new ProductDetailCallback(this, alertDialog));
                return;
            }
        }
        setDefaultValues();
	}

    /**
     * 将图片依次添加到列表中
     */
    private void loadPhotos(List<ProductDetailBean.PhotosEntity> photos) {
        // Each remote photo becomes a non-local entry carrying its picture id; one image load is
        // started for the whole batch, and null or empty lists add nothing.
        if(photos != null && photos.size() > 0) {
            for (ProductDetailBean.PhotosEntity photo : photos) {
                ImagePathBean imagePathBean = new ImagePathBean();
                imagePathBean.imagePath = "http://203.0.113.10/Data/attachment/user" + photo.photo;
                imagePathBean.isLocalFile = false;
                imagePathBean.picId = photo.id;
                imagePaths.add(imagePathBean);
            }

            startImageLoading();
        }

    }

    /**
     * 将产品信息依次填入并设置状态
     */
    private void fillProductDetail(ProductDetailBean detailBean) {
        // Fills every row from the loaded product. The destination code goes into preferences
        // because openNextStep reads it from there, and the lowest prices and product id are kept
        // for the edit-mode extras.
        titleItem.getEditText().setText(detailBean.datas.prodinfo.productname);
        highlightItem.getEditText().setText(detailBean.datas.prodinfo.intro);

        loadPhotos(detailBean.datas.prodinfo.photos);

        destinationItem.getTextView().setText(detailBean.datas.prodinfo.destiname);
        PrefsUtils.putString(this, "user_des_location_num", detailBean.datas.prodinfo.desti);
        meetLocationItem.getEditText().setText(detailBean.datas.prodinfo.meetlocation);
        productType = detailBean.datas.prodinfo.producttype;
        themeItem.setContent(detailBean.datas.prodinfo.typename);
        costItem.getEditText().setText(detailBean.datas.prodinfo.cost);
        detailItem.getEditText().setText(detailBean.datas.prodinfo.detail);
        maxPeopleItem.getEditText().setText(detailBean.datas.prodinfo.numberset);
        minPeopleItem.getEditText().setText(detailBean.datas.prodinfo.minnumber);
        advanceDaysItem.getEditText().setText(detailBean.datas.prodinfo.advanceday);
        durationItem.getEditText().setText(detailBean.datas.prodinfo.duration);
        policyItem.getEditText().setText(detailBean.datas.prodinfo.policy);
        remarkItem.getEditText().setText(detailBean.datas.prodinfo.meno);
        applyRefundRules(detailBean.datas.prodinfo.refund_rules);

        minPrice = detailBean.datas.prodinfo.minprice;
        minChildPrice = detailBean.datas.prodinfo.minchildprice;
        productId = detailBean.datas.prodinfo.pid;
    }

    /**
     * 填充退款规则列表,并根据数据显示相应的规则(不可退款 or 部分可退)
     */
    private void applyRefundRules(List<ProductDetailBean.RefundRulesEntity> refundRuleList) {
        // Ratios are cut at the last dot, so "80.00" becomes "80". Every loaded rule's id is also
        // added to deletedRefundIds.
        if(refundRuleList != null && refundRuleList.size() > 0) {
            for (ProductDetailBean.RefundRulesEntity ruleBean : refundRuleList) {
                InnerClass item = new InnerClass();
                item.key = ruleBean.day;
                if(!TextUtils.isEmpty(ruleBean.ratio) && ruleBean.ratio.contains(".")) {
                    ruleBean.ratio = ruleBean.ratio.substring(0, ruleBean.ratio.lastIndexOf("."));
                }
                item.value = ruleBean.ratio;
                refundRules.add(item);
                deletedRefundIds.add(ruleBean.id);
            }
        }

        // The row shows "部分可退" when any rule exists and "不可退款" when none do, the same labels the
        // refund picker result uses.
        String result = (refundRules.size() > 0) ? "部分可退" : "不可退款";
        refundItem.setContent(result);
    }

    final void parsePriceList(String priceListStr) {
        if(!TextUtils.isEmpty(priceListStr)) {
            try {
                // Everything before the first "{" in the response is dropped before parsing. If
                // there is no brace, indexOf gives -1, substring throws, and the catch below
                // leaves both lists unchanged.
                ProductPriceBean priceBean = new Gson().fromJson(priceListStr.substring(priceListStr.indexOf("{")), ProductPriceBean.class);
                if(priceBean != null && priceBean.datas != null && priceBean.datas.pricelist != null) {
                    for (ProductPriceBean.PricelistEntity pricelistEntity : priceBean.datas.pricelist) {
                        deletedPriceIds.add(pricelistEntity.id);
                        // Each entry is kept as "formatted date---times", and its price id is
                        // added to deletedPriceIds.
                        String productTime = CommonUtils.formatDate(pricelistEntity.pdate) + "---" + pricelistEntity.times;
                        productTimes.add(productTime);
                    }
                }
            } catch( Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Uses the productId field, which fillProductDetail sets, so this must run after the detail
     * has been parsed; the dialog is passed on to the price-list callback.
     */
    private void loadPriceList(Dialog alertDialog) {
        new HttpRequest<Object>()
                .addParam("pid", String.valueOf(productId))
                .addParam("action", "user_product_pricelist")
                .send(new PriceListCallback(this, alertDialog));
    }

    final void onDetailLoaded(String result, Dialog alertDialog) {
        // An empty response only shows a toast and stops, so no price list is requested. A parse
        // failure also shows a toast, but still goes on to the price-list request.
        if(TextUtils.isEmpty(result)) {
            ToastUtils.show(PublishJourneyActivity.this, "数据加载失败，请重试！");
        } else {
            try {
                ProductDetailBean productDetailBean = new Gson().fromJson(result, ProductDetailBean.class);
                fillProductDetail(productDetailBean);
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.show(PublishJourneyActivity.this, "数据加载失败，请重试！");
            }
            loadPriceList(alertDialog);
        }
    }

}
