/*
 * Hosts one of three fragments in the fl_container frame, chosen by an index from the launching
 * intent. initViewsAndEvents reads the start index, innerPosition and the product type list from
 * the intent first. It then has initFragments build all three fragments, each with a Bundle from
 * buildArguments, and has showFragment put the chosen one into the frame. buildArguments reads
 * innerPosition and productTypes when it is called, so the intent must be read before the
 * fragments are built. The back key goes to a registered KeyBackListener when one is set.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.fragment.LcFragment;
import com.tortetec.youyoujourney.ui.fragment.ServiceFragment;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

import java.util.ArrayList;

public class HomeSecondActivity extends BaseImplPresenterActivity {


    /**
     * Filled once by initFragments and indexed by showFragment, so the only valid positions are 0
     * to 2.
     */
    private ArrayList<BaseImplFragment> fragments;
    private ArrayList<HomeBean.DatasBean.TypelistBean> productTypes;

    @Bind(R.id.fl_container)
    FrameLayout flContainer;


    /**
     * Always returns an LcFragment. Only type 2 gives show_type 2, and any other value gives
     * show_type 1, so createFragment(5) behaves like createFragment(1).
     */
    private BaseImplFragment createFragment(int type) {
        BaseImplFragment fragment = new LcFragment();
        switch (type) {
            case 2:
                fragment.setArguments(buildArguments(2));
                break;
            default:
                fragment.setArguments(buildArguments(1));
                break;
        }
        return fragment;
    }


    /***
     * 创建所有的Fragment
     */
    private void initFragments() {
        // The order of insertion fixes the indices: 0 is the service fragment, 1 is the LcFragment
        // with show_type 1, and 2 is the LcFragment with show_type 2.
        fragments = new ArrayList<>();

        ServiceFragment serviceFragment = new ServiceFragment();

        serviceFragment.setArguments(buildArguments(2));
        fragments.add(serviceFragment);


        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
    }

    public int innerPosition;

    /**
     * Copies innerPosition and productTypes as they are at the moment of the call, so both must be
     * set before initFragments runs.
     */
    private Bundle buildArguments(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("innerPosition", innerPosition);

        // The intent may carry no list, so an empty one is used instead and the bundle never gets
        // a null list.
        if (productTypes == null) {
            productTypes = new ArrayList<>();
        }

        bundle.putInt("show_type", type);

        bundle.putParcelableArrayList("journey_product_type", productTypes);

        return bundle;
    }


    private void showFragment(int index) {
        // An index outside 0 to 2 throws from ArrayList.get. The fragment is tagged with its index
        // as text, for example "1".
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragments.get(index), String.valueOf(index))
                .commitAllowingStateLoss();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_second;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // The start index defaults to 0 when the extra is absent, which selects the service
        // fragment.
        int showPosition = getIntent().getIntExtra("fragment_position_tag",0);
        innerPosition = getIntent().getIntExtra("inner_position", 0);
        productTypes = getIntent().getParcelableArrayListExtra("journey_product_type");

        initFragments();

        showFragment(showPosition);
    }


    public KeyBackListener keyBackListener;

    public void setKeyBackListener(KeyBackListener keyBackListener) {
        this.keyBackListener = keyBackListener;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed only while a listener is registered; otherwise the default back
                // handling runs.
                if (keyBackListener != null) {
                    keyBackListener.onKeyBack();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
