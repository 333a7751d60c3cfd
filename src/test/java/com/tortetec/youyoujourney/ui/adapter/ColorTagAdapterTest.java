package com.tortetec.youyoujourney.ui.adapter;

import static org.junit.Assert.assertEquals;

import com.tortetec.youyoujourney.testutil.RowReports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setting a post's tags tells the list about every row that went and came, so its count stays true. */
@RunWith(RobolectricTestRunner.class)
public class ColorTagAdapterTest {

    @Test
    public void settingFewerTagsReportsTheRowsGone() {
        ColorTagAdapter adapter = new ColorTagAdapter(RuntimeEnvironment.getApplication());
        int[] reported = RowReports.tally(adapter);
        adapter.setTags(new String[]{"海边", "美食", "摄影"});
        adapter.setTags(new String[]{"海边"});
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, reported[0]);
    }
}
