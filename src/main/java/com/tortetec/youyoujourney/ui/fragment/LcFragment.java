/*
 * Builds a second-level category page. It reads show_type, innerPosition and the product-type list
 * from its arguments, and titles the header from the chosen type or, without one, from the show
 * type. It then hosts a JourneyChildFragment in fl_lc_list that does the listing, passing on
 * show_type and, when a type was chosen, its producttype code.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.ArrayList;

/**
 * 首页分类二级页：show_type 1 为体验列表，2 为服务列表。
 * innerPosition 从 1 开始，指向 journey_product_type 中的类型，列表只显示该类型；为 0 时显示全部。
 */
public class LcFragment extends BaseImplFragment {

    private PublicHeadLayout mHeadLayout;
    private int mShowType;
    private int mInnerPosition;
    private ArrayList<HomeBean.DatasBean.TypelistBean> mProductTypes;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_lc;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView.findViewById(R.id.fl_lc_list);
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With these defaults (show_type 1, innerPosition 0), getProductType returns null, and
            // so does getParcelableArrayList when the key is absent.
            mShowType = arguments.getInt("show_type", 1);
            mInnerPosition = arguments.getInt("innerPosition", 0);
            mProductTypes = arguments.getParcelableArrayList("journey_product_type");
        } else {
            // Without arguments, mInnerPosition stays 0 and mProductTypes stays null, so no type
            // is chosen.
            mShowType = 1;
        }
        HomeBean.DatasBean.TypelistBean productType = getProductType();

        mHeadLayout = (PublicHeadLayout) mRootView.findViewById(R.id.headLayout);
        if (productType != null && !TextUtils.isEmpty(productType.typename)) {
            mHeadLayout.setTitle(productType.typename);
        } else {
            // Any show_type other than 2, including an unknown value such as 3, gets the 体验 title.
            mHeadLayout.setTitle(mShowType == 2 ? "服务" : "体验");
        }
        mHeadLayout.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // 列表交给 JourneyChildFragment：show_type 选择体验或服务，type 为类型编码
        Bundle childArguments = new Bundle();
        childArguments.putInt("show_type", mShowType);
        // With no chosen type, type is left out and the child gets only show_type.
        if (productType != null) {
            childArguments.putString("type", productType.producttype);
        }
        JourneyChildFragment listFragment = new JourneyChildFragment();
        listFragment.setArguments(childArguments);
        // commitAllowingStateLoss lets the replace go through even after the state was saved, at
        // the risk of the change not being restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_lc_list, listFragment)
                .commitAllowingStateLoss();
    }

    /**
     * innerPosition 从 1 开始；超出范围或没有类型列表时为 null
     */
    private HomeBean.DatasBean.TypelistBean getProductType() {
        if (mProductTypes == null || mInnerPosition < 1 || mInnerPosition > mProductTypes.size()) {
            return null;
        }
        // Example: innerPosition 2 with three types returns index 1, the second type;
        // innerPosition 4 returns null.
        return mProductTypes.get(mInnerPosition - 1);
    }
}
