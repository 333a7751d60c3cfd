/*
 * Edits a personal introduction and returns it to the caller as the "result" extra. The
 * "input_type" extra chooses the mode: type 1 shows a remaining-characters note and adds a text
 * watcher, while other types hide the note and require at least maxLength characters on submit.
 * The activity handles clicks for back, clear, the example link and the header's done text itself,
 * and the link opens UserExampleDetailActivity with the same input type. A layout listener on the
 * text field is added last, after the views are filled.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class UserFishExampleActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_number_limit)
    TextView tv_number_limit;
    @Bind(R.id.et_signture)
    EditText et_signture;
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.ll_parent_layout)
    LinearLayout ll_parent_layout;

    /**
     * 40 characters: shown as the cap for type 1 and enforced as the minimum on submit for the
     * other types.
     */
    private final int maxLength = 40;
    /**
     * Prefilled from "old_signature"; getStringExtra gives null when the extra is missing, and
     * setText shows null as an empty field.
     */
    private String oldSignature = "";
    int inputType;

    private void setupLayoutListener() {
        et_signture.getViewTreeObserver().addOnGlobalLayoutListener(new FishSignatureLayoutListener(this));
    }

    private void setupLinkHint() {
        // The hint ends with " 点击查看示例 "; the span runs from its leading space up to, but not
        // including, the trailing space, colouring the six link characters and the space before
        // them.
        String hint = AppUtils.getStringRes(R.string.setup_example_zero) + " 点击查看示例 ";
        SpannableString signStr = new SpannableString(hint);
        signStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0AC3BC")),
                hint.length() - " 点击查看示例 ".length(), hint.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(signStr);
        // With the click listener set, a tap anywhere on tv_content reaches onClick and opens the
        // example screen.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setOnClickListener(this);
    }

    private void initViews() {
        if (getIntent() != null) {
            inputType = getIntent().getIntExtra("input_type", 0);
            oldSignature = getIntent().getStringExtra("old_signature");
        }
        if (inputType == 1) {
            tv_number_limit.setText("最多还能输入" + maxLength + "个字符");
            et_signture.addTextChangedListener(new SignatureTextWatcher(this));
        } else {
            tv_number_limit.setVisibility(View.GONE);
        }
        title.title.setText("个人介绍");
        title.tvExample.setText("完成");
        et_signture.setHint("你的经历将会是一笔财富哦...");
        et_signture.setText(oldSignature);
        // setSelection below replaces this selection, leaving the cursor at the end of the text.
        et_signture.selectAll();
        et_signture.requestFocus();
        et_signture.setSelection(et_signture.getText().length());
        title.ivCustomizeBack.setOnClickListener(this);
        title.tvExample.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        // The delete icon shows only when there is prefilled text; GONE also frees its space.
        iv_delete.setVisibility(et_signture.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void openExampleDetail() {
        Intent intent = new Intent(this, UserExampleDetailActivity.class);
        intent.putExtra("input_type", inputType);
        startActivity(intent);
    }

    /**
     * Returns true only when the text passes and the result is delivered; onClick does not use the
     * value.
     */
    private boolean submitSignature() {
        boolean result = false;
        String signture = et_signture.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty; for types other
        // than 1, fewer than 40 trimmed characters, e.g. 25, also shows a toast and keeps the
        // screen open.
        if (TextUtils.isEmpty(signture)) {
            showToast("您可是啥都没写哦～");
        } else if (inputType != 1 && signture.length() < maxLength) {
            // Type 1 text is cut at maxLength while typing, so only the other types need that many.
            showToast("还多写点吧，字数有些不够哦~");
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", signture);
            setResult(RESULT_OK, intent);
            finish();
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back goes through onBackPressed, delete clears the field, the
        // hint text opens the example screen, and the header's action text submits.
        switch (v.getId()) {
            case R.id.lefticon:
                onBackPressed();
                break;
            case R.id.iv_delete:
                et_signture.setText("");
                break;
            case R.id.tv_content:
                openExampleDetail();
                break;
            case R.id.actionText:
                // 返回数据
                submitSignature();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fish_signature);
        // Views must be bound before initViews, setupLinkHint and setupLayoutListener, which all
        // read the bound fields.
        ButterKnife.bind(this);
        initViews();
        setupLinkHint();
        setupLayoutListener();
    }


}
