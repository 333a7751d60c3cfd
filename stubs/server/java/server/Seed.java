// 代替: 应用后台数据库里已有的内容（已审核的向导、产品、旅图），来自 server-data.json 的 "seed"。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 启动时把 seed 装进 Store：用户按注册一样建（Store.addUser），向导资料进 Store.guides，
 * 产品按 ProductPublishActions 的字段进 Store.products（flag 1 审核通过、state 1 服务中；按日价格 dayprices、价格档 tiers、
 * 服务日期 servicedates 与 GuideCentreActions 写入的一样，日子写作今天起第几天 in），旅图进 Store.travels。
 * 之后这些数据与应用写入的没有区别。seed 里用 owner（手机号）指明所属用户。
 */
final class Seed {

    private Seed() {
    }

    static void load(Store store) {
        JsonElement e = store.data("seed");
        if (e == null || !e.isJsonObject()) {
            return;
        }
        JsonObject seed = e.getAsJsonObject();
        for (JsonObject u : objects(seed, "users")) {
            User user = store.addUser(str(u, "mobile"), str(u, "password"), str(u, "username"), str(u, "sex"), "");
            if (user == null) {
                continue;
            }
            user.type = str(u, "type").length() > 0 ? str(u, "type") : "0";
            user.photo = str(u, "photo");
            user.signature = str(u, "signature");
            user.location = str(u, "location");
            user.locationname = str(u, "locationname");
            user.provincename = str(u, "provincename");
            user.desti = str(u, "desti");
            user.destiname = str(u, "destiname");
            if (str(u, "totalscore").length() > 0) {
                user.totalscore = str(u, "totalscore");
            }
            if (u.has("guide") && u.get("guide").isJsonObject()) {
                JsonObject g = u.getAsJsonObject("guide");
                g.addProperty("uid", user.uid);
                g.addProperty("mobile", user.mobile);
                g.addProperty("state", "1");
                store.guides.put(user.uid, g);
                // 审核通过的向导
                user.state = "1";
            }
        }
        // 拉黑与提醒在网页用户页和后台产生，应用里没有写它们的操作：seed 里用户的 blacks（手机号）与 reminds
        for (JsonObject u : objects(seed, "users")) {
            User user = store.userByMobile(str(u, "mobile"));
            if (user == null) {
                continue;
            }
            for (JsonObject b : objects(u, "blacks")) {
                User other = store.userByMobile(str(b, "mobile"));
                if (other != null) {
                    Map<String, String> list = store.blacks.get(user.uid);
                    if (list == null) {
                        list = new java.util.LinkedHashMap<String, String>();
                        store.blacks.put(user.uid, list);
                    }
                    list.put(other.uid, String.valueOf(System.currentTimeMillis() / 1000));
                }
            }
            for (JsonObject r : objects(u, "reminds")) {
                JsonObject m = MessageAndUserPageActions.addMessage(store, user.uid, "remind", "", str(r, "title"), str(r, "message"));
                m.addProperty("msgcode", str(r, "msgcode"));
                m.addProperty("msgurl", str(r, "msgurl"));
            }
        }
        for (JsonObject p : objects(seed, "products")) {
            User owner = store.userByMobile(str(p, "owner"));
            if (owner == null || str(p, "pid").length() == 0) {
                continue;
            }
            JsonObject prod = new JsonObject();
            for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                if (!"owner".equals(f.getKey())) {
                    prod.add(f.getKey(), f.getValue());
                }
            }
            String pid = str(p, "pid");
            prod.addProperty("uid", owner.uid);
            prod.addProperty("pcode", "P" + pid);
            prod.addProperty("flag", "1");
            prod.addProperty("state", "1");
            prod.addProperty("creationdate", Store.now());
            prod.addProperty("pdate", Store.now());
            JsonArray photos = new JsonArray();
            photos.add(str(p, "mainphoto"));
            prod.add("photos", photos);
            prod.addProperty("picpath", str(p, "mainphoto"));
            prod.addProperty("userPhoto", owner.photo);
            // 按日价格、服务日期在 seed 里写作今天起第几天（in），价格档原样；编号与 GuideCentreActions 写入时一样取自 nextId
            days(store, prod, "dayprices", "dayprice");
            days(store, prod, "servicedates", "servicedate");
            for (JsonElement t : ProductDetailActions.list(prod, "tiers")) {
                t.getAsJsonObject().addProperty("id", store.nextId("tier"));
            }
            store.products.put(pid, prod);
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject t : objects(seed, "travels")) {
            User owner = store.userByMobile(str(t, "owner"));
            if (owner == null) {
                continue;
            }
            long ago = t.has("ago") ? t.get("ago").getAsLong() : 0L;
            JsonArray photos = t.has("photos") && t.get("photos").isJsonArray() ? t.getAsJsonArray("photos") : new JsonArray();
            DiscoverActions.addTravel(store, owner.uid, str(t, "pid"), str(t, "position"), str(t, "citycode"),
                    str(t, "postcontent"), str(t, "label"), str(t, "isvisual"), now - ago, photos);
        }
        // 买家写给向导的评价（guide_product_evalist 列出，guide_guide_replay 回复）
        for (JsonObject v : objects(seed, "evals")) {
            User guide = store.userByMobile(str(v, "owner"));
            User buyer = store.userByMobile(str(v, "buyer"));
            JsonObject prod = store.products.get(str(v, "pid"));
            if (guide == null || buyer == null || prod == null) {
                continue;
            }
            String id = String.valueOf(store.evals.size() + 1);
            JsonObject ev = new JsonObject();
            ev.addProperty("id", id);
            ev.addProperty("tguid", guide.uid);
            ev.addProperty("uid", buyer.uid);
            ev.addProperty("username", buyer.username);
            ev.addProperty("photo", buyer.photo);
            ev.addProperty("userPhoto", guide.photo);
            ev.addProperty("pid", str(v, "pid"));
            ev.addProperty("productname", str(prod, "productname"));
            ev.addProperty("mainphoto", str(prod, "mainphoto"));
            ev.addProperty("picpath", str(prod, "mainphoto"));
            ev.addProperty("type", str(prod, "type"));
            ev.addProperty("service", str(v, "service"));
            ev.addProperty("ablity", str(v, "ablity"));
            ev.addProperty("xingcheng", str(v, "xingcheng"));
            ev.addProperty("content", str(v, "content"));
            long at = now - (v.has("ago") ? v.get("ago").getAsLong() : 0L);
            ev.addProperty("commentdate", String.valueOf(at));
            ev.addProperty("startdate", String.valueOf(at - 86400));
            ev.addProperty("starttime", "");
            ev.addProperty("orderno", "");
            ev.addProperty("replycontent", "");
            ev.addProperty("replydate", "");
            ev.addProperty("replyflag", 1);
            ev.addProperty("state", "1");
            store.evals.put(id, ev);
        }
    }

    /** key 里每项的 in（今天起第几天）换成那天零点的秒数 pdate，并编号 */
    static void days(Store store, JsonObject prod, String key, String kind) {
        for (JsonElement e : ProductDetailActions.list(prod, key)) {
            JsonObject d = e.getAsJsonObject();
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(ProductDetailActions.startOfToday() * 1000L);
            c.add(java.util.Calendar.DAY_OF_MONTH, d.has("in") ? d.remove("in").getAsInt() : 0);
            d.addProperty("id", store.nextId(kind));
            d.addProperty("pdate", String.valueOf(c.getTimeInMillis() / 1000));
        }
    }

    static java.util.List<JsonObject> objects(JsonObject o, String key) {
        java.util.List<JsonObject> list = new java.util.ArrayList<JsonObject>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
