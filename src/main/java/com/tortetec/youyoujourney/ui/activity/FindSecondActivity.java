/*
 * Hosts one of two fragments in a single container, chosen by an int intent extra. Position 0
 * shows LtFragment and 1 shows DdrFragment; the list is built once and the selected entry replaces
 * whatever the container holds.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.fragment.DdrFragment;
import com.tortetec.youyoujourney.ui.fragment.LtFragment;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

import java.util.ArrayList;

public class FindSecondActivity extends BaseImplPresenterActivity {

    @Bind(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * The list index is the position read from the intent.
     */
    private ArrayList<BaseImplFragment> fragments;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_second;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        // A missing extra defaults to 0 and shows LtFragment; any value other than 0 or 1 throws
        // from fragments.get.
        int fragmentPosition = intent.getIntExtra("fragment_position_tag", 0);
        initFragments();
        showFragment(fragmentPosition);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new LtFragment());
        fragments.add(new DdrFragment());
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The position string is used as the fragment tag, so position 1 is tagged "1".
        transaction.replace(R.id.fl_container, fragments.get(position), String.valueOf(position));
        // Commits even after the activity's state has been saved, at the cost of this change
        // possibly not being restored.
        transaction.commitAllowingStateLoss();
    }
}
