/*
 * Lets the user build a list of service times and hands the finished list back over RxBus; each
 * row is an AddTimeItemView with a date, a time, an adult price and a child price. onCreate reads
 * the extras, fills the fixed first row and adds one row for each further bean passed in. Tapping
 * a row stores it in currentItem and opens a calendar under request 1. The result writes the
 * chosen day into that row or, for several days, shows a number dialog whose listeners get the old
 * date and the day list. Saving walks the rows in order, stops at the first incomplete one, and
 * posts and finishes only when all rows are complete.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.calendar.UserCalendarActivity;
import com.tortetec.youyoujourney.domain.PriceAndTimeBean;
import com.tortetec.youyoujourney.rx.RxBus;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.view.AddTimeCallback;
import com.tortetec.youyoujourney.view.AddTimeItemView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.input.NumberInputDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 行程添加服务时间
 */
public class JourneyChooseTimeActivity extends BaseActivity implements AddTimeCallback {

    @Bind(R.id.ll_add_item)
    LinearLayout ll_add_item;
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.time_item)
    AddTimeItemView time_item;
    @Bind(R.id.parent_scrollview)
    ScrollView parent_scrollview;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    /**
     * Row whose calendar was opened last. It is set in onItemReady and read by onActivityResult,
     * applyDateSelection and the helpers they call, so those must run after a row has been tapped.
     */
    AddTimeItemView currentItem;
    private LinearLayout.LayoutParams itemLayoutParams;
    Calendar calendar;
    /**
     * Read from the ahead_day extra, 0 when absent, and passed unchanged to the calendar.
     */
    int aheadDay;

    ObjectAnimator alphaAnimator;
    ValueAnimator heightAnimator;

    /**
     * Holds the x and y of the row last passed to scrollToItem; each call overwrites both slots.
     */
    int[] location = new int[2];

    /**
     * Number of months from the current month to the month in itemDate, which is split on "-" as
     * year then month; the month part is 1-based and nowMonth is 0-based. Example: item year one
     * above nowYear, month part 3, nowMonth 5 gives 12 + (3 - 1 - 5) = 9. An empty date or an
     * earlier month gives 0.
     */
    private int monthOffset(int nowYear, int nowMonth, String itemDate) {
        int offset = 0;
        if (!TextUtils.isEmpty(itemDate)) {
            offset = (CommonUtils.parseIntSafe(itemDate.split("-")[0]) - nowYear)*12 +
                    (CommonUtils.parseIntSafe(itemDate.split("-")[1]) - 1 - nowMonth);
            if (offset < 0) {
                offset = 0;
            }
        }
        return offset;
    }

    private ArrayList<PriceAndTimeBean> priceAndTimeBeans;

    /**
     * Despite its name it only loads state: the current time as calendar, the ahead_day extra, and
     * the priceAndTimeBeans list, which stays null when that extra is missing. It must run before
     * initItems and onItemReady, which read these fields.
     */
    private void unsubscribeAll() {
        calendar = Calendar.getInstance();
        aheadDay = getIntent().getIntExtra("ahead_day", 0);
        priceAndTimeBeans = getIntent().getParcelableArrayListExtra("priceAndTimeBeans");
    }

    /**
     * Appends a removable row and scrolls toward it. date goes to setDate, adult to setNumber and
     * child to setAmount, so callers must pass values in that order whatever their names.
     */
    private void addTimeItem(String date, String adult, String child) {
        AddTimeItemView addTimeItemView = new AddTimeItemView(this);
        addTimeItemView.setDate(date);
        addTimeItemView.setNumber(adult);
        addTimeItemView.setAmount(child);
        addTimeItemView.actionView.setVisibility(View.VISIBLE);
        // The label uses the count before adding, so with two rows present the new one is labelled
        // 时间3.
        addTimeItemView.labelView.setText("时间" + (ll_add_item.getChildCount() + 1));
        addTimeItemView.setListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addTimeItemView.actionView.setOnClickListener(new ChooseTimeRemoveClickListener(this,addTimeItemView));
        ll_add_item.addView(addTimeItemView, layoutParams);
        scrollToNewItem();
    }

    /**
     * Spreads the days picked in the calendar over rows. currentItem must be set, and targetList
     * is sorted and shrunk in place. child is checked against the picked days. If it is among
     * them, that day is dropped, every other day gets a new row, and currentItem is left as it is.
     * If it is not among them, the earliest day goes to currentItem and the rest get new rows. If
     * child is empty, currentItem first takes date as its number and adult as its amount. Example:
     * picked {C, A, B} with child A removes A and adds rows for B and C.
     */
    void applyDateSelection(String date, String adult, String child, List<String> targetList) {
        if (!TextUtils.isEmpty(child)) {
            if (targetList.contains(child)) {
                removeDateAndContinue(targetList, child, date, adult);
            } else {
                fillNextItem(targetList, date, adult);
            }
        } else {
            currentItem.setNumber(date);
            currentItem.setAmount(adult);
            fillNextItem(targetList, date, adult);
        }
    }

    private void fillNextItem(List<String> targetList, String date, String adult) {
        // Plain string order, which matches day order only while every entry uses the same
        // zero-padded layout. get(0) below needs a non-empty list.
        Collections.sort(targetList);
        currentItem.setDate(targetList.get(0));
        targetList.remove(0);
        if (targetList.size() > 0) {
            AppLog.debug("current targetList : " + targetList);
            fillRemainingItems(targetList, date, adult);
        }
    }

    private void removeDateAndContinue(List<String> targetList, String child, String date, String adult) {
        targetList.remove(child);
        if (targetList.size() > 0) {
            Collections.sort(targetList);
            AppLog.debug("current targetList : " + targetList);
            fillRemainingItems(targetList, date, adult);
        }
    }

    /**
     * Rebuilds the beans from the rows and reports whether every row has a date, a time and an
     * adult price; the child price may be empty. At the first incomplete row it scrolls there,
     * shows the matching toast when showHint is set, and stops. Only when all rows pass and save
     * is set does it post the list under Rx_journey_choose_time and finish. With no rows it
     * returns true and, when saving, posts an empty list.
     */
    private boolean validateAndSave(boolean save, boolean showHint) {
        boolean isAllFilled = true;
        List<PriceAndTimeBean> timeBeans = new ArrayList<>();
        for (int i = 0; i < ll_add_item.getChildCount(); i++) {
            // Every child is cast without a check, so the container must hold only AddTimeItemView
            // rows.
            AddTimeItemView child = (AddTimeItemView) ll_add_item.getChildAt(i);
            PriceAndTimeBean timeBean = new PriceAndTimeBean();
            // The same rounded number fills both the settle price and the sale price, for adults
            // here and for children below.
            timeBean.adultsettleprice = CommonUtils.toRoundedInt(child.getNumber());
            timeBean.childsettleprice = CommonUtils.toRoundedInt(child.getAmount());
            timeBean.adultPrice = CommonUtils.toRoundedInt(child.getNumber());
            timeBean.childPrice = CommonUtils.toRoundedInt(child.getAmount());
            timeBean.serverDate = child.getDate();
            timeBean.serverTime = child.getTime();
            if (TextUtils.isEmpty(timeBean.serverDate)) {
                isAllFilled = false;
                scrollToItem(child);
                if (showHint) {
                    showToast("服务日期没有选择哦");
                }
                break;
            } else if (TextUtils.isEmpty(timeBean.serverTime)) {
                isAllFilled = false;
                scrollToItem(child);
                if (showHint) {
                    showToast("服务日期:" + timeBean.serverDate + ",没有添加服务时间");
                }
                break;
            } else if (TextUtils.isEmpty(timeBean.adultsettleprice)) {
                isAllFilled = false;
                scrollToItem(child);
                if (showHint) {
                    showToast("服务日期:" + timeBean.serverDate + ",没有添加成人价格");
                }
                break;
            } else {
                timeBeans.add(timeBean);
            }
        }
        if (isAllFilled && save) {
            RxBus.getInstance().post("Rx_journey_choose_time", timeBeans);
            finish();
        }
        return isAllFilled;
    }

    /**
     * Restores rows from the passed beans. The first bean fills the fixed time_item, and each
     * further bean gets a new removable row with its time set as well. A null or empty list leaves
     * the screen as laid out. Unlike addTimeItem it does not scroll, and its rows share one layout
     * params object.
     */
    private void initItems() {
        //设置初始数据
        if (priceAndTimeBeans != null && !priceAndTimeBeans.isEmpty()) {
            for (int i = 0; i < priceAndTimeBeans.size(); i++) {
                PriceAndTimeBean timeBean = priceAndTimeBeans.get(i);
                if (i == 0) {
                    //第一个填充
                    time_item.setDate(timeBean.serverDate);
                    time_item.setTime(timeBean.serverTime);
                    time_item.setNumber(timeBean.adultsettleprice);
                    time_item.setAmount(timeBean.childsettleprice);
                    time_item.hideBody();
                } else {
                    AddTimeItemView addTimeItemView = new AddTimeItemView(this);
                    addTimeItemView.setDate(timeBean.serverDate);
                    addTimeItemView.setTime(timeBean.serverTime);
                    addTimeItemView.setNumber(timeBean.adultsettleprice);
                    addTimeItemView.setAmount(timeBean.childsettleprice);
                    addTimeItemView.actionView.setVisibility(View.VISIBLE);
                    addTimeItemView.labelView.setText("时间" + (ll_add_item.getChildCount() + 1));
                    addTimeItemView.setListener(this);
                    addTimeItemView.actionView.setOnClickListener(new AddTimeItemClickListener(this,addTimeItemView));
                    ll_add_item.addView(addTimeItemView, getItemLayoutParams());
                }
            }
        }
    }

    /**
     * Shrinks the row's height from its current value to 0 while fading it out, both over 500 ms.
     * What happens to the row afterwards is left to the listener added to the set.
     */
    void removeItemAnimated(final AddTimeItemView itemView) {
        heightAnimator = new ValueAnimator();
        heightAnimator = ValueAnimator.ofInt(itemView.getHeight(), 0);
        heightAnimator.addUpdateListener(new AddTimeItemHeightListener(this,itemView));
        alphaAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(heightAnimator, alphaAnimator);
        animatorSet.addListener(new ChooseTimeRemoveAnimListener(this,itemView));
        animatorSet.start();
    }

    private void fillRemainingItems(List<String> targetList, String date, String adult) {
        if (targetList != null && !targetList.isEmpty()) {
            for (String itemDate : targetList) {
                addTimeItem(itemDate, date, adult);
            }
        }
    }

    /**
     * Created once on first use, then shared by every row that initItems adds.
     */
    private LinearLayout.LayoutParams getItemLayoutParams() {
        if (itemLayoutParams == null) {
            itemLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return itemLayoutParams;
    }

    /**
     * The position is read when the call is made. The scroll is posted, so it runs after the work
     * already queued on the UI thread.
     */
    private void scrollToItem(AddTimeItemView view) {
        location[0] = (int) view.getX();
        location[1] = (int) view.getY();
        parent_scrollview.post(new ChooseTimeScrollRunnable(this));
    }

    /**
     * Collects the non-empty dates of every other row, duplicates included, so the calendar can be
     * given the days already taken.
     */
    private ArrayList<String> getOtherDates(AddTimeItemView currentItemView) {
        ArrayList<String> dateList = new ArrayList<>();
        int childCount = ll_add_item.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = ll_add_item.getChildAt(i);
            if (itemView instanceof AddTimeItemView) {
                //不是当前View
                if (itemView == currentItemView) {
                    continue;
                } else {
                    AddTimeItemView otherItem = (AddTimeItemView) itemView;
                    if (!TextUtils.isEmpty(otherItem.getDate())) {
                        dateList.add(otherItem.getDate());
                    }
                }
            }
        }
        return dateList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_choose_time);
        // Views are bound first. unsubscribeAll must come before initItems, which needs the passed
        // beans.
        ButterKnife.bind(this);
        unsubscribeAll();
        initTimeItem();
        initItems();
    }

    @Override
    public void onItemReady(AddTimeItemView view) {
        //打开选择服务日期
        currentItem = view;
        String itemDate = currentItem.getDate();
        final int nowYear = calendar.get(Calendar.YEAR);
        final int nowMonth = calendar.get(Calendar.MONTH);
        // If the row already holds a date, the calendar is asked to open that many months past the
        // current one; an empty row gives 0.
        final int offset = monthOffset(nowYear, nowMonth, itemDate);
        Intent intent = new Intent(this, UserCalendarActivity.class);
        intent.putExtra("start_year", nowYear);
        intent.putExtra("start_month", nowMonth);
        // The window runs from the current month to the same month a year later. For nowMonth 5 it
        // ends at month 5 of nowYear + 1.
        intent.putExtra("end_year", nowYear + 1);
        intent.putExtra("end_month", nowMonth);
        intent.putExtra("current_day", currentItem.getDate());
        intent.putExtra("date_list", getOtherDates(currentItem));
        intent.putExtra("move_position", offset);
        intent.putExtra("ahead_day", aheadDay);
        intent.putExtra("current_type", 0);
        // Request code 1 is the code onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The extra is cast without a check to a set of day strings.
            HashSet<String> selectedDays = (HashSet<String>) data.getSerializableExtra("choose_day_list");
            if (selectedDays != null && !selectedDays.isEmpty()) {
                List<String> targetList = CommonUtils.setToList(selectedDays);
                if (!targetList.isEmpty()) {
                    //移除前一个没填写的item
                    removeEmptyItems();
                    // The row's old date is captured before any change and handed, with the picked
                    // days, to both dialog listeners.
                    String itemDate = currentItem.getDate();
                    if (targetList.size() == 1) {
                        currentItem.setDate(targetList.get(0));
                    } else {
                        NumberInputDialog dialog = new NumberInputDialog(this);
                        dialog.setConfirmListener(new ChooseTimeDialogConfirmListener(this,dialog,itemDate,targetList));
                        dialog.setDefaultListener(new ChooseTimeDialogDefaultListener(this,itemDate,targetList));
                        dialog.create().show();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Checks silently first. If everything is complete, the second call saves and finishes;
        // otherwise the user is asked whether to leave. Even the silent check scrolls to the first
        // incomplete row.
        if (validateAndSave(false, false)) {
            validateAndSave(true, false);
        } else {
            confirmExit();
        }
    }

    @OnClick({R.id.back_iv, R.id.btn_sure,R.id.add_item_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            //提交添加的时间
            validateAndSave(true, true);
        } else if (v.getId() == R.id.back_iv) {
            onBackPressed();
        } else if (v.getId() == R.id.add_item_tv) {
            //添加时间项目
            addTimeItem(null, null, null);
        }
    }

    private void initTimeItem() {
        time_item.hideBody();
        time_item.setListener(this);
    }

    private void confirmExit() {
        // Repeats the check onBackPressed has already made, so the dialog appears only for an
        // incomplete list.
        final boolean validate = validateAndSave(false, false);
        if (!validate) {
            //没填完提示再填写
            DialogUtils.showConfirmDialog(this, "您的价格未添加完成，是否选择退出？",
                    new ChooseTimeOkListener(this));
        }
    }

    private void scrollToNewItem() {
        int scrollTo;
        if (ll_add_item.getChildCount() > 0) {
            // Aims past the current content at height times (1/count + 1), so 600 px with 3 rows
            // gives 800. This runs right after addView, so the height may not yet include the new
            // row.
            scrollTo = (int) ((ll_add_item.getHeight()) * (1.0 / ll_add_item.getChildCount() + 1.0D));
        } else {
            scrollTo = 0;
        }
        parent_scrollview.post(new ChooseTimeScrollToRunnable(this,scrollTo));
    }

    private void removeEmptyItems() {
        // Rows are gathered first and removed in a second loop, because removing inside the index
        // loop would shift the children still to be visited.
        List<AddTimeItemView> removeList = new ArrayList<>();
        int childCount = ll_add_item.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = ll_add_item.getChildAt(i);
            if (item instanceof AddTimeItemView && item != currentItem) {
                //不是当前View
                AddTimeItemView itemView = (AddTimeItemView) item;
                if (TextUtils.isEmpty(itemView.getDate())) {
                    removeList.add(itemView);
                }
            }
        }
        int size = removeList.size();
        for (int i = 0; i < size; i++) {
            AddTimeItemView view = removeList.get(i);
            ll_add_item.removeView(view);
        }
    }
}
