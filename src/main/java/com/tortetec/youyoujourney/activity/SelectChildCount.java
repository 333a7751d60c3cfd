/*
 * List picker for a child count, built in one of two ways from the "isChooseChild" extra. When it
 * is false the list runs 0..max ("max", 10 when missing or 0), the title reads 选择儿童人数, and the
 * "position" extra is used as the index. When it is true the list runs 1.."maxCount" with a blank
 * title, and position − 1 is stored. Item clicks go to SelectChildItemClickListener with the
 * adapter, and selectedPosition stays in a package-visible field.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectChildCount extends Activity implements View.OnClickListener {
    List<String> childCounts;
    private ListView listView;
    private boolean isChooseChild;
    int selectedPosition;

    private void initChildList() {
        int max = getIntent().getIntExtra("max", 10);
        // A max of 0 is treated like a missing extra and becomes 10.
        if (max == 0) {
            max = 10;
        }
        // The bound 1 + max gives max + 1 entries starting at "0", e.g. max 3 gives
        // "0","1","2","3".
        for (int i = 0; i < 1 + max; i++) {
            childCounts.add(String.valueOf(i));
        }
        SelectChildAdapter adapter = new SelectChildAdapter(this, childCounts);
        // The list starts at 0, so a count and its index are the same number here.
        selectedPosition = getIntent().getIntExtra("position", 0);
        listView.setSelection(selectedPosition);
        listView.setAdapter(adapter);
        setItemClickListener(adapter);
    }

    private void loadCountItems(int max) {
        // Entries start at "1", and a maxCount of 0 or less leaves the list empty.
        for (int i = 1; i <= max; i++) {
            childCounts.add(String.valueOf(i));
        }
        SelectChildAdapter adapter = new SelectChildAdapter(this, childCounts);
        listView.setAdapter(adapter);
        setItemClickListener(adapter);
    }

    private void setItemClickListener(SelectChildAdapter adapter) {
        listView.setOnItemClickListener(new SelectChildItemClickListener(this, adapter));
    }

    private void bindListView() {
        listView = (ListView)findViewById(R.id.lv_dialog);
    }

    private void initHeader() {
        PublicHeadLayout headLayout = (PublicHeadLayout)findViewById(R.id.rl_private_title);
        String titleText = isChooseChild ? "" : "选择儿童人数";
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
        isChooseChild = getIntent().getBooleanExtra("isChooseChild", false);
        initHeader();
        bindListView();
        // childCounts is null on first creation; otherwise the old entries are cleared so counts
        // are not added twice.
        if (null == childCounts) {
            childCounts = new ArrayList<String>();
        }
        else {
            childCounts.clear();
        }
        if (!isChooseChild) {
            initChildList();
        }
        else {
            int maxChildCount = getIntent().getIntExtra("maxCount", 1);
            // Subtracting 1 maps a count to its index in a list that starts at 1, e.g. position 2
            // gives index 1, the row "2".
            selectedPosition = getIntent().getIntExtra("position", 0) - 1;
            loadCountItems(maxChildCount);
        }
    }
}
