/*
 * Second step of publishing or editing a journey product. It takes the fields passed from the
 * previous step through the intent, collects adult and child prices and the chosen times, and on
 * submit validates them, shows a non-cancelable progress dialog and starts an UploadThread.
 * fillRequestParams merges the earlier fields, copied image files and one indexed time and price
 * entry per selected time into a RequestBuilder. addProduct and editProduct set the action, plus
 * pid for edits, and attach a callback. The edit-mode deletions run as a fixed chain, deletePics
 * to deleteRefunds to deletePrices, and the static selectedTimes list is cleared on entry and on
 * finish and reread in onResume.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.images.ImageSelection;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.PublishItemLayoutForTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布或修改行程
 */
public class PublishJourneyNextActivity extends BaseActivity implements
        View.OnClickListener {

    @ViewInject(R.id.headlayout)
    private PublicHeadLayout headLayout;
    @ViewInject(R.id.submitButton)
    private Button submitButton;
    @ViewInject(R.id.timeItem)
    private PublishItemLayoutForTextView timeItem;
    @ViewInject(R.id.adultPriceItem)
    PublishItemLayout adultPriceItem;
    @ViewInject(R.id.childPriceItem)
    PublishItemLayout childPriceItem;

    private HashMap<String, String> tempParams;// 这是由上一步传递过来的数据。

    /**
     * Static, so it outlives this activity instance; each entry is a "---"-separated string whose
     * first two parts are read as date and time in fillRequestParams.
     */
    public static List<String> selectedTimes = new ArrayList<String>();

    private int screenWidth, screenHeight;

    Dialog progressDialog;

    private ArrayList<String> productTimeList;
    /**
     * Server ids to delete in edit mode; they stay null when adding, which makes each deletion
     * step skip straight to the next one.
     */
    private ArrayList<String> deletePicIds = null, deleteRefundIds = null, deletePriceIds = null;
    boolean isUpdate = false;
    String productId;
    /**
     * Maps each uploaded copy's path to whether it equals its source image path; false entries are
     * temporary copies that finishPublish deletes.
     */
    private Map<String, Boolean> picPathFlags = new HashMap<String, Boolean>();
    Handler handler = new PublishNextHandler(this);

    private void initData() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;

        // Cleared first so times left in the static list by an earlier session do not carry over.
        selectedTimes.clear();

        if (getIntent() != null) {
            tempParams = (HashMap<String, String>) getIntent()
                    .getSerializableExtra("tempMap");
            Log.d("tag", "" + tempParams);
            isUpdate = getIntent().getBooleanExtra("vacation_update", false);

            if (isUpdate) {
                headLayout.setTitle("我要修改");
                deletePicIds = (ArrayList<String>) getIntent().getSerializableExtra(
                        "delete_pic_id_list");
                deleteRefundIds = (ArrayList<String>) getIntent().getSerializableExtra(
                        "delete_refund_id_list");
                deletePriceIds = (ArrayList<String>) getIntent().getSerializableExtra(
                        "delete_price_id_list");
                productTimeList = (ArrayList<String>) getIntent().getSerializableExtra(
                        "product_time_list");
                adultPriceItem.getEditText().setText(
                        getIntent().getStringExtra("adult_price"));
                childPriceItem.getEditText().setText(
                        getIntent().getStringExtra("child_price"));
                productId = getIntent().getStringExtra("productId");// 如果是编辑模式，那么就会有productId
                loadSelectedTimes();
            } else {
                // New products default the child price to 0.00; because listeners are attached
                // before initData, this setText also fires ChildPriceWatcher.
                childPriceItem.getEditText().setText("0.00");
            }
        }
    }

    /**
     * Copies productTimeList into selectedTimes and shows the count, e.g. three entries give
     * "已选择3次时间"; a null or empty list leaves the label unchanged.
     */
    private void loadSelectedTimes() {
        selectedTimes.clear();
        if (productTimeList != null) {
            for (String item : productTimeList) {
                selectedTimes.add(item);
            }

            if (selectedTimes.size() > 0) {
                timeItem.setText("已选择" + selectedTimes.size() + "次时间");
            }
        }

    }

    @SuppressWarnings("deprecation")
    private void initListeners() {
        adultPriceItem.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Unsigned with a decimal point allowed, so 12.50 can be typed but a minus sign cannot.
        adultPriceItem.getEditText().setKeyListener(new DigitsKeyListener(false, true));

        childPriceItem.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        childPriceItem.getEditText().setKeyListener(new DigitsKeyListener(false, true));

        headLayout.backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        timeItem.setOnClickListener(this);
        adultPriceItem.getEditText().addTextChangedListener(
                new AdultPriceWatcher(this, adultPriceItem.getEditText()));
        childPriceItem.getEditText().addTextChangedListener(
                new ChildPriceWatcher(this, childPriceItem.getEditText()));
    }

    // 图片都删除后，删除附加条件和价格
    private void deleteRefunds(final Dialog oldProgressDialog) {
        // With no refund ids it moves straight on to deletePrices; otherwise the ids go out as
        // ids[0], ids[1], ... and DeleteRefundsCallback receives the same dialog.
        if (deleteRefundIds != null && deleteRefundIds.size() > 0) {
            final RequestBuilder builder = new RequestBuilder<>()
                    .add("uid",
                            PrefsUtils.getString(PublishJourneyNextActivity.this,
                                    "userid", ""))
                    .add("pid", productId)
                    .add("action", "guide_product_delpolicys");
            for (int i = 0; i < deleteRefundIds.size(); i++) {
                builder.add("ids[" + i + "]", deleteRefundIds.get(i));
            }
            builder.setCallback(new DeleteRefundsCallback(this, oldProgressDialog));
        } else {
            deletePrices(oldProgressDialog);
        }
    }

    // 删除价格，之后完成发布
    final void deletePrices(final Dialog progressDialog2) {
        // Same pattern as deleteRefunds; when there is nothing to delete, this is where the chain
        // ends: the dialog is dismissed and finishPublish runs.
        if (deletePriceIds != null && deletePriceIds.size() > 0) {
            final RequestBuilder builder = new RequestBuilder<>()
                    .add("uid",
                            PrefsUtils.getString(PublishJourneyNextActivity.this,
                                    "userid", ""))
                    .add("pid", productId)
                    .add("action", "guide_product_delprices");
            for (int i = 0; i < deletePriceIds.size(); i++) {
                builder.add("ids[" + i + "]", deletePriceIds.get(i));
            }
            builder.setCallback(new DeletePricesCallback(this, progressDialog2));
        } else {
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
            finishPublish();
        }

    }

    private void checkAndPublish() {
        // Only the adult price and at least one time are required; an empty child price is sent as
        // 0.00 by fillRequestParams.
        if (TextUtils.isEmpty(adultPriceItem.getValue())) {
            ToastUtils.showToast(PublishJourneyNextActivity.this, "未填写成年人价格!");
        } else if (selectedTimes.size() == 0) {
            ToastUtils.showToast(PublishJourneyNextActivity.this, "请您选择时间!");
        } else {
            startUpload();
        }
    }

    private void startUpload() {
        // Created once and reused on later submits; setCancelable(false) keeps the user from
        // dismissing it while the upload runs.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(
                    PublishJourneyNextActivity.this, "数据上传中，请稍后...").create();
            progressDialog.setCancelable(false);
        }

        progressDialog.show();

        new UploadThread(this).start();
    }

    /** 完成发布的后续操作：删除复制的临时图片，清空选择并结束页面。 */
    final void finishPublish() {
        for (String key : picPathFlags.keySet()) {
            // Deletes only copies whose path differs from the source, so the user's original image
            // files are kept.
            if (picPathFlags.get(key) == false) {
                StorageUtils.deleteFile(key);
            }
        }
        picPathFlags.clear();
        ImageSelection.clear();
        selectedTimes.clear();

        // The preference flag is written after finish(), which still runs because finish only
        // schedules the activity's teardown.
        setResult(RESULT_OK);
        finish();
        PrefsUtils.put(PublishJourneyNextActivity.this, "product_publish_success", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.submitButton:
                checkAndPublish();
                break;
            case R.id.timeItem:
                enterActivity(UserJourneyChooseTimeActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_slave);
        // Must run before initListeners and initData, which use the @ViewInject fields; without it
        // those fields would be null.
        ViewUtils.inject(this);
        // Listeners come before initData, so the prices set there pass through the text watchers.
        initListeners();
        initData();
    }

    final void editProduct(RequestBuilder builder, final Dialog oldProgressDialog) {
        // Editing uses the editdo action and also needs the existing product id; addProduct sends
        // no pid.
        builder.add("action", "guide_product_editdo");
        builder.add("pid", productId);

        builder.setCallback(new EditProductCallback(this, oldProgressDialog));
    }

    final void addProduct(RequestBuilder builder, final Dialog oldProgressDialog) {
        builder.add("action", "guide_product_adddo");
        builder.setCallback(new AddProductCallback(this, oldProgressDialog));
    }

    /** 依次删除图片、附加条件和价格，最后完成发布 */
    final void deletePics(final Dialog oldProgressDialog) {
        // Entry point of the deletion chain; with no picture ids it goes directly to
        // deleteRefunds.
        if (deletePicIds != null && deletePicIds.size() > 0) {

            final RequestBuilder builder = new RequestBuilder<>()
                    .add("uid",
                            PrefsUtils.getString(PublishJourneyNextActivity.this,
                                    "userid", ""))
                    .add("pid", productId)
                    .add("action", "guide_product_delimgs");

            // 编辑行程需要的字段
            if (deletePicIds != null && deletePicIds.size() > 0) {
                for (int i = 0; i < deletePicIds.size(); i++) {
                    builder.add("ids[" + i + "]", deletePicIds.get(i).toString());
                }
            }
            builder.setCallback(new DeletePicsCallback(this, oldProgressDialog));

        } else {
            deleteRefunds(oldProgressDialog);
        }
    }

    private void fillRequestParams(final RequestBuilder builder) {

        // Cleared so flags from a previous submit attempt are not mixed with this one's copies.
        picPathFlags.clear();
        builder.addParams(tempParams);

        if (ImageSelection.selectedImages != null
                && ImageSelection.selectedImages.size() > 0) {
            for (int i = 0; i < ImageSelection.selectedImages.size(); i++) {
                // Each selected image is copied and sent as file part profile_i, e.g. the third
                // image becomes profile_2.
                String targetFilePath = StorageUtils.copyImage(AppContext.get(),
                        ImageSelection.selectedImages.get(i).getImagePath());
                builder.add("profile_" + i, new File(targetFilePath));
                picPathFlags.put(
                        targetFilePath,
                        targetFilePath.equals(ImageSelection.selectedImages.get(i)
                                .getImagePath()));
            }
        }

        if (selectedTimes.size() > 0) {
            // 0000-00-00---00:00:00---80---80,0000-00-00---00:00:00---80---80,0000-00-00--00:00:00---80---80
            for (int i = 0; i < selectedTimes.size(); i++) {
                // For "0000-00-00---00:00:00---80---80" this gives pri_time[i]=0000-00-00 and
                // times[i]=00:00:00; later parts are ignored, and every index takes its prices
                // from the two input fields.
                String[] parts = selectedTimes.get(i).split("---");
                // 实际格式为字符串数组
                builder.add("pri_time[" + i + "]", parts[0]);
                builder.add("times[" + i + "]", parts[1]);
                // 添加里成年人价格和儿童价格
                builder.add("adultprice[" + i + "]",
                        adultPriceItem.getValue());

                String childPriceStr = "0.00";
                if (!TextUtils.isEmpty(childPriceItem.getValue())) {
                    childPriceStr = childPriceItem.getValue();
                }
                builder.add("childprice[" + i + "]", childPriceStr);
            }
        }

        // The user id comes from preferences and is an empty string if none is stored.
        builder.add("uid",
                PrefsUtils.getString(AppContext.get(), "userid", ""));
    }

    /** 保存临时的pid，为查看详情准备 */
    private void saveTempPid(String response) {
        JSONObject respJson;
        try {
            respJson = new JSONObject(response);
            JSONObject infoJson = respJson.getJSONObject("datas");
            String tempPid = infoJson.getString("pid");
            PrefsUtils.put(AppContext.get(), "user_publish_temp_pid", tempPid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the label when the screen comes back into view; an empty list leaves whatever
        // text was there before.
        if (selectedTimes.size() > 0) {
            timeItem.setText("已选择" + selectedTimes.size() + "次时间");
        }
    }

}
