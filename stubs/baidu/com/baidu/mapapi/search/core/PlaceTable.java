// Stand-in for the Baidu Map SDK (not served by any registry): the small table of places that the
// stand-in's POI, suggestion and route searches answer from (there is no search service).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers place lookups from a fixed in-memory table: search filters rows by a normalised city and
 * a keyword, keeping table order, and find takes the first hit.
 */
public final class PlaceTable {

    /** One row of the table. */
    public static final class Place {
        public final String province;
        public final String city;
        public final String name;
        public final String address;
        public final LatLng location;

        Place(String province, String city, String name, String address, double lat, double lng) {
            this.province = province;
            this.city = city;
            this.name = name;
            this.address = address;
            this.location = new LatLng(lat, lng);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.location = location;
            return info;
        }
    }

    // 省, 城市, 名称, 地址, 纬度, 经度
    private static final Place[] PLACES = {
            new Place("上海", "上海", "人民广场", "上海市黄浦区人民大道", 31.2317, 121.4726),
            new Place("上海", "上海", "外滩", "上海市黄浦区中山东一路", 31.2400, 121.4900),
            new Place("上海", "上海", "东方明珠", "上海市浦东新区世纪大道1号", 31.2397, 121.4998),
            new Place("上海", "上海", "豫园", "上海市黄浦区福佑路168号", 31.2272, 121.4921),
            new Place("上海", "上海", "南京路步行街", "上海市黄浦区南京东路", 31.2354, 121.4750),
            new Place("上海", "上海", "田子坊", "上海市黄浦区泰康路210弄", 31.2100, 121.4690),
            new Place("上海", "上海", "徐家汇", "上海市徐汇区肇嘉浜路", 31.1950, 121.4370),
            new Place("上海", "上海", "上海火车站", "上海市静安区秣陵路303号", 31.2495, 121.4555),
            new Place("上海", "上海", "虹桥火车站", "上海市闵行区申贵路1500号", 31.1940, 121.3200),
            new Place("上海", "上海", "浦东国际机场", "上海市浦东新区迎宾大道", 31.1443, 121.8083),
            new Place("上海", "上海", "上海迪士尼乐园", "上海市浦东新区川沙镇黄赵路310号", 31.1440, 121.6570),
            new Place("上海", "上海", "朱家角古镇", "上海市青浦区朱家角镇", 31.1100, 121.0550),
            new Place("北京", "北京", "天安门广场", "北京市东城区东长安街", 39.9031, 116.3975),
            new Place("北京", "北京", "故宫博物院", "北京市东城区景山前街4号", 39.9163, 116.3972),
            new Place("北京", "北京", "颐和园", "北京市海淀区新建宫门路19号", 39.9999, 116.2755),
            new Place("北京", "北京", "八达岭长城", "北京市延庆区G6京藏高速58号出口", 40.3597, 116.0200),
            new Place("北京", "北京", "王府井", "北京市东城区王府井大街", 39.9140, 116.4110),
            new Place("北京", "北京", "北京南站", "北京市丰台区永外大街车站路12号", 39.8652, 116.3786),
            new Place("江苏", "南京", "夫子庙", "江苏省南京市秦淮区贡院街", 32.0205, 118.7886),
            new Place("江苏", "南京", "中山陵", "江苏省南京市玄武区石象路7号", 32.0638, 118.8481),
            new Place("江苏", "南京", "玄武湖", "江苏省南京市玄武区玄武巷1号", 32.0700, 118.7960),
            new Place("江苏", "南京", "南京南站", "江苏省南京市雨花台区玉兰路98号", 31.9686, 118.7979),
            new Place("江苏", "苏州", "拙政园", "江苏省苏州市姑苏区东北街178号", 31.3240, 120.6280),
            new Place("江苏", "苏州", "周庄古镇", "江苏省苏州市昆山市周庄镇", 31.1160, 120.8490),
            new Place("浙江", "杭州", "西湖", "浙江省杭州市西湖区龙井路1号", 30.2440, 120.1500),
            new Place("浙江", "杭州", "灵隐寺", "浙江省杭州市西湖区法云弄1号", 30.2408, 120.0978),
            new Place("浙江", "杭州", "杭州东站", "浙江省杭州市上城区天城路1号", 30.2903, 120.2130),
            new Place("四川", "成都", "宽窄巷子", "四川省成都市青羊区长顺街附近", 30.6637, 104.0560),
            new Place("四川", "成都", "春熙路", "四川省成都市锦江区春熙路", 30.6570, 104.0810),
            new Place("四川", "成都", "成都大熊猫繁育研究基地", "四川省成都市成华区熊猫大道1375号", 30.7330, 104.1460),
            new Place("陕西", "西安", "大雁塔", "陕西省西安市雁塔区雁塔路", 34.2190, 108.9640),
            new Place("陕西", "西安", "钟楼", "陕西省西安市莲湖区东西南北大街交汇处", 34.2610, 108.9470),
            new Place("陕西", "西安", "秦始皇兵马俑博物馆", "陕西省西安市临潼区秦陵北路", 34.3841, 109.2785),
            new Place("福建", "厦门", "鼓浪屿", "福建省厦门市思明区鼓浪屿", 24.4475, 118.0640),
            new Place("福建", "厦门", "曾厝垵", "福建省厦门市思明区环岛南路", 24.4290, 118.1270),
            new Place("云南", "丽江", "丽江古城", "云南省丽江市古城区", 26.8721, 100.2299),
            new Place("云南", "丽江", "玉龙雪山", "云南省丽江市玉龙纳西族自治县", 27.1000, 100.1800),
            new Place("广西", "桂林", "漓江", "广西壮族自治区桂林市象山区", 25.2700, 110.2900),
            new Place("广西", "桂林", "阳朔西街", "广西壮族自治区桂林市阳朔县西街", 24.7780, 110.4900),
            new Place("海南", "三亚", "亚龙湾", "海南省三亚市吉阳区亚龙湾", 18.2290, 109.6400),
            new Place("海南", "三亚", "天涯海角", "海南省三亚市天涯区天涯海角", 18.2930, 109.3490),
    };

    private PlaceTable() {
    }

    /**
     * The places in the city (a city or province name, "市"/"省" ignored; empty = everywhere)
     * whose name or address contains the keyword, or whose name the keyword contains.
     */
    public static List<Place> search(String city, String keyword) {
        String c = normalize(city);
        String k = keyword == null ? "" : keyword.trim();
        List<Place> found = new ArrayList<Place>();
        // A blank or null keyword gives an empty list whatever the city.
        if (k.length() == 0) {
            return found;
        }
        for (Place place : PLACES) {
            // "南京市" normalises to "南京" and keeps both 南京 rows; "江苏" keeps every Jiangsu row
            // through the province; "上海浦东" keeps the Shanghai rows because it contains the city
            // name.
            if (c.length() > 0 && !place.city.contains(c) && !place.province.contains(c) && !c.contains(place.city)) {
                continue;
            }
            // With no city, the keyword "南站" matches 北京南站 and 南京南站, so find returns 北京南站, the
            // earlier row; "去外滩" matches 外滩 through k.contains.
            if (place.name.contains(k) || place.address.contains(k) || k.contains(place.name)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The first place search(city, keyword) gives, or null. */
    public static Place find(String city, String keyword) {
        List<Place> found = search(city, keyword);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String normalize(String name) {
        if (name == null) {
            return "";
        }
        String n = name.trim();
        if (n.endsWith("市") || n.endsWith("省")) {
            n = n.substring(0, n.length() - 1);
        }
        return n;
    }
}
