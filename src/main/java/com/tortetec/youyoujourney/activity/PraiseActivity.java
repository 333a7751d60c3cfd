/*
 * Closes the screen when the view with the cancel text id is clicked; clicks on any other view do
 * nothing.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.view.View;

import com.tortetec.youyoujourney.R;

public class PraiseActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_praise_cancel_text:

                finish();
                break;
        }
    }
}
