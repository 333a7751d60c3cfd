package com.tortetec.youyoujourney.app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * A request's parameters are read on a network thread after the call returns (Retrofit's query map), while a second
 * request of the same screen builds its own; the first request's map must not change under it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {

    @Test
    public void aLaterRequestLeavesAnEarlierRequestsParametersAlone() {
        Map<String, String> list = CommonParams.buildCommonParams();
        list.put("action", "user_msg_msglist");
        int size = list.size();

        CommonParams.buildCommonParams().put("action", "user_msg_readall");

        assertEquals(size, list.size());
        assertEquals("user_msg_msglist", list.get("action"));
    }
}
