/*
 * Lets the user choose whether refunds are supported and edit up to three day/percentage rules,
 * then returns that choice to the caller. onCreate binds the views, reads the incoming rule list
 * and registers click handling, then paints the screen through updateRefundState. Each option
 * click changes the isRefund flag and repaints. Commit checks the three percentages and either
 * shows a dialog or returns the flag, plus the rules when refunds are on, with RESULT_OK.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.domain.InnerClass;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.RefundItemView;

import java.util.ArrayList;

/**
 * 退款规则
 */
public class JourneyRefundProtocolActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
     PublicHeadLayout title;//标题栏
    @Bind(R.id.rl_choose_one)
     RelativeLayout rl_choose_one;//不可退款
    @Bind(R.id.rl_choose_two)
     RelativeLayout rl_choose_two;//可退款
    @Bind(R.id.tv_un_refund)
     TextView tv_un_refund;//不支持退款
    @Bind(R.id.tv_refund)
     TextView tv_refund;//支持退款
    @Bind(R.id.re_one)
     RefundItemView re_one;
    @Bind(R.id.re_two)
     RefundItemView re_two;
    @Bind(R.id.re_three)
     RefundItemView re_three;
    @Bind(R.id.tv_last_protocol)
     TextView tv_last_protocol;
    @Bind(R.id.btn_commit)
     Button btn_commit;
    @Bind(R.id.iv_one)ImageView iv_one;
    @Bind(R.id.iv_two)ImageView iv_two;

    /**
     * Replaced in unsubscribeAll: it becomes true only when the incoming list has at least one
     * entry.
     */
    private boolean isRefund=false;//标记是否退款 false:不支持退款     true:支持退款
    /**
     * Holds the rules passed in under "reFoundList"; this empty list is swapped for the extra's
     * list at startup.
     */
    private ArrayList<InnerClass> refundList=new ArrayList<>();
    /**
     * 初始化资源
     */
    private void unsubscribeAll() {
        if(getIntent()!=null){
            // The cast expects an ArrayList of InnerClass, and the size check on the next line
            // needs the extra to be present.
            refundList= (ArrayList<InnerClass>) getIntent().getSerializableExtra("reFoundList");
            isRefund=refundList.size()>0?true:false;
        }
        rl_choose_one.setOnClickListener(this);
        rl_choose_two.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // The header's back view shares this same listener with the two options and the commit
        // button.
        title.backView.setOnClickListener(this);


    }
    /**
     * 支持退款显示状态
     * @param isRefund
     */
    private void updateRefundState(boolean isRefund) {
        // Refund on selects the first icon, makes the rows editable and fills them from
        // refundList; off selects the second icon and locks the rows.
        if(isRefund){
            iv_one.setImageResource(R.drawable.ic_refund_option_selected);
            iv_two.setImageResource(R.drawable.ic_refund_option_normal);
            tv_last_protocol.setTextColor(Color.parseColor("#363636"));
            re_one.setEditable(true);
            re_two.setEditable(true);
            re_three.setEditable(true);

            // Only indices 0 to 2 map to a row. For example, a list of five fills the three rows
            // from its first three entries, and a list of two leaves re_three unchanged.
            for(int i=refundList.size()-1;i>=0;i--){
                if(i==0){
                   re_one.setValues(refundList.get(0).key,refundList.get(0).value);
                }else if(i==1){
                    re_two.setValues(refundList.get(1).key,refundList.get(1).value);
                }else if(i==2){
                    re_three.setValues(refundList.get(2).key,refundList.get(2).value);
                }
            }
        }else{
            iv_one.setImageResource(R.drawable.ic_refund_option_normal);
            iv_two.setImageResource(R.drawable.ic_refund_option_selected);
            tv_last_protocol.setTextColor( Color.parseColor("#e8e8e8"));
            re_one.setEditable(false);
            re_two.setEditable(false);
            re_three.setEditable(false);
        }
        // Runs in both branches, so the rows' enabled state always follows the flag.
        re_one.applyEnabledState(isRefund);
        re_two.applyEnabledState(isRefund);
        re_three.applyEnabledState(isRefund);

    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_journey_refund_protocol);
        // Must come after setContentView so the views exist, and before unsubscribeAll and
        // updateRefundState, which use them.
        ButterKnife.bind(this);
        unsubscribeAll();
        updateRefundState(isRefund);

    }

    @Override
    public void onClick( View v) {
        switch (v.getId()){
            case R.id.lefticon:
                finish();
                updateRefundState(isRefund);
               break;
            // rl_choose_one clears the flag and rl_choose_two sets it; both repaint at once.
            case R.id.rl_choose_one:
                isRefund=false;
                updateRefundState(isRefund);
               break;
            case R.id.rl_choose_two:
                isRefund=true;
                updateRefundState(isRefund);
               break;
            case R.id.btn_commit://提交
                boolean flag=true;
                // Each percentage is read as text and converted with parseIntSafe before the range
                // check.
                int re_one_int= CommonUtils.parseIntSafe(re_one.getPercentValue());
                int re_two_int= CommonUtils.parseIntSafe(re_two.getPercentValue());
                int re_three_int= CommonUtils.parseIntSafe(re_three.getPercentValue());

                // Any single value above 100 blocks submission. For example, 50, 120, 30 shows the
                // dialog, while 100, 100, 100 passes. The check runs even when refunds are off.
                if(re_one_int>100||re_two_int>100||re_three_int>100){
                    flag=false;
                }
                if(!flag){
                    //弹出提示框
                    new AlertDialog.Builder(JourneyRefundProtocolActivity.this)
                            .setTitle(R.string.dl_reminder)
                            .setMessage("您所填的退款比例存在错误，是否数据恢复？")
                            .setPositiveButton(R.string.dl_ok, new RefundProtocolConfirmListener(JourneyRefundProtocolActivity.this))
                            .setNegativeButton(R.string.dl_cancel,null)
                            .show();
                }else{
                    Intent intent=new Intent();
                    // Always sent, while the three protocol extras are added only when refunds are
                    // on, so the caller must read is_refund first.
                    intent.putExtra("is_refund",isRefund);
                    if(isRefund){
                        // Each rule is encoded as the day text, then "===", then the parsed
                        // percentage; day "7" with percent "80" gives "7===80".
                        intent.putExtra("protocol_0",re_one.getDayValue()+"==="+CommonUtils.parseIntSafe(re_one.getPercentValue()));//包含符合===比例
                        intent.putExtra("protocol_1",re_two.getDayValue()+"==="+CommonUtils.parseIntSafe(re_two.getPercentValue()));
                        intent.putExtra("protocol_2",re_three.getDayValue()+"==="+CommonUtils.parseIntSafe(re_three.getPercentValue()));
                    }
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
               break;
            default:
                // Any other id just repaints with the current flag.
                updateRefundState(isRefund);
               break;
        }
    }
}
