/*
 * Shows a fixed example screen whose heading and body text depend on the "input_type" extra: 1
 * picks one pair of string resources, any other value the "zero" pair. onCreate sets the layout
 * and binds the views before initTexts, which writes to the bound fields.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;

public class UserExampleDetailActivity extends BaseActivity {
    @Bind(R.id.tv_settting)
    TextView tv_settting;
    @Bind(R.id.tv_example)
    TextView tv_content;
    int inputType;

    private void initTexts() {
        if (getIntent() != null) {
            // Without the extra, inputType stays 0 and the "zero" texts are shown.
            inputType = getIntent().getIntExtra("input_type", 0);
        }
        if (inputType == 1) {
            tv_settting.setText(R.string.setup_example);
            tv_content.setText(R.string.erwei_input_hint);
        } else {
            tv_settting.setText(R.string.setup_example_zero);
            tv_content.setText(R.string.erwei_input_hint_zero);
        }
    }

    @OnClick({R.id.iv_customize_back})
    public void onCall(View v) {
        // Only the back view is handled; it closes the screen without a result.
        switch (v.getId()) {
            case R.id.iv_customize_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_example_detail);
        ButterKnife.bind(this);
        initTexts();
    }
}
