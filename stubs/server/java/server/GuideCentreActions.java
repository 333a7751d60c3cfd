// 代替: 应用后台的向导中心操作：可服务城市、产品价格/服务日期/退改规则/图片的增删、写作范例、卖出订单统计、目的地与地区字典。
package server;

import static server.OrderActions.nz;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 向导中心。参数名与回复字段取自调用方（ui/activity/listrequest2/UserChooseServicePlaceActivity、
 * ui/activity/product/JourneyPriceManageActivity、JourneyAccompanyPriceActivity2、JourneyPublishActivity、
 * JourneyAccompanyPublishActivity、RichTextActivity2，ui/activity/example/TitleExampleActivity，
 * ui/activity/user/UserLocalServiceActivity2，presenter/CityPresenter、user/AreaPresenter、ThemeTypePresenter；
 * domain/UserServicePlaceBean、TitleExampleBean、OrderAccountBean、DestinationListBean、UserAreaBean、ThemeBean）：
 * <ul>
 * <li>guide_guide_hauntcity：uid → datas{citycount, citylist[{provcode,provname,desti,destiname,type 1,isChoose}]}</li>
 * <li>guide_product_addprice：uid, pid, pri_time[i], times[i], adultprice[i], childprice[i], state[i],
 *     adultsettleprice[i], childsettleprice[i] → 按日价格；guide_product_addprice2：uid, pid, price[i], pduration[i],
 *     unit[i], pmeno[i] → 价格档（下标可以跳号）</li>
 * <li>guide_product_delprices / delprices2 / delpricedates / delpolicys / delimgs：uid, pid, ids[i] → 删按日价格 /
 *     价格档 / 服务日期 / 退改规则 / 图片（图片 id 为 user_product_view 里的序号）；没有 ids 时什么也不删</li>
 * <li>guide_product_typetemp2：title, protype[i], page → datas{templates[{code,title,ask,count,example[]}]}
 *     （server-data.json 的 templates，code 为空的各类通用）</li>
 * <li>guide_trade_sellcount：uid → datas{total,type1,type2,unfinished,end,noconfirm,tui,noplay}（卖出订单）</li>
 * <li>index_sysdict_dest2list / dest3list / dest4list：有体验产品 / 有向导 / 有向导服务的目的地；index_sysdict_area2list：
 *     全部城市 → datas{destcount, destlist, arealist(其中的省)}</li>
 * <li>index_sysdict_arealist：(areacode) → 全部省；index_sysdict_destlist：areacode(省) → 省内城市，areacode 为空时是各省：datas{areacount, arealist, destlist}</li>
 * <li>index_sysdict_pdtype：type(1 体验 / 2 服务) → datas{typecount, typelist}</li>
 * </ul>
 * 发布与修改产品（ProductPublishActions.save）时也经 savePrices 把同样的数组参数记进产品。
 */
public class GuideCentreActions {

    private static final Pattern INDEXED = Pattern.compile("^(.+)\\[(\\d+)\\]$");

    static void register(StubServer server) {
        server.register("guide_guide_hauntcity", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return hauntCities(req, store);
            }
        });
        server.register("guide_product_addprice", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = ProductPublishActions.owned(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                int n = addDayPrices(req, store, p, false);
                return n > 0 ? Envelope.ok("添加成功") : Envelope.fail("没有要添加的价格");
            }
        });
        server.register("guide_product_addprice2", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = ProductPublishActions.owned(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                int n = addTiers(req, store, p);
                return n > 0 ? Envelope.ok("添加成功") : Envelope.fail("没有要添加的价格");
            }
        });
        registerDelete(server, "guide_product_delprices", "dayprices");
        registerDelete(server, "guide_product_delprices2", "tiers");
        registerDelete(server, "guide_product_delpricedates", "servicedates");
        registerDelete(server, "guide_product_delpolicys", "refunds");
        server.register("guide_product_delimgs", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = ProductPublishActions.owned(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                Set<String> ids = new HashSet<String>(indexed(req, "ids").values());
                JsonArray photos = ProductDetailActions.list(p, "photos");
                JsonArray kept = new JsonArray();
                for (int i = 0; i < photos.size(); i++) {
                    if (!ids.contains(String.valueOf(i + 1))) {
                        kept.add(photos.get(i));
                    }
                }
                p.add("photos", kept);
                p.addProperty("mainphoto", kept.size() > 0 ? kept.get(0).getAsString() : "");
                p.addProperty("picpath", kept.size() > 0 ? kept.get(0).getAsString() : "");
                return Envelope.ok("删除成功");
            }
        });
        server.register("guide_product_typetemp2", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return templates(req, store);
            }
        });
        server.register("guide_trade_sellcount", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return sellCount(req, store);
            }
        });
        server.register("index_sysdict_dest2list", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return destList(store, "1");
            }
        });
        server.register("index_sysdict_dest3list", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return destList(store, "guide");
            }
        });
        server.register("index_sysdict_dest4list", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return destList(store, "2");
            }
        });
        server.register("index_sysdict_area2list", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return destList(store, null);
            }
        });
        server.register("index_sysdict_arealist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return areaList(store, null);
            }
        });
        server.register("index_sysdict_destlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return areaList(store, req.param("areacode", ""));
            }
        });
        server.register("index_sysdict_pdtype", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String type = req.param("type", "1");
                JsonArray typelist = HomeActions.themes(store, "2".equals(type) ? "2" : "1", "");
                JsonObject datas = new JsonObject();
                datas.addProperty("typecount", String.valueOf(typelist.size()));
                datas.add("typelist", typelist);
                return Envelope.ok("成功", datas);
            }
        });
    }

    // ---------- 价格（ProductPublishActions.save 也调用） ----------

    /** 发布/修改产品时带来的价格、服务日期、退改规则数组记进产品 */
    static void savePrices(Request req, Store store, JsonObject p) {
        addDayPrices(req, store, p, true);
        addTiers(req, store, p);
        Map<Integer, String> days = indexed(req, "day");
        Map<Integer, String> ratios = indexed(req, "ratio");
        for (Map.Entry<Integer, String> e : days.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId("refund"));
            r.addProperty("day", e.getValue());
            r.addProperty("ratio", nz(ratios.get(e.getKey())));
            ProductDetailActions.list(p, "refunds").add(r);
        }
    }

    /**
     * pri_time[i] 带 adultprice[i] 的是按日价格（体验产品）；没有价格的 pri_time[i] 是向导服务的服务日期
     * （只在发布时出现，datesAllowed 为 true）。返回记下的条数。
     */
    static int addDayPrices(Request req, Store store, JsonObject p, boolean datesAllowed) {
        Map<Integer, String> dates = indexed(req, "pri_time");
        Map<Integer, String> times = indexed(req, "times");
        Map<Integer, String> adult = indexed(req, "adultprice");
        Map<Integer, String> child = indexed(req, "childprice");
        Map<Integer, String> state = indexed(req, "state");
        Map<Integer, String> adultSettle = indexed(req, "adultsettleprice");
        Map<Integer, String> childSettle = indexed(req, "childsettleprice");
        int n = 0;
        for (Map.Entry<Integer, String> e : dates.entrySet()) {
            Integer i = e.getKey();
            String pdate = OrderActions.toSeconds(e.getValue().trim());
            if (pdate.length() == 0) {
                continue;
            }
            JsonObject d = new JsonObject();
            if (adult.containsKey(i)) {
                d.addProperty("id", store.nextId("dayprice"));
                d.addProperty("pdate", pdate);
                d.addProperty("times", nz(times.get(i)));
                d.addProperty("adultprice", nz(adult.get(i)));
                d.addProperty("childprice", nz(child.get(i)));
                d.addProperty("adultsettleprice", nz(adultSettle.get(i)));
                d.addProperty("childsettleprice", nz(childSettle.get(i)));
                d.addProperty("state", state.containsKey(i) ? nz(state.get(i)) : "1");
                ProductDetailActions.list(p, "dayprices").add(d);
                n++;
            } else if (datesAllowed) {
                d.addProperty("id", store.nextId("servicedate"));
                d.addProperty("pdate", pdate);
                ProductDetailActions.list(p, "servicedates").add(d);
                n++;
            }
        }
        return n;
    }

    /** price[i], pduration[i], unit[i], pmeno[i] → 价格档 */
    static int addTiers(Request req, Store store, JsonObject p) {
        Map<Integer, String> price = indexed(req, "price");
        Map<Integer, String> duration = indexed(req, "pduration");
        Map<Integer, String> unit = indexed(req, "unit");
        Map<Integer, String> meno = indexed(req, "pmeno");
        int n = 0;
        for (Map.Entry<Integer, String> e : price.entrySet()) {
            Integer i = e.getKey();
            JsonObject t = new JsonObject();
            t.addProperty("id", store.nextId("tier"));
            t.addProperty("price", e.getValue().trim());
            t.addProperty("settleprice", e.getValue().trim());
            t.addProperty("duration", nz(duration.get(i)));
            t.addProperty("unit", nz(unit.get(i)));
            t.addProperty("meno", nz(meno.get(i)));
            t.addProperty("salesflag", "1");
            t.addProperty("pdate", String.valueOf(System.currentTimeMillis() / 1000));
            ProductDetailActions.list(p, "tiers").add(t);
            n++;
        }
        if (n > 0) {
            p.addProperty("price", ProductDetailActions.list(p, "tiers").get(0).getAsJsonObject().get("price").getAsString());
        }
        return n;
    }

    static void registerDelete(StubServer server, String action, final String key) {
        server.register(action, new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = ProductPublishActions.owned(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                Set<String> ids = new HashSet<String>(indexed(req, "ids").values());
                for (Iterator<JsonElement> it = ProductDetailActions.list(p, key).iterator(); it.hasNext(); ) {
                    if (ids.contains(HomeActions.str(it.next().getAsJsonObject(), "id"))) {
                        it.remove();
                    }
                }
                return Envelope.ok("删除成功");
            }
        });
    }

    /** 下标参数 name[i]（可跳号），按下标排 */
    static Map<Integer, String> indexed(Request req, String name) {
        Map<Integer, String> map = new TreeMap<Integer, String>();
        for (Map.Entry<String, String> e : req.params().entrySet()) {
            Matcher m = INDEXED.matcher(e.getKey());
            if (m.matches() && m.group(1).equals(name) && e.getValue() != null && e.getValue().trim().length() > 0) {
                map.put(Integer.valueOf(m.group(2)), e.getValue().trim());
            }
        }
        return map;
    }

    // ---------- 城市与字典 ----------

    /** 可选的服务城市：地级城市与没有下级城市的省级地区（直辖市） */
    static List<JsonObject> cities(Store store) {
        List<JsonObject> areas = HomeActions.dataList(store, "areas");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : areas) {
            String code = HomeActions.str(a, "areacode");
            if ("city".equals(HomeActions.str(a, "level"))) {
                list.add(a);
                continue;
            }
            boolean hasCity = false;
            for (JsonObject c : areas) {
                if ("city".equals(HomeActions.str(c, "level")) && HomeActions.inArea(HomeActions.str(c, "areacode"), code)) {
                    hasCity = true;
                }
            }
            if (!hasCity) {
                list.add(a);
            }
        }
        return list;
    }

    static String provinceCode(String code) {
        return code.length() == 6 ? code.substring(0, 2) + "0000" : code;
    }

    static JsonObject hauntCities(Request req, Store store) {
        User u = store.userById(req.param("uid", ""));
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        JsonArray citylist = new JsonArray();
        for (JsonObject a : cities(store)) {
            String code = HomeActions.str(a, "areacode");
            String prov = provinceCode(code);
            JsonObject o = new JsonObject();
            o.addProperty("desti", code);
            o.addProperty("destiname", HomeActions.str(a, "areaname"));
            o.addProperty("provcode", prov);
            String provName = HomeActions.areaName(store, prov);
            o.addProperty("provname", provName.length() > 0 ? provName : HomeActions.str(a, "areaname"));
            o.addProperty("type", 1);
            o.addProperty("isChoose", code.equals(u.desti) || code.equals(u.desti1) || code.equals(u.desti2));
            citylist.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("citycount", String.valueOf(citylist.size()));
        datas.add("citylist", citylist);
        return Envelope.ok("成功", datas);
    }

    /**
     * 目的地列表。kind："1" 有体验产品的、"2" 有向导服务的、"guide" 有向导的、null 全部城市。
     * arealist 为这些目的地所在的省（或直辖市）。
     */
    static JsonObject destList(Store store, String kind) {
        JsonArray destlist = new JsonArray();
        Set<String> provinces = new java.util.LinkedHashSet<String>();
        for (JsonObject a : cities(store)) {
            String code = HomeActions.str(a, "areacode");
            boolean keep;
            if (kind == null) {
                keep = true;
            } else if ("guide".equals(kind)) {
                keep = !HomeActions.guidesIn(store, code).isEmpty();
            } else {
                keep = !HomeActions.publicProducts(store, code, kind).isEmpty();
            }
            if (keep) {
                destlist.add(HomeActions.destItem(store, a));
                provinces.add(provinceCode(code));
            }
        }
        JsonArray arealist = new JsonArray();
        for (JsonObject a : HomeActions.dataList(store, "areas")) {
            if (provinces.contains(HomeActions.str(a, "areacode")) && "province".equals(HomeActions.str(a, "level"))) {
                arealist.add(HomeActions.destItem(store, a));
            }
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("destcount", String.valueOf(destlist.size()));
        datas.add("destlist", destlist);
        datas.add("arealist", arealist);
        return Envelope.ok("成功", datas);
    }

    /** UserAreaBean：province 为空时列出全部省，否则列出该省内的城市 */
    static JsonObject areaList(Store store, String province) {
        JsonArray arealist = new JsonArray();
        JsonArray destlist = new JsonArray();
        for (JsonObject a : HomeActions.dataList(store, "areas")) {
            String code = HomeActions.str(a, "areacode");
            if (province == null) {
                if ("province".equals(HomeActions.str(a, "level"))) {
                    arealist.add(HomeActions.destItem(store, a));
                }
            } else if (province.length() == 0 ? "province".equals(HomeActions.str(a, "level"))
                    : !code.equals(province) && HomeActions.inArea(code, province)) {
                // 没有上级代码时是第一级：各省
                destlist.add(HomeActions.destItem(store, a));
            }
        }
        if (province != null && destlist.size() == 0) {
            // 直辖市：本身就是城市
            for (JsonObject a : HomeActions.dataList(store, "areas")) {
                if (HomeActions.str(a, "areacode").equals(province)) {
                    destlist.add(HomeActions.destItem(store, a));
                }
            }
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("areacount", province == null ? arealist.size() : destlist.size());
        datas.add("arealist", arealist);
        datas.add("destlist", destlist);
        return Envelope.ok("成功", datas);
    }

    // ---------- 写作范例 ----------

    static JsonObject templates(Request req, Store store) {
        String title = req.param("title", "");
        Set<String> codes = new HashSet<String>(indexed(req, "protype").values());
        JsonArray templates = new JsonArray();
        for (JsonObject t : HomeActions.dataList(store, "templates")) {
            String code = HomeActions.str(t, "code");
            if (!title.equals(HomeActions.str(t, "title"))) {
                continue;
            }
            if (code.length() > 0 && !codes.contains(code)) {
                continue;
            }
            JsonArray example = t.has("example") && t.get("example").isJsonArray() ? t.getAsJsonArray("example") : new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("title", title);
            o.addProperty("ask", HomeActions.str(t, "ask"));
            o.addProperty("count", String.valueOf(example.size()));
            o.add("example", example);
            templates.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.add("templates", templates);
        return Envelope.ok("成功", datas);
    }

    // ---------- 卖出统计 ----------

    static JsonObject sellCount(Request req, Store store) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        int total = 0;
        int type1 = 0;
        int type2 = 0;
        int unfinished = 0;
        int end = 0;
        int noconfirm = 0;
        int tui = 0;
        int noplay = 0;
        for (Order o : store.orders.values()) {
            if (!uid.equals(o.sellerid)) {
                continue;
            }
            int s = OrderActions.toInt(o.state);
            total++;
            if ("2".equals(o.type)) {
                type2++;
            } else {
                type1++;
            }
            if (s == 4 || s == 5) {
                end++;
            } else if (!o.closed && s != 7) {
                unfinished++;
            }
            if (!o.closed && s == 1 && "0".equals(o.isconfirm)) {
                noconfirm++;
            }
            if (!o.closed && s == 1 && !"2".equals(o.isconfirm)) {
                noplay++;
            }
            if (!"0".equals(o.isrefund) && o.isrefund.length() > 0) {
                tui++;
            }
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("total", String.valueOf(total));
        datas.addProperty("type1", String.valueOf(type1));
        datas.addProperty("type2", String.valueOf(type2));
        datas.addProperty("unfinished", String.valueOf(unfinished));
        datas.addProperty("end", String.valueOf(end));
        datas.addProperty("noconfirm", String.valueOf(noconfirm));
        datas.addProperty("tui", String.valueOf(tui));
        datas.addProperty("noplay", String.valueOf(noplay));
        return Envelope.ok("成功", datas);
    }
}
