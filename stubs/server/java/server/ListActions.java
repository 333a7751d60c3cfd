// 代替: 应用后台的首页二级列表与产品搜索：体验列表、向导服务列表、向导（服务）列表、体验/服务搜索、某向导发布的产品。
package server;

import static server.HomeActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页二级列表与搜索。参数名与回复字段取自调用方（presenter/JourneyListPresenter、ServiceListPresenter、
 * SearchProductPresenter、JourneyToProductMapper、product/OtherPublishPresenter，ui/fragment/JourneyChildFragment、
 * ServiceChildFragment、ServiceFragment，ui/adapter/JourneyChildAdapter、ServiceGuideAdapter；domain/JourneyListBean、
 * ServiceListBean、SearchJourneyBean、SearchProductBean、JourneyListInfoBean）：
 * <ul>
 * <li>index_index_run：page, uid, citycode, typecode → datas{prodcount, prodlist(体验，type 1), guideslist []}</li>
 * <li>index_index_guides：page, uid, citycode, typecode → datas{prodcount, prodlist [], guideslist(向导服务，type 2)}</li>
 * <li>index_index_localindex：page, uid, orderby(DEF 粉丝多的在前 / SCORE_D 评分 / PRICE_D、PRICE_A 服务价格), sex(空或 -1 不限),
 *     startage, endage, citycode, cityname, typecode → datas{localcount, guidescount, locallist[向导 + 他最便宜的一项向导服务]}</li>
 * <li>index_index_inputsearch / index_index_guideinput：keyword, page, citycode → datas{prodcount, prodlist}（体验 / 向导服务）</li>
 * <li>user_guide_prodlist：page, localid → datas{prodsCount, prodslist}（该向导审核通过、服务中的产品）</li>
 * </ul>
 * 分类码 typecode 与产品的 producttype / producttype2 / producttype3 任一相同即算；空为全部。
 */
public class ListActions {

    static void register(StubServer server) {
        server.register("index_index_run", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return products(req, store, "1");
            }
        });
        server.register("index_index_guides", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return products(req, store, "2");
            }
        });
        server.register("index_index_localindex", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return guides(req, store);
            }
        });
        server.register("index_index_inputsearch", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return search(req, store, "1");
            }
        });
        server.register("index_index_guideinput", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return search(req, store, "2");
            }
        });
        server.register("user_guide_prodlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return guideProducts(req, store);
            }
        });
    }

    // ---------- 体验与向导服务列表 ----------

    static JsonObject products(Request req, Store store, String type) {
        String viewer = req.param("uid", "");
        String typecode = req.param("typecode", "");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject p : HomeActions.publicProducts(store, req.param("citycode", ""), type)) {
            if (hasType(p, typecode)) {
                list.add(p);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject p : DiscoverActions.page(list, req)) {
            JsonObject o = HomeActions.productItem(store, p);
            o.addProperty("cur_user_follow", MessageAndUserPageActions.isFollowing(store, viewer, str(p, "uid")) ? "1" : "0");
            o.addProperty("refundpolicy", CalendarActions.arr(p, "refunds").size() > 0 ? "1" : "0");
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("prodcount", String.valueOf(list.size()));
        datas.add("prodlist", "1".equals(type) ? rows : new JsonArray());
        datas.add("guideslist", "2".equals(type) ? rows : new JsonArray());
        return Envelope.ok("成功", datas);
    }

    static boolean hasType(JsonObject p, String typecode) {
        return typecode == null || typecode.length() == 0 || typecode.equals(str(p, "producttype"))
                || typecode.equals(str(p, "producttype2")) || typecode.equals(str(p, "producttype3"));
    }

    // ---------- 向导列表 ----------

    static JsonObject guides(Request req, Store store) {
        final Store s = store;
        String viewer = req.param("uid", "");
        String citycode = req.param("citycode", "");
        String sex = req.param("sex", "");
        String typecode = req.param("typecode", "");
        long startage = DiscoverActions.parseLong(req.param("startage", "0"));
        long endage = DiscoverActions.parseLong(req.param("endage", "0"));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (User u : HomeActions.guidesIn(store, citycode)) {
            if (sex.length() > 0 && !"-1".equals(sex) && !sex.equals(u.sex)) {
                continue;
            }
            // 年龄按出生年份算（与应用一样只看年份）；没填生日的不按年龄筛
            if (u.birthday != null && u.birthday.matches("\\d{4}-.*")) {
                long age = year - Long.parseLong(u.birthday.substring(0, 4));
                if ((startage > 0 && age < startage) || (endage > 0 && age > endage)) {
                    continue;
                }
            }
            boolean typeMatch = typecode.length() == 0;
            JsonObject cheapest = null;
            for (JsonObject p : HomeActions.publicProducts(store, null, null)) {
                if (!u.uid.equals(str(p, "uid"))) {
                    continue;
                }
                if (!typeMatch && hasType(p, typecode)) {
                    typeMatch = true;
                }
                if ("2".equals(str(p, "type")) && (cheapest == null || money(p).compareTo(money(cheapest)) < 0)) {
                    cheapest = p;
                }
            }
            if (!typeMatch) {
                continue;
            }
            JsonObject o = HomeActions.guideItem(store, u, viewer);
            if (cheapest != null) {
                for (Map.Entry<String, JsonElement> e : cheapest.entrySet()) {
                    if (!e.getValue().isJsonArray() && !e.getValue().isJsonObject() && !o.has(e.getKey())) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                o.addProperty("pid", str(cheapest, "pid"));
                o.addProperty("price", HomeActions.price(cheapest));
                o.addProperty("isend", "2".equals(str(cheapest, "state")) ? "1" : "0");
                o.addProperty("refundpolicy", CalendarActions.arr(cheapest, "refunds").size() > 0 ? "1" : "0");
            }
            JsonObject g = store.guides.get(u.uid);
            o.addProperty("score", u.totalscore);
            o.addProperty("orderby", String.valueOf(rows.size() + 1));
            o.addProperty("identityid", g != null ? str(g, "identityid") : "");
            rows.add(o);
        }
        String orderby = req.param("orderby", "DEF");
        if (orderby.startsWith("SCORE")) {
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(DiscoverActions.parseDouble(str(b, "totalscore")), DiscoverActions.parseDouble(str(a, "totalscore")));
                }
            });
        } else if (orderby.startsWith("PRICE")) {
            final boolean desc = orderby.endsWith("_D");
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    // 没有服务价格的排在最后
                    boolean na = str(a, "pid").length() == 0;
                    boolean nb = str(b, "pid").length() == 0;
                    if (na || nb) {
                        return na == nb ? 0 : na ? 1 : -1;
                    }
                    int c = money(a).compareTo(money(b));
                    return desc ? -c : c;
                }
            });
        } else {
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return MessageAndUserPageActions.fansCount(s, str(b, "uid")) - MessageAndUserPageActions.fansCount(s, str(a, "uid"));
                }
            });
        }
        JsonArray locallist = new JsonArray();
        for (JsonObject o : DiscoverActions.page(rows, req)) {
            locallist.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("localcount", String.valueOf(rows.size()));
        datas.addProperty("guidescount", String.valueOf(rows.size()));
        datas.add("locallist", locallist);
        return Envelope.ok("成功", datas);
    }

    static BigDecimal money(JsonObject p) {
        try {
            return new BigDecimal(HomeActions.price(p).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    // ---------- 搜索 ----------

    static JsonObject search(Request req, Store store, String type) {
        String keyword = req.param("keyword", "").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<JsonObject>();
        if (keyword.length() > 0) {
            for (JsonObject p : HomeActions.publicProducts(store, req.param("citycode", ""), type)) {
                User u = store.userById(str(p, "uid"));
                if (HomeActions.matches(keyword, str(p, "productname"), str(p, "intro"), str(p, "detail"),
                        u != null ? u.username : "")) {
                    list.add(p);
                }
            }
        }
        JsonArray prodlist = new JsonArray();
        for (JsonObject p : DiscoverActions.page(list, req)) {
            User u = store.userById(str(p, "uid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "pid"));
            o.addProperty("pid", str(p, "pid"));
            o.addProperty("productname", str(p, "productname"));
            o.addProperty("username", u != null ? u.username : "");
            o.addProperty("mainphoto", str(p, "mainphoto"));
            o.addProperty("price", HomeActions.price(p));
            o.addProperty("actprice", HomeActions.price(p));
            o.addProperty("type", type);
            prodlist.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("prodcount", String.valueOf(list.size()));
        datas.add("prodlist", prodlist);
        return Envelope.ok("成功", datas);
    }

    // ---------- 某向导的产品 ----------

    static JsonObject guideProducts(Request req, Store store) {
        String localid = req.param("localid", "");
        if (store.userById(localid) == null) {
            return Envelope.fail("用户不存在");
        }
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject p : HomeActions.publicProducts(store, null, null)) {
            if (localid.equals(str(p, "uid"))) {
                list.add(p);
            }
        }
        JsonArray rows = new JsonArray();
        // 旧代码第一页发 pager
        List<JsonObject> page = req.has("page") || !req.has("pager") ? DiscoverActions.page(list, req)
                : list.subList(0, Math.min(list.size(), DiscoverActions.PAGE_SIZE));
        for (JsonObject p : page) {
            JsonObject o = HomeActions.productItem(store, p);
            o.remove("userinfo");
            o.addProperty("isend", "2".equals(str(p, "state")) ? "1" : "0");
            o.addProperty("refundpolicy", CalendarActions.arr(p, "refunds").size() > 0 ? "1" : "0");
            // 发布的年月（creationdate 为 yyyy-MM-dd HH:mm:ss）
            String created = str(p, "creationdate");
            o.addProperty("year", created.length() >= 7 ? created.substring(0, 4) : "");
            o.addProperty("month", created.length() >= 7 ? String.valueOf(Integer.parseInt(created.substring(5, 7))) : "");
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("prodsCount", String.valueOf(list.size()));
        datas.add("prodslist", rows);
        return Envelope.ok("成功", datas);
    }
}
