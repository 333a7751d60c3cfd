// Stand-in for the Baidu Map SDK (not served by any registry): a popup shown over a point of the
// map, with its click listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    private final BitmapDescriptor bitmap;
    private final LatLng position;
    private final int yOffset;
    private final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.bitmap = bitmap;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    /** Where the popup stands (stand-in accessor). */
    public LatLng getPosition() {
        return position;
    }

    /** The popup's listener; a test taps the popup through it (stand-in accessor). */
    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return listener;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
