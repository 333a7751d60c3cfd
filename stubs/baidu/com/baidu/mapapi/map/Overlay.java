// Stand-in for the Baidu Map SDK (not served by any registry): something BaiduMap holds.
package com.baidu.mapapi.map;

public abstract class Overlay {

    final BaiduMap map;
    int zIndex;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public int getZIndex() {
        return zIndex;
    }

    /** Takes this overlay off its map. */
    public void remove() {
        map.removeOverlay(this);
    }
}
