/*
 * Shows a pull-to-refresh product list with an ad carousel whose kind depends on the fragment
 * arguments. show_type picks both the request action and the adapter layout, and type, when set,
 * is sent as typecode. encapsulate builds the first-page Bundle from those arguments and is reused
 * for normal loads and for the retry in showLoadError. The wording of the empty view also follows
 * show_type and whether type is set.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.JourneyListBean;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.presenter.JourneyListPresenter;
import com.tortetec.youyoujourney.presenter.CityLocationPresenter;
import com.tortetec.youyoujourney.ui.adapter.JourneyChildAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.AdRefreshView;
import com.tortetec.youyoujourney.ui.fragment.base.BaseRefreshFragment;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class JourneyChildFragment extends BaseRefreshFragment<JourneyListBean.DatasEntity.ProdlistEntity>
        implements AdRefreshView<JourneyListBean.DatasEntity.ProdlistEntity> {


    private static final int DEFAULT_FIRST_PAGE = 1;
    private FloatingActionButton mFloatButton;
    private Bundle mBundle;
    private List<JourneyListBean.DatasEntity.ProdlistEntity> datas = new ArrayList<>();
    private List<DdrAdBean.DatasEntity.AdlistEntity> mImageDatas = new ArrayList<>();
    private int mShowType;
    private String mProType;
    private JourneyChildAdapter mJourneyChildAdapter;
    private JourneyListPresenter mPresenter;
    private CityLocationPresenter mParentPresenter;
    private TextView mTvCityName;

    /**
     * Requires arguments to be set. show_type 2 selects action index_index_guides, while 1, a
     * missing value, or any other number such as 3 selects index_index_run. It also refreshes
     * mShowType and mProType, which showEmpty reads.
     */
    private Bundle encapsulate() {
        Bundle arguments = getArguments();
        mShowType = arguments.getInt("show_type", 1);
        mProType = arguments.getString("type");
        Bundle bundle = new Bundle();
        bundle.putInt("show_type",mShowType);
        switch (mShowType) {
            case 2:
                bundle.putString("action", "index_index_guides");
                break;
            case 1:
            default:
                bundle.putString("action", "index_index_run");
                break;
        }
        bundle.putInt("page", DEFAULT_FIRST_PAGE);
        bundle.putString("typecode", mProType);
        return bundle;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void setAdResult(DdrAdBean datas) {
        // A null result is ignored; otherwise its ad list goes to the adapter.
        if (datas != null) {
            List<DdrAdBean.DatasEntity.AdlistEntity> adlist = datas.datas.adlist;
            mJourneyChildAdapter.setAdList(datas.datas.adlist);
        }
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // mShowType is read from the arguments here too, so the adapter gets the type without
        // depending on encapsulate having run.
        mShowType = getArguments().getInt("show_type", 1);
        mJourneyChildAdapter = new JourneyChildAdapter(getContext(), datas,mImageDatas
                ,mShowType);
        return mJourneyChildAdapter;
    }

    @Override
    protected Bundle setBundleToRequest() {
        mBundle = encapsulate();
        return mBundle;
    }

    public void setFloatButton(FloatingActionButton floatButton) {
        mFloatButton = floatButton;
    }

    @Override
    protected BaseListPresenter setPresenter() {
        mPresenter = new JourneyListPresenter(getContext());
        mPresenter.setView(this);
        return mPresenter;
    }

    @Override
    public void showEmpty(View rootView, View.OnClickListener listener) {
        // Inflated with the application context and no parent, then shown through toggleShowEmpty.
        View empty = LayoutInflater.from(AppUtils.getAppContext()).inflate(R.layout.empty_laoding_view, null);
        TextView errorMsg = (TextView) empty.findViewById(R.id.error_msg);
        // Four messages: show type 2 says the destination has no services, and every other type
        // says it has no experiences. Each comes in a general form when mProType is empty and a
        // type-specific form otherwise. mProType is assigned only in encapsulate, so before that
        // it is null and counts as empty.
        switch (mShowType) {
            case 2:
                if (TextUtils.isEmpty(mProType)) {
                    errorMsg.setText("该目的地暂无服务");
                } else {
                    errorMsg.setText("该目的地暂无该类型服务");
                }
                break;
            case 1:
            default:
                if (TextUtils.isEmpty(mProType)) {
                    errorMsg.setText("该目的地暂无体验");
                } else {
                    errorMsg.setText("该目的地暂无该类型体验");
                }
                break;
        }
        super.toggleShowEmpty(true, empty, null);
    }

    @Override
    public void setRefreshDefaultCity() {

    }

    public void showLoadError() {
        // Ends the current refresh state and shows the refreshing indicator again. It then reloads
        // the first page with a freshly built Bundle and true as the first requestLoad argument.
        complete();
        showRefreshing();
        mBundle = encapsulate();
        mPresenter.requestLoad(true, mBundle);

    }
}
