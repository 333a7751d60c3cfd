/*
 * Runs the form for creating or editing a local experience product. Most fields are filled by
 * child screens: onClick starts each one with a request code, and onActivityResult writes its
 * result into view text and fields such as contentHolder, areaBeans, refundRules and meetPoi. When
 * the intent carries a productId, initData switches to edit mode and asks the presenter for the
 * product detail and price list; these come back through setDataFromRemoteSource and
 * getDataFromLocalSource. Submitting sets isRequesting or isSubmitting and calls
 * presenter.startCompress. The FormRequestView getters then build the request maps from the same
 * state, and showLoadingSuccess or showLoadingError finishes the flow.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.activity.SelectChildCount;
import com.tortetec.youyoujourney.activity.SelectPersonCount;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.InnerClass;
import com.tortetec.youyoujourney.domain.MyImageGetter;
import com.tortetec.youyoujourney.domain.PriceAndTimeBean;
import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.effect.ViewEffectHelper;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.user.ProductDetailPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.ui.activity.example.LocationExampleActivity;
import com.tortetec.youyoujourney.ui.activity.example.TitleExampleActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseServicePlaceActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseThemeActivity2;
import com.tortetec.youyoujourney.ui.account.FormRequestView;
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
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.PublishItemLayoutForTextView;
import com.tortetec.youyoujourney.widget.ActionPopup;
import com.tortetec.youyoujourney.widget.AreaSelectListener;
import com.tortetec.youyoujourney.widget.RecordResultListener;
import com.tortetec.youyoujourney.widget.VoiceRecordDialog;
import com.tortetec.youyoujourney.widget.ViewContainerLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class JourneyPublishActivity extends BasePresenterActivity implements FormRequestView, ActionCallback, AreaSelectListener, RecordResultListener {

    /**
     * Copy of the chosen meeting point's coordinates, kept apart from meetPoi. After a fresh pick
     * (code 254) they hold its location; onClick for pub_meet_place uses them to rebuild a PoiInfo
     * when meetPoi is null. A new city (code 5) resets both to 0 together with meetPoi.
     */
    private double meetLatitude, meetLongitude;

    /**
     * Service dates with their prices. Filled by applyPriceList in edit mode; fillPublishParams
     * sends each entry as indexed pri_time/times/price keys.
     */
    public ArrayList<PriceAndTimeBean> priceAndTimeList = new ArrayList<>();

    private String meetAddress, meetName;
    /**
     * Meeting point sent as meetlocalx/meetlocaly. null means none chosen, which validateAndSubmit
     * rejects on publish.
     */
    private PoiInfo meetPoi;

    @Bind(R.id.pub_destination)
    PublishItemLayoutForTextView pub_destination;
    @Bind(R.id.pub_max_number)
    PublishItemLayoutForTextView pub_max_number;
    @Bind(R.id.pub_min_number)
    PublishItemLayoutForTextView pub_min_number;
    @Bind(R.id.pub_price_and_date)
    PublishItemLayoutForTextView pub_price_and_date;
    @Bind(R.id.pub_introduce)
    PublishItemLayoutForTextView pub_introduce;
    @Bind(R.id.pub_cost_include)
    PublishItemLayoutForTextView pub_cost_include;
    @Bind(R.id.pub_vacation_detail)
    PublishItemLayoutForTextView pub_vacation_detail;
    @Bind(R.id.pub_should_know)
    PublishItemLayoutForTextView pub_should_know;

    /**
     * Set by applyTitleLock; while true, tapping the title only shows a toast and never opens the
     * title editor.
     */
    private boolean titleLocked = false;

    @Bind(R.id.pub_refund_policy)
    PublishItemLayoutForTextView pub_refund_policy;
    @Bind(R.id.pub_title)
    PublishItemLayoutForTextView pub_title;
    @Bind(R.id.pub_meet_place)
    PublishItemLayoutForTextView pub_meet_place;
    @Bind(R.id.pub_record)
    PublishItemLayoutForTextView pub_record;

    @Bind(R.id.ll_choose_location)
    LinearLayout ll_choose_location;

    /**
     * A non-empty value from the intent puts the screen in edit mode. It is sent as pid in the
     * edit and delete requests and returned by getTargetUrl.
     */
    private String productId;

    @Bind(R.id.layout_pictures)
    RelativeLayout layout_pictures;


    /**
     * Read from the intent, defaulting to -1, and only passed on to the result screen.
     */
    private int fragmentIndex;

    /**
     * HTML for the four rich-text sections (intro, detail, cost, policy). These buffers, not the
     * preview text views, are what gets submitted.
     */
    private ProductTextHolder contentHolder = new ProductTextHolder();


    @Bind(R.id.pub_advance_day)
    PublishItemLayout pub_advance_day;

    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;
    @Bind(R.id.pub_continue_day)
    PublishItemLayout pub_continue_day;
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.parent_scrollview)
    ScrollView parent_scrollview;
    @Bind(R.id.scroll_linear_layout)
    LinearLayout scroll_linear_layout;
    @Bind(R.id.pub_mark)
    PublishItemLayout pub_mark;


    @Bind(R.id.mMultipleImageLayout)
    MultipleImageLayout mMultipleImageLayout;
    /**
     * True only on the preview path. It picks the addview action in getTextParts, forces page
     * index 7 and changes how success and error are handled. validateAndSubmit resets it to false.
     */
    private boolean isSubmitting;
    // 7 发布，8 编辑，9 草稿
    int publishType = 7;

    ActionPopup exitPopup;

    @Bind(R.id.btn_next)
    Button btn_next;
    private String cityName;
    private String cityCode;

    /**
     * Refund rules, with key holding the day and value holding the ratio. An empty list is sent as
     * isrefund "1"; any rules are sent as "0" with indexed day/ratio keys.
     */
    public ArrayList<InnerClass> refundRules = new ArrayList<>();
    /**
     * Every image shown, remote and local, in the order they were added to mMultipleImageLayout;
     * openBigImage relies on this order matching the layout's children.
     */
    private ArrayList<ImagePathBean> imagePaths = new ArrayList<>();
    /**
     * Only the cropped files in the cache directory. They are deleted on a successful submit or
     * when the image is removed. imagePaths.size() minus this size gives the remote image count.
     */
    private ArrayList<String> localImagePaths = new ArrayList<>();
    @Bind(R.id.ll_choose_theme_container)
    ViewContainerLayout ll_choose_theme_container;
    /**
     * Voice note length and location. From the server this is a built URL; after recording it is
     * the local file path. getExtraParts attaches the file only when the path exists.
     */
    private long voiceLength;
    private String voiceUrl;
    /**
     * True for a new product and false once initData finds a productId. getBodyParts uses it to
     * choose between the draft action and the edit action.
     */
    private boolean isDraft = true;
    private ProductDetailPresenter presenter;
    /**
     * Chosen themes or areas. fillAreaParams sends at most three of them, and several editors
     * refuse to open while the set is empty. onActivityResult and onAreasSelected replace the
     * whole set.
     */
    public HashSet<AreaBean> areaBeans = new HashSet<>();
    private String provinceName;
    /**
     * Server ids of remote photos the user removed, sent by getImageParts for deletion. isAgreed
     * reports whether any exist.
     */
    private ArrayList<String> remotePhotoIds = new ArrayList<>();
    /**
     * Ids of the refund rules loaded from the server, sent by getVideoParts for deletion;
     * isEmptyForm reports whether any exist.
     */
    private ArrayList<String> refundRuleIds = new ArrayList<>();
    /**
     * Ids of the loaded price entries, sent by getAudioParts for deletion; isFormValid reports
     * whether any exist.
     */
    private ArrayList<String> priceIds = new ArrayList<>();
    private VoiceRecordDialog voiceRecordDialog;

    /**
     * Starting values for a new product only; edit mode takes them from the loaded detail instead.
     */
    private void fillDefaults() {
        pub_refund_policy.setContent(AppUtils.getString(R.string.str_refund_no_refund));
        pub_min_number.setContent("1");
        pub_max_number.setContent("1");
        pub_advance_day.setInputText("1");
    }

    private void bindListeners() {
        pub_advance_day.getInput().addTextChangedListener(new PublishAdvanceDayWatcher(this));
        ll_choose_theme_container.setListener(this);
    }

    /**
     * From API 23 on, recording goes through the runtime permission flow in checkVoicePermission.
     * Below that, the device is probed directly, and a dialog is shown when recording is
     * unsupported.
     */
    private void checkVoiceRecordPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkVoicePermission();
        } else {
            if (AudioRecordUtils.isRecordingSupported()) {
                openVoiceRecord();
            } else {
                DialogUtils.showConfirmDialogDefault(this, getString(R.string.recording_permission_deny), null);
            }
        }
    }

    /**
     * Creates the dialog once and reuses it. The listener is set after every show so onRecordSaved
     * receives the result.
     */
    private void ensureVoiceRecordDialog() {
        if (voiceRecordDialog == null) {
            voiceRecordDialog = new VoiceRecordDialog();
        }
        voiceRecordDialog.show(this);
        voiceRecordDialog.setResultListener(this);
    }

    private boolean hasAreas() {
        return areaBeans.size() > 0;
    }

    /**
     * Preview needs only a title, a detail section and at least one area. isSubmitting must be set
     * before startCompress so that the request getters and result callbacks take the preview
     * branch.
     */
    private void submitPreview() {
        if (!isReadyToPreview()) {
            showToast(R.string.str_publish_nothing_to_write);
        } else {
            isSubmitting = true;
            presenter.startCompress();
        }
    }

    /**
     * prepareRequest hides the wait dialog. The cropped files are then deleted and three Rx
     * channels get an empty event. A draft only shows a toast and finishes. An edit first stores
     * productId under user_publish_temp_pid, the key showLoadingSuccess reads on the preview path,
     * and then opens the result screen.
     */
    private void onPublishSuccess() {
        prepareRequest();
        clearImageCache();
        clearRxCache();
        if (publishType == 9) {
            ToastUtils.showToastRes(this, R.string.str_journey_save_into_draft_success);
            finish();
        } else {
            if (publishType == 8) {
                SharedPrefs.putStringPref("user_publish_temp_pid", productId);
            }
            Intent intent = new Intent(this, JourneyPublishResultActivity.class);
            intent.putExtra("fragmentIndex", fragmentIndex);
            intent.putExtra("mType", "1");
            enterActivity(intent, true);
        }
    }

    private void clearImageCache() {
        StorageUtils.deleteFiles(localImagePaths);
    }

    private void clearRxCache() {
        mRxManager.post("rx_journey_all", "");
        mRxManager.post("rx_journey_temp", "");
        mRxManager.post("rx_user_publish_journey", "");
    }

    /**
     * If a voice length is already known, the existing clip is loaded into the dialog; otherwise
     * the dialog just gets the current url and length.
     */
    private void openVoiceRecord() {
        ensureVoiceRecordDialog();
        if (publishType != 26 && voiceLength > 0L) {
            voiceRecordDialog.loadVoice(voiceUrl, voiceLength);
        } else {
            voiceRecordDialog.setVoiceSource(voiceUrl, voiceLength);
        }
    }

    /**
     * The picker is told how many images are already remote. For example, 3 images of which 1 is
     * local gives extra_remote_count 2. The result returns under code 25.
     */
    private void openImagePicker() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("extra_remote_count", imagePaths.size() - localImagePaths.size());
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 25);
    }

    /**
     * Computes the scroll offset by adding the measured heights of scroll_linear_layout's children
     * above the target. With children of 100 and 200 px before it, h is 300. If viewGroup is not a
     * direct child, the loop runs to the end and h is the total height. The scroll is posted so
     * that it runs after the current main-thread work.
     */
    private void scrollToView(ViewGroup viewGroup) {
        int h = 0;
        for (int i = 0; i < scroll_linear_layout.getChildCount(); i++) {
            View child = scroll_linear_layout.getChildAt(i);
            if (child == viewGroup) {
                break;
            }
            h += child.getMeasuredHeight();
        }
        AppLog.debug("the scrollHeight : " + h);

        AppUtils.getMainHandler().post(new PublishScrollToTask(this, h));
        ViewEffectHelper.highlight(viewGroup);
    }

    /**
     * Only the combination flag 1 with state 2 locks the title; unparsable values come back from
     * parseIntSafe as some int and just fail the test.
     */
    private void applyTitleLock(ProductDetailBean.ProdinfoEntity prodinfoEntity) {
        int flag = CommonUtils.parseIntSafe(prodinfoEntity.flag);
        int state = CommonUtils.parseIntSafe(prodinfoEntity.state);
        if (flag == 1 && state == 2) {
            pub_title.setContentNormal(prodinfoEntity.productname);
            titleLocked = true;
        }
    }

    /**
     * type tells the editor which section is being edited (0 intro, 1 cost, 2 detail, 3 policy).
     * The result comes back under requestCode with the HTML in the content extra.
     */
    private void openRichTextEditor(String htmlContent, int requestCode, int type) {
        Intent intent = new Intent(this, RichTextActivity2.class);
        intent.putExtra("mhtmlContent", htmlContent);
        intent.putExtra("input_type", type);
        intent.putExtra("productType", "1");
        intent.putExtra("mAreaList", areaBeans);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the text fields shared by publish, edit and draft requests. The rich-text sections go
     * through replaceJsonCharacters, and meetlocalx/meetlocaly carry latitude and longitude, or
     * "0.00" each when there is no point. A head count of "0" is sent as "1". Prices use parallel
     * indexed keys: two entries give pri_time[0], pri_time[1] and so on. Refund rules are sent
     * only when present.
     */
    private void fillPublishParams(HashMap<String, String> params) {
        params.putAll(CommonParams.buildCommonParams());
        params.put("type", "1");
        params.put("uid", getValue("userid"));
        params.put("productname", pub_title.getText());
        params.put("intro", replaceJsonCharacters(contentHolder.intro.toString()));
        params.put("desti", cityCode);
        params.put("meetlocation", pub_meet_place.getText());

        if (meetPoi != null && meetPoi.location != null) {
            params.put("meetlocalx", meetPoi.location.latitude + "");
            params.put("meetlocaly", meetPoi.location.longitude + "");
        } else {
            params.put("meetlocalx", "0.00");
            params.put("meetlocaly", "0.00");
        }

        fillAreaParams(params);

        params.put("detail", replaceJsonCharacters(contentHolder.detail.toString()));
        params.put("cost", replaceJsonCharacters(contentHolder.cost.toString()));
        params.put("duration", pub_continue_day.getText());
        params.put("meno", pub_mark.getText());  // 备注
        params.put("numberset", pub_max_number.getText().equals("0") ? "1"  : pub_max_number.getText());
        params.put("advanceday", pub_advance_day.getText());
        params.put("minnumber", pub_min_number.getText().equals("0") ? "1" : pub_min_number.getText());

        params.put("policy", replaceJsonCharacters(contentHolder.policy.toString()));
        if (priceAndTimeList.size() > 0) {
            for (int i = 0; i < priceAndTimeList.size(); i++) {
                PriceAndTimeBean priceAndTimeBean = priceAndTimeList.get(i);
                params.put("pri_time[" + i + "]", priceAndTimeBean.serverDate);
                params.put("times[" + i + "]", priceAndTimeBean.serverTime);
                params.put("adultprice[" + i + "]", priceAndTimeBean.adultPrice);
                params.put("childprice[" + i + "]", priceAndTimeBean.childPrice);
                params.put("adultsettleprice[" + i + "]", priceAndTimeBean.adultsettleprice);
                params.put("childsettleprice[" + i + "]", priceAndTimeBean.childsettleprice);
            }
        }
        // isrefund is "0" when rules exist and "1" when there are none. With two rules it sends
        // "0" plus day[0], ratio[0], day[1] and ratio[1].
        boolean isRefund = refundRules.size() > 0;
        params.put("isrefund", isRefund ? "0" : "1");
        if (isRefund) {
            for (int i = 0; i < refundRules.size(); i++) {
                params.put("day[" + i + "]", refundRules.get(i).key);
                params.put("ratio[" + i + "]", refundRules.get(i).value);
            }
        }
        params.put("musiclen", String.valueOf(voiceLength));
    }

    /**
     * Rules are appended, not replaced, and each server id is kept so the old rules can be deleted
     * on submit. The label shows partial refund when any rules exist, otherwise no refund.
     */
    private void applyRefundRules(List<ProductDetailBean.RefundRulesEntity> refundRuleList) {
        if (refundRuleList != null && refundRuleList.size() > 0) {
            for (ProductDetailBean.RefundRulesEntity rule : refundRuleList) {
                InnerClass innerClass = new InnerClass();
                innerClass.key = rule.day;
                innerClass.value = CommonUtils.trimAfterDot(rule.ratio);
                refundRules.add(innerClass);
                refundRuleIds.add(rule.id);
            }
        }
        String refund = refundRules.size() > 0 ?
                AppUtils.getString(R.string.str_refund_part_refund) : AppUtils.getString(R.string.str_refund_no_refund);
        pub_refund_policy.setContent(refund);
    }

    /**
     * A null bean or status 0 counts as a failed load and shows an error, with
     * PublishActionClickListener attached to it.
     */
    public void applyProductDetail(ProductDetailBean productDetailBean) {
        if (productDetailBean == null || productDetailBean.status == 0) {
            AppLog.debug("productDetailBean is null");
            showError(AppUtils.getString(R.string.load_data_error), new PublishActionClickListener(this));
            return;
        }

        fillDetail(productDetailBean);
    }

    /**
     * Fills the form from the loaded product. The rich-text buffers are appended to, so this
     * expects them to still be empty. Counts and advance days below 1 or unparsable fall back to
     * 1. The meeting PoiInfo is rebuilt from meetlocalx/meetlocaly as latitude and longitude.
     */
    private void fillDetail(ProductDetailBean productDetailBean) {
        ProductDetailBean.ProdinfoEntity prodinfoEntity = productDetailBean.datas.prodinfo;
        pub_title.getContent().setText(prodinfoEntity.productname);
        addPhotos(prodinfoEntity.photos);

        int max = CommonUtils.parseIntSafe(prodinfoEntity.numberset) < 1 ? 1 : CommonUtils.parseIntSafe(prodinfoEntity.numberset);
        pub_max_number.getContent().setText(String.valueOf(max));
        pub_min_number.getContent().setText(CommonUtils.parseIntSafe(prodinfoEntity.minnumber) > 0 ? prodinfoEntity.minnumber : "1");
        pub_advance_day.getInput().setText(CommonUtils.parseIntSafe(prodinfoEntity.advanceday) > 0 ? prodinfoEntity.advanceday : "1");
        pub_mark.getInput().setText(prodinfoEntity.meno);
        pub_continue_day.setInputText(prodinfoEntity.duration);
        applyRefundRules(prodinfoEntity.refund_rules);

        contentHolder.policy.append(prodinfoEntity.policy);
        contentHolder.intro.append(prodinfoEntity.intro);
        contentHolder.detail.append(prodinfoEntity.detail);
        contentHolder.cost.append(prodinfoEntity.cost);

        pub_introduce.getContent().setText(Html.fromHtml(contentHolder.intro.toString()));
        pub_should_know.getContent().setText(Html.fromHtml(contentHolder.policy.toString()));
        pub_vacation_detail.getContent().setText(Html.fromHtml(contentHolder.detail.toString(), new MyImageGetter(), null));
        pub_cost_include.getContent().setText(Html.fromHtml(contentHolder.cost.toString()));
        pub_destination.getContent().setText(prodinfoEntity.destiname);
        cityName = prodinfoEntity.destiname;
        cityCode = prodinfoEntity.desti;

        pub_meet_place.getContent().setText(prodinfoEntity.meetlocation);
        meetPoi = new PoiInfo();
        meetPoi.location = new LatLng(CommonUtils.parseDoubleSafe(prodinfoEntity.meetlocalx),
                CommonUtils.parseDoubleSafe(prodinfoEntity.meetlocaly));
        meetPoi.address = prodinfoEntity.meetlocation;
        meetPoi.name = prodinfoEntity.destiname;

        applyAreas(prodinfoEntity);
        applyVoice(prodinfoEntity);
        applyTitleLock(prodinfoEntity);
    }

    /**
     * The remote clip's URL is built from the base URL plus the stored relative path; the duration
     * label appears only when the length is positive.
     */
    private void applyVoice(ProductDetailBean.ProdinfoEntity prodinfoEntity) {
        voiceLength = CommonUtils.parseIntSafe(prodinfoEntity.voicelength);
        voiceUrl = ServerConfig.getBaseUrl() + "Data/attachment/user" + prodinfoEntity.musicurl;
        if (voiceLength > 0L) {
            pub_record.setContent("录音时间:" + CommonUtils.formatHms(voiceLength));
        }
    }

    /**
     * Up to three theme slots are read, and each one is added only when both its name and its code
     * are non-empty. The container is then refreshed with the result.
     */
    private void applyAreas(ProductDetailBean.ProdinfoEntity prodinfoEntity) {
        areaBeans.clear();
        if (!TextUtils.isEmpty(prodinfoEntity.typename) && !TextUtils.isEmpty(prodinfoEntity.producttype)) {
            AreaBean areaBean = new AreaBean();
            areaBean.areaCode = prodinfoEntity.producttype;
            areaBean.areaName = prodinfoEntity.typename;
            areaBeans.add(areaBean);
        }
        if (!TextUtils.isEmpty(prodinfoEntity.typename2) && !TextUtils.isEmpty(prodinfoEntity.producttype2)) {
            AreaBean areaBean = new AreaBean();
            areaBean.areaCode = prodinfoEntity.producttype2;
            areaBean.areaName = prodinfoEntity.typename2;
            areaBeans.add(areaBean);
        }
        if (!TextUtils.isEmpty(prodinfoEntity.typename3) && !TextUtils.isEmpty(prodinfoEntity.producttype3)) {
            AreaBean areaBean = new AreaBean();
            areaBean.areaCode = prodinfoEntity.producttype3;
            areaBean.areaName = prodinfoEntity.typename3;
            areaBeans.add(areaBean);
        }
        ll_choose_theme_container.setAreas(areaBeans);
    }

    /**
     * Fills producttype, producttype2 and producttype3 in the set's iteration order, which HashSet
     * does not fix. Areas beyond the third are ignored. Missing slots are sent blank: two areas
     * give producttype, producttype2 and producttype3="". With no areas, no producttype key is
     * sent.
     */
    private void fillAreaParams(HashMap<String, String> params) {
        int addCount = 0;
        for (AreaBean bean : areaBeans) {
            addCount++;
            if (addCount == 1) {
                params.put("producttype", bean.areaCode);
            } else if (addCount == 2) {
                params.put("producttype2", bean.areaCode);
            } else if (addCount == 3) {
                params.put("producttype3", bean.areaCode);
            }
        }
        if (addCount == 1) {
            params.put("producttype2", "");
            params.put("producttype3", "");
        } else if (addCount == 2) {
            params.put("producttype3", "");
        }
    }

    /**
     * Remote photos go into imagePaths and the image layout in the same order, keeping the index
     * alignment openBigImage relies on; picId is kept for later deletion.
     */
    private void addPhotos(List<ProductDetailBean.PhotosEntity> photosEntities) {
        if (photosEntities != null && photosEntities.size() > 0) {
            for (ProductDetailBean.PhotosEntity photo : photosEntities) {
                ImagePathBean imagePathBean = new ImagePathBean();
                imagePathBean.imagePath = ServerConfig.getBaseUrl() + "Data/attachment/user" + photo.photo;
                imagePathBean.isLocalFile = false;
                imagePathBean.picId = photo.id;
                imagePaths.add(imagePathBean);
                mMultipleImageLayout.onImageSelected(imagePathBean.imagePath);
            }
        }
    }

    /**
     * Decides whether leaving needs the save-or-discard popup. Areas, voice and head counts are
     * not considered.
     */
    private boolean hasUnsavedContent() {
        return pub_title.hasValue() ||
                imagePaths.size() > 0 ||
                contentHolder.intro.length() > 0 ||
                pub_meet_place.hasValue() ||
                contentHolder.cost.length() > 0 ||
                contentHolder.detail.length() > 0 ||
                contentHolder.policy.length() > 0 ||
                priceAndTimeList.size() > 0;
    }

    private boolean isReadyToPreview() {
        return pub_title.hasValue() && contentHolder.detail.length() > 0 && !areaBeans.isEmpty();
    }

    /**
     * Local images have no picId, so removing one deletes the file instead of queuing a server
     * delete.
     */
    private ImagePathBean newLocalImage(String path) {
        ImagePathBean imagePathBean = new ImagePathBean();
        imagePathBean.imagePath = path;
        imagePathBean.isLocalFile = true;
        return imagePathBean;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_journey_publish;
    }

    /**
     * Receives the price list loaded in edit mode.
     */
    @Override
    public void getDataFromLocalSource(Object o) {
        applyPriceList((ProductPriceBean) o);
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_scrollview;
    }

    @Override
    public String getTargetUrl() {
        return productId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    /**
     * The image layout and listeners are set up before initData, since loading in edit mode writes
     * into those views.
     */
    @Override
    protected void initViewsAndEvents() {
        initImageLayout();
        bindListeners();
        registerRx();
        initData();
    }

    /**
     * Any result other than RESULT_OK is ignored. Each request code matches one child screen
     * started from onClick or a helper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 选择图片
            case 25:
                if (data != null) {
                    // Only the first selected path is used, because the image layout allows one
                    // image. It is cropped first, and the crop result arrives under code 26.
                    final ArrayList<String> photoSet = data.getStringArrayListExtra("select_result");
                    if (!CommonUtils.isCollectionEmpty(photoSet)) {
                        // 获取选中图片的路径
                        final String photoPath = photoSet.get(0);

                        if (!new File(photoPath).exists()) {
                            ToastUtils.showToastRes(this, R.string.str_photo_not_exist);
                            break;
                        }
                        // 图片裁切
                        cropImage(photoPath);
                    }
                }
                break;
            // 行程名称
            case 23:
                String titleContent = data.getStringExtra("mContent");
                pub_title.setContent(titleContent);
                break;
            // 所在城市
            case 5:
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                cityCode = data.getStringExtra("cityCode");
                pub_destination.setContent(cityName);
                pub_meet_place.setContent("");
                meetPoi = null;
                meetLatitude = 0;
                meetLongitude = 0;
                break;
            // 最大接待人数
            case 1844:
                if (data != null) {
                    String personNumber = data.getStringExtra("person");
                    pub_max_number.setContent(personNumber);
                    // Keeps min at or below max: max 3 with min 5 sets min to 3.
                    if (CommonUtils.parseIntSafe(pub_min_number.getText()) > CommonUtils.parseIntSafe(pub_max_number.getText())) {
                        pub_min_number.setContent(pub_max_number.getText());
                    }
                }
                break;
            // 最少接待人数
            case 852:
                if (data != null) {
                    String personNumber = data.getStringExtra("child");
                    pub_min_number.setContent(personNumber);
                }
                break;
            // 关注事项
            case 58:
                // getnewContent turns editor output that holds only empty paragraphs into "", so
                // the section then counts as empty in validation and in hasUnsavedContent.
                String attentionContent = getnewContent(data.getStringExtra("content"));
                contentHolder.policy.setLength(0);
                contentHolder.policy.append(attentionContent);
                pub_should_know.getContent().setText(Html.fromHtml(attentionContent));
                break;
            // 接待流程
            case 56:
                String vacationContent = getnewContent(data.getStringExtra("content"));
                contentHolder.detail.setLength(0);
                contentHolder.detail.append(vacationContent);
                pub_vacation_detail.getContent().setText(Html.fromHtml(vacationContent, new MyImageGetter(), null));
                break;
            // 价格包含
            case 54:
                String costIncludeContent = getnewContent(data.getStringExtra("content"));
                contentHolder.cost.setLength(0);
                contentHolder.cost.append(costIncludeContent);
                pub_cost_include.getContent().setText(Html.fromHtml(costIncludeContent));
                break;
            // 旅程介绍
            case 52:
                String brightContent = getnewContent(data.getStringExtra("content"));
                contentHolder.intro.setLength(0);
                contentHolder.intro.append(brightContent);
                pub_introduce.getContent().setText(Html.fromHtml(brightContent));
                break;
            // 服务地点
            case 65:
                // Replaces the whole set; a missing extra becomes an empty set rather than null,
                // because other code calls size and isEmpty on it.
                areaBeans = (HashSet<AreaBean>) data.getSerializableExtra("areaBeanList");
                if (areaBeans == null) {
                    areaBeans = new HashSet<>();
                }
                ll_choose_theme_container.setAreas(areaBeans);

                break;
            case 254:
                if (data != null) {
                    meetPoi = data.getParcelableExtra("poiInfo");
                    if (meetPoi != null) {
                        pub_meet_place.setContent(meetPoi.name);
                        meetLatitude = meetPoi.location.latitude;
                        meetLongitude = meetPoi.location.longitude;
                        meetAddress = meetPoi.address;
                        meetName = meetPoi.name;
                    }
                }
                break;
            case 26:
                // UCrop's output Uri is mapped to a file path. The image is added only if that
                // file exists, and then to the layout, the local list and imagePaths together.
                String cropPath = StorageUtils.getPathFromUri(this, UCrop.getOutput(data));
                AppLog.debug("get the crop file path : " + cropPath);

                if (StorageUtils.isFilePathExists(cropPath)) {
                    mMultipleImageLayout.onImageSelected(cropPath);
                    localImagePaths.add(cropPath);
                    imagePaths.add(newLocalImage(cropPath));
                } else {
                    ToastUtils.showToastRes(this, R.string.str_photo_crop_error);
                }
                break;
            // 退款协议
            case 3:
                if (data != null) {
                    boolean isRefund = data.getBooleanExtra("is_refund", false);
                    String refund = isRefund ? AppUtils.getString(R.string.str_refund_part_refund) : AppUtils.getString(R.string.str_refund_no_refund);
                    pub_refund_policy.setContent(refund);
                    refundRules.clear();
                    if (isRefund) {
                        // The refund screen returns exactly three protocol_i extras, each split on
                        // "===" into day (key) and ratio (value).
                        for (int i = 0; i < 3; i++) {
                            String refundRuleValue = data.getStringExtra("protocol_" + i);
                            String[] result = refundRuleValue.split("===");
                            InnerClass innerClass = new InnerClass();
                            innerClass.key = result[0];
                            innerClass.value = result[1];
                            refundRules.add(innerClass);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The crop goes to the cache directory under a timestamp plus user id name, at a 3:2 aspect
     * ratio, as JPEG at quality 85, returning under code 26.
     */
    private void cropImage(String photoPath) {
        String destUrl = System.currentTimeMillis() + "_" + getValue("userid") + ".jpg";
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(photoPath)), Uri.fromFile(new File(StorageUtils.getCachePath(), destUrl)));

        uCrop.withAspectRatio(3, 2);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(85);

        uCrop.withOptions(options);
        uCrop.start(this, 26);
    }

    private void initImageLayout() {
        mMultipleImageLayout.addAddButton();
        // Only one image may be added through the layout.
        mMultipleImageLayout.setMaxCount(1);
        mMultipleImageLayout.setListener(this);
    }

    /**
     * A non-empty productId extra switches to edit mode: publishType 8, isDraft false, a different
     * title, and one presenter call that loads both the detail and the price list. Without it, the
     * defaults are filled instead.
     */
    final void initData() {
        fragmentIndex = getIntent().getIntExtra("fragmentIndex", -1);
        title.setTitle("发布当地体验");
        presenter = new ProductDetailPresenter(this);

        if (getIntent() != null && !TextUtils.isEmpty(productId = getIntent().getStringExtra("productId"))) {
            isDraft = false;
            publishType = 8;
            title.setTitle("修改当地体验");
            HashMap<String, String> detailParams = new HashMap<>();
            detailParams.putAll(CommonParams.buildCommonParams());
            detailParams.put("action", "user_product_view");
            detailParams.put("pid", productId);
            detailParams.put("uid", getValue("userid"));

            HashMap<String, String> priceParams = new HashMap<>();
            priceParams.putAll(CommonParams.buildCommonParams());
            priceParams.put("pid", productId);
            priceParams.put("action", "user_product_pricelist");
            presenter.loadProductDetail(detailParams, priceParams);
        } else {
            fillDefaults();
        }
    }


    /**
     * Price and date choices come back over this Rx channel, since JourneyChooseTimeActivity is
     * started without a request code.
     */
    private void registerRx() {
        mRxManager.register("Rx_journey_choose_time", new PublishPriceDateResultAction(this));
    }

    /**
     * The label is only set when entries exist, so an empty list leaves the previous text.
     */
    final void refreshPriceSummary() {
        if (priceAndTimeList.size() > 0)
            pub_price_and_date.setContent("已经选择" + priceAndTimeList.size() + "次服务时间");
    }

    /**
     * The keyboard is hidden first. An empty form closes at once; otherwise one popup, created on
     * first use and reused, asks whether to save a draft.
     */
    private void onBackConfirm() {
        CommonUtils.hideSoftKeyboard(this, parent_layout);
        if (!hasUnsavedContent()) {
            closeActivity();
        } else {
            if (exitPopup == null) {
                exitPopup = new ActionPopup(this);
                exitPopup.setListener(new PublishDialogListener(this));
            }
            exitPopup.initView();
            exitPopup.setTitle(Html.fromHtml(AppUtils.getString(R.string.str_journey_warn_to_close)));
            exitPopup.getConfirmView().setText(R.string.str_journey_save_into_draft);
            exitPopup.showAtLocation(parent_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    final void closeActivity() {
        finish();
    }

    /**
     * 编辑器返回的内容：null 视为空串，只有空段落（如 <p><br></p>）时也视为空
     */
    static String getnewContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Strips paragraphs that hold only whitespace and at most one br. If anything remains, the
        // original content is returned unchanged. "<p><br></p>" gives "", while
        // "<p><br/></p><p>hi</p>" is returned whole.
        String text = content.replaceAll("<p>\\s*(<br\\s*/?>)?\\s*</p>", "").trim();
        return text.length() == 0 ? "" : content;
    }

    /**
     * 富文本作为表单字段提交前：双引号换成单引号、去掉换行，避免破坏服务端返回的 JSON
     */
    static String replaceJsonCharacters(String text) {
        // For example, the text a "b" followed by CR LF becomes a 'b'.
        return text.replace("\"", "'").replace("\r", "").replace("\n", "");
    }

    /**
     * Blocks a second publish while one is in flight; both result callbacks reset it.
     */
    boolean isRequesting = false;

    /**
     * The parameter shadows the field; here true means "run the publish checks", and false skips
     * them. The checks run in form order, and the first failure shows a toast and scrolls to its
     * row.
     */
    void validateAndSubmit(boolean isDraft) {
        isSubmitting = false;
        // 发布情况下需要预检测
        if (isDraft) {
            if (areaBeans.isEmpty()) {
                showToast(R.string.error_journey_theme);
                scrollToView(ll_choose_location);
                return;
            }
            if (TextUtils.isEmpty(pub_title.getText())) {
                showToast(R.string.error_pub_title);
                scrollToView(pub_title);
                return;
            }
            if (imagePaths.size() == 0) {
                showToast(R.string.error_pub_file_photo);
                scrollToView(layout_pictures);
                return;
            }
            if (TextUtils.isEmpty(pub_introduce.getText())) {
                showToast(R.string.error_pub_introduce);
                scrollToView(pub_introduce);
                return;
            }
            if (TextUtils.isEmpty(contentHolder.detail)) {
                showToast(R.string.error_pub_vacation_detail);
                scrollToView(pub_vacation_detail);
                return;
            }
            if (TextUtils.isEmpty(pub_advance_day.getText())) {
                showToast(R.string.error_pub_advance_day);
                scrollToView(pub_advance_day);
                return;
            }
            if (priceAndTimeList == null || priceAndTimeList.isEmpty()) {
                showToast(R.string.error_pub_server_day);
                scrollToView(pub_price_and_date);
                return;
            }
            if (TextUtils.isEmpty(pub_meet_place.getText())) {
                showToast(R.string.error_pub_meet_place);
                scrollToView(pub_meet_place);
                return;
            }
            // && binds tighter than ||, so a location fails only when it is missing or when
            // latitude and longitude are both negative; (0, 0) passes.
            if (meetPoi == null || meetPoi.location == null || meetPoi.location.latitude < 0 && meetPoi.location.longitude < 0) {
                showToast(R.string.error_pub_location);
                pub_meet_place.setContent("");
                scrollToView(pub_meet_place);
                return;
            }
            if (TextUtils.isEmpty(pub_continue_day.getText())) {
                showToast(R.string.error_pub_continue_day);
                scrollToView(pub_continue_day);
                return;
            }

            if (TextUtils.isEmpty(pub_min_number.getText())) {
                showToast(R.string.error_pub_min_number);
                scrollToView(pub_min_number);
                return;
            }
            if (TextUtils.isEmpty(pub_max_number.getText())) {
                showToast(R.string.error_pub_max_number);
                scrollToView(pub_max_number);
                return;
            }
            if (TextUtils.isEmpty(contentHolder.cost)) {
                showToast(R.string.error_pub_cost_include);
                scrollToView(pub_cost_include);
                return;
            }
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        presenter.startCompress();
    }


    /**
     * Ends a request by hiding the wait dialog.
     */
    @Override
    public void prepareRequest() {
        hideWaitDialog();
    }

    @OnClick({R.id.iv_close, R.id.btn_next, R.id.btn_preview, R.id.ll_choose_location, R.id.pub_refund_policy, R.id.pub_destination,
            R.id.pub_max_number, R.id.pub_min_number, R.id.pub_price_and_date, R.id.pub_introduce, R.id.pub_cost_include,
            R.id.pub_vacation_detail, R.id.pub_should_know, R.id.pub_title, R.id.pub_meet_place, R.id.pub_record})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // 退款规则
            case R.id.pub_refund_policy:
                Intent refundIntent = new Intent(this, JourneyRefundProtocolActivity.class);
                refundIntent.putExtra("reFoundList", refundRules);
                enterActivityForResult(refundIntent, false, 3);
                break;
            // 所在地区
            case R.id.pub_destination:
                Intent destinationIntent = new Intent(this, UserChooseServicePlaceActivity.class);
                destinationIntent.putExtra("provinceName", provinceName);
                enterActivityForResult(destinationIntent, false, 5);
                break;
            case R.id.btn_preview:
                submitPreview();
                break;
            // 选择服务地点
            case R.id.ll_choose_location:
                Intent chooseIntent = new Intent(this, UserChooseThemeActivity2.class);
                chooseIntent.putExtra("areaBeanList", areaBeans);
                chooseIntent.putExtra("type", "1");
                enterActivityForResult(chooseIntent, false, 65);
                break;
            // 行程名称
            case R.id.pub_title:
                // When the title is not locked, this case has no break and falls into the shared
                // check, so the title editor also needs at least one area; the inner switch then
                // routes it.
                if (titleLocked) {
                    ToastUtils.showToastRes(this, R.string.title_un_edit);
                    break;
                }
            case R.id.pub_introduce:
            case R.id.pub_cost_include:
            case R.id.pub_vacation_detail:
            case R.id.pub_should_know:
                if (!hasAreas()) {
                    showToast(R.string.theme_not_choose);
                    break;
                }
                switch (view.getId()) {
                    // 亮点
                    case R.id.pub_introduce:
                        openRichTextEditor(contentHolder.intro.toString(), 52, 0);
                        break;
                    // 费用包含
                    case R.id.pub_cost_include:
                        openRichTextEditor(contentHolder.cost.toString(), 54, 1);
                        break;
                    // 接待流程
                    case R.id.pub_vacation_detail:
                        openRichTextEditor(contentHolder.detail.toString(), 56, 2);
                        break;
                    // 关注事项
                    case R.id.pub_should_know:
                        openRichTextEditor(contentHolder.policy.toString(), 58, 3);
                        break;
                    case R.id.pub_title:
                        Intent titleIntent = new Intent(this, TitleExampleActivity.class);
                        titleIntent.putExtra("mTitle", "体验名称");
                        titleIntent.putExtra("mContent", pub_title.getText());
                        titleIntent.putExtra("mAreaList", areaBeans);
                        startActivityForResult(titleIntent, 23);
                        break;
                }
                break;
            // 选择人数
            case R.id.pub_max_number:
                intent = new Intent(this, SelectPersonCount.class);
                String h = pub_max_number.getText();
                // The picker's start position is the current max, with empty or values of 1 or
                // less treated as 1.
                int max = CommonUtils.parseIntSafe(TextUtils.isEmpty(h) || CommonUtils.parseIntSafe(h) <= 1 ? "1" : h);
                intent.putExtra("position", max);
                intent.putExtra("max_number", true);
                startActivityForResult(intent, 1844);
                break;
            // 最少接待人数
            case R.id.pub_min_number:
                intent = new Intent(this, SelectChildCount.class);
                String number = pub_min_number.getText();

                // The start position is the current min (at least 1). maxCount is the current max
                // capped to 1..10: max 15 gives 10, max 0 gives 1.
                String maxNumber = TextUtils.isEmpty(number) || CommonUtils.parseIntSafe(number) <= 1 ? "1" : number;
                int number2 = CommonUtils.parseIntSafe(pub_max_number.getText());
                int real = number2 < 1 ? 1 : number2;

                intent.putExtra("maxCount", Math.min(real, 10));
                intent.putExtra("position", CommonUtils.parseIntSafe(maxNumber));
                intent.putExtra("isChooseChild", true);
                intent.putExtra("min_number", true);
                startActivityForResult(intent, 852);
                break;
            // 行程定价
            case R.id.pub_price_and_date:
                int AdvanceDay = CommonUtils.parseIntSafe(pub_advance_day.getText());
                // The date picker gets at least one day of advance notice, and the current list is
                // passed so earlier choices show.
                int aheadDay = AdvanceDay > 1 ? AdvanceDay : 1;
                intent = new Intent(this, JourneyChooseTimeActivity.class);
                intent.putParcelableArrayListExtra("priceAndTimeBeans", priceAndTimeList);
                intent.putExtra("ahead_day", aheadDay);
                startActivity(intent);
                break;
            case R.id.btn_next:
                CommonUtils.hideSoftKeyboard(this, parent_layout);
                validateAndSubmit(true);
                break;
            // 录音
            case R.id.pub_record:
                checkVoiceRecordPermission();
                break;
            // 集合地点
            case R.id.pub_meet_place:
                // Picking a meeting point needs a chosen city, both the label and the code and
                // name.
                if (TextUtils.isEmpty(pub_destination.getText()) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(cityName)) {
                    showToast("出发城市未选择，没法定位哦～");
                    break;
                }
                intent = new Intent(this, LocationExampleActivity.class);
                // If meetPoi was cleared but coordinates are still stored, a PoiInfo is rebuilt
                // from them. Otherwise an empty PoiInfo is sent.
                if (meetPoi == null) {
                    meetPoi = new PoiInfo();
                    if (meetLatitude != 0 && meetLongitude != 0) {
                        meetPoi.address = meetAddress;
                        meetPoi.name = meetName;
                        meetPoi.location = new LatLng(meetLatitude, meetLongitude);
                    }
                }
                intent.putExtra("poiInfo", meetPoi);
                intent.putExtra("meet_province", provinceName);
                intent.putExtra("meet_city", cityName);
                intent.putExtra("meet_place", pub_meet_place.getText());
                enterActivityForResult(intent, false, 254);
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter's subscriptions so load or upload results no longer call back into
        // this finished screen.
        super.onDestroy();
        if (presenter != null) {
            presenter.clearSubscription();
        }
    }

    @Override
    public void setDataFromRemoteSource(Object o) {
        applyProductDetail((ProductDetailBean) o);
    }

    @Override
    public Map<String, RequestBody> getBodyParts() {
        HashMap<String, String> textParts = new HashMap<>();
        // Common fields come first; the draft keys set below overwrite them.
        fillPublishParams(textParts);
        // Put after fillPublishParams so these keys win. Only a draft save (type 9) sends them: new
        // products get the draft action, edits the edit action with pid.
        if (publishType == 9) {
            textParts.put("flag", "4");
            if (isDraft) {
                textParts.put("action", "guide_product_drafts");
            } else {
                textParts.put("pid", productId);
                textParts.put("action", "guide_product_editdo");
            }
        }
        CommonUtils.logMap(textParts);

        return CommonUtils.buildTextParts(textParts);
    }

    @Override
    public Map<String, RequestBody> getExtraParts() {
        // The voice file is attached as prodrecord only if voiceUrl names an existing file;
        // otherwise an empty map is returned.
        String[] path = new String[]{voiceUrl};
        return StorageUtils.isFilePathExists(voiceUrl) ? CommonUtils.buildFileParts(path, "prodrecord") : new HashMap<String, RequestBody>();
    }

    /**
     * Only the reference is swapped; the caller refreshes its own display.
     */
    @Override
    public void onAreasSelected(HashSet<AreaBean> areaBeanSelected, int type) {
        areaBeans = areaBeanSelected;
    }


    @Override
    public void onRefresh() {
        CommonUtils.hideSoftKeyboard(this, mMultipleImageLayout);
        mMultipleImageLayout.hideDeleteMode();
        // After hiding the keyboard and delete mode, the permission check runs 200 ms later.
        AppUtils.getMainHandler().postDelayed(new PublishPermissionCheckTask(this), 200L);
    }


    @Override
    public void afterAllRightGranted(int type) {
        // 154 means the voice recorder; any other type opens the image picker.
        if (type == 154) {
            openVoiceRecord();
        } else {
            openImagePicker();
        }
    }

    @Override
    public void onItemSelected(int position) {
        openBigImage(position);
    }

    /**
     * Before opening the viewer, each image's size and window position is recorded, with Y
     * measured below the status bar. Child i of the layout is assumed to be imagePaths i, and
     * entries whose child is not a MyImageView keep their old values.
     */
    private void openBigImage(int position) {
        Intent intent = new Intent(this, ShowBigImageActivity.class);
        for (int i = 0; i < imagePaths.size(); i++) {
            View pickView = mMultipleImageLayout.getChildAt(i);
            if (pickView != null && pickView instanceof MyImageView) {
                ImagePathBean imagePathBean = imagePaths.get(i);
                imagePathBean.imageViewWidth = pickView.getWidth();
                imagePathBean.imageViewHeight = pickView.getHeight();

                int[] location = new int[2];
                pickView.getLocationInWindow(location);
                imagePathBean.imageViewX = location[0];
                // 减去状态栏高度
                imagePathBean.imageViewY = location[1] - CommonUtils.getStatusBarHeight(this);
            }
        }
        intent.putExtra("imgurls", imagePaths);
        intent.putExtra("isUser", true);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public ArrayList<String> getImagePaths() {
        return this.localImagePaths;
    }

    /**
     * Handles an image removed from the layout, matched by path; only the first match is handled.
     * A local image is dropped from localImagePaths and deleted from disk. A remote one has its id
     * queued for deletion on submit.
     */
    @Override
    public void onNameChanged(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        int size = imagePaths.size();
        ImagePathBean selectedImage = null;
        for (int i = 0; i < size; i++) {
            if (imagePath.equals(imagePaths.get(i).imagePath.toString())) {
                selectedImage = imagePaths.get(i);
                break;
            }
        }

        if (selectedImage != null) {
            if (selectedImage.isLocalFile) {
                localImagePaths.remove(imagePath);
                StorageUtils.deleteSdFile(selectedImage.imagePath);
            } else {
                remotePhotoIds.add(selectedImage.picId);
            }
            imagePaths.remove(selectedImage);
        }
    }

    @Override
    public void showLoadingError(String msg, int requestCode) {
        // Clears the in-flight guard and the wait dialog. A preview error takes precedence;
        // otherwise 26, 27 and 28 select the new, update and draft messages.
        isRequesting = false;
        prepareRequest();
        if (isSubmitting) {
            showToast(R.string.upload_preview_product_error);
        } else if (requestCode == 26) {
            showToast(R.string.upload_new_product_journey_error);
        } else if (requestCode == 27) {
            showToast(R.string.upload_update_product_journey_error);
        } else if (requestCode == 28) {
            showToast(R.string.upload_draft_product_error);
        }
    }

    @Override
    public void showLoadingSuccess(String msg, int requestCode) {
        isRequesting = false;
        // The preview opens the product page for the id stored under user_publish_temp_pid, which
        // onPublishSuccess only writes after an edit succeeds.
        if (isSubmitting) {
            prepareRequest();
            String tempProductId = getValue("user_publish_temp_pid", "");
            if (!TextUtils.isEmpty(tempProductId)) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("pid", tempProductId);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else {
                showToast(R.string.load_data_error);
            }
        } else
            // 发布、草稿、编辑
            if (requestCode == 26 || requestCode == 27 || requestCode == 28) {
                onPublishSuccess();
            }
    }

    @Override
    public void onRecordSaved(String path, long voiceLength) {
        // A path that doesn't exist clears the label, while voiceUrl and voiceLength still take
        // the new values.
        voiceRecordDialog.dismiss();
        voiceUrl = path;
        this.voiceLength = voiceLength;
        if (StorageUtils.isFilePathExists(voiceUrl)) {
            pub_record.setContent("录音时间:" + CommonUtils.formatHms(this.voiceLength));
        } else {
            pub_record.setContent("");
        }
    }


    @Override
    public Map<String, RequestBody> getFormParts() {
        HashMap<String, String> textParts = new HashMap<>();
        textParts.put("action", "guide_product_editdo");
        textParts.put("pid", productId);
        fillPublishParams(textParts);
        CommonUtils.logMap(textParts);
        return CommonUtils.buildTextParts(textParts);
    }

    @Override
    public Map<String, RequestBody> getAttachmentParts() {
        return null;
    }

    @Override
    public Map<String, RequestBody> getTextParts() {
        // Builds the add request: addview for a preview, adddo for publishing.
        HashMap<String, String> textParams = new HashMap<>();
        if (isSubmitting) {
            textParams.put("action", "guide_product_addview");
        } else {
            textParams.put("action", "guide_product_adddo");
        }
        fillPublishParams(textParams);
        CommonUtils.logMap(textParams);
        return CommonUtils.buildTextParts(textParams);
    }

    /**
     * Builds the request that deletes removed remote photos, with ids[i] taken from
     * remotePhotoIds.
     */
    @Override
    public Map<String, RequestBody> getImageParts() {
        HashMap<String, String> imageParts = new HashMap<>();
        imageParts.putAll(CommonParams.buildCommonParams());
        imageParts.put("uid", getValue("userid"));
        imageParts.put("pid", productId);
        imageParts.put("action", "guide_product_delimgs");
        if (remotePhotoIds != null && remotePhotoIds.size() > 0) {
            for (int i = 0; i < remotePhotoIds.size(); i++) {
                imageParts.put("ids[" + i + "]", remotePhotoIds.get(i).toString());
            }
        }
        return CommonUtils.buildTextParts(imageParts);
    }

    /**
     * Builds the request that deletes the old refund rules, with ids[i] taken from refundRuleIds.
     */
    @Override
    public Map<String, RequestBody> getVideoParts() {
        HashMap<String, String> videoParts = new HashMap<>();
        videoParts.putAll(CommonParams.buildCommonParams());
        videoParts.put("uid", getValue("userid"));
        videoParts.put("pid", productId);
        videoParts.put("action", "guide_product_delpolicys");
        for (int i = 0; i < refundRuleIds.size(); i++) {
            videoParts.put("ids[" + i + "]", refundRuleIds.get(i).toString());
        }
        return CommonUtils.buildTextParts(videoParts);
    }

    /**
     * Builds the request that deletes the old price entries, with ids[i] taken from priceIds.
     */
    @Override
    public Map<String, RequestBody> getAudioParts() {
        HashMap<String, String> audioParts = new HashMap<>();
        audioParts.putAll(CommonParams.buildCommonParams());
        audioParts.put("uid", getValue("userid"));
        audioParts.put("pid", productId);
        audioParts.put("action", "guide_product_delprices");
        for (int i = 0; i < priceIds.size(); i++) {
            audioParts.put("ids[" + i + "]", priceIds.get(i));
        }
        return CommonUtils.buildTextParts(audioParts);
    }

    /**
     * These four flags answer whether each delete request has work: price ids here, photo ids in
     * isAgreed and refund rule ids in isEmptyForm; isEditable is always false.
     */
    @Override
    public boolean isFormValid() {
        return !priceIds.isEmpty();
    }

    @Override
    public boolean isAgreed() {
        return !remotePhotoIds.isEmpty();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isEmptyForm() {
        return !refundRuleIds.isEmpty();
    }

    @Override
    public int getPageIndex() {
        // A preview always reports 7, whatever the publish type.
        return isSubmitting ? 7 : publishType;
    }

    /**
     * Each server price id is kept for deletion, dates are reformatted and prices rounded to whole
     * numbers before the entries are added to the list. The summary is refreshed at the end, and
     * any exception is only printed, leaving the entries added so far.
     */
    public void applyPriceList(ProductPriceBean productPriceBean) {
        try {
            if (productPriceBean != null && productPriceBean.datas != null
                    && productPriceBean.datas.pricelist != null) {
                List<ProductPriceBean.PricelistEntity> pricelist = productPriceBean.datas.pricelist;
                for (ProductPriceBean.PricelistEntity pricelistEntity : pricelist) {
                    priceIds.add(pricelistEntity.id);
                    PriceAndTimeBean priceAndTimeBean = new PriceAndTimeBean();
                    priceAndTimeBean.serverTime = pricelistEntity.times;
                    priceAndTimeBean.serverDate = CommonUtils.formatDate(pricelistEntity.pdate);
                    priceAndTimeBean.adultPrice = CommonUtils.toRoundedInt(pricelistEntity.adultprice);
                    priceAndTimeBean.childPrice = CommonUtils.toRoundedInt(pricelistEntity.childprice);
                    priceAndTimeBean.adultsettleprice = CommonUtils.toRoundedInt(pricelistEntity.adultsettleprice);
                    priceAndTimeBean.childsettleprice = CommonUtils.toRoundedInt(pricelistEntity.childsettleprice);
                    priceAndTimeList.add(priceAndTimeBean);
                }
            }
            refreshPriceSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showToast(int msg) {
        // Resolves the string resource and shows it as text.
        showToast(AppUtils.getString(msg));
    }

    @Override
    public void showRequestError(String s) {
        // Shows the wait dialog with a label for publishType: 7 upload, 8 update, 9 draft,
        // anything else a generic one.
        showWaitDialog(publishType == 7 ? "体验数据上传中..." : publishType == 8 ? "体验数据更新中..." : publishType == 9 ? "体验草稿保存中..." : "数据操作中...");
    }

    @Override
    public void onBackPressed() {
        // 删除事件处理
        if (mMultipleImageLayout.isLastItemChecked()) {
            mMultipleImageLayout.hideDeleteMode();
        } else {
            onBackConfirm();
        }
    }

}
