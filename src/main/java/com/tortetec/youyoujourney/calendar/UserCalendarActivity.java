/*
 * Lets the user pick days on a month-by-month list and returns them to the caller. onCreate binds
 * the views, reads the range, current day, advance days, type, preselected dates and scroll
 * position from the launching Intent, then builds MonthAdapter2 over them and scrolls to the
 * requested month. The back area finishes without a result, while ok puts
 * adapter.getSelectedDates() under choose_day_list and finishes with RESULT_OK. readIntentExtras
 * must run before setupRecyclerView, because the adapter is built from the fields it fills.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;

public class UserCalendarActivity extends BaseActivity {

    @Bind(R.id.toolbar) PublicHeadLayout title;
    @Bind(R.id.mRecyclerView) RecyclerView mRecyclerView;

    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;
    private String currentDay;
    private int aheadDay;
    private int currentType;
    private int movePosition;
    private boolean accompanyType;
    private MonthAdapter2 adapter;
    private ArrayList<String> dateList;

    /**
     * A missing int extra becomes 0, a missing boolean false, and a missing date_list or
     * current_day null; all are passed to MonthAdapter2 as they are.
     */
    private void readIntentExtras() {
        dateList = (ArrayList<String>) getIntent().getSerializableExtra("date_list");
        startYear = getIntent().getIntExtra("start_year", 0);
        startMonth = getIntent().getIntExtra("start_month", 0);
        endYear = getIntent().getIntExtra("end_year", 0);
        endMonth = getIntent().getIntExtra("end_month", 0);
        currentDay = getIntent().getStringExtra("current_day");
        aheadDay = getIntent().getIntExtra("ahead_day", 0);
        currentType = getIntent().getIntExtra("current_type", 0);
        movePosition = getIntent().getIntExtra("move_position", 0);
        accompanyType = getIntent().getBooleanExtra("journey_accompany_type", false);
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MonthAdapter2(this,
            startYear, startMonth, endYear, endMonth,
                aheadDay, currentDay, dateList, currentType, accompanyType);
        mRecyclerView.setAdapter(adapter);
        // Animates to the month at movePosition; with no extra the position is 0, the first row.
        mRecyclerView.smoothScrollToPosition(movePosition);
    }

    @OnClick({R.id.ToolbarLayout_left_LinearLayout, R.id.ok})
    public void onCall(View view) {
        switch (view.getId()) {
            case R.id.ToolbarLayout_left_LinearLayout:
                finish();
                break;

            case R.id.ok:
                returnChosenDays();
                break;
        }
    }

    /**
     * The result is set before finish so that the caller receives it.
     */
    private void returnChosenDays() {
        Intent intent = new Intent();
        intent.putExtra("choose_day_list", adapter.getSelectedDates());
        setResult(RESULT_OK, intent);
        finish();
        AppLog.debug("---current choose day--->>" + adapter.getSelectedDates());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_calendar);
        ButterKnife.bind(this);
        readIntentExtras();
        setupRecyclerView();
    }

    /**
     * Unbinds after the base class's onDestroy, releasing the bound view references.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
