/*
 * Shows a full-width popup that holds either a list of template examples or, in the list's place,
 * a text line for the loading or failure state. Callers switch between these states through
 * setAdapter, setRequestState and setRequestError. When items arrive, a new adapter is built from
 * them, the stored product type string and the area set, and the list is resized to fit its rows.
 * The text line passes taps to the reload listener only after a failure state has been shown.
 */
package com.tortetec.youyoujourney.widget.richtext.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.TitleExampleBean.TemplatesEntity;
import com.tortetec.youyoujourney.ui.adapter.TemplateExampleAdapter;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.HashSet;
import java.util.List;

public class ExamplePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Area set handed unchanged to every adapter this popup creates.
     */
    private HashSet<AreaBean> mAreaList;
    private ListView mListView;
    private onLoadListener mOnLoadListener;
    private String mProductType;
    private TextView mTvReload;

    public ExamplePopupWindow(Context context, HashSet<AreaBean> areaList) {
        this.mContext = context;
        this.mAreaList = areaList;
        initWindow();
    }

    private Context mContext;

    // Sizes the list to fit its items, capped at the popup's maximum height
    private void caculateAdapterHeight(TemplateExampleAdapter templateExampleAdapter) {
        // Each row is measured with an at-most screen width and an unspecified height (a spec of
        // 0), and the heights are added to a 2dp start; for example, three 100px rows with 2px
        // dividers give 2dp + 300 + 4 px before the cap.
        int totalHeight = AppUtils.dpToPx(2);
        int height;
        int width = View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenWidth(), View.MeasureSpec.AT_MOST);
        try {
            for (int i = 0; i < templateExampleAdapter.getCount(); i++) {
                View mView = templateExampleAdapter.getView(i, null, null);
                if (mView != null) {
                    mView.measure(width, 0);
                    totalHeight += mView.getMeasuredHeight();
                }
            }
            height = totalHeight + mListView.getDividerHeight() * (templateExampleAdapter.getCount() - 1);
            if (height > mContext.getResources().getDimension(R.dimen.popupwindow_max_height)) {
                height = (int) mContext.getResources().getDimension(R.dimen.popupwindow_max_height);
            }
        } catch (Exception e) {
            AppLog.debug("exception occured --->>" + e.getMessage());
            e.printStackTrace();
            // If measuring throws, the height falls back to the item count times the fixed row
            // height dimension, and this value is not capped.
            height = templateExampleAdapter.getCount() * ((int) mContext.getResources().getDimension(R.dimen.item_example_height));
        }
        ViewGroup.LayoutParams layoutParams = this.mListView.getLayoutParams();
        layoutParams.height = height;
        this.mListView.setLayoutParams(layoutParams);
    }

    private void initWindow() {
        View mView = View.inflate(this.mContext, R.layout.layout_pop_example, null);
        this.mListView = (ListView) mView.findViewById(R.id.lv_example);
        this.mTvReload = (TextView) mView.findViewById(R.id.tv_reload);
        // Taps anywhere on the root view close the popup.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamplePopupWindow.this.dismiss();
            }
        });
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Window height is the screen height minus the status bar and the video view height
        // dimension.
        setHeight((int) ((AppUtils.getScreenHeight() - CommonUtils.getStatusBarHeight(this.mContext)) - this.mContext.getResources().getDimension(R.dimen.video_view_height)));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimationPopup);
        // The background drawable is set together with focusable and outside-touchable, so a tap
        // outside the content dismisses the window.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
    }

    private void onDataRequest(int msgId) {
        this.mListView.setVisibility(View.GONE);
        setTvHeight();
        this.mTvReload.setVisibility(View.VISIBLE);
        this.mTvReload.setText(msgId);
    }

    private void onDataSuccess(List<TemplatesEntity> templates, int productType, Activity activity) {
        this.mTvReload.setVisibility(View.INVISIBLE);
        this.mListView.setVisibility(View.VISIBLE);
        // The adapter reads mProductType when it is built here, so setProductType must be called
        // before setAdapter for its value to take effect.
        TemplateExampleAdapter exampleAdapter = new TemplateExampleAdapter(templates, productType, activity, this.mProductType, this.mAreaList);
        this.mListView.setAdapter(exampleAdapter);
        caculateAdapterHeight(exampleAdapter);
    }

    private void setTvHeight() {
        // The text line gets the list's own layout params object, with the height capped at the
        // popup maximum, so it takes the list's size; because the object is shared, the cap also
        // applies to the list.
        ViewGroup.LayoutParams layoutParams = this.mListView.getLayoutParams();
        int height = layoutParams.height;
        if (height > this.mContext.getResources().getDimension(R.dimen.popupwindow_max_height)) {
            height = (int) this.mContext.getResources().getDimension(R.dimen.popupwindow_max_height);
        }
        layoutParams.height = height;
        this.mTvReload.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Reload taps do nothing until a listener has been registered.
        if (this.mOnLoadListener != null) {
            this.mOnLoadListener.onReLoad();
        }
    }

    /**
     * If requestState is false, the request is still pending and an empty list shows the loading
     * text. If it is true, the request has finished and an empty list shows the failure text and
     * turns on reload taps. A non-empty list is shown in both cases.
     */
    public void setAdapter(List<TemplatesEntity> templates, int productType, Activity activity, boolean requestState) {
        if (!requestState) {
            if (CommonUtils.isCollectionEmpty(templates)) {
                onDataRequest(R.string.request_loading);
            } else {
                onDataSuccess(templates, productType, activity);
            }
        } else if (CommonUtils.isCollectionEmpty(templates)) {
            onDataRequest(R.string.request_fail);
            this.mTvReload.setOnClickListener(this);
        } else {
            onDataSuccess(templates, productType, activity);
        }
    }

    public void setOnLoadListener(onLoadListener onLoadListener) {
        this.mOnLoadListener = onLoadListener;
    }

    public void setProductType(String productType) {
        this.mProductType = productType;
    }

    public void setRequestError() {
        onDataRequest(R.string.request_fail);
        this.mTvReload.setOnClickListener(this);
    }

    public void setRequestState() {
        onDataRequest(R.string.request_loading);
    }

    public interface onLoadListener {
        void onReLoad();
    }
}
