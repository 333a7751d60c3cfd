/*
 * Shows one journey product: a photo carousel with dot indicators, the host's profile, intro,
 * detail, cost and notice HTML in WebViews, refund rules as text, collector avatars, comments, and
 * a booking button whose label and colour follow the product's review, sale and end state. Data
 * arrives either from the launching Intent in preview mode or from JourneyDetailPresenter through
 * showJourneyDetail and showOrder, and both routes end in showAllSections, which needs productInfo
 * set. The collect icon goes through CollectPresenter, whose callbacks onRefresh and onRetry
 * update isCollected, the collect count and the collectList that refreshCollectors draws. ShareSDK
 * results come back as Messages that handleMessage turns into a toast and a popup dismissal.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.EvaluationAdapter;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.presenter.product.CollectPresenter;
import com.tortetec.youyoujourney.presenter.product.JourneyDetailPresenter;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.activity.CollectListActivity;
import com.tortetec.youyoujourney.ui.activity.CommentListActivity;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.base.WithHeadBaseActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.view.JourneyDetailView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.CustomTextItemView;
import com.tortetec.youyoujourney.view.VoiceBoxLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.LinearLayoutForListView;
import com.tortetec.youyoujourney.widget.PengyouWebView;
import com.tortetec.youyoujourney.widget.RecycleViewPager;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class JourneyDetatilActivity extends WithHeadBaseActivity implements Handler.Callback, PlatformActionListener, View.OnClickListener, JourneyDetailView {
	@Bind(R.id.vp_photo_page)
	RecycleViewPager mViewPager;

	@Bind(R.id.ll_dots)
	LinearLayout mLldots;
	@Bind(R.id.rl_view_page)
	RelativeLayout mLlviewPager;

	@Bind(R.id.tv_journry_name)
	TextView mTvJourneyTitle;

	@Bind(R.id.tv_journry_des)
	WebView mTvJournryDes;

	@Bind(R.id.location_item)
	CustomTextItemView c2;
	@Bind(R.id.duration_item)
	CustomTextItemView c4;
	@Bind(R.id.people_item)
	CustomTextItemView c5;
	@Bind(R.id.advance_item)
	CustomTextItemView c6;


	@Bind(R.id.tv_collect_num)
	TextView mTvCollectNum;


	@Bind(R.id.fl_container_collect)
	FrameLayout flContainerCollect;
	/**
	 * Holds the Intent received by getIntentForExtras and is returned by getDetailIntent; it stays
	 * null until that method runs.
	 */
	private Intent launchIntent;

	@Override
	public Intent getDetailIntent() {
		return launchIntent;
	}

	private String currentUserId;

	@Bind(R.id.rlCollect)
	RelativeLayout llCollect;
	@Bind(R.id.iv_journry_pic_round)
	CircleImageView mIvIcon;
	@Bind(R.id.tv_jouryy_user_name)
	TextView mTvUserName;
	@Bind(R.id.tv_journey_user_des)
	TextView mTvUserDesc;
	@Bind(R.id.tv_page_num)
	TextView mTvPicPageNum;

	@Bind(R.id.fl_voice)
	FrameLayout flVoice;
	@Bind(R.id.vb_voice_box)
	VoiceBoxLayout voiceBox;

	@Bind(R.id.wv_detail)
	PengyouWebView mPYWebView;
	@Bind(R.id.tv_journey_cost_title)
	TextView tvCostTitle;
	@Bind(R.id.tv_journey_notice_title)
	TextView tvNoticeTitle;
	@Bind(R.id.tv_journey_rules_title)
	TextView tvRuleTitle;

	@Bind(R.id.wv_journey_cost)
	WebView mWebViewNCost;
	@Bind(R.id.wv_journey_notice)
	WebView mWebViewNotice;
	@Bind(R.id.tv_refund_rule)
	TextView tvRefundRule;
	@Bind(R.id.svl_user)
	SexAndAgeLayout mSexLayout;
	@Bind(R.id.btn_consult)
	Button mBtnConsult;

	@Bind(R.id.lv_comment_list)
	LinearLayoutForListView recyclerViewComment;
	@Bind(R.id.tv_state)
	TextView tvCommentState;
	@Bind(R.id.ll_total_score)
	LinearLayout llTotalScore;
	@Bind(R.id.tv_score_num)
	TextView tvScoreNum;


	@Bind(R.id.btn_order)
	TextView mBtnOrder;
	@Bind(R.id.tv_price)
	TextView mTvPrice;
	@Bind(R.id.ll_price)
	LinearLayout mLlPrice;
	@Bind(R.id.ll_bottom)
	LinearLayout mRlBottom;

	@Bind(R.id.fl_journeydetailctivity_view)
	FrameLayout mJourneyDetatilaCtivityView;

	@Bind(R.id.iv_collect)
	ImageView mIvCollect;
	@Bind(R.id.iv_booking)
	ImageView ivPublish;
	@Bind(R.id.pb_loading)
	ProgressBar mPb;

	@Bind(R.id.rvp)
	RecyclerView mRecycleViewPhoto;
	@Bind(R.id.ll_photo)
	LinearLayout mLlPhoto;
	/**
	 * dotViews is rebuilt by buildDots and handed to the carousel as its page indicator. webViews
	 * holds the WebViews that onDestroy destroys.
	 */
	private List<View> dotViews = new ArrayList<>();
	private List<WebView> webViews = new ArrayList<>();

	private SharePopupWindow shareDialog;
	/**
	 * journeyDetail, productInfo, hostInfo and evalList are filled together, either from the
	 * preview extras or from showJourneyDetail. collectList is filled only by showJourneyDetail,
	 * so in preview it stays null and refreshCollectors hides the collector row.
	 */
	private JourneyDetailBean.DatasEntity journeyDetail;
	private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evalList;
	JourneyDetailBean.DatasEntity.ProdinfoEntity productInfo;
	private JourneyDetailBean.DatasEntity.ProdinfoEntity.LocalppEntity hostInfo;
	private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.CollectEntity> collectList;
	/**
	 * Read only by the draft case of updateOrderButton, which picks grey or #0AC3BC depending on
	 * whether its pricelist has entries.
	 */
	OrderBean.DatasEntity orderData;

	/**
	 * When true, leaving through the back key or the back icon starts MainActivity before this
	 * screen finishes.
	 */
	private boolean isFrom;

	public boolean isBusy = false;

	/**
	 * 用户是否已经收藏此行程
	 */
	public boolean isCollected = false;
	/**
	 * True when the Intent already carries the journey. initViewsAndEvents then draws it at once
	 * instead of requesting it, and photo paths are used as complete URLs without the attachment
	 * prefix.
	 */
	private boolean isPreview;

	private String productId;


	@Override
	protected void getExtrasFromIntent(Bundle intent) {


	}

	/**
	 * initViewsAndEvents reads isPreview, so this method has to run first; otherwise the flag is
	 * false and the detail is requested from the presenter.
	 */
	@Override
	protected void getIntentForExtras(Intent intent) {
		launchIntent = intent;
		currentUserId = SharedPrefs.getStringPref("userid", "");
		productId = intent.getStringExtra("pid");
		isFrom = intent.getBooleanExtra("isFrom", false);
		isPreview = intent.getBooleanExtra("journey_preview", false);
		// In preview both the journeyDetail and journey_orderbean extras must be present, because
		// their fields are read immediately and a missing extra ends in a NullPointerException.
		if (isPreview) {
			journeyDetail = (JourneyDetailBean.DatasEntity) intent.getSerializableExtra("journeyDetail");
			evalList = journeyDetail.prodinfo.evallist;
			productInfo = journeyDetail.prodinfo;
			hostInfo = journeyDetail.prodinfo.localpp;
			OrderBean orderBean = (OrderBean) intent.getSerializableExtra("journey_orderbean");
			orderData = orderBean.datas;
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_journey_detatil;
	}

	@Override
	protected View getLoadingTargetView() {
		return mJourneyDetatilaCtivityView;
	}

	/**
	 * Called once from initViewsAndEvents. A second call would add the same WebViews again, and
	 * onDestroy would then destroy each of them twice.
	 */
	private void addWebViews() {
		webViews.add(mPYWebView);
		webViews.add(mWebViewNCost);
		webViews.add(mWebViewNotice);
	}

	/**
	 * Runs after the first draw in initViewsAndEvents. tvCommentState, the three cost tabs and the
	 * order button's end state get their listeners elsewhere, depending on the data.
	 */
	private void bindClickListeners() {
		c2.setOnClickListener(new DetailMapClickListener(this));
		mBtnOrder.setOnClickListener(this);
		llCollect.setOnClickListener(this);
		mIvIcon.setOnClickListener(this);
		mBtnConsult.setOnClickListener(this);
	}

	@Override
	protected void initViewsAndEvents() {
		// 初始化分享
		ShareSDK.initSDK(this);
		addWebViews();
		// In normal mode showAllSections runs later, from showJourneyDetail, once the presenter
		// delivers a bean. In preview the data taken from the Intent is drawn right away.
		if (!isPreview) {
			requestDetail();
		} else {
			showAllSections();
		}

		bindClickListeners();
	}

	private void requestDetail() {
		// A new presenter is created on each call and attached to this activity as its view before
		// loadData.
		JourneyDetailPresenter presenter = new JourneyDetailPresenter(this);
		presenter.attachView(this);
		presenter.loadData();
	}

	private void showVoice() {
		// Without a musicurl the voice area keeps its layout visibility. A path containing the
		// marker pengyou#pengyou is used as the URL itself; any other path is prefixed with the
		// attachment base URL.
		if (!TextUtils.isEmpty(productInfo.musicurl)) {
			flVoice.setVisibility(View.VISIBLE);
			String url = productInfo.musicurl.contains("pengyou#pengyou") ? productInfo.musicurl
					: "https://www.app.example/Data/attachment/user" + productInfo.musicurl;
			voiceBox.setVoiceUrl(url);
			voiceBox.setDuration(CommonUtils.parseIntSafe(productInfo.voicelength));
		}
	}

	ArrayList<String> photoUrls;

	/**
	 * 行程本身的展示信息
	 */
	private void showProductInfo() {
		ivPublish.setVisibility(View.GONE);
		String userId = SharedPrefs.getStringPref("userid", "");
		// An empty cur_user_collect, or one that parses to 0, means the current user has not
		// collected this journey; any other value counts as collected.
		if (TextUtils.isEmpty(productInfo.cur_user_collect) || CommonUtils.parseIntSafe(productInfo.cur_user_collect) == 0) {
			mIvCollect.setImageResource(R.drawable.ic_collect_normal);
			isCollected = false;
		} else {
			mIvCollect.setImageResource(R.drawable.ic_collect_selected);
			isCollected = true;
		}
		// 设置预订的按钮状态
		updateOrderButton();

		// Everything from here on, including the photos, title, intro, price and the four info
		// rows, is drawn only when hostInfo is present.
		if (hostInfo != null) {
			// The consult button hides only when the logged-in user is the host; a logged-out user
			// still sees it.
			if (TextUtils.isEmpty(userId) || !userId.equals(hostInfo.uid)) {
				mBtnConsult.setVisibility(View.VISIBLE);
			} else {
				mBtnConsult.setVisibility(View.INVISIBLE);
			}
			// Names of 10 or more characters become their first 10 characters plus an ellipsis. A
			// 12-character name shows 10 characters and the dots, and a name of exactly 10
			// characters gets them too.
			if (hostInfo.username.length() >= 10) {
				mTvUserName.setText(String.valueOf(hostInfo.username.substring(0, 10) + "..."));
			} else {
				mTvUserName.setText(hostInfo.username);
			}
			ImageLoader2.loadImageCrossFade("https://www.app.example/Data/attachment/user" + hostInfo.photo, mIvIcon);
			if (TextUtils.isEmpty(hostInfo.sex)) {
				mSexLayout.setVisibility(View.INVISIBLE);
			} else {
				mSexLayout.setVisibility(View.VISIBLE);
				mSexLayout.setSex(CommonUtils.parseIntSafe(hostInfo.sex));
			}
			String age;
			// An empty birthday gives an empty age; otherwise CommonUtils.getYearsSince computes
			// the age against the current time.
			if (TextUtils.isEmpty(hostInfo.birthday)) {
				age = "";
				mSexLayout.setAge(age);
			} else {
				age = CommonUtils.getYearsSince(hostInfo.birthday, System.currentTimeMillis());
				mSexLayout.setAge(age);
			}

			mTvUserDesc.setText(hostInfo.label);
			List<JourneyDetailBean.DatasEntity.ProdinfoEntity.PhotosEntity> photos = productInfo.photos;
			photoUrls = new ArrayList<>();
			// Preview photos are taken as complete paths. Server photos are relative, so they get
			// the attachment base URL in front.
			if (isPreview) {
				for (JourneyDetailBean.DatasEntity.ProdinfoEntity.PhotosEntity p : photos) {
					photoUrls.add(p.photo);
				}
			} else {
				for (JourneyDetailBean.DatasEntity.ProdinfoEntity.PhotosEntity p : photos) {
					photoUrls.add("https://www.app.example/Data/attachment/user" + p.photo);
				}
			}

			// buildDots clears and refills dotViews, so the carousel always gets exactly one new
			// dot per photo, with the first dot selected.
			if (photoUrls != null && photoUrls.size() > 0) {
				buildDots(photoUrls.size(), mLldots);
				if (dotViews != null && dotViews.size() > 0) {
					mViewPager.setViews(dotViews);
				}
			}
			// 开始展示图片
			mViewPager.startAutoPlay(AppUtils.getAppContext(), photoUrls);
			// 滑动图片事件
			mViewPager.addOnPageChangeListener(new DetailPageChangeListener(this));
			mViewPager.setOnPageClickListener(new DetailImageClickListener(this));
			mTvJourneyTitle.setText(productInfo.productname);
			if (!TextUtils.isEmpty(productInfo.intro)) {
				mTvJournryDes.setVisibility(View.VISIBLE);
				mTvJournryDes.loadDataWithBaseURL(null, CommonUtils.wrapWithWebkitStyle(productInfo.intro), "text/html",
						"UTF-8", null);
			} else {
				mTvJournryDes.setVisibility(View.GONE);
			}
			// With no minprice the price block is set INVISIBLE rather than GONE, so it keeps its
			// space in the layout.
			if (!TextUtils.isEmpty(productInfo.minprice)) {
				mLlPrice.setVisibility(View.VISIBLE);
				mTvPrice.setText(CommonUtils.trimAfterDot(productInfo.minprice));
			} else {
				mLlPrice.setVisibility(View.INVISIBLE);
				mTvPrice.setText(String.valueOf(""));
			}

			/**
			 * 展示信息设置
			 */
			c2.valueText.setText(String.valueOf(productInfo.destiname + "　" + productInfo.meetlocation));
			// The arrow gets bounds from its minimum size because setCompoundDrawables draws
			// nothing for a drawable without bounds.
			Drawable right = getResources().getDrawable(R.drawable.ic_location_arrow_right);
			if (right != null) {
				right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
			}
			c2.valueText.setCompoundDrawables(null, null, right, null);
			// A duration that already carries a unit (天, 晚 or 小时) is shown as it is; a bare number
			// gets 小时 appended, so 3 becomes 3小时 while 2天 stays 2天.
			if (productInfo.duration.contains("天") || productInfo.duration.contains("晚") || productInfo.duration.contains("小时")) {
				c4.valueText.setText(String.valueOf(productInfo.duration));
			} else {
				c4.valueText.setText(String.valueOf(productInfo.duration + "小时"));
			}
			// A range appears only when the two counts differ: minnumber 2 with numberset 6 gives
			// 2 ~ 6人, and equal counts give just 6人.
			if (CommonUtils.parseIntSafe(productInfo.minnumber) != CommonUtils.parseIntSafe(productInfo.numberset)) {
				c5.valueText.setText(String.valueOf(productInfo.minnumber + " ~ " + productInfo.numberset + "人"));
			} else {
				c5.valueText.setText(String.valueOf(productInfo.numberset + "人"));
			}
			// For example, an advanceday of 3 is shown as 提前3天.
			c6.valueText.setText(String.valueOf("提前" + productInfo.advanceday + "天"));
		}
	}

	/**
	 * 按下标切换费用、须知和退款规则内容的显示
	 */
	void showTabContent(int index) {
		// Index 0 shows the cost, 1 the notice and 2 the refund rules, hiding the other two each
		// time; any other index changes nothing.
		switch (index) {
		case 0:
			mWebViewNCost.setVisibility(View.VISIBLE);
			mWebViewNotice.setVisibility(View.GONE);
			tvRefundRule.setVisibility(View.GONE);
			break;
		case 1:
			mWebViewNCost.setVisibility(View.GONE);
			tvRefundRule.setVisibility(View.GONE);
			mWebViewNotice.setVisibility(View.VISIBLE);
			break;
		case 2:
			mWebViewNCost.setVisibility(View.GONE);
			mWebViewNotice.setVisibility(View.GONE);
			tvRefundRule.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void showJourneyDetail(JourneyDetailBean detailBean) {
		// A null bean is only logged, so the page stays as it was and nothing is drawn.
		if (detailBean != null) {
			journeyDetail = detailBean.datas;
			evalList = journeyDetail.prodinfo.evallist;
			productInfo = journeyDetail.prodinfo;
			hostInfo = journeyDetail.prodinfo.localpp;
			collectList = journeyDetail.prodinfo.collect;
			showAllSections();
		} else {
			Log.e("ERROR", "JourneyDetailBean----" + detailBean);
		}
	}

	@Override
	public void showOrder(OrderBean orderBean) {
		if (orderBean != null) {
			// Only stored here. The draft colour in updateOrderButton reads orderData when
			// showAllSections runs, so an order that arrives later does not repaint the button.
			orderData = orderBean.datas;
		} else {
			Log.e("ERROR", "OrderBean----" + orderBean);
		}
	}

	@Override
	public void showError2(Throwable e) {
		// Puts the collect icon back in place of the progress bar, so any error reported here
		// leaves the icon usable again.
		hideCollectLoading();
		showToast("网络异常");
	}

	/**
	 * Requires productInfo to be set. refreshCollectors(true) reverses collectList once for
	 * display, while later redraws pass false so the order is not flipped back.
	 */
	protected void showAllSections(){
		// 显示所有控件
		showProductInfo();
		showVoice();
		loadDetailHtml();
		showCostAndRules();
		refreshCollectors(true);
		mLlPhoto.setVisibility(View.GONE);
		showComments();
	}

	private void showComments() {
		// Comments show only when evalcount parses above 0, and only in that case does
		// tvCommentState get a click listener. With 8 entries the first 5 are shown along with the
		// more-reviews link; with 3 entries all 3 are shown and the link is hidden.
		if (!TextUtils.isEmpty(productInfo.evalcount) && CommonUtils.parseIntSafe(productInfo.evalcount) > 0) {
			tvCommentState.setOnClickListener(this);
			recyclerViewComment.setVisibility(View.VISIBLE);
			// A local list that shadows the evalList field; the field itself is left untouched.
			List<JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity> evalList = new ArrayList<>();
			if (productInfo.evallist.size() > 5) {
				tvCommentState.setVisibility(View.VISIBLE);
				tvCommentState.setText("查看更多评价");
				for (int i = 0; i < 5; i++) {
					evalList.add(productInfo.evallist.get(i));
				}
			} else {
				tvCommentState.setVisibility(View.GONE);
				evalList.addAll(productInfo.evallist);
			}
			recyclerViewComment.setAdapter(new EvaluationAdapter(evalList));

			// Double.valueOf throws on a non-numeric score, so score must be empty or numeric. A
			// score of 0 leaves llTotalScore in its layout state.
			if (!TextUtils.isEmpty(productInfo.score) && Double.valueOf(productInfo.score) > 0) {
				llTotalScore.setVisibility(View.VISIBLE);
				tvScoreNum.setText(productInfo.score);
			}
		} else {
			tvCommentState.setText("暂无评价");
			recyclerViewComment.setVisibility(View.GONE);
		}

	}

	private void showCostAndRules() {
		List<JourneyDetailBean.DatasEntity.ProdinfoEntity.RefundRulesEntity> refund_rules = productInfo.refund_rules;
		StringBuffer record = new StringBuffer();
		// Rules are listed only when isrefund parses to 0 and refund_rules is non-empty; otherwise
		// the text is just 不支持退款. Each ratio needs a dot, since everything from the last dot on is
		// cut off. Rules of 7 days at 80.00 and 3 days at 50.00 give 1、提前7天退款80%, 2、提前3天退款50% and
		// 3、当天不可退款, each on its own line.
		if (!TextUtils.isEmpty(productInfo.isrefund) && CommonUtils.parseIntSafe(productInfo.isrefund) == 0 && refund_rules.size() > 0) {
			for (int i = 0; i < refund_rules.size(); i++) {
				String ratio = refund_rules.get(i).ratio;
				record.append(i + 1).append("、提前").append(refund_rules.get(i).day).append("天退款")
						.append(ratio.substring(0, ratio.lastIndexOf("."))).append("%\n");
			}
			record.append(refund_rules.size() + 1).append("、当天不可退款");
		}else{
			record.append("不支持退款");
		}
		tvRefundRule.setText(record.toString());

		mWebViewNCost.loadDataWithBaseURL(null, CommonUtils.wrapWithWebkitStyle(productInfo.cost), "text/html",
				"UTF-8", null);
		mWebViewNotice.loadDataWithBaseURL(null, CommonUtils.wrapWithWebkitStyle(productInfo.policy), "text/html",
				"UTF-8", null);

		// The cost tab starts selected and bold, with the thumb drawn beneath it. The same thumb
		// instance is handed to all three tab listeners.
		tvCostTitle.setSelected(true);
		tvCostTitle.setTextAppearance(this, R.style.textBold);
		Drawable thumb = getResources().getDrawable(R.drawable.ic_seekbar_thumb);
		if (thumb != null) {
			thumb.setBounds(0, 0, thumb.getMinimumWidth(), thumb.getMinimumHeight());
		}
		tvCostTitle.setCompoundDrawables(null, null, null, thumb);
		tvCostTitle.setOnClickListener(new CostTabClickListener(this, thumb));
		tvNoticeTitle.setOnClickListener(new NoticeTabClickListener(this, thumb));
		tvRuleTitle.setOnClickListener(new RuleTabClickListener(this, thumb));
	}

	private void loadDetailHtml() {
		// setTextZoom exists only from API level 14, hence the check; on those versions the detail
		// HTML is shown at 90% text size.
		if (Build.VERSION.SDK_INT >= 14) {
			mPYWebView.getSettings().setTextZoom(90);
		}
		mPYWebView.loadDataWithBaseURL(null, CommonUtils.wrapWithWebkitStyle(productInfo.detail), "text/html", "UTF-8",
				null);
	}

	private void updateOrderButton() {
		// flag 0, 2 and 3 show a grey label, and 1 hands over to updateOrderByState. flag 4 is a
		// draft, grey unless orderData has at least one price. An empty flag or any other value
		// leaves the button as laid out.
		if (!TextUtils.isEmpty(productInfo.flag)) {
			switch (CommonUtils.parseIntSafe(productInfo.flag)) {
			case 0:
				mBtnOrder.setText("审核中");
				mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
				break;
			case 1:
				updateOrderByState();
				break;
			case 2:
				mBtnOrder.setText("审核未通过");
				mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
				break;
			case 3:
				mBtnOrder.setText("已删除");
				mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
				break;
			case 4:
				mBtnOrder.setText("草稿");
				if (orderData == null || orderData.pricelist.size() == 0) {
					mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
				} else {
					mBtnOrder.setBackgroundColor(Color.parseColor("#0AC3BC"));
				}
				break;
			}
		}
	}

	/**
	 * 更新预订按钮状态
	 *
	 */
	private void updateOrderByState() {
		// state 1 moves on to updateOrderByEnd, and state 2 shows the stopped label in grey; any
		// other state leaves the button unchanged.
		if (!TextUtils.isEmpty(productInfo.state)) {
			switch (CommonUtils.parseIntSafe(productInfo.state)) {
			case 1:
				updateOrderByEnd();
				break;
			case 2:
				mBtnOrder.setText(AppUtils.getStringRes(R.string.str_product_has_stop));
				mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
				break;
			}
		}
	}

	/**
	 * 更新预订按钮状态
	 *
	 */
	private void updateOrderByEnd() {
		// isend 0 keeps the button bookable, and isend 1 shows the finished label in grey.
		if (!TextUtils.isEmpty(productInfo.isend)) {
			switch (CommonUtils.parseIntSafe(productInfo.isend)) {
			case 0:
				// 预定按钮
				mBtnOrder.setOnClickListener(this);
				return;
			case 1:
				mBtnOrder.setText(R.string.str_trade_finish);
				mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
				return;
			}
		}
	}

	private void buildDots(int size, LinearLayout ll_dots_container) {
		// The container and dotViews are both emptied first, so repeated calls replace the dots
		// instead of adding to them. Each dot is 6dp square with a 6dp left margin, and index 0
		// starts selected.
		ll_dots_container.removeAllViews();
		dotViews.clear();
		for (int i = 0; i < size; i++) {
			View view = new View(AppUtils.getAppContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(6),
					AppUtils.dpToPx(6));
			params.leftMargin = AppUtils.dpToPx(6);
			if (i == 0) {
				view.setBackgroundResource(R.drawable.dot_indicator_selected);
			} else {
				view.setBackgroundResource(R.drawable.dot_indicator_normal);
			}
			view.setLayoutParams(params);
			ll_dots_container.addView(view);

			dotViews.add(view);
		}
	}

	@Override
	public void onClick(View v) {
		// Read fresh on every click, so a login made after this page opened is seen here.
		String userId = SharedPrefs.getStringPref("userid", "");
		switch (v.getId()) {
		case R.id.rlCollect:
			Intent intent = new Intent(this, CollectListActivity.class);
			// These extra keys keep the spellings isFrome and pId, which differ from the pid key
			// this screen reads from its own Intent.
			intent.putExtra("isFrome", true);
			intent.putExtra("pId", productInfo.pid);
			nextWithIntent(intent);
			break;
		case R.id.iv_journry_pic_round:
			Intent intent2 = new Intent(v.getContext(), UserDetailActivity.class);
			intent2.putExtra("uid", hostInfo.uid);
			intent2.putExtra("username", hostInfo.username);
			v.getContext().startActivity(intent2);
			break;
		case R.id.btn_order:
			// The booking work is not done here; it is handed to DetailCalendarAnimListener, which
			// is passed to pressScale together with the button.
			ViewAnimUtils.pressScale(mBtnOrder, new DetailCalendarAnimListener(this));
			break;
		case R.id.btn_consult:
			if (TextUtils.isEmpty(userId)) {
				Intent intent1 = new Intent(AppUtils.getAppContext(), UserLoginActivity2.class);
				startActivity(intent1);
			} else {
				Intent i = new Intent(AppUtils.getAppContext(), ChatActivity.class);
				i.putExtra("username", hostInfo.username);
				// The chat screen gets the host's mobile under the userId key and the host's uid
				// under the uid key.
				i.putExtra("userId", hostInfo.mobile);
				i.putExtra("uid", hostInfo.uid);
				nextWithIntent(i);
			}
			break;
		case R.id.tv_state:
			// An empty pid is treated as preview, so the click only shows a toast.
			if(!TextUtils.isEmpty(productInfo.pid)){
				Intent commentIntent = new Intent(this, CommentListActivity.class);
				commentIntent.putExtra("pid", productInfo.pid);
				nextWithIntent(commentIntent);
			} else {
				showToast("您当前处于预览状态");
			}
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read so that a login made on another screen counts. The consult button is hidden when
		// that user owns the product, and this method never makes it visible again.
		currentUserId = SharedPrefs.getStringPref("userid", "");
		if (productInfo != null && productInfo.uid != null) {
			if (mRlBottom != null && currentUserId.equals(productInfo.uid)) {
				mBtnConsult.setVisibility(View.INVISIBLE);
			}
		}
		// Closes any share popup that is still open when the activity comes back.
		if (shareDialog != null) {
			shareDialog.dismiss();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (voiceBox.isPlaying()) {
			voiceBox.startPlay();
		}
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK();
		// ShareSDK is stopped first. Then each WebView from addWebViews is destroyed and the list
		// is cleared.
		for (WebView webView : webViews) {
			if (webView != null) {
				webView.destroy();
			}
		}
		voiceBox.stopPlay();
		webViews.clear();
		super.onDestroy();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only onError sends what 1, the one case that shows the failure toast, while onCancel and
		// onComplete leave what at 0. Every result dismisses the popup, and returning false lets
		// the Handler carry on with its own handling.
		if (msg.what == 1) {
			ToastUtils.showBottomShortToast(this, "分享失败");
		}
		if (shareDialog != null) {
			shareDialog.dismiss();
		}
		return false;
	}

	@Override
	public void hideLoading() {
		toggleShowLoading(false, "");
	}

	@Override
	public void onCancel(Platform plat, int action) {
		Message msg = new Message();
		msg.what = 0;
		com.mob.tools.utils.k.a(msg, JourneyDetatilActivity.this);
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
		Message msg = new Message();
		// Success is marked in arg1, with the action in arg2 and the platform in obj.
		// handleMessage looks only at what, so for a success it just dismisses the popup.
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = plat;
		com.mob.tools.utils.k.a(msg, JourneyDetatilActivity.this);
	}

	@Override
	public void onError(Platform plat, int action, Throwable throwable) {
		throwable.printStackTrace();
		Message msg = new Message();
		msg.what = 1;
		com.mob.tools.utils.k.a(msg, JourneyDetatilActivity.this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed;
		// Back is always consumed. With isFrom set, MainActivity is started before this screen
		// finishes, the same as the back icon in titleClick.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isFrom) {
				startActivity(new Intent(this, MainActivity.class));
			}
			finish();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@OnClick({ R.id.iv_back, R.id.iv_share, R.id.iv_collect })
	public void titleClick(View v) {
		String userId = SharedPrefs.getStringPref("userid", "");
		switch (v.getId()) {
		case R.id.iv_back:
			// 点击返回回到首页
			if (isFrom) {
				startActivity(new Intent(this, MainActivity.class));
			}
			finish();
			break;
		case R.id.iv_share:// 分享
			// Sharing and collecting are offered only for a product with a pid and a flag of 1,
			// the value for which updateOrderButton defers to the sale state.
			if (productInfo != null && !TextUtils.isEmpty(productInfo.pid)
					&& CommonUtils.parseIntSafe(productInfo.flag) == 1) {
				shareDialog = new SharePopupWindow(this);
				shareDialog.setPlatformActionListener(this);
				// 分享的内容
				ShareContent content = new ShareContent();
				// The share image is mainphoto with _s inserted before its extension on the
				// attachment base, or the app logo when there is no main photo. The share text is
				// intro with its HTML removed.
				content.setImageUrl(!TextUtils.isEmpty(productInfo.mainphoto)
						? "https://www.app.example/Data/attachment/user" + CommonUtils.insertBeforeExtension(productInfo.mainphoto, "_s")
						: "https://www.app.example/app_logo.png");
				content.setText(Html.fromHtml(productInfo.intro).toString());
				content.setTitle(productInfo.productname);
				content.setUrl("https://m.app.example//detailPages?c=tripDetail&pid=" + productInfo.pid);
				shareDialog.setShareContent(content);
				shareDialog.show();
				shareDialog.showAtLocation(findViewById(R.id.fl_journeydetailctivity_view),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_collect:
			if (productInfo != null && !TextUtils.isEmpty(productInfo.pid)
					&& CommonUtils.parseIntSafe(productInfo.flag) == 1) {
				// A logged-out user is sent to the login screen and no request is made.
				if (TextUtils.isEmpty(userId)) {
					next(UserLoginActivity2.class);
				} else {
					// 收藏/取消收藏请求收听，加载动画
					CollectPresenter collectPresenter = new CollectPresenter(this);
					collectPresenter.attachView(this);
					// The spinner replaces the icon until onRefresh, onRetry or showError2 brings
					// the icon back, and isCollected decides between collect and uncollect.
					showCollectLoading();
					if (!isCollected) {
						// 收藏
						collectPresenter.collect();
					} else {
						// 取消收藏
						collectPresenter.uncollect();
					}
				}
			}
			break;
		}
	}

	/**
	 * showCollectLoading and hideCollectLoading swap the collect icon and the progress bar, so
	 * exactly one of the two is visible.
	 */
	private void showCollectLoading() {
		mIvCollect.setVisibility(View.GONE);
		mPb.setVisibility(View.VISIBLE);
	}

	private void hideCollectLoading() {
		mIvCollect.setVisibility(View.VISIBLE);
		mPb.setVisibility(View.GONE);
	}

	@Override
	public void showEmpty(String title, View.OnClickListener retryListener, int imageRes) {
		toggleShowEmpty(true, title, imageRes, retryListener);
	}

	@Override
	public void showEmpty(String title, View.OnClickListener retryListener) {
		toggleShowEmpty(true, title, retryListener);
	}

	@Override
	public void showLoadingSuccess(String msg, int i) {

	}

	@Override
	public void showLoadingError(String msg, int i) {

	}

	@Override
	public void showLoading(String title) {
		toggleShowLoading(true, title);
	}

	@Override
	public void showError(String msg, View.OnClickListener retryListener) {
		toggleShowError(true, msg, retryListener);
	}

	@Override
	public void showEmpty(View view, View.OnClickListener retryListener) {
		toggleShowEmpty(true, view, retryListener);
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * 收藏成功后的处理
	 */
	@Override
	public void onRefresh() {
		// 收藏成功的处理; 按钮背景变亮,收听头像加上并显示
		hideCollectLoading();
		isCollected = true;
		mIvCollect.setImageResource(R.drawable.ic_collect_selected);
		// collectcount is stored as a string and goes up by one here, so 12 becomes 13.
		int collectcount2 = CommonUtils.parseIntSafe(journeyDetail.prodinfo.collectcount);
		int newColect = collectcount2 + 1;
		journeyDetail.prodinfo.collectcount = String.valueOf(newColect);
		// CollectEntity is an inner class, so it is created through new outer instances; only its
		// photo is set, taken from the stored user_photo.
		JourneyDetailBean.DatasEntity.ProdinfoEntity.CollectEntity collectEntity = new JourneyDetailBean().new DatasEntity()
				.new ProdinfoEntity().new CollectEntity();
		collectEntity.photo = SharedPrefs.getStringPref("user_photo", "");
		// Inserted at the front, and refreshCollectors(false) does not reverse the list again, so
		// the current user lands at index 0, the right-most slot. With 6 or more collectors that
		// slot shows the default avatar.
		collectList.add(0, collectEntity);
		refreshCollectors(false);
	}

	/**
	 * 取消收藏成功后的处理
	 */
	@Override
	public void onRetry() {
		// 取消收藏成功的处理; 按钮背景变暗, 收听头像取消显示，并且取消头像
		hideCollectLoading();
		mIvCollect.setImageResource(R.drawable.ic_collect_normal);
		isCollected = false;
		String userUrlAndName = SharedPrefs.getStringPref("user_photo", "");
		// Only the first entry whose photo equals the stored user_photo is removed, and the count
		// drops by one, for example from 13 to 12. With no match, the list, count and avatars stay
		// as they were. Each entry's photo must be non-null for the equals call.
		for (int i = 0; i < collectList.size(); i++) {
			if (collectList.get(i).photo.equals(userUrlAndName)) {
				collectList.remove(i);
				int collectcount2 = CommonUtils.parseIntSafe(journeyDetail.prodinfo.collectcount);
				int newColect = collectcount2 - 1;
				journeyDetail.prodinfo.collectcount = String.valueOf(newColect);
				refreshCollectors(false);
				break;
			}
		}
	}

	private void updateCollectView() {
		if (collectList == null || collectList.size() <= 0) {
			llCollect.setVisibility(View.GONE);
		} else {
			llCollect.setVisibility(View.VISIBLE);
			// The number comes from collectcount rather than from the list size, so it can be
			// larger than the number of avatars drawn.
			mTvCollectNum.setText(String.valueOf(journeyDetail.prodinfo.collectcount));
		}
	}

	private void refreshCollectors(boolean isFirst) {
		// 显示头像
		updateCollectView();
		if (collectList != null) {
			flContainerCollect.removeAllViews();
			int diameter = (int) getResources().getDimension(R.dimen.collect_avatar_diameter);
			int height = (int) getResources().getDimension(R.dimen.collect_avatar_height);
			int margin2 = (int) getResources().getDimension(R.dimen.collect_avatar_margin);
			// Reversed only on the first draw from showAllSections; later calls keep the order
			// that onRefresh and onRetry edit.
			if (isFirst) {
				Collections.reverse(collectList);
			}
			// Avatars are right-aligned and entry i is pushed left by i margins, so index 0 is
			// right-most and, being added first, is drawn under the others. Below 6 entries every
			// avatar is drawn. From 6 on only six slots are made, and slot 0 shows the default
			// avatar instead of a photo.
			if (collectList.size() < 6) {
				for (int i = 0; i < collectList.size(); i++) {
					CircleImageView circleImageView = new CircleImageView(this);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(diameter, height);
					params.gravity = Gravity.RIGHT;
					params.setMargins(0, 0, i * margin2, 0);
					circleImageView.setLayoutParams(params);
					flContainerCollect.addView(circleImageView);
					ImageLoader2.loadImageCrossFade("https://www.app.example/Data/attachment/user" + collectList.get(i).photo,
							circleImageView);
				}
			} else {
				for (int i = 0; i < 6; i++) {
					CircleImageView circleImageView = new CircleImageView(this);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(diameter, height);
					params.gravity = Gravity.RIGHT;
					params.setMargins(0, 0, i * margin2, 0);
					circleImageView.setLayoutParams(params);
					flContainerCollect.addView(circleImageView);
					if (i != 0) {
						ImageLoader2.loadImageCrossFade("https://www.app.example/Data/attachment/user" + collectList.get(i).photo,
								circleImageView);
					} else {
						circleImageView.setImageResource(R.drawable.ic_collect_user_default_avatar);
					}
				}
			}
		}
	}

	@Override
	public JourneyDetailBean.DatasEntity getJourneyData() {
		// Null until showJourneyDetail or the preview extras set it.
		return journeyDetail;
	}

}
