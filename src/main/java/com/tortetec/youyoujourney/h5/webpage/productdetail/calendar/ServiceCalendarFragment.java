/*
 * Renders one month of the service calendar: a year-month title, a seven-column grid of days from
 * ServiceCalendarItemAdapter, and left and right arrows. setCalendar, setSelectDay, setPosition
 * and the callback setters must be called before the view is built, because initViewsAndEvents
 * reads those fields only once. Arrow taps pass this page's index to the ArrowClickListener, which
 * moves the pager.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

import java.util.Calendar;
import java.util.List;

public class ServiceCalendarFragment extends BaseImplFragment {
    @Bind(R.id.tv_calendar_year_month)
    TextView mTvYearMonth;
    @Bind(R.id.iv_calendar_arrow_left)
    ImageView mIvLeft;
    @Bind(R.id.iv_calendar_arrow_right)
    ImageView mIvRight;
    @Bind(R.id.rv_calendar)
    RecyclerView mRecyclerView;

    int position;
    /**
     * Index of the last page. It is compared with position to hide the arrow that would lead off
     * either end.
     */
    private int lastPosition;
    private static final int DEFAULT_SPAN_COUNT = 7;
    private ServiceCalendarItemAdapter mAdapter;
    private Calendar mCalendar;
    private List<String> mSelectDays;
    ArrowClickListener mListener;

    /**
     * Passed to the grid adapter only if it was set before initViewsAndEvents. Setting it later
     * does not reach the adapter.
     */
    private ServiceCalendarItemAdapter.OnClickElementCallback mCallback;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_calendar_content;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setArrowView();
        String s = String.valueOf(mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月");      //这里Calendar.MONTH得到的结果会从0月开始,为了日期的正常显示,所以月份要加1
        mTvYearMonth.setText(s);     //显示年月

        // Orientation 1 is vertical, so the days fill rows of seven from left to right.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), DEFAULT_SPAN_COUNT, 1, false)); //7列
        mAdapter = new ServiceCalendarItemAdapter(getContext(), mSelectDays, mCalendar);
        mRecyclerView.setAdapter(mAdapter);
        if (mCallback != null) mAdapter.setOnClickElementCallback(mCallback);
    }

    private void setArrowView() {
        // Example with three pages (lastPosition 2): page 0 hides the left arrow, page 2 hides the
        // right one, and page 1 keeps both. A single page (position 0, lastPosition 0) hides both.
        if (position == 0) {
            if (position == lastPosition) {
                mIvLeft.setVisibility(View.GONE);
                mIvRight.setVisibility(View.GONE);
            } else {
                mIvLeft.setVisibility(View.GONE);
            }
        } else {
            if (lastPosition == position) {
                mIvRight.setVisibility(View.GONE);
            }
        }

        // The listener is read at click time; while it is null, the arrows do nothing.
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onLeftClickListener(position);
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onRightClickListener(position);
            }
        });
    }

    public void setCalendar(Calendar calendar) {
        mCalendar = calendar;
    }

    public void setSelectDay(List<String> selectDays) {
        mSelectDays = selectDays;
    }

    public void setPosition(int position, int lastPosition) {
        this.position = position;
        this.lastPosition = lastPosition;
    }

    public void setOnClickElementCallback(ServiceCalendarItemAdapter.OnClickElementCallback callback){
        this.mCallback = callback;
    }

    interface ArrowClickListener {
        void onLeftClickListener(int position);

        void onRightClickListener(int position);
    }

    public void setOnArrowClickListener(ArrowClickListener listener) {
        this.mListener = listener;
    }
}
