/*
 * Checks that replacing HomeTypeAdapter's types reports removals as well as insertions, so the
 * reported tally matches getItemCount.
 */
package com.tortetec.youyoujourney.ui.adapter;

import static org.junit.Assert.assertEquals;

import com.tortetec.youyoujourney.domain.HomeBean.DatasBean.TypelistBean;
import com.tortetec.youyoujourney.testutil.RowReports;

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
        int[] reported = RowReports.tally(adapter);
        // Tally trace: the first call reports +2. The second reports −2 for the old rows and +3
        // for the new, giving 3. Without the removal report it would be 5.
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
