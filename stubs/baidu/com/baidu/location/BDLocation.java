// Stand-in for the Baidu Location SDK (not served by any registry): one location result, with
// its type and, for a successful fix, city and coordinates.
package com.baidu.location;

public class BDLocation {

    /** GPS 定位结果 */
    public static final int TypeGpsLocation = 61;
    /** 无法获取有效定位依据 */
    public static final int TypeCriteriaException = 62;
    /** 网络异常 */
    public static final int TypeNetWorkException = 63;
    /** 离线定位结果 */
    public static final int TypeOffLineLocation = 66;
    /** 网络定位结果 */
    public static final int TypeNetWorkLocation = 161;
    /** 服务端定位失败 */
    public static final int TypeServerError = 167;

    private final int locType;
    private final String city;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, String city, double latitude, double longitude) {
        this.locType = locType;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
