// 代替: 应用后台的首页操作：首页数据、广告位、按坐标定位城市、目的地列表、热门目的地、首页搜索。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页操作。参数名与回复字段取自调用方（presenter/HomePresenter、HomeSubscriber，ui/adapter/HomeAdapter、
 * HomeSecondProductAdapter、HomeTypeAdapter，presenter/DestinationPresenter，presenter/SearchPresenter2，
 * ui/activity/indicator/UserBaseSearchActivity；domain/HomeBean、DdrAdBean、LocationBean、DestinationListBean、
 * DestinationHotBean、BaseSearchBeanList）：
 * <ul>
 * <li>index_index_index：cityname, citycode, uid → datas{prodlist(本地体验，type 1 产品), locallist(本地向导),
 *     typelist(体验主题), type2list(向导服务分类), guidecount, typecount, prodcount}</li>
 * <li>index_ad_adlist：citycode, adtype → datas{curtime, curver, adcount, adlist}（server-data.json 的 ads）</li>
 * <li>index_sysdict_curcity：px, py（经纬度，两种顺序都有调用方）→ datas{areaname, areacode}（最近的城市）</li>
 * <li>index_sysdict_hotdest：(type) → datas{destcount, destlist}（按 hot 排名）</li>
 * <li>index_sysdict_dest5list：→ datas{destcount, destlist, arealist}（全部目的地，带首字母 zimu）</li>
 * <li>index_index_indesearch：keyword, page, citycode → datas{locallist(向导), guidelist(向导服务), prodlist(体验)}</li>
 * </ul>
 * 列表只列出 Store 里审核通过（flag 1）且服务中（state 1）的产品和审核通过的向导（User.type 1）。
 * 城市匹配：编码相同，或查询的是省（xx0000）而对象在该省内。图片是服务器路径，应用自己加图片主机前缀。
 */
public class HomeActions {

    static void register(StubServer server) {
        server.register("index_index_index", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return home(req, store);
            }
        });
        server.register("index_ad_adlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return ads(req, store);
            }
        });
        server.register("index_sysdict_curcity", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return currentCity(req, store);
            }
        });
        server.register("index_sysdict_hotdest", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return hotDestinations(store);
            }
        });
        server.register("index_sysdict_dest5list", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return destinations(store);
            }
        });
        server.register("index_index_indesearch", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return search(req, store);
            }
        });
    }

    // ---------- 首页 ----------

    static JsonObject home(Request req, Store store) {
        String citycode = req.param("citycode", "");
        JsonArray prodlist = new JsonArray();
        for (JsonObject p : publicProducts(store, citycode, "1")) {
            JsonObject item = productItem(store, p);
            // 首页卡片按 type 选布局：1 产品
            item.addProperty("type", "1");
            prodlist.add(item);
        }
        JsonArray locallist = new JsonArray();
        for (User u : guidesIn(store, citycode)) {
            JsonObject item = guideItem(store, u, req.param("uid", ""));
            // 2 向导
            item.addProperty("type", "2");
            locallist.add(item);
        }
        JsonArray typelist = themes(store, "1", citycode);
        JsonArray type2list = themes(store, "2", citycode);
        JsonObject datas = new JsonObject();
        datas.add("prodlist", prodlist);
        datas.add("locallist", locallist);
        datas.add("typelist", typelist);
        datas.add("type2list", type2list);
        datas.addProperty("guidecount", String.valueOf(locallist.size()));
        datas.addProperty("typecount", String.valueOf(typelist.size()));
        datas.addProperty("prodcount", String.valueOf(prodlist.size()));
        return Envelope.ok("成功", datas);
    }

    /** 主题分类（type 1 体验 / 2 服务），productnum 为该城市里这一类的产品数 */
    static JsonArray themes(Store store, String type, String citycode) {
        JsonArray list = new JsonArray();
        for (JsonObject t : dataList(store, "themes")) {
            if (!type.equals(str(t, "type"))) {
                continue;
            }
            String code = str(t, "producttype");
            int n = 0;
            for (JsonObject p : publicProducts(store, citycode, null)) {
                if (code.equals(str(p, "producttype")) || code.equals(str(p, "producttype2"))
                        || code.equals(str(p, "producttype3"))) {
                    n++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("productnum", String.valueOf(n));
            o.addProperty("producttype", code);
            o.addProperty("photo", str(t, "photo"));
            o.addProperty("typename", str(t, "typename"));
            list.add(o);
        }
        return list;
    }

    // ---------- 广告 ----------

    static JsonObject ads(Request req, Store store) {
        String adtype = req.param("adtype", "");
        String citycode = req.param("citycode", "");
        JsonArray adlist = new JsonArray();
        JsonElement all = store.data("ads");
        if (all != null && all.isJsonObject() && all.getAsJsonObject().has(adtype)
                && all.getAsJsonObject().get(adtype).isJsonArray()) {
            for (JsonElement e : all.getAsJsonObject().getAsJsonArray(adtype)) {
                JsonObject ad = e.getAsJsonObject();
                String adCity = str(ad, "citycode");
                if (adCity.length() > 0 && citycode.length() > 0 && !inArea(adCity, citycode) && !inArea(citycode, adCity)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("title", str(ad, "title"));
                o.addProperty("photo", str(ad, "photo"));
                o.addProperty("type", str(ad, "type"));
                o.addProperty("msgurl", str(ad, "msgurl"));
                adlist.add(o);
            }
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("curtime", String.valueOf(System.currentTimeMillis() / 1000));
        JsonElement splash = store.data("splash");
        datas.addProperty("curver", splash != null && splash.isJsonObject() ? str(splash.getAsJsonObject(), "curver") : "");
        datas.addProperty("adcount", String.valueOf(adlist.size()));
        datas.add("adlist", adlist);
        return Envelope.ok("获取广告列表成功", datas);
    }

    // ---------- 城市与目的地 ----------

    static JsonObject currentCity(Request req, Store store) {
        double a;
        double b;
        try {
            a = Double.parseDouble(req.param("px", ""));
            b = Double.parseDouble(req.param("py", ""));
        } catch (NumberFormatException e) {
            return Envelope.fail("定位失败");
        }
        // 中国境内经度 73~136、纬度 3~54：调用方有的 px 传经度，有的传纬度
        double lng = a;
        double lat = b;
        if (Math.abs(a) < 60 && Math.abs(b) > 60) {
            lng = b;
            lat = a;
        }
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonObject area : dataList(store, "areas")) {
            if (!"city".equals(str(area, "level"))) {
                continue;
            }
            double x;
            double y;
            try {
                x = Double.parseDouble(str(area, "px"));
                y = Double.parseDouble(str(area, "py"));
            } catch (NumberFormatException e) {
                continue;
            }
            double d = (x - lng) * (x - lng) + (y - lat) * (y - lat);
            if (d < bestDist) {
                bestDist = d;
                best = area;
            }
        }
        // 离最近的已开通城市超过约 3 度，视为不在服务范围
        if (best == null || bestDist > 9) {
            return Envelope.fail("当前城市暂未开通");
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("areaname", str(best, "areaname"));
        datas.addProperty("areacode", str(best, "areacode"));
        return Envelope.ok("成功", datas);
    }

    static JsonObject hotDestinations(Store store) {
        List<JsonObject> hot = new ArrayList<JsonObject>();
        for (JsonObject area : dataList(store, "areas")) {
            if (area.has("hot") && area.get("hot").getAsInt() > 0) {
                hot.add(area);
            }
        }
        Collections.sort(hot, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return x.get("hot").getAsInt() - y.get("hot").getAsInt();
            }
        });
        JsonArray destlist = new JsonArray();
        for (JsonObject area : hot) {
            destlist.add(destItem(store, area));
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("destcount", String.valueOf(destlist.size()));
        datas.add("destlist", destlist);
        datas.add("arealist", new JsonArray());
        return Envelope.ok("成功", datas);
    }

    static JsonObject destinations(Store store) {
        JsonArray destlist = new JsonArray();
        JsonArray arealist = new JsonArray();
        for (JsonObject area : dataList(store, "areas")) {
            JsonObject item = destItem(store, area);
            destlist.add(item);
            if ("province".equals(str(area, "level"))) {
                arealist.add(item);
            }
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("destcount", String.valueOf(destlist.size()));
        datas.add("destlist", destlist);
        datas.add("arealist", arealist);
        return Envelope.ok("成功", datas);
    }

    /** DestinationListBean / DestinationHotBean 的一项；productnum、personnum 按 Store 里的数据算 */
    static JsonObject destItem(Store store, JsonObject area) {
        String code = str(area, "areacode");
        JsonObject o = new JsonObject();
        o.addProperty("areacode", code);
        o.addProperty("areaname", str(area, "areaname"));
        o.addProperty("zimu", str(area, "zimu"));
        o.addProperty("productnum", String.valueOf(publicProducts(store, code, null).size()));
        o.addProperty("personnum", String.valueOf(guidesIn(store, code).size()));
        o.addProperty("rank", area.has("hot") ? area.get("hot").getAsString() : "0");
        return o;
    }

    /** 地区编码对应的名称（data 的 areas），没有时为 "" */
    static String areaName(Store store, String code) {
        for (JsonObject area : dataList(store, "areas")) {
            if (str(area, "areacode").equals(code)) {
                return str(area, "areaname");
            }
        }
        return "";
    }

    // ---------- 搜索 ----------

    static JsonObject search(Request req, Store store) {
        String keyword = req.param("keyword", "").toLowerCase(Locale.ROOT);
        String citycode = req.param("citycode", "");
        JsonArray locallist = new JsonArray();
        JsonArray guidelist = new JsonArray();
        JsonArray prodlist = new JsonArray();
        if (keyword.length() > 0) {
            for (User u : guidesIn(store, citycode)) {
                JsonObject g = store.guides.get(u.uid);
                if (matches(keyword, u.username, g != null ? str(g, "label") : "", g != null ? str(g, "career") : "",
                        g != null ? str(g, "introduction") : "")) {
                    locallist.add(searchItem(store, u, null, 1));
                }
            }
            for (JsonObject p : publicProducts(store, citycode, null)) {
                if (matches(keyword, str(p, "productname"), str(p, "intro"), str(p, "detail"), "")) {
                    if ("2".equals(str(p, "type"))) {
                        guidelist.add(searchItem(store, store.userById(str(p, "uid")), p, 2));
                    } else {
                        prodlist.add(searchItem(store, store.userById(str(p, "uid")), p, 3));
                    }
                }
            }
        }
        JsonObject datas = new JsonObject();
        datas.add("guidelist", guidelist);
        datas.add("locallist", locallist);
        datas.add("prodlist", prodlist);
        return Envelope.ok("成功", datas);
    }

    static boolean matches(String keyword, String a, String b, String c, String d) {
        for (String s : new String[]{a, b, c, d}) {
            if (s != null && s.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** BaseSearchBeanList.SearchBean：向导（p 为 null）或产品 */
    static JsonObject searchItem(Store store, User u, JsonObject p, int searchType) {
        JsonObject o = new JsonObject();
        JsonObject g = u != null ? store.guides.get(u.uid) : null;
        o.addProperty("uid", u != null ? u.uid : "");
        o.addProperty("username", u != null ? u.username : "");
        o.addProperty("sex", u != null ? u.sex : "");
        o.addProperty("birthday", u != null ? u.birthday : "");
        o.addProperty("photo", u != null ? u.photo : "");
        o.addProperty("totalscore", u != null ? u.totalscore : "0");
        o.addProperty("career", g != null ? str(g, "career") : "");
        o.addProperty("pid", p != null ? str(p, "pid") : "");
        o.addProperty("productname", p != null ? str(p, "productname") : "");
        o.addProperty("mainphoto", p != null ? str(p, "mainphoto") : "");
        o.addProperty("price", p != null ? price(p) : "");
        o.addProperty("actprice", p != null ? price(p) : "");
        o.addProperty("unit", p != null ? str(p, "unit") : "");
        o.addProperty("typealias", p != null ? typeName(store, str(p, "producttype")) : "");
        o.addProperty("typealias2", p != null ? typeName(store, str(p, "producttype2")) : "");
        o.addProperty("mSearchType", searchType);
        return o;
    }

    // ---------- 公用：产品与向导 ----------

    /** 审核通过且服务中的产品，按城市（空为全部）与产品类型（null 为全部），新发布的在前 */
    static List<JsonObject> publicProducts(Store store, String citycode, String type) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject p : store.products.values()) {
            if (!"1".equals(str(p, "flag")) || !"1".equals(str(p, "state"))) {
                continue;
            }
            if (type != null && !type.equals(str(p, "type"))) {
                continue;
            }
            if (citycode != null && citycode.length() > 0 && !inArea(str(p, "desti"), citycode)
                    && !inArea(str(p, "desti1"), citycode) && !inArea(str(p, "desti2"), citycode)) {
                continue;
            }
            list.add(p);
        }
        Collections.reverse(list);
        return list;
    }

    /** 审核通过的向导（User.type 1），服务城市（desti/desti1/desti2 或所在地）在 citycode 内；空为全部 */
    static List<User> guidesIn(Store store, String citycode) {
        List<User> list = new ArrayList<User>();
        for (User u : store.users.values()) {
            if (!"1".equals(u.type)) {
                continue;
            }
            if (citycode != null && citycode.length() > 0 && !inArea(u.desti, citycode) && !inArea(u.desti1, citycode)
                    && !inArea(u.desti2, citycode) && !inArea(u.location, citycode)) {
                continue;
            }
            list.add(u);
        }
        return list;
    }

    /** code 是否在 area 内：相同，或 area 是省（后四位 0000）且 code 前两位相同 */
    static boolean inArea(String code, String area) {
        if (code == null || code.length() == 0 || area == null || area.length() == 0) {
            return false;
        }
        if (code.equals(area)) {
            return true;
        }
        return area.length() == 6 && area.endsWith("0000") && code.length() == 6 && code.startsWith(area.substring(0, 2));
    }

    /** 产品列表项：产品字段（去掉内部的 photos）+ actprice、adultprice、destiname、commentnum、userinfo */
    static JsonObject productItem(Store store, JsonObject p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!"photos".equals(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.addProperty("actprice", price(p));
        o.addProperty("adultprice", price(p));
        if (!o.has("price")) {
            o.addProperty("price", price(p));
        }
        o.addProperty("destiname", areaName(store, str(p, "desti")));
        int evals = 0;
        for (JsonObject e : store.evals.values()) {
            if (str(p, "pid").equals(str(e, "pid"))) {
                evals++;
            }
        }
        o.addProperty("evalcount", String.valueOf(evals));
        o.addProperty("commentnum", String.valueOf(evals));
        User u = store.userById(str(p, "uid"));
        o.add("userinfo", userBrief(store, u));
        return o;
    }

    /** 产品的价格：actprice、price、cost 中第一个有的 */
    static String price(JsonObject p) {
        for (String k : new String[]{"actprice", "price", "adultprice", "cost"}) {
            if (str(p, k).length() > 0) {
                return str(p, k);
            }
        }
        return "0";
    }

    /** 列表里的 userinfo（各 bean 的 UserinfoBean/UserinfoEntity 的字段并集） */
    static JsonObject userBrief(Store store, User u) {
        JsonObject o = new JsonObject();
        if (u == null) {
            return o;
        }
        JsonObject g = store.guides.get(u.uid);
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("photo", u.photo);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("mobile", u.mobile);
        o.addProperty("totalscore", u.totalscore);
        o.addProperty("fansnum", String.valueOf(MessageAndUserPageActions.fansCount(store, u.uid)));
        o.addProperty("signature", u.signature);
        o.addProperty("background", u.background);
        o.addProperty("grade", u.grade);
        o.addProperty("admitnum", u.admitnum);
        o.addProperty("yyid", u.yyid);
        o.addProperty("type", u.type);
        o.addProperty("location", u.location);
        o.addProperty("desti", u.desti);
        o.addProperty("desti1", u.desti1);
        o.addProperty("desti2", u.desti2);
        for (String k : new String[]{"turename", "introduction", "brief", "career", "label", "identityid", "address", "videolink"}) {
            o.addProperty(k, g != null ? str(g, k) : "");
        }
        return o;
    }

    /** 首页 locallist / 向导列表的一项（HomeBean.ProdlistBean 的向导字段） */
    static JsonObject guideItem(Store store, User u, String viewer) {
        JsonObject o = userBrief(store, u);
        JsonArray typelist = new JsonArray();
        JsonArray type2list = new JsonArray();
        int evals = 0;
        for (JsonObject e : store.evals.values()) {
            if (u.uid.equals(str(e, "tguid"))) {
                evals++;
            }
        }
        for (JsonObject p : publicProducts(store, null, null)) {
            if (!u.uid.equals(str(p, "uid"))) {
                continue;
            }
            JsonObject t = new JsonObject();
            t.addProperty("code", str(p, "producttype"));
            t.addProperty("name", typeName(store, str(p, "producttype")));
            if ("2".equals(str(p, "type"))) {
                type2list.add(t);
            } else {
                typelist.add(t);
            }
        }
        o.add("typelist", typelist);
        o.add("type2list", type2list);
        o.addProperty("counttype1", String.valueOf(typelist.size()));
        o.addProperty("counttype2", String.valueOf(type2list.size()));
        o.addProperty("evalcount", String.valueOf(evals));
        o.addProperty("cur_user_follow", MessageAndUserPageActions.isFollowing(store, viewer, u.uid) ? "1" : "0");
        JsonObject info = userBrief(store, u);
        o.add("userinfo", info);
        return o;
    }

    /** 分类码对应的名称（data 的 themes），没有时为 "" */
    static String typeName(Store store, String code) {
        for (JsonObject t : dataList(store, "themes")) {
            if (str(t, "producttype").equals(code)) {
                return str(t, "typename");
            }
        }
        return "";
    }

    static List<JsonObject> dataList(Store store, String key) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonElement e = store.data(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    list.add(x.getAsJsonObject());
                }
            }
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o != null ? o.get(key) : null;
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
