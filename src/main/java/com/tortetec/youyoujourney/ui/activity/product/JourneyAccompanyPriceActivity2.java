/*
 * Screen for editing up to three accompany prices, each row holding a price, duration, unit and
 * remark. Without a productId extra, it starts from prices passed in the intent and returns the
 * edited rows to the caller. With a productId, it loads the product's prices through
 * ServicePricePresenter and submits changes through it. collectPrices reads the rows into
 * accompanyTimes, which feeds both the result intent and the upload parameters, so it must run
 * before either. priceIds keeps the ids of loaded prices for the delete request.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.AccompanyPriceBean;
import com.tortetec.youyoujourney.domain.AccompanyTimeBean;
import com.tortetec.youyoujourney.presenter.ServicePricePresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.account.AccompanyPriceView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.widget.AccompanyPriceItem;
import com.tortetec.youyoujourney.widget.PriceItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JourneyAccompanyPriceActivity2 extends BaseImplPresenterActivity implements AccompanyPriceView, PriceItemListener {

    @Bind(R.id.parent_scrollview)
    ScrollView parent_scrollview;

    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;

    /**
     * Null or empty when the edited rows are returned to a caller; otherwise the product whose
     * prices are loaded and submitted.
     */
    private String productId;

    /**
     * Rows read by the latest collectPrices call. The list is cleared at the start of each read.
     */
    private ArrayList<AccompanyTimeBean> accompanyTimes = new ArrayList();

    /**
     * Created only when the intent carries a productId.
     */
    private ServicePricePresenter presenter;

    /**
     * Ids of the loaded server prices in load order. Every loaded entry is recorded, even beyond
     * the three rows shown, and each is sent as ids[i] in the delete parameters.
     */
    private ArrayList<String> priceIds = new ArrayList();

    private void addPriceItem(AccompanyPriceItem item, boolean isTopPrice) {

        // A top row replaces all existing rows and hides its clear control, so it cannot be
        // removed. Rows added later show the control.
        if (isTopPrice) {
            parent_layout.removeAllViews();
        }

        item.setClearVisible(!isTopPrice);
        item.setListener(this);
        item.applyTimeLimit(true);
        parent_layout.addView(item);
        scrollToBottom();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.gl_layout_journey_accompany_price;
    }

    /**
     * Rebuilds the rows from saved prices. It falls back to one blank top row when the list is
     * null, empty, or holds no usable entry.
     */
    private void renderPriceItems(ArrayList<AccompanyTimeBean> accompanyTimeBeans) {
        if (accompanyTimeBeans == null || accompanyTimeBeans.isEmpty()) {
            addPriceItem(new AccompanyPriceItem(this), true);
        } else {
            parent_layout.removeAllViews();
            int count = 0;
            Iterator it = accompanyTimeBeans.iterator();
            while (it.hasNext()) {
                AccompanyTimeBean accompanyPriceBean = (AccompanyTimeBean) it.next();
                // An entry is skipped when its duration is empty. The price, once turned into
                // text, is never empty.
                if (!TextUtils.isEmpty("" + accompanyPriceBean.mServicePrice) && !TextUtils.isEmpty(accompanyPriceBean.mServiceTime)) {
                    AccompanyPriceItem priceItem = new AccompanyPriceItem(this);
                    priceItem.setPrice("" + accompanyPriceBean.mServicePrice);
                    priceItem.setRemark(accompanyPriceBean.desc);
                    int nextCount = count + 1;
                    // Only the first kept row hides its clear control: three kept entries give
                    // counts 0, 1 and 2, so rows two and three can be removed.
                    priceItem.setClearVisible(count > 0);
                    priceItem.selectType(accompanyPriceBean.mServiceUnit);
                    priceItem.setNumberValue(accompanyPriceBean.mServiceTime);
                    priceItem.setListener(this);
                    parent_layout.addView(priceItem);
                    scrollToBottom();
                    count = nextCount;
                }
            }
            // Every entry was skipped, so a blank top row is shown instead.
            if (count == 0) {
                addPriceItem(new AccompanyPriceItem(this), true);
            }
        }
    }

    /**
     * 收集输入的价格，返回 true 表示存在未填写完整的项或没有价格
     */
    private boolean collectPrices(boolean showErrors) {
        boolean allFilled = true;
        // With showErrors false the same checks run silently, which is how saveAndFinish uses this
        // method.
        int childCount = parent_layout.getChildCount();
        accompanyTimes.clear();
        boolean invalid = false;
        int index = 0;
        while (index < childCount) {
            View childAt = parent_layout.getChildAt(index);
            // Children that are not price rows are passed over and do not affect the result.
            if (childAt instanceof AccompanyPriceItem) {
                AccompanyPriceItem item = (AccompanyPriceItem) childAt;
                AccompanyTimeBean accompanyPriceBean = new AccompanyTimeBean();
                if (TextUtils.isEmpty(item.getTime())) {
                    if (showErrors) {
                        showToast("您的服务时长未填写完整哦!");
                    }
                    allFilled = false;
                    // Reading stops at the first incomplete row, leaving accompanyTimes holding
                    // only the rows before it.
                    break;
                } else if (CommonUtils.parseIntSafe(item.getPrice()) < 1) {
                    if (showErrors) {
                        showToast("服务价格至少为1元哦");
                    }
                    allFilled = false;
                    break;
                } else {
                    accompanyPriceBean.mServicePrice = CommonUtils.parseIntSafe(item.getPrice());
                    accompanyPriceBean.mServiceTime = item.getTime();
                    accompanyPriceBean.mServiceUnit = item.getMode();
                    accompanyPriceBean.desc = item.getRemark();
                    accompanyTimes.add(accompanyPriceBean);
                }
            }
            index++;
        }
        if (!allFilled) {
            invalid = true;
        } else if (accompanyTimes.isEmpty()) {
            if (showErrors) {
                showToast("您未添加价格哦");
            }
            invalid = true;
        }
        return invalid;
    }

    final void animateRemoveItem(AccompanyPriceItem accompanyPriceItem) {
        // Collapses the row from its measured height with a fade. The removal listener is given
        // this activity and the row.
        ViewAnimUtils.animateHeightWithFade(accompanyPriceItem, false, accompanyPriceItem.getMeasuredHeight(), new JourneyAccompanyPriceRemoveListener(this, accompanyPriceItem));
    }

    private void loadInitialData() {
        // The intent decides the mode. Without productId, the rows come from the serialized
        // accompany_price extra, and an absent extra yields one blank row. With a productId,
        // prices are requested from the presenter.
        productId = getIntent().getStringExtra("productId");
        if (productId == null) {
            renderPriceItems((ArrayList) getIntent().getSerializableExtra("accompany_price"));
            return;
        }
        presenter = new ServicePricePresenter(this);
        presenter.loadServicePrice();
    }

    private void scrollToBottom() {
        // Sums the current heights of all rows and posts a runnable with that total to the scroll
        // view's queue, so the scroll runs after this call returns.
        int totalHeight = 0;
        if (parent_layout.getChildCount() > 0) {
            for (int i = 0; i < parent_layout.getChildCount(); i++) {
                totalHeight += parent_layout.getChildAt(i).getHeight();
            }
        }
        parent_scrollview.post(new JourneyAccompanyPriceScrollRunnable(this, totalHeight));
    }

    private void confirmCancel() {
        // In the local mode, leaving saves the rows back to the caller without asking. For a
        // server product, a confirmation dialog is shown first.
        if (TextUtils.isEmpty(productId)) {
            saveAndFinish();
        } else {
            DialogUtils.showConfirmDialog(this, "您确认取消价格编辑吗？", new JourneyAccompanyPriceOkListener(this));
        }
    }

    private void saveAndFinish() {
        // Rows are read silently. If any row is incomplete, the caller gets RESULT_OK with no
        // accompany_price extra; otherwise it gets the full list.
        if (collectPrices(false)) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("accompany_price", accompanyTimes);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void addPrice() {
        // Every child of the layout counts toward the limit, so with three rows already present a
        // further tap only shows a toast.
        if (parent_layout.getChildCount() >= 3) {
            showToast("价格设定最多为3项哦");
        } else {
            addPriceItem(new AccompanyPriceItem(this), false);
        }
    }

    private void submitPrices() {
        // Validation shows its errors, and invalid input keeps the screen open. Valid rows go back
        // to the caller in the local mode, or to the presenter otherwise.
        if (!collectPrices(true)) {
            if (TextUtils.isEmpty(productId)) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("accompany_price", accompanyTimes);
                setResult(RESULT_OK, resultIntent);
                finish();
                return;
            }
            submitToServer();
        }
    }

    private void submitToServer() {
        presenter.updateServicePrice();
    }

    @Override
    public void resetPrices() {
        hideWaitDialog();
    }

    @Override
    public void showAccompanyPrice(AccompanyPriceBean accompanyPriceBean) {
        ArrayList priceBeans = new ArrayList();
        // A null response or null price list renders one blank row through the empty list.
        if (!(accompanyPriceBean == null || accompanyPriceBean.datas.pricelist == null)) {
            for (AccompanyPriceBean.PricelistEntity pricelist : accompanyPriceBean.datas.pricelist) {
                AccompanyTimeBean timeBean = new AccompanyTimeBean();
                timeBean.mServiceTime = pricelist.duration;
                timeBean.mServicePrice = CommonUtils.parseIntLenient(pricelist.price);
                timeBean.mServiceUnit = CommonUtils.parseIntSafe(pricelist.unit);
                timeBean.desc = pricelist.meno;
                priceIds.add(pricelist.id);
                // The display is capped at three rows: five entries record five ids but show only
                // the first three.
                if (priceBeans.size() < 3) {
                    priceBeans.add(timeBean);
                }
            }
        }
        renderPriceItems(priceBeans);
    }

    @Override
    public void onPriceItemChanged(AccompanyPriceItem currentPriceItem) {
        // Called when a row's clear control is used. For a server product, a confirmation is asked
        // first; local rows are animated away at once.
        if (!TextUtils.isEmpty(productId)) {
            DialogUtils.showConfirmDialog(this, "您真的需要删除价格吗？", new AccompanyPriceDeleteListener(this, currentPriceItem));
            return;
        }
        animateRemoveItem(currentPriceItem);
    }

    @Override
    public void showPriceError(String errorMsg) {
        showWaitDialog(errorMsg);
    }

    @Override
    public Map<String, String> getRequestParams() {
        // Parameters for loading the product's price list: the common parameters plus pid and the
        // list action.
        Map hashMap = new HashMap();
        hashMap.putAll(CommonParams.buildCommonParams());
        hashMap.put("pid", productId);
        hashMap.put("action", "user_product_pricelist2");
        return hashMap;
    }

    @Override
    public boolean isSelectionValid() {
        // True once showAccompanyPrice has recorded any loaded price id.
        return !priceIds.isEmpty();
    }

    @Override
    public Map<String, String> getTravelerParams() {
        int i = 0;
        Map hashMap = new HashMap();
        hashMap.putAll(CommonParams.buildCommonParams());
        hashMap.put("uid", getValue("userid"));
        hashMap.put("pid", productId);
        hashMap.put("action", "guide_product_addprice2");
        // Built from accompanyTimes, so collectPrices must have filled it first. Row i becomes
        // indexed keys: the second row sets price[1], pduration[1], unit[1] and pmeno[1].
        while (i < accompanyTimes.size()) {
            AccompanyTimeBean accompanyPriceBean = accompanyTimes.get(i);
            hashMap.put("price[" + i + "]", String.valueOf(accompanyPriceBean.mServicePrice));
            hashMap.put("pduration[" + i + "]", String.valueOf(accompanyPriceBean.mServiceTime));
            hashMap.put("unit[" + i + "]", String.valueOf(accompanyPriceBean.mServiceUnit));
            hashMap.put("pmeno[" + i + "]", String.valueOf(accompanyPriceBean.desc));
            i++;
        }
        return hashMap;
    }

    @Override
    public Map<String, String> getContactParams() {
        // Delete parameters that list every loaded price id as ids[0], ids[1] and so on, under the
        // product and the current user.
        Map hashMap = new HashMap();
        hashMap.putAll(CommonParams.buildCommonParams());
        hashMap.put("uid", getValue("userid"));
        hashMap.put("pid", productId);
        hashMap.put("action", "guide_product_delprices2");
        for (int i = 0; i < priceIds.size(); i++) {
            hashMap.put("ids[" + i + "]", priceIds.get(i));
        }
        return hashMap;
    }

    @Override
    protected void initViewsAndEvents() {
        loadInitialData();
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_scrollview;
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same cancel path as the top-left button instead of closing
        // directly.
        confirmCancel();
    }

    @OnClick({R.id.top_left_img, R.id.price_title_add_view, R.id.right_tv})
    public void onCall(View v) {
        // The back view goes to confirmCancel, the add view to addPrice after the keyboard is
        // hidden, and the submit view to submitPrices.
        switch (v.getId()) {
            case R.id.top_left_img:
                confirmCancel();
                return;
            case R.id.price_title_add_view:
                CommonUtils.hideSoftKeyboard(this, parent_layout);
                addPrice();
                return;
            case R.id.right_tv:
                submitPrices();
                return;
            default:
                return;
        }
    }

    @Override
    public void showLoadingError(String errorMsg, int requestCode) {
        // Only request code 1 shows a message; failures with other codes are silent here.
        if (requestCode == 1) {
            showToast("抱歉价格修改是吧，请稍候重试");
        }
    }

    @Override
    public void showLoadingSuccess(String message, int requestCode) {
        // Request code 1 closes the screen after its toast; other codes leave the screen open.
        if (requestCode == 1) {
            showToast("价格修改成功");
            finish();
        }
    }
}
