// Stand-in for the Baidu Map SDK (not served by any registry): with no map renderer MapView is a
// plain FrameLayout that owns one BaiduMap holding the map's contents.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private static boolean mapCustomEnable;

    private final BaiduMap map = new BaiduMap();
    private LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void setLogoPosition(LogoPosition position) {
        this.logoPosition = position;
    }

    /** 个性化地图开关；没有渲染器，只记下开关 */
    public static void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }
}
