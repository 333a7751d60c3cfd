/*
 * Edits a display name that is passed in as "user_name" and returns the trimmed result under the
 * same key with RESULT_OK. The header's back button finishes without a result. A NameTextWatcher
 * is attached to the input, and the hint states a limit of 10 chars.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 姓名修改界面
 */
public class UserUpdateNameActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ViewUtils.inject(this);

        // initViews attaches the watcher before loadIntentName calls setText, so the watcher also
        // sees the initial name.
        initViews();
        loadIntentName();
    }

    private void loadIntentName() {
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("user_name");
            nameInput.setText(name);
            // This moves the cursor to the end of the text; a missing extra gives empty text and a
            // cursor position of 0.
            nameInput.setSelection(nameInput.getText().toString().length());
            originalName = name;

        }
    }

    private void initViews() {
        hintText.setText("最多能输入10个字符");

        nameInput.addTextChangedListener(new NameTextWatcher(this));

        headLayout.backLayout.setOnClickListener(this);
        headLayout.rightButton.setOnClickListener(this);
    }

    private String originalName;

    private void saveName() {
        String name = nameInput.getText().toString().trim();
        // A name made only of spaces trims to empty and is rejected.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "亲，必须填写名字哦");
            return;
        }

        Intent intent = new Intent();// 新建一个意图
        intent.putExtra("user_name", name);
        setResult(Activity.RESULT_OK, intent);// 返回值
        finish();// 结束当前的Activity继续执行原层的Activity
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                // Finishing without calling setResult gives the caller RESULT_CANCELED and no
                // data.
                finish();
                break;
            case R.id.user_name_save:
                saveName();
                break;
        }
    }

    private boolean nameChanged = false;
    @ViewInject(R.id.head)
    private PublicHeadLayout headLayout;
    @ViewInject(R.id.et_content)
    EditText nameInput;
    @ViewInject(R.id.tv_hint)
    TextView hintText;
}
