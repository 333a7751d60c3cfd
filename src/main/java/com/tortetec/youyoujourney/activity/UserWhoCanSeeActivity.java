/*
 * Offers four "who can see" options, numbered 0 to 3. It reads the current choice from the
 * "who_can_see" extra, ticks the matching item, and on any click sends the choice back under the
 * same key and finishes. Choosing an option returns at once, so there is no separate confirm step.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.UserSeeItem;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 谁可以看哪里选择页面
 */
public class UserWhoCanSeeActivity extends Activity implements View.OnClickListener {

    @ViewInject(R.id.head)
    private PublicHeadLayout headLayout;
    @ViewInject(R.id.item_see_1)
    private UserSeeItem option0Item;// 选择选项1

    @ViewInject(R.id.item_see_2)
    private UserSeeItem option1Item;// 选择选项2

    @ViewInject(R.id.item_see_3)
    private UserSeeItem option2Item;// 选择选项3

    @ViewInject(R.id.item_see_4)
    private UserSeeItem option3Item;// 选择选项4

    @Override
    public void onClick(View v) {
        // Back returns the current value as well, so leaving without choosing sends back the value
        // the screen opened with.
        if (v.getId() == R.id.layout_back) {
            returnResult();
        } else {
            switch (v.getId()) {
                case R.id.item_see_1:
                    whoCanSee = 0;
                    break;
                case R.id.item_see_2:
                    whoCanSee = 1;

                    break;
                case R.id.item_see_3:
                    whoCanSee = 2;

                    break;
                case R.id.item_see_4:
                    whoCanSee = 3;
                    break;
                // Other ids reach this branch, such as the header's right button, which is also
                // bound to this listener; tapping it resets the choice to 0 and returns.
                default:
                    whoCanSee = 0;

                    break;
            }
            // The tick is updated just before finish, so the new selection shows only briefly.
            updateSelection(whoCanSee);
            returnResult();
        }
    }

    private int whoCanSee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_can_see);
        ViewUtils.inject(this);

        if (getIntent() != null) {
            whoCanSee = getIntent().getIntExtra("who_can_see", 0);
            // Values outside 0 to 3 are clamped to 0; for example, 7 becomes 0.
            if (whoCanSee > 3 || whoCanSee < 0) {
                whoCanSee = 0;
            }
        }
        bindListeners();
        updateSelection(whoCanSee);
    }

    private void bindListeners() {
        option0Item.setOnClickListener(this);
        option2Item.setOnClickListener(this);
        option1Item.setOnClickListener(this);
        option3Item.setOnClickListener(this);
        headLayout.backLayout.setOnClickListener(this);
        headLayout.rightButton.setOnClickListener(this);
    }

    private void updateSelection(int whoCanSee) {
        option0Item.setChecked(whoCanSee==0);
        option1Item.setChecked(whoCanSee == 1);
        option2Item.setChecked(whoCanSee == 2);
        option3Item.setChecked(whoCanSee == 3);
    }

    private void returnResult() {
        Intent data = new Intent();
        data.putExtra("who_can_see", whoCanSee);
        // The result code 0 is the value of RESULT_CANCELED, so the caller receives the chosen
        // value as an extra under that code.
        setResult(0, data);
        finish();
    }
}
