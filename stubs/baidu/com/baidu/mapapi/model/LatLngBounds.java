// Stand-in for the Baidu Map SDK (not served by any registry): LatLngBounds and its Builder,
// which collects the points it is given.
package com.baidu.mapapi.model;

public class LatLngBounds {

    private LatLngBounds() {
    }

    public static final class Builder {
        private double minLat = Double.MAX_VALUE;
        private double minLng = Double.MAX_VALUE;
        private double maxLat = -Double.MAX_VALUE;
        private double maxLng = -Double.MAX_VALUE;

        public Builder include(LatLng point) {
            if (point != null) {
                minLat = Math.min(minLat, point.latitude);
                minLng = Math.min(minLng, point.longitude);
                maxLat = Math.max(maxLat, point.latitude);
                maxLng = Math.max(maxLng, point.longitude);
            }
            return this;
        }
    }
}
