/*
 * Supplies a bicycling route to RouteOverlay. setData stores the line that getRouteLine returns.
 * Until it is set, addToMap only clears earlier markers and zoomToSpan does nothing.
 */
package com.tortetec.youyoujourney.uitls.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * 用于显示一条骑行路线的覆盖物
 */
public class BikingRouteOverlay extends RouteOverlay {

    private BikingRouteLine mRouteLine;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /** 设置要显示的路线 */
    public void setData(BikingRouteLine line) {
        // Only stores the line. Markers already on the map stay until addToMap runs again.
        this.mRouteLine = line;
    }

    @Override
    RouteLine getRouteLine() {
        return mRouteLine;
    }
}
