// 代替: 应用后台的向导产品发布与管理：发布/草稿/修改、我的产品列表、上下架、删除、取消审核、富文本插图上传。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 向导产品操作。参数名与回复字段取自调用方（ui/activity/product/JourneyPublishActivity、
 * JourneyAccompanyPublishActivity、RichTextActivity2，presenter/ProductPublishPresenter，
 * ui/adapter/UserNewAccompanyAdapter）：
 * <ul>
 * <li>guide_product_adddo / guide_product_editdo(+pid) / guide_product_drafts / guide_product_addview：
 *     产品文字字段 + 文件 profile_N（图片）、prodrecord0（语音，存为 musicurl）→ datas{pid}。发布与修改后 flag 0（审核中）；草稿 flag 4</li>
 * <li>guide_product_myprods：uid, type, state(all 非草稿 / temp 草稿), page → datas{prodsCount, prodslist}</li>
 * <li>guide_product_up / guide_product_down：uid, pid → state 1（服务中）/ 2（已下架）</li>
 * <li>guide_product_del：uid, pid → 删除；guide_product_cancelpublish：uid, pid → 回到草稿</li>
 * <li>guide_product_upimg：uid, 文件 uploadimg → datas{uploadimg: 图片地址}</li>
 * </ul>
 * 列表里的 flag：0 审核中，1 审核通过（state 1 服务中 / 2 已下架），2 审核未通过，4 草稿。
 */
public class ProductPublishActions {

    static final String[] FIELDS = {"type", "productname", "intro", "detail", "policy", "cost", "duration",
            "numberset", "minnumber", "advanceday", "isrefund", "meno", "desti", "meetlocalx", "meetlocaly",
            "meetlocation", "musiclen", "producttype", "producttype2", "producttype3"};

    static void register(StubServer server) {
        server.register("guide_product_adddo", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return save(req, store, "0");
            }
        });
        server.register("guide_product_editdo", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return save(req, store, "0");
            }
        });
        server.register("guide_product_drafts", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return save(req, store, "4");
            }
        });
        server.register("guide_product_addview", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return save(req, store, "4");
            }
        });
        server.register("guide_product_myprods", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return myProducts(req, store);
            }
        });
        server.register("guide_product_up", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return setState(req, store, "1", "上架成功");
            }
        });
        server.register("guide_product_down", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return setState(req, store, "2", "下架成功");
            }
        });
        server.register("guide_product_del", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = owned(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                store.products.remove(p.get("pid").getAsString());
                return Envelope.ok("删除成功");
            }
        });
        server.register("guide_product_cancelpublish", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject p = owned(req, store);
                if (p == null) {
                    return Envelope.fail("产品不存在");
                }
                if (!"0".equals(str(p, "flag"))) {
                    return Envelope.fail("产品不在审核中");
                }
                p.addProperty("flag", "4");
                return Envelope.ok("取消成功");
            }
        });
        server.register("guide_product_upimg", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                if (store.userById(req.param("uid", "")) == null) {
                    return Envelope.fail("请先登录");
                }
                Request.Upload img = req.file("uploadimg");
                if (img == null || img.bytes.length == 0) {
                    return Envelope.fail("没有上传图片");
                }
                JsonObject datas = new JsonObject();
                datas.addProperty("uploadimg", store.baseUrl + "Data/attachment/user" + store.saveFile(img, "product"));
                return Envelope.ok("上传成功", datas);
            }
        });
    }

    /** 新建或修改（带 pid 且属于该用户时为修改） */
    static JsonObject save(Request req, Store store, String flag) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        if (req.param("productname", "").length() == 0 && !"4".equals(flag)) {
            return Envelope.fail("产品名称不能为空");
        }
        JsonObject p = null;
        String pid = req.param("pid", "");
        if (pid.length() > 0 && !"0".equals(pid)) {
            p = store.products.get(pid);
            if (p == null || !uid.equals(str(p, "uid"))) {
                return Envelope.fail("产品不存在");
            }
        }
        if (p == null) {
            pid = String.valueOf(store.products.size() + 1001);
            while (store.products.containsKey(pid)) {
                pid = String.valueOf(Integer.parseInt(pid) + 1);
            }
            p = new JsonObject();
            p.addProperty("pid", pid);
            p.addProperty("uid", uid);
            p.addProperty("pcode", "P" + pid);
            p.addProperty("state", "1");
            p.addProperty("creationdate", Store.now());
            p.add("photos", new JsonArray());
            store.products.put(pid, p);
        }
        for (String f : FIELDS) {
            if (req.param(f) != null) {
                p.addProperty(f, req.param(f));
            }
        }
        if (!p.has("type")) {
            p.addProperty("type", "1");
        }
        // 向导服务的价格档 price[i]：列表里显示第一档
        List<String> prices = req.array("price");
        if (!prices.isEmpty()) {
            p.addProperty("price", prices.get(0));
        }
        // 草稿标记由应用发来（flag=4，草稿保存时随 editdo 一起发）；其余按动作：发布与修改进审核
        p.addProperty("flag", "4".equals(req.param("flag")) ? "4" : flag);
        p.addProperty("pdate", Store.now());
        GuideCentreActions.savePrices(req, store, p);
        JsonArray photos = p.getAsJsonArray("photos");
        for (Map.Entry<String, Request.Upload> e : req.files().entrySet()) {
            if (e.getKey().startsWith("profile_") && e.getValue().bytes.length > 0) {
                photos.add(store.saveFile(e.getValue(), "product"));
            }
        }
        // 产品语音介绍 prodrecord0（CommonUtils.buildFileParts(…, "prodrecord")），时长在 musiclen；user_product_view 回 musicurl
        for (Map.Entry<String, Request.Upload> e : req.files().entrySet()) {
            if (e.getKey().startsWith("prodrecord") && e.getValue().bytes.length > 0) {
                p.addProperty("musicurl", store.saveFile(e.getValue(), "voice"));
            }
        }
        if (photos.size() > 0) {
            p.addProperty("mainphoto", photos.get(0).getAsString());
            p.addProperty("picpath", photos.get(0).getAsString());
        }
        User u = store.userById(uid);
        p.addProperty("userPhoto", u.photo != null ? u.photo : "");
        JsonObject datas = new JsonObject();
        datas.addProperty("pid", pid);
        return Envelope.ok("4".equals(flag) ? "保存成功" : "发布成功", datas);
    }

    static JsonObject myProducts(Request req, Store store) {
        String uid = req.param("uid", "");
        String type = req.param("type", "");
        boolean drafts = "temp".equals(req.param("state", "all"));
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject p : store.products.values()) {
            if (!uid.equals(str(p, "uid"))) {
                continue;
            }
            if (type.length() > 0 && !type.equals(str(p, "type"))) {
                continue;
            }
            if (drafts != "4".equals(str(p, "flag"))) {
                continue;
            }
            list.add(p);
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(req.param("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        int size = 10;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> e : list.get(i).entrySet()) {
                if (!"photos".equals(e.getKey())) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            rows.add(row);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("prodsCount", String.valueOf(list.size()));
        datas.add("prodslist", rows);
        return Envelope.ok("获取成功", datas);
    }

    static JsonObject setState(Request req, Store store, String state, String message) {
        JsonObject p = owned(req, store);
        if (p == null) {
            return Envelope.fail("产品不存在");
        }
        if (!"1".equals(str(p, "flag"))) {
            return Envelope.fail("产品未通过审核");
        }
        p.addProperty("state", state);
        return Envelope.ok(message);
    }

    static JsonObject owned(Request req, Store store) {
        JsonObject p = store.products.get(req.param("pid", ""));
        if (p == null || !req.param("uid", "").equals(str(p, "uid"))) {
            return null;
        }
        return p;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
