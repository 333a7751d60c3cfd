package com.tortetec.youyoujourney.uitls;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The route summary on the map screen gives a route's length in kilometres. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void routeUnderAKilometreShowsItsTenths() {
        assertEquals("0.8公里", CommonUtils.formatDistance(850));
    }
}
