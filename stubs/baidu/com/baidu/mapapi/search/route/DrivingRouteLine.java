// Stand-in for the Baidu Map SDK (not served by any registry): one driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine extends RouteLine {

    public DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        super(starting, terminal, distance, duration);
    }
}
