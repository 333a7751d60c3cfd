package com.tortetec.youyoujourney.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.TypelistBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Setting the theme types again tells the list about every row that went and came, so its count stays true. */
@RunWith(RobolectricTestRunner.class)
public class HomeTypeAdapterTest {

    @Test
    public void settingTheTypesAgainReportsTheOldRowsGone() {
        HomeTypeAdapter adapter = new HomeTypeAdapter();
        final int[] reported = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported[0] -= itemCount;
            }
        });
        adapter.setTypes(types(2), 1);
        adapter.setTypes(types(3), 1);
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, reported[0]);
    }

    private static ArrayList<TypelistBean> types(int n) {
        ArrayList<TypelistBean> types = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            types.add(new TypelistBean());
        }
        return types;
    }
}
