// Stand-in for the Baidu Map SDK (not served by any registry): a map label the user taps. With
// no rendered map nothing is tapped, so it only exists as the listener's argument type.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
