package com.tortetec.youyoujourney.ui.adapter;

import static org.junit.Assert.assertEquals;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tag row tapped while results still load is kept as a recent row (a copy); the recent row opens its note by the
 * copy's travelid, so the copy must carry it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRecommendAdapterTest {

    @Test
    public void aRecentTagRowKeepsTheNoteItOpens() {
        SearchRecommendBean.TaglistEntity tag = new SearchRecommendBean.TaglistEntity();
        tag.label = "古城";
        tag.travelid = "T1001";

        SearchRecommendBean.TaglistEntity recent = new SearchRecommendAdapter(RuntimeEnvironment.getApplication(), 0)
                .copyEntity(tag);

        assertEquals("T1001", recent.travelid);
    }
}
