/*
 * Binds one second-row view holder twice at position 1: first with a bean holding a single theme,
 * then, without creating a new holder, with a bean holding a single local product. This mimics a
 * RecyclerView reusing the holder after a refresh, so anything the theme binding set must be
 * undone by the local binding.
 */
package com.tortetec.youyoujourney.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.ProdlistBean;
import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.TypelistBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A module row that showed the themes and is bound as the local module after a refresh shows none of the theme look. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {

    @Test
    public void themeRowReboundAsLocalLosesTheThemeLook() {
        HomeAdapter adapter = new HomeAdapter();
        HomeBean themesOnly = bean();
        themesOnly.datas.typelist.add(new TypelistBean());
        adapter.setHomeBean(themesOnly);
        // The FrameLayout only gives inflation a parent; the view type is the one the adapter
        // reports for position 1 with the themes-only bean.
        HomeAdapter.HomeSecondViewHolder row = (HomeAdapter.HomeSecondViewHolder) adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("特色主题", row.tvModuleTitle.getText().toString());

        HomeBean localOnly = bean();
        localOnly.datas.locallist.add(new ProdlistBean());
        adapter.setHomeBean(localOnly);
        // Rebinding the same holder rather than creating a new one is what exposes any theme look
        // left behind.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.tvModuleTitle.getText().toString());
        assertEquals(View.VISIBLE, row.tvModuleDesc.getVisibility());
        assertEquals(View.VISIBLE, row.tvLookMore.getVisibility());
        assertEquals(0, row.recyclerView.getPaddingBottom());
    }

    /**
     * All three lists start non-null and empty, so each bean holds exactly the one item the test
     * adds.
     */
    private static HomeBean bean() {
        HomeBean bean = new HomeBean();
        bean.datas = new HomeBean.DatasBean();
        bean.datas.locallist = new ArrayList<>();
        bean.datas.prodlist = new ArrayList<>();
        bean.datas.typelist = new ArrayList<>();
        return bean;
    }
}
