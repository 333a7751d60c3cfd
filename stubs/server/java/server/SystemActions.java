// 代替: 应用后台的启动配置操作 index_system_loading（启动广告、版本号、更新说明）。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 启动配置。内容来自 server-data.json 的 "splash"；curver、update_ver 不高于应用的版本 1.0，
 * 应用就不会提示更新。回复按 domain/SplashBean：datas{adlist,curver,adcount,curtime,update_ver,versionName,update_bug}。
 */
public class SystemActions {

    static void register(StubServer server) {
        server.register("index_system_loading", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return loading(store);
            }
        });
    }

    static JsonObject loading(Store store) {
        JsonElement e = store.data("splash");
        if (e == null || !e.isJsonObject()) {
            return Envelope.fail("获取广告列表失败");
        }
        JsonObject splash = e.getAsJsonObject();
        JsonObject datas = new JsonObject();
        JsonArray adlist = splash.has("adlist") && splash.get("adlist").isJsonArray()
                ? splash.getAsJsonArray("adlist") : new JsonArray();
        datas.add("adlist", adlist);
        datas.addProperty("curver", str(splash, "curver"));
        datas.addProperty("adcount", String.valueOf(adlist.size()));
        datas.addProperty("curtime", String.valueOf(System.currentTimeMillis() / 1000));
        datas.addProperty("update_ver", str(splash, "update_ver"));
        datas.addProperty("versionName", str(splash, "versionName"));
        // 设置页和启动页都取 update_bug 的第一条，不能为空
        JsonArray bugs = splash.has("update_bug") && splash.get("update_bug").isJsonArray()
                ? splash.getAsJsonArray("update_bug") : new JsonArray();
        if (bugs.size() == 0) {
            bugs.add("");
        }
        datas.add("update_bug", bugs);
        return Envelope.ok("获取广告列表成功", datas);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() ? e.getAsString() : "";
    }
}
