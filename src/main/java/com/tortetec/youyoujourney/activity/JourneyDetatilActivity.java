/*
 * Shows one journey product's detail page and lets the viewer order it, pick a date, chat with the
 * seller, follow, collect or share it. The base activity sends the request from createRequest.
 * parseList then keeps the decoded reply in datas and returns a one-item list only on success.
 * getContentView builds the whole page from datas, and initData asks for the price list. Order and
 * date taps need orderData, which stays null until it is set outside the code here. Share results
 * pass through UIHandler to handleMessage, which closes the share dialog.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.EvaluationAdapter;
import com.tortetec.youyoujourney.base.NomalBaseActivity;
import com.tortetec.youyoujourney.calendar.FillOrderCalendarActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.view.CustomCardView;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.FollowLayout;
import com.tortetec.youyoujourney.widget.LinearLayoutForListView;
import com.tortetec.youyoujourney.widget.RecycleViewPager;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行程详情
 */
public class JourneyDetatilActivity extends NomalBaseActivity implements
        Handler.Callback, View.OnClickListener,PlatformActionListener{
    private RecycleViewPager photoPager;
    private LinearLayout dotContainer;
    private TextView noEvalText;//暂无评价
    private LinearLayoutForListView evalListView; //评价列表
    /**
     * Taken from datas.prodinfo.evallist in parseList. The evaluation card builds its adapter from
     * prodinfo.evallist directly.
     */
    private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evalList; //评价列表数据
    private CircleImageView avatarView;//头像
    private RelativeLayout userInfoLayout;//个人信息
    private RelativeLayout priceLayout;//底部信息
    /**
     * Full image URLs for the carousel, each made from the attachment base path plus a photo path.
     * Rebuilt in initContentView.
     */
    private ArrayList<String> photoUrls;
    /**
     * Set by parseList and read by initContentView. getContentView therefore must run only after a
     * successful parse, or prodinfo lookups hit null.
     */
    private JourneyDetailBean.DatasEntity datas;
    private JourneyDetailBean.DatasEntity.ProdinfoEntity prodinfo;
    private FollowLayout followLayout; //关注布局
    private String userId;
    private Button chatButton;
    /**
     * Null until filled elsewhere. The order button and date row do nothing while it is null.
     */
    OrderBean.DatasEntity orderData;
    private Button orderButton;
    /** 分享页面 **/
    private SharePopupWindow shareDialog;
    private String shareTitle = "水墨之美,中国画鉴赏之旅";
    private String shareImageUrl = "http://p5.image.hiapk.com/uploads/allimg/141120/7730-141120141920.jpg";
    private String shareTag = "悦行";
    private String shareUrl = "http://www.app.example/action.do.php?Platformtype=H5&action=user_product_view&pid=51";
    CustomTextItemView dateItemView;
    /**
     * Read from the "isFrom" intent extra. When true, leaving the page first opens MainActivity so
     * the user does not fall out of the app.
     */
    private boolean isFromOtherPage;

    /**
     * Cleared and refilled by addDots, then handed to the photo pager as its indicator views.
     */
    private List<View> dotViews = new ArrayList<>();

    /**
     * 添加小圆点
     */
    private void addDots(int i, LinearLayout mLLContainer) {
        // Both the container and the list are cleared first, so calling again replaces the dots
        // instead of adding more.
        mLLContainer.removeAllViews();
        dotViews.clear();
        for (int j = 0; j < i; j++) {
            View view = new View(AppContext.getContext());
            // Each dot is a 6dp square with a 6dp left margin, so 3 photos give a row 36dp wide.
            // Only the first dot starts with the selected look.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppContext.dp2px(6), AppContext.dp2px(6));
            lp.leftMargin = AppContext.dp2px(6);
            if (j == 0) {
                view.setBackgroundResource(R.mipmap.shape_point_select);
            } else {
                view.setBackgroundResource(R.mipmap.shape_point_unselect);
            }
            view.setLayoutParams(lp);
            mLLContainer.addView(view);
            dotViews.add(view);
        }
    }
    /**
     * 图片路径列表
     */
    final ArrayList<ImagePathBean> imageList = new ArrayList<ImagePathBean>();
    /**
     * The seller block of the product (prodinfo.localpp). Seller info, the carousel, the detail
     * rows and the cards are only filled when it is non-null.
     */
    private JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity seller;

    /**
     * True only when seller.cur_user_follow is exactly "1". It is passed to followLayout with the
     * seller uid.
     */
    public boolean isFollowed = false;//判断是否被关注
    /**
     * True when cur_user_collect is a non-zero number. The collect tap uses it to choose between
     * the collect and uncollect requests.
     */
    public boolean isCollected = false;//判断是否被收藏


    @Override
    protected View getContentView() {
        // bindListeners runs after initContentView because it uses views that initContentView
        // looks up, such as avatarView and chatButton.
        View contentView = View.inflate(this, R.layout.activity_journey_detail, null);
        initContentView(contentView);
        bindListeners();
        return contentView;
    }

    @Override
    protected List parseList(String data) {

        // Returns null on an empty reply, and the same when the status is not 1 or prodinfo is
        // missing. The success list is returned only after datas is set.
        if (TextUtils.isEmpty(data))return null;

        JourneyDetailBean journeyDetailBean = null;
        // Anything before the first '{' is skipped. For example, "xx{...}" is parsed from the
        // brace onward.
        if (data.indexOf("{") < 0) return null;
        try {
            // A syntax error is only printed. It leaves the bean null, so the next check returns
            // null.
            journeyDetailBean = new Gson().fromJson(data.substring(data.indexOf("{")), JourneyDetailBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // The status text must parse to 1. A non-numeric status would throw from Integer.valueOf
        // instead of returning null.
        if (journeyDetailBean == null || TextUtils.isEmpty(journeyDetailBean.status) || Integer.valueOf(journeyDetailBean.status) != 1)return null;

        datas = journeyDetailBean.datas;
        if (datas.prodinfo == null) return null;
        evalList = datas.prodinfo.evallist;

        // What matters is that a non-empty list comes back, not what is in it. The page itself is
        // built from datas.
        List<String> strings = new ArrayList<>();
        strings.add("数据");//不为空时解析数据填充页面
        return strings;
    }
    //根据审核状态设置下单按钮
    private void updateFlagStatus() {
        // With an empty flag, the button keeps its layout text and colour and gets no click
        // listener. Unknown flag values do the same.
        if (TextUtils.isEmpty(prodinfo.flag))return;
        // Flags 0, 2 and 3 grey the button and label it. Only flag 1 goes on to the sale-state
        // check.
        switch (Integer.valueOf(prodinfo.flag)) {
            case 0://审核中
                orderButton.setText("审核中");
                orderButton.setBackgroundColor(Color.parseColor("#8a8a8a"));
                break;
            case 1://已通过
                updateStateStatus();

                break;
            case 2://未通过
                orderButton.setText("审核未通过");
                orderButton.setBackgroundColor(Color.parseColor("#8a8a8a"));
                break;
            case 3://删除
                orderButton.setText("已删除");
                orderButton.setBackgroundColor(Color.parseColor("#8a8a8a"));
                break;
        }
    }

    private void updateStateStatus() {
        // State 1 goes on to the end check, state 2 greys the button as off sale, and any other
        // value leaves it untouched.
        if (TextUtils.isEmpty(prodinfo.state))return;
        switch (Integer.valueOf(prodinfo.state)) {
            case 1://在售
                updateIsendStatus();
                break;
            case 2: //下架
                orderButton.setText("已下架");
                orderButton.setBackgroundColor(Color.parseColor("#8a8a8a"));
                break;
        }
    }

    private void updateIsendStatus() {
        // The button gets this activity as its click listener only here. So it reacts only for
        // flag 1, state 1 and isend 0. For example, flag "1", state "2" shows "已下架" and taps do
        // nothing.
        if (TextUtils.isEmpty(prodinfo.isend))return;
        switch (Integer.valueOf(prodinfo.isend)) {
            case 0://未结束
                orderButton.setOnClickListener(this);
                break;
            case 1://结束
                orderButton.setText("已结束");
                orderButton.setBackgroundColor(Color.parseColor("#8a8a8a"));
                break;
        }
    }

    protected void initContentView(View contentView) {
        noEvalText = (TextView) contentView.findViewById(R.id.commend_text);
        chatButton = (Button) contentView.findViewById(R.id.butt_lxtz);
        followLayout = (FollowLayout) contentView.findViewById(R.id.follow_layout);
        dateItemView = (CustomTextItemView) contentView.findViewById(R.id.service_data);
        // This local copy is used only to decide whether the chat button shows. followLayout is
        // given the field userId set in createRequest.
        String userId = PrefsUtils.getString(AppContext.getContext(),"userid","");
        // Needs datas from parseList. prodinfo and seller are cached for every later method.
        prodinfo =datas.prodinfo;
        seller = datas.prodinfo.localpp;

        // For example, "0" or an empty value shows the unselected star, while "1" shows the
        // selected one.
        if (!TextUtils.isEmpty(prodinfo.cur_user_collect) && Integer.valueOf(prodinfo.cur_user_collect) != 0) {
            headLayout.setRightIcon(R.mipmap.shoucang_selected);
            isCollected = true;
        } else {
            headLayout.setRightIcon(R.mipmap.shoucang_unselected);
            isCollected = false;
        }

       orderButton = (Button) contentView.findViewById(R.id.buy_button);

       // Must follow the lookup of orderButton, because the status chain writes to it.
       updateFlagStatus();

        userInfoLayout = (RelativeLayout) contentView.findViewById(R.id.sell_info_layout);

        TextView sellUserName = (TextView) contentView.findViewById(R.id.usernameTV2);
        avatarView = (CircleImageView) contentView.findViewById(R.id.head_photo);

        SexAndAgeLayout sexAgeLayout = (SexAndAgeLayout) contentView.findViewById(R.id.img_sex);
        TextView userinfo = (TextView) contentView.findViewById(R.id.tv_usermess);
        // With no seller block, none of the seller info, carousel, detail rows or cards below are
        // filled, and they stay as inflated.
        if (seller != null) {
            // The viewer cannot message themselves, so chat is hidden when the logged-in uid
            // equals the seller uid.
            if (!TextUtils.isEmpty(userId) && userId.equals(seller.uid)) {
                chatButton.setVisibility(View.INVISIBLE);
            } else {
                chatButton.setVisibility(View.VISIBLE);
            }
            // Names of 10 or more characters are cut to the first 10 plus "...". A 12-character
            // name shows 10 characters, and so does one of exactly 10.
            if(seller.username.length()>=10){
                sellUserName.setText(seller.username.substring(0, 10) + "...");
            }else{
                sellUserName.setText(seller.username);
            }
            // The avatar is the attachment base path plus seller.photo, cropped to a 36dp square,
            // with the default image shown while loading and on error.
            Picasso.with(AppContext.getContext())
                    .load("http://203.0.113.10/Data/attachment/user" + seller.photo)
                    .noFade()
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .centerCrop()
                    .resize(AppContext.dp2px(36), AppContext.dp2px(36))
                    .into(avatarView);
            if (TextUtils.isEmpty(seller.sex)) {
                sexAgeLayout.setVisibility(View.INVISIBLE);
            } else {
                sexAgeLayout.setVisibility(View.VISIBLE);
                // sex must be numeric, or Integer.valueOf throws.
                sexAgeLayout.setSex(Integer.valueOf(seller.sex).intValue());
            }
            if (TextUtils.isEmpty(seller.birthday)) {
                sexAgeLayout.setAge("");
            } else {
                // The age is computed from the birthday against the current time. An empty
                // birthday clears the age text.
                sexAgeLayout.setAge(DateUtil.getAge(seller.birthday, System.currentTimeMillis()) + "");
            }
            //个性签名
            userinfo.setText(seller.label);

            // 是否有没关注
            if (!"1".equals(seller.cur_user_follow)) {
                isFollowed = false;
            }else{
                isFollowed = true;
            }
            followLayout.setFollowInfo(isFollowed,seller.uid,this.userId);
            /**
             * 轮播图开始
             */
            //轮播图
            List<JourneyDetailBean.DatasEntity.ProdinfoEntity.PhotosEntity> photos = prodinfo.photos;
            photoUrls = new ArrayList<>();
            // Each photo path gets the same base path, both for the pager list and for imageList.
            for (JourneyDetailBean.DatasEntity.ProdinfoEntity.PhotosEntity photo : photos) {
                photoUrls.add("http://203.0.113.10/Data/attachment/user" + photo.photo);
                ImagePathBean bean = new ImagePathBean();
                bean.imagePath = "http://203.0.113.10/Data/attachment/user" + photo.photo;
                imageList.add(bean);
            }
            photoPager = (RecycleViewPager) contentView.findViewById(R.id.viewpager_journey_detail);
            //点容器
            dotContainer = (LinearLayout) contentView.findViewById(R.id.dot_container);
            //添加小圆点
            if (photoUrls != null && photoUrls.size() > 0) {
                addDots(photoUrls.size(), dotContainer);
                if (dotViews != null && dotViews.size() > 0) {
                    photoPager.setIndicators(dotViews);
                }
            }
            photoPager.setImageUrls(AppContext.getContext(),photoUrls);
            photoPager.setPageListener(new PhotoPageListener(this));

            TextView productName = (TextView) contentView.findViewById(R.id.tv_journey_introduce);
            TextView productIntro = (TextView) contentView.findViewById(R.id.tv_journey_trip);

            productName.setText(prodinfo.productname);
            productIntro.setText(prodinfo.intro);

            priceLayout = (RelativeLayout) contentView.findViewById(R.id.buy_layout);

            TextView minPriceView = (TextView) contentView.findViewById(R.id.buy_price);
            // Shows the lowest price with a yuan sign in front, for example "￥120".
            minPriceView.setText(String.valueOf("￥" + prodinfo.minprice));



                    /**
             * 获取布局
             */
            CustomTextItemView endPointView = (CustomTextItemView) contentView.findViewById(R.id.fillorder_destination);

            CustomTextItemView meetPointView = (CustomTextItemView) contentView.findViewById(R.id.fillorder_meetpoint);

            CustomTextItemView timeView = (CustomTextItemView) contentView.findViewById(R.id.fillorder_time);

            CustomTextItemView durationView = (CustomTextItemView) contentView.findViewById(R.id.service_duration);

            CustomTextItemView peopleView = (CustomTextItemView) contentView.findViewById(R.id.service_number);

            CustomTextItemView advanceView = (CustomTextItemView) contentView.findViewById(R.id.service_book);

            //客人详情
            CustomCardView guestDetailCardView = (CustomCardView) contentView.findViewById(R.id.customcard_guestdetail);

            //客人费用包含
            CustomCardView guestCostCardView = (CustomCardView) contentView.findViewById(R.id.customcard_customcosy);

            //预订须知
            CustomCardView guestNoticeCardView = (CustomCardView) contentView.findViewById(R.id.customcard_booknotes);

            //退款政策
            final CustomCardView guestRefundCardView = (CustomCardView) contentView.findViewById(R.id.customcard_refundpolicy);

            //备注
            final CustomCardView guestRemarkCardView = (CustomCardView) contentView.findViewById(R.id.customcard_remarks);
            //评价
            CustomCardView guestCommendCardView = (CustomCardView) contentView.findViewById(R.id.customcard_commend);

            // Text colour and 10dp icon sizing shared by the six detail rows, with 10dp on each
            // side and the icon centred vertically.
            int color = Color.parseColor("#363636");//color
            LinearLayout.LayoutParams itemIconParams = new LinearLayout.LayoutParams(AppContext.dp2px(10), AppContext.dp2px(10));
            itemIconParams.leftMargin = AppContext.dp2px(10);
            itemIconParams.rightMargin = AppContext.dp2px(10);
            itemIconParams.gravity = Gravity.CENTER_VERTICAL;
            endPointView.iconView.setImageResource(R.mipmap.icon_journey_detail_pointl);
            meetPointView.iconView.setImageResource(R.mipmap.icon_journey_detail_pointl);
            timeView.iconView.setImageResource(R.mipmap.icon_journey_detail_pointl);
            durationView.iconView.setImageResource(R.mipmap.icon_journey_detail_pointl);
            peopleView.iconView.setImageResource(R.mipmap.icon_journey_detail_pointl);
            advanceView.iconView.setImageResource(R.mipmap.icon_journey_detail_pointl);
            dateItemView.iconView.setImageResource(R.mipmap.icon_journey_detail_clock);
            // This is the value view's own params object with the left margin set to 0. The same
            // instance is then set on every row's value view, so all six share it.
            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) endPointView.valueView.getLayoutParams();
            textParams.leftMargin = 0;

            //设置集合目的地，整项隐藏
            endPointView.iconView.setVisibility(View.VISIBLE);
            endPointView.iconView.setLayoutParams(itemIconParams);
            // The row is filled but hidden, so showing it later only needs the visibility changed.
            endPointView.setVisibility(View.GONE);
            endPointView.titleView.setText("集合目的地：");
            endPointView.arrowView.setVisibility(View.INVISIBLE);
            endPointView.valueView.setLayoutParams(textParams);
            endPointView.valueView.setText(prodinfo.destiname);
            endPointView.valueView.setTextColor(color);
            endPointView.titleView.setTextColor(color);
            endPointView.dividerView.setVisibility(View.GONE);
            endPointView.itemLayout.setPadding(0, AppContext.dp2px(7), 0, AppContext.dp2px(7));

            //设置第二个自定义控件的图标显示
            meetPointView.iconView.setLayoutParams(itemIconParams);
            meetPointView.iconView.setVisibility(View.VISIBLE);
            meetPointView.titleView.setText("集合点：");
            meetPointView.valueView.setLayoutParams(textParams);
            meetPointView.arrowView.setVisibility(View.INVISIBLE);
            // Shows the destination and the meeting place separated by a full-width space.
            meetPointView.valueView.setText(prodinfo.destiname + "\u3000" + prodinfo.meetlocation);
            meetPointView.valueView.setTextColor(color);
            meetPointView.titleView.setTextColor(color);
            meetPointView.itemLayout.setPadding(0, AppContext.dp2px(7), 0, AppContext.dp2px(7));

            //设置第三个自定义控件的图标显示，整项隐藏
            timeView.setVisibility(View.GONE);
            timeView.iconView.setLayoutParams(itemIconParams);
            timeView.iconView.setVisibility(View.VISIBLE);
            timeView.titleView.setText("见面时间：");
            timeView.valueView.setLayoutParams(textParams);
            timeView.arrowView.setVisibility(View.INVISIBLE);
            timeView.valueView.setText(prodinfo.times);
            timeView.valueView.setTextColor(color);
            timeView.titleView.setTextColor(color);
            timeView.itemLayout.setPadding(0, AppContext.dp2px(7), 0, AppContext.dp2px(7));

            //设置服务时长
            durationView.iconView.setLayoutParams(itemIconParams);
            durationView.iconView.setVisibility(View.VISIBLE);
            durationView.titleView.setText("时\u3000长：");
            durationView.arrowView.setVisibility(View.INVISIBLE);
            durationView.valueView.setLayoutParams(textParams);
            // Duration is in hours, for example "4" shows "4小时".
            durationView.valueView.setText(prodinfo.duration + "小时");
            durationView.valueView.setTextColor(color);
            durationView.titleView.setTextColor(color);
            durationView.itemLayout.setPadding(0, AppContext.dp2px(7), 0, AppContext.dp2px(7));

            //设置人数
            peopleView.iconView.setLayoutParams(itemIconParams);
            peopleView.iconView.setVisibility(View.VISIBLE);
            peopleView.titleView.setText("人\u3000数：");
            peopleView.valueView.setLayoutParams(textParams);
            peopleView.arrowView.setVisibility(View.INVISIBLE);
            // For example, minnumber 2 and numberset 6 show "2~6人".
            peopleView.valueView.setText(prodinfo.minnumber + "~" + prodinfo.numberset + "人");
            peopleView.valueView.setTextColor(color);
            peopleView.titleView.setTextColor(color);
            peopleView.itemLayout.setPadding(0, AppContext.dp2px(7), 0, AppContext.dp2px(7));

            //设置提前预定
            advanceView.iconView.setLayoutParams(itemIconParams);
            advanceView.iconView.setVisibility(View.VISIBLE);
            advanceView.titleView.setText("预\u3000订：");
            advanceView.valueView.setLayoutParams(textParams);
            advanceView.arrowView.setVisibility(View.INVISIBLE);
            // For example, advanceday 3 shows "提前3天".
            advanceView.valueView.setText("提前" + prodinfo.advanceday + "天");
            advanceView.valueView.setTextColor(color);
            advanceView.titleView.setTextColor(color);
            advanceView.itemLayout.setPadding(0, AppContext.dp2px(7), 0, AppContext.dp2px(7));

            // The date row uses a larger 19dp icon with only an 11dp right margin. Its value is
            // hidden and the arrow shown, so it reads as a tappable picker.
            LinearLayout.LayoutParams dateItemIconParams = new LinearLayout.LayoutParams(AppContext.dp2px(19), AppContext.dp2px(19));
            dateItemIconParams.leftMargin = AppContext.dp2px(0);
            dateItemIconParams.rightMargin = AppContext.dp2px(11);
            dateItemIconParams.gravity = Gravity.CENTER_VERTICAL;

            //设置选择日期的图标
            dateItemView.iconView.setLayoutParams(dateItemIconParams);
            dateItemView.iconView.setVisibility(View.VISIBLE);
            dateItemView.titleView.setText("选择日期");
            dateItemView.valueView.setVisibility(View.GONE);
            dateItemView.arrowView.setVisibility(View.VISIBLE);
            dateItemView.valueView.setTextColor(color);
            dateItemView.itemLayout.setPadding(0, AppContext.dp2px(7), AppContext.dp2px(12), AppContext.dp2px(7));
            //填充数据
                guestDetailCardView.titleView.setText("详情");
                guestDetailCardView.contentView.setText(prodinfo.detail);

                guestCostCardView.titleView.setText("费用包含");
                guestCostCardView.contentView.setText(prodinfo.cost);

                guestNoticeCardView.titleView.setText("预订须知");
                guestNoticeCardView.contentView.setText(prodinfo.policy);

                guestRefundCardView.titleView.setText("退款政策");
                List<JourneyDetailBean.DatasEntity.ProdinfoEntity.RefundRulesEntity> refund_rules = prodinfo.refund_rules;
                // Each rule becomes one numbered line, and a final line says same-day refunds are
                // not allowed. Rule day 7 with ratio "80.00" gives "1、提前7天退款80%". The ratio is cut
                // at its last '.', so it relies on the ratio containing one.
                StringBuffer stringBuffer = new StringBuffer();
                if (refund_rules != null) {
                    for (int i = 0; i < refund_rules.size(); i++) {
                        String ratio = refund_rules.get(i).ratio;
                        stringBuffer.append((i+1) + "、提前" + refund_rules.get(i).day + "天退款" + ratio.substring(0, ratio.lastIndexOf(".")) + "%\n");
                    }
                    stringBuffer.append((refund_rules.size()+1) + "、当天不可退款");
                }
                // The rules text shows only when isrefund is 0 and at least one rule exists. For
                // example, two rules give three lines ending "3、当天不可退款". Every other case shows
                // "不支持退款".
                if (!TextUtils.isEmpty(prodinfo.isrefund) && Integer.valueOf(prodinfo.isrefund) == 0 && refund_rules != null && refund_rules.size()>0) {
                    guestRefundCardView.contentView.setText(stringBuffer.toString());
                } else {
                    guestRefundCardView.contentView.setText("不支持退款");
                }

                    // The remark card is filled but hidden.
                    guestRemarkCardView.setVisibility(View.GONE);
                    guestRemarkCardView.titleView.setText("备注");
                    guestRemarkCardView.contentView.setText(prodinfo.meno);


                guestCommendCardView.titleView.setText("评价");
                // With at least one evaluation, the plain text is hidden and the container gets a
                // fresh list view bound to prodinfo.evallist. The container is cleared first so
                // the list is not added twice.
                if (!TextUtils.isEmpty(prodinfo.evalcount) && Integer.valueOf(prodinfo.evalcount) > 0) {
                    guestCommendCardView.contentView.setVisibility(View.GONE);
                    guestCommendCardView.containerLayout.setVisibility(View.VISIBLE);
                    guestCommendCardView.containerLayout.removeAllViews();
                    // The score badge appears only when the seller's total score parses above 0.
                    if (!TextUtils.isEmpty(prodinfo.localpp.totalscore) && Double.valueOf(prodinfo.localpp.totalscore) > 0) {
                        guestCommendCardView.scoreLayout.setVisibility(View.VISIBLE);
                        guestCommendCardView.scoreView.setText(prodinfo.localpp.totalscore);
                    }


                    evalListView = new LinearLayoutForListView(this);
                    guestCommendCardView.containerLayout.addView(evalListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    EvaluationAdapter evaluationAdapter = new EvaluationAdapter(prodinfo.evallist);
                    evalListView.setAdapter(evaluationAdapter);
                } else {

                    // With no evaluations, only noEvalText is shown. Tapping it still opens the
                    // evaluation page.
                    noEvalText.setText("暂无评价");
                    guestCommendCardView.containerLayout.setVisibility(View.GONE);
                    guestCommendCardView.contentView.setVisibility(View.GONE);

                }

        }
    }



    @Override
    protected RequestBuilder createRequest() {

        // Stores the logged-in uid in the field, or an empty string when nobody is logged in, and
        // sends it with the pid from the intent.
        userId = PrefsUtils.readString("userid", "");
        Intent intent = getIntent();
        String pid = intent.getStringExtra("pid");
        // Read here so both exits, the back key and the header back button, know whether to reopen
        // MainActivity.
        isFromOtherPage = intent.getBooleanExtra("isFrom", false);
        RequestBuilder builder = new RequestBuilder();
        builder.put("action", "user_product_view");
        builder.put("uid", userId);
        builder.put("pid", pid);
        return builder;
    }

    @Override
    protected void initViews() {
        // Padding enlarges the tap area of the two header icons.
        headLayout.secondRightButton.setPadding(AppContext.dp2px(10),AppContext.dp2px(5),AppContext.dp2px(10),AppContext.dp2px(5));
        headLayout.rightButton.setPadding(AppContext.dp2px(10),AppContext.dp2px(5),AppContext.dp2px(10),AppContext.dp2px(5));
        headLayout.setTitle("游 • 详情");
        // Starts unselected. initContentView switches it once the reply shows the product is
        // collected.
        headLayout.setRightIcon(R.mipmap.shoucang_unselected);
        headLayout.setSecondRightIcon(R.mipmap.share);

        // All three header buttons go through onClick.
        headLayout.backButton.setOnClickListener(this);
        headLayout.secondRightButton.setOnClickListener(this);
        headLayout.rightButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {


        // A second request, for prices. It uses prodinfo.pid, so it needs the detail reply to have
        // been parsed first.
        RequestBuilder builder = new RequestBuilder();
        builder.put("action", "user_product_pricelist");
        builder.put("pid", prodinfo.pid);
        builder.send(new PriceListCallback(this));
    }

    protected void bindListeners() {
        avatarView.setOnClickListener(this);
        noEvalText.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        chatButton.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The share callbacks send what 0 for cancel and 1 for error. Only the error shows a
        // toast. Every message closes the share dialog, and false is returned.
        switch (msg.what) {
            case 0://取消
                break;
            case 1://分享失败

                ToastUtils.showToast(this, "还未开通，暂不支持");

                break;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        return false;
    }

    /**
     * 分享回调方法
     * */
    @Override
    public void onCancel(Platform platform, int action) {
        // Sent through UIHandler so it reaches handleMessage, where the dialog is closed.
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onClick(View v) {
        // Read again on every tap, so logging in while the page is open is picked up without
        // reloading.
        String userId = PrefsUtils.getString(AppContext.getContext(), "userid", "");
        switch (v.getId()) {
            // Order flow: not logged in opens the login page, the product's own seller gets a
            // toast, and without orderData nothing happens.
            case R.id.buy_button://立即购买
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                    return;
                }

                if (prodinfo.uid.equals(userId)) {
                    ToastUtils.showToast(AppContext.getContext(), "本人不可下订单");
                    break;
                }

                if (orderData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderbean", orderData);
                    bundle.putString("pid", prodinfo.pid);
                    bundle.putString("sellerid", prodinfo.uid);
                    bundle.putString("flag", prodinfo.flag);
                    bundle.putString("state", prodinfo.state);
                    bundle.putString("isend", prodinfo.isend);
                    // advanceday must be numeric, or Integer.valueOf throws here.
                    bundle.putInt("advanceday", Integer.valueOf(prodinfo.advanceday));
                    Intent intent = new Intent(this, FillOrderActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;

            case R.id.service_data:
                // Same product fields as ordering, but the order data goes under "orderdatas" and
                // isFromOrder is false, for the calendar page.
                if (orderData != null) {
                    Intent intent = new Intent(this, FillOrderCalendarActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromOrder", false);
                    bundle.putSerializable("orderdatas", orderData);
                    bundle.putString("pid", prodinfo.pid);
                    bundle.putString("sellerid", prodinfo.uid);
                    bundle.putString("flag", prodinfo.flag);
                    bundle.putString("state", prodinfo.state);
                    bundle.putString("isend", prodinfo.isend);
                    bundle.putInt("advanceday", Integer.valueOf(prodinfo.advanceday));
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
                break;
            case R.id.butt_lxtz: //发私信
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(AppContext.getContext(), UserLoginActivity.class));
                } else {
                    Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                    intent.putExtra("username", seller.username);
                    // The chat page is given the seller's mobile number as its user id.
                    intent.putExtra("userId", seller.mobile);//环信id
                    AppContext.startActivity(intent);
                }
                break;

            case R.id.follow_layout: //加关注
                if (prodinfo != null && seller != null) {
                    // Updates the field as well, so a fresh login also reaches the follow state
                    // before toggleFollow runs.
                    this.userId = PrefsUtils.getString(AppContext.getContext(), "userid", "");
                    if (TextUtils.isEmpty(this.userId)) {
                        AppContext.startActivity(new Intent(AppContext.getContext(), UserLoginActivity.class));
                    } else {
                        followLayout.toggleFollow();
                    }
                }
                break;
            case R.id.head_photo: //头像
                Intent infoIntent = new Intent(AppContext.getContext(), OthersInfoActivity.class);
                // Opens the seller's profile by uid. This needs seller to be non-null.
                infoIntent.putExtra("tguid", seller.uid);
                AppContext.startActivity(infoIntent);
                break;
            case R.id.download_item://分享
                // A new popup is made on each tap. Its content is the product's main photo, intro,
                // name and a page link built from pid, and it is shown at the bottom of the main
                // container.
                shareDialog = new SharePopupWindow(this);
                shareDialog.setPlatformActionListener(this);
                ShareContent shareContent = new ShareContent();
                shareContent.setImageUrl("http://203.0.113.10/Data/attachment/user" + prodinfo.mainphoto);
                shareContent.setText(prodinfo.intro);
                shareContent.setTitle(prodinfo.productname);
                shareContent.setUrl("http://www.app.example/index.h5.php?Platformtype=H5&action=user_product_view&pid=" + prodinfo.pid);
                shareDialog.setShareContent(shareContent);
                shareDialog.show();
                shareDialog.showAtLocation(findViewById(R.id.main_container_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.collection_button://收藏
                // Needs a pid and a logged-in user. isCollected decides whether collect or
                // uncollect is sent.
                if ( prodinfo == null || TextUtils.isEmpty(prodinfo.pid)) {
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                    return;
                }

                if (!isCollected) {
                    RequestBuilder builder = new RequestBuilder();
                    builder.put("action", "user_product_collect").put("pid", prodinfo.pid).put("uid", userId).send(new CollectCallback(this));
                } else {
                    RequestBuilder builder = new RequestBuilder();
                    builder.put("action", "user_product_uncollect").put("pid", prodinfo.pid).put("uid", userId).send(new UncollectCallback(this));
                }
                break;

            case R.id.iv_back_order_detail:
                // Same exit as the back key: reopen MainActivity when the page was opened from
                // outside, then finish.
                if (isFromOtherPage) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.commend_text:
                // Opens the full evaluation list for this product.
                Intent intentp = new Intent(this, CommendActivity.class);
                intentp.putExtra("pid", prodinfo.pid);
                startActivity(intentp);
                break;
        }

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        // This sets arg1, not what, so what stays 0. handleMessage treats completion like cancel:
        // no toast, and the dialog closes.
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with stopSDK in onDestroy, so the share SDK lives exactly as long as this page.
        ShareSDK.initSDK(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        // what 1 makes handleMessage show the not-supported toast.
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }
    @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back is consumed by returning true. Other keys go to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isFromOtherPage) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                return true;
            }else {

            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login on return, for example from the login page, so the chat button can be
        // hidden if the viewer is now the seller.
        userId = PrefsUtils.getString(AppContext.getContext(), "userid", "");
            if (prodinfo != null) {
                // A non-null priceLayout means the content view has been built, so chatButton can
                // be used.
                if (prodinfo.uid != null && priceLayout != null) {
                    if (userId.equals(prodinfo.uid)) {
                        chatButton.setVisibility(View.INVISIBLE);
                    }
                }
            }

        // Closes any share popup still open when the page comes back to the front.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        }


}
