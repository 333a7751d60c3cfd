// Stand-in for the Baidu Map SDK (not served by any registry): a route end point, given by
// coordinates or by city and place name.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {

    final LatLng location;
    final String city;
    final String name;

    private PlanNode(LatLng location, String city, String name) {
        this.location = location;
        this.city = city;
        this.name = name;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null, null);
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(null, city, placeName);
    }
}
