/*
 * Lets the user pick who can see something from four options, numbered 0 to 3 in the order anyone,
 * personal, self, fans. The starting choice arrives in the who_can_see extra, and the screen marks
 * it. Both the back icon and a tap on an item close the screen and hand the number back in that
 * same extra.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.UserSeeItem;

/**
 * 谁可以看
 */
public class UserWhoCanSeeActivity extends Activity implements
        View.OnClickListener {

    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.item_anyone)
    UserSeeItem item_anyone;
    @Bind(R.id.item_personal)
    UserSeeItem item_personal;
    @Bind(R.id.item_self)
    UserSeeItem item_self;
    @Bind(R.id.item_fans)
    UserSeeItem item_fans;
    /**
     * Current choice; it stays 0 when the extra is missing.
     */
    private int who_can_see;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_whocansee_layout);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            who_can_see = getIntent().getIntExtra("who_can_see", 0);
            // Values outside 0 to 4 fall back to 0, so 7 and -1 both start on anyone.
            if (who_can_see > 4 || who_can_see < 0)
                who_can_see = 0;
        }
        // Listeners and the initial marker are set only after bind, since both use the bound
        // views.
        bindListeners();
        updateSelection(who_can_see);
    }

    private void bindListeners() {
        item_anyone.setOnClickListener(this);
        item_self.setOnClickListener(this);
        item_personal.setOnClickListener(this);
        item_fans.setOnClickListener(this);
        title.leftIcon.setOnClickListener(this);
        title.subtitle.setOnClickListener(this);
    }

    /**
     * Shows the marker on the item whose number equals index and hides it on the other three.
     */
    private void updateSelection(int index) {
        item_anyone.setIndicatorVisible((0 == index));
        item_personal.setIndicatorVisible((1 == index));
        item_self.setIndicatorVisible((2 == index));
        item_fans.setIndicatorVisible((3 == index));
    }

    /**
     * Always sends who_can_see back, so leaving by the back icon returns the starting value
     * unchanged.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("who_can_see", who_can_see);
        // With RESULT_CANCELED the caller has to read the choice from the who_can_see extra rather
        // than test for RESULT_OK.
        this.setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The back icon returns without changing the choice.
        if (v.getId() == R.id.lefticon) {
            returnResult();
        } else {
            switch (v.getId()) {
                case R.id.item_anyone:
                    who_can_see = 0;
                    break;
                case R.id.item_personal:
                    who_can_see = 1;
                    break;
                case R.id.item_self:
                    who_can_see = 2;
                    break;
                case R.id.item_fans:
                    who_can_see = 3;
                    break;
                // The header subtitle is also registered in bindListeners and lands here, so
                // tapping it returns 0.
                default:
                    who_can_see = 0;
                    break;
            }
            // A tap on any item returns at once, with no separate confirm step; the marker is
            // updated just before closing.
            updateSelection(who_can_see);
            returnResult();
        }
    }
}
