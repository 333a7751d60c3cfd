// Stand-in for the Baidu Map SDK (not served by any registry): there is no map renderer, so
// BaiduMap keeps what it is given (overlays, info window, map status, listeners) for the screens
// and tests to read back.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private InfoWindow infoWindow;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    /** 清除地图上所有覆盖物和信息窗 */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) {
            mapStatus = update.status;
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    /** The overlays now on the map, oldest first (stand-in accessor). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<Overlay>(overlays));
    }

    /** The info window now shown, or null (stand-in accessor). */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /** The registered map click listener, or null (stand-in accessor). */
    public OnMapClickListener getOnMapClickListener() {
        return mapClickListener;
    }

    /** The registered marker click listener, or null (stand-in accessor). */
    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
