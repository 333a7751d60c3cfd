/*
 * Shows one customer evaluation passed in the Intent and lets the user write or edit a reply to
 * it. getIntentForExtras reads the "item" evaluation and the "type" flag, marks the item invalid
 * when it is missing or has no id, and binds a CancelAuditPresenter to this view.
 * initViewsAndEvents then fills the views or shows an error. onCall routes clicks to back, journey
 * detail or submitReply, which sends the reply parameters through the presenter. loadData returns
 * the reply id and text as the result, and refreshData only shows a failure toast.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.presenter.CancelAuditPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.view.DataLoadView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class UserReplyCustomerActivity extends BaseImplPresenterActivity
        implements DataLoadView{

    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.layout_content)
    LinearLayout layout_content;

    @Bind(R.id.iv_user_icon)
    CircleImageView iv_user_icon;
    @Bind(R.id.tv_comment_time)
    TextView tv_comment_time;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.service_score)
    TextView service_score;
    @Bind(R.id.ability_score)
    TextView ability_score;
    @Bind(R.id.route_score)
    TextView route_score;
    @Bind(R.id.tv_comment_content)
    TextView tv_comment_content;
    @Bind(R.id.iv_journey_view)
    ImageView iv_journey_view;
    @Bind(R.id.iv_journey_name)
    TextView iv_journey_name;
    @Bind(R.id.et_reply)
    EditText et_reply;

    /**
     * Stays true unless getIntentForExtras finds no evaluation or an empty id. Both display and
     * submit check it before touching evaluation.
     */
    private boolean hasValidItem = true;

    private UserAppraiseBean.Eval evaluation;
    private CancelAuditPresenter presenter;
    /**
     * True only when the "type" extra equals 1. A missing extra defaults to 0, so loadData then
     * shows the edit-reply message instead of the new-reply one.
     */
    private boolean isNewReply = true;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reply_customer;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        evaluation= (UserAppraiseBean.Eval) intent.getSerializableExtra("item");
        isNewReply=intent.getIntExtra("type",0)==1;
        if (evaluation==null || TextUtils.isEmpty(evaluation.id)){
            hasValidItem=false;
        }
        presenter=new CancelAuditPresenter();
        presenter.bindAuditView(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return layout_content;
    }

    @Override
    protected void initViewsAndEvents() {
        if (hasValidItem){
            iv_user_icon.setCircle(true);
            // The photo path is appended directly after "Data/attachment/user" with no separator
            // inserted, and the same holds for mainphoto below.
            ImageLoader2.loadImageWithPriority(ServerConfig.getBaseUrl() + "Data/attachment/user"+evaluation.photo,
                    iv_user_icon,R.drawable.default_avatar_left, Priority.LOW);
            ImageLoader2.loadImageWithPriority(ServerConfig.getBaseUrl() + "Data/attachment/user"+evaluation.mainphoto,
                    iv_journey_view,R.drawable.default_picture_no_round,Priority.LOW);
            iv_journey_name.setText(evaluation.productname);
            tv_user_name.setText(evaluation.username);
            service_score.setText(evaluation.service);
            ability_score.setText(evaluation.ablity);
            route_score.setText(evaluation.xingcheng);
            tv_comment_content.setText(evaluation.content);
            // Joins the formatted start date and the raw start time with one space.
            tv_comment_time.setText(CommonUtils.formatDate(evaluation.startdate)+" "+evaluation.starttime);
            et_reply.setText(evaluation.replycontent);
            // Puts the cursor after any existing reply so editing continues at its end. This is
            // skipped when the reply is null or empty.
            if (!TextUtils.isEmpty(evaluation.replycontent)){
                et_reply.setSelection(evaluation.replycontent.length());
            }
        }else{
            showError(AppUtils.getStringRes(R.string.param_error),null);
        }
    }

    @OnClick({R.id.common_back,R.id.layout_journey,R.id.btn_submit})
    public void onCall(View view){
        switch (view.getId()){
            case R.id.common_back:
                finish();
                break;
            case R.id.layout_journey:
                openJourneyDetail();
                break;
            case R.id.btn_submit:
                submitReply();
                break;
        }
    }

    /**
     * Checks only that evaluation is non-null, not hasValidItem, so an item with an empty id still
     * opens detail using its type and pid.
     */
    private void openJourneyDetail() {
        if (evaluation!=null){
            AppUtils.openProductDetail(evaluation.type,evaluation.pid);
        }
    }

    private void submitReply() {
        if (hasValidItem){
            // Trimming means input of only spaces, such as "   ", counts as empty and sends
            // nothing.
            String content=et_reply.getText().toString().trim();
            if (TextUtils.isEmpty(content)){
                showToast("亲，您的输入为空哦！");
            }else{
                Map<String,String> params=new HashMap<String, String>();
                // Common params go in first, so the reply-specific keys put after them replace any
                // same-named common entries.
                params.putAll(CommonParams.buildCommonParams());
                // uid is the current user, read from the stored "userid"; rpuid is the uid on the
                // evaluation.
                params.put("uid",getValue("userid"));
                params.put("relateid",evaluation.id);
                params.put("rpuid",evaluation.uid);
                params.put("pid",evaluation.pid);
                params.put("content",content);
                params.put("action","guide_guide_replay");
                presenter.requestCancelAudit(params);
            }
        }else{
            showToast(R.string.illegal_param);
        }
    }

    /**
     * Reads the reply text again from et_reply, trimmed, and returns it with the evaluation id
     * under RESULT_OK before closing.
     */
    @Override
    public void loadData() {
        showToast(isNewReply?"回复成功":"修改回复成功");
        Intent intent=new Intent();
        intent.putExtra("reply_id",evaluation.id);
        intent.putExtra("reply_content",et_reply.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Only shows a toast, so the screen stays open with the typed text and submit can be pressed
     * again.
     */
    @Override
    public void refreshData() {
        showToast("回复失败，请稍后重试...");
    }

}
