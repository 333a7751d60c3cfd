// 代替: 应用后台的发现页操作：热门专题、专题产品、旅图列表（最新/最热/关注）、热门标签、发布旅图、当地向导列表。
package server;

import static server.HomeActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 发现页操作。参数名与回复字段取自调用方（ui/fragment/FindFragment、presenter/HotSubjectPresenter、
 * JourneyListPresenter2/3、LocalListPresenter，ui/fragment/TravelChildFragment、FishChildFragment、DdrFragment，
 * service/PublishTodayService；domain/HotSubject、JourneyListBean、JourneyPhotoBean、SearchRecommendBean、LocalListBean）：
 * <ul>
 * <li>index_special_allist：→ datas{prodcount, prodlist[专题]}（server-data.json 的 subjects）</li>
 * <li>index_special_view：sid → datas{prodcount, prodlist, guideslist}（专题条件 desti / producttype 相符的产品）</li>
 * <li>index_index_travelnew / index_index_travelhot / user_travel_myfollow：page, uid, citycode →
 *     datas{travelcount, travellist}（新发布在前 / 点赞评论浏览多的在前 / 我关注的人发的）</li>
 * <li>user_travel_hotlabel：→ datas{tagcount, taglist[{id,label}], namelist}（旅图里用得最多的标签）</li>
 * <li>user_travel_publish：uid, pid, position, postcontent, isvisual, label（+citycode）, 文件 photo_N → datas{travelid}</li>
 * <li>index_index_local：page, uid, citycode, sex(-1 不限), orderby(DEF / SCORE), keyword(昵称或标签) → datas{localcount, locallist}</li>
 * </ul>
 * 旅图按 isvisual 给人看（0 公开，见 TravelPostActions.canSee）；热门标签只数公开的。每页 10 条。
 */
public class DiscoverActions {

    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.register("index_special_allist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return subjects(store);
            }
        });
        server.register("index_special_view", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return subjectProducts(req, store);
            }
        });
        Action feed = new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return travelFeed(req, store);
            }
        };
        server.register("index_index_travelnew", feed);
        server.register("index_index_travelhot", feed);
        server.register("user_travel_myfollow", feed);
        server.register("user_travel_hotlabel", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return hotLabels(store);
            }
        });
        server.register("user_travel_publish", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return publish(req, store);
            }
        });
        server.register("index_index_local", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return locals(req, store);
            }
        });
    }

    // ---------- 专题 ----------

    static JsonObject subjects(Store store) {
        JsonArray prodlist = new JsonArray();
        for (JsonObject s : HomeActions.dataList(store, "subjects")) {
            JsonObject o = new JsonObject();
            o.addProperty("sid", str(s, "sid"));
            o.addProperty("title", str(s, "title"));
            o.addProperty("photo", str(s, "photo"));
            o.addProperty("url", str(s, "url"));
            o.addProperty("flag", s.has("flag") ? s.get("flag").getAsInt() : 0);
            o.addProperty("creationdate", str(s, "creationdate"));
            o.addProperty("dealtime", str(s, "dealtime"));
            o.addProperty("orderby", str(s, "orderby"));
            o.addProperty("operator", "");
            o.addProperty("status", "1");
            prodlist.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.add("prodlist", prodlist);
        datas.addProperty("prodcount", String.valueOf(prodlist.size()));
        return Envelope.ok("成功", datas);
    }

    static JsonObject subjectProducts(Request req, Store store) {
        JsonObject subject = null;
        for (JsonObject s : HomeActions.dataList(store, "subjects")) {
            if (str(s, "sid").equals(req.param("sid", ""))) {
                subject = s;
            }
        }
        if (subject == null) {
            return Envelope.fail("专题不存在");
        }
        String type = str(subject, "producttype");
        JsonArray prodlist = new JsonArray();
        for (JsonObject p : HomeActions.publicProducts(store, str(subject, "desti"), null)) {
            if (type.length() > 0 && !type.equals(str(p, "producttype")) && !type.equals(str(p, "producttype2"))
                    && !type.equals(str(p, "producttype3"))) {
                continue;
            }
            prodlist.add(HomeActions.productItem(store, p));
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("prodcount", String.valueOf(prodlist.size()));
        datas.add("prodlist", prodlist);
        datas.add("guideslist", new JsonArray());
        return Envelope.ok("成功", datas);
    }

    // ---------- 旅图 ----------

    /** 新建一条旅图（发布与 seed 共用），返回 travelid */
    static String addTravel(Store store, String uid, String pid, String position, String citycode, String postcontent,
                            String label, String isvisual, long creationSeconds, JsonArray photos) {
        String travelid = String.valueOf(store.nextTravelId++);
        JsonObject t = new JsonObject();
        t.addProperty("travelid", travelid);
        t.addProperty("uid", uid);
        t.addProperty("pid", pid != null ? pid : "");
        t.addProperty("position", position != null ? position : "");
        t.addProperty("citycode", citycode != null ? citycode : "");
        t.addProperty("postcontent", postcontent != null ? postcontent : "");
        t.addProperty("label", label != null ? label.trim() : "");
        t.addProperty("isvisual", isvisual != null && isvisual.length() > 0 ? isvisual : "0");
        t.addProperty("creationdate", String.valueOf(creationSeconds));
        t.addProperty("hits", "0");
        t.addProperty("flag", "1");
        t.add("photos", photos != null ? photos : new JsonArray());
        t.add("zans", new JsonArray());
        t.add("comments", new JsonArray());
        store.travels.put(travelid, t);
        return travelid;
    }

    static JsonObject publish(Request req, Store store) {
        String uid = req.param("uid", "");
        User u = store.userById(uid);
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        JsonArray photos = new JsonArray();
        for (int i = 0; i < 100; i++) {
            Request.Upload f = req.file("photo_" + i);
            if (f == null) {
                if (i > 0) {
                    break;
                }
                continue;
            }
            if (f.bytes.length > 0) {
                photos.add(store.saveFile(f, "travel"));
            }
        }
        if (photos.size() == 0 && req.param("postcontent", "").length() == 0) {
            return Envelope.fail("内容不能为空");
        }
        String pid = req.param("pid", "");
        String citycode = req.param("citycode", "");
        JsonObject p = store.products.get(pid);
        if (citycode.length() == 0 && p != null) {
            citycode = str(p, "desti");
        }
        if (citycode.length() == 0) {
            citycode = u.location;
        }
        String travelid = addTravel(store, uid, pid, req.param("position", ""), citycode, req.param("postcontent", ""),
                req.param("label", ""), req.param("isvisual", "0"), System.currentTimeMillis() / 1000, photos);
        JsonObject datas = new JsonObject();
        datas.addProperty("travelid", travelid);
        return Envelope.ok("发布成功", datas);
    }

    static JsonObject travelFeed(Request req, Store store) {
        String action = req.param("action", "");
        String uid = req.param("uid", "");
        String citycode = req.param("citycode", "");
        List<JsonObject> list = new ArrayList<JsonObject>();
        Set<String> followed = store.follows.get(uid);
        for (JsonObject t : store.travels.values()) {
            String author = str(t, "uid");
            if (!TravelPostActions.canSee(store, t, uid)) {
                continue;
            }
            if ("user_travel_myfollow".equals(action)) {
                if (followed == null || !followed.contains(author)) {
                    continue;
                }
            } else if (citycode.length() > 0 && !HomeActions.inArea(str(t, "citycode"), citycode)) {
                continue;
            }
            list.add(t);
        }
        // 新发布在前
        Collections.reverse(list);
        if ("index_index_travelhot".equals(action)) {
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return heat(b) - heat(a);
                }
            });
        }
        JsonArray rows = new JsonArray();
        for (JsonObject t : page(list, req)) {
            rows.add(travelItem(store, t, uid));
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("travelcount", String.valueOf(list.size()));
        datas.add("travellist", rows);
        return Envelope.ok("成功", datas);
    }

    static int heat(JsonObject t) {
        return t.getAsJsonArray("zans").size() * 2 + t.getAsJsonArray("comments").size() * 3
                + (int) Math.min(1000, parseLong(str(t, "hits")));
    }

    /** JourneyPhotoBean.TravellistEntity */
    static JsonObject travelItem(Store store, JsonObject t, String viewer) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"travelid", "uid", "pid", "label", "position", "postcontent", "creationdate", "isvisual"}) {
            o.addProperty(k, str(t, k));
        }
        o.addProperty("type", "1");
        JsonArray zans = t.getAsJsonArray("zans");
        o.addProperty("commentnum", String.valueOf(t.getAsJsonArray("comments").size()));
        o.addProperty("zannum", String.valueOf(zans.size()));
        JsonArray photos = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("photos")) {
            JsonObject ph = new JsonObject();
            ph.addProperty("photo", e.getAsString());
            photos.add(ph);
        }
        o.add("photos", photos);
        o.addProperty("photocount", String.valueOf(photos.size()));
        boolean zanned = false;
        for (JsonElement z : zans) {
            if (z.getAsString().equals(viewer)) {
                zanned = true;
            }
        }
        o.addProperty("cur_user_zan", zanned ? "1" : "0");
        o.addProperty("cur_user_follow", MessageAndUserPageActions.isFollowing(store, viewer, str(t, "uid")) ? "1" : "0");
        User u = store.userById(str(t, "uid"));
        o.add("userinfo", HomeActions.userBrief(store, u));
        JsonObject prod = new JsonObject();
        JsonObject p = store.products.get(str(t, "pid"));
        if (p != null) {
            prod.addProperty("productname", str(p, "productname"));
            prod.addProperty("mainphoto", str(p, "mainphoto"));
            prod.addProperty("picpath", str(p, "picpath"));
            prod.addProperty("flag", str(p, "flag"));
            prod.addProperty("isend", "2".equals(str(p, "state")) ? "1" : "0");
            prod.addProperty("collect", "0");
        }
        o.add("prodinfo", prod);
        return o;
    }

    static JsonObject hotLabels(Store store) {
        final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (JsonObject t : store.travels.values()) {
            if (!"0".equals(str(t, "isvisual"))) {
                continue;
            }
            for (String label : str(t, "label").split("[\\s,，]+")) {
                if (label.length() > 0) {
                    Integer n = counts.get(label);
                    counts.put(label, n == null ? 1 : n + 1);
                }
            }
        }
        List<String> labels = new ArrayList<String>(counts.keySet());
        Collections.sort(labels, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return counts.get(b) - counts.get(a);
            }
        });
        JsonArray taglist = new JsonArray();
        for (int i = 0; i < labels.size() && i < PAGE_SIZE; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.addProperty("label", labels.get(i));
            o.addProperty("type", 1);
            taglist.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("tagcount", String.valueOf(taglist.size()));
        datas.add("taglist", taglist);
        datas.add("namelist", new JsonArray());
        return Envelope.ok("成功", datas);
    }

    // ---------- 当地向导 ----------

    static JsonObject locals(Request req, Store store) {
        String viewer = req.param("uid", "");
        String sex = req.param("sex", "-1");
        final Store s = store;
        List<User> guides = HomeActions.guidesIn(store, req.param("citycode", ""));
        if (!"-1".equals(sex)) {
            List<User> filtered = new ArrayList<User>();
            for (User u : guides) {
                if (sex.equals(u.sex)) {
                    filtered.add(u);
                }
            }
            guides = filtered;
        }
        // 搜索：keyword 按昵称或标签匹配
        String keyword = req.param("keyword", "").toLowerCase(Locale.ROOT);
        if (keyword.length() > 0) {
            List<User> matched = new ArrayList<User>();
            for (User u : guides) {
                JsonObject g = store.guides.get(u.uid);
                if (HomeActions.matches(keyword, u.username, g != null ? str(g, "label") : "", "", "")) {
                    matched.add(u);
                }
            }
            guides = matched;
        }
        if ("SCORE".equals(req.param("orderby", "DEF"))) {
            Collections.sort(guides, new Comparator<User>() {
                @Override
                public int compare(User a, User b) {
                    return Double.compare(parseDouble(b.totalscore), parseDouble(a.totalscore));
                }
            });
        } else {
            // 默认：粉丝多的在前
            Collections.sort(guides, new Comparator<User>() {
                @Override
                public int compare(User a, User b) {
                    return MessageAndUserPageActions.fansCount(s, b.uid) - MessageAndUserPageActions.fansCount(s, a.uid);
                }
            });
        }
        JsonArray rows = new JsonArray();
        for (User u : page(guides, req)) {
            JsonObject o = HomeActions.userBrief(store, u);
            o.addProperty("cur_user_follow", MessageAndUserPageActions.isFollowing(store, viewer, u.uid) ? "1" : "0");
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("localcount", String.valueOf(guides.size()));
        datas.add("locallist", rows);
        return Envelope.ok("成功", datas);
    }

    // ---------- 工具 ----------

    /** 第 page 页（从 1 起；0 或缺省按 1） */
    static <T> List<T> page(List<T> list, Request req) {
        int page = (int) Math.max(1, parseLong(req.param("page", "1")));
        List<T> out = new ArrayList<T>();
        for (int i = (page - 1) * PAGE_SIZE; i < list.size() && i < page * PAGE_SIZE; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static long parseLong(String s) {
        return OrderActions.toLong(s);
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
