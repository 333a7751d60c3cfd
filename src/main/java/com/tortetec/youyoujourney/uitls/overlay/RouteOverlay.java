/*
 * Base for the four route overlays: subclasses supply the RouteLine, and this class turns its
 * starting and terminal nodes into map markers and a camera position. addToMap removes the markers
 * it added last time, which it tracks in overlayList. It then adds a start marker and an end
 * marker at zIndex 10, plus an optional label at zIndex 11, skipping any node or location that is
 * null. zoomToSpan centres the map between the two end points and derives a zoom level from their
 * separation in degrees. Only the end points are drawn; the route's steps are not.
 */
package com.tortetec.youyoujourney.uitls.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.tortetec.youyoujourney.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物的公共部分：在地图上标出路线的起点和终点，并把地图缩放到能看到整条路线。
 * 终点用 getIconMarker()（子类未提供时用 getTerminalMarker()），getLabelMarker() 不为空时在终点上方再加一个文字标签。
 */
abstract class RouteOverlay {

    final BaiduMap baiduMap;
    /**
     * Markers added by the last addToMap. removeFromMap empties it so that repeated calls don't
     * stack markers.
     */
    private final List<Overlay> overlayList = new ArrayList<Overlay>();

    RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** 当前要画的路线，setData 之前为 null */
    abstract RouteLine getRouteLine();

    /**
     * 把起点、终点（和终点标签）加到地图上；再次调用时先移除上次加的覆盖物。
     */
    public final void addToMap() {
        // Without a map, nothing is removed or added, and overlayList is left as it is.
        if (baiduMap == null) {
            return;
        }
        // Clearing happens before the null-route check, so a null route still removes the
        // previously drawn markers.
        removeFromMap();
        RouteLine line = getRouteLine();
        if (line == null) {
            return;
        }
        if (line.getStarting() != null && line.getStarting().getLocation() != null) {
            overlayList.add(baiduMap.addOverlay(new MarkerOptions()
                    .position(line.getStarting().getLocation())
                    .icon(getStartMarker())
                    .zIndex(10)));
        }
        if (line.getTerminal() != null && line.getTerminal().getLocation() != null) {
            LatLng end = line.getTerminal().getLocation();
            BitmapDescriptor icon = getIconMarker();
            overlayList.add(baiduMap.addOverlay(new MarkerOptions()
                    .position(end)
                    .icon(icon != null ? icon : getTerminalMarker())
                    .zIndex(10)));
            BitmapDescriptor label = getLabelMarker();
            if (label != null) {
                // Placed at the same position as the end marker but at zIndex 11, one above it, so
                // the label is drawn over the end icon.
                overlayList.add(baiduMap.addOverlay(new MarkerOptions()
                        .position(end)
                        .icon(label)
                        .zIndex(11)));
            }
        }
    }

    /** 移除本覆盖物加到地图上的所有标记 */
    private void removeFromMap() {
        for (Overlay overlay : overlayList) {
            overlay.remove();
        }
        overlayList.clear();
    }

    /**
     * 以起点和终点的中点为中心，按两点间的跨度选缩放级别。
     */
    public final void zoomToSpan() {
        RouteLine line = getRouteLine();
        if (baiduMap == null || line == null || line.getStarting() == null || line.getTerminal() == null) {
            return;
        }
        LatLng start = line.getStarting().getLocation();
        LatLng end = line.getTerminal().getLocation();
        if (start == null || end == null) {
            return;
        }
        LatLng center = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
        // The larger of the latitude and longitude differences, in degrees.
        double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
        // 17 is used when both points coincide (span 0), where the logarithm would be infinite.
        float zoom = 17;
        if (span > 0) {
            // 跨度每翻一倍缩小一级，留 20% 边距
            zoom = (float) Math.floor(Math.log(360 / (span * 1.2)) / Math.log(2));
            // Clamps the zoom to 3..19. For example, a span of 0.0001° computes 21 and becomes 19,
            // and a span of 180° computes 0 and becomes 3.
            zoom = Math.max(3, Math.min(19, zoom));
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(center).zoom(zoom).build()));
    }

    /** 起点图标 */
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_route_start);
    }

    /** 终点图标 */
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_route_end);
    }

    /** 终点的自定义图标，为 null 时用 getTerminalMarker() */
    public BitmapDescriptor getIconMarker() {
        return null;
    }

    /** 终点上方的文字标签，为 null 时不画 */
    public BitmapDescriptor getLabelMarker() {
        return null;
    }
}
