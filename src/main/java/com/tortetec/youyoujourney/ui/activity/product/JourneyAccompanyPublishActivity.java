/*
 * Lets a user create or edit a guide service product. The form collects service places, themes,
 * title, a rich-text description, itinerary, cost and notes, prices, service dates, a maximum
 * party size, photos and a voice recording, then hands everything to a ProductDetailPresenter for
 * upload. Each form item opens a child activity with its own request code, and onActivityResult
 * writes the returned value back into the shared fields and item views. A non-empty productId
 * extra switches the page to modify mode, and the stored detail arrives through
 * setDataFromRemoteSource. Submitting or previewing sets isPreview and calls
 * presenter.startCompress. The presenter then reads the request through the FormRequestView
 * getters, which build their maps from the same fields, and reports back through
 * showLoadingSuccess or showLoadingError.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.ClipPictureActivity;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.activity.SelectPersonCount;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.calendar.UserCalendarActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.AccompanyTimeBean;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.MyImageGetter;
import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.presenter.user.ProductDetailPresenter;
import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.ui.account.FormRequestView;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.ui.activity.example.TitleExampleActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseServicePlaceActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseThemeActivity2;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.AudioRecordUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.ActionCallback;
import com.tortetec.youyoujourney.view.MultipleImageLayout;
import com.tortetec.youyoujourney.view.MyImageView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayoutForTextView;
import com.tortetec.youyoujourney.widget.ActionPopup;
import com.tortetec.youyoujourney.widget.AreaSelectListener;
import com.tortetec.youyoujourney.widget.RecordResultListener;
import com.tortetec.youyoujourney.widget.VoiceRecordDialog;
import com.tortetec.youyoujourney.widget.ViewContainerLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 导游服务发布
 */

public class JourneyAccompanyPublishActivity extends BasePresenterActivity implements FormRequestView, ActionCallback, AreaSelectListener, RecordResultListener {
    @Bind(R.id.title)
    PublicHeadLayout title;// 头布局

    @Bind(R.id.pub_title)
    PublishItemLayoutForTextView mPubTitle;// 服务名称

    @Bind(R.id.pub_description)
    PublishItemLayoutForTextView mPubDesc;// 服务描述


    @Bind(R.id.pub_max_number)
    PublishItemLayoutForTextView pub_max_number;// 最大接待人数

    @Bind(R.id.pub_service_date_setting)
    PublishItemLayoutForTextView pub_service_date_setting;// 可服务日期设定

    @Bind(R.id.pub_cost_include)
    PublishItemLayoutForTextView pub_cost_include;// 费用包含

    @Bind(R.id.pub_should_know)
    PublishItemLayoutForTextView pub_should_know;// 注意事项

    @Bind(R.id.pub_refund_policy)
    PublishItemLayoutForTextView pub_refund_policy;// 退款政策

    @Bind(R.id.scroll_layout)
    ScrollView scroll_layout;// 滚动布局

    @Bind(R.id.layout_picture)
    RelativeLayout layout_picture;// 图片布局

    @Bind(R.id.ll_choose_location)
    LinearLayout ll_choose_location;// 选择服务位置

    @Bind(R.id.ll_choose_theme)
    LinearLayout ll_choose_theme;// 选择主题

    @Bind(R.id.mDestinationChooser)
    ViewContainerLayout mDestinationChooser;// 服务位置

    @Bind(R.id.mCategoryChooser)
    ViewContainerLayout mCategoryChooser; // 服务主题

    @Bind(R.id.pub_vacation_detail)
    PublishItemLayoutForTextView pub_vacation_detail;// 具体行程

    @Bind(R.id.pub_record)
    PublishItemLayoutForTextView pub_record;

    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;// 整体布局

    @Bind(R.id.mMultipleLayout)
    MultipleImageLayout mMultipleLayout;// 图片布局

    @Bind(R.id.scroll_linear_layout)
    LinearLayout scroll_linear_layout;// 滚动布局

    @Bind(R.id.pub_price_and_date)
    PublishItemLayoutForTextView pub_price_and_date;// 服务价格设定

    /**
     * 7 means a new publish and 8 a modify; initPresenterAndIntent sets 8 when productId is
     * present. onPublishSuccess and showRequestError also treat 9 as a draft. Outside preview,
     * getPageIndex reports this value.
     */
    int publishType = 7;// 发布类型

    /**
     * Replaced wholesale by the location result (code 10) and by onAreasSelected with type 1. Code
     * must read the field each time rather than keep a reference. putDestinations sends up to
     * three entries.
     */
    private HashSet<AreaBean> destinations = new HashSet<>(); // 服务位置

    /**
     * Replaced by the theme result (code 9) and by onAreasSelected with type 2. It gates the
     * editors: openRichText and openServiceNameEditor refuse to open while it is empty.
     */
    private HashSet<AreaBean> categories = new HashSet<>();   // 服务主题

    /*服务日期*/
    private ArrayList<String> serviceDates = new ArrayList<>();

    /*全部图片*/
    private ArrayList<ImagePathBean> imageBeans = new ArrayList<>();

    /*文件路径*/
    private ArrayList<String> localImagePaths = new ArrayList<>();

    /*删除的图片*/
    private ArrayList<String> deletedPicIds = new ArrayList<>();

    /*价格ID*/
    private ArrayList<String> priceIds = new ArrayList<>();
    /*可服务日期ID*/
    private ArrayList<String> serviceDateIds = new ArrayList<>();
    /*可服务时间*/
    private ArrayList<AccompanyTimeBean> accompanyTimes = new ArrayList<>();

    /*服务描述*/
    private StringBuilder intro = new StringBuilder();
    /*具体行程*/
    private StringBuilder detail = new StringBuilder();
    /*费用包含*/
    private StringBuilder cost = new StringBuilder();
    /*注意事项*/
    private StringBuilder policy = new StringBuilder();

    /*传给发布结果页的页面索引*/
    private int fragmentIndex;

    /**
     * Passed to Html.fromHtml only for the itinerary, both when loading a product and on result
     * code 4, so images in that HTML are resolved through it.
     */
    private MyImageGetter imageGetter;

    private ProductDetailPresenter presenter;

    /**
     * Non-empty only in modify mode. It is sent as pid in every request map, and getExtraParts
     * uses it to choose between the drafts and edit actions.
     */
    private String productId;

    /**
     * Captured once in initDefaults, so the range in openCalendar starts at the month the page was
     * created.
     */
    private Calendar calendar;

    /**
     * Separates preview from a real submission for the whole request cycle. It picks the action in
     * getTextParts, the page index, the target URL, the wait message and which branch of the
     * result callbacks runs.
     */
    private boolean isPreview;

    ActionPopup actionPopup;

    /**
     * Created on first use and kept, so reopening the recorder reuses the same dialog.
     */
    private VoiceRecordDialog voiceDialog;

    /**
     * Holds either a local file path set by onRecordSaved or a remote URL built in applyVoice.
     * getBodyParts uploads it only when StorageUtils reports that the path exists.
     */
    private String voiceUrl;

    /**
     * A positive length marks a recording as present. It opens the recorder in load mode, counts
     * as unsaved content and is sent as musiclen.
     */
    private long voiceLength;

    @Override
    protected void initViewsAndEvents() {
        // Order matters: views and defaults must be ready before initPresenterAndIntent can
        // trigger reloadDetail, whose result fills those same views.
        initViews();
        initDefaults();
        initPresenterAndIntent();
    }

    private void initViews() {
        mMultipleLayout.addAddButton();
        mMultipleLayout.setMaxCount(2);
        mMultipleLayout.setListener(this);
        mDestinationChooser.setListenerWithLimit(this, 1);
        mCategoryChooser.setListenerWithLimit(this, 2);
        imageGetter = new MyImageGetter();
    }

    private void initDefaults() {
        calendar = Calendar.getInstance();
        // The maximum party size starts at 1. showPersonCountPicker and applyProductDetail fall
        // back to the same value.
        pub_max_number.setContent("1");
        pub_refund_policy.setContentHtml("<font color='#828282'>1、提前24小时，100%退款;<br/>2、24小时内不可退款</font><br/><br/>" +
                "<font color='#ffa500'>* 退款政策不可修改</font>");

    }

    private void initPresenterAndIntent() {
        presenter = new ProductDetailPresenter(this);
        presenter.bindView(this);
        title.setTitle(R.string.accompany_publish);
        Intent intent = getIntent();
        if (intent != null) {
            // fragmentIndex defaults to -1 when the extra is absent and is passed unchanged to the
            // result page.
            fragmentIndex = intent.getIntExtra("fragmentIndex", -1);
            productId = intent.getStringExtra("productId");
            // Only a non-empty productId switches to modify mode. The title changes, publishType
            // becomes 8 and the stored detail is reloaded to fill the form.
            if (!TextUtils.isEmpty(productId)) {
                title.setTitle(R.string.accompany_modify);
                publishType = 8;
                presenter.reloadDetail();
            }
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_journey_publish_accompany;
    }

    @Override
    protected View getLoadingTargetView() {
        return scroll_layout;
    }

    @Override
    public void onRefresh() {
        // Hides the keyboard and the image delete mode first. It then posts the permission check
        // to the main handler with a 200 ms delay.
        CommonUtils.hideSoftKeyboard(this, scroll_layout);
        mMultipleLayout.hideDeleteMode();
        AppUtils.getMainHandler().postDelayed(new PermissionCheckRunnable(this), 200);
    }

    @Override
    public void prepareRequest() {
        // Only dismisses the wait dialog that showRequestError opened. onPublishSuccess and
        // showLoadingError call it for the same purpose.
        hideWaitDialog();
    }

    @OnClick({R.id.pub_description, R.id.pub_title, R.id.pub_service_date_setting, R.id.titleBackBtn, R.id.btn_release_confirm,
            R.id.pub_refund_policy, R.id.pub_price_and_date, R.id.ll_choose_location, R.id.pub_vacation_detail,
            R.id.pub_cost_include, R.id.pub_should_know, R.id.pub_max_number, R.id.ll_choose_theme,
            R.id.pub_record, R.id.tv_goto_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;

            case R.id.pub_description:
                // Each rich-text item passes its own request code and content type: description
                // 14/0, itinerary 4/2, cost 5/1 and notes 6/3. onActivityResult matches on the
                // request code. The description passes the item view's text, while the others pass
                // the HTML held in their builders.
                openRichText(mPubDesc.getText(), 14, 0);
                break;

            case R.id.pub_title:
                openServiceNameEditor();
                break;

            case R.id.pub_service_date_setting:
                openCalendar();
                break;

            case R.id.pub_price_and_date:// 服务价格和日期设定
                openAccompanyPrice();
                break;

            case R.id.ll_choose_location:
                chooseServicePlace();
                break;

            case R.id.pub_vacation_detail:// 具体行程
                openRichText(detail.toString(), 4, 2);
                break;

            case R.id.pub_cost_include://费用包含
                openRichText(cost.toString(), 5, 1);
                break;

            case R.id.pub_max_number:// 请选择服务人数
                showPersonCountPicker();
                break;

            case R.id.pub_should_know:// 注意事项
                openRichText(policy.toString(), 6, 3);
                break;

            case R.id.btn_release_confirm:

                // Runs the full field-by-field validation before submitting. The preview button
                // only runs canSubmit.
                validateAndSubmit(true);

                break;

            case R.id.ll_choose_theme:// app首页服务主页的分类
                // The current themes go out under areaBeanList and come back under the same key on
                // request code 9.
                Intent themeIntent = new Intent(JourneyAccompanyPublishActivity.this, UserChooseThemeActivity2.class);
                themeIntent.putExtra("areaBeanList", categories);
                themeIntent.putExtra("type", "2"); // 分类位置的参数
                enterActivityForResult(themeIntent, false, 9);
                break;

            case R.id.pub_record:
                startVoiceRecord();
                break;

            case R.id.tv_goto_preview:
                submitIfValid();
                break;

            default:
                break;
        }
    }

    private void startVoiceRecord() {
        // From API 23 the runtime permission path is taken, and its grant arrives in
        // afterAllRightGranted with code 154. Older systems only check that recording is
        // supported.
        if (Build.VERSION.SDK_INT >= 23) {
            checkVoicePermission();
        } else if (AudioRecordUtils.isRecordingSupported()) {
            showVoiceDialog();
        } else {
            DialogUtils.showConfirmDialogDefault(this, getString(R.string.voice_not_supported_hint), null);
        }
    }

    @Override
    public void afterAllRightGranted(int requestCode) {
        // Code 154 opens the recorder; any other granted request code opens the image picker.
        if (requestCode == 154) {
            showVoiceDialog();
        } else {
            openImagePicker();
        }
    }

    private void initVoiceDialog() {
        if (voiceDialog == null) {
            voiceDialog = new VoiceRecordDialog();
        }
        // The listener is set after show on every call, so a reused dialog still reports to this
        // activity.
        voiceDialog.show(this);
        voiceDialog.setResultListener(this);
    }

    /**
     * 拖动到指定位置
     *
     * @param view view
     */
    private void scrollToView(final ViewGroup view) {
        // Sums the measured heights of the direct children above the target; for example, children
        // of 120 and 300 px before it give 420. If view is not a direct child of
        // scroll_linear_layout, every child is summed. Measured heights leave out margins.
        int scrollHeight = 0;
        for (int i = 0; i < scroll_linear_layout.getChildCount(); i++) {
            View linearView = scroll_linear_layout.getChildAt(i);
            if (linearView == view) {
                break;
            } else {
                scrollHeight += linearView.getMeasuredHeight();
            }
        }

        AppLog.debug("the scrollHeight : " + scrollHeight);
        AppUtils.getMainHandler().post(new ScrollToPositionRunnable(this, scrollHeight));
        RxManager.bindToggle(view);
    }

    /**
     * 选择服务位置
     */
    private void chooseServicePlace() {
        Intent locationIntent = new Intent(JourneyAccompanyPublishActivity.this, UserChooseServicePlaceActivity.class);
        // Sends the current places under container and reads them back under the same key on
        // request code 10.
        locationIntent.putExtra("container", destinations);
        locationIntent.putExtra("choose_type", 2);
        enterActivityForResult(locationIntent, false, 10);
    }

    /**
     * 录音保存结果
     */
    @Override
    public void onRecordSaved(String path, long voiceLength) {
        // The path and length are stored even when the file is missing; only the displayed text is
        // cleared then. voiceLength can therefore stay positive and still count as unsaved
        // content.
        voiceDialog.dismiss();
        this.voiceUrl = path;
        this.voiceLength = voiceLength;
        if (StorageUtils.isFilePathExists(voiceUrl)) {
            pub_record.setContent("录音时间:" + CommonUtils.formatHms(voiceLength));
        } else {
            pub_record.setContent("");
        }
    }

    private void openRichText(String content, int requestCode, int contentType) {
        // Editing rich text needs at least one theme, and categories is passed along as mAreaList.
        if (CommonUtils.isCollectionEmpty(categories)) {
            showToast(R.string.publish_no_category_tip);
        } else {
            Intent mIntent = new Intent(JourneyAccompanyPublishActivity.this, RichTextActivity2.class);
            mIntent.putExtra("mhtmlContent", content);
            mIntent.putExtra("input_type", contentType);
            mIntent.putExtra("productType", "2");
            mIntent.putExtra("mAreaList", categories);
            startActivityForResult(mIntent, requestCode);
        }
    }

    private void openServiceNameEditor() {
        // Has the same theme precondition as openRichText. The result returns on code 13 under
        // mContent.
        if (CommonUtils.isCollectionEmpty(categories)) {
            showToast(R.string.publish_no_category_tip);
        } else {
            Intent mIntent = new Intent(this, TitleExampleActivity.class);
            mIntent.putExtra("mTitle", "服务名称");
            mIntent.putExtra("mContent", mPubTitle.getText());
            mIntent.putExtra("mProductType", 2);
            mIntent.putExtra("mAreaList", categories);
            startActivityForResult(mIntent, 13);
        }

    }

    /**
     * 设置可服务时间
     */
    private void openCalendar() {
        // Offers a one-year window, from the captured month to the same month of the next year.
        // For example, month index 2 of year Y ends at month 2 of Y+1. Calendar.MONTH is
        // zero-based and is passed as is, and the dates chosen so far go in as date_list.
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        int endYear = startYear + 1;
        int endMonth = startMonth;
        Intent intent = new Intent(this, UserCalendarActivity.class);
        intent.putExtra("start_year", startYear);
        intent.putExtra("start_month", startMonth);
        intent.putExtra("end_year", endYear);
        intent.putExtra("end_month", endMonth);
        intent.putExtra("date_list", serviceDates);
        intent.putExtra("move_position", 0);
        intent.putExtra("ahead_day", 0);
        intent.putExtra("current_type", 0);
        intent.putExtra("journey_accompany_type", true);
        startActivityForResult(intent, 12);
    }

    /**
     * 服务人数
     */
    private void showPersonCountPicker() {
        Intent intent = new Intent(this, SelectPersonCount.class);
        String personCount = pub_max_number.getText();
        // Normalises the current value before passing it as position: empty text, or any value
        // that parses to 1 or less, becomes 1. For example, "0" gives 1 and "5" gives 5.
        personCount = TextUtils.isEmpty(personCount) ? "1" : personCount;
        if (CommonUtils.parseIntSafe(personCount) <= 1) {
            personCount = "1";
        }
        intent.putExtra("position", CommonUtils.parseIntSafe(personCount));
        intent.putExtra("max_number", true);
        startActivityForResult(intent, 8);

    }

    /**
     * 是否正在提交
     */
    boolean isSubmitting;

    /**
     * 打开结伴服务价格界面
     */
    private void openAccompanyPrice() {
        // The current price entries go out and come back under accompany_price on request code 3.
        Intent intent = new Intent(this, JourneyAccompanyPriceActivity2.class);
        intent.putExtra("accompany_price", accompanyTimes);
        enterActivityForResult(intent, false, 3);
    }

    /**
     * 检查是否可以预览
     */
    private void submitIfValid() {
        // Preview needs only places, themes and an itinerary, a lighter check than
        // validateAndSubmit.
        if (canSubmit()) {
            startPreview();
        } else {
            super.showToast(R.string.fill_content_before_publish);
        }
    }

    private void startPreview() {
        // Has no isSubmitting guard, unlike submitPublish. The presenter callbacks read isPreview
        // to tell the two flows apart.
        isPreview = true;
        presenter.startCompress();
    }

    /**
     * 提交发布
     */
    final void submitPublish() {
        isPreview = false;
        // isSubmitting blocks repeated taps until showLoadingSuccess or showLoadingError clears
        // it.
        if (!isSubmitting) {
            isSubmitting = true;
            presenter.startCompress();
        }
    }


    private void onPublishSuccess() {
        prepareRequest();
        clearTempCache();
        // A draft only shows a toast and closes. Otherwise, in modify mode the product id is first
        // stored under user_publish_temp_pid, and then the result page opens with fragmentIndex
        // and product type 2.
        if (publishType == 9) {// 草稿
            ToastUtils.showToastRes(this, R.string.save_draft_success);
            finish();
        } else {
            if (publishType == 8) {// 修改
                SharedPrefs.putStringPref("user_publish_temp_pid", productId);
            }
            Intent intent = new Intent(JourneyAccompanyPublishActivity.this, JourneyPublishResultActivity.class);
            intent.putExtra("fragmentIndex", fragmentIndex);
            intent.putExtra("mType", "2");
            enterActivity(intent, true);
        }
    }

    private void clearTempCache() {
        // Posts an empty payload on three event keys. Only the key matters to subscribers; the
        // payload carries nothing.
        mRxManager.post("RX_ACCOMPANY_ALL", "");
        mRxManager.post("RX_ACCOMPANY_TEMP", "");
        mRxManager.post("rx_user_publish_accompany", "");
    }


    @Override
    public boolean isEditable() {
        // True once service date ids were loaded from an existing product, which happens only
        // after a modify-mode reload that had dates.
        return !serviceDateIds.isEmpty();
    }

    private void showVoiceDialog() {
        initVoiceDialog();
        // A positive length means a recording already exists, so it is loaded for playback;
        // otherwise the dialog gets the source for a new recording. The check also requires
        // publishType to differ from 26.
        if (publishType != 26 && voiceLength > 0) {
            voiceDialog.loadVoice(this.voiceUrl, voiceLength);
        } else {
            voiceDialog.setVoiceSource(this.voiceUrl, voiceLength);
        }
    }

    private void openImagePicker() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // Remote images are the imageBeans entries without a local path; for example, 3 beans with
        // 1 local path give 2. Already picked local paths are preselected only when there are any.
        int remoteCount = imageBeans.size() - localImagePaths.size();
        intent.putExtra("extra_remote_count", remoteCount);
        intent.putExtra("select_count_mode", 0);

        if (localImagePaths.size() > 0) {
            // whether show selected images
            intent.putExtra("default_list", localImagePaths);
        }
        // start the selector
        startActivityForResult(intent, 2);
    }

    @Override
    public void onItemSelected(int itemPosition) {
        Intent intent = new Intent(JourneyAccompanyPublishActivity.this, ShowBigImageActivity.class);
        // Stores each thumbnail's size and window position into its bean before the beans go to
        // ShowBigImageActivity. Child i of mMultipleLayout is paired with imageBeans entry i, so
        // both must keep the same order, and children that are not MyImageView are skipped. The
        // status bar height is subtracted: a window y of 400 with a 60 px bar gives 340.
        int len = imageBeans.size();
        for (int i = 0; i < len; i++) {
            View childView = mMultipleLayout.getChildAt(i);
            if (childView != null && childView instanceof MyImageView) {
                ImagePathBean imagePathBean = imageBeans.get(i);
                imagePathBean.imageViewWidth = childView.getWidth();
                imagePathBean.imageViewHeight = childView.getHeight();
                int[] outLocation = new int[2];
                childView.getLocationInWindow(outLocation);
                imagePathBean.imageViewX = outLocation[0];
                imagePathBean.imageViewY = outLocation[1] - CommonUtils.getStatusBarHeight(this);
            }
        }
        intent.putExtra("imgurls", imageBeans);
        intent.putExtra("isUser", true);
        intent.putExtra("position", itemPosition);
        startActivity(intent);
    }

    @Override
    public void showRequestError(String msg) {
        // Shows a wait dialog whose text depends on the mode. Preview always uses the generic
        // text. Otherwise 7, 8 and 9 pick the upload, update and draft texts, and any other type
        // keeps the generic one.
        String tipMsg = "数据操作中...";
        if (!isPreview) {
            if (publishType == 7) {// 发布
                tipMsg = "向导服务数据上传中...";
            } else if (publishType == 8) {// 修改
                tipMsg = "向导服务数据更新中...";
            } else if (publishType == 9) {// 草稿
                tipMsg = "向导服务草稿保存中...";
            }
        }
        showWaitDialog(tipMsg);
    }

    @Override
    public void showLoadingSuccess(String msg, int requestCode) {
        // Clears the submit guard first, so both branches leave the page ready for another
        // submission.
        isSubmitting = false;
        if (isPreview) {
            // Reads the key that onPublishSuccess writes in modify mode. Without an id the preview
            // cannot open, and a failure toast is shown.
            String mPId = getValue("user_publish_temp_pid", "");
            if (!TextUtils.isEmpty(mPId)) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("pid", mPId);
                intent.putExtra("type", "2");
                startActivity(intent);
            } else {
                showToast(R.string.preview_failed);
            }
        } else {
            // Outside preview, only request codes 26, 27 and 28 finish the publish; other codes
            // are ignored here.
            if (requestCode == 26 || requestCode == 27 ||
                    requestCode == 28) {
                onPublishSuccess();
            }
        }
    }

    @Override
    public void showLoadingError(String msg, int requestCode) {
        // Resets the guard and closes the wait dialog before choosing the message. In preview
        // every failure shows the same toast. Otherwise codes 26, 27 and 28 each map to their own
        // toast, and other codes show none.
        isSubmitting = false;
        prepareRequest();
        if (isPreview) {
            showToast(R.string.preview_user_no_avatar);

        } else {
            if (requestCode == 26) {
                showToast(R.string.preview_user_no_avatar);
            } else if (requestCode == 27) {
                showToast(R.string.publish_user_no_avatar);
            } else if (requestCode == 28) {
                if (isPreview) {
                    showToast(R.string.preview_failed);
                } else {
                    showToast(R.string.publish_update_error);

                }
            }
        }
    }


    /**
     * 数据回填
     *
     * @param bundle bundle
     */
    public void applyProductDetail(ProductDetailBean bundle) {
        // Appends to the text builders without clearing them, so it expects to run once on an
        // empty form. The price and date helpers also append, while places and themes are cleared
        // first.
        ProductDetailBean.ProdinfoEntity prodinfo = bundle.datas.prodinfo;

        cost.append(prodinfo.cost);
        detail.append(prodinfo.detail);
        policy.append(prodinfo.policy);
        intro.append(prodinfo.intro);

        mPubTitle.setContent(prodinfo.productname);
        // The builders keep the raw HTML for resubmission, while the item views show it rendered.
        mPubDesc.setContent(Html.fromHtml(prodinfo.intro));
        pub_vacation_detail.setContent(Html.fromHtml(prodinfo.detail, imageGetter, null));
        pub_cost_include.setContent(Html.fromHtml(prodinfo.cost));
        pub_should_know.setContent(Html.fromHtml(prodinfo.policy));

        String numberSet = "1";
        // A maximum number that does not parse to a positive value falls back to 1; for example,
        // "0" shows 1 while "4" shows 4.
        int parseInt = CommonUtils.parseIntSafe(prodinfo.numberset);
        if (parseInt > 0) {
            numberSet = prodinfo.numberset;
        }
        pub_max_number.setContent(numberSet);
        fillPrices(prodinfo);
        fillDestinations(prodinfo);
        fillCategories(prodinfo);
        applyVoice(prodinfo);
        fillServiceDates(bundle.datas.datelist);
    }

    private void applyVoice(ProductDetailBean.ProdinfoEntity prodinfoEntity) {
        // The stored music path is relative and gets the server base URL plus Data/attachment/user
        // as a prefix. The duration text appears only for a positive length.
        voiceLength = CommonUtils.parseIntSafe(prodinfoEntity.voicelength);
        String pustr = prodinfoEntity.musicurl;
        String root = ServerConfig.getBaseUrl() + "Data/attachment/user";
        this.voiceUrl = root + pustr;
        if (voiceLength > 0) {
            pub_record.setContent("录音时间:" + CommonUtils.formatHms(voiceLength));
        }
    }


    private void fillServiceDates(List<ProductDetailBean.ServiceTimeBean> datelist) {

        if (!CommonUtils.isCollectionEmpty(datelist)) {
            for (ProductDetailBean.ServiceTimeBean serviceTimeBean : datelist) {
                String date = serviceTimeBean.pdate;
                // Each date and its id are appended at the same index. serviceDateIds keeps these
                // loaded ids even after a calendar result replaces serviceDates, and
                // getAttachmentParts sends them.
                String formatDate = CommonUtils.formatDate(date);
                serviceDates.add(formatDate);
                serviceDateIds.add(serviceTimeBean.id);
            }
        }

        // The summary shows the count; for example, three dates give 已选择3次服务时间.
        if (!serviceDates.isEmpty()) {
            String unit = "次";
            pub_service_date_setting.setContent("已选择" + serviceDates.size() + unit + "服务时间");
        }

    }


    private void fillParams(Map<String, String> parts) {
        // Common params go in first, so any same key set below overrides them.
        parts.putAll(CommonParams.buildCommonParams());
        parts.put("type", "2");
        parts.put("uid", getValue("userid"));
        parts.put("pid", productId);
        parts.put("advanceday", "0");
        parts.put("numberset", pub_max_number.getText());
        parts.put("minnumber", "0");
        parts.put("productname", mPubTitle.getText());
        // The description is read from the item view's text. Itinerary, cost and notes come from
        // their builders and pass through replaceJsonCharacters.
        parts.put("intro", mPubDesc.getText());
        parts.put("detail", JourneyPublishActivity.replaceJsonCharacters(detail.toString()));
        parts.put("cost", JourneyPublishActivity.replaceJsonCharacters(cost.toString()));
        parts.put("policy", JourneyPublishActivity.replaceJsonCharacters(policy.toString()));
        parts.put("meetlocalx", "0.00");
        parts.put("meetlocaly", "0.00");
        // Each price entry becomes four indexed keys. For example, two entries give price[0],
        // pduration[0], unit[0] and pmeno[0], then the same keys with [1]. String.valueOf sends a
        // null desc as the text "null".
        for (int i = 0; i < accompanyTimes.size(); i++) {
            AccompanyTimeBean accompanyTimeBean = accompanyTimes.get(i);
            String desc2 = "price[" + i + "]";
            parts.put(desc2, String.valueOf(accompanyTimeBean.mServicePrice));
            desc2 = "pduration[" + i + "]";
            parts.put(desc2, String.valueOf(accompanyTimeBean.mServiceTime));
            desc2 = "unit[" + i + "]";
            parts.put(desc2, String.valueOf(accompanyTimeBean.mServiceUnit));
            desc2 = "pmeno[" + i + "]";
            parts.put(desc2, String.valueOf(accompanyTimeBean.desc));

        }

        putServiceDateParams(parts);
        putDestinations(parts);
        putProductType(parts);
        parts.put("musiclen", String.valueOf(voiceLength));
    }

    void validateAndSubmit(boolean needValidate) {

        if (needValidate) {
            // Checks run in form order and stop at the first failure, which shows a toast and
            // scrolls that item into view. The order is places, themes, title, description,
            // itinerary, prices, dates, max number, cost and notes.
            if (destinations == null || destinations.isEmpty()) {
                showToast(R.string.publish_destination_empty);
                scrollToView(ll_choose_location);
                return;
            }

            if (categories == null || categories.isEmpty()) {
                showToast(R.string.publish_category_empty);
                scrollToView(ll_choose_theme);
                return;
            }

            if (mPubTitle.isEmpty()) {
                showToast(R.string.publish_title_empty);
                scrollToView(mPubTitle);
                return;
            }

            if (mPubDesc.isEmpty()) {
                showToast(R.string.publish_desc_empty);
                scrollToView(mPubDesc);
                return;
            }


            if (TextUtils.isEmpty(detail)) {
                showToast(R.string.publish_detail_empty);
                scrollToView(pub_vacation_detail);
                return;
            }

            if (accompanyTimes.isEmpty()) {
                showToast(R.string.publish_accompany_price_empty);
                scrollToView(pub_price_and_date);
                return;
            }

            if (serviceDates.isEmpty()) {
                showToast(R.string.publish_service_date_empty);
                scrollToView(pub_service_date_setting);
                return;
            }

            String personCountString = pub_max_number.getText();
            // Empty text, or a value that parses to zero or less, fails.
            if (TextUtils.isEmpty(personCountString) || CommonUtils.parseIntSafe(personCountString) <= 0) {
                showToast(R.string.publish_max_number_empty);
                scrollToView(pub_max_number);
                return;
            }


            if (TextUtils.isEmpty(cost.toString())) {
                showToast(R.string.publish_cost_include_empty);
                scrollToView(pub_cost_include);
                return;
            }

            if (TextUtils.isEmpty(policy.toString())) {
                showToast(R.string.publish_be_care_empty);
                scrollToView(pub_should_know);
                return;
            }
        }
        // With needValidate false every check is skipped, leaving only submitPublish's own guard.
        submitPublish();
    }

    /**
     * ui回填
     *
     * @param productinfo productinfo
     */
    private void fillDestinations(ProductDetailBean.ProdinfoEntity productinfo) {

        if (productinfo != null) {
            destinations.clear();
            // Each of the three slots is added only when both its name and code are set. An
            // incomplete slot is skipped without affecting the others.
            if (!TextUtils.isEmpty(productinfo.destiname) && !TextUtils.isEmpty(productinfo.desti)) {
                AreaBean areaBean = new AreaBean();
                areaBean.areaCode = productinfo.desti;
                areaBean.areaName = productinfo.destiname;
                destinations.add(areaBean);
            }

            if (!TextUtils.isEmpty(productinfo.destiname1) && !TextUtils.isEmpty(productinfo.desti1)) {
                AreaBean areaBean = new AreaBean();
                areaBean.areaCode = productinfo.desti1;
                areaBean.areaName = productinfo.destiname1;
                destinations.add(areaBean);
            }

            if (!TextUtils.isEmpty(productinfo.destiname2) && !TextUtils.isEmpty(productinfo.desti2)) {
                AreaBean areaBean = new AreaBean();
                areaBean.areaCode = productinfo.desti2;
                areaBean.areaName = productinfo.destiname2;
                destinations.add(areaBean);
            }

            mDestinationChooser.setAreas(destinations);

        }
    }

    private void putServiceDateParams(Map<String, String> parts) {
        int len = serviceDates.size();
        for (int i = 0; i < len; i++) {
            // Dates go as pri_time[0], pri_time[1] and so on, in list order.
            String key = "pri_time[" + i + "]";
            parts.put(key, serviceDates.get(i));
        }
    }

    private ImagePathBean createLocalImageBean(String imagePath) {
        ImagePathBean bean = new ImagePathBean();
        // Marked local so that onNameChanged deletes the file instead of recording a picture id.
        bean.imagePath = imagePath;
        bean.isLocalFile = true;
        return bean;
    }

    @Override
    public void setDataFromRemoteSource(Object object) {
        // Receives the presenter's reload result; the cast requires it to be a ProductDetailBean.
        ProductDetailBean productDetailBean = (ProductDetailBean) object;
        applyProductDetail(productDetailBean);
    }

    /**
     * ui回填
     *
     * @param productinfo productinfo
     */
    private void fillCategories(ProductDetailBean.ProdinfoEntity productinfo) {
        categories.clear();
        // Each slot is added only while categories is still empty, so at most one theme is kept:
        // the first of the three slots with both name and code. For example, an empty first slot
        // and a filled second slot keep the second.
        if (!TextUtils.isEmpty(productinfo.typename)) {
            if (!TextUtils.isEmpty(productinfo.producttype)) {
                AreaBean areaBean = new AreaBean();
                areaBean.areaCode = productinfo.producttype;
                areaBean.areaName = productinfo.typename;
                if (categories.isEmpty()) {
                    categories.add(areaBean);
                }
            }
        }


        if (!TextUtils.isEmpty(productinfo.typename2)) {
            if (!TextUtils.isEmpty(productinfo.producttype2)) {
                AreaBean areaBean = new AreaBean();
                areaBean.areaCode = productinfo.producttype2;
                areaBean.areaName = productinfo.typename2;
                if (categories.isEmpty()) {
                    categories.add(areaBean);
                }
            }
        }


        if (!TextUtils.isEmpty(productinfo.typename3)) {
            if (!TextUtils.isEmpty(productinfo.producttype3)) {
                AreaBean areaBean = new AreaBean();
                areaBean.areaCode = productinfo.producttype3;
                areaBean.areaName = productinfo.typename3;
                if (categories.isEmpty()) {
                    categories.add(areaBean);
                }
            }
        }

        mCategoryChooser.setAreas(categories);

    }


    /**
     * 服务主题参数填充
     *
     * @param parts parts
     */
    private void putProductType(Map<String, String> parts) {
        // Both submit entry points, validateAndSubmit and canSubmit, check themes first. Each
        // theme fills the next slot in turn, and unused slots are blanked.
        parts.put("producttype2", "");
        parts.put("producttype3", "");
        int counter = 1;
        // HashSet order is not defined, so with two themes, which one lands in producttype and
        // which in producttype2 can vary. Two themes fill producttype and producttype2 and leave
        // producttype3 as "".
        for (AreaBean areaBean : categories) {
            parts.put(counter == 1 ? "producttype" : "producttype" + counter, areaBean.areaCode);
            counter++;
        }
    }


    private String orEmpty(String string) {
        // Both null and "" give "", so the rich-text results never append null to a builder.
        return TextUtils.isEmpty(string) ? "" : string;
    }

    /**
     * 价格设置回填
     *
     * @param productinfo productinfo
     */
    private void fillPrices(ProductDetailBean.ProdinfoEntity productinfo) {
        if (productinfo != null && productinfo.prices != null && !productinfo.prices.isEmpty()) {
            for (ProductDetailBean.PriceBean priceBean : productinfo.prices) {
                AccompanyTimeBean timeBean = new AccompanyTimeBean();
                // Price is parsed leniently and unit through parseIntSafe; duration and memo are
                // copied as text. Each price id is stored at the same index as its entry.
                timeBean.mServicePrice = CommonUtils.parseIntLenient(priceBean.price);
                timeBean.mServiceTime = priceBean.duration;
                timeBean.desc = priceBean.meno;
                timeBean.mServiceUnit = CommonUtils.parseIntSafe(priceBean.unit);
                accompanyTimes.add(timeBean);
                priceIds.add(priceBean.id);
            }
            // Loaded prices are summarised as 已确定N次时间价格, while a price-page result uses
            // 已设定N次时间/价格. priceIds keeps the loaded ids after such a result replaces
            // accompanyTimes.
            if (!accompanyTimes.isEmpty()) {
                String unit = "次";
                int size = accompanyTimes.size();
                pub_price_and_date.setContent("已确定" + size + unit + "时间价格");
            }

        }
    }

    /**
     * 服务位置参数填充
     *
     * @param parts parts
     */
    private void putDestinations(Map<String, String> parts) {
        // The first place goes to desti and later ones to desti1 and desti2, and unused slots are
        // blanked. For example, one place sends desti and blanks desti1 and desti2. With no places
        // nothing is put, and HashSet order decides which place takes which slot.
        int counter = 0;
        for (AreaBean areaBean : destinations) {
            if (counter == 0) {
                parts.put("desti", areaBean.areaCode);
            } else {
                parts.put("desti" + counter, areaBean.areaCode);
            }
            counter++;
        }
        if (counter == 1) {
            parts.put("desti1", "");
            parts.put("desti2", "");
        } else if (counter == 2) {
            parts.put("desti2", "");
        }
    }


    @Override
    public boolean isFormValid() {
        // True only when the loaded product had prices, since only fillPrices adds to priceIds.
        return !priceIds.isEmpty();
    }

    @Override
    public boolean isAgreed() {
        // True when any remote picture was removed, which is exactly when getVideoParts has ids to
        // send.
        return !deletedPicIds.isEmpty();
    }

    @Override
    public boolean isEmptyForm() {
        return false;
    }


    @Override
    public int getPageIndex() {
        // Preview always reports 7, the new-publish value, whatever publishType holds.
        if (isPreview) {
            return 7;
        } else {
            return publishType;
        }

    }

    @Override
    public String getTargetUrl() {
        // Preview sends an empty target; otherwise this is the product id, which is null for a new
        // publish.
        if (isPreview) {
            return "";
        } else {
            return productId;
        }

    }

    @Override
    public Map<String, String> getHeaders() {
        // Unlike the form maps, the header map does not call fillParams. It carries only the
        // common params, the user and product ids and its own action.
        Map<String, String> headers = new HashMap<String, String>();
        headers.putAll(CommonParams.buildCommonParams());
        headers.put("uid", getValue("userid"));
        headers.put("pid", productId);
        headers.put("action", "user_product_view");

        return headers;
    }

    @Override
    public Map<String, RequestBody> getFormParts() {
        Map<String, String> parts = new HashMap<String, String>();
        String addString = "guide_product_editdo";
        // The action is put before fillParams, so a same key from the common params would override
        // it. getExtraParts puts its action afterwards.
        parts.put("action", addString);
        fillParams(parts);

        CommonUtils.logMap(parts);

        return CommonUtils.buildTextParts(parts);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or data-less results leave the form untouched, so the cases below need no null
        // check on data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 2:
                // 获取选择的图片
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                if (!CommonUtils.isCollectionEmpty(path)) {
                    String selectedImagePath = path.get(0);
                    File file = new File(selectedImagePath);
                    if (!file.exists()) {
                        ToastUtils.showToastRes(this, R.string.publish_photo_not_exists);
                    } else {
                        Intent cropIntent = new Intent(this, ClipPictureActivity.class);
                        cropIntent.putExtra("imagePath", selectedImagePath);
                        cropIntent.putExtra("journeyCrop", true);
                        startActivityForResult(cropIntent, 11);
                    }
                }
                break;
            case 11: // 获取编辑的图片
                String image_crop_path = data.getStringExtra("image_crop_path");
                if (StorageUtils.isFilePathExists(image_crop_path)) {
                    // The layout, localImagePaths and imageBeans are updated together.
                    // onNameChanged removes from the same lists, and openImagePicker derives the
                    // remote count from their sizes.
                    mMultipleLayout.onImageSelected(image_crop_path);
                    localImagePaths.add(image_crop_path);
                    imageBeans.add(createLocalImageBean(image_crop_path));
                } else {
                    ToastUtils.showToastRes(this, R.string.publish_crop_photo_not_exists);
                }

                break;

            case 12: // 选择时间
                // An empty selection keeps the previous dates. The set is turned into a list, so
                // the order follows setToList.
                HashSet<String> choosedDays = (HashSet<String>) data.getSerializableExtra("choose_day_list");
                if (!CommonUtils.isCollectionEmpty(choosedDays)) {
                    serviceDates = (ArrayList<String>) CommonUtils.setToList(choosedDays);
                    String unit = "次";
                    pub_service_date_setting.setContent("已选择" + serviceDates.size() + unit + "服务时间");

                }

                break;

            case 10: // 服务位置回调
                // The returned set replaces the field, as in onAreasSelected.
                destinations = (HashSet) data.getSerializableExtra("container");
                mDestinationChooser.setAreas(destinations);

                break;

            case 13: // 服务名称回调
                String mContent = data.getStringExtra("mContent");
                mPubTitle.setContent(mContent);
                break;

            case 14: // 服务描述回调
                String content = data.getStringExtra("content");
                // The description is rewritten by getnewContent, the builder is replaced, and the
                // text is set directly on the item's content view.
                String newContent = JourneyPublishActivity.getnewContent(content);
                intro.setLength(0);
                intro.append(newContent);
                mPubDesc.content.setText(Html.fromHtml(newContent));
                break;

            case 4: // 具体行程
                // Each rich-text result replaces its builder's contents rather than appending to
                // them.
                String detailContent = orEmpty(data.getStringExtra("content"));
                detail.setLength(0);
                detail.append(detailContent);
                pub_vacation_detail.setContent(Html.fromHtml(detailContent, imageGetter, null));
                break;

            case 5:// 费用包含
                String costContent = orEmpty(data.getStringExtra("content"));
                cost.setLength(0);
                cost.append(costContent);
                pub_cost_include.setContent(Html.fromHtml(costContent));
                break;


            case 8:// 最大服务人数
                if (data != null) {
                    String number = data.getStringExtra("person");
                    pub_max_number.setContent(number);
                }
                break;

            case 6: // 注意事项
                String policyContent = orEmpty(data.getStringExtra("content"));
                policy.setLength(0);
                policy.append(policyContent);
                pub_should_know.setContent(Html.fromHtml(policyContent));
                break;

            case 3:// 服务价格与日期更改
                // An empty or missing result resets to a new empty list and clears the summary, so
                // validation then reports the prices as missing.
                accompanyTimes = (ArrayList<AccompanyTimeBean>) data.getSerializableExtra("accompany_price");

                if (accompanyTimes != null && !accompanyTimes.isEmpty()) {
                    int countSize = accompanyTimes.size();
                    String unit = "次";
                    pub_price_and_date.setContent("已设定" + countSize + unit + "时间/价格");
                } else {
                    accompanyTimes = new ArrayList<>();
                    pub_price_and_date.setContent("");
                }
                break;

            case 9:// app首页服务主页的分类, 回调
                categories = (HashSet<AreaBean>) data.getSerializableExtra("areaBeanList");
                mCategoryChooser.setAreas(categories);

                break;

            default:
                break;

        }
    }

    @Override
    public ArrayList<String> getImagePaths() {
        // Returns the field itself, not a copy, so the presenter reads the same list that the
        // image callbacks change.
        return localImagePaths;
    }

    @Override
    public Map<String, RequestBody> getExtraParts() {

        Map<String, String> parts = new HashMap<String, String>();
        // Drafts and edits send flag 4 with the full form. Without a productId the drafts action
        // is used, otherwise editdo, and the action goes in after fillParams.
        String publishString = null;
        publishString = "flag";
        parts.put(publishString, "4");
        fillParams(parts);

        String targetString = null;
        if (TextUtils.isEmpty(productId)) {
            targetString = "guide_product_drafts";
        } else {
            targetString = "guide_product_editdo";
        }

        parts.put("action", targetString);
        CommonUtils.logMap(parts);

        return CommonUtils.buildTextParts(parts);
    }


    @Override
    public void onNameChanged(String name) {
        // 删除
        if (!TextUtils.isEmpty(name)) {
            // name is the image path, and the first bean with that path is removed. A local bean
            // also drops its path and deletes the file; a remote one adds its picId for
            // getVideoParts.
            ImagePathBean deletedImageBean = null;
            int len = imageBeans.size();
            for (int i = 0; i < len; i++) {
                if (name.equals(imageBeans.get(i).imagePath.toString())) {
                    deletedImageBean = imageBeans.get(i);
                    break;
                }
            }
            if (deletedImageBean != null) {
                if (deletedImageBean.isLocalFile) {
                    localImagePaths.remove(name);
                    StorageUtils.deleteSdFile(deletedImageBean.imagePath);
                } else {
                    deletedPicIds.add(deletedImageBean.picId);
                }
                imageBeans.remove(deletedImageBean);
            }
        }

    }

    @Override
    public void onAreasSelected(HashSet<AreaBean> areas, int type) {
        // Type 1 replaces the places and type 2 the themes; other types are ignored.
        if (type == 1) {
            destinations = areas;
        } else if (type == 2) {
            categories = areas;
        }
    }

    @Override
    public Map<String, RequestBody> getBodyParts() {
        // The voice file is sent as prodrecord only when voiceUrl names an existing file;
        // otherwise an empty map is returned.
        return StorageUtils.isFilePathExists(voiceUrl) ? CommonUtils.buildFileParts(new String[]{voiceUrl}, "prodrecord") : new HashMap<String, RequestBody>();
    }

    @Override
    public Map<String, RequestBody> getTextParts() {
        Map<String, String> parts = new HashMap<String, String>();
        String addString = null;
        // Preview and real publish send the same fields and differ only in action: addview or
        // adddo.
        if (isPreview) {
            addString = "guide_product_addview";
        } else {
            addString = "guide_product_adddo";
        }
        parts.put("action", addString);
        fillParams(parts);

        CommonUtils.logMap(parts);

        return CommonUtils.buildTextParts(parts);
    }

    @Override
    public Map<String, RequestBody> getImageParts() {
        return null;
    }

    @Override
    public Map<String, RequestBody> getAttachmentParts() {
        // Deletes the loaded service dates by sending every serviceDateIds entry as ids[i]. Unlike
        // the other maps, no common params are added.
        int len = serviceDateIds.size();
        Map<String, String> parts = new HashMap<String, String>();
        parts.put("action", "guide_product_delpricedates");
        parts.put("uid", getValue("userid"));
        parts.put("pid", productId);
        if (len >= 0) {
            for (int i = 0; i < len; i++) {
                String key = "ids[" + i + "]";
                parts.put(key, serviceDateIds.get(i));
            }
            return CommonUtils.buildTextParts(parts);
        }
        return CommonUtils.buildTextParts(parts);
    }

    @Override
    public Map<String, RequestBody> getAudioParts() {
        // 删除结伴价格
        int len;
        String key;
        Map<String, String> parts = new HashMap<String, String>();
        parts.putAll(CommonParams.buildCommonParams());
        // Deletes the loaded prices by sending each priceIds entry as ids[i].
        String action = "guide_product_delprices2";
        parts.put("action", action);
        parts.put("uid", getValue("userid"));
        parts.put("pid", productId);
        len = priceIds.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                key = "ids[" + i + "]";
                parts.put(key, priceIds.get(i).toString());
            }
        }

        return CommonUtils.buildTextParts(parts);
    }

    @Override
    public Map<String, RequestBody> getVideoParts() {
        // Deletes removed remote pictures. With none, only the action, pid, uid and common params
        // are sent.
        String action = "guide_product_delimgs";
        int len = deletedPicIds.size();
        String key;
        Map<String, String> parts = new HashMap<String, String>();
        parts.putAll(CommonParams.buildCommonParams());
        parts.put("action", action);
        parts.put("pid", productId);
        parts.put("uid", getValue("userid"));
        if (deletedPicIds != null && len > 0) {
            for (int i = 0; i < len; i++) {
                key = "ids[" + i + "]";
                parts.put(key, deletedPicIds.get(i).toString());
            }
        }
        return CommonUtils.buildTextParts(parts);
    }

    @Override
    protected void showToast(int resId) {
        // Resolves the resource id, so every toast shown through this overload goes through the
        // string version.
        showToast(AppUtils.getStringRes(resId));
    }

    /**
     * 表单页面按返回键操作
     */
    @Override
    public void onBackPressed() {
        // A back press leaves image delete mode when the last item is checked; only otherwise does
        // it ask to exit.
        if (mMultipleLayout.isLastItemChecked()) {
            mMultipleLayout.hideDeleteMode();
        } else {
            confirmExit();
        }
    }

    private void confirmExit() {
        // Only local images, itinerary, cost, notes or a recording trigger the exit popup. The
        // popup is created once and set up again before each show.
        if (hasUnsavedContent()) {
            CommonUtils.hideSoftKeyboard(this, parent_layout);
            if (actionPopup == null) {
                actionPopup = new ActionPopup(this);
                actionPopup.setListener(new PublishDialogCallback(this));
            }
            actionPopup.initView();
            actionPopup.setTitle(Html.fromHtml(AppUtils.getStringRes(R.string.dialog_exit_tip)));
            actionPopup.getConfirmView().setText(R.string.dialog_exit_confirm);
            actionPopup.showAtLocation(parent_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            finish();
        }
    }

    private boolean canSubmit() {
        // Uses the same three conditions that validateAndSubmit checks first, second and fifth.
        return !CommonUtils.isCollectionEmpty(destinations) &&
                !CommonUtils.isCollectionEmpty(categories) && !TextUtils.isEmpty(detail);
    }

    private boolean hasUnsavedContent() {
        // Title, description, prices, dates and remote images are not counted, so a form holding
        // only those exits without asking.
        return !localImagePaths.isEmpty()
                || !TextUtils.isEmpty(detail.toString())
                || !TextUtils.isEmpty(cost.toString())
                || !TextUtils.isEmpty(policy.toString()) || voiceLength > 0;
    }

}
