// 代替: 应用后台的产品详情操作：产品详情、价格与服务日期、收藏、收藏者、评价列表、服务日期能否预定。
package server;

import static server.HomeActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 产品详情。参数名与回复字段取自调用方（h5/webpage/productdetail/ProductDetailPresenter，presenter/JourneyDetailPresenter、
 * product/JourneyDetailPresenter、product/CollectPresenter、user/ProductDetailPresenter、ProductPricePresenter、
 * ServicePricePresenter、ProductCollectPresenter、ProductCommentPresenter、order/TradePresenter；domain/JourneyDetailBean、
 * ProductDetailBean、ProductPriceBean、AccompanyPriceBean、OrderBean、CollectListBean、JourneyCommentBean、StateBean，
 * h5 的 ServicePriceBean、CollectStateBean）：
 * <ul>
 * <li>user_product_view：pid, uid → datas{prodinfo{产品字段, photos, prices, refund_rules, localpp, collect, evallist, …},
 *     dateCount, datelist}（别人只看得到审核通过的产品）</li>
 * <li>user_product_pricelist：pid → datas{priceCount, pricelist(按日价格), prodinfo}；user_product_proddayprice：pid →
 *     今天起的按日价格 + prodinfo（也带 productinfo、dateCount、datelist）</li>
 * <li>user_product_pricelist2：pid → datas{priceCount, pricelist(向导服务的价格档)}</li>
 * <li>user_product_datelist：pid → datas{productinfo{…, pricelist(价格档)}, dateCount, datelist(服务日期，haveOrder)}</li>
 * <li>user_product_checkCollect：pid, uid → datas{state "1"/"0"}；user_product_collect / uncollect：pid, uid →
 *     "收藏成功" / "取消收藏成功"；user_product_prodcollects：page, pid, uid → datas{collectcount, collectlist}</li>
 * <li>user_product_prodevals：page, pid → datas{evalcount, evallist}（OrderActions 写入的买家评价）</li>
 * <li>user_trade_dayfree：uid, pid, sellerid, daydate(yyyy-M-d), duration, unit → "可以预定" / 不可预定的原因</li>
 * </ul>
 * 价格数据存在产品里（GuideCentreActions 写入）：dayprices（按日：id,pdate(秒),times,adultprice,childprice,adultsettleprice,
 * childsettleprice,state,surplus）、tiers（价格档：id,price,duration,unit,meno,settleprice,salesflag）、
 * servicedates（服务日期：id,pdate(秒)）、refunds（退改规则：id,day,ratio）。
 */
public class ProductDetailActions {

    static void register(StubServer server) {
        server.register("user_product_view", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return view(req, store);
            }
        });
        server.register("user_product_pricelist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = productAny(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                return dayPrices(store, p, false);
            }
        });
        server.register("user_product_proddayprice", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = productAny(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                JsonObject reply = dayPrices(store, p, true);
                JsonObject datas = reply.getAsJsonObject("datas");
                JsonObject dates = serviceDates(store, p);
                for (Map.Entry<String, JsonElement> e : dates.entrySet()) {
                    datas.add(e.getKey(), e.getValue());
                }
                return reply;
            }
        });
        server.register("user_product_pricelist2", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = productAny(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                JsonArray rows = tierRows(p);
                JsonObject datas = new JsonObject();
                datas.addProperty("priceCount", String.valueOf(rows.size()));
                datas.add("pricelist", rows);
                return Envelope.ok("成功", datas);
            }
        });
        server.register("user_product_datelist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = productAny(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                return Envelope.ok("成功", serviceDates(store, p));
            }
        });
        server.register("user_product_checkCollect", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject datas = new JsonObject();
                datas.addProperty("state", collectOf(store, req.param("uid", ""), req.param("pid", "")) != null ? "1" : "0");
                return Envelope.ok("成功", datas);
            }
        });
        server.register("user_product_collect", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                JsonObject p = product(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                if (collectOf(store, uid, str(p, "pid")) != null) {
                    return Envelope.fail("已经收藏过了");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", store.nextId("collect"));
                c.addProperty("uid", uid);
                c.addProperty("pid", str(p, "pid"));
                c.addProperty("favoritedate", String.valueOf(System.currentTimeMillis() / 1000));
                store.collects.put(str(c, "id"), c);
                return Envelope.ok("收藏成功");
            }
        });
        server.register("user_product_uncollect", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject c = collectOf(store, req.param("uid", ""), req.param("pid", ""));
                if (c == null) {
                    return Envelope.fail("还没有收藏");
                }
                store.collects.remove(str(c, "id"));
                return Envelope.ok("取消收藏成功");
            }
        });
        server.register("user_product_prodcollects", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return collectors(req, store);
            }
        });
        server.register("user_product_prodevals", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String pid = req.param("pid", "");
                List<JsonObject> list = productEvals(store, pid);
                JsonArray rows = new JsonArray();
                for (JsonObject e : DiscoverActions.page(list, req)) {
                    rows.add(e);
                }
                JsonObject datas = new JsonObject();
                datas.addProperty("evalcount", String.valueOf(list.size()));
                datas.add("evallist", rows);
                return Envelope.ok("成功", datas);
            }
        });
        server.register("user_trade_dayfree", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return dayFree(req, store);
            }
        });
    }

    // ---------- 产品 ----------

    /** 请求里 pid 的产品；别人的只给审核通过的 */
    static JsonObject product(Request req, Store store) {
        JsonObject p = store.products.get(req.param("pid", ""));
        if (p == null) {
            return null;
        }
        if (!"1".equals(str(p, "flag")) && !req.param("uid", "").equals(str(p, "uid"))) {
            return null;
        }
        return p;
    }

    /**
     * 请求里 pid 的产品，不论审核状态：价格与服务日期的请求只带 pid，详情页按回复里的 flag/state/isend
     * 显示"审核中""审核未通过""已结束"等
     */
    static JsonObject productAny(Request req, Store store) {
        return store.products.get(req.param("pid", ""));
    }

    static JsonArray list(JsonObject p, String key) {
        if (!p.has(key) || !p.get(key).isJsonArray()) {
            p.add(key, new JsonArray());
        }
        return p.getAsJsonArray(key);
    }

    static JsonObject view(Request req, Store store) {
        String viewer = req.param("uid", "");
        JsonObject p = product(req, store);
        if (p == null) {
            return Envelope.fail("产品不存在");
        }
        String pid = str(p, "pid");
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getValue().isJsonArray() && !e.getValue().isJsonObject()) {
                info.add(e.getKey(), e.getValue());
            }
        }
        // 图片：id 为在产品图片里的序号（从 1 起），guide_product_delimgs 按它删除
        JsonArray photos = new JsonArray();
        JsonArray stored = list(p, "photos");
        for (int i = 0; i < stored.size(); i++) {
            JsonObject ph = new JsonObject();
            ph.addProperty("id", String.valueOf(i + 1));
            ph.addProperty("pid", pid);
            ph.addProperty("photo", stored.get(i).getAsString());
            photos.add(ph);
        }
        info.add("photos", photos);
        JsonArray tiers = tierRows(p);
        info.add("prices", tiers);
        JsonArray refunds = new JsonArray();
        for (JsonElement e : list(p, "refunds")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(r, "id"));
            o.addProperty("pid", pid);
            o.addProperty("day", str(r, "day"));
            o.addProperty("ratio", str(r, "ratio"));
            refunds.add(o);
        }
        info.add("refund_rules", refunds);
        info.addProperty("refundpolicy", refunds.size() > 0 ? "1" : "0");
        // unit 在 JourneyDetailBean 里是 int：第一档的单位，没有时 0
        int unit = tiers.size() > 0 ? (int) DiscoverActions.parseLong(str(tiers.get(0).getAsJsonObject(), "unit")) : 0;
        info.addProperty("unit", unit);
        if (tiers.size() > 0) {
            JsonObject first = tiers.get(0).getAsJsonObject();
            info.addProperty("price", str(first, "price"));
            info.addProperty("priceid", str(first, "id"));
            if (str(p, "duration").length() == 0) {
                info.addProperty("duration", str(first, "duration"));
            }
        } else {
            info.addProperty("price", HomeActions.price(p));
        }
        addMinPrices(info, p);
        info.addProperty("destiname", HomeActions.areaName(store, str(p, "desti")));
        info.addProperty("destiname1", HomeActions.areaName(store, str(p, "desti1")));
        info.addProperty("destiname2", HomeActions.areaName(store, str(p, "desti2")));
        info.addProperty("typename", HomeActions.typeName(store, str(p, "producttype")));
        info.addProperty("typename2", HomeActions.typeName(store, str(p, "producttype2")));
        info.addProperty("typename3", HomeActions.typeName(store, str(p, "producttype3")));
        info.addProperty("voicelength", str(p, "musiclen"));
        info.addProperty("musicurl", str(p, "musicurl"));
        info.addProperty("isend", "2".equals(str(p, "state")) ? "1" : "0");
        info.addProperty("cur_user_collect", collectOf(store, viewer, pid) != null ? "1" : "0");
        boolean played = false;
        for (Order o : store.orders.values()) {
            if (pid.equals(o.pid) && viewer.equals(o.uid) && !o.closed && DiscoverActions.parseLong(o.state) >= 1) {
                played = true;
            }
        }
        info.addProperty("cur_user_play", played ? "1" : "0");
        List<JsonObject> evals = productEvals(store, pid);
        info.addProperty("evalcount", String.valueOf(evals.size()));
        double score = 0;
        for (JsonObject e : evals) {
            score += DiscoverActions.parseDouble(str(e, "service"));
        }
        info.addProperty("score", evals.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", score / evals.size()));
        JsonArray evallist = new JsonArray();
        for (JsonObject e : evals) {
            evallist.add(e);
        }
        info.add("evallist", evallist);
        JsonArray collect = new JsonArray();
        for (JsonObject c : collectsOf(store, pid)) {
            collect.add(collectRow(store, c, p, viewer));
        }
        info.add("collect", collect);
        info.addProperty("collectcount", String.valueOf(collect.size()));
        JsonArray travelimgs = new JsonArray();
        for (JsonObject t : store.travels.values()) {
            if (pid.equals(str(t, "pid")) && TravelPostActions.canSee(store, t, viewer) && t.getAsJsonArray("photos").size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "travelid"));
                o.addProperty("travelid", str(t, "travelid"));
                o.addProperty("uid", str(t, "uid"));
                o.addProperty("photo", t.getAsJsonArray("photos").get(0).getAsString());
                travelimgs.add(o);
            }
        }
        info.add("travelimgs", travelimgs);
        User owner = store.userById(str(p, "uid"));
        JsonObject localpp = HomeActions.userBrief(store, owner);
        localpp.addProperty("cur_user_follow", owner != null && MessageAndUserPageActions.isFollowing(store, viewer, owner.uid) ? "1" : "0");
        info.add("localpp", localpp);
        JsonObject datas = serviceDates(store, p);
        datas.remove("productinfo");
        datas.add("prodinfo", info);
        return Envelope.ok("成功", datas);
    }

    /** 最低成人价、儿童价（按日价格里的，没有时用产品价格） */
    static void addMinPrices(JsonObject info, JsonObject p) {
        BigDecimal adult = null;
        BigDecimal child = null;
        for (JsonElement e : list(p, "dayprices")) {
            JsonObject d = e.getAsJsonObject();
            adult = min(adult, str(d, "adultprice"));
            child = min(child, str(d, "childprice"));
        }
        for (JsonElement e : list(p, "tiers")) {
            adult = min(adult, str(e.getAsJsonObject(), "price"));
        }
        info.addProperty("minprice", adult != null ? adult.toPlainString() : HomeActions.price(p));
        info.addProperty("minchildprice", child != null ? child.toPlainString() : "0");
        info.addProperty("maxnum", str(p, "numberset"));
    }

    static BigDecimal min(BigDecimal cur, String value) {
        try {
            BigDecimal v = new BigDecimal(value.trim());
            return cur == null || v.compareTo(cur) < 0 ? v : cur;
        } catch (Exception e) {
            return cur;
        }
    }

    // ---------- 价格 ----------

    /** 按日价格（ProductPriceBean / OrderBean）；future 为 true 时只给今天起的、在售的 */
    static JsonObject dayPrices(Store store, JsonObject p, boolean future) {
        long today = startOfToday();
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : list(p, "dayprices")) {
            JsonObject d = e.getAsJsonObject();
            if (future && (DiscoverActions.parseLong(str(d, "pdate")) < today || "0".equals(str(d, "state")))) {
                continue;
            }
            list.add(d);
        }
        Collections.sort(list, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(DiscoverActions.parseLong(str(a, "pdate")), DiscoverActions.parseLong(str(b, "pdate")));
            }
        });
        JsonArray rows = new JsonArray();
        for (JsonObject d : list) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "pdate", "times", "adultprice", "childprice", "adultsettleprice",
                    "childsettleprice", "state"}) {
                o.addProperty(k, str(d, k));
            }
            o.addProperty("pid", str(p, "pid"));
            o.addProperty("surplus", String.valueOf(surplus(store, p, d)));
            rows.add(o);
        }
        JsonObject prod = new JsonObject();
        for (String k : new String[]{"pid", "pcode", "productname", "intro", "state", "uid", "mainphoto", "flag", "advanceday"}) {
            prod.addProperty(k, str(p, k));
        }
        prod.addProperty("isend", "2".equals(str(p, "state")) ? "1" : "0");
        addMinPrices(prod, p);
        JsonObject datas = new JsonObject();
        datas.addProperty("priceCount", String.valueOf(rows.size()));
        datas.add("pricelist", rows);
        datas.add("prodinfo", prod);
        return Envelope.ok("成功", datas);
    }

    /** 某天剩余名额：产品人数上限（numberset，没填时不限记 99）减去这天未关闭订单的人数 */
    static int surplus(Store store, JsonObject p, JsonObject day) {
        int max = (int) DiscoverActions.parseLong(str(p, "numberset"));
        if (max <= 0) {
            max = 99;
        }
        int used = 0;
        for (Order o : store.orders.values()) {
            if (str(p, "pid").equals(o.pid) && !o.closed && !"7".equals(o.state) && sameDay(o.startdate, str(day, "pdate"))) {
                used += (int) (DiscoverActions.parseLong(o.adultnumber) + DiscoverActions.parseLong(o.childnumber));
            }
        }
        return Math.max(0, max - used);
    }

    static JsonArray tierRows(JsonObject p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list(p, "tiers")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "price", "duration", "unit", "meno", "settleprice", "salesflag", "pdate"}) {
                o.addProperty(k, str(t, k));
            }
            o.addProperty("pid", str(p, "pid"));
            o.addProperty("year", "");
            o.addProperty("month", "");
            rows.add(o);
        }
        return rows;
    }

    /** ServicePriceBean 的 datas：productinfo、dateCount、datelist（服务日期，按日期排） */
    static JsonObject serviceDates(Store store, JsonObject p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : list(p, "servicedates")) {
            list.add(e.getAsJsonObject());
        }
        Collections.sort(list, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(DiscoverActions.parseLong(str(a, "pdate")), DiscoverActions.parseLong(str(b, "pdate")));
            }
        });
        JsonArray rows = new JsonArray();
        for (JsonObject d : list) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(DiscoverActions.parseLong(str(d, "pdate")) * 1000L);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(d, "id"));
            o.addProperty("pid", str(p, "pid"));
            o.addProperty("year", String.valueOf(c.get(Calendar.YEAR)));
            o.addProperty("month", String.valueOf(c.get(Calendar.MONTH) + 1));
            o.addProperty("pdate", str(d, "pdate"));
            boolean ordered = false;
            for (Order order : store.orders.values()) {
                if (str(p, "pid").equals(order.pid) && !order.closed && !"7".equals(order.state)
                        && sameDay(order.startdate, str(d, "pdate"))) {
                    ordered = true;
                }
            }
            o.addProperty("haveOrder", ordered ? "1" : "0");
            rows.add(o);
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"pid", "uid", "productname", "intro", "mainphoto", "state", "flag"}) {
            info.addProperty(k, str(p, k));
        }
        info.addProperty("isend", "2".equals(str(p, "state")) ? "1" : "0");
        info.add("pricelist", tierRows(p));
        JsonObject datas = new JsonObject();
        datas.add("productinfo", info);
        datas.addProperty("dateCount", String.valueOf(rows.size()));
        datas.add("datelist", rows);
        return datas;
    }

    // ---------- 收藏 ----------

    static JsonObject collectOf(Store store, String uid, String pid) {
        for (JsonObject c : store.collects.values()) {
            if (uid.equals(str(c, "uid")) && pid.equals(str(c, "pid"))) {
                return c;
            }
        }
        return null;
    }

    /** 收藏了 pid 的记录，新的在前 */
    static List<JsonObject> collectsOf(Store store, String pid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : store.collects.values()) {
            if (pid.equals(str(c, "pid")) && store.userById(str(c, "uid")) != null) {
                list.add(c);
            }
        }
        Collections.reverse(list);
        return list;
    }

    static JsonObject collectRow(Store store, JsonObject c, JsonObject p, String viewer) {
        User u = store.userById(str(c, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("pid", str(p, "pid"));
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("photo", u.photo);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("signature", u.signature);
        o.addProperty("favoritedate", str(c, "favoritedate"));
        o.addProperty("productname", str(p, "productname"));
        o.addProperty("mainphoto", str(p, "mainphoto"));
        o.addProperty("picpath", str(p, "picpath"));
        o.addProperty("cur_user_follow", MessageAndUserPageActions.isFollowing(store, viewer, u.uid) ? "1" : "0");
        return o;
    }

    static JsonObject collectors(Request req, Store store) {
        JsonObject p = store.products.get(req.param("pid", ""));
        if (p == null) {
            return Envelope.fail("产品不存在");
        }
        List<JsonObject> all = collectsOf(store, str(p, "pid"));
        JsonArray rows = new JsonArray();
        for (JsonObject c : DiscoverActions.page(all, req)) {
            rows.add(collectRow(store, c, p, req.param("uid", "")));
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("collectcount", String.valueOf(all.size()));
        datas.add("collectlist", rows);
        return Envelope.ok("成功", datas);
    }

    // ---------- 评价 ----------

    /** 产品的买家评价（Store.evals），新的在前，带评价人与产品 */
    static List<JsonObject> productEvals(Store store, String pid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonObject p = store.products.get(pid);
        for (JsonObject e : store.evals.values()) {
            if (!pid.equals(str(e, "pid"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.entrySet()) {
                o.add(f.getKey(), f.getValue());
            }
            User u = store.userById(str(e, "uid"));
            if (!o.has("username")) {
                o.addProperty("username", u != null ? u.username : "");
            }
            if (!o.has("photo")) {
                o.addProperty("photo", u != null ? u.photo : "");
            }
            if (p != null) {
                o.addProperty("productname", str(p, "productname"));
                o.addProperty("mainphoto", str(p, "mainphoto"));
                o.addProperty("picpath", str(p, "picpath"));
                o.addProperty("type", str(p, "type"));
            }
            list.add(o);
        }
        Collections.reverse(list);
        return list;
    }

    // ---------- 能否预定 ----------

    static JsonObject dayFree(Request req, Store store) {
        if (store.userById(req.param("uid", "")) == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject p = store.products.get(req.param("pid", ""));
        if (p == null || !"1".equals(str(p, "flag")) || !"1".equals(str(p, "state"))) {
            return Envelope.fail("产品已下架");
        }
        long day;
        try {
            day = new SimpleDateFormat("yyyy-M-d", Locale.ROOT).parse(req.param("daydate", "")).getTime() / 1000;
        } catch (Exception e) {
            return Envelope.fail("日期不正确");
        }
        if (day < startOfToday()) {
            return Envelope.fail("不能预定过去的日期");
        }
        JsonArray dates = list(p, "servicedates");
        if (dates.size() > 0) {
            boolean listed = false;
            for (JsonElement e : dates) {
                if (sameDay(str(e.getAsJsonObject(), "pdate"), String.valueOf(day))) {
                    listed = true;
                }
            }
            if (!listed) {
                return Envelope.fail("向导这天不提供服务");
            }
        }
        String seller = str(p, "uid");
        for (Order o : store.orders.values()) {
            if (seller.equals(o.sellerid) && !o.closed && !"7".equals(o.state) && DiscoverActions.parseLong(o.state) >= 1
                    && !"2".equals(o.isconfirm) && sameDay(o.startdate, String.valueOf(day))) {
                return Envelope.fail("向导这天已有预定");
            }
        }
        return Envelope.ok("可以预定");
    }

    // ---------- 工具 ----------

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** 两个秒数（或 yyyy-MM-dd）是否同一天 */
    static boolean sameDay(String a, String b) {
        long x = DiscoverActions.parseLong(OrderActions.toSeconds(a));
        long y = DiscoverActions.parseLong(OrderActions.toSeconds(b));
        if (x == 0 || y == 0) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        return f.format(new Date(x * 1000L)).equals(f.format(new Date(y * 1000L)));
    }
}
