/*
 * Shows an order's product and buyer details, taken from the launching Intent, and lets the user
 * submit a text review with a rating. `onCreate` inflates the layout, binds views, then `initData`
 * fills them from the extras and keeps the ids needed later. The commit button goes through
 * `onClick` to `submitComment`, which checks the text, builds a request map and sends it through
 * `MainApi` with a `CommentRequestCallback` that is given this activity. The returned subscription
 * is kept so `onDestroy` can cancel a request still in flight.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.MyRatingBar;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 对订单发表评论
 */

public class UserToCommentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.headtitle)
    PublicHeadLayout title;          // 公共头部
    @Bind(R.id.iv_main_photo)
    ImageView iv_main_photo;         // 假期图片
    @Bind(R.id.tv_vacation_name)
    TextView tv_vacation_name;       // 假期名称
    @Bind(R.id.tv_vacation_price)
    TextView tv_vacation_price;           // 假期价格
    @Bind(R.id.tv_vacation_time)
    TextView tv_vacation_time;       // 假期时间
    @Bind(R.id.tv_name)
    TextView tv_name;                // 用户姓名
    @Bind(R.id.tv_contact)
    TextView tv_contact;             // 电话号码
    @Bind(R.id.tv_yy_id)
    TextView tv_yy_id;               //游游账号
    @Bind(R.id.my_ratingbar)
    MyRatingBar my_ratingbar;        // 评分
    @Bind(R.id.layout_yyid)
    LinearLayout layout_yyid;      //游游号布局
    @Bind(R.id.tv_content)
    EditText tv_content;             // 发表评论
    @Bind(R.id.btn_commit)
    Button btn_commit;               // 提交评论

    /**
     * Holds only the latest request; a second submit replaces the reference, so `unsubscribeAll`
     * can cancel only that last one.
     */
    protected Subscription subscription;
    private String productId;
    private String userId;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_to_comment);
        // Must come before `initData`, which writes to the bound views and would hit null fields
        // otherwise.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化订单数据
     */
    private void initData() {
        // These three extras are kept in fields because `submitComment` sends them later; a
        // missing extra stays null and goes into the request map as null.
        productId = getIntent().getStringExtra("product_id");
        userId = getIntent().getStringExtra("user_id");
        orderNo =  getIntent().getStringExtra("order_no");
        String productName = getIntent().getStringExtra("product_name");
        String productTime = getIntent().getStringExtra("product_time");
        String productPrice = getIntent().getStringExtra("product_price");
        String mainphoto = getIntent().getStringExtra("product_pic");
        String buyerName = getIntent().getStringExtra("product_user_name");
        String buyerPhone = getIntent().getStringExtra("product_user_phone");
        String product_user_yyid = getIntent().getStringExtra("product_user_yyid");

        // The image is loaded only for a non-empty URL; otherwise the image view keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(mainphoto)) {
            ImageLoader2.loadUserAvatarBitmapUrl(mainphoto, iv_main_photo);
        }
        // A missing extra gives `setText(null)`, which `TextView` shows as empty text.
        tv_vacation_name.setText(productName);
        tv_vacation_price.setText(productPrice);
        tv_vacation_time.setText(productTime);
        tv_name.setText(buyerName);
        tv_contact.setText(buyerPhone);

        // With no yyid the whole row is hidden, instead of showing a label with a blank value.
        if(!TextUtils.isEmpty(product_user_yyid)) {
            tv_yy_id.setText(product_user_yyid);
        } else {
            layout_yyid.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_commit, R.id.back})
    @Override
    public void onClick(View v) {
        // Ids other than these two fall through with no action.
        switch (v.getId()) {
            case R.id.btn_commit:
                this.submitComment();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 提交评论请求到服务器端
     */
    private void submitComment() {
        // Trimming first makes whitespace-only input count as empty, and keeps padding out of the
        // length check and the sent content.
        String comment = this.tv_content.getText().toString().trim();
        if (TextUtils.isEmpty(comment)){
            this.showToast("你未填写评论哦！");
            return;
        }
        // The check counts UTF-16 characters after trimming, e.g. "  nice trip  " becomes "nice
        // trip" with 9 characters and is rejected, while ten Chinese characters pass.
        if (comment.length() < 10){
            this.showToast("你未填写评论少于10字哦");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("action", "user_user_addcmt");
        // `uid` is the current user read through `getSpValue`, while `byuid` is the `user_id`
        // extra taken from the Intent.
        map.put("uid", getSpValue("userid"));
        map.put("orderno", orderNo);
        map.put("byuid", userId);
        map.put("pid", productId);
        // The float rating is sent as text, e.g. 4 stars gives "4.0".
        map.put("service", String.valueOf(my_ratingbar.getRating()));
        map.put("content", comment);
        // Added last, so any common parameter sharing a key with the entries above overwrites it.
        map.putAll(CommonParams.buildCommonParams());
        // The subscription is stored so `onDestroy` can cancel the request if the screen closes
        // first.
        subscription = ServiceUtil.get(MainApi.class)
                .fetchRaw(map)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommentRequestCallback(this,this,"添加评论中..."));
    }

    /**
     * 刷新订单列表
     */
    final void refreshOrderLists(){
        // Posts an empty payload under each of three keys, so every subscriber to those keys
        // through `rxManager` is told to reload.
        rxManager.post("type_all", "");
        rxManager.post("type_comment", "");
        rxManager.post("type_finished", "");
    }

    /**
     * 评论失败的情况
     */
    final void onCommentFailed() {
        this.showToast("评论失败，请稍候重试！");
    }

    public void unsubscribeAll() {
        // Skips the call when no request was ever sent or it has already ended.
        if (subscription != null
                && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the pending request from delivering its result to a destroyed
        // activity.
        unsubscribeAll();
    }
}
