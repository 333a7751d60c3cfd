/*
 * Picker listing traveller counts from 1 upward. With the "max_number" extra set the list runs
 * 1..20 under a blank title. Otherwise it runs 1..max ("max", 10 when missing or 0) under 选择出行人数.
 * Clicks go to PersonItemClickListener with the adapter, and selectedPosition keeps "position" −
 * 1.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人数页面
 */
public class SelectPersonCount extends Activity implements View.OnClickListener {
    private ListView listView;
    /**
     * Set from the "max_number" extra in initHeader and read by initList's loop bound.
     */
    private boolean maxNumber = false;
    int selectedPosition;

    private void initList() {
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        // The list starts at 1, so subtracting 1 turns a count into its row index, e.g. 3 gives
        // index 2.
        selectedPosition = position - 1;
        int maxCount = intent.getIntExtra("max", 10);
        // A max of 0 is treated like a missing extra and becomes 10.
        if (maxCount == 0) {
            maxCount = 10;
        }
        List<String> counts = new ArrayList<String>();
        // The exclusive bound gives 1..20 when maxNumber is set, or 1..maxCount otherwise, e.g.
        // maxCount 4 gives "1" to "4".
        for (int i = 1; i < (maxNumber ? 21 : 1 + maxCount); i++) {
            counts.add(String.valueOf(i));
        }
        PersonCountAdapter adapter = new PersonCountAdapter(this, counts);
        listView.setSelection(position);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PersonItemClickListener(this, adapter));
    }

    private void bindListView() {
        listView = (ListView)findViewById(R.id.lv_dialog);
    }

    private void initHeader() {
        PublicHeadLayout headLayout = (PublicHeadLayout)findViewById(R.id.rl_private_title);
        maxNumber = getIntent().getBooleanExtra("max_number", false);
        String titleText = maxNumber ? "" : "选择出行人数";
        headLayout.titleView.setText(titleText);
        headLayout.backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_dialog);
        // Must run before initList, because it sets maxNumber, which the list loop reads.
        initHeader();
        bindListView();
        initList();
    }
}
