/*
 * Supplies the two marker images for a driving route drawn on a Baidu map: a fixed meet-point icon
 * from resources, and a text label built from the detail map activity's meetLocation.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.overlay.DrivingRouteOverlay;

class DetailMapMarkerOverlayTwo extends DrivingRouteOverlay
{
    final DetailMapActivity activity;

    public DetailMapMarkerOverlayTwo(DetailMapActivity activity, BaiduMap map)
    {
        super(map);
        this.activity = activity;
    }

    @Override
    public BitmapDescriptor getIconMarker()
    {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_route_meet_point);
    }

    @Override
    public BitmapDescriptor getLabelMarker()
    {
        // The label view is inflated fresh and turned into a bitmap on every call, so it shows
        // meetLocation as it is when this method runs.
        View view = View.inflate(this.activity, R.layout.route_label_marker_view, null);
        ((TextView) view.findViewById(R.id.tv_destination)).setText(this.activity.meetLocation);
        return BitmapDescriptorFactory.fromView(view);
    }
}
