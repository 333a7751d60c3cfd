/*
 * Shows and edits two text sections of a user profile: a short brief limited to 40 characters and
 * a longer introduction. onCreate copies the "brief" and "introduction" extras into working fields
 * and into matching mLast… fields that keep the values as received, and the views are then filled
 * from the working fields. When "isFrom" is true, each section has an edit button that toggles
 * between a read-only TextView and an edit panel, with isNeedEditBrief and isNeedShowEdit tracking
 * what the next click does. On leaving, only sections whose working value differs from the
 * received one are put in the result.
 */
package com.tortetec.youyoujourney.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.example.UserExampleDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

/***
 * 个人简介
 */
public class AboutMeActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.public_head_layout)
    PublicHeadLayout mHead;
    @Bind(R.id.tv_introduction)
    TextView mTvIntroduction;
    @Bind(R.id.et_signature)
    AppCompatEditText mEtSignature;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;//编辑自己介绍--删除
    @Bind(R.id.tv_tip_content)
    TextView mTvTipContent;//编辑自己介绍--提示
    @Bind(R.id.ll_edit)
    LinearLayout mLlEdit;//编辑自己介绍--父布局
    @Bind(R.id.tv_brief_title)
    TextView mTvBriefTitle;
    @Bind(R.id.et_brief)
    AppCompatEditText mEtBrief;//基本信息 编辑
    @Bind(R.id.iv_delete_brief)
    ImageView mIvDeleteBrief;//基本信息删除按钮
    @Bind(R.id.tv_brief_tip)
    TextView mTvBriefTip;//基本信息提示
    @Bind(R.id.ll_edit_brief)
    LinearLayout mLlEditBrief;//基本信息 编辑
    @Bind(R.id.tv_show_brief)
    TextView mTvShowBrief;//显示基本信息
    @Bind(R.id.tv_introduction_title)
    TextView mTvIntroductionTitle;//个人介绍标题
    @Bind(R.id.tv_brief_current_input_tip)
    TextView mTvBriefCurrentInputTip;//基本信息当前输入提示
    @Bind(R.id.tv_brief_edit_button)
    TextView mTvBriefEditButton;//基本信息编辑按钮
    @Bind(R.id.tv_introduction_edit_button)
    TextView mTvIntroductionEditButton;//个人介绍编辑按钮
    @Bind(R.id.rl_edit_brief)
    RelativeLayout mRlEditBrief;//基本信息
    @Bind(R.id.rl_edit_introduction)
    RelativeLayout mRlEditIntroduction;//个人介绍

    private String mUsername;
    private String mBiref;
    private String mIntroductionStr;
    private String mLastUsernameStr;
    /**
     * Restored into mBiref when the brief is finished empty, and compared with it in onBackPressed
     * to decide whether "brief" is returned.
     */
    private String mLastBirefStr;//原来的
    /**
     * Restored into mIntroductionStr when the introduction is finished empty, and compared with it
     * in onBackPressed to decide whether "introduction" is returned.
     */
    private String mLastIntroductionStr;
    private String mLastBirthdayStr;
    private String mBirthday;
    /**
     * Read from the "isFrom" extra and false by default, which hides the edit buttons and makes
     * back simply close the screen.
     */
    private boolean isFrom;//true 编辑自己介绍  false 点击个人item
    /**
     * True while the introduction shows its read-only view, so the next edit-button click opens
     * the edit panel; false while the panel is open.
     */
    private boolean isNeedShowEdit = true;
    /**
     * Plays the same role for the brief section as isNeedShowEdit does for the introduction.
     */
    private boolean isNeedEditBrief = true;//控制在点击base按钮之后


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_act_about_me);
        // ButterKnife.bind must follow setContentView, because the lookups search the layout just
        // set; every init call below relies on the bound fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isFrom = intent.getBooleanExtra("isFrom", false);
        mUsername = intent.getStringExtra("title");
        mLastUsernameStr = mUsername;
        mBirthday = intent.getStringExtra("birthday");
        mLastBirthdayStr = mBirthday;
        mBiref = intent.getStringExtra("brief");
        mLastBirefStr = mBiref;
        mIntroductionStr = intent.getStringExtra("introduction");
        mLastIntroductionStr = mIntroductionStr;
        setHead();
        // The listener is added before initBriefData sets mEtBrief's text, so the initial text
        // already drives the remaining-characters tip and the delete icon; initView runs last so
        // initDelete reads the filled fields.
        initListener();
        initBriefData();
        initIntroductionData();
        initView();
    }

    /***
     *     初始化所有view
     */
    private void initView() {
        initButton();
        initTipView();
        initDelete();
    }

    /***
     *     初始化删除按钮的显示，隐藏
     */
    private void initDelete() {
        mIvDeleteBrief.setOnClickListener(this);
        // Each delete icon starts visible only when its field already holds text. Afterwards the
        // text watcher keeps the brief icon in step, while the introduction icon keeps this
        // initial state.
        mIvDeleteBrief.setVisibility(mEtBrief.length() > 0 ? View.VISIBLE : View.GONE);
        mIvDelete.setOnClickListener(this);
        mIvDelete.setVisibility(mEtSignature.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /***
     *     初始化编辑，和完成按钮，及父布局的显示
     */
    private void initButton() {
        // Only in edit mode are the buttons wired. Otherwise they are INVISIBLE rather than GONE,
        // so they keep their layout space and get no click listener.
        if (isFrom) {
            mTvBriefEditButton.setVisibility(View.VISIBLE);
            mTvIntroductionEditButton.setVisibility(View.VISIBLE);
            mTvBriefEditButton.setOnClickListener(this);
            mTvIntroductionEditButton.setOnClickListener(this);
        } else {
            mTvBriefEditButton.setVisibility(View.INVISIBLE);
            mTvIntroductionEditButton.setVisibility(View.INVISIBLE);
        }
    }

    /***
     *     初始化tip，包括点击查看示例
     */
    private void initTipView() {
        initBriefTipView();
        initIntroductionTipView();
    }

    /***
     *     个人介绍 tip和点击查看用户示例
     */
    private void initIntroductionTipView() {
        // The colour span covers the leading space and the six characters, but not the trailing
        // space. With a 20-character resource string, tipText is 28 long and the span runs 20..27.
        String tipText = AppUtils.getStringRes(R.string.sl_introduction) + " 点击查看示例 ";
        SpannableString spannableString = new SpannableString(tipText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0AC3BC")), tipText.length() - " 点击查看示例 ".length(), tipText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTipContent.setText(spannableString);
        mTvTipContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The click listener covers the whole TextView, so tapping any part of the tip, not only
        // the coloured words, opens the introduction example.
        mTvTipContent.setOnClickListener(this);
    }

    /***
     *     基本信息tip和点击查看用户示例
     */
    private void initBriefTipView() {
        // Uses the same span arithmetic as the introduction tip: the colour covers the leading
        // space and the six characters and stops before the trailing space.
        String tipText = AppUtils.getStringRes(R.string.sl_brief) + " 点击查看示例 ";
        SpannableString spannableString = new SpannableString(tipText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0AC3BC")), tipText.length() - " 点击查看示例 ".length(), tipText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBriefTip.setText(spannableString);
        mTvBriefTip.setMovementMethod(LinkMovementMethod.getInstance());
        mTvBriefTip.setOnClickListener(this);
    }

    /***
     *     初始化接收数据
     */
    private void initIntroductionData() {
        mTvIntroduction.setText(mIntroductionStr);
        mEtSignature.setText(mIntroductionStr);
    }

    /***
     *     初始化监听
     */
    private void initListener() {
        mEtBrief.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is MAX_NUMBER_INPUT minus the current length, so 35
                // characters gives "5" left; at 40 or more the limit message replaces it. The
                // limit branch does not change visibility, so the tip keeps whatever visibility it
                // already had.
                if (MAX_NUMBER_INPUT - s.toString().length() <= 0) {
                    mTvBriefCurrentInputTip.setText(String.valueOf("Tip：您当前输入的内容，已经达到最大字数限定"));//提示
                } else {
                    mTvBriefCurrentInputTip.setVisibility(View.VISIBLE);
                    mTvBriefCurrentInputTip.setText(String.valueOf("Tip：最多还能输入" + (TextUtils.isEmpty(s) ? MAX_NUMBER_INPUT : MAX_NUMBER_INPUT - s.toString().length()) + "个字"));//提示
                }
                // Text over 40 characters, such as a 45-character paste, is cut to its first 40
                // and the cursor is put at the end. setText fires this watcher again with 40
                // characters, which then shows the limit message.
                if (!TextUtils.isEmpty(s) && s.toString().length() > MAX_NUMBER_INPUT) {
                    isMax = true;
                    mEtBrief.setText(s.toString().substring(0, MAX_NUMBER_INPUT));
                    mEtBrief.setSelection(MAX_NUMBER_INPUT);
                }
                if (s != null)
                    mIvDeleteBrief.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                else
                    mIvDeleteBrief.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    boolean isMax = false;
    private static final int MAX_NUMBER_INPUT = 40;

    /***
     *     初始化个人基本信息的数据
     */
    private void initBriefData() {
        mTvShowBrief.setText(mBiref);
        // Sets both the read-only view and the edit field. Setting mEtBrief re-runs the text
        // watcher, so the tip and the delete icon follow the new value.
        mEtBrief.setText(mBiref);
    }

    /***
     *     初始化标题
     */
    private void setHead() {
        if (isFrom) {
            mHead.setTitle("个人介绍");
        } else {
            mHead.setTitle("鱼之故事");
        }
        // A tap on leftIcon reaches onClick as R.id.lefticon and goes through onBackPressed, so
        // the header arrow follows the same finish-editing rules as the system back key.
        mHead.leftIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                onBackPressed();
                break;
            case R.id.tv_brief_edit_button:
                controlShowBriefPager();
                break;
            case R.id.tv_introduction_edit_button:
                controlShowIntroductionPager();
                break;
            case R.id.iv_delete:
                // Clearing only empties the EditText; the stored value is decided when the edit is
                // finished.
                mEtSignature.setText("");
                break;
            case R.id.iv_delete_brief:
                mEtBrief.setText("");
                break;
            case R.id.tv_tip_content:
                enterTheExample(2);//进入我的编辑示例
                break;
            case R.id.tv_brief_tip:
                enterTheExample(1);//进入我的编辑示例
                break;
        }
    }

    /***
     *     控制显示编辑个人介绍页面
     */
    private void controlShowIntroductionPager() {
        if (isNeedShowEdit) {
            controlIntroductionView();
        } else {
            callOnIntroductionEditFinish();
        }
    }

    /***
     *     控制显示编辑基本信息页面
     */
    private void controlShowBriefPager() {
        // A true flag means the panel is closed, so the click opens it. A false flag means it is
        // open, so the click tries to finish the edit, which can leave the panel open.
        if (isNeedEditBrief) {
            controlBriefView();
        } else {
            callOnBriefEditFinish();
        }
    }

    /***
     *     个人基本信息 处理的逻辑
     */
    private void controlBriefView() {
        // Visibility and label are chosen from the flag before it is flipped at the end. On
        // opening (flag true), the edit panel shows, the label becomes "完成" and the button is
        // selected; on closing, the read-only view returns, the label goes back to "编辑" and the
        // keyboard is hidden.
        mLlEditBrief.setVisibility(isNeedEditBrief ? View.VISIBLE : View.GONE);
        mTvShowBrief.setVisibility(!isNeedEditBrief ? View.VISIBLE : View.GONE);
        mTvBriefEditButton.setText(isNeedEditBrief ? "完成" : "编辑");
        mTvBriefEditButton.setSelected(isNeedEditBrief);
        if (isNeedEditBrief) {
            if (!TextUtils.isEmpty(mEtBrief.getText().toString())) {
                // Puts the cursor after the last character so typing continues the existing text.
                mEtBrief.setSelection(mEtBrief.getText().toString().length());
            }
        } else {
            hideKeyboard();
        }
        isNeedEditBrief = !isNeedEditBrief;
    }

    /***
     *     点击按钮后调用的逻辑
     */
    private void callOnBriefEditFinish() {
        // A true result means nothing was saved and a toast was shown, so the panel stays open;
        // otherwise the section switches back to its read-only view.
        if (!controlBriefContentToView()) {
            controlBriefView();
        }
    }

    /***
     *     判断数据是否保持
     * @return
     */
    private boolean controlBriefContentToView() {
        // There are three outcomes. Non-empty trimmed text becomes the new brief; an empty field
        // with a non-empty original restores the original; an empty field with an empty original
        // shows a toast and returns true. Example: if the original is "hello" and the field is
        // cleared and finished, the brief returns to "hello" and the panel closes.
        String s = mEtBrief.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            if (TextUtils.isEmpty(mLastBirefStr.trim())) {
                ToastUtils.showBottomShortToast(AboutMeActivity.this, "鱼之风采还没有填写");
            } else {
                mBiref = mLastBirefStr;
                initBriefData();
                return false;
            }
        } else {
            // Both callers reach this only while the panel is open, where isNeedEditBrief is
            // false, so the trimmed field text s is what gets stored.
            mBiref = isNeedEditBrief ? mTvShowBrief.getText().toString() : s;
            initBriefData();
            return false;
        }
        return true;
    }

    /***
     *     处理个人介绍
     */
    private void controlIntroductionView() {
        // Mirrors controlBriefView for the introduction, using mLlEdit, mTvIntroduction and
        // isNeedShowEdit.
        mLlEdit.setVisibility(isNeedShowEdit ? View.VISIBLE : View.GONE);
        mTvIntroduction.setVisibility(!isNeedShowEdit ? View.VISIBLE : View.GONE);
        mTvIntroductionEditButton.setText(isNeedShowEdit ? "完成" : "编辑");
        mTvIntroductionEditButton.setSelected(isNeedShowEdit);
        if (isNeedShowEdit) {
            if (!TextUtils.isEmpty(mEtSignature.getText().toString())) {
                mEtSignature.setSelection(mEtSignature.getText().toString().length());
            }
        } else {
            hideKeyboard();
        }
        isNeedShowEdit = !isNeedShowEdit;
    }

    /***
     *     点击按钮后调用的逻辑
     */
    private void callOnIntroductionEditFinish() {
        if (!controlIntroductionContentToView()) {
            controlIntroductionView();
        }
    }

    /***
     *     判断数据个人介绍是不是保持
     * @return
     */
    private boolean controlIntroductionContentToView() {
        // Has the same three outcomes as the brief check; the saved introduction is the trimmed
        // edit text, and the toast names the introduction.
        if (TextUtils.isEmpty(mEtSignature.getText().toString().trim())) {
            if (TextUtils.isEmpty(mLastIntroductionStr.trim())) {
                ToastUtils.showBottomShortToast(AboutMeActivity.this, "有趣经历还没有填写");
            } else {
                mIntroductionStr = mLastIntroductionStr;
                initIntroductionData();
                return false;
            }
        } else {
            // Both callers reach this only with isNeedShowEdit false, so the trimmed field text is
            // taken.
            mIntroductionStr = isNeedShowEdit ? mTvIntroduction.getText().toString() : mEtSignature.getText().toString().trim();
            initIntroductionData();
            return false;
        }
        return true;
    }

    /***
     *     隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
        // The window token identifies the activity window, which both edit fields share, so this
        // hides the keyboard whichever field had focus.
        imm.hideSoftInputFromWindow(mEtSignature.getWindowToken(), 0);//EditText的WindowToken
    }

    @Override
    public void onBackPressed() {
        if (!isFrom) {
            //如果是点击item 过来的，就直接结束
            super.onBackPressed();
        } else {
            // In edit mode, back first finishes any open section and the screen stays up; a later
            // back press with both sections closed returns the result. A section that is empty and
            // had no original stays open and shows its toast.
            if (!isNeedEditBrief) {
                callOnBriefEditFinish();
                if (!isNeedShowEdit) {
                    callOnIntroductionEditFinish();
                }
            } else if (!isNeedShowEdit) {
                callOnIntroductionEditFinish();
            } else {
                Intent intent = new Intent();
                // The result is RESULT_OK even when nothing changed. Only changed sections are
                // added, under the same "brief" and "introduction" keys as the incoming extras;
                // for example, if only the brief was edited, only "brief" is put.
                setResult(RESULT_OK, intent);
                if (!mLastBirefStr.equals(mBiref)) {
                    intent.putExtra("brief", mBiref);
                    if (!mLastIntroductionStr.equals(mIntroductionStr)) {
                        intent.putExtra("introduction", mIntroductionStr);
                    }
                    super.onBackPressed();
                } else {
                    if (!mLastIntroductionStr.equals(mIntroductionStr)) {
                        intent.putExtra("introduction", mIntroductionStr);
                    }
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Type 1 asks for the brief example and type 2 for the introduction example, as chosen in
     * onClick; the value travels as the "input_type" extra.
     */
    private void enterTheExample(int type) {
        Intent intent = new Intent(AboutMeActivity.this, UserExampleDetailActivity.class);
        intent.putExtra("input_type", type);
        startActivity(intent);
    }
}
