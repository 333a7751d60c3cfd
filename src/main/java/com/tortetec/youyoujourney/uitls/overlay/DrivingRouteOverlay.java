/*
 * Supplies a driving route to RouteOverlay. setData stores the line that getRouteLine returns.
 * While it is null, addToMap only removes earlier markers and zoomToSpan leaves the map unchanged.
 */
package com.tortetec.youyoujourney.uitls.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 用于显示一条驾车路线的覆盖物
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /** 设置要显示的路线 */
    public void setData(DrivingRouteLine line) {
        // Storing a new line does not redraw anything. Call addToMap and zoomToSpan again
        // afterwards.
        this.mRouteLine = line;
    }

    @Override
    RouteLine getRouteLine() {
        return mRouteLine;
    }
}
