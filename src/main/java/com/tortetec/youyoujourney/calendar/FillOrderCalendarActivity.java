/*
 * Lets the user pick a travel date for an order. It shows either a vertical month list, when
 * opened with isFromOrder, or a paged month view. onCreate calls initHeader, initViews, initData
 * and bindPagerListeners in that order. initData reads the intent extras, turns the price entries
 * into Day objects and a month-to-year map, and builds whichever adapter the mode needs.
 * bindPagerListeners then attaches a date callback to that adapter. handleFlag checks flag, then
 * orderState, then isEnd. Only the combination 1, 1, 0 reaches proceedOrder, which either returns
 * calendarData as a result or opens FillOrderActivity.
 */
package com.tortetec.youyoujourney.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderBean.DatasEntity;
import com.tortetec.youyoujourney.domain.OrderBean.DatasEntity.PricelistEntity;
import com.tortetec.youyoujourney.ui.activity.order.FillOrderActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FillOrderCalendarActivity extends Activity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private MonthAdapter listAdapter;
	private ListView listView;
	private boolean fromOrder;
	/**
	 * Holds only price entries whose state is not 0.
	 */
	private List<Day> days;

	private ViewPager viewPager;
	private CalendarPagerAdapter2 pagerAdapter;
	/**
	 * The last position passed to onPageSelected; the previous and next buttons step from it.
	 */
	private int currentPage;
	/**
	 * Index of the current month among the sorted keys. It stays 0 when no key matches.
	 */
	private int currentIndex;
	/**
	 * Read by position: proceedOrder continues only when element 4 is "1" and element 5 does not
	 * parse to 3.
	 */
	ArrayList<String> calendarData;
	private String flag;
	private String isEnd;
	private String orderState;
	private DatasEntity orderBean;
	/**
	 * Maps element 1 of each parsed price date to element 0 (month to year, following the Ymd
	 * order of parseYmdFromSeconds). A repeated key keeps the year from the later entry.
	 */
	private HashMap<Integer, Integer> priceMap;
	private String pid;
	int advanceDay;
	private String sellerId;

	/**
	 * In order mode the window fills the screen with no dimming. Otherwise it takes 80% of the
	 * height, for example 1920 px becomes 1536. Both modes anchor the window at the bottom.
	 */
	private void adjustWindow() {
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();

		if (fromOrder) {

			p.height = (int) (d.getHeight() * 1.0);
			p.width = (int) (d.getWidth() * 1.0);
			p.dimAmount = 0f;
		} else {
			p.height = (int) (d.getHeight() * 0.8);
			p.width = (int) (d.getWidth() * 1.0);
		}
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);

	}

	private void initHeader() {

		PublicHeadLayout headLayout = (PublicHeadLayout) findViewById(R.id.view_head);
		headLayout.setTitle("选择出行日期");
		headLayout.leftIcon.setOnClickListener(this);
		headLayout.rightIcon.setOnClickListener(this);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.list);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	/**
	 * Only the adapter matching fromOrder was created in initData; the other is null. The branch
	 * here must therefore match the one there.
	 */
	private void bindPagerListeners() {

		if (fromOrder) {
			listAdapter.setListener(new FillOrderDateCallback(this));
		} else {
			pagerAdapter.setListener(new FillOrderDateListener(this));
		}
	}

	/**
	 * Flag codes 0, 2, 3 and 4 only show a status toast, and only 1 continues. An empty flag or
	 * any other number does nothing. A non-numeric flag makes Integer.valueOf throw.
	 */
	final void handleFlag() {
		if (!TextUtils.isEmpty(flag)) {

			switch (Integer.valueOf(flag)) {
			case 0:
				ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "审核中");
				break;
			case 1:
				handleState();
				break;
			case 2:
				ToastUtils.showBottomShortToast(AppUtils.getAppContext(),
						"审核未通过");
				break;
			case 3:
				ToastUtils.showBottomShortToast(AppUtils.getAppContext(),
						"已删除");
				break;
			case 4:
				ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "草稿");
				break;
			}

		}
	}

	/**
	 * State 1 continues to the isEnd check, and state 2 shows the expired message.
	 */
	private void handleState() {
		if (!TextUtils.isEmpty(orderState)) {

			switch (Integer.valueOf(orderState)) {
			case 1:
				handleIsEnd();
				break;
			case 2:
				ToastUtils.showBottomShortToast(AppUtils.getAppContext(),
						AppUtils.getStringRes(R.string.expired));
				break;
			}

		}
	}

	/**
	 * isEnd 0 proceeds to the order, and 1 shows the same expired message.
	 */
	private void handleIsEnd() {
		if (!TextUtils.isEmpty(isEnd)) {

			switch (Integer.valueOf(isEnd)) {
			case 0:
				proceedOrder();
				break;
			case 1:
				ToastUtils.showBottomShortToast(AppUtils.getAppContext(),
						AppUtils.getStringRes(R.string.expired));
				break;

			}

		}
	}

	/**
	 * Checks run in order: no stored user id opens login, and the seller's own id is refused. Only
	 * then is calendarData examined.
	 */
	private void proceedOrder() {

		String userid = SharedPrefs.getStringPref("userid", "");
		if (TextUtils.isEmpty(userid)) {
			startActivity(new Intent(this, UserLoginActivity2.class));
		} else if (userid.equals(sellerId)){
			ToastUtils.showBottomShortToast(AppUtils.getAppContext(),"本人不可下单");
		} else {
			if (fromOrder) {

				// In order mode the selection goes back to the caller through setResult. Nothing
				// happens unless element 4 is "1" and element 5 is not 3.
				if (calendarData != null) {
					if (calendarData.get(4).equals("1")
							&& Integer.valueOf(calendarData.get(5)) != 3) {
						Intent intent = new Intent();
						intent.putStringArrayListExtra("calendar", calendarData);
						intent.putExtra("advanceday", advanceDay);
						intent.putExtra("pid", pid);
						intent.putExtra("sellerid", sellerId);
						intent.putExtra("flag", flag);
						intent.putExtra("state", orderState);
						intent.putExtra("isend", isEnd);
						setResult(RESULT_OK, intent);
						finish();
					}
				}

			} else {
				if (calendarData != null) {
					if (calendarData.size() != 0) {
						if (calendarData.get(4).equals("1")
								&& Integer.valueOf(calendarData.get(5)) != 3) {
							Intent intent = new Intent(this,
									FillOrderActivity.class);
							intent.putStringArrayListExtra("calendar",
									calendarData);
							// Some values go into this bundle and some straight into the intent.
							// putExtras merges them, so FillOrderActivity reads all of them as
							// extras.
							Bundle bundle = new Bundle();
							bundle.putBoolean("isFromOrder", false);
							bundle.putSerializable("orderbean", orderBean);
							intent.putExtra("advanceday", advanceDay);
							bundle.putString("pid", pid);
							bundle.putString("sellerid", sellerId);
							intent.putExtra("flag", flag);
							intent.putExtra("state", orderState);
							intent.putExtra("isend", isEnd);
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						}
					}
				}
			}
		}

	}

	/**
	 * Requires non-null extras and an orderdatas entity with a non-null pricelist. advanceday
	 * falls back to 0 when absent.
	 */
	private void initData() {
		Bundle bundle = getIntent().getExtras();
		fromOrder = bundle.getBoolean("isFromOrder", false);
		orderBean = (DatasEntity) bundle.getSerializable("orderdatas");
		pid = bundle.getString("pid");
		flag = bundle.getString("flag");
		orderState = bundle.getString("state");
		isEnd = bundle.getString("isend");
		sellerId = bundle.getString("sellerid");
		advanceDay = bundle.getInt("advanceday");
		List<PricelistEntity> pricelists = orderBean.pricelist;
		priceMap = new HashMap<>();
		days = new ArrayList<>();
		for (int i = 0; i < pricelists.size(); i++) {
			PricelistEntity pricelist = pricelists.get(i);
			int[] times = CommonUtils.parseYmdFromSeconds(pricelist.pdate);
			priceMap.put(times[1], times[0]);
			// The priceMap entry is written before this check, so state 0 dates still add their
			// month to the pager.
			if (Integer.valueOf(pricelist.state) != 0) {
				// The price shown drops everything from the decimal point on, so it must contain a
				// '.'. Example: "128.00" becomes "128".
				if (Integer.valueOf(pricelist.state) == 2) {
					days.add(new Day(String.valueOf(times[2]),
							pricelist.adultprice.substring(0,
									pricelist.adultprice.indexOf(".")),
							AppUtils.getStringRes(R.string.rawal),
							String.valueOf(times[1]), String.valueOf(times[0]),
							pricelist.times, pricelist.adultprice,
							pricelist.childprice, pricelist.state, false));
				} else if (Integer.valueOf(pricelist.state) == 3) {
					// The full-quota state gets a fixed label and false as the final argument,
					// like state 2.
					days.add(new Day(String.valueOf(times[2]),
							pricelist.adultprice.substring(0,
									pricelist.adultprice.indexOf(".")), "已满额",
							String.valueOf(times[1]), String.valueOf(times[0]),
							pricelist.times, pricelist.adultprice,
							pricelist.childprice, pricelist.state, false));

				} else {
					// Bookable dates show the remaining quantity. An order entry keeps the full
					// price string and passes false as the final argument. Others are cut to the
					// whole-number part and pass true.
					if (pricelist.isOrder) {
						days.add(new Day(String.valueOf(times[2]),
								pricelist.adultprice, "剩余:"
										+ pricelist.surplus, String
										.valueOf(times[1]), String
										.valueOf(times[0]), pricelist.times,
								pricelist.adultprice, pricelist.childprice,
								pricelist.state, false));
					} else {
						days.add(new Day(String.valueOf(times[2]),
								pricelist.adultprice.substring(0,
										pricelist.adultprice.indexOf(".")),
								"剩余:" + pricelist.surplus, String
										.valueOf(times[1]), String
										.valueOf(times[0]), pricelist.times,
								pricelist.adultprice, pricelist.childprice,
								pricelist.state, true));
					}

				}

			}
		}

		// Order mode shows the list and hides the pager; the other mode does the reverse.
		if (fromOrder) {
			viewPager.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listAdapter = new MonthAdapter(this, days,priceMap);
			listView.setAdapter(listAdapter);

		} else {
			listView.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			viewPager.setSelected(true);

			// Copies the map into parallel key and value lists in the map's iteration order. key
			// is sorted only after the pager adapter is built, and value is not reordered with it.
			Iterator<Map.Entry<Integer, Integer>> iterator = priceMap.entrySet()
					.iterator();
			List<Integer> value = new ArrayList<>();
			List<Integer> key = new ArrayList<>();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Integer> entry = iterator.next();
				key.add(entry.getKey());
				value.add(entry.getValue());
			}
			pagerAdapter = new CalendarPagerAdapter2(this, days, value, key);
			viewPager.setAdapter(pagerAdapter);
			viewPager.addOnPageChangeListener(this);
			// The current time in seconds is parsed the same way, so its element 1 can be compared
			// with the keys.
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			int[] nowTime = CommonUtils.parseYmdFromSeconds(time);
			int today = nowTime[1];
			Collections.sort(key);
			// The last matching key wins. For example, with sorted keys [3, 4, 5] and a current
			// month of 4, currentIndex becomes 1.
			for (int i = 0; i < key.size(); i++) {
				if (key.get(i) == today) {
					currentIndex = i;
				}
			}
			viewPager.setCurrentItem(currentIndex, true);
			// Called directly so that the arrows are set even at index 0, where setCurrentItem
			// reports no page change.
			onPageSelected(currentIndex);
		}

		// Runs after fromOrder is known, since the window size depends on it.
		adjustWindow();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_leftIcon:
			finish();
			break;
		// The bounds check keeps the target at 0 or above. The follow-up onPageSelected refreshes
		// the arrows for currentPage.
		case R.id.bt_lastmouth:
			if (viewPager != null) {
				if (currentPage - 1 >= 0) {
					viewPager.setCurrentItem(currentPage - 1, true);
					onPageSelected(currentPage);
				}
			}
			break;
		case R.id.bt_nextmouth:
			// With 6 pages, currentPage 5 gives 6 > 5, so the button does nothing on the last
			// page.
			if (currentPage + 1 <= pagerAdapter.getCount() - 1) {
				viewPager.setCurrentItem(currentPage + 1, true);
				onPageSelected(currentPage);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must come before initData, which sets the views' visibility. initData must
		// come before bindPagerListeners, which needs the adapter built there.
		setContentView(R.layout.activity_calendar_select);
		initHeader();
		initViews();
		initData();
		bindPagerListeners();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		if (pagerAdapter != null && pagerAdapter.prevArrow != null
				&& pagerAdapter.nextArrow != null) {
			if (position == 0) {
				pagerAdapter.prevArrow.setVisibility(View.GONE);
				pagerAdapter.nextArrow.setVisibility(View.VISIBLE);
			} else if (position == pagerAdapter.getCount() - 1) {
				pagerAdapter.prevArrow.setVisibility(View.VISIBLE);
				pagerAdapter.nextArrow.setVisibility(View.GONE);
			} else {
				pagerAdapter.prevArrow.setVisibility(View.VISIBLE);
				pagerAdapter.nextArrow.setVisibility(View.VISIBLE);
			}
			if (pagerAdapter.prevArrow.getVisibility() == View.VISIBLE) {
				pagerAdapter.prevArrow.setOnClickListener(this);
			}
			if (pagerAdapter.nextArrow.getVisibility() == View.VISIBLE) {
				pagerAdapter.nextArrow.setOnClickListener(this);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

}
