/*
 * Lets a guide edit a product's dated price rows, each shown as an AddTimeItemView in ll_add_item,
 * then send the changes to the server. On start, initViewsAndEvents creates the presenter, which
 * loads the prices; setDataFromRemoteSource then turns them into rows that are marked "old_item".
 * Tapping a row's date opens UserCalendarActivity, and the chosen days come back through
 * onActivityResult to fill that row or to create more rows. On submit the rows are checked and
 * rebuilt into priceList, and additions are sent first (step 2). Queued deletions follow (step 3),
 * and only then does the screen finish.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.calendar.UserCalendarActivity;
import com.tortetec.youyoujourney.domain.PriceAndTimeBean;
import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.presenter.user.ProductPricePresenter;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.view.AddTimeCallback;
import com.tortetec.youyoujourney.view.AddTimeItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.dialog.input.NumberInputDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class JourneyPriceManageActivity extends BasePresenterActivity implements View.OnClickListener, AddTimeCallback {

    /**
     * Request code for the calendar screen; onActivityResult ignores results with any other code.
     */
    public static final int REQUEST_CODE_CALENDAR = 1;
    /**
     * heightAnimator and alphaAnimator are replaced on each row removal, so they only ever point
     * at the latest animation.
     */
    ValueAnimator heightAnimator;
    /**
     * Set in initViewsAndEvents; onItemReady reads the current year and month from it, so it must
     * exist before any row is tapped.
     */
    Calendar calendar;
    /**
     * Days of advance booking taken from the loaded product info and passed to the calendar as
     * "ahead_day"; it stays 0 if the server sends no price list.
     */
    int advanceDay;
    ObjectAnimator alphaAnimator;
    /**
     * Row whose date is being chosen; set in onItemReady and read later by onActivityResult and
     * the date-assignment helpers, so it must be set before a calendar result arrives.
     */
    private AddTimeItemView currentItemView;
    /**
     * One LayoutParams instance, created lazily and shared by every row added through addNewItem.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private String productId;
    private ProductPricePresenter presenter;
    /**
     * Price rows as loaded from the server; hasUnsavedChanges compares its size with the current
     * row count.
     */
    private ArrayList<PriceAndTimeBean> oldPrices = new ArrayList<>();
    /**
     * Server ids of saved rows that the user removed; sent as ids[i] by submitDeletions after
     * additions succeed.
     */
    private ArrayList<String> deletedIds = new ArrayList<>();
    /**
     * Rebuilt from the rows on each submit, and emptied again if validation fails.
     */
    private List<PriceAndTimeBean> priceList = new ArrayList<>();
    /**
     * Number of beans in priceList marked isNew; decides in submitChanges whether an add request
     * is sent first.
     */
    private int newItemCount = 0;
    /**
     * Read from the "isUpdateTime" extra; it lets rows in state 2 be deleted and is passed to each
     * old row's updateState.
     */
    private boolean updateTimeOnly;
    @Bind(R.id.ll_add_item)
    LinearLayout ll_add_item;
    /*
   * 头部
   */
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.parent_scrollview)
    ScrollView parent_scrollview;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    /**
     * 两时间相差的月份
     */
    private int calcMonthOffset(int todayYear, int todayMonth, String today) {
        // Returns 0 when the date is empty or earlier than the start month. Example: start year Y,
        // month 11, date in year Y+1 month 2 gives 1*12 + (2-11) = 3.
        int cha = 0;
        if (!TextUtils.isEmpty(today)) {
            int todayYear1 = CommonUtils.parseIntSafe(today.split("-")[0]);
            int todayMonth1 = CommonUtils.parseIntSafe(today.split("-")[1]);

            // The date string is split on "-" and is expected to start with year then month; the
            // month is compared with a 1-based start month.
            int temYears = todayYear1 - todayYear;
            int temMonths = todayMonth1 - todayMonth;
            int currentItemMonthPosition = temYears * 12 + temMonths;

            cha = currentItemMonthPosition >= 0 ? currentItemMonthPosition : 0;
        }
        return cha;
    }

    /*
        绑定点击事件监听
     */
    private void bindListeners() {
        title.tv_title_middle.setOnClickListener(this);
        title.leftIcon.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    /*
    删除 + 动画
     */
    private void removeItem(AddTimeItemView view, boolean isNewItemView) {
        animateRemoveView(view);
        if (!isNewItemView) {
            deletedIds.add(view.getExtraInfo());
        }
    }

    /*
      根据状态设置删除按钮是否可用
       */
    private void setupDateItem(String serverDate, AddTimeItemView item, TextView action) {
        // A state of -1 (the value addNewItem passes) always enables deletion. Rows in state 2 can
        // also be deleted, but only in update-time-only mode; every other state gets a disabled,
        // grey action.
        if (CommonUtils.parseIntSafe(serverDate) == -1 || (updateTimeOnly && CommonUtils.parseIntSafe(serverDate) == 2)) {
            action.setEnabled(true);
            action.setTextColor(Color.parseColor("#000000"));
            action.setOnClickListener(new PriceManageRemoveClickListener(this, item));
        } else {
            action.setEnabled(false);
            action.setTextColor(getResources().getColor(R.color.gray_text_tag));
        }
    }

    //添加指定item
    private void addNewItem(String datePicked, String number, String amount) {
        AddTimeItemView view = new AddTimeItemView(this);
        // Labels are numbered from 1 using the row count before this row is added, so three
        // existing rows make this one "时间4".
        view.labelView.setText("时间" + (ll_add_item.getChildCount() + 1));
        view.actionView.setText(R.string.dl_delete);
        view.actionView.setVisibility(View.VISIBLE);
        // The "new_item" tag marks rows the server has never seen. onItemDeleteClick removes them
        // without confirmation, submitPrices sets isNew from the tag, and showLoadingSuccess
        // retags them once they are saved.
        view.setTag("new_item");
        view.setDate(datePicked);
        view.setNumber(number);
        view.setAmount(amount);
        // New rows have no server state, so -1 is passed to keep their delete action enabled.
        setupDateItem("-1", view, view.actionView);
        view.setListener(this);
        LinearLayout.LayoutParams params = createItemLayoutParams();
        ll_add_item.addView(view, params);
        postRefresh();
    }

    /*
      申请日期选择
       */
    void applyDateSelection(String num, String amount, String date, List<String> targetList) {
        // Example with a row already on day D: choosing {D, E, F} keeps D and adds rows for E and
        // F. Choosing {E, F} instead moves the row to E and adds F. Both cases reuse num and
        // amount for every added row.
        if (!TextUtils.isEmpty(date)) {
             /* 当前 item 已有日期：若所选日期包含该日期，则保留当前 item 的日期，其余日期新建 item；
             * 否则当前 item 取排序后的第一个日期 */
            if (targetList.contains(date)) {
                removeDateAndRedistribute(targetList, date, num, amount);
            } else {
                assignFirstDate(targetList, num, amount);
            }
        } else {
            // Price inputs are written to the current row only when it had no date; a dated row
            // keeps its own prices.
            currentItemView.setNumber(num);
            currentItemView.setAmount(amount);
            assignFirstDate(targetList, num, amount);
        }

    }

    private void assignFirstDate(List<String> targetList, String num, String amount) {
        // The dates are sorted as strings, and the first becomes the current row's date.
        // targetList must be non-empty, or get(0) throws.
        Collections.sort(targetList);
        currentItemView.setDate(targetList.get(0));
        targetList.remove(0);
        if (targetList.size() > 0) {
            AppLog.debug("current targetList : " + targetList);
            assignDatesToAll(targetList, num, amount);
        }
    }

    private void removeDateAndRedistribute(List<String> targetList, String date, String num, String amount) {
        // The current row keeps its date, so that date is taken out of the list before new rows
        // are made from the rest.
        targetList.remove(date);
        if (targetList.size() > 0) {
            Collections.sort(targetList);
            AppLog.debug("current targetList : " + targetList);
            assignDatesToAll(targetList, num, amount);
        }
    }

    //结束
    void finishWithResult(boolean isSuccess) {
        // The wait dialog shown by submitChanges is closed before finishing; the success toast is
        // shown only when saving ended well.
        hideWaitDialog();
        if (isSuccess) {
            showToast("价格修改成功！");
        }
        finish();
    }

    //展示日历
    @Override
    public void onItemReady(AddTimeItemView currentItemView) {
        //获取年、月份
        this.currentItemView = currentItemView;
        String currentItemDate = currentItemView.getDate();
        // The calendar spans from the current month to the same month one year later;
        // Calendar.MONTH is 0-based, so 1 is added for calcMonthOffset.
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        int endYear = calendar.get(Calendar.YEAR) + 1;
        int endMonth = calendar.get(Calendar.MONTH);
        // Offset in months from the start month to the row's date, sent as "move_position" for the
        // calendar's first shown month.
        int currentItemMonthPosition = calcMonthOffset(startYear, startMonth + 1, currentItemDate);
        //先获取该item当时的月份,作为初始展示位置
        Intent intent = new Intent(JourneyPriceManageActivity.this, UserCalendarActivity.class);
        intent.putExtra("start_year", startYear);
        intent.putExtra("start_month", startMonth);
        intent.putExtra("end_year", endYear);
        intent.putExtra("end_month", endMonth);
        intent.putExtra("current_day", currentItemDate);
        //上个界面 item 的时间可能变更，所以需要将其他item日期传去
        ArrayList<String> otherDates = collectOtherDates(currentItemView);
        intent.putExtra("date_list", otherDates);
        intent.putExtra("ahead_day", advanceDay);
        intent.putExtra("move_position", currentItemMonthPosition);
        intent.putExtra("current_type", 1);
        startActivityForResult(intent, REQUEST_CODE_CALENDAR);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_journey_price_manage;
    }

    @Override
    protected void getExtrasFromIntent(Bundle intent) {
        // The Bundle parameter is not used; the extras are read from getIntent().
        if (getIntent() != null) {
            productId = getIntent().getStringExtra("product_id");
            updateTimeOnly = getIntent().getBooleanExtra("isUpdateTime", false);
        }
        // Without a product id nothing can be loaded or saved, so an error state is shown instead.
        if (TextUtils.isEmpty(productId)) {
            showError(AppUtils.getStringRes(R.string.operation_data_error), null);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_scrollview;
    }

    @Override
    protected void initViewsAndEvents() {
        // 日历 初始化
        calendar = Calendar.getInstance();
        // Listeners are bound before initPresenter, which starts the load of the existing prices.
        bindListeners();
        initPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CALENDAR) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The result is a HashSet of day strings; it is turned into a list so it can
                    // be sorted and indexed.
                    HashSet<String> dateList = (HashSet<String>) data.getSerializableExtra("choose_day_list");
                    if (dateList != null && !dateList.isEmpty()) {
                        List<String> targetList = CommonUtils.setToList(dateList);
                        if (!targetList.isEmpty()) {
                            // item 选择日历日期后先移除其他所有无日期 item
                            removeEmptyItems();
                            // The row's date is read before any change, so the dialog listeners
                            // can tell whether it was among the chosen days.
                            String date = currentItemView.getDate();
                            // A single day just replaces the row's date with no price prompt.
                            // Several days open NumberInputDialog, whose listeners finish the
                            // assignment with the date and list captured here.
                            if (targetList.size() == 1) {
                                currentItemView.setDate(targetList.get(0));
                            } else {
                                NumberInputDialog dialog = new NumberInputDialog(this);
                                dialog.setConfirmListener(new PriceManageDialogConfirmListener(this, dialog, date, targetList));
                                dialog.setDefaultListener(new PriceManageDialogDefaultListener(this, date, targetList));
                                dialog.build().show();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog is used only when there are unsaved changes; otherwise the screen
        // finishes with no toast.
        if (hasUnsavedChanges()) {
            DialogUtils.showConfirmDialog(this, "价格还未提交，是否退出？", new PriceManageOkListener(this));
        } else {
            finishWithResult(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The title id adds an empty row, the left icon acts like back, and the confirm button
            // validates and submits.
            case R.id.title:
                addNewItem(null, null, null);
                break;
            case R.id.lefticon:
                onBackPressed();
                break;
            case R.id.btn_sure:
                submitPrices();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.clearSubscription();
        }
    }

    @Override
    public void setDataFromRemoteSource(Object data) {
        // The presenter's result is always cast to ProductPriceBean, so it must return that type.
        loadPriceData((ProductPriceBean) data);
    }

    @Override
    public void showLoadingError(String message, int step) {
        // 取消加载框
        hideWaitDialog();
        showToast(message);
    }

    @Override
    public void showLoadingSuccess(String message, int step) {
        AppLog.debug("---msgSuccess---" + message);
        // 添加价格成功
        if (step == 2) {
            // 新增的 item 已保存，不再作为新 item 提交
            for (int i = 0; i < ll_add_item.getChildCount(); i++) {
                View child = ll_add_item.getChildAt(i);
                if ("new_item".equals(child.getTag())) {
                    child.setTag("old_item");
                }
            }
            // Deletions are sent only after additions succeed, so a failed add sends no delete
            // request.
            if (deletedIds.size() > 0) {
                submitDeletions();

            } else {
                // 在没有移除保存的价格的情况下显示
                finishWithResult(true);
            }
        } else if (step == 3) {
            // 移除旧价格成功。
            finishWithResult(true);
        }
    }


    private void initPresenter() {
        // The presenter is built with this activity as its view before loadPrice is called on it.
        presenter = new ProductPricePresenter(this);
        // 在初始化presenter后加载数据
        presenter.loadPrice(productId);
    }

    final void onItemDeleteClick(AddTimeItemView view) {
        // getTag is called with no null check, so every row passed here must have a tag; both row
        // builders set one.
        if ("new_item".equals(view.getTag().toString())) {
            // 新添加的 item 直接移除
            removeItem(view, true);
        } else {
            confirmDeleteItem(view);
        }
    }

    private void assignDatesToAll(List<String> targetList, String num, String amount) {
        // Returns at once for null or empty lists, so callers may pass what is left after removing
        // dates.
        if (targetList == null || targetList.isEmpty()) {
            return;
        }
        for (String s : targetList) {
            addNewItem(s, num, amount);
        }
    }

    //初始化 老数据 item
    private void loadExistingItems() {
        if (oldPrices == null || oldPrices.isEmpty()) {
            return;
        }

        // Removes everything in the container before rebuilding, so rows are never shown twice if
        // data is loaded again.
        ll_add_item.removeAllViews();
        for (int i = 0; i < oldPrices.size(); i++) {
            PriceAndTimeBean price = oldPrices.get(i);

            AddTimeItemView view = new AddTimeItemView(this);
            view.actionView.setText(R.string.dl_delete);
            view.actionView.setVisibility(View.VISIBLE);
            view.setExtraInfo(price.id);
            view.setDate(price.serverDate);
            view.setTime(price.serverTime);
            view.setNumber(price.adultsettleprice);
            view.setAmount(price.childsettleprice);

            view.setTag("old_item");
            // Row state is applied before setupDateItem, which uses the same server state to
            // enable or disable the delete action.
            view.updateState(updateTimeOnly, price.state);
            view.labelView.setText("时间" + (ll_add_item.getChildCount() + 1));
            setupDateItem(price.state, view, view.actionView);

            // Old rows get a fresh LayoutParams each, unlike new rows, which share
            // itemLayoutParams.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setListener(this);
            ll_add_item.addView(view, params);
        }
        // A single refresh is posted after all rows are added, not one per row.
        postRefresh();
    }

    //删除item
    private void confirmDeleteItem(AddTimeItemView view) {
        LoadingDialog dialog = new LoadingDialog(this, 3).setTitleText(R.string.dl_reminder)
                .setContentText("确定删除价格吗？")
                .setConfirmClickListener(new PriceManageDialogDeleteListener(this, view))
                .setCancelText(R.string.dl_cancel)
                .setCancelClickListener(new PriceManageDialogDismissListener(this))
                .setConfirmText(R.string.dl_ok);
        dialog.setCancelable(false);
        dialog.show();
    }

    /*
   刷新
    */
    private void postRefresh() {
        AppUtils.getMainHandler().post(new PriceManageScrollRunnable(this));
    }

    /*
      删除已保存的 item
       */
    final void removeExistingItem(AddTimeItemView view) {
        // Passing false queues the row's server id in deletedIds; the view is animated out at
        // once, but the server delete only happens on submit.
        removeItem(view, false);
    }

    private void animateRemoveView(final AddTimeItemView view) {
        ValueAnimator animator = new ValueAnimator();
        // The height runs from the row's current height to 0 while alpha runs from 1 to 0. Both
        // play together for 500 ms, and the end of the animation goes to the listener built with
        // this view.
        heightAnimator = ValueAnimator.ofInt(view.getHeight(), 0);
        heightAnimator.addUpdateListener(new PriceManageHeightAnimUpdater(this, view));
        alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(heightAnimator, alphaAnimator);
        animatorSet.addListener(new PriceManageRemoveAnimListener(this, view));

        animatorSet.start();
    }

    /**
     * 是否有改动
     */
    private boolean hasUnsavedChanges() {
        // Example: 3 loaded prices and 4 rows gives true. A removal counts through deletedIds even
        // if the row count has fallen back to the loaded size.
        return !deletedIds.isEmpty() || oldPrices.size() < ll_add_item.getChildCount();
    }

    /**
     * 提交
     */
    private void submitPrices() {
        //清空
        priceList.clear();
        // isPass stays true only if every row passes the checks. The loop stops at the first
        // failing row, which is scrolled into view and named in a toast.
        boolean isPass = true;
        for (int i = 0; i < ll_add_item.getChildCount(); i++) {
            View childAt = ll_add_item.getChildAt(i);
            if (childAt instanceof AddTimeItemView) {
                AddTimeItemView view = (AddTimeItemView) childAt;
                PriceAndTimeBean bean = new PriceAndTimeBean();
                // Each price's sale and settle values come from the same input, both rounded by
                // toRoundedInt.
                bean.childPrice = CommonUtils.toRoundedInt(view.getAmount());
                bean.childsettleprice = CommonUtils.toRoundedInt(view.getAmount());
                bean.adultPrice = CommonUtils.toRoundedInt(view.getNumber());
                bean.adultsettleprice = CommonUtils.toRoundedInt(view.getNumber());
                bean.id = view.getExtraInfo();
                // 项目可以是可用或停用的
                bean.state = view.isEditable() ? "1" : "0";
                bean.serverDate = view.getDate();
                bean.serverTime = view.getTime();
                bean.isNew = "new_item".equals(view.getTag().toString());
                // Checks run in order (date, then time, then adult price), so only the first
                // missing field is reported.
                if (TextUtils.isEmpty(bean.serverDate)) {
                    scrollToView(view);
                    isPass = false;
                    showToast("服务日期没有添加哦");
                    break;
                }

                if (TextUtils.isEmpty(bean.serverTime)) {
                    scrollToView(view);
                    isPass = false;
                    showToast("服务日期:" + bean.serverDate + "," + "没有添加服务时间");
                    break;
                }
                if (TextUtils.isEmpty(bean.adultPrice)) {
                    isPass = false;
                    scrollToView(view);
                    showToast("服务日期:" + bean.serverDate + "," + "没有添加成人价格");
                    break;
                }
                priceList.add(bean);
            }
        }
        if (isPass) {
            // With no rows at all, nothing is sent; a dialog warns that the product can't be
            // published without a price.
            if (priceList.size() == 0) {
                LoadingDialog dialog = new LoadingDialog(this, 3).setTitleText(R.string.dl_reminder)
                        .setContentText("你未选择任何价格，产品将不能发布！")
                        .setConfirmClickListener(new PriceManageDialogCancelListener(this));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                // The new-row count is worked out again on each submit, since earlier saves may
                // have retagged rows as old.
                newItemCount = 0;
                for (PriceAndTimeBean bean : priceList) {
                    if (bean.isNew) {
                        newItemCount++;
                    }
                }
                submitChanges();
            }
        } else {
            priceList.clear();
        }
    }

    private void scrollToView(AddTimeItemView view) {
        // Posting on the scroll view defers the scroll until the view has been laid out.
        parent_scrollview.post(new PriceManageScrollToItemRunnable(this, view));
    }

    /*
        收集其他时间
    */
    private ArrayList<String> collectOtherDates(AddTimeItemView currentItemView) {
        ArrayList<String> otherDates = new ArrayList<>();
        for (int i = 0; i < ll_add_item.getChildCount(); i++) {
            View childAt = ll_add_item.getChildAt(i);
            if (childAt instanceof AddTimeItemView) {
                // The current row is compared by reference, so only that exact view is left out.
                if (childAt != currentItemView) {
                    AddTimeItemView itemView = (AddTimeItemView) childAt;
                    if (!TextUtils.isEmpty(itemView.getDate())) {
                        otherDates.add(itemView.getDate());
                    }
                }
            }
        }
        return otherDates;
    }

    /**
     * 提交 更改，时间，
     */
    private void submitChanges() {
        // The wait dialog is shown before choosing the first request. finishWithResult closes it,
        // as does showLoadingError.
        showWaitDialog(R.string.sys_operation_loading);
        if (newItemCount > 0) {
            //添加价格
            submitAdditions();
        } else if (deletedIds.size() > 0) {
            //删除价格
            submitDeletions();
        } else {
            finishWithResult(true);
        }
    }

    /**
     * 删除价格
     */
    private void submitDeletions() {
        Map<String, String> productparams = new HashMap<>();
        productparams.put("uid", getValue("userid"));
        productparams.put("pid", productId);
        productparams.put("action", "guide_product_delprices");
        // Each removed id is sent under its own indexed key, ids[0], ids[1] and so on, in the
        // order the rows were removed.
        for (int i = 0; i < deletedIds.size(); i++) {
            productparams.put("ids[" + i + "]", deletedIds.get(i));
        }
        presenter.submitAndLoad(productparams, 3, "价格删除失败，请稍候重试");
    }

    /**
     * 添加新价格
     */
    private void submitAdditions() {
        Map<String, String> productparams = new HashMap<>();
        productparams.put("action", "guide_product_addprice");
        // Keys use each bean's position in priceList, and only new beans are written. Example:
        // with [old, new, new] the keys are pri_time[1] and pri_time[2].
        for (int i = 0; i < priceList.size(); i++) {
            PriceAndTimeBean bean = priceList.get(i);
            if (bean.isNew) {
                productparams.put("pri_time[" + i + "]", bean.serverDate);
                productparams.put("times[" + i + "]", bean.serverTime);
                productparams.put("adultprice[" + i + "]", bean.adultPrice);
                productparams.put("childprice[" + i + "]", bean.childPrice);
                productparams.put("state[" + i + "]", bean.state);
                productparams.put("adultsettleprice[" + i + "]", bean.adultsettleprice);
                productparams.put("childsettleprice[" + i + "]", bean.childsettleprice);
            }
        }
        productparams.put("uid", getValue("userid"));
        productparams.put("pid", productId);
        presenter.submitAndLoad(productparams, 2, "添加价格失败,请稍候重试");
    }

    /**
     * 生成 item view 的 LayoutParams
     *
     * @return LayoutParams
     */
    private LinearLayout.LayoutParams createItemLayoutParams() {
        // Built once on first use and reused for every new row after that.
        if (itemLayoutParams == null) {
            itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return itemLayoutParams;
    }

    /**
     * 移除所有无日期 item，除了当前 item
     */
    private void removeEmptyItems() {
        // The count is read once before the loop; going backwards keeps the lower indexes valid
        // after each removal.
        int count = ll_add_item.getChildCount();
        // 倒序遍历，移除时不会跳过下一个 item
        for (int i = count - 1; i >= 0; i--) {
            View v = ll_add_item.getChildAt(i);
            if (v instanceof AddTimeItemView && v != currentItemView) {
                AddTimeItemView timeItem = (AddTimeItemView) v;
                if (TextUtils.isEmpty(timeItem.getDate())) {
                    ll_add_item.removeView(v);
                }
            }
        }
    }

    /**
     * 加载价格数据
     */
    public void loadPriceData(ProductPriceBean data) {
        // 即使没有数据也清除添加价格
        ll_add_item.removeAllViews();
        // The rows and the loaded list are both cleared first, so a null response leaves an empty
        // screen with no stale rows.
        oldPrices.clear();

        if (data != null && data.datas != null) {
            // advanceDay is set only when a price list is present, and it reads
            // data.datas.prodinfo with no null check.
            if (data.datas.pricelist != null) {
                for (int i = 0; i < data.datas.pricelist.size(); i++) {
                    ProductPriceBean.PricelistEntity entity = data.datas.pricelist.get(i);
                    PriceAndTimeBean bean = new PriceAndTimeBean();
                    bean.serverTime = entity.times;
                    bean.serverDate = CommonUtils.formatDate(entity.pdate);
                    bean.adultPrice = CommonUtils.toRoundedInt(entity.adultprice);
                    bean.childPrice = CommonUtils.toRoundedInt(entity.childprice);
                    bean.adultsettleprice = CommonUtils.toRoundedInt(entity.adultsettleprice);
                    bean.childsettleprice = CommonUtils.toRoundedInt(entity.childsettleprice);
                    bean.id = entity.id;
                    bean.state = entity.state;
                    oldPrices.add(bean);
                }
                //提前预订天数
                advanceDay = CommonUtils.parseIntSafe(data.datas.prodinfo.advanceday);
            }
        }
        // 把旧价格装载到屏幕上。
        loadExistingItems();
    }
}
