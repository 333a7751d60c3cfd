/*
 * Shows the product and seller details of an order, all passed in as intent extras, and lets the
 * user rate it and write a review that is posted to the server. onCreate fills the views once from
 * the extras. A submit click runs submitComment, which checks the text locally before building the
 * request. The reply goes to a CommentSubmitCallback that is given this activity and a loading
 * dialog, and showCommentFailed is left package-visible for such a helper to call.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.common.util.BitmapUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.widget.MyRatingBar;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 去点评页面
 */
public class UserToCommentActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.product_time)
    private TextView productTime;// 产品时间
    @ViewInject(R.id.product_image)
    private ImageView productImage;// 产品图片
    @ViewInject(R.id.product_price)
    private TextView productPrice;// 产品价格
    @ViewInject(R.id.product_name)
    private TextView productName;// 产品名称
    @ViewInject(R.id.product_user_name)
    private TextView productUserName;// 鱼塘主名字
    @ViewInject(R.id.product_user_phone)
    private TextView productUserPhone;// 鱼塘主电话
    @ViewInject(R.id.product_user_yyid)
    private TextView productUserYyid;// 鱼塘主yyid
    @ViewInject(R.id.rating_bar)
    MyRatingBar ratingBar;// 打分
    @ViewInject(R.id.comment_input)
    EditText commentInput;// 点评框

    /**
     * Sent as "pid" when the review is submitted.
     */
    private String productId;// 产品id
    /**
     * This is the id of the user being reviewed, sent as "byuid"; the reviewer's own id is read
     * from getValue("userid") and sent as "uid".
     */
    private String userId;// 用户的id
    private String orderNo;// 订单编号

    @Override
    @OnClick({R.id.btn_submit, R.id.layout_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;

            case R.id.btn_submit:
                submitComment();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_comment);
        ViewUtils.inject(this);
        // Every extra is read with getStringExtra, so a key the caller left out gives null.
        productId = getIntent().getStringExtra("product_id");
        userId = getIntent().getStringExtra("user_id");
        orderNo = getIntent().getStringExtra("order_no");
        String productNameStr = getIntent().getStringExtra("product_name");
        productName.setText(productNameStr);

        String timeStr = getIntent().getStringExtra("product_time");
        productTime.setText(timeStr);

        String priceStr = getIntent().getStringExtra("product_price");
        productPrice.setText(priceStr);

        String imgUrl = getIntent().getStringExtra("product_pic");
        // Only the image load is guarded; the text extras are passed to setText even when they are
        // null.
        if (!TextUtils.isEmpty(imgUrl)) {
            BitmapUtils.display(productImage, imgUrl);
        }

        String userName = getIntent().getStringExtra("product_user_name");
        productUserName.setText(userName);

        String userPhone = getIntent().getStringExtra("product_user_phone");
        productUserPhone.setText(userPhone);

        String userYyid = getIntent().getStringExtra("product_user_yyid");
        productUserYyid.setText(userYyid);
    }

    /**
     * 点评提交方法
     */
    private void submitComment() {
        String content = commentInput.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces is reported as empty rather than
        // as too short.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "你未填写评论哦！");
            return;
        }
        // The length is counted in chars after trimming; for example, "  very good  " trims to 9
        // chars and is rejected.
        if (content.length() < 10) {
            ToastUtils.show(this, "你未填写评论少于10字哦");
            return;
        }
        // The dialog is only created here, and it is handed to the callback rather than shown by
        // this method.
        AlertDialog loadingDialog = DialogUtils.loadingDialogBuilder(this, "数据操作中....").create();
        new RequestBuilder<>()
                .addParam("action", "user_user_addcmt")
                .addParam("uid", getValue("userid"))
                .addParam("orderno", orderNo)
                .addParam("byuid", userId)
                .addParam("pid", productId)
                .addParam("service", String.valueOf(ratingBar.getRating()))
                .addParam("content", content)
                .send(new CommentSubmitCallback(this, loadingDialog));
    }

    /**
     * Declared final and package-visible so that classes in this package, such as the submit
     * callback, can report a failed review.
     */
    final void showCommentFailed() {
        ToastUtils.show(this, "评论失败，请稍后重试！");
    }

}
