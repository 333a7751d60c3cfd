// Stand-in for the Baidu Location SDK (not served by any registry): there is no location device,
// so start() reports the position from a setting, posted to the registered listeners on the main
// thread. The setting is read from the system properties "baidu.location.city",
// "baidu.location.latitude" and "baidu.location.longitude" when set (a test may set them), else
// from the app's string resources "stub_location_city", "stub_location_latitude" and
// "stub_location_longitude". An empty or missing city or an unreadable coordinate gives a failed
// fix (TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** 开始定位：一次定位结果在主线程回调 */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation readLocation() {
        String city = setting("baidu.location.city", "stub_location_city");
        String lat = setting("baidu.location.latitude", "stub_location_latitude");
        String lng = setting("baidu.location.longitude", "stub_location_longitude");
        if (city == null || city.length() == 0 || lat == null || lng == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, null, 0, 0);
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(lat.trim());
            longitude = Double.parseDouble(lng.trim());
        } catch (NumberFormatException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, null, 0, 0);
        }
        // 不需要地址时不返回城市名
        return new BDLocation(BDLocation.TypeNetWorkLocation, option.isNeedAddress ? city : null,
                latitude, longitude);
    }

    private String setting(String property, String resourceName) {
        String value = System.getProperty(property);
        if (value != null) {
            return value;
        }
        int id = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
