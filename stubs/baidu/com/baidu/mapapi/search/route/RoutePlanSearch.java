// Stand-in for the Baidu Map SDK (not served by any registry): route search. A node given by city
// and place name is looked up in the stand-in's place table (PlaceTable); the route is one line
// from start to end, its length the straight distance times a detour factor and its time that
// length at the mode's speed. The result is posted to the listener on the main thread; a node
// that cannot be resolved gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of the four searches returns true even when a node cannot be resolved, so a failure shows
 * only as RESULT_NOT_FOUND in the posted result; in the SDK the return value reports whether the
 * request could be sent.
 */
public class RoutePlanSearch {

    /** 各方式速度（米/秒）：驾车 30km/h，公交 20km/h，骑行 12km/h，步行 4.5km/h */
    private static final double DRIVING_SPEED = 30000 / 3600.0;
    private static final double TRANSIT_SPEED = 20000 / 3600.0;
    private static final double BIKING_SPEED = 12000 / 3600.0;
    private static final double WALKING_SPEED = 4500 / 3600.0;
    /** 实际路线比直线距离长 */
    private static final double DETOUR = 1.3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result;
        RouteNode[] ends = resolve(option.from, option.to);
        if (ends == null) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            int distance = distance(ends);
            List<DrivingRouteLine> lines = new ArrayList<DrivingRouteLine>();
            lines.add(new DrivingRouteLine(ends[0], ends[1], distance, duration(distance, DRIVING_SPEED)));
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result;
        // option.city is never read here, though the SDK's transit search uses it as the search
        // city; each node is resolved only from its own coordinates or its own city and name.
        RouteNode[] ends = resolve(option.from, option.to);
        if (ends == null) {
            result = new TransitRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            int distance = distance(ends);
            List<TransitRouteLine> lines = new ArrayList<TransitRouteLine>();
            lines.add(new TransitRouteLine(ends[0], ends[1], distance, duration(distance, TRANSIT_SPEED)));
            result = new TransitRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetTransitRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        final BikingRouteResult result;
        RouteNode[] ends = resolve(option.from, option.to);
        if (ends == null) {
            result = new BikingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            int distance = distance(ends);
            List<BikingRouteLine> lines = new ArrayList<BikingRouteLine>();
            lines.add(new BikingRouteLine(ends[0], ends[1], distance, duration(distance, BIKING_SPEED)));
            result = new BikingRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetBikingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result;
        RouteNode[] ends = resolve(option.from, option.to);
        if (ends == null) {
            result = new WalkingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            int distance = distance(ends);
            List<WalkingRouteLine> lines = new ArrayList<WalkingRouteLine>();
            lines.add(new WalkingRouteLine(ends[0], ends[1], distance, duration(distance, WALKING_SPEED)));
            result = new WalkingRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** 起终点都能确定时返回 {起点, 终点}，否则 null */
    private static RouteNode[] resolve(PlanNode from, PlanNode to) {
        LatLng start = locate(from);
        LatLng end = locate(to);
        if (start == null || end == null) {
            return null;
        }
        return new RouteNode[] { new RouteNode(start), new RouteNode(end) };
    }

    private static LatLng locate(PlanNode node) {
        if (node == null) {
            return null;
        }
        if (node.location != null) {
            return node.location;
        }
        PlaceTable.Place place = PlaceTable.find(node.city, node.name);
        return place == null ? null : place.location;
    }

    /** 直线距离（米，球面公式）乘以绕行系数 */
    private static int distance(RouteNode[] ends) {
        LatLng a = ends[0].getLocation();
        LatLng b = ends[1].getLocation();
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine distance on a sphere of radius 6371000 m, where the SDK measures along its
        // road or transit network: one degree of latitude gives about 111195 m, which DETOUR turns
        // into 144553 m, and duration turns that into 17346 s driving (8.33 m/s) or 115642 s
        // walking (1.25 m/s).
        double meters = 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
        return (int) Math.round(meters * DETOUR);
    }

    private static int duration(int distance, double speed) {
        return (int) Math.round(distance / speed);
    }
}
