package com.tortetec.youyoujourney.uitls.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;

/**
 * 用于显示一条公交路线的覆盖物
 */
public class TransitRouteOverlay extends RouteOverlay {

    private TransitRouteLine mRouteLine;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /** 设置要显示的路线 */
    public void setData(TransitRouteLine line) {
        this.mRouteLine = line;
    }

    @Override
    RouteLine getRouteLine() {
        return mRouteLine;
    }
}
